package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.background.DownloadTestDetails;
import com.app.background.DownloadTestList;
import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;
import java.util.List;

import ezee.abhinav.AllBeans.DownloadMCQQuesTestDetailsResult;
import ezee.abhinav.AllBeans.MCQQuesTestDetailsBeans;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.TestAdapter;
import ezee.app.model.CustomList;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tests to solve for one exam. "TYPE" picks the list: "8" the tests of a video (VIDEO_ID), "9" those
 * of a course (course_id), any other the tests of the exam, class and test owner (LoginNumber),
 * downloaded when none is stored or on refresh. A tap downloads the test's questions when they are
 * not stored yet, then opens the test.
 */
public class AllTestListActivity extends AppCompatActivity {

    public static final String ACTIVE_EXAM = "activeExam";
    public static final String ACTIVE_TEST_ID = "activeTestId";

    private RecyclerView recyclerView;
    private TestAdapter mAdapter;
    TextView textViewTestName;
    private ArrayList<CustomList> customArrayObject = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener listener;
    private DBAdapter db;
    private CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;

    String activeExamGroup, classId, activeExam, type, loginNumber, examType, courseId, videoId;
    String userMobile, firstName, lastName, schoolCode, division;
    int questionPaperType, activeTestId;
    String[] strParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theory papers (ExamType "1", the theory tab's) have their own list, as TheoryTypeActivity opens it.
        if ("1".equals(getIntent().getStringExtra("ExamType"))) {
            startActivity(new Intent(getIntent()).setClass(this, TheoryPaperListActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_all_test_list);
        mContext = this;
        db = new DBAdapter(mContext);
        db.open();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(mContext);

        Intent intent = getIntent();
        activeExamGroup = intent.getStringExtra("activeExamGroup");
        classId = intent.getStringExtra("classId");
        activeExam = intent.getStringExtra(ACTIVE_EXAM);
        activeTestId = intent.getIntExtra(ACTIVE_TEST_ID, 0);
        type = intent.getStringExtra("TYPE");
        loginNumber = intent.getStringExtra("LoginNumber");
        questionPaperType = intent.getIntExtra("QuestionPaperType", 0);
        examType = intent.getStringExtra("ExamType");
        courseId = intent.getStringExtra("course_id");
        videoId = intent.getStringExtra("VIDEO_ID");
        userMobile = intent.getStringExtra("UserMobile");
        firstName = intent.getStringExtra("FirstName");
        lastName = intent.getStringExtra("LastName");
        schoolCode = intent.getStringExtra("SchoolCode");
        division = intent.getStringExtra("division");
        if (type == null) {
            type = "1";
        }

        recyclerView = findViewById(R.id.recycler_view_test_list);
        textViewTestName = findViewById(R.id.textViewTestName);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int item) {
                openTest(item);
            }

            @Override
            public void onLongClick(int item) {
            }

            @Override
            public void onItemViewClicked(int position) {
            }
        };
        textViewTestName.setText("Tests");
        refreshAdapter();
        if (customArrayObject.size() == 0) {
            downloadAllTestList();
        }
    }

