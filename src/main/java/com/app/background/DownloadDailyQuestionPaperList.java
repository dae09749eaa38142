/*
 * Fetches the daily question paper list for a class and exam from the SOAP service and stores one
 * row per subject in the local database. The constructor opens a DBAdapter. doInBackground uses it
 * once to read the medium and then closes it, so each instance can run only once. doInBackground
 * builds the request from five string parameters plus the device date and returns the raw reply.
 * onPostExecute passes a usable reply to setFileDetails and sends the handler message 3 on success
 * or 7 otherwise.
 */
package com.app.background;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadDailyQuestionPaperList extends AsyncTask<String, Void, String> {

	private Context mContext;
	Handler handler;

	/**
	 * Copied from the request parameters in doInBackground so that setFileDetails, which runs
	 * later on the UI thread, can tag the stored rows; setFileDetails may rewrite examId again.
	 */
	private String examId = "", classId = "", userType = "";
	/**
	 * Stored as the paper kind for every exam except 89 and 494, which store "2" instead.
	 */
	private static final String DAILY_QUESTION = "1";

	public static final String SOAP_ACTION = "http://tempuri.org/dailyQuestions";
	public static final String OPERATION_NAME = "dailyQuestions";
	public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
	public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;

	String loginNumber;
	String medium;
	DBAdapter dbAdapter;

	/**
	 * Opens the adapter at once; it stays open until doInBackground reads the medium and closes
	 * it.
	 */
	public DownloadDailyQuestionPaperList(Context context, Handler handler,
			String loginNumber) {

		mContext = context;
		this.handler = handler;
		this.loginNumber = loginNumber;
		dbAdapter=new DBAdapter(context);
		dbAdapter.open();
		
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {
		// Add Parameters

		SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
				OPERATION_NAME);
		// Kept in a field because the adapter is closed on the next line and every stored row
		// needs the medium.
		medium=dbAdapter.getMedium();
		dbAdapter.close();
		// Params are, in order: user mobile, teacher mobile, class id, exam id and user type.
		// Classes 11, 188 and 189 always request exam 96, whatever exam id was passed.
		if (params[2].equals("11") || params[2].equals("188")
				|| params[2].equals("189")) {
			params[3] = "96";
		}
		

		// Exam 1100 is requested as 110; setFileDetails picks between 110 and 1100 again for each
		// subject.
		if (params[3].equals("1100")) {
			params[3] = "110";
		}
		PropertyInfo UserMob = new PropertyInfo();
		UserMob.setName("UserMobileNo");
		UserMob.setValue(params[0]);
		UserMob.setType(String.class);
		request.addProperty(UserMob);
		Log.i("UserMobileNo", UserMob.getValue().toString());

		PropertyInfo TeacherMob = new PropertyInfo();
		TeacherMob.setName("TeacherMobileNo");
		TeacherMob.setValue(params[1]);
		TeacherMob.setType(String.class);
		request.addProperty(TeacherMob);
		Log.i("TeacherMobileNo", TeacherMob.getValue().toString());

		PropertyInfo classIdd = new PropertyInfo();
		classIdd.setName("classId");
		classIdd.setValue(params[2]);
		this.classId = params[2];
		classIdd.setType(String.class);
		request.addProperty(classIdd);
		Log.i("classId", classIdd.getValue().toString());

		PropertyInfo examIdd = new PropertyInfo();
		examIdd.setName("examid");
		examIdd.setValue(params[3]);
		this.examId = params[3];
		examIdd.setType(String.class);
		request.addProperty(examIdd);
		Log.i("examid", examIdd.getValue().toString());

		PropertyInfo UserType = new PropertyInfo();
		UserType.setName("Usertype");
		UserType.setValue(params[4]);
		this.userType = params[4];
		UserType.setType(String.class);
		request.addProperty(UserType);
		Log.i("Usertype", UserType.getValue().toString());

		PropertyInfo sysDate = new PropertyInfo();
		sysDate.setName("Examdate");
		sysDate.setValue(getSysDate());
		sysDate.setType(String.class);
		request.addProperty(sysDate);
		Log.i("Examdate", sysDate.getValue().toString());

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);

		HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
		Object response = null;
		String result = null;
		// A transport error, a fault or a null response all leave result null, which onPostExecute
		// reports as message 7.
		try {
			androidHttpTransport.debug = true;
			androidHttpTransport.call(SOAP_ACTION, envelope);
			response = envelope.getResponse();
			result = response.toString();
			Log.i("Response ", result);
			String responseDump = androidHttpTransport.responseDump;
			Log.i("DumpResponse", responseDump);
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {

		super.onPostExecute(result);
		try {
			// A null reply and the reply 105 both give message 7. Any other reply is stored, and
			// gives 3 only if setFileDetails returns true.
			if(result == null || result.equals("105")){
				handler.obtainMessage(7).sendToTarget();
			}
			if (result != null && !result.equals("105")) {
				handler.obtainMessage(setFileDetails(result) ? 3 : 7).sendToTarget();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Expects at least five '*'-separated sections in this order: header, subject names, subject
	 * codes, slot-marks entries and set numbers, each list comma-separated. For example
	 * "H*Maths,Sci*M1,S1*q1,q2*1,2" stores Maths/M1/q1/1 and Sci/S1/q2/2. Returns false if
	 * anything throws, such as too few sections or fewer marks or set entries than subjects.
	 */
	private boolean setFileDetails(String result1) throws Exception {
		boolean IsZipFile = true;
		DBAdapter adapter = new DBAdapter(mContext);
		try {
			adapter.open();
			// Classes 11, 188 and 189 were requested as exam 96 but are stored as 960, 961 and
			// 962.
			if(classId.equals("11"))
			{
				examId = "960";
			}
			else if(classId.equals("188"))
			{
				examId = "961";
			}
			else if(classId.equals("189"))
			{
				examId = "962";
			}
			
			String result = result1;
			
			String RESULTHEADERSPLIT = Pattern.quote("*");
			String SUBJECTSPLIT = Pattern.quote(",");

			String finalResult[] = result.split(RESULTHEADERSPLIT);
			final String headerData = finalResult[0];
			final String subjectCodeData = finalResult[2];
			final String subjectNameData = finalResult[1];	//subjectName1,subjectName2
			final String qidSlotMarksData = finalResult[3];
			final String setNumberData = finalResult[4];

			final String subjectCode[] = subjectCodeData.split(SUBJECTSPLIT);
			final String subjectName[] = subjectNameData.split(SUBJECTSPLIT);
			final String qidslotmarks[] = qidSlotMarksData.split(SUBJECTSPLIT);
			final String setNumberFinal[] = setNumberData.split(SUBJECTSPLIT);

			String rollNumber = loginNumber;

			// A mismatch between the code count and the name count stores nothing, yet still
			// returns true. split drops trailing empty entries, so "A,B," counts as two.
			if ((subjectCode.length == subjectName.length)) {

				for (int i = 0; i < subjectCode.length; i++) {
					// A subject with an empty name gets no row.
					if (!subjectName[i].equals("")) {
					
						// examId is a field, so the value chosen here carries over to the next
						// subject. A code containing "ccc" sets 110, one containing "mscit" sets
						// 1100, and a code with neither keeps the previous choice.
						if ((examId.equals("110") || examId.equals("1100"))) {
							if (subjectCode[i].toLowerCase().contains("ccc")) {
								examId="110";
							} else if (subjectCode[i].toLowerCase()
									.contains("mscit")) {
								examId="1100";
							}
						}

						
						// Exams 89 and 494 store kind "2" with the login number as the roll
						// number; all other exams store DAILY_QUESTION with a fixed roll-number
						// literal.
						if (examId.equals("89")) {
							adapter.insertCustomListDetails(headerData, examId,
									classId, subjectCode[i], subjectName[i], 0,
									userType, qidslotmarks[i], setNumberFinal[i],
									"2", rollNumber, getSysDate(), null, null,
									null, null, null, null,"0",medium);

						} else if (examId.equals("494")) {

							adapter.insertCustomListDetails(headerData, examId,
									classId, subjectCode[i], subjectName[i], 0,
									userType, qidslotmarks[i], setNumberFinal[i],
									"2", rollNumber, getSysDate(), null, null,
									null, null, null, null,"0",medium);

						}

						else {

							adapter.insertCustomListDetails(
									headerData,
									examId,
									classId,
									subjectCode[i],
									subjectName[i],
									0,
									userType,
									qidslotmarks[i],
									setNumberFinal[i],
									DAILY_QUESTION,
									"2020202020",
									getSysDate(), 
									null, null, null, null, null,null,"0",medium);
						}

					}
				}
			}
			adapter.close();

		} catch (Exception e) {
			e.printStackTrace();
			adapter.close();
			IsZipFile = false;
		}
		return IsZipFile;

	}

	/**
	 * Formats the current device date as four-digit year, then month and day, joined by hyphens.
	 */
	private String getSysDate() {
		Date date = new Date();
		DateFormat myDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return myDateFormat.format(date);
	}

}
