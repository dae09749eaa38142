/*
 * Fetches the audio list for one audio id from a SOAP web service, stores the returned records in
 * the local database and reports the outcome to a Handler. onPreExecute shows a non-cancelable
 * progress dialog on the UI thread. doInBackground sends the "AudioList" request, parses the raw
 * response text and inserts any records. onPostExecute dismisses the dialog and posts a message.
 * The background step reduces everything to "Success", "UnSuccess" or "Error", which onPostExecute
 * maps to handler message 1, no message, or message 0.
 */
package com.dalravik.downloadaudiolist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.dalravik.model.AudioList_ModelClass;
import com.dalravik.xmlpullparser.AudioList_Pull_XmlParser;
import com.weltavio.database.NewsDBAdapter;

import ezee.abhinav.Webservices.CentralUrl;

import java.util.List;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadAudioList extends AsyncTask<String, Void, String>{
	
	private String audioId = null;
	
	/**
	 * Created in onPreExecute and dismissed in onPostExecute, so it is only valid between those
	 * two callbacks.
	 */
	private ProgressDialog pDialog;
	String serverResponse;
	HttpTransportSE httpTransport = null;
	
	private Context mContext;
	private Activity mActivity;
	Handler handler;
	
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
	public static final String OPERATION_NAME = "AudioList";
	public static final String SOAP_ACTION = "http://tempuri.org/AudioList";
	
	
	/**
	 * mActivity hosts the progress dialog, mContext is passed to the XML parser and the database
	 * adapter, and handler receives the result codes.
	 */
	public DownloadAudioList(Context mContext,Activity mActivity, String audioId,Handler handler)
	{
		this.mContext = mContext;
		this.mActivity = mActivity;
		this.audioId=audioId;
		this.handler=handler;
	}

	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pDialog = new ProgressDialog(mActivity);
		pDialog.setMessage("Please wait...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		pDialog.show();
	}
	
	@Override
	protected String doInBackground(String... params) {
		// The request body is the AudioList operation in the tempuri namespace, carrying one
		// string property named "audio" that holds audioId.
		SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE,OPERATION_NAME);
		
		PropertyInfo propertyInfo1 = new PropertyInfo();
		propertyInfo1.setName("audio");
		propertyInfo1.setValue(audioId);
		propertyInfo1.setType(String.class);
		soapObject.addProperty(propertyInfo1);
		
		Log.i("DownloadAudioList audioId", propertyInfo1.getValue().toString());
		 
		// 110 is the ksoap2 version value for SOAP 1.1. dotNet = true makes the envelope use the
		// element and namespace style that .NET services expect.
		SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(110);
			
		soapEnvelope.dotNet = true;
		
		soapEnvelope.setOutputSoapObject(soapObject);
		
		
		// Second argument is the connection timeout in milliseconds, so 30000 is 30 seconds.
		HttpTransportSE transaction = new HttpTransportSE(SOAP_ADDRESS,30000);
	
		try {
			// With debug on, ksoap2 keeps the raw response XML in responseDump, which is the text
			// parsed below. Without it responseDump stays null and every call would end in
			// "Error".
			transaction.debug = true;
		
			transaction.call(SOAP_ACTION, soapEnvelope);
			// The returned value is ignored here. getResponse throws a SoapFault when the server
			// answers with a fault, which sends control to the catch and produces "Error".
			soapEnvelope.getResponse();
		
			serverResponse = transaction.responseDump;
			
			Log.i("DumpResponse", " "+serverResponse);
			
			// "Success" only when the parser collected at least one Table record. A well-formed
			// reply with no records gives "UnSuccess".
			if (chkWebService(serverResponse)) {
				serverResponse = "Success";
			} else {
				serverResponse = "UnSuccess";
			}
			
		} 
		catch (Exception e) {
			e.printStackTrace();
			// Any failure, including timeouts, I/O errors, SOAP faults and exceptions from parsing
			// or the database insert, collapses into this single "Error" result.
			serverResponse = "Error";
		}
		return serverResponse;
	}
	
	@Override
	protected void onPostExecute(String message) {
		super.onPostExecute(message);
		try {
			pDialog.dismiss();
			Log.i("onPostExecute Response ", " "+message);
			
			// message is never null, because every path in doInBackground assigns one of the three
			// strings.
			if (message.equals("Success"))
			{
				handler.obtainMessage(1).sendToTarget();
			}  
			
			else if (message.equals("UnSuccess")) 
			{
			
			}
			else
			{
				handler.obtainMessage(0).sendToTarget();
			}
				
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the dumped XML, writes the records to NewsDBAdapter only when at least one was found,
	 * and returns the parser's success flag. That flag is true exactly when the record list is
	 * non-empty. So an empty result leaves the database untouched and yields false.
	 */
	private boolean chkWebService(String serverResponse) {

		AudioList_Pull_XmlParser parser = new AudioList_Pull_XmlParser();
		
		parser.parser(serverResponse,mContext);
		
		List<AudioList_ModelClass> audioList_ModelClasses = parser.listAudioList_ModelClasses;
	
		Log.i("audioList_ModelClasses Size ", "==> " + audioList_ModelClasses.size());
		
		NewsDBAdapter dbAdapter = new NewsDBAdapter(mContext);
		if(audioList_ModelClasses.size()>0)
		{
			dbAdapter.getAudioIds();
			dbAdapter.insertAVTable(audioList_ModelClasses);
			Log.i("Data Inserted in chkWebService", "Yes");
		}
		
		
			return parser.success;
		
	}

}
