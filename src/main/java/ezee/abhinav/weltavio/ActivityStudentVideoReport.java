/*
 * Lists a student's video reports fetched page by page from the server and opens a detail screen
 * for a tapped row. initComponent reads the videotype and v_report extras, which pick the title
 * and where a tap leads, then calls loadRecord for the first page. loadRecord appends each page to
 * the shared videoReports list; the first successful page builds the adapter through setAdapter,
 * and later pages come from the adapter's load-more callback, which shows a null loading row,
 * waits two seconds, then calls loadRecord again. The next page is requested by the id after the
 * last loaded record, so the list must hold no placeholder when loadRecord runs.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.UploadDownloadVideoReport;
import ezee.abhinav.AllBeans.VideoReport;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.customadapter.AdapterVideoReport;
import ezee.abhinav.customadapter.PersonalResultadapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStudentVideoReport extends AppCompatActivity {

    RecyclerView rec_student_report;
    private AdapterVideoReport mAdapter;
    /**
     * Report kind from the intent: "1" leads to the per-video viewer list and "2" to the test
     * result screen; it is also passed to the adapter and the server.
     */
    String v_report;
    /**
     * The videotype extra, 0 when absent; 2 uses the fixed training report title and replaces the
     * direct tap action with a choice dialog.
     */
    int category;
    TextView txt_title;
    private Context mContext;
    /**
     * Backing list shared with the adapter, which is built over this same instance, so additions
     * here appear after a notify call.
     */
    ArrayList<VideoReport> videoReports = new ArrayList<>();

    /**
     * Created in initComponent; runs the delayed next-page request.
     */
    protected Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_video_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initComponent();
    }

    private void initComponent() {
        rec_student_report = findViewById(R.id.rec_student_report);
        txt_title = findViewById(R.id.txt_title);
        category = getIntent().getIntExtra("videotype", 0);
        v_report = getIntent().getStringExtra("v_report");
        String str[] = getResources().getStringArray(R.array.video_categorys);
        if (category == 2) {
            setTitle(R.string.training_report);
        } else {
            String title = "";
            // v_report must be present whenever category is not 2, since a switch on a null String
            // throws NullPointerException. Values other than "1" and "2" leave an empty title.
            switch (v_report) {
                case "1":
                    title = getIntent().getStringExtra("v_name") + " View Report";
                    break;
                case "2":
                    title = getIntent().getStringExtra("v_name") + " Test Report";
                    break;
                default:
                    title = "";
                    break;
            }

            setTitle(title);
            txt_title.setText(title);
        }
        // mContext and handler are set before loadRecord, which uses mContext for its dialog and
        // callbacks.
        mContext = this;
        handler = new Handler();

        loadRecord();
    }

    /**
     * Built for the first page; a further page is added to the same adapter, which holds the
     * grown list. It also clears the static PersonalResultadapter.DOWNLOADED flag.
     */
    private void setAdapter() {
        PersonalResultadapter.DOWNLOADED = false;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rec_student_report.setLayoutManager(linearLayoutManager);
        rec_student_report.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new AdapterVideoReport(videoReports, getApplicationContext(),
                rec_student_report, ActivityStudentVideoReport.this, new OnItemClickListener() {
            @Override
            public void onItemClick(int p) {

                // Position p indexes videoReports directly, so it must be a real row and not the
                // null loading placeholder.
                if (category == 2) {
                    showOptions(p);
                } else {
                    // With any v_report other than "1" or "2" a tap does nothing.
                    if (v_report.equals("2")) {

                        // The result screen also receives category; the viewer screen gets the
                        // same three values under other extra keys.
                        Intent intent = new Intent(mContext, ActivityVideoResult.class);
                        intent.putExtra("V_ID", videoReports.get(p).getV_id());
                        intent.putExtra("v_title", videoReports.get(p).getV_title());
                        intent.putExtra("userMobileNo", videoReports.get(p).getMobileNo());
                        intent.putExtra("category", category);
                        startActivity(intent);
                    } else if (v_report.equals("1")) {

                        Intent intent = new Intent(mContext, ActivityVideoUserView.class);
                        intent.putExtra("VideoId", videoReports.get(p).getV_id());
                        intent.putExtra("VideoTitle", videoReports.get(p).getV_title());
                        intent.putExtra("MobileNo", videoReports.get(p).getMobileNo());
                        startActivity(intent);
                    }
                }
            }
            @Override
            public void onItemViewClicked(int p) {

            }
            @Override
            public void onLongClick(int p) {
            }
        }, v_report);
        rec_student_report.setAdapter(mAdapter);
        // The list is hidden while it holds no rows.
        if (videoReports.isEmpty())
            rec_student_report.setVisibility(View.GONE);
        else
            rec_student_report.setVisibility(View.VISIBLE);

        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // null item shows the loading row until the next page is requested
                videoReports.add(null);
                // Posting the insert notification defers it to a later pass of the main thread
                // instead of running it inside the adapter's load-more call.
                rec_student_report.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemInserted(videoReports.size() - 1);
                    }
                });
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The placeholder is removed before loadRecord runs, because loadRecord
                        // reads the last element's id to build the next offset and would fail on
                        // the null row. After removal, size() equals the placeholder's old index,
                        // which is the position reported as removed.
                        videoReports.remove(videoReports.size() - 1);
                        mAdapter.notifyItemRemoved(videoReports.size());
                        loadRecord();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Choice dialog for category 2 offering both targets: item 0 opens the test result screen and
     * item 1 the viewer list, with the same extras as a direct tap.
     */
    private void showOptions(int p) {
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(ActivityStudentVideoReport.this);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Select!");
        String[] items = {"Show Test Result", "Video Views"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        Intent intent = new Intent(mContext, ActivityVideoResult.class);
                        intent.putExtra("V_ID", videoReports.get(p).getV_id());
                        intent.putExtra("v_title", videoReports.get(p).getV_title());
                        intent.putExtra("userMobileNo", videoReports.get(p).getMobileNo());
                        intent.putExtra("category", category);
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(mContext, ActivityVideoUserView.class);
                        intent1.putExtra("VideoId", videoReports.get(p).getV_id());
                        intent1.putExtra("VideoTitle", videoReports.get(p).getV_title());
                        intent1.putExtra("MobileNo", videoReports.get(p).getMobileNo());
                        startActivity(intent1);
                        break;
                }
            }
        });
        builder.show();
    }

    private void loadRecord() {
        DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Student Video Report");
        // The dialog cannot be cancelled by the user. It is dismissed once a reply or a failure
        // arrives.
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        // request records after the last loaded video id
        String videoId = "0";
        // An empty list asks from "0"; otherwise the offset is one past the last loaded id, so a
        // last id of "41" gives "42". Integer.parseInt throws NumberFormatException if that id is
        // not a whole number.
        if (videoReports.size() > 0) {
            videoId = (Integer.parseInt(videoReports.get(videoReports.size() - 1).getV_id()) + 1) + "";
        }

        // Retrofit runs the request asynchronously and on Android delivers these callbacks on the
        // main thread, where they change the list and views.
        apiInterface.downloadStudentVideoReport("" + category,
                videoId,
                getIntent().getStringExtra("student_mob_number"),
                v_report).enqueue(new Callback<UploadDownloadVideoReport>() {
            @Override
            public void onResponse(Call<UploadDownloadVideoReport> call, Response<UploadDownloadVideoReport> response) {

                // A missing body or an empty list is handled like a failure.
                List<VideoReport> videoReports1 = response.body() == null ? null : response.body().getVideoReports();
                if (videoReports1 == null || videoReports1.isEmpty()) {
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }
                // The first record acts as the status for the whole page: only when it carries
                // neither an error nor a no-data code is the page appended. Error codes other than
                // "105" and no-data codes other than "107" close the dialog without any message.
                if (videoReports1.get(0).getError() == null && videoReports1.get(0).getNoData() == null) {
                    videoReports.addAll(videoReports1);
                    // The first page creates the adapter; later pages clear the adapter's loading
                    // state through setLoaded and then refresh it.
                    if (mAdapter == null) {
                        setAdapter();
                    } else {
                        mAdapter.setLoaded();
                        mAdapter.notifyDataSetChanged();
                    }
                    progressDialog.dismiss();
                } else if (videoReports1.get(0).getError() != null) {
                    if (videoReports1.get(0).getError().equals("105")) {
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                } else if (videoReports1.get(0).getNoData() != null) {
                    if (videoReports1.get(0).getNoData().equals("107")) {
                        Toast.makeText(mContext, "No More Student Video Reports Available ", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadVideoReport> call, Throwable t) {
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Every item, handled here or not, is also passed to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_feedback:
                Intent intent = new Intent(mContext, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_help:
                Intent intent2 = new Intent(mContext, ActivityContentHelp.class);
                // The help screen is opened with content id "0" and finds its text by the keyword.
                intent2.putExtra("content_id", "0");
                intent2.putExtra("keyword", "student_report_help");
                startActivity(intent2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
