/*
 * Fetches profile data through the userpersonalprofile SOAP operation, using a mobile number and
 * keyword given to the constructor. doInBackground builds and sends the request on a worker
 * thread, hands the raw response XML to a SchoolDataParser, and returns that XML, or null on any
 * exception. AsyncTask runs onPostExecute on the UI thread after doInBackground ends. It reads the
 * static SchoolDataParser.schoolList and posts message 110 to the handler only when both the XML
 * and a non-empty list are present.
 */
package com.weltavio.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.Parsing.SchoolDataParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadSchoolDetails extends AsyncTask<String, Void, String> {

	public final String SOAP_ACTION = "http://tempuri.org/userpersonalprofile";

	public final String OPERATION_NAME = "userpersonalprofile";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public final String SOAP_ADDRESS = "http://www.jobprofile.example/JobProfile.asmx";

	SoapObject soapObject;

	Activity activity;
	Context context;
	Handler handler;

	ProgressDialog progressDialog;
	String mobile;
	String keyword;
	String data;

	int Success = 110;

	/**
	 * handler receives the completion message; mobile and keyword become the mobileno and keyword
	 * request parameters, and the execute() arguments are not used.
	 */
	public DownloadSchoolDetails(Activity activity, Context context,
			String mobile, String keyword, Handler handler) {
		this.activity = activity;
		this.context = context;
		this.mobile = mobile;
		this.keyword = keyword;
		this.handler = handler;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {

		String Result = null;
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);
		PropertyInfo pi1 = new PropertyInfo();
		pi1.setName("mobileno");
		pi1.setValue(mobile);
		pi1.setType(String.class);
		request.addProperty(pi1);
		Log.d("VALUE", pi1.getValue().toString());

		PropertyInfo pi2 = new PropertyInfo();
		pi2.setName("keyword");
		pi2.setValue(keyword);
		pi2.setType(String.class);
		request.addProperty(pi2);
		Log.d("VALUE", pi2.getValue().toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(
				SOAP_ADDRESS, 30000);
		try {
			androidHttpTransport.debug = true;
			// call() blocks until the reply arrives or the 30000 ms timeout set on the transport
			// passes, which is why it runs in doInBackground rather than on the UI thread.
			androidHttpTransport.call(SOAP_ACTION, envelope);
			SoapObject response = (SoapObject) envelope.bodyIn;
			SchoolDataParser parser = new SchoolDataParser();

			Log.i("response_1", response.toString());
			Result = androidHttpTransport.responseDump;
			// Parsing runs here on the worker thread, so whatever the parser stores is in place
			// before onPostExecute checks the static schoolList.
			parser.parser(Result, context);

			Log.i("DumpResponse", "==> " + Result);
			Log.i("REsponse  response XML", " " + androidHttpTransport.responseDump);
			Log.i("REsponse Soap response", " " + response.toString());

			if (envelope.bodyIn instanceof SoapObject) {
				SoapObject soapResult = (SoapObject) envelope.bodyIn;

			} else if (envelope.bodyIn instanceof SoapFault) {
				SoapFault sf = (SoapFault) envelope.bodyIn;
				throw new Exception(sf.getMessage());
			}
			envelope.setOutputSoapObject(request);

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, whether a transport error, a SOAP fault or an exception from the
			// parser, comes back as null, so onPostExecute sends nothing.
			Result = null;

		}

		return Result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		Log.i("Result ", "**"+ result);
		// Both checks gate the signal: a non-null XML string with an empty or null schoolList
		// sends no message, and no message is sent on failure either, so the handler hears only
		// about success.
		if(result != null && SchoolDataParser.schoolList != null && SchoolDataParser.schoolList.size()>0){
			handler.obtainMessage(Success).sendToTarget();
		}
	}
}
