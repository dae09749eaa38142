/*
 * Builds a one-element JSON array from a ProfileBean, posts it through CommonAsync to the
 * profile-registration web address, then records the server id the reply returns. The constructor
 * creates the DBAdapter used both to look up the profile's local id before sending and to store
 * the server id afterwards. Outcomes go to the OnProfileDetailsUpload listener. The null-bean,
 * null-reply and exception paths also show a toast.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ProfileBean;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.weltavio.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadProfileDetails {
    private Activity activity;
    private DBAdapter db;
    OnProfileDetailsUpload listener;

    public UploadProfileDetails(Activity activity,OnProfileDetailsUpload listener) {
        this.activity = activity;
        this.listener = listener;
        db=new DBAdapter(activity);
    }

    public void uploadProfileDetailsToServer(ProfileBean profileDetails) {

        final String url = "http://json.svc-host.example/AppService.svc/UploadRegProfileNew1/RegProfile";
        JsonArray jsonArray = new JsonArray();
        if (profileDetails != null) {
            // The local row id is looked up by primary mobile number and sent as Id, so the
            // reply's LocalId can be matched back to this row.
            String localidForProfile = db.getLocalIdForProfile(profileDetails.getPrimary_mobile());
            JsonObject jsonObj = new JsonObject();

            // Values are copied straight from the bean, and Gson's addProperty stores a null value
            // as a JSON null instead of dropping the key.
            jsonObj.addProperty("Id", localidForProfile);
            jsonObj.addProperty("Prefix", profileDetails.getPrefix());
            jsonObj.addProperty("FirstName", profileDetails.getFname());
            jsonObj.addProperty("MiddleName", profileDetails.getMname());
            jsonObj.addProperty("LastName", profileDetails.getLname());

            jsonObj.addProperty("MobileNo", profileDetails.getPrimary_mobile());
            jsonObj.addProperty("Alt_MobileNo", profileDetails.getAlternate_mobile());
            jsonObj.addProperty("Gender", profileDetails.getGender());
            jsonObj.addProperty("DateOfBirth", profileDetails.getDob());
            jsonObj.addProperty("EmailID", profileDetails.getEmail_id());
            jsonObj.addProperty("PersonalAddress", profileDetails.getPersonal_addr());
            jsonObj.addProperty("State", profileDetails.getState_id());
            jsonObj.addProperty("District", profileDetails.getDist_id());
            jsonObj.addProperty("Taluka", profileDetails.getTal_id());

            jsonObj.addProperty("SchoolName", profileDetails.getSchool_name());
            jsonObj.addProperty("Sch_MobileNo", profileDetails.getSchool_mobile());
            jsonObj.addProperty("Sch_UdiseCode", profileDetails.getSchool_udise());
            jsonObj.addProperty("HMName", profileDetails.getHm_name());
            jsonObj.addProperty("Supervisor_1", profileDetails.getSupervisor1());
            jsonObj.addProperty("Supervisor_2", profileDetails.getSupervisor2());
            jsonObj.addProperty("Sch_LandLine", profileDetails.getSchool_landline());
            jsonObj.addProperty("Sch_Address", profileDetails.getSchool_addr());
            jsonObj.addProperty("Sch_State", profileDetails.getSchool_state());
            jsonObj.addProperty("Sch_District", profileDetails.getSchool_dist());
            jsonObj.addProperty("Sch_Taluka", profileDetails.getSchool_tal());

            jsonObj.addProperty("Occupation", profileDetails.getOccupation());
            jsonObj.addProperty("Qualification", profileDetails.getQualification());
            jsonObj.addProperty("Marrital_Status", profileDetails.getMarrital_status());
            jsonObj.addProperty("DateOfMarriage", profileDetails.getDate_of_marriage());
            jsonObj.addProperty("SpouseName", profileDetails.getSpouse_name());
            jsonObj.addProperty("Profile_Pic", profileDetails.getProfile_pic());

            jsonObj.addProperty("CreatedBy", profileDetails.getCreated_by());
            // The device id is read at send time from weltaVioMethod, not from the bean.
            jsonObj.addProperty("IMEI", weltaVioMethod.getDeviceUniqueId(activity));

            jsonArray.add(jsonObj);

            System.out.println("Uploading Profile Details => " + url);


            new CommonAsync(url, jsonArray, new CommonAsync.AsyncResponse() {
                @Override
                public void processFinish(String response) {
                    try {
                        if (response != null) {

                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject
                                    .getJSONArray("UploadRegProfileNew1Result");

                            // Success is signalled by an Error field whose string form is "null".
                            // Only the first entry is checked before the loop.
                            if (jsonArray.getJSONObject(0).getString("Error").equals("null")) {

                                int row_count = 0;
                                String status = "0";


                                // row_count and status are overwritten on each pass, so only the
                                // last entry decides the outcome. Entries that update 1 and then 0
                                // rows report failure.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);

                                    String local_id = jsonObject.getString("LocalId");
                                    String server_id = jsonObject.getString("ServerId");
                                    status = jsonObject.getString("Status");

                                    row_count = db.updateProfileDetailsServerId(local_id,server_id);
                                }

                                if (row_count > 0) {

                                    // Status "1" means the profile was accepted. Any other status,
                                    // once the row is stored, goes to the authorization-failed
                                    // callback.
                                    if (status.equals("1")) {
                                        listener.onProfileDetailsUploaded();
                                    } else {
                                        listener.onSchoolDetailsUpdateAuthorizationFailed();
                                    }
                                } else {
                                    listener.onProfileDetailsUploadFailed();
                                }
                            } else {
                                listener.onProfileDetailsUploadFailed();
                            }
                        } else {

                            // A null reply means no body came back, and the user sees a toast as
                            // well as the failed callback.
                            Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            listener.onProfileDetailsUploadFailed();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse errors, a missing UploadRegProfileNew1Result key and an empty
                        // result array all end here, because getJSONObject(0) throws on an empty
                        // array.
                        Toast.makeText(activity, activity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        System.out.println("PARSE EXCEPTION=> " + e);
                        listener.onProfileDetailsUploadFailed();
                    }
                }
            }).execute();
        } else {
            // A null bean sends nothing and is reported as a failure, not as a separate no-data
            // case.
            Toast.makeText(activity, "Nothing to upload", Toast.LENGTH_SHORT).show();
            listener.onProfileDetailsUploadFailed();
        }
    }

    public interface OnProfileDetailsUpload {
        public void onProfileDetailsUploaded();

        public void onProfileDetailsUploadFailed();

        public void onSchoolDetailsUpdateAuthorizationFailed();
    }

}
