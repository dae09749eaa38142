/*
 * Downloads a parent's or teacher's student list from a SOAP service and stores each returned
 * record in the local report database, then reports the outcome through a Handler. The constructor
 * fixes the mode (what), the mobile numbers and the Handler. onPreExecute shows a blocking dialog,
 * doInBackground builds the request for the chosen mode and returns the raw response string, and
 * onPostExecute splits that string into records and fields and inserts one student row and one
 * setting row per record. The Handler gets message 101 on any failure or empty answer and 105 once
 * records are stored.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.StudentRegistration;
import ezee.abhinav.General.WebAddressClass;
import ezee.abhinav.ParentRoleReportBean.SettingBeans;

import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DownloadChildList extends AsyncTask<String, Void, String> {
    //Assign values which are required for Soap
    public String SOAP_ACTION = "http://tempuri.org/DownloadStudentData";
    /**
     * OPERATION_NAME and SOAP_ACTION are not final because mode 2 overwrites both before its call.
     * Since an AsyncTask runs only once, the new values never reach a second call on the same
     * instance.
     */
    public String OPERATION_NAME = "DownloadStudentData";
    public String WSDL_TARGET_NAMESPACE = "http://tempuri.org/";

    //Get the web server address from WebAddressClass file which is available in General folder
    WebAddressClass addressClass = new WebAddressClass();
    String address;
    /**
     * Both address and SOAP_ADDRESS take the same server address from WebAddressClass when the
     * object is built.
     */
    public String SOAP_ADDRESS = address = addressClass.address;
    ProgressDialog pDialog;

    String referenceMoblie, parentMobileNo;
    Context activity;
    /**
     * Selects the web service operation: 1 sends DownloadStudentData with two mobile numbers, and
     * 2 sends DownloadStudentInformationAll with a single login id. Any other value leaves the
     * request null.
     */
    int what;
    Handler handler;

    /**
     * referenceMoblie is sent in both modes, as referenceMoblie in mode 1 and as Login_ID in mode
     * 2. parentMobileNo is only sent in mode 1.
     */
    public DownloadChildList(Context activity, String referenceMoblie, String parentMobileNo, int what, Handler handler) {

        this.activity = activity;
        this.referenceMoblie = referenceMoblie;
        this.parentMobileNo = parentMobileNo;
        this.handler = handler;
        this.what = what;
    }

    /**
     * The dialog cannot be cancelled, so it stays on screen until it is dismissed at the end of
     * the download.
     */
    protected void onPreExecute() {
        pDialog = new ProgressDialog(activity);
        pDialog.setMessage("Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    @Override
    protected String doInBackground(String... params) {
        //Add parameters to pass to the web service
        SoapObject request = null;
        // The property names added here must match the parameter names of the service operation,
        // because the request carries them by name.
        if (what == 1) {
            //Adding values to request object
            request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);

            PropertyInfo reffernceNo = new PropertyInfo();
            //Set name
            reffernceNo.setName("referenceMoblie");
            //Set value
            reffernceNo.setType(String.class);
            reffernceNo.setValue(referenceMoblie);
            request.addProperty(reffernceNo);
            Log.i("referenceMoblie", " " + reffernceNo.getValue());

            PropertyInfo reffernceNo1 = new PropertyInfo();
            //Set name
            reffernceNo1.setName("parentOwnerMobile");
            //Set value
            reffernceNo1.setType(String.class);
            reffernceNo1.setValue(parentMobileNo);
            request.addProperty(reffernceNo1);
            Log.i("parentOwnerMobile", " " + reffernceNo1.getValue());
        } else if (what == 2) {
            // Mode 2 reuses referenceMoblie as the login id. The operation name must change before
            // the SoapObject is built, because the constructor reads it at that point.
            OPERATION_NAME = "DownloadStudentInformationAll";
            //Adding values to request object
            request = new SoapObject(WSDL_TARGET_NAMESPACE, OPERATION_NAME);
            PropertyInfo reffernceNo = new PropertyInfo();
            //Set name
            reffernceNo.setName("Login_ID");
            //Set value
            reffernceNo.setType(String.class);
            reffernceNo.setValue(referenceMoblie);
            request.addProperty(reffernceNo);
            Log.i("referenceMoblie", " " + reffernceNo.getValue());
        }
        //Create envelope
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                SoapEnvelope.VER11);
        // Sets the envelope to the serialization style that .NET SOAP services expect.
        envelope.dotNet = true;
        //Adding request to the envelope
        envelope.setOutputSoapObject(request);

        //Adding web service address to the Http object
        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
        // Holds either the service's string answer or the literal "error". onPostExecute checks
        // for that marker.
        String result;
        try {
            //debug=true keeps the raw response in responseDump
            androidHttpTransport.debug = true;
            if (what == 1) {
                //Invoke web service
                androidHttpTransport.call(SOAP_ACTION, envelope);
            } else if (what == 2) {
                // The SOAP action must name the same operation as the request body, or the service
                // will not route the call to it.
                SOAP_ACTION = "http://tempuri.org/DownloadStudentInformationAll";
                androidHttpTransport.call(SOAP_ACTION, envelope);
            }

            //get the response
            result = envelope.getResponse().toString();
            Log.i("xml Response", " " + androidHttpTransport.responseDump);
            Log.i("Response", " " + result);
        } catch (Exception e) {
            // Any network, timeout or SOAP fault becomes "error", which onPostExecute turns into
            // message 101.
            result = "error";
        }
        pDialog.dismiss();
        return result;
    }

    protected void onPostExecute(String Response) {
        super.onPostExecute(Response);
        pDialog.dismiss();
        Log.i("Response in onPost", " " + Response);
        ParentRoleReportlDatabaseControl adapter = new ParentRoleReportlDatabaseControl(activity);
        System.out.print("alex test Response " + Response);
        try {
            // "error" and "0" are checked before the mode, so in either mode both send 101 and
            // nothing is stored.
            if (Response.equals("error")) {
                handler.obtainMessage(101).sendToTarget();
            } else if (Response.equals("0")) {
                handler.obtainMessage(101).sendToTarget();
            } else if (what == 1) {
                if (Response != null) {
                    //split the response into records
                    String[] req = Response.split(Pattern.quote("#"));  // splits the string

                    String flag = null;
                    //Extract value from Response
                    for (int i = 0; i < req.length; i++) {
                        String[] sp = req[i].split(Pattern.quote("*"));
                        // Runs exactly once per record, so each record produces one student bean
                        // and one setting bean.
                        for (int k = 0; k < 1; k++) {
                            StudentRegistration bean = new StudentRegistration();
                            // Field layout by position: 0 roll no, 1 admission date, 2 date of
                            // birth, 3 mobile, 4 address, 5 ward, 7 city, 8 gender, 9 pincode, 10
                            // first name, 11 last name, 12 father name, 13 to 16 class ids,
                            // session and batch.
                            bean.setAdmission_date(sp[1]); // 0  is used for Roll_no
                            bean.setStudent_mobile_no(sp[3]);
                            bean.setDate_of_birth(sp[2]);
                            bean.setAddress(sp[4]);
                            bean.setWord_no(sp[5]);
                            bean.setCity(sp[7]);
                            bean.setGender(sp[8]);
                            bean.setPincode(sp[9]);
                            bean.setFirst_name(sp[10]);
                            bean.setLast_name(sp[11]);
                            // The display name orders first, father, last: fields 10 "F", 12 "M"
                            // and 11 "L" give "F M L".
                            bean.setStudName(sp[10] + " " + sp[12] + " " + sp[11]);
                            bean.setFather_name(sp[12]);
                            bean.setSetting_class_id(sp[13]);
                            bean.setClassid(sp[14]);
                            bean.setSession(sp[15]);
                            bean.setBatchid(sp[16]);
                            bean.setTeacher_mobile_number(sp[19]);
                            bean.setParent_mobile_number(sp[21]);
                            bean.setRoll_no(sp[0]);
                            // Index 25 means each record needs at least 26 fields. A shorter
                            // record throws and goes to the catch block with 101, and the records
                            // inserted before it stay in the database.
                            bean.setSno(sp[25]);

                            adapter.insertStudentRegistrationFromServer(bean);

                            SettingBeans settingBeans = new SettingBeans();
                            settingBeans.setClass_id(sp[14]);
                            settingBeans.setClass_name("");
                            settingBeans.setSession(sp[15]);
                            settingBeans.setStream("");
                            // Field 16 is stored as the student's batch id and also as the
                            // setting's section. Field 13 is stored as the setting class id and
                            // again as Field_10.
                            settingBeans.setSection(sp[16]);
                            settingBeans.setSemister(sp[17]);
                            settingBeans.setClassteacher(sp[18]);
                            settingBeans.setMobileno(sp[19]);
                            settingBeans.setEmailid(sp[20]);
                            settingBeans.setIh_mobile(sp[23]);
                            settingBeans.setTeacher_mobile(sp[24]);
                            settingBeans.setField_1("");
                            settingBeans.setField_2("");
                            settingBeans.setField_10(sp[13]);

                            adapter.insertSettingDetails(settingBeans);
                            flag = "1";
                        }
                    }

                    // flag becomes "1" after the first record is stored, so 105 means at least one
                    // record was inserted.
                    if (flag.equals("1")) {
                        handler.obtainMessage(105).sendToTarget();
                    } else {
                        handler.obtainMessage(101).sendToTarget();
                    }
                }
            } else if (what == 2) {
                // Mode 2 uses the same field layout but sets no combined name and no Sno. Its
                // highest index is 24, so 25 fields per record are enough.
                if (Response != null) {
                    Log.i("Response for Id 2", " " + Response);
                    //split the response into records
                    String[] res = Response.split(Pattern.quote("#"));  // splits the string
                    String flag = null;

                    //Extract value from Response
                    for (int i = 0; i < res.length; i++) {
                        String[] sp = res[i].split(Pattern.quote("*"));
                        for (int k = 0; k < 1; k++) {
                            StudentRegistration bean = new StudentRegistration();
                            bean.setAdmission_date(sp[1]); // 0  is used for Roll_no
                            bean.setStudent_mobile_no(sp[3]);
                            bean.setDate_of_birth(sp[2]);
                            bean.setAddress(sp[4]);
                            bean.setWord_no(sp[5]);
                            bean.setCity(sp[7]);
                            bean.setGender(sp[8]);
                            bean.setPincode(sp[9]);
                            bean.setFirst_name(sp[10]);
                            bean.setRoll_no(sp[0]);
                            bean.setLast_name(sp[11]);
                            bean.setFather_name(sp[12]);
                            bean.setSetting_class_id(sp[13]);
                            bean.setClassid(sp[14]);
                            bean.setSession(sp[15]);
                            bean.setBatchid(sp[16]);
                            bean.setTeacher_mobile_number(sp[19]);
                            bean.setParent_mobile_number(sp[21]);

                            adapter.insertStudentRegistrationFromServer(bean);

                            SettingBeans settingBeans = new SettingBeans();
                            settingBeans.setClass_id(sp[14]);
                            settingBeans.setClass_name("");
                            settingBeans.setSession(sp[15]);
                            settingBeans.setStream("");
                            settingBeans.setSection(sp[16]);
                            settingBeans.setSemister(sp[17]);
                            settingBeans.setClassteacher(sp[18]);
                            settingBeans.setMobileno(sp[19]);
                            settingBeans.setEmailid(sp[20]);
                            settingBeans.setIh_mobile(sp[23]);
                            settingBeans.setTeacher_mobile(sp[24]);
                            settingBeans.setField_1("");
                            settingBeans.setField_2("");
                            settingBeans.setField_10(sp[13]);

                            adapter.insertSettingDetails(settingBeans);
                            flag = "1";
                        }
                    }

                    if (flag.equals("1")) {
                        handler.obtainMessage(105).sendToTarget();
                    } else {
                        handler.obtainMessage(101).sendToTarget();
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Any parse or insert failure in either mode ends with message 101.
            handler.obtainMessage(101).sendToTarget();
        }
    }
}
