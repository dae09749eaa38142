/*
 * Calls a SOAP 1.1 web service in the background while a modal progress dialog is shown.
 * onPreExecute shows the dialog on the activity, doInBackground sends one request carrying the
 * format string and returns the raw response XML, and onPostExecute logs the result and closes the
 * dialog. The same format string sets both the dialog's progress number format and the request's
 * "var" argument.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WebService extends AsyncTask<String, Void, String> {

	/**
	 * The action, operation name and namespace must match the service's definition, or the call
	 * fails.
	 */
	public final String SOAP_ACTION ="http://tempuri.org/AllNewsDetails";
    public final String OPERATION_NAME ="AllNewsDetails";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.service.example/webservice/VidhanMandal.asmx";
    Context context;
    String numberFormat;
    ProgressDialog dialog;
    Activity activity;
    Handler handler;
    public WebService(Activity mActivity, Context context, String format, Handler mHandler) {
		this.context=context;
		this.numberFormat= format;
	    this.handler=mHandler;
	    this.activity=mActivity;
	}
	/**
	 * Setting up the dialog can fail without ending the task; the exception is printed and the
	 * call still goes ahead.
	 */
	@Override
	protected void onPreExecute() {
		try {
			super.onPreExecute();
			
			dialog = new ProgressDialog(activity);
			dialog.setTitle("Please Wait");
			dialog.setMessage("Data is Downloading..");
			dialog.setCancelable(false);
			dialog.setProgressNumberFormat(numberFormat);
			dialog.show();			
			
		}catch (Exception e) {
			e.printStackTrace();			
		}
   }
	@Override
	protected String doInBackground(String... params) {
		// The execute() arguments are not read: the request carries only the "var" property, taken
		// from the constructor.
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
		
		PropertyInfo propertyInfo= new PropertyInfo();
		propertyInfo.setName("var");
		propertyInfo.setValue(numberFormat);
		propertyInfo.setType(String.class);
		request.addProperty(propertyInfo);
		Log.d("VALUE", propertyInfo.getValue().toString());
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);			
		// dotNet makes ksoap2 encode the request in the form that .NET ASMX services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);		
		String response=null;
		try 
		{
		    // The transport records responseDump only when debug is on, and the returned string is
		    // that dump.
		    androidHttpTransport.debug = true;
	    	androidHttpTransport.call(SOAP_ACTION,envelope);
	    	SoapObject response_1 = (SoapObject)envelope.bodyIn;	    	
	    	Log.i("response_1", response_1.toString() );
	    	response =androidHttpTransport.responseDump;
	    	Log.i("DumpResponse", "==> "+response );
	    	Log.i("REsponse  response XML"," "+androidHttpTransport.responseDump);
	    	Log.i("REsponse Soap response"," "+response_1.toString());	    	
	    	if (envelope.bodyIn instanceof SoapObject)
	    	{
	    	SoapObject response1 = (SoapObject)envelope.bodyIn;
	    	}
	    	else if (envelope.bodyIn instanceof SoapFault)
	    	{
	    	    SoapFault fault = (SoapFault) envelope.bodyIn;
	    	    throw new Exception(fault.getMessage());
	    	}	    	
	    	envelope.setOutputSoapObject(request);
	    } 
		catch (Exception e) 
		{
	    	e.printStackTrace();
	    } 
		// Null when any step throws before the dump is read, for example on a network error.
		return response;
   }
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		Log.i("Response In onPostExecute ", " "+result);
		// Closes the dialog opened in onPreExecute whether the call succeeded or not.
		dialog.dismiss();
	}
}
