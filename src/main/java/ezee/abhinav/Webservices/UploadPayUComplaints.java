/*
 * Posts a PayU transaction, given as an XML string, to a SOAP web service and records the server's
 * answer in the local database. The AsyncTask shows a blocking progress dialog before the call and
 * makes the ksoap2 request in doInBackground. onPostExecute parses the reply, updates the payment
 * row with the returned ids and the paymentStatus passed in, then signals the caller's Handler
 * with message 1 for success or 0 for any failure.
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

public class UploadPayUComplaints extends AsyncTask<String, Void, String> {
    Activity activity;
    Handler handler;
    /**
     * The action, operation name and namespace must match the service's definition for the call to
     * be routed, and SOAP_ADDRESS is the endpoint it is sent to.
     */
    public final String SOAP_ACTION = "http://tempuri.org/InsertpayUDetails";
    public final String OPERATION_NAME = "InsertpayUDetails";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://json.svc-host.example/PayUDetails.asmx";
    ProgressDialog dialog;
    /**
     * Kept as given and only written locally together with the returned ids; it is not part of the
     * SOAP request.
     */
    String paymentStatus;
    String xml;

    public UploadPayUComplaints(Activity activity, String xml, Handler handler, String paymentStatus) {
        super();
        this.activity = activity;
        this.xml = xml;
        this.handler = handler;
        this.paymentStatus = paymentStatus;
    }
    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait...");
        dialog.setIndeterminate(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected String doInBackground(String... strings) {

        SoapObject Request = new SoapObject(WSDL_TARGET_NAMESPACE,
                OPERATION_NAME);

        try {

            PropertyInfo pi = new PropertyInfo();
            // The whole XML travels as one string parameter named transData.
            pi.setName("transData");
            pi.setValue(xml);
            pi.setType(String.class);
            Request.addProperty(pi);

            Log.i("pay u details", "==> "+ xml);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // With dotNet set, ksoap2 writes the request in the form an ASP.NET service expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);

            HttpTransportSE androidHttpTransport = new HttpTransportSE(
                    SOAP_ADDRESS);



            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            Object response = envelope.getResponse();

            Log.i("REsponse  response XML", " " + androidHttpTransport.responseDump);

            dialog.dismiss();
            return response.toString();

        } catch (Exception exception) {
            exception.printStackTrace();
            dialog.dismiss();
            // Every failure, including a null response whose toString throws, returns the literal
            // "error".
            return "error";
        }


    }

    // Progress type is Void, so this does not override AsyncTask.onProgressUpdate
    protected void onProgressUpdate(String... values) {
    }

    @Override
    protected void onCancelled() {
        Log.i("onCancel ", " cancled ");
    }

    @Override
    protected void onPostExecute(String result) {

        dialog.dismiss();

        DBAdapter db = new DBAdapter(activity);

        try {

            // A success reply looks like "12*345#": the part before '*' is the PayU id and the
            // part after is the server id. This calls updatetPaymentDetails("12", "345",
            // paymentStatus) and sends message 1, while a PayU id of "0" sends 0 without touching
            // the database.
            if (result.contains("#")) {
                // Only the first "payUId*serverId" entry is handled
                String[] str = result.split("\\#")[0].split("\\*");

                System.out.println("pay u id " + str[0]);
                System.out.println("server id " + str[1]);

                if (!str[0].equals("0")) {
                    db.updatetPaymentDetails(str[0], str[1], paymentStatus);
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

            } else {

                // Both branches send 0, so the "error" marker and any other reply without '#' end
                // the same way.
                if (result.equals("error")) {
                    handler.obtainMessage(0).sendToTarget();
                } else {
                    handler.obtainMessage(0).sendToTarget();
                }

            }
        } catch (Exception e) {
            // A reply with '#' but no '*' in its first entry throws on str[1] and is reported here
            // as 0.
            e.printStackTrace();
            handler.obtainMessage(0).sendToTarget();
        }
    }

}
