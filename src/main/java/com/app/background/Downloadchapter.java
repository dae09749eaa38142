/*
 * Downloads the chapter and topic names for one exam type, class and subject over SOAP and hands
 * the raw XML envelope to ChapterParser together with the context. The three ids come from the
 * constructor. onPreExecute shows a non-cancelable dialog, doInBackground makes the call and runs
 * the parser, and onPostExecute dismisses the dialog and notifies the handler.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.Parsing.ChapterParser;

import ezee.abhinav.Webservices.CentralUrl;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Downloadchapter extends AsyncTask<String, Void, String> {
	public static final String OPERATION_NAME = "GiveChapterANDTopicNames";
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public static final String SOAP_ACTION = "http://tempuri.org/"
			+ OPERATION_NAME;
	public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
	int examid, classid, subjectid;
	ProgressDialog progressDialog;
	Activity activity;
	SoapObject soapObject;
	Context context;
	int Success = 1;
	Handler handler;
	
	public Downloadchapter(Activity activity, int examid, int classid,
			int subjectid, Context context, Handler handler) {
		this.activity = activity;
		this.examid = examid;
		this.classid = classid;
		this.subjectid = subjectid;
		this.context = context;
		this.handler = handler;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setTitle("Please Wait...");
		progressDialog.setMessage("Downloading");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... params) {
		SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);
		PropertyInfo propertyInfo = new PropertyInfo();
		propertyInfo.setName("typeofExamID");
		propertyInfo.setValue(examid);
		propertyInfo.setType(String.class);
		soapObject.addProperty(propertyInfo);
		Log.d("VALUE", propertyInfo.getValue().toString());

		PropertyInfo propertyInfo1 = new PropertyInfo();
		propertyInfo1.setName("classID");
		propertyInfo1.setValue(classid);
		propertyInfo1.setType(String.class);
		soapObject.addProperty(propertyInfo1);
		Log.d("VALUE", propertyInfo1.getValue().toString());

		PropertyInfo propertyInfo2 = new PropertyInfo();
		propertyInfo2.setName("subjectID");
		propertyInfo2.setValue(subjectid);
		propertyInfo2.setType(String.class);
		soapObject.addProperty(propertyInfo2);
		Log.d("VALUE", propertyInfo2.getValue().toString());

		Object obj;
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);

		// The second argument is the timeout in milliseconds, so 30 * 1000 gives 30 seconds.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS,
				30 * 1000);
		String object = null;
		try {

			ChapterParser parser = new ChapterParser();

			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			obj = envelope.getResponse();
			// The parser gets the whole responseDump, not the parsed response object; setting
			// debug to true above is what makes the transport keep that dump.
			object = androidHttpTransport.responseDump;
			parser.parser(object, context);

			Log.i("DumpResponse", object);

			// object is now replaced by the response's toString, so the returned string is not the
			// text that was parsed.
			object = obj.toString();
			Log.i("OBJECT RESPONSE", object);

		} catch (Exception e) {

			e.printStackTrace();

		}
		// If something above throws, object keeps whatever it last held: null before the dump was
		// read, or the dump itself if parsing threw.
		return object;
	}

	@Override
	protected void onPostExecute(String result) {
	
		super.onPostExecute(result);

		Log.i("Result ", "** " + result);
		progressDialog.dismiss();
			// Message 1 is sent for every result, including null, so this task gives the handler
			// no signal that tells success from failure.
			handler.obtainMessage(1).sendToTarget();
	}

}
