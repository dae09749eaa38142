package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;
import ezee.app.model.InstructionModel;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * This background service class is for Getting File Details from The Web Service
 */
public class DownloadTheoryTestInstructions extends AsyncTask<String, Void, String>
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
	public static final String OPERATION_NAME = "TheoryTestInstruction";

	/**
	 * SOAP Action URI again Namespace + Web method name
	 */
	public static final String SOAP_ACTION = "http://tempuri.org/TheoryTestInstruction";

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
	 * Activity reference.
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
	public DownloadTheoryTestInstructions(Context _context,
			Activity activity, String filecode, Handler _Handler)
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
			// Reply "105" or a failed call sends what 12 and stores nothing. Any other reply is stored
			// and sends what 11; a storage failure also sends what 11, with the text as obj.
			if (result == null || result.equals("105"))
			{
				handler.obtainMessage(12).sendToTarget();
			}
			if (result != null && !result.equals("105"))
			{
				// set the file details in database it result is not null
				setFileDetails(result);
				handler.obtainMessage(11).sendToTarget();
			}
		}
		catch (Exception e)
		{
			handler.obtainMessage(11, "Teacher mobile no. is not register")
					.sendToTarget();
			e.printStackTrace();
		}

		// Dismissed last, so the dialog stays up while the reply is stored.
		progressDialog.dismiss();
	}

	/**
	 * This method is for setting the instruction details into the table.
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
			// Records are split on "#" and fields on "*". A reply without "*" stores nothing, yet
			// what 11 is still sent.
			String qusSet[] = _result.split(Pattern.quote("#"));

			for (int i = 0; i <= qusSet.length - 1; i++)
			{
				// Field 0 is not read, and fields 1 to 8 must exist, else the throw leaves earlier
				// records stored. The test id comes from filecode, not field 3; field 9 is
				// optional.
				String testset[] = qusSet[i].split(Pattern.quote("*"));

				// Runs exactly once per record.
				for (int y = 0; y < 1; y++)
				{
					// insert instructions in database.
					InstructionModel questionModel = new InstructionModel();

					// 1
					questionModel.setSERVERID(testset[1]);
					// 2
					questionModel.setINSTRUCTION(testset[2]);
					// 3
					questionModel.setTESTID(filecode);
					// 4
					questionModel.setLOGINID(testset[4]);
					// 5
					questionModel.setDEFAULT1(testset[5]);
					// 6
					questionModel.setDEFAULTFLAG(testset[6]);
					// 7
					questionModel.setTESTNAME(testset[7]);
					// 8
					questionModel.setINSTRUCTIONLANGUAGE(testset[8]);
					// 9
					try
					{
						// POSSIBLE Exception
						questionModel.setINSTRUCTONIDSET(testset[9]);
					}
					catch (Exception e)
					{
					}

					//
					adapter.insertInstructionTable(questionModel);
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
