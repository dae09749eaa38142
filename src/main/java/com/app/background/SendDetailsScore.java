/*
 * Uploads one finished test's score report to the TestAppUserScoreReport SOAP service. On a reply
 * of "1" it logs an analytics event and updates the local score record through DBAdapter. The
 * caller passes the report as a positional String array to execute(). doInBackground maps those
 * indexes to named parameters, and it keeps the local score id from index 16 in a field that
 * onPostExecute later reads for the database update. The reply text, or null when the call fails,
 * is the only other thing passed from the background step to the UI step.
 */
package com.app.background;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * A single AsyncTask instance can be executed only once; use a new instance for each score upload.
 */
public class SendDetailsScore extends AsyncTask<String, Void, String> {

    public static final String SOAP_ACTION = "http://tempuri.org/TestAppUserScoreReport";
    public static final String OPERATION_NAME = "TestAppUserScoreReport";
    public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";

    public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
    /**
     * ScoreID is written in doInBackground and read in onPostExecute, which the AsyncTask
     * framework runs after doInBackground.
     */
    private String ScoreID, testId;
    private Context mContext;
    private Activity mActivity;

    /**
     * The context is used for the database and for analytics, so it must still be valid when the
     * reply arrives.
     */
    public SendDetailsScore(Context mContext, Activity m) {
        this.mContext = mContext;
        this.mActivity = m;
    }

