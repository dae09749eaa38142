package ezee.abhinav.Webservices;

import android.app.Activity;
import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.Stud_Attend_Bean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import ezee.abhinav.General.AppController;

/**
 * Downloads the institute's student attendance between two dates (dd-MM-yyyy) with Volley and
 * stores it in place of the attendance rows held locally.
 */
public class DownloadAttendance {

    Activity activity;
    ParentRoleReportlDatabaseControl dbAdapter;
    private OnAttendanceDownload listener;

    public interface OnAttendanceDownload {
        void downloadAttendanceCompleted();

        void downloadAttendanceFailed();

        void downloadAttendanceNoData();
    }

    public DownloadAttendance(Activity activity, OnAttendanceDownload listener) {
        this.activity = activity;
        this.listener = listener;
        dbAdapter = new ParentRoleReportlDatabaseControl(activity);
    }

    public void downloadStudAttendance(String ihMobile, String fromDate, String toDate) {
        String url = "http://json.service.example/DataService.svc/DownloadStudentAttendance?InstHeadMob=" + Uri.encode(ihMobile)
                + "&FromDate=" + Uri.encode(fromDate) + "&ToDate=" + Uri.encode(toDate);
        System.out.println("Downloading attendance => " + url);

        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray array = object.getJSONArray("DownloadStudentAttendanceResult");
                    JSONObject first = array.getJSONObject(0);
                    if (first.getString("Error").equals("105")) {
                        listener.downloadAttendanceFailed();
                    } else if (first.getString("NoData").equals("107")) {
                        listener.downloadAttendanceNoData();
                    } else {
                        ArrayList<Stud_Attend_Bean> bean_list = new ArrayList<>();
                        for (int x = 0; x < array.length(); x++) {
                            JSONObject obj = array.getJSONObject(x);
                            Stud_Attend_Bean bean = new Stud_Attend_Bean();
                            bean.setSno(obj.optString("Sno"));
                            bean.setPresent(obj.optString("Present"));
                            bean.setLogin_id(obj.optString("LoginId"));
                            bean.setAttendance_date(obj.optString("AttendanceDate"));
                            bean.setClass_setting_id(obj.optString("ClassSettingId"));
                            bean.setStud_reg_sno(obj.optString("StudRegSno"));
                            bean.setAndroid_stud_sno(obj.optString("AndroidStudSno"));
                            bean.setFaculty_mob(obj.optString("FacultyMob"));
                            bean.setInst_head_mob(obj.optString("InstHeadMob"));
                            bean.setAttendance_type(obj.optString("AttendanceType"));
                            bean.setAbsent_count(obj.optString("AbsentCount"));
                            bean.setInst_id(obj.optString("InstId"));
                            bean.setCreated_by(obj.optString("CreatedBy"));
                            bean.setModify_by(obj.optString("ModifyBy"));
                            bean.setModify_date(obj.optString("ModifyDate"));
                            bean.setServer_id(obj.getString("ServerId"));
                            bean.setAbsent_boys_count(obj.optString("AbsentBoysCount"));
                            bean.setAbsent_girls_count(obj.optString("AbsentGirlsCount"));
                            bean.setTotal_boys_count(obj.optString("TotalBoysCount"));
                            bean.setTotal_girls_count(obj.optString("TotalGirlsCount"));
                            bean.setTotal_count(obj.optString("TotalCount"));
                            bean.setImei(obj.optString("IMEI"));
                            bean_list.add(bean);
                        }
                        dbAdapter.deleteAttendanceFor();
                        dbAdapter.insertAttendanceDetails(bean_list);
                        listener.downloadAttendanceCompleted();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.downloadAttendanceFailed();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                System.out.println("ERROR=>" + error);
                listener.downloadAttendanceFailed();
            }
        });
        requestQueue.add(request);
    }
}
