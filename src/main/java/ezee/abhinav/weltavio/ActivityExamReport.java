/*
 * Shows one test's student score results, either fetched directly from a web service or, once the
 * user enters an HM mobile number or a school UDISE code, read from the local database and topped
 * up from the service. onCreate reads the intent extras, and the "jumpTO" value kept in result
 * picks the path: 1 calls loadRecord at once, while any other value shows an entry form whose Go
 * button stores the number and calls setAdapter. loadRecord asks the service for rows after the
 * last loaded ServerId and parses the JSON array into Result objects. It appends them to
 * downloadedScoreArrayList2, the list the adapter displays; the first page builds the adapter
 * through setAdapter and later pages only notify it. Paging stops once noMoreRecord is set.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

public class ActivityExamReport extends AppCompatActivity implements View.OnClickListener, TextWatcher {

    private RecyclerView recyclerView;
    private DBAdapter dbAdapter;
    /**
     * Public and static, so it can be reached without an instance of this activity; onDestroy
     * clears it only while it still refers to this activity's own button.
     */
    public static FloatingActionButton viewGraph;
    private Handler handler;
    /**
     * Passed as the last argument of getAllDownloadedRecords and never changed in this class.
     */
    private String from = "0";
    /**
     * Starts at 100 and is passed to getAllDownloadedRecords; setAdapter replaces it with
     * getTotalCount for the current test and number, so later database reads use that count
     * instead.
     */
    private int offset = 100;
    private CheckBox checkboxSelectAll;
    private RadioButton radiobtnHMmobileno, radiobtnSchoolcode;
    private EditText edit_txt_mobileorudseno;
    private RadioGroup radiogrpdownloadcriteria;
    /**
     * Holds the "jumpTO" extra; 1 selects the direct server download, any other value selects the
     * number-entry form backed by the database.
     */
    int result;
    private FloatingActionButton goNextPage;
    private SharedPreferences sharedPreferences;
    RelativeLayout layoutSchoolCode, listReport;
    private String name = "", mobileno = "", testid = "";

    private PersonalResultadapter mAdapter;
    /**
     * Shared by loadRecord, which appends pages, and by the adapter, which displays them; during a
     * load-more it briefly holds a trailing null as the loading row.
     */
    private ArrayList<Result> downloadedScoreArrayList2;
    TextView txt_class_name;
    /**
     * Once true, loadRecord returns without a request; set when the server sends NoRecordFound
     * "END Data" or NoData "107".
     */
    boolean noMoreRecord = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_result);
        initComponents();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getIntentValues();
        setTitle(name + " Report");


        // The list must exist before loadRecord, which reads its size; an empty list gives id 0,
        // so the callback builds the adapter through setAdapter.
        if (result == 1) {
            // DOWNLOADED is a static flag on the adapter class, so it is set on every creation to
            // match the path this instance takes.
            PersonalResultadapter.DOWNLOADED = false;
            viewGraph.setVisibility(View.VISIBLE);
            layoutSchoolCode.setVisibility(View.GONE);
            listReport.setVisibility(View.VISIBLE);
            downloadedScoreArrayList2 = new ArrayList<>();
            loadRecord();
        } else {
            PersonalResultadapter.DOWNLOADED = true;
            goNextPage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field is ignored without a message; a non-empty one is checked only
                    // for its length by setGoButtonValidation.
                    if (!edit_txt_mobileorudseno.getText().toString().equals("")) {
                        if (setGoButtonValidation(edit_txt_mobileorudseno.getText().toString())) {
                            layoutSchoolCode.setVisibility(View.GONE);
                            listReport.setVisibility(View.VISIBLE);
                            mobileno = edit_txt_mobileorudseno.getText().toString();
                            // Saved under "mobileno" so that initViews prefills the field from
                            // preferences the next time the screen opens.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("mobileno", edit_txt_mobileorudseno.getText().toString());
                            editor.apply();
                            setAdapter();
                        } else {
                            if (radiobtnHMmobileno.isChecked())
                                Toast.makeText(ActivityExamReport.this, "Enter valid HM mobile number", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(ActivityExamReport.this, "Enter valid School code number", Toast.LENGTH_SHORT).show();

                        }
                    }
                }
            });
        }
        // Added alongside the activity's own watcher from initViews; it only moves focus to Go
        // when the length reaches 10 for an HM number or 11 for a school code.
        edit_txt_mobileorudseno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (radiobtnHMmobileno.isChecked()) {
                    if (editable.toString().length() == 10)
                        goNextPage.requestFocus();
                } else if (editable.toString().length() == 11)
                    goNextPage.requestFocus();
            }
        });

    }


    /**
     * An intent without "jumpTO" gets 1 and so takes the direct-download path; the test id arrives
     * under the key "filecode".
     */
    private void getIntentValues() {
        testid = getIntent().getStringExtra("filecode");
        mobileno = getIntent().getStringExtra("mobileno");
        name = getIntent().getStringExtra("name");
        result = getIntent().getIntExtra("jumpTO", 1);
    }

    /**
     * initViews has to run last because it reads sharedPreferences and dbAdapter, which are set up
     * just before it.
     */
    private void initComponents() {
        viewGraph = findViewById(R.id.viewGraph);
        checkboxSelectAll = findViewById(R.id.checkboxSelectAll);
        radiobtnHMmobileno = findViewById(R.id.radiobtnHMmobileno);
        radiobtnSchoolcode = findViewById(R.id.radiobtnSchoolcode);
        radiogrpdownloadcriteria = findViewById(R.id.radiogrpdownloadcriteria);
        edit_txt_mobileorudseno = findViewById(R.id.edit_txt_mobileorudseno);
        layoutSchoolCode = findViewById(R.id.layoutSchoolCode);
        listReport = findViewById(R.id.listReport);
        goNextPage = findViewById(R.id.goNextPage);
        txt_class_name = findViewById(R.id.txt_class_name);
        sharedPreferences = getSharedPreferences("EZEETESTPREF", MODE_PRIVATE);
        viewGraph.setOnClickListener(this);
        dbAdapter = new DBAdapter(ActivityExamReport.this);
        dbAdapter.open();

        /*********Clean all previous records*************/
        dbAdapter.deleteSplittedRecords();
        txt_class_name.setText(dbAdapter.getExamNameReg());
        handler = new Handler();
        initViews();
    }

    private void initViews() {

        // Prefill order: a number saved in preferences wins; failing that, the registered UDISE
        // code unless the database returns "0"; failing that, only a hint and a length limit
        // matching the checked radio button. The first else belongs to the inner if and the last
        // else to the outer one.
        if (sharedPreferences.getString("mobileno", "").equals(""))
            if (!dbAdapter.getRegistredUDICES().equals("0"))
                edit_txt_mobileorudseno.setText(dbAdapter.getRegistredUDICES());
            else {
                if (radiobtnSchoolcode.isChecked()) {
                    edit_txt_mobileorudseno.setText("");
                    edit_txt_mobileorudseno.setHint("Enter School UDISE Code starting with 27");
                    edit_txt_mobileorudseno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    edit_txt_mobileorudseno.setHint("Enter HM Mobile Number");
                    edit_txt_mobileorudseno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
            }
        else
            edit_txt_mobileorudseno.setText(sharedPreferences.getString("mobileno", ""));
        // Checked before the group listener below is attached, so this call does not trigger the
        // listener that clears the prefilled text.
        radiobtnSchoolcode.setChecked(true);

        dbAdapter.getUserRole();
        dbAdapter.getRegistredMobile();
        // mAdapter is created in setAdapter; on the database path the checkbox is made visible
        // there only when stored rows exist. Selecting all shows the graph button and clearing the
        // selection hides it.
        checkboxSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAdapter.selectAll();
                    viewGraph.setVisibility(View.VISIBLE);
                } else {
                    mAdapter.unselectAll();
                    viewGraph.setVisibility(View.GONE);
                }
            }
        });
        edit_txt_mobileorudseno.addTextChangedListener(this);

        // Switching the criterion clears the text and sets a maximum length of 11 or 10, the same
        // lengths setGoButtonValidation requires, and re-evaluates the Go button first.
        radiogrpdownloadcriteria.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setButtonValue();
                if (radiobtnSchoolcode.isChecked()) {
                    edit_txt_mobileorudseno.setText("");
                    edit_txt_mobileorudseno.setHint("Enter School UDISE Code starting with 27");
                    edit_txt_mobileorudseno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else if (radiobtnHMmobileno.isChecked()) {
                    edit_txt_mobileorudseno.setText("");
                    edit_txt_mobileorudseno.setHint("Enter HM Mobile Number");
                    edit_txt_mobileorudseno.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            }
        });
        // Sets the Go button's first state from the prefilled text, e.g. an 11-character code with
        // school code checked shows it at once.
        setButtonValue();

    }

    /**
     * Uses INVISIBLE, which keeps the button's space in the layout, while afterTextChanged hides
     * it with GONE.
     */
    public void setButtonValue() {
        if (setGoButtonValidation(edit_txt_mobileorudseno.getText().toString())) {
            goNextPage.setVisibility(View.VISIBLE);
        } else
            goNextPage.setVisibility(View.INVISIBLE);
    }

    private void setAdapter() {
        recyclerView = findViewById(R.id.result_list);
        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // On the direct path the list was already filled by loadRecord, so the adapter only wraps
        // it; no load-more listener is attached on this path.
        if (result == 1) {
            mAdapter = new PersonalResultadapter(downloadedScoreArrayList2, this, recyclerView, this, new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Result reportFile = downloadedScoreArrayList2.get(position);
                    // The graph opens only when the three counts add up to more than zero; counts
                    // of 0, 0 and 0 show "Results are pending" instead.
                    if (Integer.parseInt(reportFile.getCORRECT_ANSWERS()) +
                            Integer.parseInt(reportFile.getINCORRECT_ANSWERS()) +
                            Integer.parseInt(reportFile.getNOT_ANSWERED_QUESTIONS()) != 0) {
                        Intent startGraphActivity = new Intent(ActivityExamReport.this, ActivitySetGraphResult.class);
                        startGraphActivity.putExtra("downloadReport", reportFile);
                        startActivity(startGraphActivity);
                    } else {
                        Toast.makeText(ActivityExamReport.this, "Results are pending", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onLongClick(int position) {
                }

                @Override
                public void onItemViewClicked(int position) {


                }
            }, name);
            recyclerView.setAdapter(mAdapter);
        } else {

            // Reads the stored rows for this number and test; the select-all box appears only when
            // at least one row came back.
            downloadedScoreArrayList2 = dbAdapter.getAllDownloadedRecords(mobileno, testid, offset, from);
            if (downloadedScoreArrayList2.size() > 0)
                checkboxSelectAll.setVisibility(View.VISIBLE);
            offset = dbAdapter.getTotalCount(testid, mobileno);
            mAdapter = new PersonalResultadapter(downloadedScoreArrayList2, this, recyclerView, this, new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Result reportFile = downloadedScoreArrayList2.get(position);
                    if (Integer.parseInt(reportFile.getCORRECT_ANSWERS()) +
                            Integer.parseInt(reportFile.getINCORRECT_ANSWERS()) +
                            Integer.parseInt(reportFile.getNOT_ANSWERED_QUESTIONS()) != 0) {
                        Intent startGraphActivity = new Intent(ActivityExamReport.this, ActivitySetGraphResult.class);
                        startGraphActivity.putExtra("downloadReport", reportFile);
                        startActivity(startGraphActivity);
                    } else {
                        Toast.makeText(ActivityExamReport.this, "Results are pending", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onLongClick(int position) {
                }

                @Override
                public void onItemViewClicked(int position) {


                }
            }, name);
            // When the database holds no rows for this test and number, the server is asked for
            // the first page, and loadRecord also shows its blocking progress dialog in that case.
            boolean isRecordAvailable = dbAdapter.getisDownloadedRecoredAvailableScore(testid, mobileno);
            if (!isRecordAvailable)
                loadRecord();
            recyclerView.setAdapter(mAdapter);
            // An empty list hides the RecyclerView entirely instead of showing an empty area.
            if (downloadedScoreArrayList2.isEmpty())
                recyclerView.setVisibility(View.GONE);
            else
                recyclerView.setVisibility(View.VISIBLE);

            mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // The null entry is the loading row; the insert notice is posted so it runs
                    // after the current scroll callback rather than inside it. With 20 rows the
                    // null sits at index 20 and insert 20 is announced.
                    downloadedScoreArrayList2.add(null);
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyItemInserted(downloadedScoreArrayList2.size() - 1);
                        }
                    });

                    //Load more data for reyclerview
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downloadedScoreArrayList2.remove(downloadedScoreArrayList2.size() - 1);
                            mAdapter.notifyItemRemoved(downloadedScoreArrayList2.size());
                            loadRecord();
                        }

                    }, 3000);

                }
            });

        }
    }

    /**
     * Sends one page request and handles the reply asynchronously in the Ion callback; nothing is
     * fetched after noMoreRecord becomes true.
     */
    private void loadRecord() {
        int id = 0;
        if (!noMoreRecord) {
            // The next page starts after the last row's ServerId, so a list ending with ServerId
            // "57" sends ID=57, and an empty list sends 0 and asks for the first page.
            if (downloadedScoreArrayList2.size() > 0) {
                id = Integer.parseInt(downloadedScoreArrayList2.get(downloadedScoreArrayList2.size() - 1).getSERVER_ID());
            }

            // The dialog is shown only when the database has no stored rows, cannot be cancelled
            // by the user, and is dismissed at the end of the callback or in the catch block.
            final ProgressDialog progressDialog = new ProgressDialog(this);

            if (!dbAdapter.getisDownloadedRecoredAvailableScore(testid, mobileno)) {
                progressDialog.setMessage("Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            String url = "http://json.service.example/EZEEService.svc/DownloadScoreResult_1?TeacherMobNo=" + mobileno + "&TestId=" + testid + "&ID=" + id;
            Log.d("URL", url);
            // id is reassigned above, so a final copy is needed for the anonymous callback to tell
            // the first page from later ones.
            final int finalId = id;
            Ion.with(this)
                    .load(url)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            // A null string means the request failed; the else branch shows a
                            // toast and calls setLoaded so the adapter can request more again.
                            if (result != null) {
                                JSONArray jArr;
                                JSONObject jObj = null;
                                try {
                                    jObj = new JSONObject(result);
                                    // The key is checked in the raw text before getJSONArray, so a
                                    // reply without it adds nothing and just reaches the dismissal
                                    // below.
                                    if (result.contains("DownloadScoreResult_1Result")) {
                                        jArr = jObj.getJSONArray("DownloadScoreResult_1Result");
                                        if (jArr != null) {
                                            if (jArr.length() > 0) {
                                                ArrayList<Result> scoreArrayList = new ArrayList<>();
                                                String error = "", noData = "", noRecordFound = "";
                                                // Every element carries Error, NoData and
                                                // NoRecordFound; a missing key makes getString
                                                // throw, which sends the whole reply to the catch
                                                // block.
                                                for (int i = 0; i < jArr.length(); i++) {
                                                    Result reportFileScore = new Result();
                                                    JSONObject obj = null;
                                                    obj = jArr.getJSONObject(i);
                                                    error = obj.getString("Error");
                                                    noData = obj.getString("NoData");
                                                    noRecordFound = obj.getString("NoRecordFound");
                                                    reportFileScore.setCORRECT_ANSWERS(obj.getString("CorrectAnswered_count"));
                                                    reportFileScore.setENDTIME(obj.getString("EndTime"));
                                                    reportFileScore.setEXAMGROUP(obj.getString("ExamGroupId"));
                                                    reportFileScore.setEXAMID(obj.getString("ExamId"));
                                                    reportFileScore.setIMEI(obj.getString("IMEI"));
                                                    reportFileScore.setINCORRECT_ANSWERS_DETAILS(obj.getString("InCorrectAnswered_InDetail"));
                                                    reportFileScore.setINCORRECT_ANSWERS(obj.getString("InCorrectanswered_count"));
                                                    reportFileScore.setNOT_ANSWERED_QUESTIONS(obj.getString("NotAnsweredQuestions_count"));
                                                    reportFileScore.setCORRECT_ANSWER_DETAILS(obj.getString("CorrectAnswered_InDetail"));
                                                    reportFileScore.setNOT_ANSWERED_QUESTIONS_DETAILS(obj.getString("NotAnsweredQuestions_InDetail"));
                                                    reportFileScore.setSTUDENTSERVERID(obj.getString("QPExaminee_Id"));
                                                    reportFileScore.setSTARTTIME(obj.getString("StartTime"));
                                                    reportFileScore.setRESULT(obj.getString("Status"));
                                                    reportFileScore.setSCOOLCODE(obj.getString("TeacherMobNo"));
                                                    reportFileScore.setTEST_DATE(obj.getString("TestDate"));
                                                    reportFileScore.setUSERMOBILE(obj.getString("TxtMobNumber"));
                                                    reportFileScore.setPAPERID(obj.getString("TestId"));
                                                    reportFileScore.setUSER_NO(obj.getString("UserMobileNo"));
                                                    reportFileScore.setFIRSTNAME(obj.getString("firstName"));
                                                    reportFileScore.setLASTNAME(obj.getString("lastName"));
                                                    reportFileScore.setSERVER_ID(obj.getString("ServerId"));
                                                    reportFileScore.setTIME(obj.getString("ElapsedTime"));
                                                    reportFileScore.setCLASSID(obj.getString("Class_id"));
                                                    reportFileScore.setSUBJECT_ID(obj.getString("Subject_id"));
                                                    reportFileScore.setSUBJECT_NAME(obj.getString("SubjectName"));
                                                    // org.json turns a JSON null into the string "null",
                                                    // so only elements whose three status fields are all
                                                    // null count as real score rows.
                                                    if (noRecordFound.equals("null") && error.equals("null") && noData.equals("null")) {
                                                        scoreArrayList.add(reportFileScore);

                                                    } else {
                                                        if (noRecordFound.equals("END Data")) {
                                                            noMoreRecord = true;
                                                            Toast.makeText(ActivityExamReport.this, "No More Records ", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }
                                                // After the loop error and noData hold the last
                                                // element's values. NoData "107" ends paging, and if
                                                // no real row was collected an alert is shown whose
                                                // Ok button also closes this activity.
                                                if (!error.equals("null") || !noData.equals("null"))
                                                    if (noData.equals("107")) {
                                                        noMoreRecord = true;

                                                        if (scoreArrayList.size() <= 0) {
                                                            AlertDialog.Builder alert = new AlertDialog.Builder(ActivityExamReport.this);
                                                            alert.setTitle("Student Report ");
                                                            alert.setMessage("Students haven't solved any question paper");
                                                            alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                    finish();
                                                                }
                                                            });
                                                            alert.create().show();
                                                        }
                                                    }
                                                // Rows are added only when the last element reported
                                                // no Error and no NoData. Page 0 builds the adapter
                                                // through setAdapter; a later page notifies just the
                                                // new range, e.g. 10 rows added to 20 announce
                                                // positions 20 to 29.
                                                if (error.equals("null") && noData.equals("null")) {
                                                    if (finalId == 0) {
                                                        downloadedScoreArrayList2.addAll(scoreArrayList);
                                                        setAdapter();
                                                    } else {
                                                        downloadedScoreArrayList2.addAll(scoreArrayList);
                                                        mAdapter.setLoaded();
                                                        mAdapter.notifyItemRangeInserted(downloadedScoreArrayList2.size() - scoreArrayList.size(), scoreArrayList.size());
                                                    }
                                                }

                                            }
                                        }
                                    }
                                } catch (JSONException e1) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    downloadedScoreArrayList2.addAll(dbAdapter.getAllDownloadedRecords(mobileno, testid, offset, from));
                                    // The adapter may not exist yet when the first request fails,
                                    // so it is built here; otherwise the loading state is reset
                                    // and the adapter is notified.
                                    if (mAdapter == null) {
                                        setAdapter();
                                    } else {
                                        mAdapter.setLoaded();
                                        mAdapter.notifyItemInserted(downloadedScoreArrayList2.size());
                                    }
                                    e1.printStackTrace();
                                }
                            } else {
                                Toast.makeText(ActivityExamReport.this, "Unable to load records", Toast.LENGTH_SHORT).show();
                                if (mAdapter != null)
                                    mAdapter.setLoaded();
                            }
                            // Reached after every outcome except the catch path, which dismisses
                            // the dialog itself before falling back.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onDestroy() {
        // findViewById returns this activity's button, so the static field is cleared only when no
        // newer instance has replaced it.
        if (viewGraph == findViewById(R.id.viewGraph))
            viewGraph = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The action bar's up arrow, enabled in onCreate, behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // The direct path passes the test id and the full loaded list under "scoreResults"; the
        // database path opens the split graph screen with no extras.
        if (view.getId() == R.id.viewGraph) {
            if (result == 1) {
                Intent improvedGraphActivity = new Intent(ActivityExamReport.this, ActivityImprovedPerformance.class);
                improvedGraphActivity.putExtra("testId", testid);
                improvedGraphActivity.putExtra("scoreResults", downloadedScoreArrayList2);
                startActivity(improvedGraphActivity);
            } else
                startActivity(new Intent(ActivityExamReport.this, ActivitySplittedStudentGraph.class));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text leaves the Go button as it was; a valid length shows and focuses it, any
        // other length removes it with GONE.
        if (!s.toString().equals("")) {
            if (setGoButtonValidation(s.toString())) {
                goNextPage.setVisibility(View.VISIBLE);
                goNextPage.requestFocus();
            } else {
                goNextPage.setVisibility(View.GONE);
            }
        }
    }

    // HM mobile numbers have 10 digits, school UDISE codes 11
    private boolean setGoButtonValidation(String text) {
        // Only the length is compared, not the characters: in school-code mode "27123456789"
        // passes, and so does any other 11-character text.
        if (radiobtnHMmobileno.isChecked()) {
            return text.length() == 10 ? true : false;
        } else
            return text.length() == 11 ? true : false;

    }
}
