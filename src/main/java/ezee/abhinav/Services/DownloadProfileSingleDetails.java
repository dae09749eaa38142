/*
 * Downloads the full profile record for a mobile number with a Volley GET, maps each returned row
 * into a ProfileBean and saves the batch through DBAdapter.saveOrUpdateProfileDetails.
 * downloadProfile shows a progress dialog, queues the request and returns. The response callback
 * fills al_profDetails. It then saves the list, which reports success when the save returns a
 * positive id, or reports failure when nothing was collected. The dialog is dismissed on the
 * response path, the parse-error path and the network-error path alike.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ProfileBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadProfileSingleDetails {

    DBAdapter db;
    Activity activity;
    private OnProfileDetailsDownload listener;


    public DownloadProfileSingleDetails(Activity activity, OnProfileDetailsDownload listener) {

        db = new DBAdapter(activity);

        this.activity=activity;
        this.listener=listener;
    }

    public void downloadProfile(String primary_mobile) {
        // Final so the anonymous listener can fill it. It is created per call, so rows from an
        // earlier download never mix in.
        final ArrayList<ProfileBean> al_profDetails = new ArrayList<>();

        al_profDetails.clear();

        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Downloading Profile...");
        pd.show();

        // The mobile number is the only query parameter.
        final String url = "http://json.quizapp.example/QuizService.svc/DownloadProfileDetails?" +
                "MobileNo=" + primary_mobile;

        System.out.println("Downloading Profile Details=> " + url);

        final com.android.volley.RequestQueue requestQueue;
        StringRequest stringRequest;
        // Each call builds its own queue, and whichever callback fires stops it.
        requestQueue = Volley.newRequestQueue(activity);

        stringRequest = new StringRequest(
                com.android.volley.Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        try {

                            JSONObject j_Main = new JSONObject(response);

                            JSONArray j_Data = j_Main.getJSONArray("DownloadProfileDetailsResult");

                            // Rows are read until one carries a server flag, and rows collected
                            // before that row are kept. For example, two good rows followed by a
                            // flagged third row still saves the first two.
                            for(int i=0; i<j_Data.length(); i++) {

                                JSONObject j_Curr = j_Data.getJSONObject(i);
                                String error = j_Curr.getString("Error");
                                String noData = j_Curr.getString("NoData");

                                // Error is tested before NoData. A flagged row only shows a toast
                                // and breaks, leaving the failure callback to the empty-list check
                                // below.
                                if(error.equals("105")) {
                                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                else if(noData.equals("107")) {
                                    Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                                else {
                                    // Every key read below must be present. A single missing field
                                    // throws for the whole response, and no rows are saved.
                                    ProfileBean profBean = new ProfileBean();

                                    profBean.setProfile_pic(j_Curr.getString("Profile_Pic"));
                                    profBean.setPrefix(j_Curr.getString("Prefix"));
                                    profBean.setFname(j_Curr.getString("FirstName"));
                                    profBean.setMname(j_Curr.getString("MiddleName"));
                                    profBean.setLname(j_Curr.getString("LastName"));
                                    profBean.setPrimary_mobile(j_Curr.getString("MobileNo"));
                                    profBean.setAlternate_mobile(j_Curr.getString("Alt_MobileNo"));
                                    profBean.setGender(j_Curr.getString("Gender"));
                                    profBean.setDob(j_Curr.getString("DateOfBirth"));
                                    profBean.setEmail_id(j_Curr.getString("EmailID"));
                                    profBean.setPersonal_addr(j_Curr.getString("PersonalAddress"));
                                    profBean.setState_id(j_Curr.getString("State"));
                                    profBean.setDist_id(j_Curr.getString("District"));
                                    profBean.setTal_id(j_Curr.getString("Taluka"));

                                    profBean.setSchool_name(j_Curr.getString("SchoolName"));
                                    profBean.setSchool_mobile(j_Curr.getString("Sch_MobileNo"));
                                    profBean.setSchool_landline(j_Curr.getString("Sch_LandLine"));
                                    profBean.setSchool_addr(j_Curr.getString("Sch_Address"));
                                    profBean.setSchool_udise(j_Curr.getString("Sch_UdiseCode"));
                                    profBean.setSchool_state(j_Curr.getString("Sch_State"));
                                    profBean.setSchool_dist(j_Curr.getString("Sch_District"));
                                    profBean.setSchool_tal(j_Curr.getString("Sch_Taluka"));

                                    profBean.setHm_name(j_Curr.getString("HMName"));
                                    profBean.setSupervisor1(j_Curr.getString("Supervisor_1"));
                                    profBean.setSupervisor2(j_Curr.getString("Supervisor_2"));

                                    profBean.setOccupation(j_Curr.getString("Occupation"));
                                    profBean.setQualification(j_Curr.getString("Qualification"));
                                    profBean.setMarrital_status(j_Curr.getString("Marrital_Status"));

                                    profBean.setDate_of_marriage(j_Curr.getString("DateOfMarriage"));
                                    profBean.setSpouse_name(j_Curr.getString("SpouseName"));

                                    // The server's Id is stored as server_id.
                                    profBean.setServer_id(j_Curr.getString("Id"));
                                    profBean.setCreated_by(j_Curr.getString("CreatedBy"));
                                    profBean.setImei(j_Curr.getString("IMEI"));

                                    al_profDetails.add(profBean);
                                }
                            }

                            // The list is empty both for an empty array and for a flag on the
                            // first row, and both cases report failure.
                            if(al_profDetails.size() > 0) {
                                saveProfileDetailsToLocalDb(al_profDetails);
                            }
                            else
                            {
                                listener.onProfileDetailsDownloadFailed();
                            }

                            // The dialog closes after the save and its listener call, so the
                            // listener runs while the dialog is still on screen.
                            pd.dismiss();



                        } catch (Exception e) {

                            // A parse failure reports failure with no toast, then closes the
                            // dialog.
                            listener.onProfileDetailsDownloadFailed();

                            pd.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        System.out.println("ERROR=>" + error);

                        // On this path the dialog closes before the listener runs, the reverse of
                        // the success path.
                        pd.dismiss();
                        listener.onProfileDetailsDownloadFailed();
                    }
                }
        );

        requestQueue.add(stringRequest);
    }

    /**
     * Public, so it can also be called with a list built elsewhere, which is why it re-checks for
     * an empty list. onProfileDetailsDownloaded fires only when the save returns an id above zero.
     * A return of 0 or -1 calls neither listener method.
     */
    public void saveProfileDetailsToLocalDb(ArrayList<ProfileBean> profList) {
        if(profList.size() > 0) {
            long lastRowId = db.saveOrUpdateProfileDetails(profList);

            if(lastRowId > 0) {
                listener.onProfileDetailsDownloaded();
            }
        }
    }

    /**
     * downloadProfile returns before either method runs.
     */
    public interface OnProfileDetailsDownload {
        void onProfileDetailsDownloaded();
        void onProfileDetailsDownloadFailed();
    }
}
