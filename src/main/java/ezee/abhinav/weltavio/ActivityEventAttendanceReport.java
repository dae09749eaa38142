/*
 * Shows the attendance of one event, whose id and title come from the "event_id" and "event_name"
 * intent extras. onCreate calls initComponents, which reads the extras and finds the views, then
 * starts downloadView. downloadView fetches the attendance rows through Retrofit and shows them in
 * the RecyclerView. Only after that succeeds does it start downloadViewConnt, which fetches the
 * invited and attended counts that setGraph draws as two bars. The two callbacks share state
 * through videoViewTimes, invitestudent and attendentStudent, each filled before the method that
 * reads it is called.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import ezee.abhinav.AllBeans.DownloadEventAttaindeceResult;
import ezee.abhinav.AllBeans.DownloadEventAttaindeceResult_;
import ezee.abhinav.AllBeans.GetEventCountResult;
import ezee.abhinav.AllBeans.GetEventCountResult_;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.customadapter.AdapterEventAttendanceReport;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ActivityEventAttendanceReport extends AppCompatActivity {
    RecyclerView recyclerView;
    private Context mContext;
    /**
     * Attendance rows from the server; this same list object is handed to the adapter in
     * setRecyclerView.
     */
    private ArrayList<DownloadEventAttaindeceResult_> videoViewTimes;
    /**
     * eventid and event_name are read from the intent; invitestudent and attendentStudent hold the
     * counts as strings until setGraph parses them.
     */
    String eventid,event_name,invitestudent,attendentStudent;
    TextView textView13;
    BarChart report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_attendance_report);
        mContext = this;
        initComponents();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This runs after initComponents because event_name is only read there.
        setTitle(event_name);


    }

    private void initComponents() {
        eventid=getIntent().getStringExtra("event_id");
        event_name=getIntent().getStringExtra("event_name");
        recyclerView=findViewById(R.id.recyclerview);
        textView13=findViewById(R.id.textView13);
        report=findViewById(R.id.report);
        videoViewTimes=new ArrayList<>();
        downloadView();

    }

    private void downloadView() {
        try {
            // The list is created again here, so each download starts from an empty list.
            videoViewTimes = new ArrayList<>();
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Downloading Event Attendace");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Retrofit retrofit = APIClient.getClient();
            APIInterface apiInterface = retrofit.create(APIInterface.class);
            Call<DownloadEventAttaindeceResult> call = apiInterface.downloadEventAttendance(eventid);
            call.enqueue(new Callback<DownloadEventAttaindeceResult>() {
                @Override
                public void onResponse(Call<DownloadEventAttaindeceResult> call, final Response<DownloadEventAttaindeceResult> response) {

                    // Retrofit gives a null body for non-2xx responses and for empty bodies, so
                    // both cases end with an error toast.
                    if (response.body() == null) {
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        return;
                    }
                    List<DownloadEventAttaindeceResult_> downloadEventAttaindeceResult = response.body().getDownloadEventAttaindeceResult();
                    // The first row carries the status: the list counts as data only when both its
                    // Error and NoData are null, and then every row, the first included, is added.
                    if (downloadEventAttaindeceResult.get(0).getError() == null && downloadEventAttaindeceResult.get(0).getNoData() == null) {

                        videoViewTimes.addAll(downloadEventAttaindeceResult);
                        setRecyclerView();
                        // The count download starts only after the list succeeds, so the chart is
                        // drawn only for events that returned attendance rows.
                        downloadViewConnt();
                        progressDialog.dismiss();



                    } else if (downloadEventAttaindeceResult.get(0).getError() != null) {
                        if (downloadEventAttaindeceResult.get(0).getError().equals("105")) {
                            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    } else if (downloadEventAttaindeceResult.get(0).getNoData() != null) {
                        if (downloadEventAttaindeceResult.get(0).getNoData().equals("107")) {
                            // With videoViewTimes still empty, setRecyclerView shows "No
                            // Attendance" before the "No Events available" toast.
                            setRecyclerView();
                            Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }


                }

                @Override
                public void onFailure(Call<DownloadEventAttaindeceResult> call, Throwable t) {

                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();

        }

    }
    private void downloadViewConnt() {
        try {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Downloading Event Attendace Count");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Retrofit retrofit = APIClient.getClient();
            APIInterface apiInterface = retrofit.create(APIInterface.class);
            Call<GetEventCountResult> call = apiInterface.downloadEventAttendanceCount(eventid);
            call.enqueue(new Callback<GetEventCountResult>() {
                @Override
                public void onResponse(Call<GetEventCountResult> call, final Response<GetEventCountResult> response) {

                    if (response.body() == null) {
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        return;
                    }
                    List<GetEventCountResult_> getEventCountResult = response.body().getGetEventCountResult();
                    if (getEventCountResult.get(0).getError() == null) {

                        // Both counts stay strings here; setGraph turns them into bar heights.
                        invitestudent=getEventCountResult.get(0).getEventCount();
                        attendentStudent=getEventCountResult.get(0).getEventAttaindeceCount();
                        setGraph();
                        progressDialog.dismiss();



                    } else if (getEventCountResult.get(0).getError() != null ) {
                        if (getEventCountResult.get(0).getError().equals("105")) {
                            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }


                }

                @Override
                public void onFailure(Call<GetEventCountResult> call, Throwable t) {

                    // A network or parsing failure of the count call only hides the dialog and
                    // shows no toast.
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();

        }

    }

    private void setGraph() {
        // Only two bars are drawn, so only the first two colours are used: green for invited and
        // red for attended.
        int[] colors = new int[] {Color.rgb(0,255,0), Color.rgb(255,0,0), Color.rgb(255,192,0)};

        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Invited Student");
        labels.add("Attended Student");


        ArrayList<BarEntry> dept1 = new ArrayList<BarEntry>();
        // BarEntry(value, xIndex) places each value at the index of its label, for example
        // invitestudent "30" gives a 30.0 bar under "Invited Student".
        dept1.add(new BarEntry(Float.parseFloat(invitestudent), 0));
        dept1.add(new BarEntry(Float.parseFloat(attendentStudent), 1));



        BarDataSet set1 = new BarDataSet(dept1, " Attendance Report");
        set1.setColors(colors);
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        // BarData pairs the labels list with the x indexes of the entries.
        BarData data = new BarData(labels,dataSets);
        report.setData(data);
        // invalidate makes the chart redraw with the new data.
        report.invalidate();
        report.refreshDrawableState();
    }


    private void setRecyclerView() {
        // For example, 12 rows give the text "Student Count :12"; an empty list leaves the views
        // as they were and only shows a toast.
        if(videoViewTimes.size()>0) {
            textView13.setText("Student Count :"+videoViewTimes.size());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(new AdapterEventAttendanceReport(videoViewTimes, this));
        }
        else {
            Toast.makeText(this,"No Attendance",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate acts as the back button.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);

    }
}