    /**
     * Handed to DownloadTestList and DownloadTestDetails: 2 the list is stored, its marks and
     * durations are fetched next; 3 those are stored; 7 no test is defined for this exam.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                case 3:
                    if (msg.obj != null) {
                        Toast.makeText(mContext, msg.obj.toString(), Toast.LENGTH_LONG).show();
                    } else if (msg.what == 2) {
                        new DownloadTestDetails(mContext, handler).execute(strParam);
                        break;
                    }
                    refreshAdapter();
                    break;
                case 7:
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle("Tests");
                    alertDialogBuilder.setMessage("Test will be made available soon,Try Later.");
                    alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialogBuilder.create().show();
                    break;
            }
            return false;
        }
    });

    private void refreshAdapter() {
        mAdapter = new TestAdapter(getFileList(), mContext, this, listener);
        recyclerView.setAdapter(mAdapter);
    }

    private ArrayList<CustomList> getFileList() {
        customArrayObject.clear();
        Cursor c;
        if (type.equals("8")) {
            c = db.getCustomListDetailsForVideo(videoId);
        } else if (type.equals("9")) {
            c = db.getCustomListDetailsForCourse(courseId, "");
        } else {
            c = db.getCustomListDetails(activeExam, classId, String.valueOf(questionPaperType), loginNumber, examType);
        }
        while (c.moveToNext()) {
            CustomList customList = new CustomList();
            customList.setFileName(c.getString(c.getColumnIndex("file_name")));
            customList.setFileStatus(c.getString(c.getColumnIndex("file_status")));
            customList.setFileTableName(c.getString(c.getColumnIndex("test_table_name")));
            customList.setFileCode(c.getString(c.getColumnIndex("file_code")));
            customList.setTesttype(c.getString(c.getColumnIndex("type_of_test")));
            customArrayObject.add(customList);
        }
        c.close();
        return customArrayObject;
    }

    private void downloadAllTestList() {
        if (type.equals("8") || type.equals("9")) {
            return;
        }
        if (checkWifi_mobileConnectClass.checkConnectivity()) {
            strParam = db.getDataToDownloadTestList();
            strParam[1] = loginNumber;
            strParam[2] = classId;
            strParam[3] = activeExam;
            new DownloadTestList(this, DownloadTestList.REGULAR_QUESTION_PAPER, handler).execute(strParam);
        } else {
            Toast.makeText(getApplicationContext(), "No Network", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Questions are looked up by the encrypted file code; a download asks for the plain code.
     */
    private void openTest(int position) {
        CustomList customList = customArrayObject.get(position);
        String filecode = EncryptDecrypt.Encrypt(customList.getFileCode(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
        if (db.isTestQuestionAvailable(filecode)) {
            callTestActivity(position);
        } else if (checkWifi_mobileConnectClass.checkConnectivity()) {
            downloadTestQuetions(customList.getFileCode(), position);
        } else {
            Toast.makeText(getApplicationContext(), "No Network", Toast.LENGTH_SHORT).show();
        }
    }

    private void callTestActivity(int position) {
        CustomList customList = customArrayObject.get(position);
        Intent i = new Intent(AllTestListActivity.this, MCQActivity.class);
        i.putExtra("test", "test");
        i.putExtra("filecode", customList.getFileCode());
        i.putExtra("SOURCE", "test");
        i.putExtra("type", type);
        i.putExtra("TYPE", type);
        i.putExtra(ACTIVE_EXAM, activeExam);
        i.putExtra("examid", activeExam);
        i.putExtra(ACTIVE_TEST_ID, activeTestId);
        i.putExtra("USER_NO", db.getRegistredMobile());
        i.putExtra("UserMobile", userMobile);
        i.putExtra("FirstName", firstName);
        i.putExtra("LastName", lastName);
        i.putExtra("SchoolCode", schoolCode);
        i.putExtra("examClass", customList.getFileName());
        i.putExtra("classId", classId);
        i.putExtra("division", division);
        startActivity(i);
    }

    private void downloadTestQuetions(String test_id, final int po) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<MCQQuesTestDetailsBeans> call = apiService.downloadTestQuestions(test_id);
        call.enqueue(new Callback<MCQQuesTestDetailsBeans>() {
            @Override
            public void onResponse(Call<MCQQuesTestDetailsBeans> call, Response<MCQQuesTestDetailsBeans> response) {
                progressDialog.dismiss();
                List<DownloadMCQQuesTestDetailsResult> result = response.body() == null ? null : response.body().getDownloadGroupCustomTestQuestionsResult();
                if (result != null && !result.isEmpty() && result.get(0).getError() == null && result.get(0).getNoData() == null) {
                    db.insertMCQ(result);
                    mAdapter.notifyItemChanged(po);
                    callTestActivity(po);
                } else {
                    Toast.makeText(mContext, "Answers for this Question paper not available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<MCQQuesTestDetailsBeans> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Try Again...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_list_two, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        } else if (id == R.id.action_refersh) {
            downloadAllTestList();
        }
        return super.onOptionsItemSelected(item);
    }
}
