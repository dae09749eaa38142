/*
 * Lets the user pick a class, a section and a report date, then on the download menu action
 * fetches per-subject event counts from the remote API and shows them both as a list and as a
 * grouped bar chart. initComponents loads the registered code from the local database and seeds
 * the date and day key, the date picker later overwrites them, and the class spinner sets classId;
 * all of these are read when the request is built. Each bar's x index is the subject's position in
 * al_report, so tapping a bar opens ActivityEventList for that row. The list, the chart labels and
 * al_report must therefore stay in the same order.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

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
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadSubjectCountResult;
import ezee.abhinav.AllBeans.SubjectWiseCount;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.customadapter.AdapterSubjectWiseEventReport;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySubjectWiseEventReport extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {

    Context mContext;
    Spinner spinner_sec, spinner_class;
    String[] classArrayList;
    RecyclerView rec_subjectwise;
    EditText txt_event_stop;
    private DBAdapter dbAdapter;
    BarChart subjectwisereport;
    /**
     * todaysDate holds the yyyy-mm-dd form sent to the API and passed on to the event list;
     * currentDay is the day key derived from that date; classId stays null until a non-placeholder
     * class is chosen.
     */
    String classId, udiseCode, todaysDate, currentDay;
    /**
     * Replaced with a fresh empty list on every download, so a failed or empty response clears
     * both the list and the chart lookups.
     */
    private ArrayList<SubjectWiseCount> al_report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_wise_event_report);
        initComponents();
    }

    /**
     * The registered code must be read here before any download, because the request sends
     * udiseCode. The date field shows the dd-mm-yyyy form while todaysDate keeps the yyyy-mm-dd
     * form.
     */
    private void initComponents() {
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Subjectwise Event period report");

        todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
        currentDay = DateUtils.getDaysKey();

        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        udiseCode = dbAdapter.getRegistredUDICES();
        rec_subjectwise = findViewById(R.id.rec_subjectwise);
        spinner_class = findViewById(R.id.spinner_class);
        spinner_sec = findViewById(R.id.spinner_sec);
        txt_event_stop = findViewById(R.id.txt_event_stop);
        subjectwisereport = findViewById(R.id.subjectwisereport);

        spinner_class.setOnItemSelectedListener(this);
        spinner_sec.setOnItemSelectedListener(this);

        rec_subjectwise.setLayoutManager(new LinearLayoutManager(this));
        // Indexed by spinner position in onItemSelected, so this array must list its ids in the
        // same order as the class spinner's entries, with position 0 as the placeholder.
        classArrayList = getResources().getStringArray(R.array.zero_class_id);
        txt_event_stop.setOnClickListener(this);
        txt_event_stop.setText(DateUtils.getSysCurrentDateddmmYYYY());
    }

    /**
     * The progress dialog cannot be cancelled and stays up until one of the callback branches
     * dismisses it. The section is sent as the spinner's visible text rather than its position.
     */
    public void downloadSubjectWiseCount() {
        al_report = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Subjectwise count");
        progressDialog.setCancelable(false);
        progressDialog.show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DownloadSubjectCountResult> call = apiInterface.DownloadSubjectWiseCount(udiseCode, todaysDate, currentDay, classId, spinner_sec.getSelectedItem().toString());
        call.enqueue(new Callback<DownloadSubjectCountResult>() {
            @Override
            public void onResponse(Call<DownloadSubjectCountResult> call, Response<DownloadSubjectCountResult> response) {
                // A missing body or empty list still calls setAdapter, which binds the empty
                // al_report and clears any earlier rows.
                if (response.body() == null || response.body().getDownloadUdiseCodeSubjectCountResult() == null || response.body().getDownloadUdiseCodeSubjectCountResult().isEmpty()) {
                    setAdapter();
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }
                List<SubjectWiseCount> downloadUdiseCodeSubjectCountResult = response.body().getDownloadUdiseCodeSubjectCountResult();
                // The first element doubles as a status row: only when it carries neither an error
                // nor a no-data marker is the whole list treated as report rows.
                if (downloadUdiseCodeSubjectCountResult.get(0).getError() == null && downloadUdiseCodeSubjectCountResult.get(0).getNoData() == null) {
                    al_report.addAll(downloadUdiseCodeSubjectCountResult);
                    setAdapter();
                    setGraph();
                    progressDialog.dismiss();
                } else if (downloadUdiseCodeSubjectCountResult.get(0).getError() != null) {
                    if (downloadUdiseCodeSubjectCountResult.get(0).getError().equals("105")) {
                        setAdapter();
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else if (downloadUdiseCodeSubjectCountResult.get(0).getNoData() != null) {
                    // No-data code "107" rebinds the empty list and tells the user nothing more is
                    // available.
                    if (downloadUdiseCodeSubjectCountResult.get(0).getNoData().equals("107")) {
                        setAdapter();
                        Toast.makeText(mContext, "No More Data available", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }
                // Closes the dialog for status codes other than 105 and 107, which the branches
                // above leave untouched.
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<DownloadSubjectCountResult> call, Throwable t) {
                setAdapter();
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Builds two datasets over the same x indexes, so each subject gets a week bar and a day bar
     * side by side. Colours cycle by index through three entries; for example five subjects get
     * colours 0, 1, 2, 0, 1. Both sets share that list, so a subject's two bars have the same
     * colour.
     */
    private void setGraph() {

        int[] color = {Color.rgb(0, 255, 0), Color.rgb(255, 0, 0), Color.rgb(255, 192, 0)};
        ArrayList<Integer> colorlist = new ArrayList();
        ArrayList<String> xlables = new ArrayList<>();
        ArrayList<BarEntry> yearWeek = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yearDay = new ArrayList<BarEntry>();
        for (int i = 0; i < al_report.size(); i++) {
            xlables.add(al_report.get(i).getSubjectName());
        }
        for (int i = 0; i < al_report.size(); i++) {
            colorlist.add(color[i % color.length]);
            // Counts arrive as strings; a non-numeric value throws NumberFormatException. A
            // negative week count is drawn as 0, but the day count is not clamped.
            float weekValues = Float.valueOf(al_report.get(i).getPerWeekCount());
            float daycommentValues = Float.valueOf(al_report.get(i).getSubjectCount());

            if (weekValues < 0) {
                weekValues = 0;
            }
            // BarEntry takes the value first and the x index second, which ties entry i to label i
            // and to al_report position i.
            yearWeek.add(new BarEntry(weekValues, i));
            yearDay.add(new BarEntry(daycommentValues, i));
        }


        BarDataSet barDataSet1 = new BarDataSet(yearWeek, " Week Count");
        barDataSet1.setColors(colorlist);

        BarDataSet barDataSet2 = new BarDataSet(yearDay, " Day Count");
        barDataSet2.setColors(colorlist);

        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);

        // The label list must have one entry per x index used above, which the first loop
        // guarantees.
        BarData data = new BarData(xlables, dataSets);
        subjectwisereport.setData(data);
        subjectwisereport.invalidate();
        subjectwisereport.refreshDrawableState();
        subjectwisereport.setOnChartValueSelectedListener(this);
    }

    public void callReportActivity(String subject_id) {
        // subject_report set to true tells ActivityEventList to filter by subject; the date passed
        // is the one currently chosen in the picker.
        startActivity(new Intent(mContext, ActivityEventList.class).putExtra("classid", classId).putExtra("reportdate", todaysDate).putExtra("subject_id", subject_id).putExtra("subject_report", true));
    }

    private void setAdapter() {
        // A new adapter is built over the current al_report each time, so the list always reflects
        // the last download.
        rec_subjectwise.setAdapter(new AdapterSubjectWiseEventReport(this.al_report, this, classId));
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the class spinner is handled here; the section is read from its spinner when the
        // download starts. Position 0 is the placeholder and leaves classId unchanged.
        if (parent.getId() == R.id.spinner_class)
            if (position != 0) {
                try {
                    classId = classArrayList[position];
                    // Resetting the section to its placeholder forces the user to pick a section
                    // again, because valide rejects position 0.
                    spinner_sec.setSelection(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // The download runs only when both spinners have a real selection; otherwise the user
            // is prompted.
            case R.id.menu_download:
                if (valide())
                    downloadSubjectWiseCount();
                else
                    Toast.makeText(mContext, "Select Values", Toast.LENGTH_SHORT).show();
                break;


        }
        return super.onOptionsItemSelected(item);
    }

    private boolean valide() {
        // Position 0 of each spinner is the placeholder, so both must be non-zero.
        return spinner_sec.getSelectedItemPosition() != 0 && spinner_class.getSelectedItemPosition() != 0;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_event_stop) {
            getReleaseDate();
        }
    }

    /**
     * The picker always opens on the current date, not on a previously chosen one.
     */
    public void getReleaseDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String month, days;
                // monthOfYear is zero-based, so it is shifted by one and padded to two digits; for
                // example monthOfYear 2 and dayOfMonth 5 give month "03" and days "05".
                if (monthOfYear <= 8)
                    month = ("0" + (monthOfYear + 1));
                else
                    month = String.valueOf(monthOfYear + 1);

                if (dayOfMonth <= 9)
                    days = "0" + dayOfMonth;
                else
                    days = String.valueOf(dayOfMonth);
                txt_event_stop.setText(days + "-" + month + "-" + year);
                todaysDate = year + "-" + month + "-" + days;
                // Picking a date only updates the request fields; the user must press download
                // again to fetch data for it.
                currentDay = DateUtils.getDaysKey2(todaysDate);
            }
        }, mYear, mMonth, mDay);
        c.add(Calendar.DATE, 0);
        datePickerDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared menu is trimmed so that only the download action stays visible.
        getMenuInflater().inflate(R.menu.menu_upload_download, menu);
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.menu_upload).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // The bar's x index is the position of the subject in al_report
        callReportActivity(al_report.get(e.getXIndex()).getSubjectID());
    }

    @Override
    public void onNothingSelected() {

    }
}
