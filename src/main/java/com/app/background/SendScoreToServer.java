/*
 * Uploads locally stored test scores to a server. sendToServer reads every unsent score row, then
 * calls sendDatatoServer, which queries the same rows again, turns each row into a JSON object
 * and, if a network is connected, passes the whole array to sendResultToserver in one batch. Both
 * methods write each row into the same instance fields, so after either one returns the fields
 * hold the last row's values. sendToServer then uses the last user_no to read detail rows, chosen
 * by the active test id. Each method opens and closes its own DBAdapter.
 */
package com.app.background;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Webservices.sendResultToserver;

import org.json.JSONArray;
import org.json.JSONObject;

public class SendScoreToServer {


	/**
	 * Used for the database, the device id and the connectivity service, so it must stay valid for
	 * as long as any method runs.
	 */
	private Context mContext;
	String date;
	int testId = 0;
	String exam_id, exam_group, paper_id, imei, strt_time, end_time;


	private String division,v_id ;

	public SendScoreToServer(Context context) {
		this.mContext = context;
	}

	/**
	 * Scratch values copied from the score cursor: each row overwrites them, so they describe one
	 * row at a time and are shared by both send methods.
	 */
	String scoreId;
	String correctAnswer, correctAnswer_Count;
	String incorrectAnswer, incorrectAnswer_Count;
	String notAnsweredQuestion, notAnsweredQuestion_Count;
	String timeString;
	String teacherMobileNo;
	String firstName, lastName;
	String userMobileNo, center_id;
	String USER_NO;
	String studentserverid;
	String class_id, timevalue;
	String schoolCode;
	String USER_NO_TOSendData;
	String usermobile;
	String examResult;
	/**
	 * Does nothing when no unsent row exists; any exception is printed and the adapter is closed,
	 * so the caller never sees a failure.
	 */
	public void sendToServer() {

		DBAdapter ad = new DBAdapter(mContext);
		ad.open();
		try {

			ad.getRegistredClass();

			
			///GET TEST ID///
			long long_val = ad.getActiveTestId();

			// get score detail from table for send score to server//////
			Cursor cur = ad.getScoreForSendToserver("0");

				///CHECK SCORE DETAIL EXIST OR NOT ///
			if (cur.getCount() > 0) {

				if (cur.moveToFirst()) {
					// The loop only overwrites fields and builds nothing, so after it ends only
					// the last row's values remain.
					do {

						scoreId = cur.getString(cur.getColumnIndex("score_id"));
						correctAnswer = cur.getString(cur
								.getColumnIndex("correct_answer_details"));
						incorrectAnswer = cur.getString(cur
								.getColumnIndex("incorrect_answers_details"));
						notAnsweredQuestion = cur
								.getString(cur
										.getColumnIndex("not_answered_questions_details"));
						date = cur
								.getString(cur.getColumnIndex("test_date"));

						correctAnswer_Count = cur.getString(cur
								.getColumnIndex("correct_answers"));
						incorrectAnswer_Count = cur.getString(cur
								.getColumnIndex("incorrect_answers"));
						notAnsweredQuestion_Count = cur.getString(cur
								.getColumnIndex("not_answered_questions"));
						examResult = cur.getString(cur
								.getColumnIndex("result"));
						USER_NO_TOSendData = cur.getString(cur
								.getColumnIndex("user_no"));
						timeString = cur
								.getString(cur.getColumnIndex("time"));
						firstName = cur.getString(cur
								.getColumnIndex("firstname"));
						lastName = cur.getString(cur
								.getColumnIndex("lastname"));
						exam_id = cur.getString(cur.getColumnIndex("examid"));
						exam_group = cur.getString(cur
								.getColumnIndex("examgroup"));
						paper_id = cur.getString(cur
								.getColumnIndex("paperid"));
						imei = cur.getString(cur.getColumnIndex("imei"));
						strt_time = cur.getString(cur
								.getColumnIndex("starttime"));
						end_time = cur.getString(cur.getColumnIndex("endtime"));
						studentserverid = cur.getString(cur
								.getColumnIndex("studentserverid"));
						class_id = cur
								.getString(cur.getColumnIndex("classid"));
						schoolCode = cur.getString(cur
								.getColumnIndex("scoolcode"));
						usermobile = cur.getString(cur
								.getColumnIndex("usermobile"));
						timevalue = cur
								.getString(cur.getColumnIndex("time"));
					} while (cur.moveToNext());
					// Called once after the loop rather than once per row, because it reads and
					// uploads every row itself.
					sendDatatoServer();
				}


				// By this point sendDatatoServer has overwritten the fields, so USER_NO_TOSendData
				// is the last row of its own query.
				if (long_val == 10) {

					// Only the first detail row is read, and it replaces the exam, paper, device
					// and time fields taken from the score row.
					Cursor cur_details = ad.getSocialDetails(USER_NO_TOSendData);///fetch details from social table 
					if (cur_details.getCount() > 0) {
						if (cur_details.moveToFirst()) {

							center_id = cur_details
									.getString(cur_details
											.getColumnIndex("class_teacher_no"));///teacher default number 
							exam_group = cur_details
									.getString(cur_details
											.getColumnIndex("exam_group"));
							exam_id =cur_details
									.getString(cur_details.getColumnIndex("examId"));
							paper_id =cur_details
									.getString(cur_details.getColumnIndex("paperId"));
							imei =cur_details
									.getString(cur_details.getColumnIndex("imei"));
							strt_time = cur_details
									.getString(cur_details
											.getColumnIndex("start_time"));
							end_time = cur_details
									.getString(cur_details
											.getColumnIndex("end_time"));
						}
					}
					cur_details.close();
				} else if ((long_val == 4) || (long_val == 5) || (long_val == 6)
						|| (long_val == 7)) {

					// The cursor is moved to its first row and closed without any column being
					// read, so this branch changes no field.
					Cursor cur_exam_detail = ad
							.getAllExamUserDetailsForSendDataToServer(USER_NO_TOSendData);
					if (cur_exam_detail.getCount() > 0) {
						cur_exam_detail.moveToFirst();
					}
					cur_exam_detail.close();
				}

				// This close happens only inside the non-empty branch; the close after the cursor
				// closes the adapter on every path.
				if (cur.getCount() > 0) {
					ad.close();
				}
			}
			cur.close();

		
			ad.close();
			
		} catch (Exception e) {
			e.printStackTrace();
			ad.close();
		}
	}

