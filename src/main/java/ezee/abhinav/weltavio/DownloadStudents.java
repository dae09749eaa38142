/*
 * Fetches a student list for one institute head, faculty, batch and class from a JSON web service
 * with Ion, turns each returned entry into a StudentDetails, and reports the outcome to a
 * DownloadStudentData listener. The constructor shows a non-cancelable progress dialog at once, so
 * getStudentData is meant to follow it. Every branch of the response callback dismisses that
 * dialog before calling exactly one listener method. Rows are written through DBAdapter only on
 * the success branch.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.StudentDetails;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class DownloadStudents {

    ProgressDialog dialog;
    /**
     * Request parameters sent as query values; batch_id and class_id are also copied onto every
     * parsed student.
     */
    String ih,fn,batch_id,class_id;
    Context context;
    private DBAdapter dbAdapter;
    /**
     * Receives exactly one of the three outcome calls for each completed request.
     */
    DownloadStudentData downloadStudentData;

    public DownloadStudents(Context context, String ih, String fn, String batch_id, String class_id,DownloadStudentData downloadStudentData) {
        this.context = context;
        this.dbAdapter = new DBAdapter(context);
        this.ih = ih;
        this.fn = fn;
        this.batch_id = batch_id;
        this.class_id = class_id;
        this.downloadStudentData=downloadStudentData;
        // Because the dialog appears in the constructor and cannot be cancelled, it stays on
        // screen until the callback started by getStudentData dismisses it.
        dialog=new ProgressDialog(context);
        dialog.setMessage("Please Wait");
        dialog.setTitle("Downloading Student Data...");
        dialog.setCancelable(false);
        dialog.show();
    }
    public void getStudentData(){
        // Parameters are concatenated into the query without encoding, so the values must already
        // be usable in a URL as they are.
        final String url = "http://json.service.example//DataService.svc/DownloadStudentEventNew?InstituteHeadMob="+ih+"&FacultyMobNo="+fn+"&Batch="+batch_id+"&ClassId="+class_id;
        Log.d("student download",url);
        Ion.with(context)
                .load(url)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try{
                            ArrayList<StudentDetails> studentDetailsArrayList;
                            studentDetailsArrayList = new ArrayList<>();
                            JSONObject jsonResponce=new JSONObject(result);
                            JSONArray jsonarray = jsonResponce.getJSONArray("DownloadStudentEventNewResult");
                            // Both codes start empty. An empty array therefore matches neither
                            // code and reaches the success branch, which saves an empty list.
                            String error="";
                            String noData="";

                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject obj = jsonarray.getJSONObject(i);
                                StudentDetails studentDetails = new StudentDetails();
                                // Overwritten on each pass, so only the final entry's codes
                                // survive the loop. getString throws if a key is missing, which
                                // aborts the whole batch.
                                error=obj.getString("Error");
                                noData=obj.getString("NoData");
                                // The response carries no parent number, so it is stored as empty.
                                studentDetails.setParent_number("");
                                studentDetails.setMobile_number(obj.getString("MobileNo"));
                                studentDetails.setFirst_name(obj.getString("FirstName"));
                                studentDetails.setLast_name(obj.getString("LastName"));
                                studentDetails.setServer_id(obj.getString("Id"));
                                // Class and batch come from the request, not from the response.
                                studentDetails.setClass_id(class_id);
                                studentDetails.setBatch_id(batch_id);
                                studentDetails.setIh_number(obj.getString("HM_Number"));
                                studentDetails.setFaculty_number(obj.getString("Teacher_Number"));
                                studentDetailsArrayList.add(studentDetails);
                            }
                            // Status codes of the last entry decide the outcome
                            if (error.equals("105")) {
                                dialog.dismiss();
                                downloadStudentData.DownloadFailed();
                            } else {
                                if (noData.equals("107")) {
                                    dialog.dismiss();
                                    downloadStudentData.DownloadNodata();
                                } else {
                                    // Only this branch saves anything; on code 105 or 107 the
                                    // parsed list is discarded.
                                    dbAdapter.addStudents(studentDetailsArrayList);
                                    dialog.dismiss();
                                    downloadStudentData.DownloadSuccessFully();
                                }
                            }
                        }catch (Exception ex){
                            dialog.dismiss();
                            downloadStudentData.DownloadFailed();
                            ex.printStackTrace();
                        }

                    }
                });

    }
    public interface DownloadStudentData{
        public void DownloadSuccessFully();
        public void DownloadFailed();
        public void DownloadNodata();
    }
}
