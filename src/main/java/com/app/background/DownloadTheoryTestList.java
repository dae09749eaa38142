package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;
import ezee.app.model.TheoryQuesTestDetailsModule;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * This background service class is for Getting File Details from The Web Service
 */
public class DownloadTheoryTestList extends AsyncTask<String, Void, String>
{

	/**
	 * WSDL TARGET NameSpace of web service
	 */
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";

	/**
	 * SOAP Address of your web service
	 */
	public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;

	/**
	 * Operation Name of web service
	 */
	public static final String OPERATION_NAME = "TheoryTestThryQuesTestDetails";

	/**
	 * SOAP Action URI again Namespace + Web method name
	 */
	public static final String SOAP_ACTION = "http://tempuri.org/TheoryTestThryQuesTestDetails";

	public static final String REGULAR_QUESTION_PAPER = "0";

	/**
	 * progress dialog shown while the download runs.
	 */
	private ProgressDialog progressDialog;

	/**
	 * application context.
	 */
	private Context mContext;

	/**
	 * handler from the background service class caller.
	 */
	Handler handler;

	private String examId = "";

	private String classId = "";

	private String userType = "";

	/**
	 * activity reference.
	 */
	Activity activity;

	/**
	 * Test File Id
	 */
	String filecode;

	/**
	 * Initialise the fields to perform task.
	 * 
	 * @param _context
	 * @param activity
	 * @param filecode
	 * @param _Handler
	 */
	public DownloadTheoryTestList(Context _context, Activity activity,
			String filecode, Handler _Handler)
	{
		mContext = _context;
		this.activity = activity;
		this.filecode = filecode;
		handler = _Handler;
	}

	/**
	 * Shows a non-cancelable dialog on the activity, since a dialog must attach to an activity
	 * window. It stays up until onPostExecute ends.
	 */
	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// set the progress dialog details.
		progressDialog = new ProgressDialog(activity);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Please Wait..");
		progressDialog.show();
	}

	/**
	 * params are not read; filecode is the only value sent, as "testid". Returns null when the
	 * call fails.
	 */
	@Override
	protected String doInBackground(String... params)
	{
		String responseData = null;
		// set the soap object
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);

		// set variables
		PropertyInfo UserMobileNo = new PropertyInfo();
		UserMobileNo.setName("testid");
		UserMobileNo.setValue(filecode);
		UserMobileNo.setType(String.class);
		request.addProperty(UserMobileNo);
		Log.i("UserMobileNo", UserMobileNo.getValue().toString());

		// set envelope details
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		try
		{
			// set debug variable
			httpTransport.debug = true;

			httpTransport.call(SOAP_ACTION, envelope);
			responseData = envelope.getResponse().toString();
			Log.i("Response ", responseData);
			Log.i("DumpResponse", httpTransport.responseDump);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return responseData;
	}

	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		try
		{
			// Reply "105" or a failed call sends what 9 and stores nothing. Any other reply is stored
			// and sends what 8; a storage failure also sends what 8, with the text as obj.
			if (result == null || result.equals("105"))
			{
				handler.obtainMessage(9).sendToTarget();
			}
			if (result != null && !result.equals("105"))
			{
				// set the file details in database it result is not null
				setFileDetails(result);
				handler.obtainMessage(8).sendToTarget();
			}
		}
		catch (Exception e)
		{
			handler.obtainMessage(8, "Teacher mobile no. is not register")
					.sendToTarget();
			e.printStackTrace();
		}

		// Dismissed last, so the dialog stays up while the reply is stored.
		progressDialog.dismiss();
	}

	/**
	 * This method is for setting the theory test details into the table.
	 * 
	 * @param _result
	 * @throws Exception
	 */
	private boolean setFileDetails(String _result) throws Exception
	{
		DBAdapter adapter = new DBAdapter(mContext);
		adapter.open();
		try
		{
		//
		if (_result.contains("*"))
		{
			// Records are split on "#" and fields on "*"; split drops trailing empty records. A
			// reply without "*" stores nothing, yet what 8 is still sent.
			String qusSet[] = _result.split(Pattern.quote("#"));

			for (int i = 0; i <= qusSet.length - 1; i++)
			{
				// Field 0 is not read, and fields 1 to 12 are all required. A short record throws,
				// leaving earlier records stored and sending what 8 with the text.
				String testset[] = qusSet[i].split(Pattern.quote("*"));

				// Runs exactly once per record.
				for (int y = 0; y < 1; y++)
				{
					// insert questions in database.
					TheoryQuesTestDetailsModule questionModel = new TheoryQuesTestDetailsModule();

					// 1
					questionModel.setLOGINID(testset[1]);
					// 2
					questionModel.setTESTID(testset[2]);
					// 3
					questionModel.setTESTNAME(testset[3]);
					// 4
					questionModel.setMAINQUESTION(testset[4]);
					// 5
					questionModel.setSUBQUESTION(testset[5]);
					// 6
					questionModel.setHEADINGTEXT(testset[6]);
					// 7
					questionModel.setNOOFQUESTION(testset[7]);
					// 8
					questionModel.setMARKALLQUESTION(testset[8]);
					// 9
					questionModel.setORMAINQUESTION(testset[9]);
					// 10
					questionModel.setQUESTIONID(testset[10]);
					// 11
					questionModel.setQUESLANGUAGE(testset[11]);
					// 12
					questionModel.setSERVERID(testset[12]);
					//
					adapter.insertTheoryQuesTestDetails(questionModel);
				}
			}
		}
		}
		finally
		{
			adapter.close();
		}
		//
		return true;
	}
}
