package com.app.background;

import android.app.ProgressDialog;
import android.content.Context;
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

/**
 * This background service class is for Getting File Details from The Web Service
 */
public class DownloadTestDetails extends AsyncTask<String, Void, String>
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
	public static final String OPERATION_NAME = "examDefineDetails";

	/**
	 * SOAP Action URI again Namespace + Web method name
	 */
	public static final String SOAP_ACTION = "http://tempuri.org/examDefineDetails";

	/**
	 * progress dialog shown while the download runs.
	 */
	ProgressDialog progressDialog;

	/**
	 * application context.
	 */
	private Context mContext;

	/**
	 * handler from the background service class caller.
	 */
	Handler handler;

	/**
	 * examId to send it to web service.
	 */
	private String examId = "";

	/**
	 * classId to send it to web service.
	 */
	private String classId = "";

	/**
	 * userType to send it to web service.
	 */
	private String userType = "";

	/**
	 * Initialise the fields to perform task.
	 * 
	 * @param _context
	 * @param _Handler
	 */
	public DownloadTestDetails(Context _context, Handler _Handler)
	{
		mContext = _context;
		handler = _Handler;
	}

	@Override
	protected void onPreExecute()
	{
		super.onPreExecute();
		// set the progress dialog details.
		progressDialog = new ProgressDialog(mContext);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Please Wait..");
		progressDialog.show();
	}

	/**
	 * Expects at least five params: user mobile, teacher mobile, class id, exam id, user type.
	 * Returns null when the call fails.
	 */
	@Override
	protected String doInBackground(String... params)
	{
		String responseData = null;
		// set the soap object
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

		// These blocks rewrite the exam id from the class id and run in order, so a later match
		// wins. Class "11" is in both lists: it becomes "96" here, then "88" below.
		if (params[2].equals("11") || params[2].equals("188") || params[2].equals("189"))
		{
			params[3] = "96";
		}

		if (params[2].equals("9") || params[2].equals("10") || params[2].equals("11") || params[2].equals("12") || params[2].equals("13") || params[2].equals("14"))
		{
			// Only class "9" with exam "224" keeps its id; every other class in this list sends
			// "88".
			if (params[2].equals("9") && params[3].equals("224"))
			{
				params[3] = "224";
			}
			else
			{
				params[3] = "88";
			}
		}
		if (params[3].equals("1100"))
		{
			params[3] = "110";
		}
		// set variables
		PropertyInfo UserMobileNo = new PropertyInfo();
		UserMobileNo.setName("UserMobileNo");
		UserMobileNo.setValue(params[0]);
		UserMobileNo.setType(String.class);
		request.addProperty(UserMobileNo);
		Log.i("UserMobileNo", UserMobileNo.getValue().toString());
		//
		PropertyInfo TeacherMobileNo = new PropertyInfo();
		TeacherMobileNo.setName("TeacherMobileNo");
		TeacherMobileNo.setValue(params[1]);
		TeacherMobileNo.setType(String.class);
		request.addProperty(TeacherMobileNo);
		Log.i("TeacherMobileNo", TeacherMobileNo.getValue().toString());
		//
		PropertyInfo classId1 = new PropertyInfo();
		classId1.setName("classId");
		classId1.setValue(params[2]);
		// set class id variable
		classId = params[2];
		classId1.setType(String.class);
		request.addProperty(classId1);
		Log.i("classId", classId1.getValue().toString());
		//
		PropertyInfo examid1 = new PropertyInfo();
		examid1.setName("examid");
		examid1.setValue(params[3]);
		// set exam id variable
		examId = params[3];
		examid1.setType(String.class);
		request.addProperty(examid1);
		Log.i("examid", examid1.getValue().toString());
		//
		PropertyInfo Usertype = new PropertyInfo();
		Usertype.setName("Usertype");
		Usertype.setValue(params[4]);
		// set user type variable
		userType = params[4];
		Usertype.setType(String.class);
		request.addProperty(Usertype);

		Log.i("Usertype", Usertype.getValue().toString());
		// set envelope details
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS);
		try
		{
			// set debug variable
			httpTransport.debug = true;

			// Any transport or parse failure ends in the catch with responseData still null.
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
		progressDialog.dismiss();
		// A null result only closes the dialog and sends nothing. A stored reply sends what 3; a
		// storage failure also sends what 3, with the text as obj.
		if (result != null)
		{
			try
			{
				// set the file details in database it result is not null
				setFileDetails(result);
				handler.obtainMessage(3).sendToTarget();
			}
			catch (Exception e)
			{
				handler.obtainMessage(3, "Teacher mobile no. is not register").sendToTarget();
				e.printStackTrace();
			}
		}
	}

	/**
	 * This method is for setting the file details into the table.
	 * 
	 * @param _strResult
	 * @throws Exception
	 */
	private boolean setFileDetails(String _strResult) throws Exception
	{
		DBAdapter Adapter = new DBAdapter(mContext);
		Adapter.open();
		try
		{
		//
		if (classId.equals("11"))
		{
			// The stored exam id is rebuilt from the class id. The class list below runs after
			// this one, so class "11" is stored as "887", not "960".
			examId = "960";
		}
		else if (classId.equals("188"))
		{
			examId = "961";
		}
		else if (classId.equals("189"))
		{
			examId = "962";
		}

		//
		if (classId.equals("9"))
		{
			examId = "885";
		}
		else if (classId.equals("10"))
		{
			examId = "886";
		}
		else if (classId.equals("11"))
		{
			examId = "887";
		}
		else if (classId.equals("12"))
		{
			examId = "888";
		}
		else if (classId.equals("13"))
		{
			examId = "889";
		}
		else if (classId.equals("14"))
		{
			examId = "8810";
		}
		// Pattern.quote is needed because "*" is a regex metacharacter and would make split throw.
		// The reply needs at least eight fields, else this throws into the catch in onPostExecute.
		String[] getPattern = _strResult.split(Pattern.quote("*"));
		String[] getSubject = getPattern[0].split(Pattern.quote(","));
		String[] getSubjectID = getPattern[1].split(Pattern.quote(","));
		String[] getUnit = getPattern[2].split(Pattern.quote(","));
		String[] getChap = getPattern[3].split(Pattern.quote(","));
		String[] getChapteNo = getPattern[4].split(Pattern.quote(","));
		// field 5 is not stored

		String[] getQBankFlag = getPattern[6].split(Pattern.quote(","));
		String[] getTimeIntreval = getPattern[7].split(Pattern.quote(","));
		//

		for (int i = 0; i < getSubject.length; i++)
		{
			// Index i reads every list in step, so each must be at least as long as the subject
			// list. Split drops trailing empty entries, so "a,b," gives two.
			if (!getSubject[i].equals(""))
			{
				Adapter.insertExamDetails(examId, classId, getSubject[i],
						getSubjectID[i], getUnit[i], getChap[i], getChapteNo[i],
						null, getQBankFlag[i], getTimeIntreval[i]);
			}
		}
		//
		}
		finally
		{
			Adapter.close();
		}
		return true;
	}
}
