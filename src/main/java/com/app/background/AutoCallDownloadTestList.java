package com.app.background;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;
import ezee.abhinav.weltavio.HomeActivity;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AutoCallDownloadTestList extends AsyncTask<String, Void, String> {
    private Context mContext;

    public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public static final String SOAP_ACTION = "http://tempuri.org/getExamNamefromTestDefine";
    public static final String OPERATION_NAME = "getExamNamefromTestDefine";
    // Webservice-Url
    public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;

    private String examId = "", classId = "", userType = "";
    String loginNumber;

    public AutoCallDownloadTestList(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... Code) {
        // Create SoapObject with the namespace and methodname.
        SoapObject soapReq = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        PropertyInfo mobileNum = new PropertyInfo();
        mobileNum.setName("UserMobileNo");
        mobileNum.setValue(Code[0]);
        mobileNum.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(mobileNum);
        Log.i("UserMobileNo", mobileNum.getValue().toString());

        PropertyInfo userMobileNO = new PropertyInfo();
        userMobileNO.setName("TeacherMobileNo");
        userMobileNO.setValue(Code[1]);
        loginNumber = Code[1];
        userMobileNO.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(userMobileNO);
        Log.i("TeacherMobileNo", userMobileNO.getValue().toString());

        PropertyInfo classID = new PropertyInfo();
        classID.setName("classId");
        classID.setValue(Code[2]);
        classId = Code[2];
        classID.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(classID);
        Log.i("classId", classID.getValue().toString());

        PropertyInfo examID = new PropertyInfo();
        examID.setName("examid");
        examID.setValue(Code[3]);
        examId = Code[3];
        examID.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(examID);
        Log.i("examid", examID.getValue().toString());

        PropertyInfo usertype = new PropertyInfo();
        usertype.setName("Usertype");
        usertype.setValue(Code[4]);
        userType = Code[4];
        usertype.setType(String.class);
        // Add the property to request object
        soapReq.addProperty(usertype);
        Log.i("Usertype", usertype.getValue().toString());


        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(soapReq);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
        String response = null;
        try {
            androidHttpTransport.debug = true;
            // call and Parse Result.
            String response1 = null;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            response = envelope.getResponse().toString();
            Log.i("Response ", response);
            response1 = androidHttpTransport.responseDump;
            Log.i("DumpResponse", response1);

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
                setFileDetails(result);
            } else {
                Log.i("NO DATA", "FROM SERVER");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean setFileDetails(String strResult) throws Exception {
        String testCount = "0";
        int matched = 0;
        DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        try {
        String[] token = strResult.split(Pattern.quote("*"));

        testCount = token[0];
        String[] tmpExamId = token[1].split(Pattern.quote(","));
        String[] tmpExamName = token[2].split(Pattern.quote(","));
        String[] tmpClassId = token[4].split(Pattern.quote(","));

        // compare with stored testset
        ArrayList<String> fileCodeList = dbAdapter.getFileCodeList(testCount);
        if (fileCodeList.size() > 0) {
            for (int i = 0; i < fileCodeList.size(); i++) {
                for (int j = 0; j < tmpExamId.length; j++) {
                    if (fileCodeList.get(i).equals(tmpExamId[j])) {
                        matched++;
                    }
                }
            }
        }
        if (matched > 0) {
            // set notification
            notificationCompat("New test received" );


        }

        } finally {
            dbAdapter.close();
        }


        return true;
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
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setContentTitle("TestApp")
                    .setContentText("Message : " + message)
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


}
