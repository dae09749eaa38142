/*
 * Sends objection transaction data, as an XML string, to a SOAP service and marks each
 * acknowledged payment in the local database. The AsyncTask shows a non-cancelable progress dialog
 * and makes the ksoap2 call in doInBackground. onPostExecute splits the reply into ids, updates
 * each one, and tells the caller's Handler 2 on success or 3 on failure.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class UploadPaymentDetails extends AsyncTask<String, Void, String> {

    Activity activity;
    Handler handler;
    private ProgressDialog progressDialog;
    public final String SOAP_ACTION = "http://tempuri.org/UpdateObjectioTxnData";
    public final String OPERATION_NAME = "UpdateObjectioTxnData";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.objection-host.example:8099/WebServices/VoterObjection.asmx";
    String xml;

    public UploadPaymentDetails(Activity activity, String xml, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.xml = xml;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

    }

    @Override
    protected String doInBackground(String... strings) {

        SoapObject Request = new SoapObject(WSDL_TARGET_NAMESPACE,
                OPERATION_NAME);

        try {

            PropertyInfo pi = new PropertyInfo();
            // The service receives the whole XML as a single string parameter named objTxnData.
            pi.setName("objTxnData");
            pi.setValue(xml);
            pi.setType(String.class);
            Request.addProperty(pi);

            Log.i("xml : ", "==> " + xml);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SOAP_ADDRESS);
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            String response = envelope.getResponse().toString();

            Log.i("Xml REsponse", "" + androidHttpTransport.responseDump);
            Log.i("REsponse", "" + response);

            progressDialog.dismiss();
            return response;

        } catch (Exception exception) {
            exception.printStackTrace();

            progressDialog.dismiss();

            // A null result reaches onPostExecute, where result.contains throws; the catch there
            // turns it into message 3.
            return null;
        }

    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            DBAdapter db = new DBAdapter(activity);
            Log.i("web response", " " + result);

            // The reply is a '#'-separated list of ids. For "7#9#", split drops the trailing empty
            // string, giving "7" and "9", and each is passed to updatePaymentDetails. A single id
            // with no '#' takes the else branch, and nothing is updated.
            if (result.contains("#")) {
                String id[] = result.split("\\#");

                for (int i = 0; i < id.length; i++) {

                    System.out.println("pay u id " + id[i]);

                    db.updatePaymentDetails(id[i]);

                }

                // Sent after the loop whatever updatePaymentDetails returns. If one call throws
                // partway, earlier ids stay updated and 3 is sent instead.
                handler.obtainMessage(2).sendToTarget();
            } else {
                handler.obtainMessage(3).sendToTarget();
            }

        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(3).sendToTarget();
        }
    }
}
