/*
 * Calls the DownloadScratchcodeUsed SOAP operation on a background thread. It passes the
 * projectName, sublevel1, sublevel2 and MktPerson values given to the constructor. doInBackground
 * builds the request, sends it with a 60-second timeout and returns the response as text, or null
 * on any error. onPreExecute and onPostExecute show and dismiss a progress dialog. onPostExecute
 * then signals the Handler with message 1, without passing the response text on.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class VerifyScracthCodeWebService extends AsyncTask<String, Void, String> {

    Context mContext;
    Activity activity;

    Handler handler;
    ProgressDialog dialog;

    /**
     * SOAP_ACTION is the namespace followed by the operation name, so it has to stay in step with
     * WSDL_TARGET_NAMESPACE and OPERATION_NAME.
     */
    public final String SOAP_ACTION = "http://tempuri.org/DownloadScratchcodeUsed";
    public final String OPERATION_NAME = "DownloadScratchcodeUsed";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.service.example/JobProfile.asmx";
    String projectName, sublevel1, sublevel2, MktPerson;
    SoapObject response = null;

    public VerifyScracthCodeWebService(Context mContext, Activity activity, Handler handler, String projectName, String sublevel1, String sublevel2, String MktPerson) {
        this.mContext = mContext;
        this.activity = activity;
        this.handler = handler;
        this.projectName = projectName;
        this.sublevel1 = sublevel1;
        this.sublevel2 = sublevel2;
        this.MktPerson = MktPerson;
    }

    @Override
    protected String doInBackground(String... params) {

        System.out.print("Call to-" + SOAP_ADDRESS);

        // The property names added below must match the operation's parameter names, because the
        // service binds SOAP parameters by element name.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        // Property which holds input parameters
        PropertyInfo propInfoStudentName = new PropertyInfo();
        propInfoStudentName.setName("projectName");
        propInfoStudentName.setValue(projectName);
        propInfoStudentName.setType(String.class);
        request.addProperty(propInfoStudentName);

        // Property which holds input parameters
        PropertyInfo propInfoABCID = new PropertyInfo();
        propInfoABCID.setName("sublevel1");
        propInfoABCID.setValue(sublevel1);
        propInfoABCID.setType(String.class);
        request.addProperty(propInfoABCID);

        PropertyInfo propInfoSurveyId = new PropertyInfo();
        propInfoSurveyId.setName("sublevel2");
        propInfoSurveyId.setValue(sublevel2);
        propInfoSurveyId.setType(String.class);
        request.addProperty(propInfoSurveyId);

        PropertyInfo propInfoScractchCode = new PropertyInfo();
        propInfoScractchCode.setName("MktPerson");
        propInfoScractchCode.setValue(MktPerson);
        propInfoScractchCode.setType(String.class);
        request.addProperty(propInfoScractchCode);

        // Create envelope

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        // Turns on ksoap2's .NET mode, which this .asmx service needs to read the parameters in
        // the form it expects.
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);


        // The second argument is the timeout in milliseconds: 60 * 1000 gives 60 seconds.
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 60 * 1000);

        try {
            // debug keeps the raw reply XML in responseDump so it can be logged below.
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);

            // A null response makes results.toString() throw. The catch below handles that, and
            // the method then returns null.
            Object results = envelope.getResponse();

            // Print the response to the logs
            Log.i("REsponse  response XML ", " " + androidHttpTransport.responseDump); // Response XML
            Log.i("REsponse obj_response ", " " + results.toString());

            return results.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;

    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setTitle("Please Wait");
        dialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        // The dialog is dismissed first, so it closes even if sending the message fails.
        dialog.dismiss();
        try {
            // Message 1 is sent whether or not the call succeeded, with no result attached, so the
            // handler cannot tell the outcomes apart.
            handler.obtainMessage(1).sendToTarget();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
