/*
 * Sends a user's school entries to a remote SOAP service and then marks matching local school rows
 * as updated. The constructor saves the payload string, mobile number and handler, and opens the
 * database adapter. doInBackground posts an UpdateData request with the EDUCATION keyword off the
 * main thread and returns the raw response text, or null if the call throws early. onPostExecute
 * splits that text on asterisks and pairs the pieces with the adapter's school rows by position.
 * It flags each paired row and then notifies the handler.
 */
package com.weltavio.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.SchoolDetailsTable;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UpdateSchoolDetails extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;
    public final String SOAP_ACTION = "http://tempuri.org/UpdateData";
    public final String OPERATION_NAME = "UpdateData";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.jobservice.example/JobProfile.asmx";
    Handler handler;
    /**
     * Message code the handler receives after a non-null response; its receiver must check for
     * this value.
     */
    int Success = 115;
    String data;
    SoapObject soapObject;
    String mobile;
    NewsDBAdapter newsDBAdapter;
    Context context;
    ArrayList<SchoolDetailsTable> schoolList;
    Activity activity;

    public UpdateSchoolDetails(Activity activity, Context context, String data, String mobile, Handler handler) {
        this.activity = activity;
        this.data = data;
        this.mobile = mobile;
        this.handler = handler;
        this.context = context;
        // The adapter is opened at construction and used only in onPostExecute, which runs on the
        // main thread.
        newsDBAdapter = new NewsDBAdapter(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {

        // Parameters are added in this order: the EDUCATION keyword, the caller's data as
        // JobString, and the mobile number as UserMobileNo.
        SoapObject soapRequest = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("Keyword");
        propertyInfo.setValue("EDUCATION");
        propertyInfo.setType(String.class);
        soapRequest.addProperty(propertyInfo);

        Log.d("VALUE",propertyInfo.getValue().toString());

        PropertyInfo propertyInfo1 = new PropertyInfo();
        propertyInfo1.setName("JobString");
        propertyInfo1.setValue(data);
        propertyInfo1.setType(String.class);
        soapRequest.addProperty(propertyInfo1);

        Log.d("VALUE",propertyInfo1.getValue().toString());

        PropertyInfo mobilePro = new PropertyInfo();
        mobilePro.setName("UserMobileNo");
        mobilePro.setValue(mobile);
        mobilePro.setType(String.class);
        soapRequest.addProperty(mobilePro);

        Log.d("VALUE",mobilePro.getValue().toString());

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

        // Enables ksoap2's .NET-compatible serialization, which fits the .asmx service this task
        // calls.
        envelope.dotNet = true;

        envelope.setOutputSoapObject(soapRequest);

        // 30000 is the timeout in milliseconds, so a hung request fails after 30 seconds.
        HttpTransportSE httpTransportSE = new HttpTransportSE(SOAP_ADDRESS,30000);

        String response = null;

        try {
            // ksoap2 keeps responseDump only in debug mode; without this, response would stay null
            // and nothing would be marked.
            httpTransportSE.debug = true;
            httpTransportSE.call(SOAP_ACTION, envelope);
            SoapObject sa = (SoapObject) envelope.bodyIn;
            Log.i("response_1", sa.toString());

            // The raw response body, not the parsed object, is returned, so the asterisk split
            // covers the whole text received.
            response = httpTransportSE.responseDump;
            Log.i("DumpResponse", "==> " + response);

            Log.i("REsponse  response XML", " " + httpTransportSE.responseDump);
            Log.i("REsponse Soap response", " " + sa.toString());

            if (envelope.bodyIn instanceof SoapObject) {
                SoapObject soapObject = (SoapObject) envelope.bodyIn;

            } else if (envelope.bodyIn instanceof SoapFault) {
                SoapFault soapFault = (SoapFault) envelope.bodyIn;
                throw new Exception(soapFault.getMessage());
            }

            envelope.setOutputSoapObject(soapRequest);

        } catch (Exception exe) {
            // Exceptions are printed and swallowed; one thrown before the dump is read makes the
            // task return null.
            exe.printStackTrace();

        }


        return response;
    }
    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // The split that follows quotes the asterisk because String.split treats its argument as a
        // regular expression.
        Log.i("Result ", "** " + (response));
        // A failed call leaves no response; nothing gets marked as updated then
        String result[] = response != null ? response.split(Pattern.quote("*")) : new String[0];
        try {
            // Loads the school rows the adapter returns for updating; their order decides which
            // row each response piece marks.
            schoolList = newsDBAdapter.getAllUpdateSchoolDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loop skips piece 0. For example, four pieces give i = 1, 2 and 3, marking rows 0 to
        // 2. If only two rows were loaded, i = 3 fails the size check and marks nothing.
        for (int i = 1; i < result.length; i++) {
            if (schoolList.size() > 0) {
                SchoolDetailsTable schoolDetailsTable = null;
                if (i <= schoolList.size()) {
                    schoolDetailsTable = schoolList.get(i - 1);
                }
                if (schoolDetailsTable != null) {
                    try {
                        int id = schoolDetailsTable.getId();
                        // Each row is flagged in its own try, so an error on one id is printed and
                        // the remaining rows are still processed.
                        newsDBAdapter.updateSchoolDetailsUpdateStatus(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // No message is sent for a null response, so the handler is silent when the call fails.
        if (response != null)
            handler.obtainMessage(Success).sendToTarget();
    }
}
