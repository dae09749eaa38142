/*
 * Checks an OTP with a SOAP service, sending the same mobile, referral, IMEI and keyword fields as
 * the OTP request plus the typed OTP. It reports the result through a Handler: message 1 for a
 * reply of "1", and 0 for any other reply or a failed call. As in the OTP request task,
 * onPreExecute shows the dialog, doInBackground makes the call and onPostExecute posts the message
 * and dismisses the dialog.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GetRegistrationVerifyOtp extends AsyncTask<String, Void, String> {
    public final String SOAP_ACTION = "http://tempuri.org/CheckAllAppOtp";
    public final String OPERATION_NAME = "CheckAllAppOtp";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.registration.example/AppRegistration.asmx";
    ProgressDialog progressDialog;

    Activity activity;
    String mobile, reffmob, imei, otp;
    Context context;
    Handler handler;


    public GetRegistrationVerifyOtp(Activity activity, String mobileno, String mobileno2, String imei, String verify, Context context, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.handler = handler;
        mobile = mobileno;
        reffmob = mobileno2;
        this.imei = imei;
        otp = verify;


    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait...");
        progressDialog.setMessage("Verify Otp");
        // This dialog can be cancelled by the user, yet onPostExecute still calls dismiss on it.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {
        // Stays null when the call throws, and onPostExecute then treats it as a rejection.
        String responce = null;
        // No timeout is passed, so ksoap2's default transport timeout applies.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);


        PropertyInfo mobileno = new PropertyInfo();
        mobileno.setName("usrMobile");
        mobileno.setValue(mobile);
        mobileno.setType(String.class);
        request.addProperty(mobileno);

        PropertyInfo mobileno2 = new PropertyInfo();
        mobileno2.setName("refMobile");
        mobileno2.setValue(reffmob);
        mobileno2.setType(String.class);
        request.addProperty(mobileno2);

        PropertyInfo regid = new PropertyInfo();
        regid.setName("imeiNumber");
        regid.setValue(imei);
        regid.setType(String.class);
        request.addProperty(regid);

        // The local variable names here do not match the fields; the names given to setName are
        // what the service receives.
        PropertyInfo fullName = new PropertyInfo();
        fullName.setName("appKeyword");
        fullName.setValue("WELTAVIO");
        fullName.setType(String.class);
        request.addProperty(fullName);

        PropertyInfo otp1 = new PropertyInfo();
        otp1.setName("otpValue");
        otp1.setValue(otp);
        otp1.setType(String.class);
        request.addProperty(otp1);


        SoapSerializationEnvelope soapEnvelope =
                new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        try {
            androidHttpTransport.debug = true;
            androidHttpTransport.call("http://tempuri.org/CheckAllAppOtp", soapEnvelope);
            responce = soapEnvelope.getResponse().toString();
            Log.i("Response ", " " + responce);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return responce;
    }


    @Override
    protected void onPostExecute(String s) {
        try {

            super.onPostExecute(s);

            // "1".equals(s) is null-safe, so a failed call with a null reply falls into the else
            // branch and posts 0.
            if ("1".equals(s)) {
                handler.obtainMessage(1)
                        .sendToTarget();
                progressDialog.dismiss();
            } else {
                handler.obtainMessage(0)
                        .sendToTarget();
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
            progressDialog.dismiss();


        }
    }
}
