/*
 * Sends one AddClassNew SOAP call that registers the caller with an institute and saves the
 * returned institute in the local database. onPreExecute shows a blocking progress dialog.
 * doInBackground sends six string properties and returns the reply text, or "error" on any
 * failure. onPostExecute runs on the main thread: it parses the text, inserts the institute and
 * reports the outcome through one of the DownloadData callbacks. The caller learns the result only
 * through those callbacks.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.Interface.DownloadData;

import java.util.regex.Pattern;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class AddInstituteWS extends AsyncTask<String , Void , String > {
    private Activity mActivity;
    /**
     * The action, operation name and namespace together identify the remote method; doInBackground
     * combines them with SOAP_ADDRESS for a single call.
     */
    public final String SOAP_ACTION = "http://tempuri.org/AddClassNew";
    public final String OPERATION_NAME = "AddClassNew";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";
    public final String SOAP_ADDRESS = "http://www.testportal.example/ClassApp.asmx";
    private ProgressDialog pDialog;
    private Context mContext;
    String logMob,ihMob,userRole,st,type;
    String facultyMessage = "Dear sir i m going to use ezee class app under u as a faculty. u plz install it in Institute Head role. ";
    String parentMessage = "Dear sir, plz provide us my student attendance marks, home work through ezeeclass & test via weltavio, u plz use both app as its free to all";
    String studentMessage = "Dear sir plz provide us attendance, marks, home work, through ezeeclass & weltavio, u plz use both app as its free to all";
    Message m;

    String firstName, lastName;


    DownloadData downloadData;

    /**
     * Only stores the arguments; nothing is sent until the task is executed, and as with any
     * AsyncTask an instance can be executed only once.
     */
    public AddInstituteWS(Context context, String logMob, String ihMob, String userRole, DownloadData obj, String st, String type) {
        this.mContext = context;
        this.logMob = logMob;
        this.ihMob = ihMob;
        this.userRole = userRole;
        this.downloadData = obj;
        this.st = st;
        this.type = type;
    }

    @Override
    protected void onPreExecute() {
        // Showing progress dialog before sending http request
        pDialog = new ProgressDialog(mContext);
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        // Not cancelable, so the dialog stays up until doInBackground dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    protected void onProgressUpdate(String... progress) {
    }

    @Override
    protected String doInBackground(String... strings) {

        // Six properties are added in this order; the last one, UdiseCode, carries the same ihMob
        // value as IHMobNo.
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);


        PropertyInfo LoginMobNoPI = new PropertyInfo();
        LoginMobNoPI.setName("LoginMobNo");
        LoginMobNoPI.setValue(logMob);
        LoginMobNoPI.setType(String.class);
        request.addProperty(LoginMobNoPI);
        Log.i("LoginMobNo"," "+logMob);

        PropertyInfo IHMobNoPI = new PropertyInfo();
        IHMobNoPI.setName("IHMobNo");
        IHMobNoPI.setValue(ihMob);
        IHMobNoPI.setType(String.class);
        request.addProperty(IHMobNoPI);
        Log.i("IHMobNo"," "+ihMob);


        PropertyInfo KeywordPI = new PropertyInfo();
        KeywordPI.setName("Keyword");
        KeywordPI.setValue(userRole);
        KeywordPI.setType(String.class);
        request.addProperty(KeywordPI);
        Log.i("Keyword"," "+userRole);


        PropertyInfo stPI = new PropertyInfo();
        stPI.setName("st");
        stPI.setValue(st);
        stPI.setType(String.class);
        request.addProperty(stPI);
        Log.i("st"," "+st);

        PropertyInfo TypePI = new PropertyInfo();
        TypePI.setName("Type");
        TypePI.setValue(type);
        TypePI.setType(String.class);
        request.addProperty(TypePI);
        Log.i("Type"," "+type);

        PropertyInfo UdiseCodePI= new PropertyInfo();
        UdiseCodePI.setName("UdiseCode");
        UdiseCodePI.setValue(ihMob);
        UdiseCodePI.setType(String.class);
        request.addProperty(UdiseCodePI);
        Log.i("UdiseCode"," "+ihMob);


        // Uses a SOAP 1.1 envelope with dotNet set, so ksoap2 serializes the request in the style
        // an .asmx service expects.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        envelope.dotNet = true;
        envelope.setOutputSoapObject(request);
        final HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
        String response;
        try {
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            Object result = envelope.getResponse();
            // The returned result's text is what onPostExecute parses; a SOAP fault or empty reply
            // throws here and is handled by the catch.
            response = result.toString();
            Log.i("Response  response XML",""+androidHttpTransport.responseDump);
            Log.i("Response Soap response",""+response);
        } catch (Exception e) {
            // Every failure becomes the literal "error", which contains neither '#' nor '0', so
            // onPostExecute sends it to the failure branch.
            pDialog.dismiss();
            response = "error";
            e.printStackTrace();
        }
        pDialog.dismiss();
        return response;
    }

    @Override
    protected void onCancelled() {
        Log.i("asdf" , "cancled");
    }
    @Override
    protected void onPostExecute(String content) {
        Log.i("contentSendResponse"," "+content);

        // The general database is opened before parsing because the insert below needs it.
        ParentRoleReportlDatabaseControl db=new ParentRoleReportlDatabaseControl(mContext);
        db.openGeneralDatabase();
        try {
            System.out.println("Final Response"+content);
            // Branches are tried in order: any '#' means a record, otherwise any '0' character
            // means no data, otherwise failure; for example "0" reaches OnDownloadNodata.
            if (content.contains("#")) {
                System.out.println("Final Response if "+content);
                // Response format: ContactName*CompanyName*IHAdminId*PhoneNo#...
                String[] dataArray=content.split(Pattern.quote("#"));
                String dataArray1=dataArray[0];
                // Pattern.quote is required because split takes a regex and '*' is a regex
                // metacharacter; only the first '#' record, dataArray[0], is read.
                String[] dataArray2=dataArray1.split(Pattern.quote("*"));

                // For "A*B*7*P#" this gives contact A, company B, admin id 7 and phone P; fewer
                // than four '*' fields throws ArrayIndexOutOfBoundsException, which the catch
                // reports as failure.
                String ContactName=dataArray2[0];
                String CompanyName=dataArray2[1];
                String IHAdminId=dataArray2[2];
                String locPhoneNo=dataArray2[3];

                // Integer.valueOf throws NumberFormatException on a non-numeric id, which ends in
                // OnDownloadFailed; otherwise the insert's boolean result chooses between the
                // success and failure callbacks.
                boolean valres= db.insertInstitute(ContactName,CompanyName,Integer.valueOf(IHAdminId),locPhoneNo);
                if (valres) {
                    Toast.makeText(mContext, "Institute successfully added", Toast.LENGTH_LONG).show();
                    downloadData.OnDownloadSuccess();
                }
                else{
                    downloadData.OnDownloadFailed();

                    Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
                }

            }
            else if (content.contains("0")) {
                System.out.println("Final Response else"+content);
                downloadData.OnDownloadNodata();
            }
            else {
                downloadData.OnDownloadFailed();
                Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
            }
            System.out.println("Final Response out"+content);
        } catch (Exception e) {
            // Any exception during parsing or the insert ends with OnDownloadFailed and a short
            // toast.
            e.printStackTrace();
            downloadData.OnDownloadFailed();
            Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
