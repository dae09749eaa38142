/*
 * Calls a parameterless HelloUser SOAP operation and only logs the reply; nothing is handed back
 * to the caller.
 */
package com.app.background;

import android.os.AsyncTask;
import android.util.Log;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetQuestions extends AsyncTask<String, Void, String> {

	StringBuilder sb;
	private static final String NAMESPACE = "http://tempuri.org/";
	private static final String URL = "http://www.exam-service.example/TestAppQuestion.svc";
	private static final String SOAP_ACTION = "http://tempuri.org/ITestAppQuestion/HelloUser";
	private static final String METHOD_NAME = "HelloUser";

public GetQuestions (){
	
}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		// doInBackground always returns null and onPostExecute does nothing with it, so the call's
		// outcome shows only in the log.
		call();
		return null;
	}

	public void call() {
		try {
			SoapObject soapObject = new SoapObject(NAMESPACE, METHOD_NAME);
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					110);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(soapObject);

			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			androidHttpTransport.call(SOAP_ACTION, envelope);
			// The reply must be a SoapPrimitive. Any other type throws ClassCastException, which
			// the catch below prints just like a network failure.
			SoapPrimitive sopa = (SoapPrimitive) envelope.getResponse();

			Log.i("RESULT DATA", sopa.toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}
}
