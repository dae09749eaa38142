/*
 * Downloads the score records of one test (the "testId" extra) with Retrofit and stores each
 * record in the local database. It then shows, for every member of the "grpid" group, a percentage
 * score and attempt count built from those local rows. initComponents must run before
 * downloadScore because the asynchronous callback fills the RecyclerView it prepares. getScore and
 * setAdapter run only after a successful download, so on any error nothing is listed.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadResultReportNewResultItem;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.AllBeans.GroupPerformance;
import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.AllBeans.ResultReportNewResultItem;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.customadapter.AdapterGroupPerformance;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGroupPerformance extends AppCompatActivity {
    RecyclerView recyclerview_groups_performance ;
    Context mContext ;
    DBAdapter adapter ;
    private List<GroupMembers> groupMemberses;
    private ArrayList<GroupPerformance> groupPerformanceArrayList ;
    private String grpid,testId,testName;
    TextView txttitle ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_performance);
        setActionBar();
        mContext = this ;
        adapter = new DBAdapter(mContext);
        adapter.open();
        grpid = getIntent().getStringExtra("grpid");
        testId = getIntent().getStringExtra("testId");
        testName = getIntent().getStringExtra("testName");
        initComponents();
        downloadScore();
        txttitle.setText(testName);
    }

    /**
     * Blocks interaction with a non-cancelable dialog until the request ends; every outcome,
     * including onFailure, dismisses it.
     */
    private void downloadScore() {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.setTitle("Please Wait..");
        dialog.show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DownloadResultReportNewResultItem> call = apiInterface.DownloadScoreResultData(testId);
        call.enqueue(new Callback<DownloadResultReportNewResultItem>() {
            @Override
            public void onResponse(Call<DownloadResultReportNewResultItem> call, Response<DownloadResultReportNewResultItem> response) {
                DBAdapter adapter = new DBAdapter(mContext);
                adapter.open();
                // A missing body or an empty result list is treated as a generic error.
                if (response.body() == null || response.body().getResultReportNewResult() == null
                        || response.body().getResultReportNewResult().isEmpty()) {
                    dialog.dismiss();
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<ResultReportNewResultItem> list = response.body().getResultReportNewResult();
                // The first item acts as a status row: a non-null Error or NoData there means
                // there are no real results. Code "105" shows "Error" and "107" shows "Result Not
                // Available"; any other code only closes the dialog.
                if (!(list.get(0).getError() == null && list.get(0).getNoData() == null)) {
                    dialog.dismiss();
                    if (list.get(0).getError() != null) {
                        if (list.get(0).getError().equals("105")) {
                            dialog.dismiss();
                            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        }
                    } else if(list.get(0).getNoData() !=null){
                        if (list.get(0).getNoData().equals("107")) {
                            dialog.dismiss();
                            Toast.makeText(mContext, "Result Not Available", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else{
                    // Each item is written to the database before DisplayResult reads results
                    // back, so the percentages include the downloaded data.
                    for (int i = 0; i < list.size(); i++) {
                        saveResult(list.get(i));

                    }
                    DisplayResult();
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<DownloadResultReportNewResultItem> call, Throwable t) {

                // Failure only closes the dialog; no message is shown and the list stays unset.
                dialog.dismiss();

            }
        });
    }
    /**
     * Parses the numeric test id and the three counts from strings, falling back to 0 for any that
     * fail; a null or "" count throws NumberFormatException and is stored as 0. The test id and
     * the server id are each passed twice.
     */
    private void saveResult(ResultReportNewResultItem re) {
        int testId = 0, TotalCorrect = 0, TotalIncorrect = 0, TotalNotAttempted = 0;

        try {
            testId = Integer.parseInt(re.getTestId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TotalCorrect = Integer.parseInt(re.getCorrectAnsweredCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TotalIncorrect = Integer.parseInt(re.getInCorrectansweredCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            TotalNotAttempted = Integer.parseInt(re.getNotAnsweredQuestionsCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.insertScoreDetailsFromServer(testId,
                re.getUserMobileNo(),
                re.getTestId(),
                re.getTestDate(),
                TotalCorrect,
                TotalIncorrect,
                TotalNotAttempted,
                re.getCorrectAnsweredInDetail(),
                re.getInCorrectAnsweredInDetail(),
                re.getNotAnsweredQuestionsInDetail(),
                re.getStatus(),
                re.getStartTime(),
                re.getFirstName(),
                re.getLastName(), re.getUserMobileNo(),
                re.getExamId(),
                re.getExamGroupId(),
                re.getTestId(),
                re.getIMEI(),
                re.getStartTime(),
                re.getEndTime(), re.getExamName(), re.getUDISECode(), re.getQPExamineeId(), re.getClassId(), re.getServerId(), re.getServerId(), 0, 0);

    }
    /**
     * getScore must fill groupPerformanceArrayList before setAdapter hands it to the adapter.
     */
    private void DisplayResult() {
        getScore();
        setAdapter();
    }
    private void setActionBar() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_group_performance);
    }

    private void setAdapter() {
        AdapterGroupPerformance adapterGroupPerformance = new AdapterGroupPerformance(groupPerformanceArrayList, mContext);
        recyclerview_groups_performance.setAdapter(adapterGroupPerformance);
    }

    private void initComponents() {
        recyclerview_groups_performance = findViewById(R.id.recyclerview_groups_performance);
        txttitle = findViewById(R.id.txttitle);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recyclerview_groups_performance.setLayoutManager(mLayoutManager);
    }

    /**
     * Builds one GroupPerformance per group member, looking up that member's local results for
     * this test by mobile number.
     */
    private void getScore() {
        groupMemberses = adapter.getGroupMemberOfSpecifiedGroup(grpid);
        groupPerformanceArrayList = new ArrayList<>();
        for(int i = 0 ; i < groupMemberses.size() ; i++){
            GroupPerformance groupPerformance = new GroupPerformance();
            ArrayList<Result> results = adapter.getPersonalResult(testId,groupMemberses.get(i).getMembermob_no());
            groupPerformance.setMem_name(groupMemberses.get(i).getMember_name());
            if(results.size()>0){
                int score = 0;
                try{
                    // Percentage of correct answers over all questions in the first result row,
                    // using integer division: 7 correct, 2 incorrect and 1 not answered give 700 /
                    // 10 = 70. A total of zero or an unparsable count throws and leaves score at
                    // 0.
                    score = (Integer.parseInt(results.get(0).getCORRECT_ANSWERS()) * 100) / (Integer.parseInt(results.get(0).getCORRECT_ANSWERS()) + Integer.parseInt(results.get(0).getINCORRECT_ANSWERS()) + Integer.parseInt(results.get(0).getNOT_ANSWERED_QUESTIONS()));
                }catch (Exception e){
                    e.printStackTrace();
                }
                groupPerformance.setScore(score);
                // The attempt count is the number of stored result rows, while the score uses only
                // the first of them.
                groupPerformance.setNum_attaimpt(results.size());
            }
            else{
                groupPerformance.setScore(0);
                groupPerformance.setNum_attaimpt(results.size());

            }
            groupPerformanceArrayList.add(groupPerformance);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        // The home arrow goes back, and the item is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
