/*
 * Calls the DownloadAllComboData SOAP operation with one text parameter and gets back the raw
 * response XML. The constructor stores the keyword text and a context. execute() then runs
 * doInBackground on a worker thread, which builds the request and sends it over HTTP with a
 * 30-second timeout. It returns the captured envelope text, and onPostExecute receives that string
 * on the UI thread and only logs it. No handler or listener is held, so no caller is told when the
 * call finishes.
 */
package com.weltavio.webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadSchoolCombo extends AsyncTask<String, Void, String> {
    

    public final String SOAP_ACTION = "http://tempuri.org/DownloadAllComboData";
    
   

    public final  String OPERATION_NAME = "DownloadAllComboData";
    public final  String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final  String SOAP_ADDRESS = "http://www.jobprofile.example/JobProfile.asmx";
 
    SoapObject soapObject;

    NewsDBAdapter newsDBAdapter;

    String data;
    Context context;
    ProgressDialog progressDialog;
    Activity activity;

    int Success = 105;

    /**
     * data becomes the Keyword parameter of the request; the varargs passed to execute() are
     * ignored, so the keyword must be given here.
     */
    public DownloadSchoolCombo(Activity activity, Context context, String data) {
        this.activity = activity;
        this.context = context;
        this.data = data;

        newsDBAdapter = new NewsDBAdapter(context);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();


    }

    @Override
    protected String doInBackground(String... params) {

        String Result = null;
        // The request element takes the operation name in the service namespace, and each property
        // added below becomes a child element in the order it is added.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
       
		PropertyInfo pi1 = new PropertyInfo();
		pi1.setName("Keyword");

		pi1.setValue(data);

		pi1.setType(String.class);
		request.addProperty(pi1);

		Log.d("VALUE", pi1.getValue().toString());
 

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // dotNet makes ksoap2 qualify the parameter elements with the operation namespace, which
        // is the form ASP.NET web services read.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                SOAP_ADDRESS, 30000);
        try {
            // debug has to be on before call(), because ksoap2 keeps the raw reply text in
            // responseDump only when it is set; Result is read from that dump, not from the parsed
            // body.
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            SoapObject response = (SoapObject) envelope.bodyIn;
            Log.i("response_1", response.toString());


            // Result holds the whole returned envelope as XML text, wrappers included, so a
            // consumer gets markup rather than separate values.
            Result = androidHttpTransport.responseDump;

            Log.i("DumpResponse", "==> " + Result);
            Log.i("REsponse  response XML", " " + androidHttpTransport.responseDump);
            Log.i("REsponse Soap response", " " + response.toString());



            if (envelope.bodyIn instanceof SoapObject) {
                SoapObject soapResult = (SoapObject) envelope.bodyIn;

            } else if (envelope.bodyIn instanceof SoapFault) {
                SoapFault sf = (SoapFault) envelope.bodyIn;
                throw new Exception(sf.getMessage());
            }
            envelope.setOutputSoapObject(request);


        } catch (Exception e) {
            // Failures are only printed, and Result keeps whatever it held at that moment: null if
            // the call or anything before this assignment threw.
            e.printStackTrace();

        }

        return Result;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // A null result means no response text was captured, so there is nothing to log.
        if(result != null){
            Log.i("Result ", result);
        }


    }
}