	/**
	 * The upload is skipped when there is no connection or no row, and nothing here records that
	 * the rows were sent.
	 */
	public void sendDatatoServer() {

		DBAdapter ad = new DBAdapter(mContext);
		try {

			ad.open();
			// get score detail from table for send score to server//////
			Cursor cur = ad.getScoreForSendToserver("0");
			JSONArray send = new JSONArray();

			// All 26 slots are assigned again on every row before they are read, so no value from
			// an earlier row reaches the JSON.
			String[] arr = new String[26];
			///CHECK THE  SCORE DETAIL IS EXIST OR NOT
			if (cur.getCount() > 0) {

				if (cur.moveToFirst()) {
					do {

						scoreId = cur.getString(cur.getColumnIndex("score_id"));
						correctAnswer = cur.getString(cur
								.getColumnIndex("correct_answer_details"));
						incorrectAnswer = cur.getString(cur
								.getColumnIndex("incorrect_answers_details"));
						notAnsweredQuestion = cur
								.getString(cur
										.getColumnIndex("not_answered_questions_details"));
						date = cur
								.getString(cur.getColumnIndex("test_date"));

						correctAnswer_Count = cur.getString(cur
								.getColumnIndex("correct_answers"));
						incorrectAnswer_Count = cur.getString(cur
								.getColumnIndex("incorrect_answers"));
						notAnsweredQuestion_Count = cur.getString(cur
								.getColumnIndex("not_answered_questions"));
						examResult = cur.getString(cur
								.getColumnIndex("result"));
						USER_NO_TOSendData = cur.getString(cur
								.getColumnIndex("user_no"));
						timeString = cur
								.getString(cur.getColumnIndex("time"));
						firstName = cur.getString(cur
								.getColumnIndex("firstname"));
						lastName = cur.getString(cur
								.getColumnIndex("lastname"));
						exam_id = cur.getString(cur.getColumnIndex("examid"));
						exam_group = cur.getString(cur
								.getColumnIndex("examgroup"));
						paper_id = cur.getString(cur
								.getColumnIndex("paperid"));
						imei = cur.getString(cur.getColumnIndex("imei"));
						strt_time = cur.getString(cur
								.getColumnIndex("starttime"));
						end_time = cur.getString(cur.getColumnIndex("endtime"));
						studentserverid = cur.getString(cur
								.getColumnIndex("studentserverid"));
						class_id = cur
								.getString(cur.getColumnIndex("classid"));
						schoolCode = cur.getString(cur
								.getColumnIndex("scoolcode"));
						usermobile = cur.getString(cur
								.getColumnIndex("usermobile"));
						timevalue = cur
								.getString(cur.getColumnIndex("time"));
						division = cur
								.getString(cur.getColumnIndex("division"));


						v_id = cur
								.getString(cur.getColumnIndex("VIDEO_ID"));


						arr[0] = USER_NO_TOSendData;
						arr[1] = schoolCode;
						arr[2] = exam_group;
						arr[3] = exam_id;
						arr[4] = paper_id;
						// The device id comes from weltaVioMethod on every row, not from the row's
						// own imei column.
						arr[5] = weltaVioMethod.getDeviceUniqueId(mContext);
						arr[6] = date+"";
						arr[7] = strt_time;
						arr[8] = end_time;
						arr[9] = correctAnswer_Count;
						arr[10] = incorrectAnswer_Count;
						arr[11] = notAnsweredQuestion_Count;
						arr[12] = correctAnswer;
						arr[13] = incorrectAnswer;
						arr[14] = notAnsweredQuestion;
						arr[15] = examResult;
						arr[16] = scoreId;
						arr[17] = firstName;
						arr[18] = lastName;
						// schoolCode fills both slot 1 and slot 19, so the same value is sent as
						// TeacherORDefaultMobNo and as UDISE_Code.
						arr[19] = schoolCode;
						arr[20] = timevalue;
						arr[21] = usermobile;
						arr[22] = studentserverid;
						arr[23] = class_id;
						arr[24] = division;


						// A null video id is sent as an empty string, so the v_id key is always
						// present.
						if (v_id==null)
						{
							arr[25] = "";
						}
						else {
							arr[25]=v_id;
						}


						// The score_id is sent as "Id" so that each uploaded object can be matched
						// to its local row.
						String Id = arr[16];
						JSONObject sd = new JSONObject();
						sd.put("UserMobileNo", arr[0]);
						sd.put("TeacherORDefaultMobNo", arr[1]);
						sd.put("examGroupId", arr[2]);
						sd.put("examId", arr[3]);
						sd.put("TestId", arr[4]);
						sd.put("IMEI", arr[5]);
						sd.put("TestDate", arr[6]);
						// A null start time falls back to the end time: with starttime null and
						// endtime "10:30", both startTime and endTime are "10:30".
						if (arr[7] == null) {
							sd.put("startTime", arr[8]);
						} else {
							sd.put("startTime", arr[7]);
						}
						sd.put("endTime", arr[8]);

						sd.put("correctAnswered_count", arr[9]);
						sd.put("inCorrectAnswered_count", arr[10]);
						sd.put("notAnsweredQuestions_count", arr[11]);

						sd.put("CorrectAnswer_InDetail", arr[12]);
						sd.put("InCorrectAnswer_InDetail", arr[13]);
						sd.put("NotAnsweredQuestions_InDetail", arr[14]);

						// A null result is sent as "Fail".
						if (arr[15] == null) {
							arr[15] = "Fail";
						}
						sd.put("Status", arr[15]);
						sd.put("firstName", arr[17]);
						sd.put("lastName", arr[18]);
						sd.put("UDISE_Code", arr[19]);
						sd.put("elapsedTime", arr[20]);
						// Without a usermobile value, the user_no is sent as the mobile number.
						if (arr[21] == null) {
							sd.put("txtMobileNumber", arr[0]);
						} else {
							sd.put("txtMobileNumber", arr[21]);
						}
						sd.put("QPExaminee_Id", arr[22]);
						sd.put("ClassId", arr[23]);
						sd.put("Id", Id);
						sd.put("CourseId", "");
						// A null division is sent as an empty Batch.
						if (arr[24] == null) {
							sd.put("Batch", "");
						} else {
							sd.put("Batch", arr[24]);
						}

						sd.put("v_id", arr[25]);
						send.put(sd);
					} while (cur.moveToNext());
				}

				// All rows go out in one request; JSONArray.length() is 0 only when no row was
				// read.
				if (checkConnectivity() == true && send.length() > 0) {////check test score send to server or not
					new sendResultToserver(mContext, send).execute();////Send Test Score to server
				}
				// End Send Data To Server

			}
			cur.close();
			ad.close();
		} catch (Exception e) {
			// Any failure, such as a JSON or cursor error, drops the whole batch rather than the
			// one bad row.
			e.printStackTrace();
			ad.close();
		}

	}
//////Check the Internet Connectivity
	public boolean checkConnectivity() {
		// Returns true when either the mobile or the Wi-Fi network reports itself connected.
		ConnectivityManager cm = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean connected = false;
		// devices without a mobile or wifi radio return null for that network type
		NetworkInfo mobileInfo = cm.getNetworkInfo(0);
		NetworkInfo wifiInfo = cm.getNetworkInfo(1);
		if ((mobileInfo != null && mobileInfo.isConnected()) || (wifiInfo != null && wifiInfo.isConnected())) {
			connected = true;
		} else {
			connected = false;
		}
		return connected;
	}

}
