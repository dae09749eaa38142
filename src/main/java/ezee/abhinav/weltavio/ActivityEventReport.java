/*
 * Shows an event summary for a UDISE code, taken from the "udise_code" extra or, if that is
 * absent, from the registered code in the local database. initComponents starts downloadEventCount
 * with type "1" (total events). Its callback calls the same endpoint again with type "2" (today's
 * events), and only then builds the report list and the bar chart. Tapping a bar opens
 * ActivityEventList. Tapping a list row opens the subject-wise or day-wise report, or asks for a
 * teacher's mobile number, which can be filled from a contact picked with request code 5.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.ContactNumberUtils;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterEventReport;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityEventReport extends AppCompatActivity implements OnItemClickListener{
    RecyclerView recyclerView;
    /**
     * UdiseCodeCount is filled by the type "1" call and UdiseCodeDayCount by the type "2" call;
     * setGraph needs both.
     */
    String currentDay,UdiseCodeCount,UdiseCodeDayCount;
    /**
     * Rows 0 and 1 hold the two count lines and rows 2 to 4 are added by setRecyclerView, which is
     * why onItemClick checks positions 2, 3 and 4.
     */
    ArrayList<String> eventReportTitle;
    private ProgressDialog progressDialog;
    /**
     * Set in searchByMob and written by showSelectedNumber, so the picked number lands in the
     * dialog that is open.
     */
    private EditText editText;
    private ContactNumberUtils contactNumberUtils;
    BarChart report;
    AdapterEventReport adapterEventReport;
    String udiseCode;
    String todaysDate;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_report);
        addActionBar();
        initComponents();
    }

    public void addActionBar(){
        try {
            getSupportActionBar().setTitle(getResources().getString(R.string.event_report));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    private void initComponents() {
        contactNumberUtils = new ContactNumberUtils(this);
        // Today's date and day key are sent as the Date and Day query parameters.
        todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
        currentDay=DateUtils.getDaysKey();
        dbAdapter=new DBAdapter(this);
        dbAdapter.open();
        udiseCode=getIntent().getStringExtra("udise_code");
        // Without the extra, the code registered in the local database is used; the database is
        // opened and closed around this lookup.
        if(udiseCode==null){
            udiseCode= dbAdapter.getRegistredUDICES();
        }
        dbAdapter.close();
        // One dialog is shared by both count calls.
        progressDialog = new ProgressDialog(this);
        recyclerView= findViewById(R.id.rec_count);
        report=findViewById(R.id.report);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        downloadEventCount("1");
    }

    public void downloadEventCount(final String str_type)
    {
        try {
            progressDialog.setMessage("Downloading Total Event ..");
            progressDialog.show();
            // Each query value is URL-encoded with Uri.encode before being added to the
            // DownloadUdiseCodeCount request.
            Ion.with(ActivityEventReport.this).load("http://json.service.example/ReportService.svc/DownloadUdiseCodeCount?UdiseCode=" + Uri.encode(udiseCode) + "&Date=" + Uri.encode(todaysDate) + "&Day=" + Uri.encode(currentDay)+"&Type="+Uri.encode(str_type))
                    .asString().setCallback(new FutureCallback<String>() {
                @Override
                public void onCompleted(Exception e, String s) {
                    // The dialog is hidden first, so every completed call hides it, and the
                    // chained type "2" call shows it again.
                    progressDialog.dismiss();
                    if (e != null || s == null) {
                        Toast.makeText(ActivityEventReport.this, "Server Error", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    try {
                        JSONObject T_stu_da = new JSONObject(s);
                        // The result field holds JSON text, which is parsed a second time as an
                        // array.
                        String T_stu = T_stu_da.getString("DownloadUdiseCodeCountResult");

                        JSONArray jA_T_stu = new JSONArray(T_stu);
                        // getString throws JSONException if a key is missing; the catch below only
                        // logs it.
                        String Error_one = jA_T_stu.getJSONObject(0).getString("Error");
                        String NoData_one = jA_T_stu.getJSONObject(0).getString("NoData");
                        // The Error and NoData codes are checked before the type, so either code
                        // stops the chain before the second call.
                        if (Error_one.equals("105")) {
                            Toast.makeText(ActivityEventReport.this, "Server Error", Toast.LENGTH_SHORT).show();
                        } else if (NoData_one.equals("107")) {
                            Toast.makeText(ActivityEventReport.this, "no data", Toast.LENGTH_SHORT).show();
                        }else if(str_type.equals("1")){

                            UdiseCodeCount=jA_T_stu.getJSONObject(0).getString("UdiseCodeCount");
                            // The type "1" step starts a new title list.
                            eventReportTitle = new ArrayList<>();
                            eventReportTitle.add("Total event defined till now :"+UdiseCodeCount);
                            // The second call starts from inside the first callback, so the total
                            // count is always stored before today's count is requested.
                            downloadEventCount("2");

                        }
                        else {
                            UdiseCodeDayCount=jA_T_stu.getJSONObject(0).getString("UdiseCodeCount");
                            // Appended to the list created in the type "1" step, becoming row 1.
                            eventReportTitle.add("Total Number of event active today :"+UdiseCodeDayCount);
                            setRecyclerView();
                            setGraph();

                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
            });
        }catch (Exception e)
        {
            e.printStackTrace();

        }
    }
    private void setGraph() {
        int[] colors = new int[] {Color.rgb(0,255,0), Color.rgb(255,0,0), Color.rgb(255,192,0)};

        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Total Event");
        labels.add("TOday's Events");


        ArrayList<BarEntry> dept1 = new ArrayList<BarEntry>();
        // For example, counts "8" and "3" give bars of 8.0 at index 0 and 3.0 at index 1.
        dept1.add(new BarEntry(Float.parseFloat(UdiseCodeCount), 0));
        dept1.add(new BarEntry(Float.parseFloat(UdiseCodeDayCount), 1));



        BarDataSet set1 = new BarDataSet(dept1, " Event Count");
        set1.setColors(colors);
        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(labels,dataSets);
        report.setData(data);
        report.invalidate();
        report.refreshDrawableState();
        report.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                // Index 1 is today's bar and opens the list with only the UDISE code; the total
                // bar also adds report=true.
                if(entry.getXIndex()==1)
                {
                    startActivity(new Intent(ActivityEventReport.this,ActivityEventList.class).putExtra("udise_code",udiseCode));
                }
                else {
                    startActivity(new Intent(ActivityEventReport.this,ActivityEventList.class).putExtra("report",true).putExtra("udise_code",udiseCode));

                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }
    /**
     * Adds three rows after the two count lines, giving five rows at positions 0 to 4.
     */
    private void setRecyclerView() {
        eventReportTitle.add("Subjectwise Event period report");
        eventReportTitle.add("Daywise Event period report");
        eventReportTitle.add("Teacherwise Event period report");
        adapterEventReport = new AdapterEventReport(eventReportTitle,this, this);
        recyclerView.setAdapter(adapterEventReport);
    }

    @Override
    public void onItemClick(int position) {
        // Positions 0 and 1 are the count lines and do nothing when tapped.
        if (position==2) {
            Intent intent = new Intent(this, ActivitySubjectWiseEventReport.class);
            startActivity(intent);
        }
        else if (position==3)
        {
            Intent intent = new Intent(this, ActivityDayWisePeriods.class);
            startActivity(intent);
        }
        else if (position==4) {
            searchByMob();
        }
    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
    private void searchByMob() {

        View view = LayoutInflater.from(this).inflate(R.layout.item_mobile_number, null);
        editText = view.findViewById(R.id.edit_txt_mobilenumber);
        ImageView imgContactPicker = view.findViewById(R.id.imgContactPicker);
        imgContactPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 5 is the one onActivityResult checks for.
                contactNumberUtils.getContact(ActivityEventReport.this, 5);
            }
        });

        new AlertDialog.Builder(this)
                .setTitle(R.string.str_enter_teacher_mobile_number)
                .setView(view)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent=new Intent(ActivityEventReport.this,ActivityTeacherWiseEventDOwnload.class);
                        // The typed text is passed as "primary_mobile" as it stands.
                        intent.putExtra("primary_mobile",editText.getText().toString());
                        startActivity(intent);
                    }
                }).show();

    }
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent resultIntent) {
        // Check which request it is that we're responding to
        super.onActivityResult(reqCode, resultCode, resultIntent);
        // Only results for request 5 that come back with RESULT_OK are handled.
        if (reqCode == 5)
            if (resultCode == Activity.RESULT_OK) {

                String numberStr;
                String nameStr;
                Uri uri = resultIntent.getData();

                // The display name is read only for the log line; showSelectedNumber does not use
                // it.
                Cursor cursor = managedQuery(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    nameStr = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                    Log.d(getClass().getName(), "Selected " + nameStr);
                } else {
                    nameStr = "";
                }
                // The number is read from the same contact URI by ContactNumberUtils.
                numberStr = contactNumberUtils.getSelectedContact(uri);
                showSelectedNumber(numberStr, nameStr);

            }
    }
    private void showSelectedNumber(String number, String str_name) {

        // The number returned by removeCharInMobile replaces the field's text, and the OK button
        // reads that text.
        String mobNo = contactNumberUtils.removeCharInMobile(number);
        editText.setText(mobNo);
    }
}
