/*
 * Downloads the theory test questions for one test id over SOAP and stores each question as a row
 * through DBAdapter. The constructor fixes the test id (fileCode) and the handler. onPreExecute
 * shows a blocking dialog, and doInBackground sends the id and returns the reply text or null.
 * onPostExecute then runs on the UI thread, parses and stores the rows, reports to the handler and
 * dismisses the dialog. Message 9 means no data; message 10 means rows were stored or storing
 * threw, and in the latter case it carries a text payload.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;
import ezee.app.model.TBLT5167Model;

import java.util.regex.Pattern;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadTheoryTestQuestions extends
		AsyncTask<String, Void, String> {
	public static final String OPERATION_NAME = "TheoryTesttblT5167";
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public static final String SOAP_ACTION = "http://tempuri.org/"
			+ OPERATION_NAME;
	public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
	private Context mContext;
	Activity activity;
	private ProgressDialog progressDialog;
	private String examId = "";
	private String classId = "";
	private String userType = "";
	String filecode;
	String loginNumber;
	Handler handler;
    public static final String REGULAR_QUESTION_PAPER = "0";

	public DownloadTheoryTestQuestions(Context mContext, Activity mActivity,
			String fileCode, Handler handler) {
		this.mContext = mContext;
		this.activity = mActivity;
		this.filecode = fileCode;
		this.handler = handler;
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
	protected String doInBackground(String... param) {
		SoapObject soapObject = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);

		PropertyInfo propertyInfo = new PropertyInfo();
		propertyInfo.setName("testid");
		// The constructor's fileCode is the only request parameter, sent as testid; the values
		// passed to execute are never read.
		propertyInfo.setValue(filecode);
		propertyInfo.setType(String.class);
		soapObject.addProperty(propertyInfo);
		Log.i("UserMobileNo", propertyInfo.getValue().toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapSerializationEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
		String object = null;
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			// getResponse().toString() flattens the reply to one delimited string; any exception
			// in the call or here is caught below, so the task returns null.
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
		try {
			// A null result (the call failed) sends message 9, as "105" does.
			if (result == null || result.equals("105")) {
				handler.obtainMessage(9).sendToTarget();
			}
			// The two conditions exclude each other. If setFileDetails throws, the plain message
			// 10 is skipped and the catch sends message 10 with a text instead, so the handler has
			// to check obj to tell the two cases apart.
			if (result != null && !result.equals("105")) {
				setFileDetails(result);
				handler.obtainMessage(10).sendToTarget();
			}
		} catch (Exception e) {
			handler.obtainMessage(10, "Teacher mobile no. is not register")
					.sendToTarget();
			e.printStackTrace();
		}
		// Dismissal comes after the try/catch, so the dialog closes on every outcome.
		progressDialog.dismiss();

	}

	private boolean setFileDetails(String result) throws Exception {
		DBAdapter dbAdapter = new DBAdapter(mContext);
		dbAdapter.open();
		try {
		// A reply with no '*' is taken as no questions: nothing is inserted and the method still
		// returns true.
		if (result.contains("*")) {
			// Records are separated by '#' and fields by '*'. Pattern.quote is needed because
			// split takes a regex and '*' is a regex metacharacter. For example, a record with
			// fields 0 through 14 gives one row built from fields 1–12 and 14, skipping 0 and 13.
			String[] size = result.split(Pattern.quote("#"));
			for (int i = 0; i <= size.length - 1; i++) {
				String s = size[i];
				// Each record needs at least 15 fields. A shorter one throws
				// ArrayIndexOutOfBoundsException, which stops the loop, keeps the rows already
				// inserted and reaches the catch in onPostExecute.
				String[] user_creds = s.split(Pattern.quote("*"));
				for (int j = 0; j < 1; j++) {
					TBLT5167Model tbl = new TBLT5167Model();
					tbl.setSNO(user_creds[1]);
					tbl.setQUESTIONID(user_creds[2]);
					tbl.setQUESTION(user_creds[3]);
					tbl.setQTYPE(user_creds[4]);
					tbl.setQUESWITHIMAGE(user_creds[5]);
					tbl.setQ1TYPE(user_creds[6]);
					tbl.setQHINT(user_creds[7]);
					tbl.setHTYPE(user_creds[8]);
					tbl.setCORRECTANSWER(user_creds[9]);
					tbl.setQUESTIONLEVEL(user_creds[10]);
					tbl.setTYPEOFQUESTION(user_creds[11]);
					tbl.setTYPEOFDB(user_creds[12]);
					tbl.setTESTID(user_creds[14]);
							dbAdapter.insertTblT5167(tbl);
				}
			}
		}
		} finally {
			// Closing in finally means the database is closed even when a record fails to split or
			// insert.
			dbAdapter.close();
		}
		return true;
	}

}
