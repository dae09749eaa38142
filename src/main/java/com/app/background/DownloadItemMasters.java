/*
 * Downloads the item master list from the SOAP service, parses the raw XML reply with
 * ItemMasterXmlPullParser, and reports the outcome through the handler. Parsing runs inside
 * doInBackground, so a non-null result means both the call and the parse completed. A progress
 * dialog covers the whole task and is dismissed on every path of onPostExecute.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.Parsing.ItemMasterXmlPullParser;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;

import java.io.ByteArrayInputStream;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadItemMasters extends AsyncTask<String, Void, String> {

	private Context mContext;
	
	String QUESTION_PAPER_TYPE;

	private ProgressDialog pDialog;
	Handler handler;
	DBAdapter adapter;

	public static final String SOAP_ACTION = "http://tempuri.org/GetItemMaster";
	public static final String OPERATION_NAME = "GetItemMaster";
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
	private String fileName = null;
	private String fileCode;
	private Activity mActivity;

	public DownloadItemMasters(Context context, Activity activity,
			String testId, Handler handler, String questionPaperType) {

		mContext = context;
		mActivity = activity;
		// The test id is kept as fileName; the request itself sends no parameters.
		this.fileName = testId;
		this.handler = handler;
		QUESTION_PAPER_TYPE=questionPaperType;

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		pDialog = new ProgressDialog(mContext);

		pDialog.setMessage("Please wait...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();

	}

	@Override
	protected String doInBackground(String... params) {

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		// A 30000 ms timeout makes a stalled connection fail after 30 seconds.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				SOAP_ADDRESS,30000);
		Object response = null;
		String DumpResponse = null;
		try {

			androidHttpTransport.debug = true;

			androidHttpTransport.call(SOAP_ACTION, envelope);

			response = envelope.getResponse();

			Log.i("Response ", response.toString());

			String responseDump = androidHttpTransport.responseDump;
			DumpResponse = responseDump;

			Log.i("DumpResponse", DumpResponse);

			
			// The parser gets the full envelope dump, SOAP wrapper included, not the unwrapped
			// response. getBytes uses the platform default charset.
			ByteArrayInputStream objectData = new ByteArrayInputStream(
					DumpResponse.getBytes());
			
			ItemMasterXmlPullParser parser = new ItemMasterXmlPullParser(
					mContext);
			parser.parse(objectData);
			

		} catch (Exception e) {
			// A failure in the call, the response or the parse returns null.
			DumpResponse = null;
			pDialog.dismiss();
		}
		return DumpResponse;
	}

	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);
		try {
			boolean isShowing = pDialog.isShowing();
			// Message 105 when a dump came back, 5 otherwise; the catch also sends 5.
			if (result != "" && result != null) {
				
				handler.obtainMessage(105).sendToTarget();
				pDialog.dismiss();
			} else {
				handler.obtainMessage(5).sendToTarget();
				pDialog.dismiss();
			}
			
		} catch (Exception e) {
			handler.obtainMessage(5).sendToTarget();
			pDialog.dismiss();
			e.printStackTrace();
		}
	}
}
