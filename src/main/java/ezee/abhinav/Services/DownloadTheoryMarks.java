/*
 * Downloads per-question theory marks for one student and file code with Volley, and stores them
 * through DBAdapter as one batch. The response listener parses every row into a TheoryMarksBean
 * list. It writes the list with insertTheoryMarks only when no row carried an error or a no-data
 * marker, then reports through OnDownloadTheoryMarks. Both the progress dialog and the request
 * queue created for each call are closed on every exit path.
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

import ezee.abhinav.AllBeans.TheoryMarksBean;
import ezee.abhinav.General.WebUrls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadTheoryMarks {

    Activity activity;
    DBAdapter db;
    private OnDownloadTheoryMarks listener;

    public DownloadTheoryMarks(Activity activity, OnDownloadTheoryMarks listener) {
        this.db = new DBAdapter(activity);
        this.activity = activity;
        this.listener = listener;
    }

    public void downloadTheoryMarks(String student_number,String fileCode) {

        final ProgressDialog pd = new ProgressDialog(activity);
        pd.setMessage("Downloading Answer Paper Marks details...");
        pd.show();
        // For example, fileCode "F1" and student_number "S1" give URL_DOWNLOAD_THEORY_MARKS +
        // "F1&StudentNumber=S1".
        String url =  WebUrls.URL_DOWNLOAD_THEORY_MARKS + fileCode + "&StudentNumber="+ student_number;

        System.out.println("Downloading Trustee details => " + url);
        // Each callback stops this queue at its end, after the dialog is dismissed.
        final RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("DownloadTheorymarksResult");
                            List<TheoryMarksBean> marksList = new ArrayList<>();
                            // set when an error or no-data marker ends the download early
                            boolean stop = false;
                            // Rows are only collected here. A "105" or "107" marker in any row
                            // stops the loop, and because stop is set the collected rows are
                            // dropped without any write.
                            for (int i=0; i<jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String error = jsonObject1.getString("Error");
                                String noData = jsonObject1.getString("NoData");
                                // Error is checked before NoData in each row, so a row carrying
                                // both markers reports downloadFailed.
                                if (error.equals("105")) {
                                    listener.downloadFailed();
                                    stop = true;
                                    break;
                                } else if (noData.equals("107")) {
                                    listener.downloadNoData();
                                    stop = true;
                                    break;
                                } else {
                                    TheoryMarksBean question = new TheoryMarksBean();
                                    question.setStudent_number(jsonObject1.getString("StudentNumber"));
                                    question.setFilecode(jsonObject1.getString("Filecode"));
                                    question.setMarks(jsonObject1.getString("Marks"));
                                    question.setPagenumber(jsonObject1.getString("PageNumber"));
                                    question.setQuestion_id(jsonObject1.getString("QuestionId"));
                                    question.setSub_questionid(jsonObject1.getString("SubQuestionId"));
                                    question.setSub_sub_questionid(jsonObject1.getString("Sub_SubQuestionId"));
                                    question.setServerid(jsonObject1.getString("Id"));
                                    question.setTeacher_number(jsonObject1.getString("TeacherNumber"));
                                    // Marks is set a second time from the same key, which leaves
                                    // the value unchanged.
                                    question.setMarks(jsonObject1.getString("Marks"));
                                    marksList.add(question);
                                }
                            }
                            // An empty array reaches this point with an empty list, so
                            // insertTheoryMarks receives no rows and downloadComplete is still
                            // reported.
                            if (!stop) {
                                db.insertTheoryMarks(marksList, "1");
                                listener.downloadComplete();
                            }
                            pd.dismiss();
                            queue.stop();
                        } catch (Exception e) {
                            listener.downloadFailed();
                            pd.dismiss();
                            queue.stop();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        System.out.println("ERROR=>" + error);
                        listener.downloadFailed();
                        pd.dismiss();
                        queue.stop();
                    }
                }
        );
        // One retry after a 10000 ms initial timeout, with a backoff multiplier of 1.0, which
        // allows at most two attempts.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                10000,
                1,
                1.0f));
        queue.add(stringRequest);

    }


    public interface OnDownloadTheoryMarks {
        void downloadComplete();
        void downloadFailed();
        void downloadNoData();

    }
}
