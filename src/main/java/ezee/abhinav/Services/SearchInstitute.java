/*
 * Downloads institute details from the server, either by UDISE code (type "2") or by a number
 * passed as ih_number, and stores them in the local institute table. downloadUdiseFor builds the
 * request, and its response callback parses the result array into an InstituteDetailsBean. An
 * error row fails at once, a no-data row opens a help pop-up before failing, and otherwise the
 * bean goes to saveToLocalDb. saveToLocalDb can also record the UDISE code in DBAdapter and in the
 * "userNo" shared preferences, and it inserts the record. Outcomes reach the caller through
 * OnSearchInstitute, and the pop-up's dialog field is shared between showHelpPopUp and its click
 * handlers.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.General.WebUrls;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.weltavio.ActivityInstituteDetails;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchInstitute {
    /**
     * Refers to the private "userNo" preferences file; saveToLocalDb writes the school code and
     * first-download flag into it.
     */
    SharedPreferences sharedPreferences;

    ParentRoleReportlDatabaseControl db;
    DBAdapter dbAdapter;
    /**
     * Kept from the last downloadUdiseFor call and read later by saveToLocalDb, so it must be
     * non-null before a response arrives.
     */
    String notDone;
    /**
     * Holds the custom help dialog shown for a missing UDISE code, so the view's click handlers
     * can dismiss it.
     */
    private AlertDialog dialog;

    Activity activity;
    OnSearchInstitute listener;

    public SearchInstitute(Activity activity, SearchInstitute.OnSearchInstitute listener) {
        this.activity = activity;
        this.listener = listener;
        db = new ParentRoleReportlDatabaseControl(activity);
        dbAdapter = new DBAdapter(activity);
        sharedPreferences = activity.getSharedPreferences("userNo", Context.MODE_PRIVATE);
    }

    /**
     * For type "2" the UDISE code is sent and an empty ih_number is left out. For any other type,
     * ih_number is appended directly after the base URL and the UdiseCode value is left empty.
     * Each call uses its own request queue, which both callbacks stop.
     */
    public void downloadUdiseFor(String ih_number, String type, String UdiseCode, String notDone) {
        this.notDone = notDone;
        final ArrayList<InstituteDetailsBean> instituteList = new ArrayList<>();
        instituteList.clear();


        String url = "";
        if (type.equals("2")) {
            url = WebUrls.URL_DOWNLOAD_SEARCH_INSTITUTE + "&Type=" + Uri.encode(type) + "&UdiseCode=" + Uri.encode(UdiseCode);
        } else {
            url = WebUrls.URL_DOWNLOAD_SEARCH_INSTITUTE + Uri.encode(ih_number) + "&Type=" + Uri.encode(type) + "&UdiseCode=";
        }
        System.out.println("Downloading Institute Details => " + url);
        final RequestQueue requestQueue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                boolean isError = false;
                // Starts as a blank bean. If the result array is empty, this blank bean is what
                // gets passed to saveToLocalDb.
                InstituteDetailsBean instituteBean = new InstituteDetailsBean();
                try {
                    JSONObject instituteObj = new JSONObject(response);

                    JSONArray arrayInstitute = instituteObj.getJSONArray("DownloadInstituteDetailsNew1Result");

                    // Every good row replaces instituteBean, so when several rows arrive only the
                    // last one is saved.
                    for (int i = 0; i < arrayInstitute.length(); i++) {
                        JSONObject jsonObject = arrayInstitute.getJSONObject(i);
                        String error = jsonObject.getString("Error");
                        String NoData = jsonObject.getString("NoData");
                        // Error is checked before NoData, so a row carrying both codes is treated
                        // as a server error and shows no help pop-up.
                        if (error.equals("105")) {
                            Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                            listener.downloadSearchInstituteFailed();
                            isError = true;
                            break;//return error
                        } else if (NoData.equals("107")) {
                            showHelpPopUp(activity, UdiseCode, type);
                            listener.downloadSearchInstituteFailed();
                            isError = true;
                            break;//return error
                        } else {
                            instituteBean = new InstituteDetailsBean();
                            instituteBean.setServerId(jsonObject.getString("Id"));
                            instituteBean.setUdise_code(jsonObject.getString("UDISE_CODE"));
                            instituteBean.setImageString(jsonObject.getString("imageString"));


                            // Status "1" is copied into the saved record by saveToLocalDb.
                            instituteBean.setStatus("1");

                            // In a UDISE search the creator mobile comes from the server row;
                            // otherwise the number used for the search is stored.
                            if (type.equals("2"))
                                instituteBean.setCreatedByMob(jsonObject.getString("MobileNo"));
                            else
                                instituteBean.setCreatedByMob(ih_number);

                            instituteBean.setSuperwise_2(jsonObject.getString("Supervisor_2"));
                            instituteBean.setSupervide_1(jsonObject.getString("Supervisor_1"));
                            instituteBean.setHm_name(jsonObject.getString("HM_Name"));
                            instituteBean.setInstName(jsonObject.getString("instName"));

                            //Address label
                            instituteBean.setSchool_district(jsonObject.getString("District"));
                            instituteBean.setSchool_state(jsonObject.getString("State"));
                            instituteBean.setSchool_taluka(jsonObject.getString("Taluka"));
                            instituteBean.setSchool_addrss(jsonObject.getString("Address"));

                            //           for (Student Tab Teacher)
                            instituteBean.setTeacher1(jsonObject.getString("Teacher1"));  //TeacherName1
                            instituteBean.setTeacher2(jsonObject.getString("Teacher2"));
                            instituteBean.setTeacher3(jsonObject.getString("Teacher3"));
                            instituteBean.setTeacher4(jsonObject.getString("Teacher4"));
                            instituteBean.setTeacher5(jsonObject.getString("Teacher5"));
                            instituteBean.setTeacher6(jsonObject.getString("Teacher6"));
                            instituteBean.setTeacher7(jsonObject.getString("Teacher7"));
                            instituteBean.setTeacher8(jsonObject.getString("Teacher8"));
                            instituteBean.setTeacher9(jsonObject.getString("Teacher9"));
                            instituteBean.setTeacher10(jsonObject.getString("Teacher10"));
                            instituteBean.setShortSchoolName(jsonObject.getString("ShortSchoolName"));
                        }
                    }

                    // The save runs only when no error row caused a break; the listener is then
                    // notified from inside saveToLocalDb.
                    if (!isError)
                        saveToLocalDb(instituteBean, type);
                } catch (Exception e) {
                    System.out.println("Error=>");
                    e.printStackTrace();
                    listener.downloadSearchInstituteFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                System.out.println("ERROR=>" + error);
                listener.downloadSearchInstituteFailed();
            }
        });
        requestQueue.add(stringRequest);
    }

    /**
     * Only UDISE searches (type "2") get a dialog, and which dialog depends on the stored user
     * role. Role "1" gets a custom view with a send-details option and an OK that opens
     * ActivityInstituteDetails for editing. Role "2" gets a dialog whose OK opens a web form.
     * Other roles see nothing, and non-UDISE searches get a toast instead.
     */
    private void showHelpPopUp(Context context, final String udiseCode, String type) {

        // This local adapter is opened here and also used later by the OK handler to read the
        // registered mobile number.
        final DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        String role = dbAdapter.getUserRole();
        if (type.equals("2")) {//Search UDISE Code
            if (dbAdapter.getUserRole().equals("1")) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setCancelable(false);
                builder.setTitle("School Udise code not available");
                builder.setMessage("Sorry,School Udise code not available.Add your school details in profile page");

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.setIcon(R.drawable.whatsapp);
                View viewUdiseCodeNotFound = LayoutInflater.from(context).inflate(R.layout.item_udisenot_found, null);
                ImageView imgWhatsApp = viewUdiseCodeNotFound.findViewById(R.id.img_whatsapp);
                TextView btnOk = viewUdiseCodeNotFound.findViewById(R.id.btn_ok);
                imgWhatsApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dialog has already been set by alertBuilder.show() below before any
                        // click can happen, so it refers to the dialog holding this view.
                        dialog.dismiss();
                        String info = "ही माहिती योग्य तऱ्हेने भरून हा म्यासेज व्हाट्सअप्प वर 9000000002 वर पाठवा. \n\n1. Your School UDISE Code :\n" +
                                "\n" +
                                "2. School Name : \n" +
                                "\n" +
                                "3. Address : \n" +
                                "\n" +
                                "4. HM Name : \n" +
                                "\n" +
                                "5. HM mobile no. :";
                        // Sends the prefilled details template through the messaging helper to a
                        // fixed number.
                        weltaVioMethod.sendWhatsAppMessage(context, "+919000000001", info);
                    }
                });
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The edit screen receives the searched UDISE code, edit permission and
                        // the registered mobile number as extras.
                        Intent intent = new Intent(context, ActivityInstituteDetails.class);
                        intent.putExtra("udise_code", udiseCode);
                        intent.putExtra("can_edit_profile", true);
                        intent.putExtra("primary_mobile", dbAdapter.getRegistredMobile());
                        context.startActivity(intent);
                    }
                });

                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                alertBuilder.setTitle("School Udise code not available")
                        .setView(viewUdiseCodeNotFound);
                // Keeping the shown dialog in the field is what lets the two view click handlers
                // close it.
                dialog = alertBuilder.show();
            } else if (role.equals("2")) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
                builder.setTitle("School Udise code not available");
                builder.setMessage("आपल्या शाळेचा Udisecode चे Registration लगेचच होण्यासाठी कृपया आपले तपशील सबमिट करण्यासाठी Ok वर क्लिक करा.");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.sample.example/udise-form"));
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://forms.sample.example/udise-form"));
                        // If no activity can handle the first view intent, the fallback intent is
                        // tried. A second failure is not caught.
                        try {
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            activity.startActivity(webIntent);
                        }
                    }
                });
                builder.show();
            }
        } else {
            Toast.makeText(context, "School Details for this Udise code not found", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Returns the insert id from insetInstituteDetails. downloadSearchInstituteCompleted fires
     * only when the id is positive, so a non-positive id fires neither listener callback.
     */
    private long saveToLocalDb(InstituteDetailsBean instituteBean, String type) {
        // When notDone is "1", the downloaded UDISE code is written to DBAdapter and to shared
        // preferences, and firstDownload is cleared there.
        if (notDone.equals("1")) {
            dbAdapter.updateUDISE(instituteBean.getUdise_code());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("firstDownload", false);
            editor.putString("SchoolCodeSchoolCode", instituteBean.getUdise_code());
            editor.apply();
        }

        InstituteDetailsBean newInstituteDetailsBean = new InstituteDetailsBean();
        newInstituteDetailsBean.setInstName(instituteBean.getInstName());

        newInstituteDetailsBean.setCreatedByMob(instituteBean.getCreatedByMob());
        newInstituteDetailsBean.setImageString(instituteBean.getImageString());

        // The header and footer images are both filled from the same downloaded imageString.
        newInstituteDetailsBean.setHeader_img(instituteBean.getImageString());

        newInstituteDetailsBean.setFooter_img(instituteBean.getImageString());

        newInstituteDetailsBean.setServerId(instituteBean.getServerId());
        newInstituteDetailsBean.setStatus(instituteBean.getStatus());
        newInstituteDetailsBean.setUdise_code(instituteBean.getUdise_code());

        newInstituteDetailsBean.setSupervide_1(instituteBean.getSupervide_1());
        newInstituteDetailsBean.setSuperwise_2(instituteBean.getSuperwise_2());
        newInstituteDetailsBean.setHm_name(instituteBean.getHm_name());

        newInstituteDetailsBean.setSchool_state(instituteBean.getSchool_state());
        newInstituteDetailsBean.setSchool_taluka(instituteBean.getSchool_taluka());
        newInstituteDetailsBean.setSchool_district(instituteBean.getSchool_district());
        newInstituteDetailsBean.setSchool_addrss(instituteBean.getSchool_addrss());

        //STUDENT TEACHER NAME
        newInstituteDetailsBean.setTeacher1(instituteBean.getTeacher1());
        newInstituteDetailsBean.setTeacher2(instituteBean.getTeacher2());
        newInstituteDetailsBean.setTeacher3(instituteBean.getTeacher3());
        newInstituteDetailsBean.setTeacher4(instituteBean.getTeacher4());
        newInstituteDetailsBean.setTeacher5(instituteBean.getTeacher5());
        newInstituteDetailsBean.setTeacher6(instituteBean.getTeacher6());
        newInstituteDetailsBean.setTeacher7(instituteBean.getTeacher7());
        newInstituteDetailsBean.setTeacher8(instituteBean.getTeacher8());
        newInstituteDetailsBean.setTeacher9(instituteBean.getTeacher9());
        newInstituteDetailsBean.setTeacher10(instituteBean.getTeacher10());


        //SHORT SCHOOL NAME
        newInstituteDetailsBean.setShortSchoolName(instituteBean.getShortSchoolName());


        // The type is passed with the record so the insert can take the search kind into account.
        long insertId = db.insetInstituteDetails(newInstituteDetailsBean, type);
        if (insertId > 0) {
            String instName = instituteBean.getInstName();
            listener.downloadSearchInstituteCompleted(instName);
        }
        return insertId;
    }

    public interface OnSearchInstitute {
        void downloadSearchInstituteFailed();

        void downloadSearchInstituteCompleted(String instName);
    }
}
