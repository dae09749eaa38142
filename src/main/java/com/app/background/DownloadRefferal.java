/*
 * Sends a referral mobile number to a separate marketing SOAP endpoint and passes the raw XML
 * reply, with the context, to RefferalParser. It then notifies the handler. The handler always
 * receives DOWNLOAD_COMPLETE, whether or not the call or the parsing worked; failures appear only
 * in the log.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.Parsing.RefferalParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadRefferal extends AsyncTask<String, Void, String> {

	private Context mContext;
	private ProgressDialog pDialog;
	Handler handler;
	public static final String SOAP_ACTION = "http://tempuri.org/MarketingData";
	public static final String OPERATION_NAME = "MarketingData";
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	/**
	 * Unlike the other tasks, this one does not use CentralUrl's address.
	 */
	public static final String SOAP_ADDRESS = "http://marketing.example/Marketing.asmx";
	public static final int DOWNLOAD_COMPLETE = 1;
	private Activity mActivity;
	String Reffereal;

	public DownloadRefferal(Context context, Activity activity, String params,
			Handler handler) {
		mContext = context;
		mActivity = activity;
		Reffereal = params;
		this.handler = handler;
	}
	@Override
	protected void onPreExecute() {

		super.onPreExecute();

	}

	@Override
	protected String doInBackground(String... params) {
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);

		PropertyInfo ReferralNo = new PropertyInfo();
		ReferralNo.setName("RefralMobNo");
		// The constructor's referral number is sent; the execute arguments are not read.
		ReferralNo.setValue(Reffereal);
		ReferralNo.setType(String.class);
		request.addProperty(ReferralNo);

		Log.i("Licence Key DeviceID", ReferralNo.getValue().toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
		Object response = null;
		String DumpResponse = null;
		try {

			androidHttpTransport.debug = true;

			androidHttpTransport.call(SOAP_ACTION, envelope);

			response = envelope.getResponse();
			// The parser gets the full envelope dump. After it returns, the local value is
			// replaced by the unwrapped response text, and that text is what the method returns.
			RefferalParser p = new RefferalParser();
			String responseDump = androidHttpTransport.responseDump;
			DumpResponse = responseDump;
			p.parser(DumpResponse,mContext);

			Log.i("DumpResponse", DumpResponse);
			DumpResponse = response.toString();
			Log.i("OBJECT RESPONSE", DumpResponse);

		} catch (Exception e) {
			// What is returned then depends on where it failed: null if the call threw, or the raw
			// dump if parsing threw.
			System.out.println("Response Error " + e.getMessage());
		}
		return DumpResponse;
	}

	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);
		try {
			// Sent no matter what result holds.
			handler.obtainMessage(DOWNLOAD_COMPLETE).sendToTarget();
		} catch (Exception e) {
		}
	}
}
