/*
 * Sends one user's feedback to a SOAP service, made up of name, mobile number, device id, feedback
 * type, content, date and location, and reports the outcome to a handler. execute must receive the
 * values in a fixed order, because each index maps to one named SOAP property. doInBackground
 * builds the request, makes the call and returns the reply text or null. onPostExecute turns that
 * into one of two message codes.
 */
package com.app.background;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import ezee.abhinav.Webservices.CentralUrl;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Posts one feedback entry as ten string parameters and shows no dialog. The handler receives
 * message 1 (success) when a response arrives, else message 0 (fail).
 */
public class FeedbackDetails extends AsyncTask<String, Void, String> {
	public static final String OPERATION_NAME = "getFeedbackDetails";
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public static final String SOAP_ACTION = "http://tempuri.org/"
			+ OPERATION_NAME;
	public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
	private Context mContext;
	Handler handler;
	/**
	 * success and fail are the only values onPostExecute sends as Message.what, and the handler
	 * must read them with these meanings.
	 */
	int success = 1;
	int fail = 0;
	ProgressDialog progressDialog;

	public FeedbackDetails(Context mContext, Handler handler) {
		this.mContext = mContext;
		this.handler = handler;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	@Override
	protected String doInBackground(String... param) {
		SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);
		// param must hold at least ten entries, from index 0 for firstName through index 9 for
		// taluka. Fewer entries throw ArrayIndexOutOfBoundsException. A null entry throws
		// NullPointerException when its value is logged with toString. Both happen before the
		// network call and outside the try, so the task stops without reaching onPostExecute.
		PropertyInfo propertyInfo = new PropertyInfo();
		propertyInfo.setName("firstName");
		propertyInfo.setValue(param[0]);
		propertyInfo.setType(String.class);
		soapObject.addProperty(propertyInfo);
		Log.i("firstName", propertyInfo.getValue().toString());

		PropertyInfo propertyInfo1 = new PropertyInfo();
		propertyInfo1.setName("lastName");
		propertyInfo1.setValue(param[1]);
		propertyInfo1.setType(String.class);
		soapObject.addProperty(propertyInfo1);
		Log.i("lastName", propertyInfo1.getValue().toString());

		PropertyInfo propertyInfo2 = new PropertyInfo();
		propertyInfo2.setName("userMobNo");
		propertyInfo2.setValue(param[2]);
		propertyInfo2.setType(String.class);
		soapObject.addProperty(propertyInfo2);
		Log.i("userMobNo", propertyInfo2.getValue().toString());

		PropertyInfo propertyInfo3 = new PropertyInfo();
		propertyInfo3.setName("imei");
		propertyInfo3.setValue(param[3]);
		propertyInfo3.setType(String.class);
		soapObject.addProperty(propertyInfo3);
		Log.i("imei", propertyInfo3.getValue().toString());

		PropertyInfo propertyInfo4 = new PropertyInfo();
		propertyInfo4.setName("typeOfFeedback");
		propertyInfo4.setValue(param[4]);
		propertyInfo4.setType(String.class);
		soapObject.addProperty(propertyInfo4);
		Log.i("typeOfFeedback", propertyInfo4.getValue().toString());

		PropertyInfo propertyInfo5 = new PropertyInfo();
		propertyInfo5.setName("feedbackContent");
		propertyInfo5.setValue(param[5]);
		propertyInfo5.setType(String.class);
		soapObject.addProperty(propertyInfo5);
		Log.i("feedbackContent", propertyInfo5.getValue().toString());

		PropertyInfo propertyInfo6 = new PropertyInfo();
		// The date is sent exactly as the caller formatted it; nothing here parses or checks it.
		propertyInfo6.setName("date");
		propertyInfo6.setValue(param[6]);
		propertyInfo6.setType(String.class);
		soapObject.addProperty(propertyInfo6);
		Log.i("dateContent", propertyInfo6.getValue().toString());

		PropertyInfo propertyInfo7 = new PropertyInfo();
		propertyInfo7.setName("state");
		propertyInfo7.setValue(param[7]);
		propertyInfo7.setType(String.class);
		soapObject.addProperty(propertyInfo7);
		Log.i("dateContent", propertyInfo7.getValue().toString());

		PropertyInfo propertyInfo8 = new PropertyInfo();
		propertyInfo8.setName("district");
		propertyInfo8.setValue(param[8]);
		propertyInfo8.setType(String.class);
		soapObject.addProperty(propertyInfo8);
		Log.i("dateContent", propertyInfo8.getValue().toString());

		PropertyInfo propertyInfo9 = new PropertyInfo();
		propertyInfo9.setName("taluka");
		propertyInfo9.setValue(param[9]);
		propertyInfo9.setType(String.class);
		soapObject.addProperty(propertyInfo9);
		Log.i("dateContent", propertyInfo9.getValue().toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		// dotNet = true selects ksoap2's .NET-compatible encoding for the request body.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
		String object = null;
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			// Any exception in the call or while reading the reply is caught below and leaves
			// object null, which onPostExecute reports as fail; a reply that arrives but holds no
			// useful content still counts as success.
			object = envelope.getResponse().toString();
			Log.i("Response ", object);
			Log.i("DumpResponse", androidHttpTransport.responseDump);
		} catch (Exception e) {
			e.printStackTrace();

		}

		return object;

	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		
		// Message 0 (fail) is sent when result is null, otherwise message 1 (success).
		handler.obtainMessage(result == null ? fail : success).sendToTarget();
	}

}
