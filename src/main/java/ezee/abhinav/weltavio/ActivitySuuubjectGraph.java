/*
 * Shows a bar chart of invited versus present counts per institute for one subject, using the
 * class from the registered exam and the subject id passed in the intent. The report is fetched
 * once on creation for today's date and again each time a date is picked. Rows from a successful
 * response are stored in attendenceReports2 and then drawn by setAttendenceReport. The database
 * adapter opened in initComponents is closed in onDestroy.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AttendanceReport;
import ezee.abhinav.AllBeans.DownloadAttendance;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.APIInterface;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySuuubjectGraph extends AppCompatActivity implements View.OnClickListener {
    EditText txt_event_stop;
    BarChart report_attendance;
    String classid, subject_id, subjectName;
    /**
     * todaysDate is the yyyy-mm-dd form sent to the API, and day is the key DateUtils derives from
     * the dd-mm-yyyy form of the same date.
     */
    String todaysDate, usermobile, day;
    DBAdapter dbAdapter;
    private ArrayList<AttendanceReport> attendenceReports2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suuubject_graph);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_subject_wise_attendance);
        initComponents();
    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    /**
     * The database reads must come before downloadAttendaceReport, because the request sends
     * usermobile and classid.
     */
    private void initComponents() {

        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        classid = AddCourse.getClassValue(this, dbAdapter.getExamIdReg());
        subject_id = getIntent().getStringExtra("subject_id");
        subjectName = getIntent().getStringExtra("subject_name");
        usermobile = dbAdapter.getRegistredMobile();

        txt_event_stop = findViewById(R.id.txt_event_stop);
        report_attendance = findViewById(R.id.report_strenght);

        txt_event_stop.setOnClickListener(this);
        todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
        txt_event_stop.setText(DateUtils.getSysCurrentDateddmmYYYY());
        day = DateUtils.getDaysKey(DateUtils.getSysCurrentDateddmmYYYY());
        downloadAttendaceReport();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txt_event_stop:
                getReleaseDate();
                break;
        }
    }

    /**
     * The picker always opens on the current date; choosing a date rebuilds both date fields and
     * immediately downloads again.
     */
    public void getReleaseDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                String month, days;
                // monthOfYear is zero-based; for example monthOfYear 10 and dayOfMonth 3 give
                // month "11" and days "03".
                if (monthOfYear <= 8) {
                    month = ("0" + (monthOfYear + 1));
                } else {
                    month = String.valueOf(monthOfYear + 1);
                }
                if (dayOfMonth <= 9) {
                    days = "0" + dayOfMonth;
                } else {
                    days = String.valueOf(dayOfMonth);
                }
                txt_event_stop.setText(days + "-" + month + "-" + year);
                todaysDate = year + "-" + month + "-" + days;
                // The day key is built from the dd-mm-yyyy string, the same form used in
                // initComponents, so both paths produce keys the same way.
                day = DateUtils.getDaysKey((days + "-" + month + "-" + year));
                downloadAttendaceReport();


            }


        }, mYear, mMonth, mDay);
        c.add(Calendar.DATE, 0);
        datePickerDialog.show();

    }

    public void downloadAttendaceReport() {

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DownloadAttendance> usersCall2 = apiInterface.downloadAttendancenReport(usermobile, todaysDate, day, classid, subject_id);
        usersCall2.enqueue(new Callback<DownloadAttendance>() {
            @Override
            public void onResponse(Call<DownloadAttendance> call, Response<DownloadAttendance> response) {
                // A null body leaves the previous chart data in place and only redraws it.
                if (response.body() == null) {
                    report_attendance.invalidate();
                    return;
                }
                ArrayList<AttendanceReport> attendanceReports = response.body().getSubjectwiseattendanceReports();
                // The first row acts as a status row; a no-data or error marker there leaves the
                // earlier chart unchanged.
                if (attendanceReports != null && !attendanceReports.isEmpty()
                        && attendanceReports.get(0).getNoData() == null && attendanceReports.get(0).getError() == null) {
                    attendenceReports2 = attendanceReports;
                    setAttendenceReport();
                } else {
                    report_attendance.invalidate();
                }
            }

            // A network failure is ignored, so whatever chart was last drawn stays on screen.
            @Override
            public void onFailure(Call<DownloadAttendance> call, Throwable t) {
            }
        });
    }

    /**
     * Draws two bar sets over the same x indexes, invited first and present second. Each set takes
     * its own three-colour array, which the chart library cycles across the bars.
     */
    public void setAttendenceReport() {
        int present[] = {Color.rgb(0, 255, 0), Color.rgb(255, 0, 0), Color.rgb(255, 192, 0)};
        int invite[] = {Color.rgb(255, 255, 0), Color.rgb(255, 0, 255), Color.rgb(255, 192, 255)};

        ArrayList<String> reportLables = new ArrayList<>();
        ArrayList<BarEntry> yearInvited = new ArrayList<BarEntry>();
        ArrayList<BarEntry> yearPresent = new ArrayList<BarEntry>();


        for (int i = 0; i < attendenceReports2.size(); i++) {
            // Inserting the label at index i keeps label i aligned with the bar entries at x index
            // i. Counts are parsed with Float.parseFloat, which throws on a non-numeric string.
            reportLables.add(i, attendenceReports2.get(i).getInstitutename());
            float inviatedvalue = Float.parseFloat(attendenceReports2.get(i).getInvitedCount());
            float presentvalue = Float.parseFloat(attendenceReports2.get(i).getPresentCount());
            yearInvited.add(new BarEntry(inviatedvalue, i));
            yearPresent.add(new BarEntry(presentvalue, i));
        }
        BarDataSet barDataSet1 = new BarDataSet(yearInvited, "Invited");
        barDataSet1.setColors(present);

        BarDataSet barDataSet2 = new BarDataSet(yearPresent, "Present");
        barDataSet2.setColors(invite);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(barDataSet1);
        dataSets.add(barDataSet2);

        BarData data = new BarData(reportLables, dataSets);
        report_attendance.setData(data);
        report_attendance.invalidate();
        report_attendance.refreshDrawableState();
        // A skip value of 0 shows every institute label. Dragging lets the user scroll when the
        // bars do not all fit.
        report_attendance.getXAxis().setLabelsToSkip(0);
        report_attendance.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report_attendance.setDragEnabled(true);
    }
}
