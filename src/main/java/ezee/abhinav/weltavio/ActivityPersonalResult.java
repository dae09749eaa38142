/*
 * Shows the user's test results for one exam group as a paged list, backed by a local score table
 * that is topped up from a web service. onCreate reads the exam group, exam and mobile number from
 * the launching intent and calls setAdapter. setAdapter loads the first 20 local rows and calls
 * loadRecord when the table holds nothing for that group and user. loadRecord asks the server for
 * rows newer than the highest stored server id and writes them to the table. It then either
 * rebuilds the list through setAdapter or appends the next local page; scrolling to the end, the
 * reload item and clearing the search all route back into these two methods, which share the
 * results list and adapter.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.customadapter.PersonalResultadapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity keeps one open database adapter for its whole life; results is the list the adapter
 * draws from, so every page load changes it in place and then notifies the adapter of the inserted
 * range.
 */
public class ActivityPersonalResult extends AppCompatActivity {

    SearchView searchView;
    private DBAdapter dbAdapter;
    /**
     * Replaced by a fresh first-page query in setAdapter, which also builds a new adapter over it,
     * so the list and adapter are always swapped together.
     */
    ArrayList<Result> results = new ArrayList<>();

    RelativeLayout layoutSchoolCode;
    RelativeLayout listReport;

