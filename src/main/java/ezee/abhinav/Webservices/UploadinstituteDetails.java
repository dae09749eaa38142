/*
 * Turns one InstituteDetailsBean into a one-element JSON array of school fields and posts it to a
 * fixed service URL through CommonAsync. The reply's "UploadSchoolDataNewResult" array is judged
 * only by its first row's Error value, and nothing is written to the local database. Each failure
 * path shows a Toast and then calls onInstituteDetailsUploadFailed. A missing bean, a null reply
 * and a parse error each show their own message.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.weltavio.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadinstituteDetails {
    private DBAdapter db;
    private Activity activity;
    UploadinstituteDetails.OnInstituteDetailsUpload listener;

    /**
     * For a null bean, the failure method is called before uploadInstituteDetailsToServer returns.
     * The other outcomes arrive later from processFinish.
     */
    public interface OnInstituteDetailsUpload{
        void onInstituteDetailsUploaded();
        void onInstituteDetailsUploadFailed();
    }


    public UploadinstituteDetails(Activity context, UploadinstituteDetails.OnInstituteDetailsUpload onInstituteDetailsUploaded) {

        this.activity=context;
        this.listener=onInstituteDetailsUploaded;
        db=new DBAdapter(context);

    }


    /**
     * The bean must be non-null for a request to be sent. A getter that returns null makes Gson
     * store a JSON null for that key.
     */
    public void uploadInstituteDetailsToServer(InstituteDetailsBean instituteDetailsBean)
    {
        JsonArray array=new JsonArray();

        if(instituteDetailsBean!=null) {


            JsonObject jsonObject = new JsonObject();

            // "Id" is always "0", and EmailID and Sch_LandLine are always empty strings. MobileNo
            // and CreatedBy both take the creator's mobile number.
            jsonObject.addProperty("Id","0");
            jsonObject.addProperty("SchoolName",instituteDetailsBean.getInstName());
            jsonObject.addProperty("MobileNo",instituteDetailsBean.getCreatedByMob());
            jsonObject.addProperty("CreatedBy", instituteDetailsBean.getCreatedByMob());
            jsonObject.addProperty("EmailID", "");
            jsonObject.addProperty("Sch_UdiseCode", instituteDetailsBean.getUdise_code());
            jsonObject.addProperty("HMName", instituteDetailsBean.getHm_name());
            jsonObject.addProperty("Sch_LandLine","");
            jsonObject.addProperty("Supervisor_1", instituteDetailsBean.getSupervide_1());
            jsonObject.addProperty("Supervisor_2", instituteDetailsBean.getSuperwise_2());
            jsonObject.addProperty("Sch_Address", instituteDetailsBean.getSchool_addrss());
            jsonObject.addProperty("State", instituteDetailsBean.getSchool_state());
            jsonObject.addProperty("District", instituteDetailsBean.getSchool_district());
            jsonObject.addProperty("Taluka", instituteDetailsBean.getSchool_taluka());
            jsonObject.addProperty("Teacher1", instituteDetailsBean.getTeacher1());
            jsonObject.addProperty("Teacher2", instituteDetailsBean.getTeacher2());
            jsonObject.addProperty("Teacher3", instituteDetailsBean.getTeacher3());
            jsonObject.addProperty("Teacher4", instituteDetailsBean.getTeacher4());
            jsonObject.addProperty("Teacher5", instituteDetailsBean.getTeacher5());
            jsonObject.addProperty("Teacher6", instituteDetailsBean.getTeacher6());
            jsonObject.addProperty("Teacher7", instituteDetailsBean.getTeacher7());
            jsonObject.addProperty("Teacher8", instituteDetailsBean.getTeacher8());
            jsonObject.addProperty("Teacher9", instituteDetailsBean.getTeacher9());
            jsonObject.addProperty("Teacher10", instituteDetailsBean.getTeacher10());
            jsonObject.addProperty("ShortSchoolName", instituteDetailsBean.getShortSchoolName());
            // The array holds only this one object, matching the single bean.
            array.add(jsonObject);

            String url= "http://json.testservice.example/TestService.svc/UploadSchoolDataNew/SchoolData";

            System.out.println("Uploading Profile Details => "+url);

            new CommonAsync(url,array, new CommonAsync.AsyncResponse() {
                @Override
                public void processFinish(String output) {
                    try {
                        if (output != null) {


                             JSONObject jsonObject = new JSONObject(output);
                            JSONArray arrays = jsonObject.getJSONArray("UploadSchoolDataNewResult");

                            // Success needs the first row's Error to read as the text "null"; any
                            // other value fails. An empty array makes getJSONObject(0) throw,
                            // which leads to the catch block.
                            if (arrays.getJSONObject(0).getString("Error").equals("null")) {
                                // Each row must carry LocalId and ServerId. A missing key throws,
                                // and the outcome becomes a failure instead of success.
                                for (int j = 0; j < arrays.length(); j++) {
                                    JSONObject jsonObject1 = arrays.getJSONObject(j);

                                    String localId = jsonObject1.getString("LocalId");
                                    String serverId = jsonObject1.getString("ServerId");

                                }
                                listener.onInstituteDetailsUploaded();
                            } else {
                                listener.onInstituteDetailsUploadFailed();
                            }
                        }
                        else
                        {
                            // On a null response a Toast is shown and failure is reported to the
                            // listener. The catch block below behaves the same way.
                            Toast.makeText(activity, activity.getResources().getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                            listener.onInstituteDetailsUploadFailed();
                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                        // Parse errors show the something_went_wrong string, a different resource
                        // from the one used for a null reply.
                        Toast.makeText(activity, activity.getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        listener.onInstituteDetailsUploadFailed();
                        System.out.println("PARSE EXCEPTION=> "+e);

                    }
                }
            }).execute();
        }
        else
        {
            // No request is made, and the caller learns of the failure before this method returns.
            Toast.makeText(activity, "Nothing to upload", Toast.LENGTH_SHORT).show();
            listener.onInstituteDetailsUploadFailed();
        }
    }




}
