/*
 * Looks up a user by center number through the getUserInfo SOAP operation. The center number is
 * the first execute argument; it is sent as center_No and is also handed to UserDetailsParser
 * along with the context. The parser runs on the background thread over the raw envelope dump.
 * onPreExecute shows a blocking dialog, and onPostExecute dismisses it before it chooses the
 * handler message.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.Parsing.UserDetailsParser;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;
import ezee.app.model.userInfo;

import java.io.BufferedReader;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Fetches user info for one center number and parses the raw envelope with UserDetailsParser. The
 * handler gets message 1 when a non-empty response dump came back and parsed, and message 2 otherwise.
 */
public class GetUserDetails extends AsyncTask<String, Void, String> {

	public static final String OPERATION_NAME = "getUserInfo";
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public static final String SOAP_ACTION = "http://tempuri.org/"
			+ OPERATION_NAME;
	public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
	private String fileName = null, fileCode;
	private Context mContext;
	Handler handler;
	DBAdapter adapter;
	private Activity mActivity;
	private ProgressDialog pDialog;

	public GetUserDetails(Context mContext, Activity activity,
			String fileName, Handler handler) {
		this.mContext = mContext;
		this.mActivity = activity;
		this.fileName = fileName;
		this.handler = handler;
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
	protected String doInBackground(String... param) {
		SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);

		PropertyInfo propertyInfo = new PropertyInfo();
		propertyInfo.setName("center_No");
		// param[0] is required. With no argument the array access throws, and a null value throws
		// at its toString log. Both happen before the try, so the task stops without reaching
		// onPostExecute.
		propertyInfo.setValue(param[0]);
		propertyInfo.setType(String.class);
		soapObject.addProperty(propertyInfo);
		Log.i("DownloadTest center_No", propertyInfo.getValue().toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
		String object = null;
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			Object obj = envelope.getResponse();
			// responseDump is filled only because debug is set to true above; it is both parsed
			// and returned.
			object = androidHttpTransport.responseDump;
			Log.i("DumpResponse", object);

			BufferedReader xmlReader = new BufferedReader(new StringReader(
					String.valueOf(object)));
			InputSource inputsource = new InputSource(xmlReader);

			UserDetailsParser userxml = new UserDetailsParser(mContext,
					param[0]);

			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader autoreader = sp.getXMLReader();
			// Resolve external entities to nothing
			autoreader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			autoreader.setContentHandler(userxml);
			autoreader.parse(inputsource);

			// userin is read only after parse returns, and this loop only logs each name.
			for (userInfo l : userxml.userin) {
				Log.i("USERRRRRRRRRr", l.getUserName());
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Clearing object here makes a parse failure look the same as a failed call to
			// onPostExecute.
			object = null;
		}

		return object;

	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			pDialog.dismiss();
			adapter = new DBAdapter(mContext);
			// A null result (the call or the parse failed) and an empty dump both lead to message 2.
			if (result != null && !result.equals("")) {

				// The adapter is opened and closed right away with nothing between. A throw from
				// open skips both messages and only prints the stack trace, though the dialog is
				// already gone.
				adapter.open();
				adapter.close();
				handler.obtainMessage(1).sendToTarget();
			} else {
				handler.obtainMessage(2).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
