/*
 * Shows one user's downloaded test score reports as a list that can grow page by page, and also
 * offers a static helper that downloads a video's score report into the local database. onCreate
 * reads the intent extras and calls loadRecord. Its Ion callback parses each JSON row into a
 * Result and appends it to the shared results list. On the first successful page it builds the
 * adapter through setAdapter, and on later pages it refreshes the existing one. When the category
 * is not 2, the adapter's load-more callback adds a null placeholder row, waits two seconds,
 * removes it and calls loadRecord again. That call asks the server for rows after the last loaded
 * server id. The static loadRecord writes parsed rows through DBAdapter and reports the outcome to
 * a DownloadData listener, leaving any activity state alone.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.customadapter.PersonalResultadapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityVideoResult extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Shared by the loadRecord callback, the click listener and the load-more logic. While another
     * page is pending it can briefly end with a null placeholder.
     */
    ArrayList<Result> results = new ArrayList<>();
    /**
     * V_ID goes only into the category 2 request, while userMobileNo goes into both request forms.
     */
    String V_ID,userMobileNo;
    private PersonalResultadapter mAdapter;
    /**
     * Created in onCreate and used only to delay the next page load by two seconds.
     */
    protected Handler handler;
    private CheckWifi_MobileConnectClass checkWifi_MobileConnectClass;
    RelativeLayout listReport,layoutSchoolCode;

    private CheckBox checkboxSelectAll;
    /**
     * Read from the "category" extra, defaulting to 0. A value of 2 selects the video score
     * endpoint, which is fetched in one request without paging. Any other value uses the paged
     * result endpoint.
     */
    int cat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_result);

        // The later call replaces the first layout, so every findViewById below resolves against
        // activity_personal_result.
        setContentView(R.layout.activity_personal_result);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        handler = new Handler();
        checkWifi_MobileConnectClass = new CheckWifi_MobileConnectClass(ActivityVideoResult.this);
        V_ID = getIntent().getStringExtra("V_ID");
        userMobileNo = getIntent().getStringExtra("userMobileNo");
        String Title = getIntent().getStringExtra("v_title");
        cat = getIntent().getIntExtra("category",0);
        setTitle(Title);

        layoutSchoolCode = findViewById(R.id.layoutSchoolCode);
        listReport = findViewById(R.id.listReport);

        layoutSchoolCode.setVisibility(View.GONE);
        listReport.setVisibility(View.VISIBLE);


        // The first load runs with an empty list, so the server-id cursor is 0 and the blocking
        // progress dialog is shown.
        loadRecord();

    }


    /**
     * Reached only from the loadRecord callback while mAdapter is still null, so it runs once
     * after the first good page. It resets the adapter's static DOWNLOADED flag before building
     * the list.
     */
    private void setAdapter() {
        PersonalResultadapter.DOWNLOADED = false;
        recyclerView = findViewById(R.id.result_list);
        checkboxSelectAll = findViewById(R.id.checkboxSelectAll);
        checkboxSelectAll.setVisibility(View.GONE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new PersonalResultadapter(results, getApplicationContext(), recyclerView, this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Result result = results.get(position);
                // parseCount turns missing or non-numeric counts into 0. For example, counts "7",
                // "3" and "" sum to 10 and open the graph screen. A row whose three counts are all
                // zero shows "Results are pending" instead.
                int totalCount = parseCount(result.getCORRECT_ANSWERS()) + parseCount(result.getINCORRECT_ANSWERS()) + parseCount(result.getNOT_ANSWERED_QUESTIONS());
                if (totalCount != 0) {
                    Intent setgraph = new Intent(ActivityVideoResult.this, ActivitySetGraphResult.class);
                    // Passing the Result as an extra requires it to be Serializable or Parcelable.
                    setgraph.putExtra("downloadReport", result);
                    startActivity(setgraph);
                } else
                    Toast.makeText(ActivityVideoResult.this, "Results are pending", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onItemViewClicked(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        }, "");

        recyclerView.setAdapter(mAdapter);
        // The list can still be empty here when every parsed row was filtered out by its Error or
        // NoRecordFound value.
        if (results.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else
            recyclerView.setVisibility(View.VISIBLE);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Category 2 loads everything in one request, so load-more does nothing there.
                if (cat != 2) {
                    // add a progress item at the end of the list
                    results.add(null);
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Posting defers the insert notification until the RecyclerView's
                            // current pass ends, instead of changing the adapter in the middle of
                            // it.
                            mAdapter.notifyItemInserted(results.size() - 1);
                        }
                    });
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // remove progress item
                            results.remove(results.size() - 1);
                            // After the removal, the size equals the index the placeholder had.
                            // For example, with 10 rows plus the placeholder, index 10 is removed
                            // and notifyItemRemoved(10) is sent.
                            mAdapter.notifyItemRemoved(results.size());
                            // loadRecord reads the last element's server id, so the null
                            // placeholder must be removed first. Otherwise getSERVER_ID would be
                            // called on null.
                            loadRecord();

                        }
                    }, 2000);
                }
            }
        });
    }

    /**
     * Requests one page of results, or all of them for category 2, and merges the rows into
     * results when connectivity is available.
     */
    private void loadRecord() {

        if (checkWifi_MobileConnectClass.checkConnectivity()) {

            int currentsize = 0;


            final ProgressDialog progressDialog = new ProgressDialog(this);

            if (results.size() > 0) {
                Result listItem = results.get(results.size() - 1);
                String serverID = listItem.getSERVER_ID();

                // The last row's server id becomes the paging cursor. For example, a last id of
                // "245" sends ServerId=245 so the server returns the rows after it. A non-numeric
                // id throws NumberFormatException, which is not caught here.
                currentsize = Integer.parseInt(serverID);
            }
            // Only the first page shows the blocking dialog, because later pages show the
            // placeholder row instead.
            if (currentsize == 0) {
                progressDialog.setCancelable(false);
                progressDialog.setTitle("Please Wait..");
                // Skips showing the dialog while the activity is finishing, since its window may
                // already be going away.
                if (!isFinishing())
                    progressDialog.show();

            }

            String url;
            // Category 2 asks by video id and mobile number. Other categories ask by mobile number
            // with a fixed group id and the server-id cursor.
            if (cat == 2) {
                url = "http://json.exam-service.example/TestService.svc/DownloadAppScoreReport?VideoID=" + V_ID + "&MobileNo=" + userMobileNo;
            } else {
                url = "http://json.exam-service.example/Service.svc/DownloadResultReport?GroupId=135&&UserMobile=" + userMobileNo + "&ServerId=" + currentsize;
            }
            Log.d("url", url);
            // Only the null-ness of the body is checked, so the exception argument is never
            // inspected.
            Ion.with(this).load(url).asString().setCallback(new FutureCallback<String>() {
                @Override
                public void onCompleted(Exception e, String result) {
                    if (result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String jsondownloadresult;
                            if (cat == 2) {
                                jsondownloadresult = "DownloadAppScoreReportResult";
                            } else {
                                jsondownloadresult = "DownloadResultReportResult";
                            }

                            // The substring test guards getJSONArray, which throws JSONException
                            // when the key is absent.
                            if (result.contains(jsondownloadresult)) {
                                JSONArray jsonArray = jsonObject.getJSONArray(jsondownloadresult);

                                if (jsonArray != null && jsonArray.length() > 0) {
                                    String Error = "";
                                    String NoData = "";
                                    // Starts as "null" so that category 2 rows, which never read
                                    // this field, still pass the filter below.
                                    String NoRecordFound = "null";
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        Result result1 = new Result();
                                        JSONObject jsonObj = jsonArray.getJSONObject(i);

                                        // org.json's getString returns the text "null" for a JSON
                                        // null, which is why the markers are compared against
                                        // "null".
                                        Error = jsonObj.getString("Error");
                                        NoData = jsonObj.getString("NoData");
                                        if (cat != 2) {
                                            NoRecordFound = jsonObj.getString("NoRecordFound");
                                        }
                                        // Each getString throws JSONException if its key is
                                        // missing. That sends the whole page to the catch block
                                        // while keeping the rows already added.
                                        result1.setCORRECT_ANSWERS(jsonObj.getString("CorrectAnswered_count"));
                                        result1.setENDTIME(jsonObj.getString("EndTime"));
                                        result1.setEXAMGROUP(jsonObj.getString("ExamGroupId"));
                                        result1.setEXAMID(jsonObj.getString("ExamId"));
                                        result1.setIMEI(jsonObj.getString("IMEI"));
                                        result1.setINCORRECT_ANSWERS_DETAILS(jsonObj.getString("InCorrectAnswered_InDetail"));
                                        result1.setINCORRECT_ANSWERS(jsonObj.getString("InCorrectanswered_count"));
                                        result1.setNOT_ANSWERED_QUESTIONS(jsonObj.getString("NotAnsweredQuestions_count"));
                                        result1.setCORRECT_ANSWER_DETAILS(jsonObj.getString("CorrectAnswered_InDetail"));
                                        result1.setNOT_ANSWERED_QUESTIONS_DETAILS(jsonObj.getString("NotAnsweredQuestions_InDetail"));
                                        result1.setSTUDENTSERVERID(jsonObj.getString("QPExaminee_Id"));
                                        result1.setSTARTTIME(jsonObj.getString("StartTime"));
                                        result1.setRESULT(jsonObj.getString("Status"));
                                        result1.setSCOOLCODE(jsonObj.getString("TeacherMobNo"));
                                        result1.setTEST_DATE(jsonObj.getString("TestDate"));
                                        result1.setFILE_CODE(jsonObj.getString("TestId"));
                                        result1.setUSERMOBILE(jsonObj.getString("TxtMobNumber"));
                                        // TestId fills FILE_CODE, PAPERID and TEST_ID alike.
                                        result1.setPAPERID(jsonObj.getString("TestId"));
                                        result1.setUSER_NO(jsonObj.getString("UserMobileNo"));
                                        result1.setFIRSTNAME(jsonObj.getString("firstName"));
                                        result1.setLASTNAME(jsonObj.getString("lastName"));
                                        if (cat != 2) {
                                            // The id key differs by endpoint ("ServerId" or "ID").
                                            // This value is the cursor read back on the next
                                            // loadRecord call.
                                            result1.setSERVER_ID(jsonObj.getString("ServerId"));
                                            result1.setD_SERVER_ID(jsonObj.getString("ServerId"));
                                        } else {
                                            result1.setSERVER_ID(jsonObj.getString("ID"));
                                            result1.setD_SERVER_ID(jsonObj.getString("ID"));
                                        }
                                        result1.setTIME(jsonObj.getString("ElapsedTime"));
                                        result1.setCLASSID(jsonObj.getString("ClassId"));
                                        result1.setTEST_ID(jsonObj.getString("TestId"));
                                        result1.setSERVER_STATUS("1");
                                        if (cat != 2) {
                                            result1.setSUBJECT(jsonObj.getString("Exam_name"));
                                        }


                                        // A row is kept only when both its Error and NoRecordFound
                                        // markers are the text "null".
                                        if (Error.equals("null") && NoRecordFound.equals("null")) {
                                            results.add(result1);

                                        }
                                    }
                                    // Decided only from the last row's Error and NoData, because
                                    // those variables are overwritten on every iteration.
                                    if (Error.equals("null") && NoData.equals("null")) {
                                        progressDialog.dismiss();

                                        if (mAdapter == null) {
                                            setAdapter();
                                        } else {
                                            // setLoaded lets the adapter fire load-more again,
                                            // then the whole list is redrawn with the appended
                                            // rows.
                                            mAdapter.setLoaded();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // A NoData value of "107" shows the toast only when
                                        // nothing has been loaded yet, so an empty later page ends
                                        // paging silently.
                                        if (NoData.equals("107")) {
                                            progressDialog.dismiss();
                                            if (results.size() <= 0)
                                                Toast.makeText(ActivityVideoResult.this, "You haven't solved any question paper", Toast.LENGTH_SHORT).show();


                                        } else {
                                            // The isShowing check is needed because only the first
                                            // page ever shows the dialog.
                                            if (progressDialog.isShowing()) {
                                                progressDialog.dismiss();
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (JSONException e1) {
                            // A malformed page dismisses the dialog but keeps any rows already
                            // appended.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            e1.printStackTrace();
                        }


                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // A null body means the request itself failed.
                        Toast.makeText(ActivityVideoResult.this, "Unable to load results", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else
            Toast.makeText(this, "No network", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-numeric text, so
     * both cases count as 0.
     */
    private static int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Downloads the video score report for the given id and mobile, stores each kept row through
     * DBAdapter, and reports success, no data or server error to the listener. It never touches
     * instance state, so it can be called without this activity being open.
     */
    public static void loadRecord(Context context, Activity activity, String id, String mobileNo, DownloadData listner) {
        ArrayList<Result> result_list = new ArrayList<>();


        final ProgressDialog progressDialog = new ProgressDialog(context);
        DBAdapter dbAdapter = new DBAdapter(context);
        // The database stays open across the asynchronous request and is closed at the end of the
        // callback.
        dbAdapter.open();

        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        if (!activity.isFinishing())
            progressDialog.show();

        String url = "http://json.exam-service.example/TestService.svc/DownloadAppScoreReport?VideoID=" + id + "&MobileNo=" + mobileNo;
        Log.d("url", url);
        Ion.with(context).load(url).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                if (result != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String jsondownloadresult = "DownloadAppScoreReportResult";
                        if (result.contains(jsondownloadresult)) {
                            JSONArray jsonArray = jsonObject.getJSONArray(jsondownloadresult);

                            if (jsonArray != null && jsonArray.length() > 0) {
                                String Error = "";
                                String NoData = "";
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    Result result1 = new Result();
                                    JSONObject jsonObj = jsonArray.getJSONObject(i);

                                    Error = jsonObj.getString("Error");
                                    NoData = jsonObj.getString("NoData");

                                    result1.setCORRECT_ANSWERS(jsonObj.getString("CorrectAnswered_count"));
                                    result1.setENDTIME(jsonObj.getString("EndTime"));
                                    result1.setEXAMGROUP(jsonObj.getString("ExamGroupId"));
                                    result1.setEXAMID(jsonObj.getString("ExamId"));
                                    result1.setIMEI(jsonObj.getString("IMEI"));
                                    result1.setINCORRECT_ANSWERS_DETAILS(jsonObj.getString("InCorrectAnswered_InDetail"));
                                    result1.setINCORRECT_ANSWERS(jsonObj.getString("InCorrectanswered_count"));
                                    result1.setNOT_ANSWERED_QUESTIONS(jsonObj.getString("NotAnsweredQuestions_count"));
                                    result1.setCORRECT_ANSWER_DETAILS(jsonObj.getString("CorrectAnswered_InDetail"));
                                    result1.setNOT_ANSWERED_QUESTIONS_DETAILS(jsonObj.getString("NotAnsweredQuestions_InDetail"));
                                    result1.setSTUDENTSERVERID(jsonObj.getString("QPExaminee_Id"));
                                    result1.setSTARTTIME(jsonObj.getString("StartTime"));
                                    result1.setRESULT(jsonObj.getString("Status"));
                                    result1.setSCOOLCODE(jsonObj.getString("TeacherMobNo"));
                                    result1.setTEST_DATE(jsonObj.getString("TestDate"));
                                    result1.setFILE_CODE(jsonObj.getString("TestId"));
                                    result1.setUSERMOBILE(jsonObj.getString("TxtMobNumber"));
                                    result1.setPAPERID(jsonObj.getString("TestId"));
                                    result1.setUSER_NO(jsonObj.getString("UserMobileNo"));
                                    result1.setFIRSTNAME(jsonObj.getString("firstName"));
                                    result1.setLASTNAME(jsonObj.getString("lastName"));
                                    result1.setSERVER_ID(jsonObj.getString("ID"));
                                    result1.setD_SERVER_ID(jsonObj.getString("ID"));
                                    result1.setTIME(jsonObj.getString("ElapsedTime"));
                                    result1.setCLASSID(jsonObj.getString("ClassId"));
                                    result1.setTEST_ID(jsonObj.getString("TestId"));
                                    result1.setSERVER_STATUS("1");


                                    // Unlike the instance loader, this filter checks only Error,
                                    // because this endpoint has no NoRecordFound field.
                                    if (Error.equals("null")) {
                                        result_list.add(result1);

                                    }
                                }
                                if (Error.equals("null") && NoData.equals("null")) {
                                    // Each number is parsed on its own, so one bad value becomes 0
                                    // without losing the others. For example, a TestId of "T1"
                                    // stores testid 0 while the counts stay intact.
                                    for (int i = 0; i < result_list.size(); i++) {
                                        Result downloaded = result_list.get(i);
                                        int testid = 0, corrAnswer = 0, incorrAnswer = 0, notAnswer = 0;
                                        try {
                                            testid = Integer.parseInt(downloaded.getTEST_ID());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            corrAnswer = Integer.parseInt(downloaded.getCORRECT_ANSWERS());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            incorrAnswer = Integer.parseInt(downloaded.getINCORRECT_ANSWERS());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        try {
                                            notAnswer = Integer.parseInt(downloaded.getNOT_ANSWERED_QUESTIONS());
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                        // SUBJECT is never filled from the response in this path.
                                        dbAdapter.insertScoreDetailsFromServer(testid, downloaded.getUSER_NO(), downloaded.getFILE_CODE(),
                                                downloaded.getTEST_DATE(), corrAnswer, incorrAnswer,
                                                notAnswer, downloaded.getCORRECT_ANSWER_DETAILS(), downloaded.getINCORRECT_ANSWERS_DETAILS(),
                                                downloaded.getNOT_ANSWERED_QUESTIONS_DETAILS(), downloaded.getRESULT(), downloaded.getTIME(),
                                                downloaded.getFIRSTNAME(), downloaded.getLASTNAME(), downloaded.getUSERMOBILE(), downloaded.getEXAMID(),
                                                downloaded.getEXAMGROUP(), downloaded.getPAPERID(), downloaded.getIMEI(), downloaded.getSTARTTIME(), downloaded.getENDTIME(), downloaded.getSUBJECT(),
                                                downloaded.getSCOOLCODE(), downloaded.getSTUDENTSERVERID(), downloaded.getCLASSID(), downloaded.getSERVER_ID(), downloaded.getD_SERVER_ID());
                                    }
                                    progressDialog.dismiss();

                                    // Success is reported only after every kept row has been
                                    // inserted.
                                    listner.OnDownloadSuccess();
                                } else {
                                    if (NoData.equals("107")) {
                                        progressDialog.dismiss();
                                        Toast.makeText(context, "You haven't solved any test paper", Toast.LENGTH_SHORT).show();
                                        listner.OnDownloadNodata();

                                    } else {
                                        // Any other NoData or Error value is treated as a server
                                        // error.
                                        listner.OnDownloadServerError();

                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                    }
                                }

                            }
                        }
                    } catch (JSONException e1) {
                        listner.OnDownloadServerError();

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        e1.printStackTrace();
                    }


                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    listner.OnDownloadServerError();
                }
                // Closes the database opened before the request once the response has been
                // handled.
                dbAdapter.close();
            }
        });
    }
}
