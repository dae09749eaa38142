/*
 * Downloads one test's question paper from the SOAP service, writes the raw XML reply to an
 * encrypted file on external storage, and updates the test's file status in the local database.
 * doInBackground sends four of the execute arguments and returns the envelope dump, or null on
 * failure. onPostExecute writes the file, updates the status and sends message 1. It sends 5 if
 * nothing came back or any step throws.
 */
package com.app.background;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.jaldevio.drt.EncriptionTestNew;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.CentralUrl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.security.GeneralSecurityException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadTest extends AsyncTask<String, Void, String> {

    private Context mContext;
    Handler handler;
    /**
     * Passed to updateFileStatus together with fileCode.
     */
    String QUESTION_PAPER_TYPE;

    private ProgressDialog pDialog;

    public static final String SOAP_ACTION = "http://tempuri.org/GetQuestionFromexam";
    public static final String OPERATION_NAME = "GetQuestionFromexam";
    public static final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public static final String SOAP_ADDRESS = CentralUrl.SOAPAddress;
    /**
     * Names the stored file and comes from the constructor's test id, while fileCode comes from
     * the execute arguments, so the two can differ.
     */
    private String fileName = null;
    private String fileCode;
    private Activity mActivity;

    DBAdapter adapter;

    public DownloadTest(Context context, Activity activity,
                        String testId, Handler handler, String questionPaperType) {

        mContext = context;
        mActivity = activity;
        this.fileName = testId;
        this.handler = handler;
        QUESTION_PAPER_TYPE = questionPaperType;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();

        pDialog = new ProgressDialog(mActivity);

        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        // Add Parameters

        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE,
                OPERATION_NAME);
        // Reads params[0] user mobile, [1] teacher mobile, [3] table name and [4] test id;
        // params[2] is not read.
        PropertyInfo UserMob = new PropertyInfo();
        UserMob.setName("UserMobileNo");
        UserMob.setValue(params[0]);
        UserMob.setType(String.class);
        request.addProperty(UserMob);
        Log.i("DownloadTest UserMobileNo", UserMob.getValue().toString());

        PropertyInfo TeacherMob = new PropertyInfo();
        TeacherMob.setName("TeacherMobileNo");
        TeacherMob.setValue(params[1]);
        TeacherMob.setType(String.class);
        request.addProperty(TeacherMob);
        Log.i("DownloadTest TeacherMobileNo", TeacherMob.getValue().toString());

        PropertyInfo Testid = new PropertyInfo();
        Testid.setName("Testid");
        Testid.setValue(params[4]);
        // Kept so that onPostExecute updates the status of this same test id.
        fileCode = params[4];
        Testid.setType(String.class);
        request.addProperty(Testid);
        Log.i("DownloadTest Testid", Testid.getValue().toString());

        PropertyInfo tableName = new PropertyInfo();
        tableName.setName("TblName");
        tableName.setValue(params[3]);
        tableName.setType(String.class);
        request.addProperty(tableName);
        Log.i("DownloadTest TblName", tableName.getValue().toString());

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);
        Object response = null;
        String DumpResponse = null;
        String result = null;
        try {
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            response = envelope.getResponse();
            String responseDump = androidHttpTransport.responseDump;
            DumpResponse = responseDump;
            Log.i("DumpResponse", DumpResponse);
            // The whole envelope dump is returned, so the file holds the full SOAP XML.
            result = DumpResponse;
        } catch (Exception e) {
            Log.e("DownloadTest", "GetQuestionFromexam call failed", e);
        }
        return result;
    }

    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);
        try {
            // Dismissed first so the dialog closes even if a later step throws.
            pDialog.dismiss();
            adapter = new DBAdapter(mContext);
            if (result != "" && result != null) {
                // The file is written before the status update, so if writing throws, the status
                // stays unchanged and message 5 is sent.
                createEncFile(result);
                adapter.open();
                int updateFileStatus = adapter.updateFileStatus(fileCode,
                        QUESTION_PAPER_TYPE);
                Log.i("FILE STATUS", String.valueOf(updateFileStatus));
                adapter.close();
                handler.obtainMessage(1).sendToTarget();
            } else {
                handler.obtainMessage(5).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(5).sendToTarget();
        }

    }

    /**
     * Writes plain text to eZeeData/eZeeExam/<fileName>.xml under external storage. createNewFile
     * throws if that folder does not exist.
     */
    private void createFile(String result) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory()
                + "/eZeeData" + "/" + "eZeeExam");
        File file = new File(folder, fileName + ".xml");
        file.createNewFile();

        BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(file));
        bufferedWriter.write(result);
        bufferedWriter.close();

    }

    private void createEncFile(String result) throws GeneralSecurityException, IOException {

        // The test id T1, for example, gives eZeeData/eZeeExam/T1.xml.enc under external storage.
        String encFilePath = Environment.getExternalStorageDirectory() + "/eZeeData" + "/" + "eZeeExam/" + fileName + ".xml" + ".enc";

        Log.i("PATH", encFilePath);

        // Each "@011" in the reply becomes a single quote before encryption.
        result = result.replace("@011", "\'");

        String dataString = result;

        // Encrypts the string and writes it to encFilePath; its declared exceptions reach
        // onPostExecute's catch.
        EncriptionTestNew.encryptDownloadedFileFromString("", dataString, encFilePath);

    }
}
