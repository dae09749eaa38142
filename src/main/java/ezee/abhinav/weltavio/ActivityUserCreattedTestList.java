package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;
import java.util.List;

import ezee.abhinav.AllBeans.DownloadTestDefinitionDataResult;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.QuestionsAdapter;
import ezee.abhinav.customadapter.UserDefinedTest;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tests a teacher defined for a course ("course_id", a course id or "batch_" and a batch id), or
 * for the students whose mobiles "StudentList" holds, comma-separated. The definitions are
 * downloaded, stored and listed; a tapped test opens its questions, to add more from the bank.
 */
public class ActivityUserCreattedTestList extends AppCompatActivity {

    private RecyclerView recyclerView;
    TextView textViewTestName;
    private Context mContext;
    private DBAdapter db;
    private String courseId, studentList;
    private ArrayList<TestDefinationBean> testList = new ArrayList<>();
    private OnItemClickListener listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_list);
        mContext = this;
        db = new DBAdapter(mContext);
        db.open();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        courseId = getIntent().getStringExtra("course_id");
        studentList = getIntent().getStringExtra("StudentList");
        recyclerView = findViewById(R.id.recycler_view_test_list);
        textViewTestName = findViewById(R.id.textViewTestName);
        textViewTestName.setText("Created Tests");
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A row shows the questions still to add: the test's questions are added from
                // the bank chapter by chapter (ActivitySelectChapter reads ADD_QUESTIONS).
                QuestionsAdapter.ADD_QUESTIONS = 1;
                startActivity(new Intent(mContext, ActivityCreateQuestions.class).putExtra("test_details", testList.get(position)));
            }

            @Override
            public void onLongClick(int position) {
            }

            @Override
            public void onItemViewClicked(int position) {
            }
        };
        String mobileNo = studentList != null ? studentList : db.getRegistredMobile();
        String groupCode = courseId != null ? courseId : db.getGroupIdReg();
        downloadTests(mobileNo, groupCode);
    }

    private void downloadTests(String studentMobileNo, String groupCode) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<DownloadTestDefinitionDataResult> call = apiService.downloadTestDefinitionDataResultCall(studentMobileNo, groupCode);
        call.enqueue(new Callback<DownloadTestDefinitionDataResult>() {
            @Override
            public void onResponse(Call<DownloadTestDefinitionDataResult> call, Response<DownloadTestDefinitionDataResult> response) {
                progressDialog.dismiss();
                DownloadTestDefinitionDataResult body = response.body();
                List<TestDefinationBean> results = body != null ? body.getDownloadTestDefinitionDataResult() : null;
                if (results != null && !results.isEmpty() && results.get(0).getError() == null && results.get(0).getNoData() == null) {
                    testList.clear();
                    for (TestDefinationBean bean : results) {
                        bean.setTestId(bean.getID());
                        bean.setExam_name(bean.getExam_nameS());
                        bean.setExamName(bean.getExam_nameS());
                        bean.setLoginId(bean.getHmNumber());
                        bean.setClassId(bean.getClass_id());
                        bean.setExamDuration(bean.getExam_Duration());
                        bean.setUplodded("1");
                        testList.add(bean);
                    }
                    db.insertUploadedTests(testList, "0");
                    recyclerView.setAdapter(new UserDefinedTest(testList, mContext, ActivityUserCreattedTestList.this, listener));
                } else {
                    Toast.makeText(mContext, "Tests For this Course not available", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DownloadTestDefinitionDataResult> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Try Again...", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
