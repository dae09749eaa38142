/*
 * Downloads the dealer or retailer list for one taluka from an advertising SOAP service and
 * replaces the local retailer table with it. doInBackground sends the firm type and taluka and
 * keeps the raw XML dump. processData then parses that dump with MobileAddXmlparser through SAX,
 * deletes every stored retailer and inserts the parsed ones tagged with the taluka. Finally
 * onPostExecute dismisses the dialog and, only when a dump came back and was stored, sends message
 * 0.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.Parsing.MobileAddXmlparser;
import com.ts.testset.database.DBAdapter;

import ezee.app.model.RetailerInformation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class GetDealerAndRetailer extends AsyncTask<String, Void, String> {

	private ProgressDialog pDialog;

	DBAdapter dba;
	private Context mContext;
	private Activity mActivity;
	int userType;

	Handler mHandler;

	public final String SOAP_ACTION = "http://tempuri.org/MobileAd ";
	public final String OPERATION_NAME = "MobileAd";
	public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public final String SOAP_ADDRESS = "http://www.service-host.example:8096/DrugAdvertise.asmx";

	String Taluka;

	public GetDealerAndRetailer(Context mContext, Activity mActivity,
			String Taluka, int userType, Handler mHandler) {
		super();
		this.mContext = mContext;
		this.mActivity = mActivity;
		this.userType = userType;
		this.mHandler = mHandler;
		this.Taluka = Taluka;

	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
		pDialog = new ProgressDialog(mActivity);
		pDialog.setMessage("In Process...");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(false);
		// The dialog is built and then hidden rather than shown, so this task runs with no visible
		// progress; onPostExecute still dismisses it.
		pDialog.hide();
	}

	@Override
	protected String doInBackground(String... params) {
		SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);
		PropertyInfo propertyInfo = new PropertyInfo();
		propertyInfo.setName("firmType");
		propertyInfo.setValue(userType);
		propertyInfo.setType(String.class);
		soapObject.addProperty(propertyInfo);
		Log.i("firmType  ", "v = " + propertyInfo.getValue());

		PropertyInfo propertyInfo1 = new PropertyInfo();
		propertyInfo1.setName("taluka");
		propertyInfo1.setValue(Taluka);
		propertyInfo1.setType(String.class);
		soapObject.addProperty(propertyInfo1);
		Log.i("taluka  ", "v = " + propertyInfo1.getValue());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);

		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
		String object = null;
		try {

			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			// The raw responseDump, not getResponse, is what gets parsed and returned; setting
			// debug to true above is what fills it.
			object = androidHttpTransport.responseDump;

			Log.i("DumpResponse TALUKA", object);
			// If processData throws, object is reset to null in the catch, so no message 0 is
			// sent.
			processData(object);

			envelope.setOutputSoapObject(soapObject);

		} catch (Exception e) {
			e.printStackTrace();
			object = null;
		}
		return object;

	}

	/**
	 * Returns the number of rows insertRetailers reports; an exception from the insert is rethrown.
	 */
	private long processData(String SoapResponse) throws ParserConfigurationException, SAXException, IOException {
		long i = 0;
		dba = new DBAdapter(mContext);

		// String.valueOf turns a null dump into the text "null", which the SAX parser then rejects
		// with a SAXException rather than a NullPointerException.
		BufferedReader in = new BufferedReader(new StringReader(String
				.valueOf(SoapResponse)));
		InputSource input = new InputSource(in);

		MobileAddXmlparser parser = new MobileAddXmlparser();

		// Implemented the XMLParser using SAX Parser
		SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
		SAXParser saxParser = saxParserFactory.newSAXParser();
		XMLReader xml = saxParser.getXMLReader();
		// Resolve external entities to nothing
		xml.setEntityResolver(new EntityResolver() {
			@Override
			public InputSource resolveEntity(String publicId, String systemId) {
				return new InputSource(new StringReader(""));
			}
		});
		xml.setContentHandler(parser);
		xml.parse(input);

		// retailerInfo is read straight from the content handler once parse returns; this list is
		// exactly what insertRetailers receives.
		ArrayList<RetailerInformation> data = parser.retailerInfo;

		// TRUNCATE TABLE
		dba.open();
		Log.i("DELETING...!", "TABLE");
		// The delete runs before the insert and outside the try. If insertRetailers throws, the
		// table is left empty.
		dba.deletesRetailer();
		Log.i("INSERTING...!", "TABLE");
		try {
			// Any insert failure is wrapped in RuntimeException so it can leave a method that
			// declares only checked parser exceptions. doInBackground catches it and returns null,
			// and the finally still closes the database.
			i = dba.insertRetailers(data, Taluka);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			dba.close();
		}
		Log.i("Number of rows updated...!", Long.toString(i));
		// The row count is only logged here. doInBackground ignores it, so zero inserted rows
		// still counts as success and leads to message 0.
		return i;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			// Dismissal sits inside the try, and the empty catch silently swallows any exception
			// from it or from sending the message.
			pDialog.dismiss();
			// Null when the call, parsing or storing failed. In that case no message is sent, so the
			// handler is never notified.
			if (result != null) {
				Log.i("RESULT", result);
				mHandler.obtainMessage(0).sendToTarget();
			} else {
				Log.i("RESULT", "NULL");
			}

		} catch (Exception e) {

		}
	}
}
