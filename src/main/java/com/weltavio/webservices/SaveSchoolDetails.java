/*
 * Sends the user's education details and mobile number to a remote SOAP InsertData operation on a
 * background thread, then writes the pieces of the reply into the locally stored school records.
 * doInBackground builds the request and returns the first property of the response body, or null
 * when any step throws. AsyncTask then passes that string to onPostExecute on the main thread.
 * There the reply is split on '*', each piece after the first is stored against the school record
 * at the matching list position, and the handler gets the Success code.
 */
package com.weltavio.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.SchoolDetailsTable;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SaveSchoolDetails extends AsyncTask<String, Void, String>
{
	Activity activity;
	Context context;
	SoapObject soapObject;
	String data;
	String mobile;
	Handler handler;
	String simno;
	String deviceid;
	NewsDBAdapter newsDBAdapter;
	ProgressDialog progressDialog;
	ArrayList<SchoolDetailsTable>schoolList;
	/**
	 * Message code posted to the handler after a non-null reply has been processed.
	 */
	int Success = 105;
	
	/**
	 * The SOAPAction is the target namespace followed by the operation name, so the action,
	 * operation name and namespace must change together.
	 */
	public final String SOAP_ACTION ="http://tempuri.org/InsertData";
	public final String OPERATION_NAME = "InsertData";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public final String SOAP_ADDRESS= "http://service.example/JobProfile.asmx";
	
	public SaveSchoolDetails(Activity job, Context context, String data, String mobile, Handler handler)
	{
		this.activity = job;
   	 	this.data = data;
   	 	this.mobile = mobile;
   	 	this.handler = handler;
   	 	this.context = context;
   	 	
   	 	// The adapter is created here but used only in onPostExecute, which runs on the main
   	 	// thread.
   	 	newsDBAdapter = new NewsDBAdapter(context);
	}
	
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();	   		
	}
	
	@Override
	protected String doInBackground(String... params)
	{
		 //Create request
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
		//Property which holds input parameters
		PropertyInfo PI = new PropertyInfo();
		// The fixed keyword EDUCATION goes first, then the caller's data string and mobile number,
		// each sent as a string parameter.
		PI.setName("Keyword");
		PI.setValue("EDUCATION");
		PI.setType(String.class);
		request.addProperty(PI);
		Log.d("VALUE",PI.getValue().toString() );
		
		PropertyInfo PI1 = new PropertyInfo();
		PI1.setName("JobString");
		PI1.setValue(data);
		PI1.setType(String.class);
		request.addProperty(PI1);
		Log.d("VALUE",PI1.getValue().toString() );	
		
		PropertyInfo PI2 = new PropertyInfo();
		PI2.setName("UserMobileNo");
		PI2.setValue(mobile);
		PI2.setType(String.class);
		request.addProperty(PI2);
		Log.d("VALUE",PI2.getValue().toString() );

		//Declare the version of the SOAP request
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

		// Serializes the request in the form a .NET service reads.
		envelope.dotNet = true;

		envelope.setOutputSoapObject(request);
		// The second argument is the timeout in milliseconds, 30 seconds here.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);
		
		String Response = null;
		try
		{
			 androidHttpTransport.debug = true;
			
			 /* this is the actual part that will call the webservice */
			 androidHttpTransport.call(SOAP_ACTION, envelope);

			 // Get the SoapResult from the envelope body.
			 SoapObject result = (SoapObject)envelope.bodyIn;	
		
			 Log.i("response_1", result.toString());
	
			 // The reply is the first property of the response body. A fault body fails the
			 // SoapObject cast above, and any exception leaves Response null.
			 Response = result.getProperty(0).toString();
			 Log.i("DumpResponse", "==> "+Response);
			
			 Log.i("REsponse  response XML", " "+androidHttpTransport.responseDump);
			 Log.i("REsponse Soap response", " "+result.toString());
		
			 if(envelope.bodyIn instanceof SoapObject)
			 {
				result = (SoapObject)envelope.bodyIn;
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
		return Response;
	}
	
	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		Log.i("Result ", "** " +result);
	
		// A failed call yields no response, so nothing gets updated
		String[] res = result != null ? result.split(Pattern.quote("*")) : new String[0];	
	
		
			try
			{
				// The order of the stored school records decides which reply piece each one
				// receives.
				schoolList = newsDBAdapter.getAllSchoolDetails();
			}
			catch (Exception e) 
			{
				e.printStackTrace();
			}	
			// Index 0 of the split is skipped, so piece i goes to record i-1. For example, a reply
			// "x*a*b" splits into x, a, b, writing a to the first record and b to the second.
			// Pieces past the end of the list find no record and are dropped.
			for(int i=1; i<res.length; i++)
			{
				if(schoolList.size()>0)
				{
					SchoolDetailsTable schoolDetails = null;
					if(i<=schoolList.size())
					{	
						schoolDetails = schoolList.get(i-1);
					}
					if(schoolDetails != null)
					{
						try
						{
							int id = schoolDetails.getId();
							// Stores the reply piece as that record's new value, keyed by its id.
							newsDBAdapter.updateSchoolDetails(id, res[i]);
						}
						catch (Exception e)
						{
							e.printStackTrace();
						}
					}			
				}		
			}
			
			// The handler is told whenever the service replied, even if no piece matched a record.
			if(result != null)
				handler.obtainMessage(Success).sendToTarget();	
	}
	
	
}
