/*
 * Calls the userpersonalprofile SOAP operation for a mobile number on a background thread and
 * parses the reply for personal details. doInBackground sends mobileno and keyword with a
 * 30-second timeout and passes the raw response XML and the context to
 * PersonalInformationDataParser. It returns the XML, or null on any exception. onPostExecute runs
 * on the UI thread and posts an empty what = 110 message only when the result is non-null and the
 * static WorkDataParser.workList has at least one entry.
 */
package com.weltavio.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.Parsing.PersonalInformationDataParser;
import com.weltavio.Parsing.WorkDataParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadPersonalDetails extends AsyncTask<String, Void, String> {
	public final String SOAP_ACTION = "http://tempuri.org/userpersonalprofile";
	public final String OPERATION_NAME = "userpersonalprofile";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public final String SOAP_ADDRESS = "http://www.webservice.example/JobProfile.asmx";
	SoapObject soapObject;
	Activity activity;
	String data;
	ProgressDialog progressDialog;
	/**
	 * Success code 110, the same value the graduation, HS and PG tasks send.
	 */
	int Success = 110;
	Context context;
	Handler handler;
	String mobile, keyword;
	
	public DownloadPersonalDetails(Activity activity, Context context,String mobile,String keyword, Handler handler) {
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
	protected String doInBackground(String... arg0) {
		
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
		PropertyInfo pi1 = new PropertyInfo();
		pi1.setName("mobileno");
		pi1.setValue(mobile);
		pi1.setType(String.class);
		request.addProperty(pi1);
		// A null mobile or keyword throws here, outside the try block, instead of producing a null
		// result.
		Log.d("VALUE", pi1.getValue().toString());
		
		PropertyInfo pi2 = new PropertyInfo();
		pi2.setName("keyword");
		pi2.setValue(keyword);
		pi2.setType(String.class);
		request.addProperty(pi2);
		Log.d("VALUE", pi2.getValue().toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		// The timeout is in milliseconds: 30000 = 30 s.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS,30000);

		String response=null;
		try {
			// ksoap2 fills responseDump only with debug on; that dump is what gets parsed and
			// returned.
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			// A fault reply fails this cast, and the catch then returns null.
			SoapObject s0 = (SoapObject) envelope.bodyIn;
			PersonalInformationDataParser work= new PersonalInformationDataParser();

			Log.i("response_1", s0.toString());

			response=androidHttpTransport.responseDump;
			work.parser(response, context);
			Log.i("DumpResponse", "==> " + response);
			Log.i("REsponse  response XML", " " + androidHttpTransport.responseDump);
			Log.i("REsponse Soap response", " " + s0.toString());

			
			if (envelope.bodyIn instanceof SoapObject) 
			{
				SoapObject result = (SoapObject) envelope.bodyIn;

			} 
			else if (envelope.bodyIn instanceof SoapFault) {
				SoapFault soapFault = (SoapFault) envelope.bodyIn;
				throw new Exception(soapFault.getMessage());
			}
			envelope.setOutputSoapObject(request);
		} catch (Exception e) {
			// Any exception here, whether network, cast or parser, makes the task return null and
			// skip the handler message.
			e.printStackTrace();
			response = null;
		}
		return response;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		Log.i("Result ", "** "+result);
		
		// The condition depends on WorkDataParser.workList, not on the
		// PersonalInformationDataParser run above, and calls size() on it with no null check
		// first.
		if(result != null && WorkDataParser.workList.size()>0)
		{
			handler.obtainMessage(Success).sendToTarget();
		}
	}
}
