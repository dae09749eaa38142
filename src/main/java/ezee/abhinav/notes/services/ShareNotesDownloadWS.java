/*
 * Downloads a parent's notes from a SOAP web service, stores them locally and reports the outcome
 * to a Handler. onPreExecute shows a progress dialog the user cannot cancel. doInBackground calls
 * GetNotesDetailsToParent with the mobile number, keeps the raw response text and runs
 * NotesDetailsXmlParsing on it. onPostExecute then splits that same text to save headings, details
 * and dates, and finishes with handler message 1, 2 or 0.
 */
package ezee.abhinav.notes.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.InsertNotesBean;
import ezee.abhinav.General.WebAddressClass;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ShareNotesDownloadWS extends AsyncTask<String, Void, String> {

    public final String SOAP_ACTION = "http://tempuri.org/GetNotesDetailsToParent";
    public final String OPERATION_NAME = "GetNotesDetailsToParent";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    WebAddressClass webAddressClass = new WebAddressClass();
    /**
     * Field initializers run in declaration order, so address is read from WebAddressClass before
     * SOAP_ADDRESS copies it.
     */
    String address = webAddressClass.address;
    public final String SOAP_ADDRESS = address;
    private Context mContext;
    String mobileNumber;
    Handler handler;
    private ProgressDialog pDialog;

    public ShareNotesDownloadWS(Context context, String mobileNumber, Handler handler) {
        this.mContext = context;
        this.mobileNumber = mobileNumber;
        this.handler = handler;

    }

    @Override
    protected void onPreExecute() {
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Please wait...");
        pDialog.show();
        pDialog.setIndeterminate(false);
        // The user cannot dismiss the dialog; doInBackground dismisses it on both success and
        // failure.
        pDialog.setCancelable(false);
    }

    protected String doInBackground(String... urls) {
        String response = "";
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        PropertyInfo mobilePropInfo = new PropertyInfo();
        mobilePropInfo.setName("parentNumber");
        mobilePropInfo.setValue(mobileNumber);
        mobilePropInfo.setType(String.class);
        Log.i("classId", " " + mobileNumber);
        // The request carries one parameter, parentNumber, which holds the mobile number given to
        // the constructor; the urls arguments passed to execute are not read.
        request.addProperty(mobilePropInfo);
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Setting dotNet makes ksoap2 encode the request in the form that .NET web services
        // expect.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        HttpTransportSE androidHttpTransport = new HttpTransportSE(
                SOAP_ADDRESS);
        try {
            // HttpTransportSE records responseDump only when debug is on. That dump is the raw
            // response XML, and it serves as the result in place of the parsed envelope body.
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            response = androidHttpTransport.responseDump;
            Log.i("Response  response XML", "" + androidHttpTransport.responseDump);
            // The parse writes notes to the database on this background thread, and a call or
            // parse failure jumps to the catch.
            new NotesDetailsXmlParsing().parser(response, mContext);
            Log.i("Response  response XML", "" + androidHttpTransport.responseDump);
            Log.i("Response Soap response", "" + response);
        } catch (Exception e) {
            pDialog.dismiss();
            e.printStackTrace();
            // A null response makes onPostExecute report message 0 for a failed call.
            response = null;
        }
        pDialog.dismiss();
        return response;

    }

    @Override
    protected void onCancelled() {
        Log.i("asdf", "cancled");
    }

    @Override
    protected void onPostExecute(String result) {
        Log.i("contentSendResponse", " " + result);
        ParentRoleReportlDatabaseControl databaseControl = new ParentRoleReportlDatabaseControl(mContext);
        // One InsertNotesBean is reused and overwritten for every record.
        InsertNotesBean cBean = new InsertNotesBean();
        String details;
        String heading;
        String noteDate;
        try {
            System.out.println("Final Response" + result);
            // Records are separated by '#', fields within a record by '*'
            String resultString[] = result.split(Pattern.quote("#"));
            String testString[] = null;

            // Example: "r1#r2#r3" gives three elements, so r1 and r2 are stored, r3 is skipped and
            // message 1 is sent. A text without '#' gives one element and message 2.
            if (resultString.length > 1) {

                for (int i = 0; i < resultString.length; i++) {
                    testString = resultString[i].split(Pattern
                            .quote("*"));
                    // The last element is always skipped, even when the text ends in '#', because
                    // split drops trailing empty strings: "r1#r2#" yields two elements and stores
                    // only r1.
                    if (i < resultString.length - 1) {
                        heading = testString[2];
                        details = testString[3];
                        // Each stored record needs at least 22 '*'-separated fields. A shorter one
                        // throws, which sends message 0, while the records saved before it stay in
                        // the database.
                        noteDate = testString[21];

                        cBean.setHeading(heading);
                        cBean.setNotes(details);
                        cBean.setDate(noteDate);
                        databaseControl.insertnotesfromServer(cBean);
                    } else {
                        break;
                    }
                }
                handler.obtainMessage(1).sendToTarget();

            } else {
                handler.obtainMessage(2).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(0).sendToTarget();

        }
    }

    protected void onProgressUpdate(String... values) {

    }
}
