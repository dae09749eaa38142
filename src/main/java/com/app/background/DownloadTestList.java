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
public class DownloadTestList extends AsyncTask<String, Void, String>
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
	public static final String OPERATION_NAME = "getExamNamefromTestDefine";

	/**
	 * SOAP Action URI again Namespace + Web method name
	 */
	public static final String SOAP_ACTION = "http://tempuri.org/getExamNamefromTestDefine";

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
	 * @param strQuestionGroup
	 * @param _Handler
	 */
	public DownloadTestList(Context _context, String strQuestionGroup,
			Handler _Handler)
	{
		// Opened here and closed once the reply has been handled.
		mContext = _context;
		QueGroup = strQuestionGroup;
		handler = _Handler;
		adapter = new DBAdapter(mContext);
		adapter.open();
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
	 * Expects at least five params: user mobile, teacher mobile, class id, exam id, user type. The
	 * question group comes from the constructor. Returns null when the call fails.
	 */
	@Override
	protected String doInBackground(String... params)
	{
		String responseData = null;
		// set the soap object
		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

		// Blocks run in order, so a later match wins: class "11" becomes "96" here, then "88"
		// below. Class "9" keeps exam "224".
		if (params[2].equals("11") || params[2].equals("188") || params[2].equals("189"))
		{
			params[3] = "96";
		}

		if (params[2].equals("9") || params[2].equals("10") || params[2].equals("11") || params[2].equals("12") || params[2].equals("13") || params[2].equals("14"))
		{
			if (params[2].equals("9") && params[3].equals("224"))
			{
				params[3] = "224";
			}
			else
			{
				params[3] = "88";
			}
		}
		// The three forms "1100", "11000" and "110000" are all sent as "110". setFileDetails then
		// picks "110" or "1100" per row.
		if (params[3].equals("1100"))
		{
			params[3] = "110";
		}

		if (params[3].equals("11000"))
		{
			params[3] = "110";
		}
		if (params[3].equals("110000"))
		{
			params[3] = "110";
		}
		//
		// get medium of testset here..
		medium = adapter.getMedium();
		//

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
		// The teacher mobile is kept as the login number that keys the delete and every insert.
		loginNumber = params[1];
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
		
		PropertyInfo GroupofThryQues = new PropertyInfo();
		GroupofThryQues.setName("GroupofThryQues");
		GroupofThryQues.setValue(QueGroup);
		GroupofThryQues.setType(String.class);
		request.addProperty(GroupofThryQues);

		Log.i("GroupofThryQues", GroupofThryQues.getValue().toString());

		// set envelope details
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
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
			if (progressDialog != null && progressDialog.isShowing())
			{
				progressDialog.dismiss();
			}
		}
		catch (Exception e)
		{
			// nothing
		}
		finally
		{
			progressDialog = null;
		}
		try
		{
			// Reply "105" sends what 7 and stores nothing. Any other reply is stored and sends
			// what 2; a storage failure also sends what 2, with the text as obj.
			if (result == null)
			{
				adapter.close();
				handler.obtainMessage(2, "Unable to connect to server").sendToTarget();
			}
			else if (result.equals("105"))
			{
				adapter.close();
				// send int value to activity to show alert message
				handler.obtainMessage(7).sendToTarget();
			}
			if (result != null && !result.equals("105"))
			{
				// set the file details in database it result is not null
				setFileDetails(result);
				handler.obtainMessage(2).sendToTarget();
			}
		}
		catch (Exception e)
		{
			adapter.close();
			handler.obtainMessage(2, "Teacher mobile no. is not register").sendToTarget();
			e.printStackTrace();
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
		// The stored exam id is rebuilt from the class id. The class list below runs after this
		// one, so class "11" ends as "887".
		if (classId.equals("11"))
		{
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
			if (examId.equals("224"))
			{
				examId = "224";
			}
			else
			{
				examId = "885";
			}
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
		// Field 0 is the login id, taken whole. Fields 1 to 10 are comma lists read by the same
		// index, so the reply needs eleven "*" fields.
		String[] getPattern = _strResult.split(Pattern.quote("*"));
		String[] Loginid = { getPattern[0] };
		String[] getQuesId = getPattern[1].split(Pattern.quote(","));
		String[] getTestId = getPattern[2].split(Pattern.quote(","));

		String[] getExp = getPattern[3].split(Pattern.quote(","));
		String[] GroupofThryQues = getPattern[4].split(Pattern.quote(","));
		String[] validTestid = getPattern[5].split(Pattern.quote(","));
		String[] totalTime = getPattern[6].split(Pattern.quote(","));
		String[] Date = getPattern[7].split(Pattern.quote(","));
		String[] Time = getPattern[8].split(Pattern.quote(","));
		String[] Duration = getPattern[9].split(Pattern.quote(","));
		String[] AttemptedStds = getPattern[10].split(Pattern.quote(","));
		
		// only store the list when ids and names line up
		if (getQuesId.length == getTestId.length) {
		// Runs only when ids and names match in count; otherwise nothing is deleted or stored and
		// what 2 is still sent. Deleting first makes each download replace the stored list.
		adapter.deleteSelectedTest2(examId, classId, loginNumber, QueGroup);
		for (int i = 0; i < getQuesId.length; i++)
		{
			if (!getQuesId[i].equals(""))
			{

				// examId is a field, so the switch carries into later rows: a test name with
				// neither "ccc" nor "mscit" keeps the previous row's id.
				if (examId.equals("110") || examId.equals("1100"))
				{
					if (getTestId[i].toLowerCase().contains("ccc"))
					{
						examId = "110";
					}
					else if (getTestId[i].toLowerCase().contains("mscit"))
					{
						examId = "1100";
					}
				}

				//
				if (getExp[i].equals("4"))
				{
					// check arrays whether they hold an entry for this row
					if (totalTime.length > i && Date.length > i && Time.length > i && Duration.length > i)
					{
						adapter.insertCustomListDetails(Loginid[0], examId,
								classId, getTestId[i], getQuesId[i], 0,
								userType, getExp[i], GroupofThryQues[i], "4",
								loginNumber, null, validTestid[i], totalTime[i], Date[i], Time[i], Duration[i],
								AttemptedStds[i], "0", medium);
					}
					else
					{
						adapter.insertCustomListDetails(Loginid[0], examId,
								classId, getTestId[i], getQuesId[i], 0,
								userType, getExp[i], GroupofThryQues[i], "4",
								loginNumber, null, validTestid[i], "", "", "", "", AttemptedStds[i],
								"0", medium);
					}
				}
				else
				{
					// Exp "4" rows above store flag "4", all others "0". An empty field splits to
					// one empty string, not an empty array, so the blank-time inserts run when
					// a timing field has no entry for this row.
					if (totalTime.length > i && Date.length > i && Time.length > i && Duration.length > i)
					{
						adapter.insertCustomListDetails(Loginid[0], examId,
								classId, getTestId[i], getQuesId[i], 0,
								userType, getExp[i], GroupofThryQues[i], "0",
								loginNumber, null, validTestid[i], totalTime[i], Date[i], Time[i], Duration[i],
								AttemptedStds[i], "0", medium);
					}
					else
					{
						adapter.insertCustomListDetails(Loginid[0], examId,
								classId, getTestId[i], getQuesId[i], 0,
								userType, getExp[i], GroupofThryQues[i], "0",
								loginNumber, null, validTestid[i], "", "", "", "", AttemptedStds[i],
								"0", medium);
					}
				}
			}
		}
		}
		//
		adapter.close();
		return true;
	}

	/**
	 * contains medium
	 */
	private String medium;

	/**
	 * login no
	 */
	String loginNumber;

	/**
	 * Application database Layer.
	 */
	DBAdapter adapter;
	/**
	 * Question group sent as GroupofThryQues and used to key the delete.
	 */
	String QueGroup;
	public static final String REGULAR_QUESTION_PAPER = "0";
}
