/*
 * Calls the SOAP DownloadDirectory operation with location and institute filters in a background
 * task and reports the result to a Handler. onPreExecute shows a dialog that cannot be cancelled.
 * doInBackground builds the request, makes the blocking call, and passes the raw response XML and
 * the context to DirectoryParser. onPostExecute dismisses the dialog and sends message 1 or 0 to
 * the handler. That choice depends on DirectoryParser's static status field, not on the string
 * doInBackground returns, so the task relies on the parser setting that shared status during the
 * call.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import ezee.abhinav.General.DirectoryParser;
import ezee.abhinav.General.WebAddressClass;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadDirectoryWS extends AsyncTask<String, Void, String> {
    ProgressDialog dialog;
    Context mContext;
    Activity activity;
    Handler handler;
    int city;
    String Institutetype, Subtype, state, dist, taluka, area;
    WebAddressClass webAddressClass = new WebAddressClass();
    /**
     * Field initializers run in the order written, so webAddressClass exists before address is
     * read and address is set before SOAP_ADDRESS copies it.
     */
    String address = webAddressClass.address;
    /**
     * The action and namespace must match the operation the service declares, or the call is
     * rejected.
     */
    public final String SOAP_ACTION = "http://tempuri.org/DownloadDirectory";
    public final String OPERATION_NAME = "DownloadDirectory";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = address;
    SoapObject response = null;

    public DownloadDirectoryWS(Activity activity, Context context, Handler handler, int city, String institutetype, String subtype, String state, String dist, String taluka, String area) {
        this.mContext = context;
        this.activity = activity;
        this.handler = handler;
        this.city = city;
        this.Institutetype = institutetype;
        this.Subtype = subtype;
        this.state = state;
        this.dist = dist;
        this.taluka = taluka;
        this.area = area;
    }

    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.setTitle("Please Wait");
        dialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        System.out.print("Call to-" + SOAP_ADDRESS);
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

        // The "City" property carries the taluka value
        PropertyInfo propertyInfoCity = new PropertyInfo();
        propertyInfoCity.setName("City");
        propertyInfoCity.setValue(taluka);
        propertyInfoCity.setType(String.class);
        request.addProperty(propertyInfoCity);

        PropertyInfo propertyInfoType = new PropertyInfo();
        propertyInfoType.setName("InstituteType");
        propertyInfoType.setValue(Institutetype);
        propertyInfoType.setType(String.class);
        request.addProperty(propertyInfoType);

        PropertyInfo propertyInfoSubtype = new PropertyInfo();
        propertyInfoSubtype.setName("InstituteSubtype");
        propertyInfoSubtype.setValue(Subtype);
        propertyInfoSubtype.setType(String.class);
        request.addProperty(propertyInfoSubtype);

        PropertyInfo propertyInfoState = new PropertyInfo();
        propertyInfoState.setName("State");
        propertyInfoState.setValue(state);
        propertyInfoState.setType(String.class);
        request.addProperty(propertyInfoState);

        PropertyInfo propertyInfoDistrict = new PropertyInfo();
        propertyInfoDistrict.setName("District");
        propertyInfoDistrict.setValue(dist);
        propertyInfoDistrict.setType(String.class);
        request.addProperty(propertyInfoDistrict);

        PropertyInfo propertyInfoArea = new PropertyInfo();
        propertyInfoArea.setName("AreaId");
        propertyInfoArea.setValue(area);
        propertyInfoArea.setType(String.class);
        request.addProperty(propertyInfoArea);
        // A SOAP 1.1 envelope; in ksoap2, dotNet set to true changes how parameters are
        // namespace-qualified so that .NET services accept them.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);

        // Timeout of 60000 ms, so a call that gets no answer gives up after 60 seconds.
        HttpTransportSE httpTransport = new HttpTransportSE(SOAP_ADDRESS, 60000);

        DirectoryParser obj = new DirectoryParser();

        Object obj_response;
        String response = null;
        try {
            // ksoap2 fills responseDump only when debug is on, and the parser below reads the raw
            // XML from that dump.
            httpTransport.debug = true;
            httpTransport.call(SOAP_ACTION, envelope);
            obj_response = envelope.getResponse();
            // The parser works on the raw XML rather than the deserialized obj_response, and
            // receives the context for its own use.
            obj.parser(httpTransport.responseDump, mContext);
            Log.i("REsponse  response XML ", " " + httpTransport.responseDump);
            Log.i("REsponse obj_response ", " " + obj_response.toString());

            response = obj_response.toString();

        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }

        return response;
    }

    @Override
    protected void onPostExecute(String result) {
        dialog.dismiss();
        try {
            // Message 1 is sent when the parser's shared status is above zero, and message 0
            // otherwise, including after a failed call.
            if (DirectoryParser.status > 0) {

                handler.obtainMessage(1).sendToTarget();
            } else {
                handler.obtainMessage(0).sendToTarget();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
