/*
 * Downloads video metadata from one of several web-service endpoints, stores each returned row in
 * the local video table through DBAdapter and reports the result to an OnVideoDataDownload
 * listener. downloadVideoData picks the endpoint from its arguments, shows a progress dialog,
 * copies the URL to the clipboard with the mobile and IMEI values blanked, and queues a Volley GET
 * on the app-wide queue. The response handler reads the result array under the key that matches
 * the URL choice, so both selections repeat the same conditions. The progressDialog field links
 * the request to dismissProgressDialog, which every exit path of the callbacks calls.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.General.DateUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import ezee.abhinav.General.AppController;

public class DownloadVideoDetails {

    Activity activity;
    OnVideoDataDownload listener;
    DBAdapter db;
    /**
     * Replaced on each downloadVideoData call; dismissProgressDialog acts only on the latest one.
     */
    ProgressDialog progressDialog;

    public DownloadVideoDetails(Activity activity, OnVideoDataDownload data) {
        this.activity = activity;
        this.listener = data;
        this.db = new DBAdapter(activity);
    }

    /**
     * Outcomes: rows stored, request or server failure, no data, user not valid (AuthorisedStatus
     * 0) and device changed (AuthorisedStatus 2).
     */
    public interface OnVideoDataDownload{
        void downloadVideoDataCompleted();
        void downloadVideoDataFailed();
        void downloadVideoDataNoData();
        void downloadVideoDataUserNotValid();
        void downloadVideoDataDeviceChanged();
    }

    /**
     * Which arguments reach the URL depends on the branch taken below; the method returns once the
     * request is queued, and the outcome arrives through the listener.
     */
    public void downloadVideoData(String classid, String chapterid, String subjectid, String batch, String TeacherFlag,
                                  String TestId, String Flag_Assign, final int videoCategory, String Query, int id, String Exam_groupID,
                                  int MaxId, final String fragment, String mobileNo, String imei, String trainingType,
                                  String video_Id, String created_by, String courseid , String shared_url){

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Downloading...");
        progressDialog.show();
        progressDialog.setCancelable(false);

        String sysCurrentDateYYYYmmdd = DateUtils.getSysCurrentDateYYYYmmdd();
        String downloadUrlNew;
        // Type stays "0" unless fragment is exactly "livevideo", so a fragment of "2" or null both
        // send Type=0; only the two streaming endpoints use it.
        String Type = "0";

        if (fragment != null) {
            if (fragment.equals("livevideo")) {
                Type = "1";
            }
        }
        // A non-null courseid overrides every other argument and selects the course endpoint.
        if (courseid != null) {
            downloadUrlNew = "http://json.service.example/theoryQuestionservice.svc/DownloadCourseWiseVideo?CourseID=" + encodeParam(courseid);
        }else {
            // With courseid null, a null video_Id throws here before any request is sent; a
            // non-empty value in any of the three selects DownloadVideoDataNew.
            if (!video_Id.equals("") || !created_by.equals("") || !shared_url.equals("")){   //Using Universal URL
                    // Type follows precedence: a non-empty created_by gives 2, otherwise a
                    // non-empty shared_url gives 3, otherwise (only video_Id set) 1. For example,
                    // created_by "" with shared_url "x" gives Type=3. All three values are sent in
                    // every case.
                    if (!created_by.equals("")) {
                        downloadUrlNew = "http://json.service.example/WeltaVioRegistration.svc/DownloadVideoDataNew?" +
                                "MobileNo=" + encodeParam(created_by) +
                                "&Id=" + encodeParam(video_Id) + "&Type=2" +
                                "&VideoLink=" + encodeParam(shared_url);
                    } else if (!shared_url.equals("")) {
                        downloadUrlNew = "http://json.service.example/WeltaVioRegistration.svc/DownloadVideoDataNew?" +
                                "MobileNo=" + encodeParam(created_by) +
                                "&Id=" + encodeParam(video_Id) + "&Type=3" +
                                "&VideoLink=" + encodeParam(shared_url);
                    }else{
                        downloadUrlNew = "http://json.service.example/WeltaVioRegistration.svc/DownloadVideoDataNew?" +
                                "MobileNo=" + encodeParam(created_by) +
                                "&Id=" + encodeParam(video_Id) + "&Type=1" +
                                "&VideoLink=" + encodeParam(shared_url);
                    }

            }
            else{
                // Category 2 uses the New7 endpoint, which adds mobile number, IMEI and training
                // type; any other category uses New6 with chapter and subject ids instead.
                // videoCategory and MaxId are ints and go into the URL unencoded.
                if (videoCategory==2){
                    downloadUrlNew="http://json.service.example/theoryQuestionservice.svc/DownloadVideoStrimingNew7?" +
                            "AppKeyword=WELTAVIO" +
                            "&ClassId=" + encodeParam(classid) +
                            "&Videotype=" + encodeParam(Flag_Assign) +
                            "&category=" + videoCategory +
                            "&Exam_GroupID=" + encodeParam(Exam_groupID) +
                            "&MaxId=" + MaxId +
                            "&Type=" + Type +           //Type is for Live vedio
                            "&Date=" + sysCurrentDateYYYYmmdd +
                            "&MobNo="+ encodeParam(mobileNo) +
                            "&IMEI="+ encodeParam(imei) +
                            "&TrainingType=" + encodeParam(trainingType);
                }
                else{
                    downloadUrlNew="http://json.service.example/theoryQuestionservice.svc/DownloadVideoStrimingNew6?" +
                            "AppKeyword=WELTAVIO" +
                            "&ClassId=" + encodeParam(classid) +
                            "&Videotype=" + encodeParam(Flag_Assign) +
                            "&category=" + videoCategory +
                            "&Exam_GroupID=" + encodeParam(Exam_groupID) +
                            "&MaxId=" + MaxId +
                            "&Type=" + Type +           //Type is for Live vedio
                            "&Date=" + sysCurrentDateYYYYmmdd +
                            "&chapterid=" + encodeParam(chapterid) +
                            "&subjectid=" + encodeParam(subjectid);
                }

            }

        }
        System.out.println("Downloading video data => " + downloadUrlNew);
        // The URL is copied to the clipboard for every fragment except "2", including a null
        // fragment; MobNo and IMEI values are blanked first, and a clipboard error is only logged.
        if (fragment!=null){
            if (!fragment.equals("2")){
                try {
                    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("download url", redactDeviceParams(downloadUrlNew));
                    clipboard.setPrimaryClip(clip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            try {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("download url", redactDeviceParams(downloadUrlNew));
                clipboard.setPrimaryClip(clip);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is the app-wide queue from AppController, so nothing here stops it after the
        // request.
        RequestQueue requestQueue = AppController.getInstance().getRequestQueue();
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, downloadUrlNew,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try{
                            Log.d("Responce : ", response);

                            JSONObject jsonObject = new JSONObject(response);

                            int flag=0;
                            long value=0;
                            JSONArray jsonArray;

                            // These conditions mirror the URL selection above; the array key must
                            // match the endpoint chosen there, so the two blocks have to change
                            // together.
                            if (courseid != null) {
                                jsonArray = jsonObject.getJSONArray("DownloadCourseWiseVideoResult");
                            } else {
                                if (!video_Id.equals("") || !created_by.equals("") || !shared_url.equals("")){  //Using Universal URL
                                        jsonArray = jsonObject.getJSONArray("DownloadVideoDataNewResult");
                                }
                                else {
                                    if (videoCategory == 2) {
                                        jsonArray = jsonObject.getJSONArray("DownloadVideoStrimingNew7Result");
                                    } else {
                                        jsonArray = jsonObject.getJSONArray("DownloadVideoStrimingNew6Result");
                                    }
                                }
                            }

                            // Rows are processed in order; the first row carrying a status or
                            // error code ends the loop, after any earlier rows have already been
                            // inserted.
                            if(jsonArray.length()>0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsnobject = jsonArray.getJSONObject(i);

                                    // Error, NoData and AuthorisedStatus must be present on every
                                    // row; a missing key throws and is reported as failure by the
                                    // outer catch.
                                    String error = jsnobject.getString("Error");
                                    String noData = jsnobject.getString("NoData");
                                    String authrisedStatus = jsnobject.getString("AuthorisedStatus");
                                    // Authorisation is checked before the error codes:
                                    // AuthorisedStatus 0 means user not valid and 2 means device
                                    // changed, whatever Error or NoData hold on that row. flag=1
                                    // then blocks the completed callback after the loop.
                                    if (authrisedStatus.equals("0")) {
                                        dismissProgressDialog();
                                        listener.downloadVideoDataUserNotValid();
                                        flag=1;
                                        break;
                                    } else if (authrisedStatus.equals("2")) {
                                        dismissProgressDialog();
                                        listener.downloadVideoDataDeviceChanged();
                                        flag=1;
                                        break;
                                    } else if (error.equals("105")) {
                                        dismissProgressDialog();
                                        listener.downloadVideoDataFailed();
                                        flag=1;
                                        break;
                                    } else if (noData.equals("107")) {
                                        dismissProgressDialog();
                                        listener.downloadVideoDataNoData();
                                        flag=1;
                                        break;
                                    } else {
                                        // The remaining fields are copied with getString, so one
                                        // missing key aborts the whole response through the outer
                                        // catch; is_updated is fixed to "1" and imei is left
                                        // empty.
                                        VideoNewBean videoNewBean = new VideoNewBean();
                                        videoNewBean.setState(jsnobject.getString("State"));
                                        videoNewBean.setDistrict(jsnobject.getString("District"));
                                        videoNewBean.setExam_grp(jsnobject.getString("TypeOfExam"));
                                        videoNewBean.setClass_id(jsnobject.getString("Class"));
                                        videoNewBean.setSubject_id(jsnobject.getString("Subject"));
                                        videoNewBean.setChapter_id(jsnobject.getString("ChapterId"));
                                        videoNewBean.setVideo_category(jsnobject.getString("category"));
                                        videoNewBean.setVideo_type(jsnobject.getString("Videotype"));
                                        videoNewBean.setVideo_title(jsnobject.getString("VideoTitle"));
                                        videoNewBean.setVideo_description(jsnobject.getString("VideoDescription"));
                                        videoNewBean.setVideo_url(jsnobject.getString("VideoURL"));
                                        videoNewBean.setVideo_duration(jsnobject.getString("VideoDuration"));
                                        videoNewBean.setLanguage(jsnobject.getString("Language"));
                                        videoNewBean.setRelease_date(jsnobject.getString("ReleaseDate"));
                                        // ReleaseDate is stored as received and also converted by
                                        // DateUtils into the second date field.
                                        videoNewBean.setRelease_date2(DateUtils.parseddMMYToyyyyMMdd(jsnobject.getString("ReleaseDate")));
                                        videoNewBean.setRelease_time(jsnobject.getString("ReleaseTime"));
                                        videoNewBean.setAuthor_name(jsnobject.getString("Authorname"));
                                        videoNewBean.setChannel_name(jsnobject.getString("ChanelName"));
                                        videoNewBean.setTest_avail(jsnobject.getString("TestAvailable"));
                                        videoNewBean.setServer_id(jsnobject.getString("ServerId"));
                                        videoNewBean.setCreated_by(jsnobject.getString("CreatedBy"));
                                        videoNewBean.setCreated_date(jsnobject.getString("Craeteddate"));
                                        videoNewBean.setModified_by(jsnobject.getString("ModifyBy"));
                                        videoNewBean.setModified_date(jsnobject.getString("Modifydate"));
                                        videoNewBean.setIs_updated("1");
                                        videoNewBean.setImei("");
                                        videoNewBean.setApproved_by(jsnobject.getString("ApprovedBy"));
                                        videoNewBean.setApprove_date(jsnobject.getString("ApprovedDate"));
                                        videoNewBean.setStatus(jsnobject.getString("Active"));
                                        videoNewBean.setAuthorized_status(jsnobject.getString("authorizedstatus"));
                                        videoNewBean.setTaluka(jsnobject.getString("Taluka"));
                                        videoNewBean.setUdise_code(jsnobject.getString("UdiseCode"));
                                        videoNewBean.setGroup_code(jsnobject.getString("Groupcode"));
                                        videoNewBean.setSub_grp_code(jsnobject.getString("SubGroup"));
                                        videoNewBean.setExam_id(jsnobject.getString("Exam_ID"));
                                        videoNewBean.setTestId(jsnobject.getString("TestId"));
                                        videoNewBean.setRef_video_id(jsnobject.getString("Referral_Id"));
                                        videoNewBean.setBatch(jsnobject.getString("Batch"));
                                        videoNewBean.setTeach_student(jsnobject.getString("TeacherFlag"));
                                        videoNewBean.setCourse_id(jsnobject.getString("CourseID"));
                                        videoNewBean.setShare_url(jsnobject.getString("Videolink"));
                                        // InstituteId alone is optional: if it is absent, the
                                        // error is logged and the row is still stored.
                                        try{
                                                videoNewBean.setIh(jsnobject.getString("InstituteId"));
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                        // insertVideos gets 1 when db.checkVideo returns true for
                                        // this ServerId and 0 otherwise; value keeps only the most
                                        // recent insert result.
                                        if (db.checkVideo(jsnobject.getString("ServerId"))) {
                                            value = db.insertVideos(videoNewBean, 1);
                                        } else {
                                            value = db.insertVideos(videoNewBean, 0);
                                        }
                                    }
                                }
                            }
                            else {
                                // An empty array reports no data; value stays 0, so the completed
                                // callback below is not also fired.
                                listener.downloadVideoDataNoData();
                            }

                            // Runs after every loop exit, including breaks that already hid the
                            // dialog; dismissProgressDialog ignores a dialog that is no longer
                            // showing.
                            dismissProgressDialog();
                            // Completed is reported only when no row stopped the loop and the last
                            // insert returned a positive value. For example, three rows whose
                            // third insert returns 0 produce no listener call at all.
                            if (value > 0 && flag == 0) {
                                listener.downloadVideoDataCompleted();
                            }
                        }catch (Exception e) {
                            dismissProgressDialog();
                            listener.downloadVideoDataFailed();
                            System.out.println("Error=>");
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network and HTTP errors from Volley report failure after hiding the dialog.
            @Override
            public void onErrorResponse(VolleyError error) {
                dismissProgressDialog();
                listener.downloadVideoDataFailed();
                System.out.println("ERROR=>" + error);
            }
        });

        requestQueue.add(stringRequest);
    }

    /**
     * Keeps each MobNo= or IMEI= key but drops its value up to the next &. For example,
     * "?A=1&MobNo=98&IMEI=35&B=2" becomes "?A=1&MobNo=&IMEI=&B=2"; other parameters are left as
     * they are.
     */
    private static String redactDeviceParams(String url) {
        return url.replaceAll("([?&](?:MobNo|IMEI)=)[^&]*", "$1");
    }

    /**
     * Applies form encoding in UTF-8, so a space becomes "+"; a null value is sent as the word
     * "null" because of String.valueOf.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Handles a dialog that was never created or is already hidden, and logs rather than throws if
     * dismissal fails.
     */
    private void dismissProgressDialog(){
        try{
            if (progressDialog!=null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
