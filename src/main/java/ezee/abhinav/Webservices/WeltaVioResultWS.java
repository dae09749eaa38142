/*
 * Requests data for one test id from a SOAP service, stores the raw reply text in the local
 * database keyed by that id, and then notifies a Handler. onPreExecute shows a dialog that cannot
 * be cancelled, and doInBackground performs the call. onPostExecute dismisses the dialog and acts
 * on the reply. A reply of "105" posts message 0, a failed call is only logged, and any other text
 * is inserted and posts the caller's roll value as the message code.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.General.WebAddressClass;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class WeltaVioResultWS extends AsyncTask<String, Void, String> {

    public final String SOAP_ACTION = "http://tempuri.org/GetTestListClassApp";
    public final String OPERATION_NAME = "GetTestListClassApp";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.testservice.example:8083/TestApp.asmx";
    WebAddressClass addressClass = new WebAddressClass();
    String address = addressClass.address;

    Handler handler;
    ProgressDialog pDialog;
    int id;
    Context context;
    Activity activity;
    int roll;


    /**
     * roll is used later as the Handler message code after a successful insert.
     */
    public WeltaVioResultWS(Activity activity, Context context, int id, Handler handler, int roll) {
        this.activity = activity;
        this.id = id;
        this.context = context;
        this.handler = handler;
        this.roll = roll;


    }

    @Override
    protected void onPreExecute() {

        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();

    }

    @Override
    protected String doInBackground(String... strings) {

        String responce = null;

        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        PropertyInfo guarIdPI = new PropertyInfo();
        guarIdPI.setName("testId");
        guarIdPI.setType(String.class);
        // The int id is sent while its declared type is String.
        guarIdPI.setValue(id);
        request.addProperty(guarIdPI);
        Log.i("upload data", " " + guarIdPI.getValue());

        SoapSerializationEnvelope envelope =
                new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);

        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);


        try {

            androidHttpTransport.debug = true;
            androidHttpTransport.call("http://tempuri.org/GetTestListClassApp", envelope);
            responce = envelope.getResponse().toString();
            Log.i("xml Response", " " + androidHttpTransport.responseDump);
            Log.i("Response", " " + responce);
        } catch (Exception e) {

            // Any exception, including a missing response, sets "error", so onPostExecute never
            // receives null.
            responce = "error";
        }


        return responce;

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        pDialog.dismiss();
        Log.i("Response in onPost", " " + s);
        // A new database control is created on each call of onPostExecute.
        ParentRoleReportlDatabaseControl databaseControl = new ParentRoleReportlDatabaseControl(context);
        try {
            // For example, a reply of "105" posts message 0, while a reply of list text is passed
            // to insertWeltaVioList(id, text) and, if that returns true, message roll is posted.
            if (s.equals("105")) {
                handler.obtainMessage(0).sendToTarget();

            } else if (s.equals("error")) {
                // A failed call only logs, so the handler gets no message.
                Log.i("Fail", "");
            }else {
                if (databaseControl.insertWeltaVioList(id, s)) {
                    handler.obtainMessage(roll)
                            .sendToTarget();
                } else {
                    // A failed insert only logs, so the handler gets no message.
                    Log.i("Fail", "");
                }
            }

            Log.i("alo re", "sam Result " + s);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
