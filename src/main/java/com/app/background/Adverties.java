package com.app.background;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class Adverties extends AsyncTask<String,Void,String>{

	private Context mContext;
	private Activity mActivity;

	public static final String SOAP_ADDRESS = "http://www.adserver.example:8096/DrugAdvertise.asmx";
	public static final String NAME_SPACE = "http://tempuri.org/";
	public static final String SOAP_ACTION = "http://tempuri.org/MobileAd";
	public static final String OPERATION_NAME = "MobileAd";

	public Adverties(Context context,Activity activity){
		this.mContext = context;
		this.mActivity = activity;
	}

	@Override
	protected String doInBackground(String... param) {
		String response = null;
		SoapObject soapObject = new SoapObject(NAME_SPACE, OPERATION_NAME);


		PropertyInfo property2= new PropertyInfo();
		property2.setName("firmType");
		property2.setType(String.class);
		property2.setValue(param[1]);
		soapObject.addProperty(property2);
		Log.d("param1",property2.getValue().toString());

		PropertyInfo property3= new PropertyInfo();
		property3.setName("taluka");
		property3.setType(String.class);
		property3.setValue(param[0]);
		soapObject.addProperty(property3);
		Log.d("param2",property3.getValue().toString());

		SoapSerializationEnvelope soapEnveleope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		soapEnveleope.dotNet = true;
		soapEnveleope.setOutputSoapObject(soapObject);
		HttpTransportSE ht = new HttpTransportSE(SOAP_ADDRESS);
		try {
			ht.debug = true;
			ht.call(SOAP_ACTION, soapEnveleope);
			response = ht.responseDump;
			Log.d("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%RESPONSE",response);
			BufferedReader br = new BufferedReader(new StringReader(response));
			InputSource is = new InputSource(br);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			xr.parse(is);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		Log.d("%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%RESPONSE","fff"+result);
	}


}
