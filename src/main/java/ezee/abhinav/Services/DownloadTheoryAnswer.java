/*
 * Downloads answer-paper records with Volley, passes each one to DBAdapter.insertTheoryAnswer, and
 * reports through OnDownloadTheoryAnswer. downloadTheoryAnswer picks one of three URLs by type and
 * parses a JSON array whose key also depends on type. It walks the rows in order until one carries
 * an error or a no-data marker. A progress dialog stays up for the length of the request and is
 * dismissed on every path.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TheoryPaperAnswer;
import ezee.abhinav.General.WebUrls;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadTheoryAnswer {


    Activity activity;
    DBAdapter db;
    private OnDownloadTheoryAnswer listener;

    public DownloadTheoryAnswer(Activity activity, OnDownloadTheoryAnswer listener) {
        this.db = new DBAdapter(activity);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Type 0 uses URL_DOWNLOAD_THEORY with the mobile number and the file code. Type 1 or 2
     * queries the Details3 service with FileType set to the type. Any other value, such as 3, uses
     * URL_DOWNLOAD_THEORY2 with the mobile number only and ignores fileCode.
     */
    public void downloadTheoryAnswer(String mobile_no,String fileCode, int type) {

        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Downloading Answer Paper details...");
        pd.show();
        String url;
        if (type == 0){
            url = WebUrls.URL_DOWNLOAD_THEORY + mobile_no + "&FileCode="+fileCode;
        }else if(type == 1 || type == 2){
            url = "http://json.service.example/RegistrationService.svc/DownloadTeacherNumberDetails3?FileType="+type+"&FileCode="+fileCode;
        }else {
            url = WebUrls.URL_DOWNLOAD_THEORY2 + mobile_no;
        }
        System.out.println("Downloading Trustee details => " + url);
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        queue.stop();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray;
                            // Only type 0 reads DownloadTeacherNumberDetails2Result. Every other
                            // type, including the URL_DOWNLOAD_THEORY2 case, expects
                            // DownloadTeacherNumberDetails3Result, and a missing key throws into
                            // the catch block.
                            if(type == 0) {
                                jsonArray = jsonObject.getJSONArray("DownloadTeacherNumberDetails2Result");
                            }else {
                                jsonArray = jsonObject.getJSONArray("DownloadTeacherNumberDetails3Result");
                            }
                            boolean stopped = false;
                            // Rows are stored as they are read. A "105" or "107" marker in a later
                            // row stops the loop after the earlier rows were already written, and
                            // the run reports downloadFailed or downloadNoData instead of
                            // downloadComplete. An empty array inserts nothing and still reports
                            // downloadComplete.
                            for (int i=0; i<jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String error = jsonObject1.getString("Error");
                                String noData = jsonObject1.getString("NoData");
                                if (error.equals("105")) {
                                    listener.downloadFailed();
                                    stopped = true;
                                    break;
                                } else if (noData.equals("107")) {
                                    listener.downloadNoData();
                                    stopped = true;
                                    break;
                                } else {
                                    TheoryPaperAnswer answer = new TheoryPaperAnswer();
                                    // setStudent_number is called twice, and the later call with
                                    // CreatedBy sets the value that is kept.
                                    answer.setStudent_number(jsonObject1.getString("StduentName"));
                                    answer.setTeacherNumber(jsonObject1.getString("TeacherNumber"));
                                    answer.setStudent_name(jsonObject1.getString("StduentName"));
                                    answer.setFile_code(jsonObject1.getString("FileCode"));
                                    answer.setFile_path(jsonObject1.getString("Path"));
                                    answer.setDate(jsonObject1.getString("DateTime"));
                                    answer.setTypeoffile(jsonObject1.getString("FileType"));
                                    answer.setLocal_path("");
                                    answer.setStudent_number(jsonObject1.getString("CreatedBy"));
                                    answer.setServer_id(jsonObject1.getString("Id"));
                                    answer.setTeacherchecked_date(jsonObject1.getString("TeacherEditDate"));
                                    answer.setMarks(jsonObject1.getString("Marks"));
                                    answer.setQuestionwisemarks(jsonObject1.getString("QuestionWiseMarks"));
                                    // Every downloaded row is saved with Is_updated "1" and an
                                    // empty local path.
                                    answer.setIs_updated("1");

                                    long insert = 0;
                                    // The flag passed to insertTheoryAnswer is 1 when
                                    // isTheoryPaperDetailsAvailable2 finds this server Id already
                                    // stored, and 0 otherwise.
                                    if (db.isTheoryPaperDetailsAvailable2(answer.getServer_id())) {
                                        insert = db.insertTheoryAnswer(answer, 1);
                                    } else {
                                        insert = db.insertTheoryAnswer(answer, 0);
                                    }

                                }
                            }
                            // Fires once per response when no error or no-data marker stopped the loop.
                            if (!stopped) {
                                listener.downloadComplete();
                            }
                            pd.dismiss();
                        } catch (Exception e) {
                            listener.downloadFailed();
                            pd.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();
                        System.out.println("ERROR=>" + error);
                        listener.downloadFailed();
                        pd.dismiss();
                    }
                }
        );
        // Volley retry policy: a 10000 ms initial timeout, one retry and a backoff multiplier of
        // 1.0, which allows at most two attempts.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f));
        queue.add(stringRequest);

    }


    public interface OnDownloadTheoryAnswer {
        void downloadComplete();
        void downloadFailed();
        void downloadNoData();

    }
}
