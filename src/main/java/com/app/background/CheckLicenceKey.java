package com.app.background;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.shared.SharedValues;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;
import ezee.abhinav.weltavio.HomeActivity;
import ezee.abhinav.weltavio.R;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class CheckLicenceKey extends AsyncTask<String, Void, String> {
    private Context mContext;
    private String fileCode,fileName=null;
    private ProgressDialog pDialog;
    private Activity mActivity;
    Handler handler;
    public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public static final String SOAP_ACTION = "http://tempuri.org/validateScratchCode";
    public static final String OPERATION_NAME = "validateScratchCode";
    // Webservice-Url
    public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
    DBAdapter adapter;
    String strDevId, coupancode, scratchCode = "0", coupanCode = "0", valid = "1",
            examGroupid, examId, examGroup, defaultGroup, userType, classValue;

    public CheckLicenceKey(Context context, Activity activity, String filename, Handler handler) {
        super();
        this.mContext = context;
        this.mActivity=activity;
        this.fileName=filename;
        this.handler = handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }


    @Override
    protected String doInBackground(String... Code) {
        // Create SoapObject with the namespace and methodname.
        SoapObject soapReq = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        if (Code[2].length() == 3) {
            Code[2] = "0" + Code[2];
        } else if (Code[2].length() == 2) {
            Code[2] = "00" + Code[2];

        } else if (Code[2].length() == 1) {
            Code[2] = "000" + Code[2];
        }


        Code[3] = getExamId(Code[3], classValue);
        strDevId = Code[0];
        coupancode = Code[1];
        scratchCode = Code[2];
        examGroupid = Code[3];
        examId = Code[4];
        examGroup = Code[5];
        defaultGroup = Code[6];
        userType = Code[7];
        classValue = Code[8];

        PropertyInfo loginID = new PropertyInfo();
        loginID.setName("strDevId");
        loginID.setValue(Code[0]);
        loginID.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(loginID);
        Log.i("Licence Key strDevId", loginID.getValue().toString());

        PropertyInfo passCode = new PropertyInfo();
        passCode.setName("passcode");
        passCode.setValue(Code[2]);
        passCode.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(passCode);

        PropertyInfo groupExamId = new PropertyInfo();
        groupExamId.setName("groupofExam");
        groupExamId.setValue(Code[3]);
        fileCode = Code[3];
        groupExamId.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(groupExamId);
        Log.i("Licence Key groupofExam", groupExamId.getValue().toString());

        PropertyInfo coupanCode = new PropertyInfo();
        coupanCode.setName("examNameID");
        coupanCode.setValue(Code[4]);
        coupanCode.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(coupanCode);
        Log.i("Licence Key examNameID", coupanCode.getValue().toString());


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE state1 = new HttpTransportSE(SOAP_ADDRESS, 30000);
        String response = null;
        try {
            state1.debug = true;
            // call and Parse Result.
            state1.call(SOAP_ACTION, envelope);
            Object result = envelope.getResponse();
            response = state1.responseDump;
            Log.i("DumpResponse", response);
            response = result.toString();
            Log.i("OBJECT RESPONSE", response);

        } catch (Exception e) {
            e.printStackTrace();

        }
        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        try {
            if (result != null) {
                if (result.equals("1")) {
                    onCheckLicenceKey(valid, coupanCode, scratchCode, examId, examGroupid, examGroup, defaultGroup, userType, classValue);
                    updateSharedPreference();
                    handler.obtainMessage(1).sendToTarget();
                } else if (result.equals("2")) {
                    handler.obtainMessage(2).sendToTarget();
                } else if (result.equals("3")) {
                    handler.obtainMessage(3).sendToTarget();
                }

            } else {
                handler.obtainMessage(4).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCheckLicenceKey(String strValid, String coupanCode, String scratchCode, String examId, String examIdgrp, String examgrp, String defaultgrp, String userType, String classId) {
        DBAdapter adapter = new DBAdapter(mContext);
        adapter.open();
        adapter.updateCoupanCodeStatus(strValid, examIdgrp, examId, coupanCode, scratchCode, userType, strDevId, classId, "");
        adapter.close();

    }

    public void updateSharedPreference() {
        SharedValues values = null;
        String strKeyCount;
        try {
            values = new SharedValues(mContext);
            strKeyCount = values.getSharedPreferenceKeyCount(examId);

            values.saveSharedPreference(examId, "10");
        } catch (Exception ex) {

        }
    }


    @SuppressLint("NewApi")
    private void notificationCompat(String message) {
        try {
            Intent notificationIntent = new Intent(mContext,
                    HomeActivity.class);
            PendingIntent intent = PendingIntent.getActivity(mContext, 0,
                    notificationIntent, 0);
            Uri soundUri = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(
                    mContext)
                    .setSmallIcon(R.drawable.weltavio)
                    .setContentTitle("weltaVio")
                    .setContentText(
                            message)
                    .setContentIntent(intent);
            builder.setSound(RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            NotificationManager notificationManager = (NotificationManager) mContext
                    .getSystemService(mContext.NOTIFICATION_SERVICE);
            notificationManager.notify(1, builder.build());
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    // Left-pads the code (or the class id for code "96") with zeros to five digits
    private String getExamId(String pcode, String classId) {
        String examId;

        if (pcode == "96")
        {
            if (classId.length() == 4) {
                examId = "0" + classId;
            } else if (classId.length() == 3) {
                examId = "00" + classId;
            } else if (classId.length() == 2) {
                examId = "000" + classId;
            } else if (classId.length() == 1) {
                examId = "0000" + classId;
            } else {
                examId = classId;
            }
        } else {
            if (pcode.length() == 4) {
                examId = "0" + pcode;
            } else if (pcode.length() == 3) {
                examId = "00" + pcode;
            } else if (pcode.length() == 2) {
                examId = "000" + pcode;
            } else if (pcode.length() == 1) {
                examId = "0000" + pcode;
            } else {
                examId = pcode;
            }
        }
        return examId;
    }
}
