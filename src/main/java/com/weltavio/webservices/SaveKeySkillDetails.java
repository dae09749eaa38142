/*
 * Uploads the user's key skills to the InsertData SOAP operation under the keyword "KEYSKILLS" and
 * records the reply on the local key-skill rows. doInBackground performs the blocking call on a
 * worker thread and returns the reply text, or null if anything failed. onPostExecute, on the main
 * thread, stops at once on null. Otherwise it splits the reply on '*', writes each part to the
 * stored row at the same position, and always posts message 105 to the handler. The constructor
 * supplies the payload, the mobile number, the handler and the database adapter that both steps
 * use.
 */
package com.weltavio.webservices;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.KeySkillDetailTable;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class SaveKeySkillDetails extends AsyncTask<String, Void, String> {
    SoapObject soapObject;
    Context context;
    Activity activity;
    String mobile, data;
    /**
     * Message.what code sent to the handler when a non-null reply has been applied.
     */
    int Success = 105;
    ArrayList<KeySkillDetailTable> keySkillList;
    NewsDBAdapter newsDBAdapter;
    Handler handler;
    public final String SOAP_ACTION = "http://tempuri.org/InsertData";
    public final String OPERATION_NAME = "InsertData";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.jobservice.example/JobProfile.asmx";

    /**
     * data becomes the JobString property and mobile becomes UserMobileNo. The adapter is opened
     * now for use in onPostExecute.
     */
    public SaveKeySkillDetails(Activity activity , Context context, String data, String mobile, Handler handler) {
        this.activity = activity;
        this.data = data;
        this.mobile = mobile;
        this.handler = handler;
        this.context = context;
        newsDBAdapter= new NewsDBAdapter(context);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected String doInBackground(String... params) {
        String resTxt = null;
        // Properties are serialized in the order they are added, and the Keyword value here
        // differs from the education uploads.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        PropertyInfo propertyInfo = new PropertyInfo();
        propertyInfo.setName("Keyword");
        propertyInfo.setValue("KEYSKILLS");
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

        // Uses a SOAP 1.1 envelope in ksoap2 .NET mode, with a 30000 ms HTTP timeout.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);

        try {
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            Log.i("response_1", response.toString());
            // The first child of the response body is taken as the reply text.
            resTxt= response.getProperty(0).toString();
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
            // Resetting to null ensures that any failure, including one after resTxt was set, is
            // reported as null so that onPostExecute can skip all work.
            resTxt = null;
        }
        return resTxt;
    }

    @Override
    protected void onPostExecute(String success) {
        super.onPostExecute(success);
        Log.i("Result ", "** " + success);
        // On a failed call no rows are touched and the handler receives nothing.
        if (success == null) {
            return;
        }
        // Parts after the first '*' are applied in order to the stored rows
        String[] Message = success != null ? success.split(Pattern.quote("*")) : new String[0];
        try {
            // Fetches the stored key-skill rows. Their list order decides which reply part each
            // one gets.
            keySkillList = newsDBAdapter.getKeySkills();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The text before the first '*' is ignored. For example, "OK*a*b*c" with two rows writes
        // "a" to row 0 and "b" to row 1, and "c" finds no row and is dropped.
        for(int i = 1; i < Message.length; i++){
            if (keySkillList.size() > 0) {
                KeySkillDetailTable keySkillDetailTable = null;
                if (i <= keySkillList.size()) {
                    keySkillDetailTable = keySkillList.get(i - 1);
                }
                if (keySkillDetailTable != null) {
                    try {
                        int id = keySkillDetailTable.getId();
                        newsDBAdapter.updateKeySkillDetails(id, Message[i]);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // This is reached only with a non-null reply, so the handler is told even when no part
        // matched a row.
        handler.obtainMessage(Success).sendToTarget();
    }
}
