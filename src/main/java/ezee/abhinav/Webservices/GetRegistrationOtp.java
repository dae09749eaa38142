/*
 * Asks a SOAP service to record a registration and send an OTP for a mobile number, a referral
 * number and an IMEI, then turns the reply into a Handler message. onPreExecute shows a dialog
 * that cannot be cancelled, and doInBackground builds and sends the request off the UI thread.
 * onPostExecute then dismisses the dialog and posts a message whose what code depends on the
 * reply. The dialog is created in onPreExecute, so the task must be started through execute for
 * onPostExecute to find it.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetRegistrationOtp extends AsyncTask<String, Void, String> {
    public final String SOAP_ACTION = "http://tempuri.org/InsertandSendOtp ";
    public final String OPERATION_NAME = "InsertandSendOtp ";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.registration.example/AppRegistration.asmx";
    ProgressDialog progressDialog;

    Activity activity;

    String mobile, reffmob, imei;
    Context context;
    Handler handler;


    public GetRegistrationOtp(Activity activity, String mobileno, String mobileno2, String imei, Context context, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        // String.valueOf turns a null number into the text "null", so the request never carries a
        // null for these two fields.
        mobile = String.valueOf(mobileno);
        reffmob = String.valueOf(mobileno2);
        this.imei = imei;


    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Send Otp");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Starts as "error" so that any exception during the call leaves this value, which
        // onPostExecute maps to message 65.
        String responce = "error";
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        PropertyInfo mobileNo = new PropertyInfo();
        mobileNo.setName("usrMobile");
        mobileNo.setValue(mobile);
        mobileNo.setType(String.class);
        request.addProperty(mobileNo);

        PropertyInfo refferalNo = new PropertyInfo();
        refferalNo.setName("refMobile");
        refferalNo.setValue(reffmob);
        refferalNo.setType(String.class);
        request.addProperty(refferalNo);

        PropertyInfo imeiNumber = new PropertyInfo();
        imeiNumber.setName("imeiNumber");
        imeiNumber.setValue(imei);
        imeiNumber.setType(String.class);
        request.addProperty(imeiNumber);

        // A fixed keyword is sent along with every OTP request.
        PropertyInfo appKeyWord = new PropertyInfo();
        appKeyWord.setName("appKeyword");
        appKeyWord.setValue("WELTAVIO");
        appKeyWord.setType(String.class);
        request.addProperty(appKeyWord);

        SoapSerializationEnvelope envelope =
                new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

        // dotNet mode makes ksoap2 write the parameters the way an ASP.NET web service expects
        // them.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // Uses a 30000 ms transport timeout.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 30000);

        try {

            androidHttpTransport.debug = true;

            androidHttpTransport.call("http://tempuri.org/InsertandSendOtp ", envelope);
            // The reply's primitive result is turned to text and compared against fixed codes in
            // onPostExecute.
            responce = envelope.getResponse().toString();


        } catch (Exception e) {

        }
        return responce;
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // Replies "1" to "4" map to messages 61 to 64 in order; for example, a reply of "3"
            // posts message 63.
            if (s.equals("1")) {
                progressDialog.dismiss();
                handler.obtainMessage(61)
                        .sendToTarget();

            } else if (s.equals("2")) {
                progressDialog.dismiss();
                handler.obtainMessage(62)
                        .sendToTarget();
            } else if (s.equals("3")) {
                progressDialog.dismiss();
                handler.obtainMessage(63)
                        .sendToTarget();
            } else if (s.equals("4")) {
                progressDialog.dismiss();
                handler.obtainMessage(64)
                        .sendToTarget();
            } else if (s.equalsIgnoreCase("ERROR")) {
                // covers both the server's "ERROR" and the local "error" fallback
                progressDialog.dismiss();
                handler.obtainMessage(65)
                        .sendToTarget();
            } else {
                progressDialog.dismiss();
                handler.obtainMessage(65)
                        .sendToTarget();
            }

        } catch (Exception e) {
            progressDialog.dismiss();
            handler.obtainMessage(65)
                    .sendToTarget();
            e.printStackTrace();

        }
    }
}
