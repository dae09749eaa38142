/*
 * Fetches advertise details from a SOAP web service on a background thread and tells the caller
 * when the request has succeeded. doInBackground sends the constructor's data and type, plus a
 * fixed id, to the AdvertiseDetails operation. It hands the raw response XML and the context to
 * AdvertiseParser, then returns that XML, or null on any failure. onPostExecute runs on the UI
 * thread and posts an empty message with what = 1 to the given handler only when the result is
 * non-null, so the receiver hears about successes and never about failures.
 */
package com.weltavio.webservices;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.Parsing.AdvertiseParser;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadAdvertise extends AsyncTask<String, Void, String> 
{
	public final String SOAP_ACTION = "http://tempuri.org/AdvertiseDetails";
	public final String OPERATION_NAME = "AdvertiseDetails";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public final String SOAP_ADDRESS = "http://www.webservice.example/TestAdvertise.asmx";
	SoapObject soapObject;
	Activity activity;
	String data;
	/**
	 * Message code sent to the handler on success; the receiving handler must match on 1, and the
	 * message carries no payload.
	 */
	int Success = 1;
	String type;
	Context context;
	Handler handler;
	
	
	public DownloadAdvertise(Activity activity,String type,String data,Context context,Handler handler) {
		this.activity = activity;
		this.data = data;
		this.context = context;
		this.handler = handler;
		this.type = type;
		Log.i("Last Advertise Date", data);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected String doInBackground(String... arg0) {
		
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
		PropertyInfo pi1 = new PropertyInfo();
		pi1.setName("var");
		pi1.setValue(data);
		pi1.setType(String.class);
		request.addProperty(pi1);
		Log.d("VALUE", pi1.getValue().toString());
		
		PropertyInfo pi2 = new PropertyInfo();
		pi2.setName("id");
		pi2.setValue("3");
		pi2.setType(String.class);
		request.addProperty(pi2);
		Log.d("VALUE", pi2.getValue().toString());
		
		PropertyInfo pi3 = new PropertyInfo();
		pi3.setName("var2");
		pi3.setValue(type);
		pi3.setType(String.class);
		request.addProperty(pi3);
		Log.d("VALUE", pi3.getValue().toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		// The .NET flag makes ksoap2 serialize the parameters in the form ASMX services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

		String response= null;
		try {
			// With debug on, ksoap2 keeps the raw reply in responseDump, which is the string
			// parsed and returned below; without it responseDump stays unset.
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			// A fault reply is not a SoapObject, so this cast throws and the catch turns the
			// result into null.
			SoapObject s0 = (SoapObject) envelope.bodyIn;
			AdvertiseParser news = new AdvertiseParser();

			Log.i("response_1", s0.toString());

			response=androidHttpTransport.responseDump;
			news.parser(response, context);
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
			// Network errors, cast failures and parser exceptions all end here; returning null
			// makes onPostExecute skip the handler message.
			e.printStackTrace();
			response = null;
		}
		return response;
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		Log.i("Result****", " " + result);
		if (result != null) {
			handler.obtainMessage(Success).sendToTarget();
		}
	}
}
