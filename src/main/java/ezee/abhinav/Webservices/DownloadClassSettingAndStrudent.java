/*
 * Downloads either class settings or student registrations for a login mobile number from a SOAP
 * service, picked by keyword, and reports progress through Handler messages. onPreExecute shows a
 * non-cancellable dialog whose text depends on the keyword. doInBackground sends LoginMobNo and
 * keyword and returns the response string, or null on failure. onPostExecute treats "SETTING" as
 * the settings path and every other keyword as the student path. The student path checks that
 * every '#'-separated record has enough '*'-separated fields before it inserts each one as a
 * student row.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.StudentRegistration;
import ezee.abhinav.General.WebAddressClass;
import ezee.abhinav.weltavio.R;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

// Asynk task for download setting and student details
public class DownloadClassSettingAndStrudent extends AsyncTask<String, Void, String> {
    //Used to insert setting and student value in local database
    ParentRoleReportlDatabaseControl adapter;

    //Assign values which are required for Soap
    public final String SOAP_ACTION = "http://tempuri.org/DownloadSettingAndStudentReg";
    public final String OPERATION_NAME = "DownloadSettingAndStudentReg";
    public final String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";

    //Get the web server address from WebAddressClass file which is available in General folder
    WebAddressClass webAddressClass = new WebAddressClass();
    String address;
    public final String SOAP_ADDRESS = address = webAddressClass.address;
    Handler handler;

    //to display dialog
    ProgressDialog progressDialog;
    Context context;
    /**
     * keyword is sent to the service unchanged. Only "SETTING" is tested in onPostExecute, and
     * only "STUDENT" changes the dialog text.
     */
    String appMobileNo, keyword;

    // Activity variable required for Progress_dialog
    Activity activity;

    //Constructor to recieve values from previous activity
    public DownloadClassSettingAndStrudent(Activity activity, Context context, String appMobileNo,
                                           String keyword, Handler handler) {
        this.activity = activity;
        this.context = context;
        this.appMobileNo = appMobileNo;
        this.keyword = keyword;
        this.handler = handler;
    }

    // To displayed progress_dialog with message on the screen when data is downloading
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog = new ProgressDialog(activity);
        progressDialog.show();
        progressDialog.setCancelable(false);
        progressDialog.setIcon(R.drawable.ic_alert);
        if (keyword.equals("STUDENT")) {

            progressDialog.setMessage("Students is downloading please wait..");
        } else {

            progressDialog.setMessage("Data is downloading please wait..");
        }
    }

    @Override
    protected String doInBackground(String... params) {
        //Add parameters to pass to the web service
        //Adding values to request object
        SoapObject request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
        PropertyInfo pi = new PropertyInfo();
        pi.setName("LoginMobNo");
        pi.setType(String.class);
        pi.setValue(appMobileNo);
        Log.i("LoginMobNo", " " + appMobileNo);
        request.addProperty(pi);

        PropertyInfo pi1 = new PropertyInfo();
        pi1.setName("keyword");
        pi1.setType(String.class);
        pi1.setValue(keyword);
        Log.i("keyword", " " + keyword);
        request.addProperty(pi1);

        //Create envelope
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        envelope.dotNet = true;

        //Adding request to the envelope
        envelope.setOutputSoapObject(request);

        //Adding web service address to the Http object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS, 60000);
        // Stays null when the call fails. A null result makes the first contains call in
        // onPostExecute throw, which ends in message 404 and a toast.
        String result = null;
        try {
            //debug=true keeps the raw response in responseDump
            androidHttpTransport.debug = true;

            //Invoke web service
            androidHttpTransport.call(SOAP_ACTION, envelope);

            //get the response
            result = envelope.getResponse().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //Method to decide ,according to keyword, whether to store settings or to store students
    @Override
    protected void onPostExecute(String result) {

        super.onPostExecute(result);
        adapter = new ParentRoleReportlDatabaseControl(context);
        System.out.println("???? my result " + result);

        try {
            // For settings, a result containing '#' sends 105, and "0" or "error" sends 0. A
            // result matching none of these sends no message.
            if (keyword.equals("SETTING")) {
                if (result.contains("#")) {
                    Log.i("Test my new data ", " " + result);
                    handler.obtainMessage(105).sendToTarget();
                    adapter = new ParentRoleReportlDatabaseControl(context);

                    String[] req = result.split(Pattern.quote("#"));  // splits the string

                    for (int i = 0; i < req.length; i++) {
                        req[i].split(Pattern.quote("*"));

                        progressDialog.dismiss();
                    }
                }

                if (result.equals("0")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(0).sendToTarget();
                }
                if (result.equals("error")) {
                    progressDialog.dismiss();
                    handler.obtainMessage(0).sendToTarget();
                }
            } else {
                if (result.contains("#")) {
                    Log.i("Test Student new Data ", " " + result);
                    // 110 is sent before any record is parsed. 10 is sent after the branch, even
                    // when the result has no '#'.
                    handler.obtainMessage(110).sendToTarget();

                    String[] req = result.split(Pattern.quote("#"));  // splits the string

                    //Check every record is complete before inserting any
                    for (String record : req) {
                        // Index 25 is the highest one read below, so 26 fields are required.
                        // Checking every record first means one short record throws before any row
                        // is inserted.
                        if (record.split(Pattern.quote("*")).length < 26) {
                            throw new Exception("Incomplete student record: " + record);
                        }
                    }

                    //Extract value from result
                    for (int i = 0; i < req.length; i++) {
                        String[] sp = req[i].split(Pattern.quote("*"));

                        StudentRegistration bean = new StudentRegistration();
                        // This service uses its own layout: 0 roll no, 2 admission date, 3 birth
                        // date, 4 mobile, 6 address, 7 ward, 9 city, 11 gender, 12 pincode, 13
                        // first, 14 last, 15 father, 16 class id, 17 setting class id, 19 parent
                        // mobile, 20 teacher mobile, 21 to 25 religion, caste, category, minority
                        // and mother name.
                        bean.setAdmission_date(sp[2]);
                        bean.setStudent_mobile_no(sp[4]);
                        bean.setDate_of_birth(sp[3]);
                        bean.setAddress(sp[6]);
                        bean.setWord_no(sp[7]);
                        bean.setCity(sp[9]);
                        bean.setGender(sp[11]);
                        bean.setPincode(sp[12]);
                        bean.setFirst_name(sp[13]);
                        bean.setLast_name(sp[14]);
                        // The name is built as first, last, father: fields 13 "F", 14 "L" and 15
                        // "M" give "F L M".
                        bean.setStudName(sp[13] + " " + sp[14] + " " + sp[15]);
                        bean.setFather_name(sp[15]);
                        bean.setSetting_class_id(sp[17]);
                        bean.setClassid(sp[16]);
                        bean.setTeacher_mobile_number(sp[20]);
                        bean.setParent_mobile_number(sp[19]);
                        bean.setCaste(sp[22]);
                        bean.setReligion(sp[21]);
                        bean.setCategory(sp[23]);
                        bean.setMonority(sp[24]);
                        bean.setMothername(sp[25]);
                        bean.setRoll_no(sp[0]);

                        adapter.insertStudentRegistrationFromServer(bean);

                    }
                    progressDialog.dismiss();
                }
                handler.obtainMessage(10).sendToTarget();
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            // Any failure, including a null result or a short record, sends 404 and shows a toast.
            // The dialog is dismissed again after the try block whatever the path.
            handler.obtainMessage(404).sendToTarget();
            Toast.makeText(context, "Problems in Uploaded Records...!!!", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        progressDialog.dismiss();
    }
}
