/*
 * Shows a filter dialog at start. When the dialog calls DownloadResult with a report type, the
 * screen downloads result rows for the chosen state, district and UDISE code, plus the file code
 * from the launching intent. It saves each row through DBAdapter, then reads them back and lists
 * them. The fields stateid, districtid, udiseCode, fileCode and type are shared: DownloadResult
 * fills them before the request, and DisplayResult's database query reads them. So the list only
 * matches a request after a download has set them. Tapping a row that has any answer counts opens
 * ActivitySetGraphResult.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadResultReportNewResultItem;
import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.AllBeans.ResultReportNewResultItem;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.PersonalResultadapter;
import ezee.abhinav.dialogs.RalativePerformanceDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityRelativePerfomanceResult extends AppCompatActivity implements RalativePerformanceDialog.RelativePerformanceInterface {
    private APIInterface apiInterface;
    Context context;
    Activity activity;
    private RalativePerformanceDialog relativePerformance;
    RecyclerView result_list;
    DBAdapter dbAdapter;
    private PersonalResultadapter mAdapter;
    /**
     * Set by DownloadResult and reused by DisplayResult's query, so both use the same report type.
     */
    int type;
    String fileCode;
    /**
     * These start at 0 and udiseCode at "0" until DownloadResult copies the dialog's selection
     * into them.
     */
    int
            stateid = 0,
            districtid = 0;
    String udiseCode = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative_perfomance_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        activity = this;
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        apiInterface = APIClient.getClient().create(APIInterface.class);
        // The dialog gets this activity as its RelativePerformanceInterface, which is how
        // DownloadResult and DisplayResult get called.
        relativePerformance = new RalativePerformanceDialog(activity, context, this);
        initComponents();
        // Read after the dialog is shown but still inside onCreate, so it is set before the user
        // can act on the dialog and trigger DownloadResult. A missing extra leaves it null.
        fileCode = getIntent().getStringExtra("filecode");
    }

    private void initComponents(){
        // The dialog opens immediately, so the list stays empty until the dialog triggers a
        // download or a display.
        relativePerformance.show();
        result_list=findViewById(R.id.result_list);
    }
    @Override
    public void DownloadResult(int type) {
        this.type = type;
        final ProgressDialog progressDialog = new ProgressDialog(this);
        // Not cancelable, so it stays up until the request fails or brings no result, the rows
        // are saved and displayed, or an error or no-data code comes back.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();
        // The selection is copied into fields, not locals, so the later DisplayResult query
        // filters on the same values that were sent to the server.
        stateid = relativePerformance.getStateid();
        districtid = relativePerformance.getDistrictid();
        udiseCode = relativePerformance.getUdiseCode();
        Call<DownloadResultReportNewResultItem> callData = apiInterface.downloadResultReportNew(stateid,districtid,udiseCode,fileCode,type);
        callData.enqueue(new Callback<DownloadResultReportNewResultItem>() {
            @Override
            public void onResponse(Call<DownloadResultReportNewResultItem> call, Response<DownloadResultReportNewResultItem> response) {
                final DBAdapter dbAdapter1=new DBAdapter(context);
                dbAdapter1.open();
                // A null body, a null list and an empty list all count as an error. Returning here
                // also keeps get(0) below from running on an empty list.
                if (response.body() == null || response.body().getResultReportNewResultItems() == null
                        || response.body().getResultReportNewResultItems().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<ResultReportNewResultItem> resultReportNewResultItemList = response.body().getResultReportNewResultItems();
                // Only the first item carries the error and no-data markers. When neither is set,
                // every item is saved and the list is then rebuilt from the database rather than
                // from the response.
                if(resultReportNewResultItemList.get(0).getError()==null && resultReportNewResultItemList.get(0).getNoData()==null){
                    for (int i=0;i<resultReportNewResultItemList.size();i++){
                        saveResult(resultReportNewResultItemList.get(i),stateid,districtid);
                    }
                    DisplayResult();
                    progressDialog.dismiss();
                }else {
                    progressDialog.dismiss();
                    // An error marker takes precedence over no-data. Only the code "105" shows a
                    // toast; any other error value just closes the progress dialog with no
                    // message.
                    if(resultReportNewResultItemList.get(0).getError()!=null) {
                        if (resultReportNewResultItemList.get(0).getError().equals("105")) {
                            progressDialog.dismiss();
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if (resultReportNewResultItemList.get(0).getNoData()!=null){
                            // Only the no-data code "107" produces the "Result Not Available"
                            // toast; other values end silently.
                            if (resultReportNewResultItemList.get(0).getNoData().equals("107")) {
                                progressDialog.dismiss();
                                Toast.makeText(context, "Result Not Available", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DownloadResultReportNewResultItem> call, Throwable t) {
                // A network or parsing failure only closes the progress dialog; the user gets no
                // message.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Each count string is parsed on its own, and any failure (null or non-numeric) falls back to
     * 0, so one bad field still saves the row. For example a test id of "12" gives 12, while ""
     * gives 0 and prints the stack trace.
     */
    private void saveResult(ResultReportNewResultItem reportNewResultItem, int stateid, int districtid){
        int test_id = 0;
        try {
            test_id = Integer.parseInt(reportNewResultItem.getTestId());
        }catch (Exception e){
            test_id = 0;
            e.printStackTrace();
        }
        int CORRECT_ANSWERS = 0;
        try {
            CORRECT_ANSWERS = Integer.parseInt(reportNewResultItem.getCorrectAnsweredCount());
        }catch (Exception e){
            CORRECT_ANSWERS = 0;
            e.printStackTrace();
        }
        int INCORRECT_ANSWERS = 0;
        try {
            INCORRECT_ANSWERS = Integer.parseInt(reportNewResultItem.getInCorrectansweredCount());
        }catch (Exception e){
            INCORRECT_ANSWERS = 0;
            e.printStackTrace();
        }
        int NOT_ANSWERED_QUESTIONS = 0;
        try {
            NOT_ANSWERED_QUESTIONS = Integer.parseInt(reportNewResultItem.getNotAnsweredQuestionsCount());
        }catch (Exception e){
            NOT_ANSWERED_QUESTIONS = 0;
            e.printStackTrace();
        }

        // The test id goes in twice, once parsed and once as its raw string. The mobile number,
        // start time and server id each appear twice as well, to fill the adapter's separate
        // parameters. The selected state and district are stored with each row.
        dbAdapter.insertScoreDetailsFromServer(
                test_id,
                reportNewResultItem.getUserMobileNo(),
                reportNewResultItem.getTestId(),
                reportNewResultItem.getTestDate(),
                CORRECT_ANSWERS,
                INCORRECT_ANSWERS,
                NOT_ANSWERED_QUESTIONS,
                reportNewResultItem.getCorrectAnsweredInDetail(),
                reportNewResultItem.getInCorrectAnsweredInDetail(),
                reportNewResultItem.getNotAnsweredQuestionsInDetail(),
                reportNewResultItem.getStatus(),
                reportNewResultItem.getStartTime(),
                reportNewResultItem.getFirstName(),
                reportNewResultItem.getLastName(),
                reportNewResultItem.getUserMobileNo(),
                reportNewResultItem.getExamId(),
                reportNewResultItem.getExamGroupId(),
                reportNewResultItem.getTestId(),
                reportNewResultItem.getIMEI(),
                reportNewResultItem.getStartTime(),
                reportNewResultItem.getEndTime(),
                reportNewResultItem.getExamName(),
                reportNewResultItem.getUDISECode(),
                reportNewResultItem.getQPExamineeId(),
                reportNewResultItem.getClassId(),
                reportNewResultItem.getServerId(),
                reportNewResultItem.getServerId(),
                stateid,
                districtid);
    }

    @Override
    public void DisplayResult() {
        // The query uses whatever the shared fields last held. Before any download that is 0, 0,
        // "0" and type 0, with fileCode taken from the intent.
        final ArrayList<Result> resultArrayList = dbAdapter.getPersonalResult(stateid,districtid, udiseCode,fileCode,type);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        result_list.setLayoutManager(mLayoutManager);
        result_list.setItemAnimator(new DefaultItemAnimator());
        // A new adapter is built on every call, replacing the previous list rather than appending
        // to it.
        mAdapter = new PersonalResultadapter(resultArrayList, getApplicationContext(), result_list,activity , new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Result Rp = resultArrayList.get(position);
                // A row with no answers recorded sums to zero: for example 0 + 0 + 0 shows
                // "Results are pending", while 5 + 3 + 2 = 10 opens the graph screen with the
                // Result attached. Each count must parse as an integer here, because this call has
                // no fallback.
                if((Integer.parseInt(Rp.getCORRECT_ANSWERS()) + Integer.parseInt(Rp.getINCORRECT_ANSWERS()) + Integer.parseInt(Rp.getNOT_ANSWERED_QUESTIONS())) != 0){
                    Intent intent=new Intent(context,ActivitySetGraphResult.class);
                    intent.putExtra("downloadReport",Rp);
                    startActivity(intent);

                }else {
                    Toast.makeText(context,"Results are pending",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onItemViewClicked(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        },"");
        result_list.setAdapter(mAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // The action bar's up arrow behaves like the back button.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
