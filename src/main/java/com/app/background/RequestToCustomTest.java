/*
 * Saves a custom test setting (test, class, batch, students and two mobile numbers) through the
 * InsertCustomTestSetting SOAP call, with a blocking progress dialog while the call runs.
 * onPreExecute shows the dialog, doInBackground sends the six constructor values and returns the
 * reply text, and onPostExecute maps that text to a message on the caller's Handler. The dialog
 * field is created in onPreExecute and used by both later steps, so the task must be started with
 * execute() and not by calling doInBackground directly.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import ezee.abhinav.Webservices.CentralUrl;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * A single AsyncTask instance can be executed only once, so create a new one for each request.
 */
public class RequestToCustomTest extends AsyncTask<String,Void,String>{

    public static final String SOAP_ACTION="http://tempuri.org/InsertCustomTestSetting";
    public static final String OPERATION_NAME="InsertCustomTestSetting";
    public static final String WSDL_TARGET_NAMESPACE="http://tempuri.org/";

    /**
     * The endpoint comes from CentralUrl, so every task using that constant calls the same server.
     */
    public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;

    Activity activity;
    String testid;
    String classId;
    String batch;
    String students;
    String refMobileNo;
    String ownNumber;
    ProgressDialog progressDialog;
    Handler handler;
    /**
     * The Handler must be tied to a thread with a Looper, because onPostExecute sends its outcome
     * there.
     */
    public RequestToCustomTest(Activity activity,String testid,String classId,String batch,String students,String refMobileNo,String ownNumber,Handler handler){
        this.activity = activity;
        this.testid = testid;
        this.classId = classId;
        this.batch = batch;
        this.students = students;
        this.handler = handler;
        this.refMobileNo = refMobileNo;
        this.ownNumber = ownNumber;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        // Not cancelable, so the user cannot dismiss it while the request is running.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait..");
        progressDialog.show();
    }
    @Override
    protected String doInBackground(String... params) {
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        PropertyInfo testId = new PropertyInfo();
        testId.setName("testId");
        testId.setValue(this.testid);
        testId.setType(String.class);
        request.addProperty(testId);

        PropertyInfo cls = new PropertyInfo();
        cls.setName("classId");
        cls.setValue(this.classId);
        cls.setType(String.class);
        request.addProperty(cls);

        PropertyInfo bt = new PropertyInfo();
        bt.setName("batch");
        bt.setValue(this.batch);
        bt.setType(String.class);
        request.addProperty(bt);

        PropertyInfo std = new PropertyInfo();
        std.setName("students");
        std.setValue(this.students);
        std.setType(String.class);
        request.addProperty(std);

        PropertyInfo classAdmin = new PropertyInfo();
        classAdmin.setName("classAdmin");
        // The classAdmin parameter carries the refMobileNo value given to the constructor.
        classAdmin.setValue(this.refMobileNo);
        classAdmin.setType(String.class);
        request.addProperty(classAdmin);

        PropertyInfo ownNumber = new PropertyInfo();
        ownNumber.setName("ownNumber");
        ownNumber.setValue(this.ownNumber);
        ownNumber.setType(String.class);
        request.addProperty(ownNumber);



        // A SOAP 1.1 envelope with dotNet set, as ksoap2 needs for an ASMX endpoint.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(request);
        envelope.dotNet = true;
        HttpTransportSE transportSE = new HttpTransportSE(SOAP_ADDRESS);
        // This value is returned unchanged when the call or reading the reply fails; the handler
        // then gets message 1, as for "105".
        String response = "error";
        try{

            transportSE.debug = true;
            transportSE.call(SOAP_ACTION, envelope);
            Object ress = envelope.getResponse();
            response = ress.toString();
            Log.i("Xml Response "," "+transportSE.responseDump);

            Log.i("Response "," "+response);


        }catch (Exception e){
            Log.e("RequestToCustomTest", "InsertCustomTestSetting request failed", e);
        }

        progressDialog.dismiss();
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try{
            super.onPostExecute(response);
            // The dialog is dismissed again here; the reply is checked after this line.
            progressDialog.dismiss();
            System.out.println("REsponse in postExecute "+response);
            // A reply of "105" or a failed call sends message 1 and "106" sends message 0. Any other
            // reply sends nothing.
            if(response.equals("105") || response.equals("error"))
            {
                handler.obtainMessage(1).sendToTarget();
            }
            if(response.equals("106"))
            {
                handler.obtainMessage(0).sendToTarget();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