    private PersonalResultadapter mAdapter;
    private RecyclerView recyclerView;
    CheckWifi_MobileConnectClass checkWifi_MobileConnectClass;
    /**
     * Read from intent extras in onCreate; the group and the mobile number key every database
     * query and the download request.
     */
    String ActiveExamGroup, ActiveExam;
    String userMobileNo;
    private CheckBox checkboxSelectAll;
    /**
     * Created on the main thread in onCreate and used only to delay the load-more step.
     */
    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_result);

        // Opened before setAdapter runs, because setAdapter queries the table straight away.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        handler = new Handler();
        checkWifi_MobileConnectClass = new CheckWifi_MobileConnectClass(this);
        ActiveExamGroup = getIntent().getStringExtra("ActiveExamGroup");
        ActiveExam = getIntent().getStringExtra("ActiveExam");
        userMobileNo = getIntent().getStringExtra("userMobileNo");
        layoutSchoolCode = findViewById(R.id.layoutSchoolCode);
        listReport = findViewById(R.id.listReport);
        // Only the result list layout is used on this screen; the school code layout stays hidden.
        layoutSchoolCode.setVisibility(View.GONE);
        listReport.setVisibility(View.VISIBLE);
        setAdapter();
    }

    /**
     * Rebuilds the whole list from scratch: resets the adapter class's DOWNLOADED flag, reads the
     * first page, creates a new adapter and listener, and may start a download. Called at
     * start-up, when the search text is cleared, when home collapses the search, and after a
     * download that was the first sync or brought new rows.
     */
    private void setAdapter() {
        PersonalResultadapter.DOWNLOADED = false;
        recyclerView = findViewById(R.id.result_list);
        checkboxSelectAll = findViewById(R.id.checkboxSelectAll);
        checkboxSelectAll.setVisibility(View.GONE);
        // First page uses 0 and 20; later pages pass the current list size and that size plus 20.
        results = dbAdapter.getPersonalResult(ActiveExamGroup, userMobileNo,0, 20);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new PersonalResultadapter(results, getApplicationContext(), recyclerView, ActivityPersonalResult.this, new OnItemClickListener() {
            @Override
            public void onLongClick(int position) {

            }


            @Override
            public void onItemViewClicked(int position) {

            }

            @Override
            public void onItemClick(int position) {
                // Opens the graph screen only when the three counts sum to more than zero; for
                // example 0 correct, 0 incorrect and 0 unanswered shows the pending message
                // instead. Integer.parseInt throws on any count that is not an integer string.
                Result dResult = results.get(position);

                if (Integer.parseInt(dResult.getCORRECT_ANSWERS()) + Integer.parseInt(dResult.getINCORRECT_ANSWERS()) + Integer.parseInt(dResult.getNOT_ANSWERED_QUESTIONS()) != 0) {
                    Intent i = new Intent(ActivityPersonalResult.this, ActivitySetGraphResult.class);
                    i.putExtra("downloadReport", dResult);
                    startActivity(i);
                } else {
                    Toast.makeText(ActivityPersonalResult.this, "Results are pending", Toast.LENGTH_SHORT).show();
                }
            }
        }, "");

        // A download starts here only when nothing is stored for this group and user; otherwise
        // the stored rows are shown and newer ones arrive through load-more or the reload item.
        if (!dbAdapter.getisRecoredAvailableScore(ActiveExamGroup, userMobileNo)) {
            loadRecord();
        }

        recyclerView.setAdapter(mAdapter);

        // With no rows the list view is hidden rather than shown empty.
        if (results.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        // On reaching the end, a null entry is appended and announced as an inserted item, then
        // after 2000 ms it is removed and loadRecord fetches or appends the next page.
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                results.add(null);
                // Posting the notify to the view defers it out of the scroll callback that
                // triggered load-more.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemInserted(results.size() - 1);
                    }
                });

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // After removal the size equals the placeholder's old index: with 21
                        // entries the null sits at 20, removal leaves 20, and
                        // notifyItemRemoved(20) matches it.
                        results.remove(results.size() - 1);
                        mAdapter.notifyItemRemoved(results.size());

                        loadRecord();
                    }
                }, 2000);
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.cleardata, menu);
        // The search action view takes its searchable settings from the system search service for
        // this activity, and every text change is routed to loadHistory.
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                loadHistory(newText);
                return true;
            }
        });

        return true;
    }

    /**
     * Non-empty text is passed to the adapter's filter; empty text calls setAdapter instead, which
     * drops the filter and resets paging to the first 20 rows.
     */
    private void loadHistory(String text) {
        if (!text.equals("")) {
            mAdapter.getFilter().filter(text);
        } else {

            setAdapter();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // While the search field is expanded, home collapses it and restores the unfiltered
            // list instead of leaving the screen.
            case android.R.id.home:
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                    setAdapter();
                } else {
                    super.onBackPressed();
                }

                return true;
            // Opens the test list screen with fixed extras plus ActiveExam as param1.
            case R.id.action_progressive_performance:
                Intent i = new Intent(this, ActivityDownloadTestList.class);
                i.putExtra("JUMPTORESULT_EXTRA", 1);
                i.putExtra("ih_mobile_no", "5550000000");
                i.putExtra("param1", ActiveExam);
                i.putExtra("relative_performance", "NO");
                startActivity(i);
                return true;
            // Clears the stored scores and downloads again; unlike the other cases this breaks
            // instead of returning true, so the superclass handler also runs.
            case R.id.reloaddata:
                dbAdapter.deleteScore();
                loadRecord();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Incremental download: sends the group, the mobile number and the highest stored server id,
     * stores what comes back, and refreshes the list. A stored maximum of 0 is treated as a first
     * sync and gets a blocking progress dialog.
     */
    public void loadRecord() {
        if (checkWifi_MobileConnectClass.checkConnectivity()) {
            final ProgressDialog progressDialog = new ProgressDialog(ActivityPersonalResult.this);
            final int MAxServerIdScore = dbAdapter.getMAxServerIdScore(ActiveExamGroup, userMobileNo);
            if (MAxServerIdScore == 0) {
                progressDialog.setCancelable(false);
                progressDialog.setTitle("Please Wait..");
                // Showing is skipped while the activity is finishing, so no dialog window is
                // attached to a closing activity.
                if (!ActivityPersonalResult.this.isFinishing()) {
                    progressDialog.show();
                }
            }

            String downloadReportUrl = "http://json.results.example/Service.svc/DownloadResultReport?GroupId=" + ActiveExamGroup + "&UserMobile=" + userMobileNo + "&ServerId=" + MAxServerIdScore;

            Log.d("result url", downloadReportUrl);

            // The response body arrives as a string; this callback parses it and updates the list
            // and dialog directly.
            Ion.with(ActivityPersonalResult.this).load(downloadReportUrl).asString().setCallback(new FutureCallback<String>() {
                @Override
                public void onCompleted(Exception e, String result) {
                    // A null body (for example a failed request) skips parsing and reaches only
                    // the final setLoaded and dismiss.
                    if (result != null) {

                        try {

                            JSONObject jsonObject = new JSONObject(result);
                            // getJSONArray would throw on a missing key anyway; this check skips
                            // everything when the key's name does not appear in the body.
                            if (result.contains("DownloadResultReportResult")) {
                                JSONArray jArray = jsonObject.getJSONArray("DownloadResultReportResult");
                                if (jArray != null) {
                                    if (jArray.length() > 0) {
                                        ArrayList<Result> listDResult = new ArrayList<>();
                                        String errorFlag = "";
                                        String noDataFlag = "";
                                        // getString throws on a missing key, which lands in the
                                        // JSONException fallback; a JSON null reads as the text
                                        // "null", which is what the flag checks compare against.
                                        for (int i = 0; i < jArray.length(); i++) {
                                            Result dResult = new Result();
                                            JSONObject dJObject = jArray.getJSONObject(i);
                                            // Both flags are overwritten on each element, so the
                                            // branch at the store step is decided by the last
                                            // element's values only.
                                            errorFlag = dJObject.getString("Error");
                                            noDataFlag = dJObject.getString("NoData");
                                            String noRecordFound= dJObject.getString("NoRecordFound");
                                            dResult.setCORRECT_ANSWERS(dJObject.getString("CorrectAnswered_count"));
                                            dResult.setENDTIME(dJObject.getString("EndTime"));
                                            dResult.setEXAMGROUP(dJObject.getString("ExamGroupId"));
                                            dResult.setEXAMID(dJObject.getString("ExamId"));
                                            dResult.setIMEI(dJObject.getString("IMEI"));
                                            dResult.setINCORRECT_ANSWERS_DETAILS(dJObject.getString("InCorrectAnswered_InDetail"));
                                            dResult.setINCORRECT_ANSWERS(dJObject.getString("InCorrectanswered_count"));
                                            dResult.setNOT_ANSWERED_QUESTIONS(dJObject.getString("NotAnsweredQuestions_count"));
                                            dResult.setCORRECT_ANSWER_DETAILS(dJObject.getString("CorrectAnswered_InDetail"));
                                            dResult.setNOT_ANSWERED_QUESTIONS_DETAILS(dJObject.getString("NotAnsweredQuestions_InDetail"));
                                            dResult.setSTUDENTSERVERID(dJObject.getString("QPExaminee_Id"));
                                            dResult.setSTARTTIME(dJObject.getString("StartTime"));
                                            dResult.setRESULT(dJObject.getString("Status"));
                                            dResult.setSCOOLCODE(dJObject.getString("TeacherMobNo"));
                                            dResult.setTEST_DATE(dJObject.getString("TestDate"));
                                            // TestId fills the file code, paper id and test id;
                                            // ServerId fills both server id fields; SERVER_STATUS
                                            // is set to "1" locally, not read from the response.
                                            dResult.setFILE_CODE(dJObject.getString("TestId"));
                                            dResult.setUSERMOBILE(dJObject.getString("TxtMobNumber"));
                                            dResult.setPAPERID(dJObject.getString("TestId"));
                                            dResult.setUSER_NO(dJObject.getString("UserMobileNo"));
                                            dResult.setFIRSTNAME(dJObject.getString("firstName"));
                                            dResult.setLASTNAME(dJObject.getString("lastName"));
                                            dResult.setSERVER_ID(dJObject.getString("ServerId"));
                                            dResult.setD_SERVER_ID(dJObject.getString("ServerId"));
                                            dResult.setTIME(dJObject.getString("ElapsedTime"));
                                            dResult.setCLASSID(dJObject.getString("ClassId"));
                                            dResult.setTEST_ID(dJObject.getString("TestId"));
                                            dResult.setSERVER_STATUS("1");
                                            dResult.setSUBJECT(dJObject.getString("Exam_name"));
                                            // A row is kept only when its own NoRecordFound and
                                            // Error are both the text "null".
                                            if((noRecordFound.equals("null")) && (errorFlag.equals("null")))
                                            {
                                                listDResult.add(dResult);
                                            }

                                        }

                                        // Each kept row is stored; a count that fails to parse is
                                        // stored as 0 rather than dropping the row, for example
                                        // "abc" correct answers becomes 0.
                                        if ((errorFlag.equals("null")) && (noDataFlag.equals("null"))) {
                                            for (int i = 0; i < listDResult.size(); i++) {
                                                Result dResult = listDResult.get(i);
                                                int TEST_ID = 0;
                                                try {
                                                    TEST_ID = Integer.parseInt(dResult.getTEST_ID());
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                }
                                                int CORRECT_ANSWERS = 0;
                                                try {
                                                    CORRECT_ANSWERS = Integer.parseInt(dResult.getCORRECT_ANSWERS());
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                }
                                                int INCORRECT_ANSWERS = 0;
                                                try {
                                                    INCORRECT_ANSWERS = Integer.parseInt(dResult.getINCORRECT_ANSWERS());
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                }
                                                int NOT_ANSWERED_QUESTIONS = 0;
                                                try {
                                                    NOT_ANSWERED_QUESTIONS = Integer.parseInt(dResult.getNOT_ANSWERED_QUESTIONS());
                                                } catch (Exception e1) {
                                                    e1.printStackTrace();
                                                }
                                                dbAdapter.insertScoreDetailsFromServer(TEST_ID, dResult.getUSER_NO(), dResult.getFILE_CODE(), dResult.getTEST_DATE(), CORRECT_ANSWERS, INCORRECT_ANSWERS, NOT_ANSWERED_QUESTIONS, dResult.getCORRECT_ANSWER_DETAILS(), dResult.getINCORRECT_ANSWERS_DETAILS(), dResult.getNOT_ANSWERED_QUESTIONS_DETAILS(), dResult.getRESULT(), dResult.getTIME(), dResult.getFIRSTNAME(), dResult.getLASTNAME(), dResult.getUSERMOBILE(), dResult.getEXAMID(), dResult.getEXAMGROUP(), dResult.getPAPERID(), dResult.getIMEI(), dResult.getSTARTTIME(), dResult.getENDTIME(), dResult.getSUBJECT(), dResult.getSCOOLCODE(), dResult.getSTUDENTSERVERID(), dResult.getCLASSID(), dResult.getSERVER_ID(), dResult.getD_SERVER_ID());
                                            }
                                            // A first sync or any new rows rebuild the list from
                                            // the first page via setAdapter, so the new rows
                                            // appear in the query's order.
                                            if (MAxServerIdScore == 0 || !listDResult.isEmpty()) {
                                                setAdapter();
                                                if(progressDialog.isShowing()){
                                                    progressDialog.dismiss();
                                                }
                                            } else {
                                                // No new rows on a later sync: the next local page
                                                // is appended instead. With 20 rows shown, the query
                                                // gets 20 and 40, and notifyItemRangeInserted(20, n)
                                                // covers the n rows returned.
                                                int currentSize = results.size();
                                                int nextLimit = currentSize + 20;
                                                results.addAll(dbAdapter.getPersonalResult(ActiveExamGroup,userMobileNo,currentSize, nextLimit));
                                                mAdapter.setLoaded();
                                                mAdapter.notifyItemRangeInserted(currentSize, results.size() - currentSize);
                                            }
                                        } else {
                                            // Flag "107" also appends the next local page, with a
                                            // message when the list is still empty.
                                            if(noDataFlag.equals("107")) {
                                                int currentSize = results.size();
                                                if(currentSize<=0){
                                                    Toast.makeText(ActivityPersonalResult.this,"You haven't solved any question paper",Toast.LENGTH_SHORT).show();
                                                }
                                                int nextLimit = currentSize + 20;
                                                results.addAll(dbAdapter.getPersonalResult(ActiveExamGroup,userMobileNo,currentSize, nextLimit));
                                                mAdapter.setLoaded();
                                                mAdapter.notifyItemRangeInserted(currentSize, results.size() - currentSize);
                                                if (MAxServerIdScore == 0) {
                                                    if(progressDialog.isShowing()){
                                                        progressDialog.dismiss();
                                                    }
                                                }
                                            }else {
                                                // Any other flag only closes the first-sync dialog;
                                                // the list is left unchanged.
                                                if(MAxServerIdScore == 0){
                                                    if(progressDialog.isShowing()){
                                                        progressDialog.dismiss();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (JSONException ex) {
                            // Malformed JSON or a missing key falls back to appending the next
                            // local page, so stored results still show.
                            int currentSize = results.size();
                            int nextLimit = currentSize + 20;
                            results.addAll(dbAdapter.getPersonalResult(ActiveExamGroup,userMobileNo,currentSize, nextLimit));
                            mAdapter.setLoaded();
                            mAdapter.notifyItemRangeInserted(currentSize, results.size() - currentSize);
                            if (MAxServerIdScore == 0) {
                                if(progressDialog.isShowing()){
                                    progressDialog.dismiss();
                                }
                            }
                            ex.printStackTrace();

                        }
                    }
                    // Runs for every outcome, including a null body: setLoaded re-arms the
                    // adapter's load-more, and the dismiss covers branches that left the dialog
                    // open.
                    mAdapter.setLoaded();
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        } else {
            // Offline, nothing is fetched and no local page is appended; only the message is
            // shown.
            Toast.makeText(ActivityPersonalResult.this, "No network", Toast.LENGTH_SHORT).show();
        }
    }

}