    @Override
    protected String doInBackground(String... params) {

        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        // Index 16 is not sent to the service; it names the local row to update after success. The
        // caller must supply at least 22 values (indexes 0 to 21), because index 21 is always
        // read.
        ScoreID = params[16];
        PropertyInfo UserMobileNo = new PropertyInfo();
        UserMobileNo.setName("UserMobileNo");
        UserMobileNo.setValue(params[0]);
        UserMobileNo.setType(String.class);
        request.addProperty(UserMobileNo);

        PropertyInfo TeacherORDefaultMobNo = new PropertyInfo();
        TeacherORDefaultMobNo.setName("TeacherORDefaultMobNo");
        TeacherORDefaultMobNo.setValue(params[1]);
        TeacherORDefaultMobNo.setType(String.class);
        request.addProperty(TeacherORDefaultMobNo);

        PropertyInfo examGroupId = new PropertyInfo();
        examGroupId.setName("examGroupId");
        examGroupId.setValue(params[2]);
        examGroupId.setType(String.class);
        request.addProperty(examGroupId);

        PropertyInfo examId = new PropertyInfo();
        examId.setName("examId");
        examId.setValue(params[3]);
        examId.setType(String.class);
        request.addProperty(examId);

        PropertyInfo TestId = new PropertyInfo();
        TestId.setName("TestId");
        TestId.setValue(params[4]);
        testId = params[2];
        TestId.setType(String.class);
        request.addProperty(TestId);

        PropertyInfo IMEI = new PropertyInfo();
        IMEI.setName("IMEI");
        IMEI.setValue(params[5]);
        IMEI.setType(String.class);
        request.addProperty(IMEI);

        PropertyInfo TestDate = new PropertyInfo();
        TestDate.setName("TestDate");
        TestDate.setValue(params[6]);
        TestDate.setType(String.class);
        request.addProperty(TestDate);

        PropertyInfo startTime = new PropertyInfo();
        startTime.setName("startTime");
        startTime.setValue(params[7]);
        startTime.setType(String.class);
        request.addProperty(startTime);

        PropertyInfo endTime = new PropertyInfo();
        endTime.setName("endTime");
        endTime.setValue(params[8]);
        endTime.setType(String.class);
        request.addProperty(endTime);

        PropertyInfo CorrectAnswered_count = new PropertyInfo();
        CorrectAnswered_count.setName("correctAnswered_count");
        CorrectAnswered_count.setValue(params[9]);
        CorrectAnswered_count.setType(String.class);
        request.addProperty(CorrectAnswered_count);

        PropertyInfo InCorrectAnswered_count = new PropertyInfo();
        InCorrectAnswered_count.setName("inCorrectAnswered_count");
        InCorrectAnswered_count.setValue(params[10]);
        InCorrectAnswered_count.setType(String.class);
        request.addProperty(InCorrectAnswered_count);

        PropertyInfo NotAnsweredQuestions_count = new PropertyInfo();
        NotAnsweredQuestions_count.setName("notAnsweredQuestions_count");
        NotAnsweredQuestions_count.setValue(params[11]);
        NotAnsweredQuestions_count.setType(String.class);
        request.addProperty(NotAnsweredQuestions_count);

        PropertyInfo CorrectAnswer_InDetail = new PropertyInfo();
        CorrectAnswer_InDetail.setName("CorrectAnswer_InDetail");
        CorrectAnswer_InDetail.setValue(params[12]);
        CorrectAnswer_InDetail.setType(String.class);
        request.addProperty(CorrectAnswer_InDetail);

        PropertyInfo InCorrectAnswer_InDetail = new PropertyInfo();
        InCorrectAnswer_InDetail.setName("InCorrectAnswer_InDetail");
        InCorrectAnswer_InDetail.setValue(params[13]);
        InCorrectAnswer_InDetail.setType(String.class);
        request.addProperty(InCorrectAnswer_InDetail);

        PropertyInfo NotAnsweredQuestions_InDetail = new PropertyInfo();
        NotAnsweredQuestions_InDetail.setName("NotAnsweredQuestions_InDetail");
        NotAnsweredQuestions_InDetail.setValue(params[14]);
        NotAnsweredQuestions_InDetail.setType(String.class);
        request.addProperty(NotAnsweredQuestions_InDetail);

        PropertyInfo Status = new PropertyInfo();
        Status.setName("Status");
        Status.setValue(params[15]);
        Status.setType(String.class);
        request.addProperty(Status);

        PropertyInfo firstName = new PropertyInfo();
        firstName.setName("firstName");
        // firstName and lastName come from indexes 17 and 18.
        firstName.setValue(params[17]);
        firstName.setType(String.class);
        request.addProperty(firstName);

        PropertyInfo lastName = new PropertyInfo();
        lastName.setName("lastName");
        lastName.setValue(params[18]);
        lastName.setType(String.class);
        request.addProperty(lastName);

        PropertyInfo UDISE_Code = new PropertyInfo();
        UDISE_Code.setName("UDISE_Code");
        // UDISE_Code is always sent empty, and index 19 of params is never read.
        UDISE_Code.setValue("");
        UDISE_Code.setType(String.class);
        request.addProperty(UDISE_Code);


        PropertyInfo elapsedTime = new PropertyInfo();
        elapsedTime.setName("elapsedTime");
        // elapsedTime comes from index 20 and txtMobileNumber from index 21.
        elapsedTime.setValue(params[20]);
        elapsedTime.setType(String.class);
        request.addProperty(elapsedTime);

        PropertyInfo txtMobileNumber = new PropertyInfo();
        txtMobileNumber.setName("txtMobileNumber");
        txtMobileNumber.setValue(params[21]);
        txtMobileNumber.setType(String.class);
        request.addProperty(txtMobileNumber);

        // The examinee id is optional and only sent when supplied
        if (params.length >= 23) {
            PropertyInfo QPExaminee_Id = new PropertyInfo();
            QPExaminee_Id.setName("QPExaminee_Id");
            QPExaminee_Id.setValue(params[22]);
            QPExaminee_Id.setType(String.class);
            request.addProperty(QPExaminee_Id);
        }

        SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        env.dotNet = true;
        env.setOutputSoapObject(request);


        // The second argument is the timeout in milliseconds, so a server that does not answer
        // within 30 seconds makes the call throw into the catch below.
        HttpTransportSE ht = new HttpTransportSE(SOAP_ADDRESS, 30000);
        String obj_response = null;
        try {

            ht.debug = true;
            ht.call(SOAP_ACTION, env);
            Object result = env.getResponse();
            // Only the reply's string form is kept, so the UI step sees plain text such as "1".
            obj_response = result.toString();

            Log.i("Response ", obj_response);
            Log.i("DumpResponse", ht.responseDump);

        } catch (Exception e) {
            Log.e("SendDetailsScore", "TestAppUserScoreReport call failed", e);
        }

        // Null when the call or reading the reply throws.
        return obj_response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            // A null result throws a NullPointerException here, and the catch below absorbs it, so
            // a failed upload leaves the local record unchanged.
            if (result.equals("1")) //success
            {
                setFireBaseAnalytics(result);

                DBAdapter db = new DBAdapter(mContext);
                db.open();
                // Passes the saved score id with an empty status; the row and column this changes
                // are decided inside DBAdapter.
                db.updateDetailsScoreStatus(ScoreID, "");
                // The adapter is opened and closed around the single update, so no connection is
                // kept after this task ends.
                db.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * In the shown code this is called only with "1", so the content type is always " Result
     * Submitted Pass".
     */
    private void setFireBaseAnalytics(String res) {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "117");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Test done ");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, " Result Submitted " + (res.equals("1") ? "Pass" : "FAIL"));

        // FIREBASE LOGGING EVENT
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }
}
