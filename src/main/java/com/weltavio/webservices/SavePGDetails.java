/*
 * Posts the post-graduation entries to the InsertData SOAP operation and saves the reply on the
 * local post-graduation rows. The constructor stores the payload, the mobile number and the
 * handler, and opens the database adapter. doInBackground does the blocking SOAP call on a worker
 * thread and returns the reply text, or null on any failure. onPostExecute runs on the main
 * thread, splits the reply on '*' and applies the parts to the stored rows in list order. It posts
 * message 105 to the handler only when a reply arrived.
 */
package com.weltavio.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.PostGraduationDetailsTables;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SavePGDetails extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;
    SoapObject soapObject;
    Context context;
    Activity activity;
    String mobile, data;
    /**
     * Code placed in Message.what for the handler notification.
     */
    int Success = 105;
    ArrayList<PostGraduationDetailsTables> PGList;
    NewsDBAdapter newsDBAdapter;
    Handler handler;
    public final String SOAP_ACTION = "http://tempuri.org/InsertData";
    public final String OPERATION_NAME = "InsertData";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.jobservice.example/JobProfile.asmx";

    /**
     * data is sent as JobString and mobile as UserMobileNo. The adapter is used later by
     * onPostExecute.
     */
    public SavePGDetails(Activity activity, Context context, String data, String mobile, Handler handler) {

        this.activity = activity;
        this.data = data;
        this.mobile = mobile;
        this.handler = handler;
        this.context = context;
        newsDBAdapter = new NewsDBAdapter(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... strings) {
        String resTxt = null;
        // Uses the same "EDUCATION" keyword as the other education uploads. The payload itself
        // carries the post-graduation entries.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("Keyword");
        propertyInfo.setValue("EDUCATION");
        propertyInfo.setType(String.class);
        request.addProperty(propertyInfo);
        Log.d("VALUE", propertyInfo.getValue().toString());


        PropertyInfo propertyInfo1 = new PropertyInfo();
        propertyInfo1.setName("JobString");
        propertyInfo1.setValue(data);
        propertyInfo1.setType(String.class);
        request.addProperty(propertyInfo1);
        Log.d("VALUE", propertyInfo1.getValue().toString());

        PropertyInfo propertyInfo2 = new PropertyInfo();
        propertyInfo2.setName("UserMobileNo");
        propertyInfo2.setValue(mobile);
        propertyInfo2.setType(String.class);
        request.addProperty(propertyInfo2);
        Log.d("VALUE", propertyInfo2.getValue().toString());

        // Uses a SOAP 1.1 envelope with ksoap2 .NET encoding, and the transport times out after
        // 30000 ms.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);

        try {
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            Log.i("response_1", response.toString());
            // The reply text is the string form of the first child in the response body.
            resTxt = response.getProperty(0).toString();
            Log.i("DumpResponse", "==> " + resTxt);
            Log.i("REsponse  response XML", " " + httpTransport.responseDump);
            Log.i("REsponse Soap response", " " + response.toString());
            if (envelope.bodyIn instanceof SoapObject) {
                SoapObject result = (SoapObject) envelope.bodyIn;

            } else if (envelope.bodyIn instanceof SoapFault) {
                SoapFault soapFault = (SoapFault) envelope.bodyIn;
                throw new Exception((soapFault.getMessage()));
            }
            envelope.setOutputSoapObject(request);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure path returns null, even one after resTxt was assigned, so
            // onPostExecute can tell success from failure by null alone.
            resTxt = null;
        }
        return resTxt;
    }

    @Override
    protected void onPostExecute(String success) {
        super.onPostExecute(success);
        Log.i("Result ", "** " + success);
        // Parts after the first '*' are applied in order to the stored rows
        String[] Message = success != null ? success.split(Pattern.quote("*")) : new String[0];
        try {
            // Loads the current post-graduation rows, which are matched to reply parts by index.
            PGList = newsDBAdapter.getPostGraduationDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Parts start at index 1, so the text before the first '*' is never saved. For example,
        // "OK*4*5" with one row writes "4" to row 0, and "5" is dropped for lack of a second row.
        // A null reply leaves Message empty, so the loop does not run.
        for (int i = 1; i < Message.length; i++) {
            if (PGList.size() > 0) {
                PostGraduationDetailsTables PGDetailsTable = null;
                if (i <= PGList.size()) {
                    PGDetailsTable = PGList.get(i - 1);
                }
                if (PGDetailsTable != null) {
                    try {
                        int id = PGDetailsTable.getId();
                        newsDBAdapter.updatePGDetails(id, Message[i]);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // Only a non-null reply leads to a notification. Failed calls stay silent toward the
        // handler.
        if (success != null) {
            handler.obtainMessage(Success).sendToTarget();
        }


    }
}
