/*
 * Downloads exam type names for a mobile number from the SOAP service and saves each returned
 * record through insertDynamicExamType. A non-cancelable progress dialog covers the call.
 * doInBackground returns the reply text, or "0" on failure, and onPostExecute parses and stores
 * it.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadDynamicExamTypeData extends AsyncTask<String, Void, String> {
	Activity activity;
	Handler handler;
	String mealtype;
	ProgressDialog progressDialog;
	String code;
	public static String resultString;
	String schoolcode;
	String soapAction = "http://tempuri.org/GiveTypeExamName";
	String operationName = "GiveTypeExamName";
	String wsdl_Target_Namespace = "http://tempuri.org/";
	String soapAddress = CentralUrl.SOAPAddress;

	public DownloadDynamicExamTypeData(Activity activity, String code,
			Handler handler) {
		this.activity = activity;
		this.handler = handler;
		this.code = code;

	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Please Wait..");
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... params) {

		SoapObject soapObject = new SoapObject(wsdl_Target_Namespace,
				operationName);

		PropertyInfo SCHOOL_CODE = new PropertyInfo();
		SCHOOL_CODE.setName("MobNo");
		// The constructor's code is sent as MobNo; the execute arguments are not read.
		SCHOOL_CODE.setValue(code);
		SCHOOL_CODE.setType(String.class);
		soapObject.addProperty(SCHOOL_CODE);
		System.out.println("Code is " + code);

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(soapAddress);
		Object response = null;
		String result = null;
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(soapAction, envelope);

			response = envelope.getResponse();
			result = response.toString();
			String responseDump = androidHttpTransport.responseDump;
			System.out.println(responseDump);
		} catch (Exception e) {
			e.printStackTrace();
			progressDialog.dismiss();
			Log.i("Response in exception", " " + result);
			// "0" contains no '*', so a failed call stores nothing.
			result = "0";
		}
		progressDialog.dismiss();
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		progressDialog.dismiss();
		DBAdapter adapter=new DBAdapter(activity);
		adapter.open();
		Log.i("Response in onPostExecute#####", " " + result);

		String results=result; 
	
		try {
			// Records are separated by '#' and fields by '*'. Field 0 is skipped and fields 1 to 4
			// are stored, so "x*A*B*C*D" inserts (A,B,C,D).
			if (results.contains("*")) {	
				String sp1[] =result.split(Pattern.quote("#"));
				for(int h=0;h<=sp1.length-1;h++){
					String sp2[]=sp1[h].split(Pattern.quote("*"));
					// Runs exactly once for each record.
					for (int i = 0; i <1; i++) {		
						adapter.insertDynamicExamType(sp2[1],sp2[2], sp2[3],sp2[4]);
					}
				}
			}
		} catch (Exception e) {
			// A record with fewer than five fields throws and stops the loop; rows already
			// inserted stay.
			e.printStackTrace();
		}
		// Placed after the catch, so it runs whether or not parsing failed.
		adapter.close();
	}
}
