/*
 * Trustee dashboard screen. A spinner picks one of several school reports; the figures are
 * downloaded over Retrofit for the registered mobile number and drawn as MPAndroidChart bar and
 * pie charts. onItemSelected for the report spinner decides which layout sections are visible and
 * starts the downloads for that report. Each Retrofit callback stores its rows in a field and
 * calls a set...Report method that turns that field into datasets. The class, subject and
 * sub-subject spinners and the from/to date pickers feed classValue, getSubjectId, from_date and
 * to_date, and setReportDateWise re-runs the range download for whichever of the attendance,
 * teacher or student reports is selected. Subject lists come from the local DBAdapter cache and
 * are downloaded first when missing. Several report builders also append rows to the shared list
 * that the Export to excel menu item hands to the CSV export task.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AttendanceReport;
import ezee.abhinav.AllBeans.DownloadAttendance;
import ezee.abhinav.AllBeans.DownloadRegistrationcount;
import ezee.abhinav.AllBeans.DownloadStrenghtcount;
import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.abhinav.AllBeans.DownloadTeacherFeedbackCount;
import ezee.abhinav.AllBeans.EventCount;
import ezee.abhinav.AllBeans.SchoolStrenghReport;
import ezee.abhinav.AllBeans.SchoolTeacherPerformanceReport;
import ezee.abhinav.AllBeans.Subject;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Services.DownloadSubSubjects;
import ezee.abhinav.Webservices.DownloadSubjects;
import ezee.abhinav.Webservices.DownloadTrusteeDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener, spinner listener and callback target for the trustee-details,
 * subject and sub-subject downloads. Every UI event and every download completion therefore lands
 * in a method of this one instance and works on its fields.
 */
public class ActivityTrusteeDashboard extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, DownloadTrusteeDetails.OnTrusteeDetailsDownload,DownloadSubSubjects.OnSubSubjectDownload, DownloadSubjects.OnDownloadSubject {
    LinearLayout layout_mySchools,layout_student_performace,dateFilter3;
    BarChart report,report_student_performace;
    PieChart pie_report;
    BarChart report_attendance;
    BarChart report_strenght;

    BarChart report_day_wise_performance;
    BarChart report_teacher_perfomance;

    PieChart pie_total_streght;
    TextView txt_schoolCount,txtv_per_week,txt_trusteeMobNo,txtv_subjectwise,txtv_day;
    TextView txtv__total_student,txtv_per_month;
    LinearLayout lay_attendance;
    LinearLayout layoutReport;
    LinearLayout layout_stregth;
    LinearLayout layout_stregth2;
    LinearLayout layout_teachers_performance;
    Spinner spinner_report;
    EditText txt_event_stop;
    EditText txt_date;
    EditText txt_todate;
    EditText txt_fromdate;
    private LinearLayout sub_sub_layout;
    BarChart percentage_attendance;
    /**
     * Rows of the school strength download, filled in getStreght and read by setStregtheReport;
     * one element per institute with male, female and total counts as strings.
     */
    private ArrayList<SchoolStrenghReport> attendenceReports;
    /**
     * Rows of the undated student performance download, read only by setStudentPerformanceeReport.
     */
    private ArrayList<SchoolTeacherPerformanceReport> studentFeedbacks2;
    /**
     * Rows of the single-day attendance download for todaysDate and day, read by
     * setAttendenceReport.
     */
    private ArrayList<AttendanceReport> attendenceReports2;
    /**
     * Rows of the last app-installation download, for either role. setStaffGraph and the chart tap
     * handler both read this field, so a tap uses whatever list was stored most recently.
     */
    private ArrayList<EventCount> arrayListPerWeekStaff;
    /**
     * Undated teacher performance rows, drawn on report_teacher_perfomance by
     * setTeacherPerformanceeReport.
     */
    private ArrayList<SchoolTeacherPerformanceReport> teacherFeedbacks;
    /**
     * Teacher performance rows for the single day in todaysDate, drawn on
     * report_day_wise_performance.
     */
    private ArrayList<SchoolTeacherPerformanceReport> teacherFeedbacks2;

    /**
     * Teacher performance rows for the from_date..to_date range with the class and subject
     * filters, drawn on datewise_grph.
     */
    private ArrayList<SchoolTeacherPerformanceReport> studentFeedbacks3;
    /**
     * Attendance rows for the from_date..to_date range with the class and subject filters, drawn
     * on datewise_grph by setAttendenceReport2.
     */
    private ArrayList<AttendanceReport> attendenceReports3;
    /**
     * Student performance rows for the from_date..to_date range, drawn on datewise_grph by
     * setStudentPerformanceeReport3.
     */
    private ArrayList<SchoolTeacherPerformanceReport> studentFeedbacks5;
    DBAdapter dbAdapter;
    /**
     * Start of the date range as yyyy-MM-dd, sent unchanged to the range downloads. It is set by
     * the report spinner branches and by getFromDate, and is null until one of them runs.
     */
    private String from_date;
    /**
     * Fixed value set in initUI and passed unchanged to every subject cache lookup and subject
     * download.
     */
    private String groupid;
    private String to_date;
    LinearLayout subjectfilter;

    /**
     * Export rows. Each entry is one CSV line: a one-element array for a report title or several
     * cells for a school. Nothing here clears it, so an export holds every report drawn since the
     * activity was created, in draw order, including repeats.
     */
    List<String[]> list = new ArrayList<String[]>();
    /**
     * Sub-subject names and ids. The two lists are parallel and index 0 holds a placeholder, so a
     * spinner_sub_Subject position indexes both lists directly.
     */
    private ArrayList<String> Sub_Subject_Name;
    private ArrayList<String> Sub_Subject_Id;
    /**
     * Subject lists kept in parallel (name, id, medium, has-sub-subject flag, server id). Index 0
     * in each holds a placeholder, so a spinner_Subject position indexes every list directly.
     */
    private ArrayList<String> name;
    private ArrayList<Integer> id;
    private ArrayList<String> or_medium;
    private ArrayList<Integer> hasSubject;
    private ArrayList<Integer> subjectServerId;
    private Context mContext;
    Spinner spinner_class,spinner_Subject,spinner_sub_Subject;
    /**
     * Class values read from a string-array resource and indexed by spinner_class position. The
     * array must have the same order and length as the class spinner entries.
     */
    private List<String> class_ids;
    String usermobile;
    /**
     * Class filter sent to the range downloads. "0" is used when no class is chosen; getSubjects
     * replaces it with the class value for the selected position.
     */
    private String classValue = "0";
    /**
     * Single day for the day-wise downloads, as yyyy-MM-dd. The attendance and teacher day
     * pickers, and the spinner branches 4, 6 and 7, all write this same field.
     */
    String todaysDate;
    /**
     * Key returned by DateUtils.getDaysKey for the chosen dd-MM-yyyy date. It is sent together
     * with todaysDate in the single-day attendance request.
     */
    String day;
    private String courseid;
    /**
     * Shared target for the three range reports (attendance, teacher and student). Whichever
     * response arrives last is the one shown.
     */
    BarChart datewise_grph;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;

    /**
     * The layout must be inflated before initUI, because every findViewById there depends on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trustee_dashboard);
        addActionBar();
        initUI();
    }

    /**
     * Sets the title and the up arrow. If the theme supplies no action bar, getSupportActionBar
     * returns null and the resulting exception is swallowed, so the screen still opens without a
     * bar.
     */
    public void addActionBar(){
        try {
            getSupportActionBar().setTitle("Trustee's Dashboard");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e){}
    }

    /**
     * Wires the screen. The database is opened before usermobile is read from it, and usermobile
     * must be set before any download starts because every request sends it. Listeners are
     * attached before the report spinner selection is set, so that selection reaches
     * onItemSelected.
     */
    public void initUI(){
        mContext = this;
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        class_ids = new ArrayList<>();
        class_ids = Arrays.asList(getResources().getStringArray(R.array.zero_class_id));

        // Mobile number stored at registration. It identifies the trustee in every request this
        // screen makes.
        usermobile = dbAdapter.getRegistredMobile();
        layout_mySchools = findViewById(R.id.layout_mySchools);
        txt_trusteeMobNo = findViewById(R.id.txt_trusteeMobNo);
        txt_schoolCount = findViewById(R.id.txt_schoolCount);
        txtv_subjectwise = findViewById(R.id.txtv_subjectwise);

        spinner_report = findViewById(R.id.spinner_report);
        report = findViewById(R.id.report);
        report_attendance = findViewById(R.id.report_attendance);
        report_strenght = findViewById(R.id.report_strenght);
        percentage_attendance = findViewById(R.id.percentage_attendance);
        txtv__total_student = findViewById(R.id.txtv__total_student);
        txtv_per_month = findViewById(R.id.txtv_per_month);
        lay_attendance = findViewById(R.id.lay_attendance);
        txtv_per_week = findViewById(R.id.txtv_per_week);
        txt_event_stop = findViewById(R.id.txt_event_stop);
        pie_total_streght = findViewById(R.id.pie_total_streght);
        txt_date = findViewById(R.id.txt_date);
        report_day_wise_performance = findViewById(R.id.report_day_wise_performance);
        report_student_performace = findViewById(R.id.report_student_performace);
        datewise_grph = findViewById(R.id.datewise_grph);
        layout_student_performace = findViewById(R.id.layout_student_performace);

        pie_report = findViewById(R.id.pie_report);

        layout_stregth = findViewById(R.id.layout_stregth);
        subjectfilter = findViewById(R.id.subjectfilter);
        layout_stregth2 = findViewById(R.id.layout_stregth2);
        layout_teachers_performance = findViewById(R.id.layout_teachers_performance);
        report_teacher_perfomance = findViewById(R.id.report_teacher_perfomance);
        layoutReport = findViewById(R.id.layoutReport);
        dateFilter3 = findViewById(R.id.dateFilter3);

        spinner_class = findViewById(R.id.spinner_class);
        spinner_Subject = findViewById(R.id.spinner_Subject);
        spinner_sub_Subject = findViewById(R.id.spinner_sub_Subject);
        sub_sub_layout = findViewById(R.id.sub_sub_layout);

        txt_fromdate = findViewById(R.id.txt_fromdate);
        txt_todate = findViewById(R.id.txt_todate);
        // The same value is used for both the cache check and the download in getSubjects, so
        // cached and downloaded subjects line up.
        groupid = "135";
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        txtv_day = findViewById(R.id.txtv_day);
        spinner_report.setOnItemSelectedListener(this);
        spinner_class.setOnItemSelectedListener(this);
        spinner_Subject.setOnItemSelectedListener(this);
        spinner_sub_Subject.setOnItemSelectedListener(this);

        layout_mySchools.setOnClickListener(this);
        txtv_subjectwise.setOnClickListener(this);
        txt_event_stop.setOnClickListener(this);
        txt_date.setOnClickListener(this);
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        pie_total_streght.setOnClickListener(this);
        // Because the listener is already attached, the selection change is delivered to
        // onItemSelected on layout, so the position-1 report loads as soon as the screen opens.
        spinner_report.setSelection(1);
        // Refreshes the stored trustee school list. When it finishes,
        // downloadTrusteeDetailsComplete updates the school count.
        downloadList();

    }

    /**
     * Downloads the trustee's schools for usermobile. Results come back through
     * downloadTrusteeDetailsComplete, downloadTrusteeDetailsFailed or downloadTrusteeDetailsNoData
     * on this activity.
     */
    public void downloadList(){
        new DownloadTrusteeDetails(this, this).downloadTrusteeDetails(usermobile,"2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the cached school count each time the screen returns, before or without a fresh
        // download. The count is the size of the filtered rows in the local database.
        ArrayList myTrusteeDetails = dbAdapter.getMyTrusteeDetailsFiltered(usermobile);
        txt_schoolCount.setText(""+myTrusteeDetails.size());
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater();
        // Item id 8 is the one matched in onOptionsItemSelected to start the export.
        menu.add(Menu.NONE, 8, 1, "Export to excel");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 8 starts the CSV export and the up arrow acts as back. The call to super still runs
        // for both cases.
        switch (item.getItemId()) {
            case 8:
                exportTOExcel();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Hands the accumulated export rows in list to the CSV export task. The rows are whatever
     * reports have been drawn so far.
     */
    private void exportTOExcel(){
        weltaVioMethod.ExportDatabaseCSVTask task = new weltaVioMethod.ExportDatabaseCSVTask(this);
        task.execute(list);
    }

    /**
     * One handler for all four spinners, dispatched by the spinner's view id. Only the report
     * spinner changes which sections are visible; the filter spinners only re-run
     * setReportDateWise.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.spinner_Subject:
                // Resets the sub-subject choice first. getSubjectId checks the sub-subject spinner
                // before the subject spinner, so without this reset a sub-subject from the
                // previous subject would still be sent.
                spinner_sub_Subject.setSelection(0);
                if (position != 0) {
                    // hasSubject is indexed by the same position as the spinner, thanks to the
                    // placeholder at index 0. A flag of 1 builds the sub-subject spinner, and the
                    // report is then refreshed when a sub-subject is chosen. Any other flag
                    // refreshes at once and hides that row.
                    if (hasSubject.get(position) == 1) {
                        setSubSubjectSpinner();
                    }else {
                        setReportDateWise();
                        sub_sub_layout.setVisibility(View.GONE);
                    }
                }else{
                    setReportDateWise();
                    sub_sub_layout.setVisibility(View.GONE);
                }
                break;
            case R.id.spinner_class:
                // Resets the filter first, so choosing the placeholder class sends "0". Any other
                // position lets getSubjects replace it synchronously before setReportDateWise
                // reads it, even if the subject list itself is still downloading.
                classValue ="0";
                if (position!=0){
                    getSubjects();
                }
                setReportDateWise();
                break;
            case R.id.spinner_report:
                // Positions 1 and 2 share the install report section and differ only in the role
                // sent: "3" for position 1 and "2" for position 2. setStaffGraph picks its labels
                // and datasets from that same role. Position 0 matches no branch and leaves the
                // screen as it is.
                if (position==1){
                    layoutReport.setVisibility(View.VISIBLE);
                    lay_attendance.setVisibility(View.GONE);
                    layout_stregth.setVisibility(View.GONE);
                    layout_teachers_performance.setVisibility(View.GONE);
                    layout_student_performace.setVisibility(View.GONE);
                    dateFilter3.setVisibility(View.GONE);
                    voidsetStaffReport("3");
                }else if (position==2){
                    layoutReport.setVisibility(View.VISIBLE);
                    lay_attendance.setVisibility(View.GONE);
                    layout_stregth.setVisibility(View.GONE);
                    layout_teachers_performance.setVisibility(View.GONE);
                    layout_student_performace.setVisibility(View.GONE);
                    dateFilter3.setVisibility(View.GONE);
                    voidsetStaffReport("2");
                }else if (position==3){
                    // Position 3 opens a separate screen and leaves the visible sections here
                    // unchanged.
                    startActivity(new Intent(this,ActivityEventSchoolReport.class));
                }
             else if (position==4){
                    // Attendance: shows the single-day section and the date-range filters
                    // together. The day picker and the range start out at today and the current
                    // month.
                    dateFilter3.setVisibility(View.VISIBLE);
                    lay_attendance.setVisibility(View.VISIBLE);
                    layoutReport.setVisibility(View.GONE);
                    layout_stregth.setVisibility(View.GONE);
                    layout_teachers_performance.setVisibility(View.GONE);
                    layout_student_performace.setVisibility(View.GONE);
                    subjectfilter.setVisibility(View.VISIBLE);
                    // Today as yyyy-MM-dd for the request and as dd-MM-yyyy for the field. day is
                    // derived from the dd-MM-yyyy form, which is the same form the day picker
                    // later passes to getDaysKey.
                    todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
                    txt_event_stop.setText(DateUtils.getSysCurrentDateddmmYYYY());
                    day = DateUtils.getDaysKey(DateUtils.getSysCurrentDateddmmYYYY());
                    // Single-day download for the attendance charts. The range download follows
                    // through setReportDateWise after from_date and to_date are set.
                    downloadAttendaceReport();

                    // Default range in yyyy-MM-dd: day 01 to the last day of the current month.
                    // With month 07 the range runs from "-07-01" to "-07-31". These assignments must
                    // come before setReportDateWise, which reads them.
                    from_date = DateUtils.getSysCurrentMonthStart();
                    to_date = DateUtils.getSysCurrentMonthEnd();
                    txt_fromdate.setText(from_date);
                    txt_todate.setText(to_date);
                    setReportDateWise();
                }else if (position==5){
                    // Strength: only the strength section is shown, and it has no date or subject
                    // filters.
                    dateFilter3.setVisibility(View.GONE);
                    layoutReport.setVisibility(View.GONE);
                    lay_attendance.setVisibility(View.GONE);
                    layout_teachers_performance.setVisibility(View.GONE);
                    layout_stregth.setVisibility(View.VISIBLE);
                    layout_student_performace.setVisibility(View.GONE);
                    getStreght();
                }else if (position==6){
                    // Teacher performance runs three downloads: an undated one into
                    // report_teacher_perfomance, one for todaysDate into
                    // report_day_wise_performance, and the date range into datewise_grph through
                    // setReportDateWise.
                    layoutReport.setVisibility(View.GONE);
                    lay_attendance.setVisibility(View.GONE);
                    layout_teachers_performance.setVisibility(View.VISIBLE);
                    subjectfilter.setVisibility(View.VISIBLE);
                    layout_stregth.setVisibility(View.GONE);
                    layout_student_performace.setVisibility(View.GONE);
                    dateFilter3.setVisibility(View.VISIBLE);
                    todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
                    txt_date.setText(DateUtils.getSysCurrentDateddmmYYYY());
                    day = DateUtils.getDaysKey(DateUtils.getSysCurrentDateddmmYYYY());
                    // getTeacherPerformance2 reads todaysDate, so todaysDate must be assigned
                    // first, as it is a few lines above.
                    getTeacherPerformance();
                    getTeacherPerformance2();
                    from_date = DateUtils.getSysCurrentMonthStart();
                    to_date = DateUtils.getSysCurrentMonthEnd();
                    txt_fromdate.setText(from_date);
                    txt_todate.setText(to_date);
                    setReportDateWise();
                }

                // Student performance
                else if (position==7){
                    // The subject filter is hidden here because the student range download sends
                    // only the dates, not the class or subject.
                    layoutReport.setVisibility(View.GONE);
                    lay_attendance.setVisibility(View.GONE);
                    layout_teachers_performance.setVisibility(View.GONE);
                    layout_stregth.setVisibility(View.GONE);
                    layout_student_performace.setVisibility(View.VISIBLE);
                    subjectfilter.setVisibility(View.GONE);
                    todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
                    txt_date.setText(DateUtils.getSysCurrentDateddmmYYYY());
                    day = DateUtils.getDaysKey(DateUtils.getSysCurrentDateddmmYYYY());
                    // Undated student download into report_student_performace. The call below
                    // draws the current month into datewise_grph.
                    getStudentPerformance();
                    dateFilter3.setVisibility(View.VISIBLE);
                    from_date = DateUtils.getSysCurrentMonthStart();
                    to_date = DateUtils.getSysCurrentMonthEnd();
                    txt_fromdate.setText(from_date);
                    txt_todate.setText(to_date);
                    // Called directly rather than through setReportDateWise, which would pick the
                    // same method for position 7. It runs after from_date and to_date are set,
                    // because it sends them.
                    getStudentPerformance2();
                }

                break;

            case R.id.spinner_sub_Subject:
                // A sub-subject choice re-runs the range report. getSubjectId then returns that
                // sub-subject's id whenever its position is above 0.
                setReportDateWise();
                break;
        }
    }

    /**
     * Downloads undated teacher ratings for usermobile. On usable rows it stores them and draws
     * report_teacher_perfomance.
     */
    private void getTeacherPerformance() {
        teacherFeedbacks = new ArrayList<>();
        APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
        Call<DownloadTeacherFeedbackCount> call = requestClass.downloadTeacherFeedback(usermobile);
        // Retrofit runs the request off the main thread and, on Android, delivers onResponse and
        // onFailure on the main thread, so the chart builders can touch views directly. Failures
        // are ignored and the charts keep their last data.
        call.enqueue(new Callback<DownloadTeacherFeedbackCount>() {
            @Override
            public void onResponse(Call<DownloadTeacherFeedbackCount> call, Response<DownloadTeacherFeedbackCount> response) {
                DownloadTeacherFeedbackCount userCheckBeans = response.body();
                ArrayList<SchoolTeacherPerformanceReport> schoolStrenghReports = userCheckBeans == null ? null : userCheckBeans.getTeacheReport();

                // A missing body or an empty list is treated as no data. Element 0 carries the NoData
                // and Error markers, and only when both are null is the list treated as report
                // rows. The same rule applies to every download in this class.
                if(schoolStrenghReports != null && !schoolStrenghReports.isEmpty() && schoolStrenghReports.get(0).getNoData()==null && schoolStrenghReports.get(0).getError()==null){
                    teacherFeedbacks = schoolStrenghReports;
                    setTeacherPerformanceeReport();
                }else{
                    // With no usable rows the stored list keeps its freshly created empty value,
                    // and no teacher chart is rebuilt.
                    report.invalidate();
                }
            }
            @Override
            public void onFailure(Call<DownloadTeacherFeedbackCount> call, Throwable t) {
            }
        });
    }

    /**
     * One bar group per school from teacherFeedbacks, with bar index i matching label index i. Two
     * datasets are built: the raw rating and the same rating multiplied by 10.
     */
    public void setTeacherPerformanceeReport(){
        int colorBlue = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);

        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<BarEntry> barEntryReports = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReportPercentage = new ArrayList<BarEntry>();
        // Title row for this report in the export list. The school rows follow it in the loop.
        list.add(new String[]{"Teacher Performance Report"});
        for (int i=0;i<teacherFeedbacks.size();i++){

            evntNameBar.add(i,teacherFeedbacks.get(i).getInstituteName());

            // An empty rating counts as 0. getRating must not return null, because equals is
            // called on it, and a non-numeric rating makes Float.parseFloat throw.
            String feedBackPer =  teacherFeedbacks.get(i).getRating().equals("") ? "0" :teacherFeedbacks.get(i).getRating();
            float feedPer = Float.parseFloat(feedBackPer);

            list.add(new String[]{
                    teacherFeedbacks.get(i).getInstituteName(),""+feedPer});
            barEntryReports.add(new BarEntry((feedPer), i));
            // The second bar is the rating times ten; a rating of 4.2 gives 42.0.
            barEntryReportPercentage.add(new BarEntry((feedPer*10), i));
        }

        BarDataSet barSet = new BarDataSet(barEntryReports,"Teacher Performance Report");
        barSet.setColors(new int[]{Color.MAGENTA});
        BarDataSet barSet2 = new BarDataSet(barEntryReportPercentage,"Teacher Performance Report in %");
        barSet2.setColors(new int[]{Color.GREEN});
        ArrayList<IBarDataSet> iBarDataSet = new ArrayList<>();
        iBarDataSet.add(barSet);
        iBarDataSet.add(barSet2);
        // The label list and the BarEntry x indices come from the same loop counter, so label i
        // names the bars at x index i.
        BarData barData = new BarData(evntNameBar,iBarDataSet);
        report_teacher_perfomance.setData(barData);
        report_teacher_perfomance.animateXY(2000, 2000);
        report_teacher_perfomance.invalidate();

        report_teacher_perfomance.refreshDrawableState();
        report_teacher_perfomance.setDescription("Teacher Performance Report");
        report_teacher_perfomance.setDragEnabled(true);
        // Skipping zero labels makes the axis show every school name, at the cost of overlap when
        // there are many schools.
        report_teacher_perfomance.getXAxis().setLabelsToSkip(0);
        report_teacher_perfomance.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report_teacher_perfomance.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Downloads app-installation counts per school for the given role. The role is also passed on
     * to setStaffGraph, which chooses its labels, datasets and the role for the drill-down screen
     * from it.
     */
    public void voidsetStaffReport(String techerRole){
        APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
        Call<DownloadRegistrationcount> call = requestClass.downloadRegistrationReport(usermobile,techerRole);
        call.enqueue(new Callback<DownloadRegistrationcount>() {
            @Override
            public void onResponse(Call<DownloadRegistrationcount> call, Response<DownloadRegistrationcount> response) {
                DownloadRegistrationcount userCheckBeans = response.body();
                ArrayList<EventCount> arrayListPerWeeks = userCheckBeans == null ? null : userCheckBeans.getDoString();
                if(arrayListPerWeeks != null && !arrayListPerWeeks.isEmpty() && arrayListPerWeeks.get(0).getNoData()==null && arrayListPerWeeks.get(0).getError()==null){
                    arrayListPerWeekStaff = arrayListPerWeeks;
                    // The role is the method parameter captured by the callback, so a later call
                    // with another role does not change what this response draws.
                    setStaffGraph(techerRole);
                }else{
                    report.invalidate();
                }
            }
            @Override
            public void onFailure(Call<DownloadRegistrationcount> call, Throwable t) {
            }
        });
    }

    /**
     * Draws the installation report on report, copies the same data onto report_strenght, and
     * draws each school's share of the total on pie_report. Role "2" adds a second dataset from
     * the staff count; any other role shows the app count only.
     */
    private void setStaffGraph(String techerRole) {

        int colorBlue = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);

        String label="";
        String label1="";
        // label1 stays empty for the student role, and the second dataset built below is then left
        // out of the chart.
        if (techerRole.equals("2")){
            label=" Staff App installation Report";
            label1=" Actual Staff Report";
        }else {
            label=" Student App installation Report";
        }


        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<BarEntry> barEntryReports = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReports1 = new ArrayList<BarEntry>();
        list.add(new String[]{label});
        for (int i = 0;i<arrayListPerWeekStaff.size();i++){
            evntNameBar.add(i,arrayListPerWeekStaff.get(i).getInstitutename());
            // Both counts are parsed for every row, whatever the role, so each row must carry
            // numeric count and staff count strings.
            barEntryReports.add(new BarEntry((Float.parseFloat(arrayListPerWeekStaff.get(i).getCount())), i));
            barEntryReports1.add(new BarEntry((Float.parseFloat(arrayListPerWeekStaff.get(i).getStaffCount())), i));
            list.add(new String[]{arrayListPerWeekStaff.get(i).getInstitutename(), arrayListPerWeekStaff.get(i).getCount()});
        }

        BarDataSet barDataSet = new BarDataSet(barEntryReports, label);

        BarDataSet barDataSet1 = new BarDataSet(barEntryReports1,label1);

        barDataSet1.setColors(new int[]{Color.GREEN});

        BarData barData = null;

        // Role "2" plots app count next to staff count. Any other role uses one dataset whose bars
        // cycle through three colours.
        if (techerRole.equals("2")){
            barDataSet.setColors(new int[]{Color.MAGENTA});

            ArrayList<IBarDataSet> iBarDataSet = new ArrayList<>();
            iBarDataSet.add(barDataSet);
            iBarDataSet.add(barDataSet1);
            barData = new BarData(evntNameBar,iBarDataSet);
        }else {
            barDataSet.setColors(new int[]{colorBlue, colorRed, colorgreen});
            barData = new BarData(evntNameBar,barDataSet);
        }
        report.setData(barData);
        report.animateXY(2000, 2000);
        report.invalidate();
        report.refreshDrawableState();
        report.setDescription(label);
        report.setDragEnabled(true);
        report.getXAxis().setLabelsToSkip(0);
        report.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A bar tap opens ActivityStaffReport for the school at the tapped x index, passing its
        // udise code and the role that was drawn. The index refers to arrayListPerWeekStaff as it
        // is at tap time.
        report.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

                if (techerRole.equals("2")){
                    startActivity(new Intent(ActivityTrusteeDashboard.this,ActivityStaffReport.class)
                            .putExtra("udise_code",arrayListPerWeekStaff.get(e.getXIndex()).getUdise())
                            .putExtra("role","2"));
                }else {
                    startActivity(new Intent(ActivityTrusteeDashboard.this,ActivityStaffReport.class)
                            .putExtra("udise_code",arrayListPerWeekStaff.get(e.getXIndex()).getUdise())
                            .putExtra("role","3")
                    );
                }
            }
            @Override
            public void onNothingSelected() {

            }
        });

        // The strength chart receives this same BarData object until setStregtheReport replaces it
        // with the strength figures.
        report_strenght.setData(barData);
        report_strenght.invalidate();
        report_strenght.refreshDrawableState();
        report_strenght.getXAxis().setLabelsToSkip(0);
        report_strenght.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report_strenght.setDragEnabled(true);

        // Two passes: the first collects school names and sums every count, and the second turns
        // each count into a percentage of that sum.
        String[] PieForLoop = new String[arrayListPerWeekStaff.size()];
        float totals = 0;
        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < arrayListPerWeekStaff.size(); i++) {
            PieForLoop[i] = arrayListPerWeekStaff.get(i).getInstitutename();
            totals += (Float.parseFloat(arrayListPerWeekStaff.get(i).getCount()));
        }
        for (int i = 0; i < arrayListPerWeekStaff.size(); i++) {
            // Counts 30 and 10 give a total of 40, so the shares are 75 and 25. If every count is
            // 0, the float division by zero yields NaN rather than throwing.
            float staffAttendancePercentage = (Float.parseFloat(arrayListPerWeekStaff.get(i).getCount()) / totals) * 100;
            entries.add(new Entry(staffAttendancePercentage, 0));
        }

        PieDataSet dataSet = new PieDataSet(entries, label);
        dataSet.setColors(new int[]{colorBlue, colorRed, colorgreen});
        PieData data = new PieData(PieForLoop, dataSet);
        pie_report.setData(data);
        pie_report.invalidate();
        pie_report.setDescription(label+" % Report");
        pie_report.refreshDrawableState();
    }

    /**
     * Downloads attendance for the single day in todaysDate and day. On usable rows it stores them
     * in attendenceReports2 and draws report_attendance and percentage_attendance.
     */
    public void downloadAttendaceReport() {
        APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
        Call<DownloadAttendance> call = requestClass.downloadAttendancenReport(usermobile,todaysDate,day);
        call.enqueue(new Callback<DownloadAttendance>() {
            @Override
            public void onResponse(Call<DownloadAttendance> call, Response<DownloadAttendance> response) {
                DownloadAttendance userCheckBeans = response.body();
                ArrayList<AttendanceReport> arrayListPerWeeks = userCheckBeans == null ? null : userCheckBeans.getAttendanceReports();
                if (arrayListPerWeeks != null && !arrayListPerWeeks.isEmpty() && arrayListPerWeeks.get(0).getNoData() == null && arrayListPerWeeks.get(0).getError() == null) {
                    attendenceReports2 = arrayListPerWeeks;
                    setAttendenceReport();
                } else{
                    report.invalidate();
                }
            }
            @Override
            public void onFailure(Call<DownloadAttendance> call, Throwable t) {
            }
        });
    }

    /**
     * Builds two charts from attendenceReports2. report_attendance has three bars per school
     * (registered, invited, present), and percentage_attendance shows present as a percentage of
     * invited.
     */
    public void setAttendenceReport() {
        int colorBlue = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);

        int colorY = Color.rgb(255,255,0);
        int colorP = Color.rgb(255,0,255);
        int colorPY = Color.rgb(255,192,255);

        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<String> instituteName = new ArrayList<String>();
        ArrayList<BarEntry> barEntry = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReport = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReportRegistred = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReportPercentage = new ArrayList<BarEntry>();
        list.add(new String[]{"Attendance Report"});
        for (int i = 0;i<attendenceReports2.size();i++){
            evntNameBar.add(i,attendenceReports2.get(i).getInstitutename());
            instituteName.add(i, attendenceReports2.get(i).getInstitutename());
            float invited = Float.parseFloat(attendenceReports2.get(i).getInvitedCount());
            float present = Float.parseFloat(attendenceReports2.get(i).getPresentCount());
            float appresgistred = Float.parseFloat(attendenceReports2.get(i).getAppRegCount());
            // Export row layout: institute name, then caption and value pairs for the registered,
            // invited and present counts, taken from the raw strings as received.
            list.add(new String[]{attendenceReports2.get(i).getInstitutename(), " Actual :",attendenceReports2.get(i).getAppRegCount(),
                    " Invited :",attendenceReports2.get(i).getInvitedCount(),
                    " Present :",attendenceReports2.get(i).getPresentCount()});
            barEntry.add(new BarEntry(invited,i));
            barEntryReport.add(new BarEntry(present,i));
            barEntryReportRegistred.add(new BarEntry(appresgistred,i));

            // Present 45 of 60 invited gives 75.0. An invited count of 0 gives Infinity, or NaN
            // when present is also 0, because this is float division.
            float attendanceInPercentage = (present*100)/invited;
            Log.d("percentage",""+attendanceInPercentage);
            barEntryReportPercentage.add(new BarEntry(attendanceInPercentage,i));
        }

        BarDataSet barDataSet = new BarDataSet(barEntry,"Invited");
        barDataSet.setColors(new int[]{Color.BLUE});


        BarDataSet barDataSet2 = new BarDataSet(barEntryReport,"Present");
        barDataSet2.setColors(new int[]{Color.GREEN});

        BarDataSet barDataSet3 = new BarDataSet(barEntryReportRegistred,"Registered Student");
        barDataSet3.setColors(new int[]{Color.MAGENTA});

        // The order sets the bar order in each group: registered first, then invited, then
        // present.
        ArrayList<IBarDataSet> iBarDataSet = new ArrayList<>();
        iBarDataSet.add(barDataSet3);
        iBarDataSet.add(barDataSet);
        iBarDataSet.add(barDataSet2);
        BarData barData = new BarData(evntNameBar,iBarDataSet);
        report_attendance.setData(barData);
        report_attendance.invalidate();
        report_attendance.refreshDrawableState();
        report_attendance.getXAxis().setLabelsToSkip(0);
        report_attendance.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report_attendance.setDragEnabled(true);

        BarDataSet barDataSet4 = new BarDataSet(barEntryReportPercentage,"Attendance in %");
        barDataSet4.setColors(new int[]{colorBlue, colorRed, colorgreen});
        // A single dataset whose bars take the three colours in turn, school by school.
        BarData barData2 = new BarData(evntNameBar,barDataSet4);
        percentage_attendance.setData(barData2);
        percentage_attendance.invalidate();
        percentage_attendance.refreshDrawableState();
        percentage_attendance.getXAxis().setLabelsToSkip(0);
        percentage_attendance.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        percentage_attendance.setDragEnabled(true);

    }

    /**
     * Downloads male, female and total counts per school. On usable rows it stores them in
     * attendenceReports and draws the strength charts.
     */
    public void getStreght(){
        attendenceReports = new ArrayList<>();
        APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
        Call<DownloadStrenghtcount> call = requestClass.downloadStreghtOfSchools(usermobile);
        call.enqueue(new Callback<DownloadStrenghtcount>() {
            @Override
            public void onResponse(Call<DownloadStrenghtcount> call, Response<DownloadStrenghtcount> response) {
                DownloadStrenghtcount userCheckBeans = response.body();
                ArrayList<SchoolStrenghReport> schoolStrenghReports = userCheckBeans == null ? null : userCheckBeans.getDoString();

                if(schoolStrenghReports != null && !schoolStrenghReports.isEmpty() && schoolStrenghReports.get(0).getNoData()==null && schoolStrenghReports.get(0).getError()==null){
                    attendenceReports = schoolStrenghReports;
                    setStregtheReport();
                }else{
                    report.invalidate();
                }
            }
            @Override
            public void onFailure(Call<DownloadStrenghtcount> call, Throwable t) {
            }
        });
    }

    /**
     * Draws grouped male, female and total bars, one small pie per school, and one overall pie.
     * The overall pie uses the summed male and female counts as percentages of the summed totals.
     */
    public void setStregtheReport() {
        // Clears the per-school pies from an earlier run, so that reloading the report does not
        // stack a second set of charts.
        layout_stregth2.removeAllViews();

        int[] color = new int[attendenceReports.size()];
        int[] colorBlue = new int[attendenceReports.size()];
        int[] colorRed = new int[attendenceReports.size()];

        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<BarEntry> malebarEntry = new ArrayList<BarEntry>();
        ArrayList<BarEntry> femaleBarEntry = new ArrayList<BarEntry>();
        ArrayList<BarEntry> totalbarEntry = new ArrayList<BarEntry>();
        ArrayList<Entry> entries = new ArrayList<Entry>();
        list.add(new String[]{"Streght Report"});

        float maleStreghtPercentage = 0;
        float femaleStreghtPercentage = 0;
        float totalStreght = 0;

        for ( int i = 0; i < attendenceReports.size(); i++) {
            // A missing count is read as "0", so a school without figures still gets bars of
            // height 0 instead of failing the parse.
            String malestreght = attendenceReports.get(i).getMaleCount()==null ? "0" : attendenceReports.get(i).getMaleCount();
            String femalestreght = attendenceReports.get(i).getFemaleCOunt()==null ? "0" : attendenceReports.get(i).getFemaleCOunt();
            String totalStrenth = attendenceReports.get(i).getTotalCOunt()==null ? "0" : attendenceReports.get(i).getTotalCOunt();
            float malestrenght = Float.parseFloat(malestreght);
            float femalestrenght = Float.parseFloat(femalestreght);
            float totalstrenght = Float.parseFloat(totalStrenth);
            maleStreghtPercentage = maleStreghtPercentage + malestrenght;
            femaleStreghtPercentage = femaleStreghtPercentage + femalestrenght;
            totalStreght = totalStreght + totalstrenght ;

            evntNameBar.add(i,attendenceReports.get(i).getInstituteName());
            malebarEntry.add(new BarEntry(malestrenght, i));
            femaleBarEntry.add(new BarEntry(femalestrenght,i));
             totalbarEntry.add(new BarEntry(totalstrenght,i));
            list.add(new String[]{attendenceReports.get(i).getInstituteName()," Male :",malestreght, " Female :",femalestreght, " Total :",totalStrenth});
            // Builds one colour per school by putting the index into digit strings. Only this
            // array is handed on, and it colours the two slices of the overall pie.
            color[i]= Color.rgb(Integer.parseInt(i+"55"), Integer.parseInt("35"+i), Integer.parseInt("5"+i+"0"));

            colorBlue[i]= Color.rgb(Integer.parseInt("5"+i+"5"), Integer.parseInt("3"+i+"5"), Integer.parseInt("5"+i+"0"));

            colorRed[i]= Color.rgb(Integer.parseInt("55"+i), Integer.parseInt(i+"35"), Integer.parseInt(i+"50"));

            // Adds this school's own male/female pie to layout_stregth2, in list order.
            setSchoolPiechart(attendenceReports.get(i));

        }

        // Male counts 120 and 80 with totals 220 and 170 give 200×100/390 ≈ 51.3. The percentages
        // use the summed totals, not male plus female, so the two slices add up to 100 only when
        // the totals equal that sum.
        float malepersentage = (maleStreghtPercentage * 100)/totalStreght;
        float femalePersentage = (femaleStreghtPercentage * 100)/totalStreght;

        BarDataSet barDataSet = new BarDataSet(malebarEntry,"Male");
        barDataSet.setColors(new int[]{Color.GREEN});
        BarDataSet barDataSet2 = new BarDataSet(femaleBarEntry,"Female");
        barDataSet2.setColors(new int[]{Color.BLUE});

        BarDataSet barDataSet3 = new BarDataSet(totalbarEntry,"Total");
        barDataSet3.setColors(new int[]{Color.MAGENTA});

        ArrayList<IBarDataSet> iBarDataSet = new ArrayList<>();
        iBarDataSet.add(barDataSet);
        iBarDataSet.add(barDataSet2);
        iBarDataSet.add(barDataSet3);
        BarData barData = new BarData(evntNameBar,iBarDataSet);
        report_strenght.setData(barData);
        report_strenght.invalidate();
        report_strenght.refreshDrawableState();
        report_strenght.getXAxis().setLabelsToSkip(0);
        report_strenght.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report_strenght.setDragEnabled(true);
        String[] chartname = new String[]{"Male Streght %","Female Streght %"};

        entries.add(new Entry(malepersentage, 0));
        entries.add(new Entry(femalePersentage, 1));

        PieDataSet dataSet = new PieDataSet(entries,"Streght %");
        // Slice colours come from the per-school array built in the loop above.
        dataSet.setColors(color);

        PieData data = new PieData(chartname, dataSet);
        pie_total_streght.setData(data);
        pie_total_streght.invalidate();
        pie_total_streght.setDescription("Male Vs Female Streght %");

        pie_total_streght.refreshDrawableState();
    }

    /**
     * Creates a separate PieChart for one school and appends it to layout_stregth2. It holds that
     * school's male and female counts, each as a percentage of the school's total.
     */
    private void setSchoolPiechart(SchoolStrenghReport schoolStrenghReport) {
        PieChart pie_report = new PieChart(this);
        // Each chart fills the width, is 550 pixels tall and has a 10 pixel top margin, so the
        // pies stack vertically in the container.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,550);
        layoutParams.setMargins(0,10,0,0);
        pie_report.setLayoutParams(layoutParams);
        ArrayList<Entry> entries = new ArrayList<Entry>();
        int colorBlue = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);
        float malestrenght = Float.parseFloat(schoolStrenghReport.getMaleCount()==null ? "0" : schoolStrenghReport.getMaleCount());
        float femalestrenght = Float.parseFloat(schoolStrenghReport.getFemaleCOunt()==null ? "0" : schoolStrenghReport.getFemaleCOunt());
        float totalstrenght = Float.parseFloat(schoolStrenghReport.getTotalCOunt()==null ? "0" : schoolStrenghReport.getTotalCOunt());

        String[] chartname = new String[]{"Male Streght %","Female Streght %"};
        // Male 45 of a total of 90 gives 50.0. A total of 0 makes both values Infinity or NaN.
        float convertMalestreght = (malestrenght*100)/totalstrenght;
        float convertMfemalestreght = (femalestrenght*100)/totalstrenght;

        entries.add(new Entry(convertMalestreght, 0));
        entries.add(new Entry(convertMfemalestreght, 1));
        PieDataSet dataSet = new PieDataSet(entries,"Streght % of "+schoolStrenghReport.getInstituteName());
        dataSet.setColors(new int[]{colorBlue, colorRed, colorgreen});
        PieData data = new PieData(chartname, dataSet);
        pie_report.setData(data);
        pie_report.invalidate();
        pie_report.setDescription("Male Vs Female Streght % of "+schoolStrenghReport.getInstituteName());
        pie_report.refreshDrawableState();
        // The container is cleared only at the start of setStregtheReport, so within one run the
        // charts accumulate in list order.
        layout_stregth2.addView(pie_report);
    }

    /**
     * Runs after the trustee details download and recounts the filtered rows, so the count shown
     * in onResume is replaced by the freshly stored data.
     */
    @Override
    public void downloadTrusteeDetailsComplete() {
        ArrayList myTrusteeDetailsFiltered = dbAdapter.getMyTrusteeDetailsFiltered(usermobile);
        txt_schoolCount.setText(""+myTrusteeDetailsFiltered.size());
    }

    /**
     * Failure and no-data leave the school count at the cached value shown in onResume.
     */
    @Override
    public void downloadTrusteeDetailsFailed() {

    }

    @Override
    public void downloadTrusteeDetailsNoData() {

    }

    /**
     * Matches the clicked view by id. The two single-day pickers, the two range pickers and two
     * navigation links each get their own branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.txt_event_stop){
            getReleaseDate();
        }else if (v.getId()==R.id.layout_mySchools){
            startActivity(new Intent(this,ActivityMySchoolList.class));
        }else if (v.getId()==R.id.txtv_subjectwise){
            startActivity(new Intent(this,ActivitySelectSubject.class).putExtra("jumpTo","subject_graph"));
        }else if (v.getId()==R.id.txt_date){
            getReleaseDate2();
        }else if (v.getId()==R.id.txt_fromdate){
            getFromDate();
        }else if (v.getId()==R.id.txt_todate){
            getToDate();
        }
    }

    /**
     * Lets the user pick the range start, opening on today. This only stores the value; nothing is
     * reloaded until a To date is picked, because only getToDate calls setReportDateWise.
     */
    public void getFromDate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // The picker month is zero-based, so it is incremented and then zero-padded.
                // monthOfYear 2 and dayOfMonth 5 give "03" and "05", so the field reads
                // 05-03-<year>.
                String monthnet = monthOfYear+1 <=9 ? "0"+(monthOfYear+1) : String.valueOf(monthOfYear+1);
                String dayaa = dayOfMonth<=9 ? "0"+(dayOfMonth) : String.valueOf(dayOfMonth);
                txt_fromdate.setText(dayaa + "-"+ monthnet + "-" + year);
                // The field shows dd-MM-yyyy, but the value sent to the server is stored
                // separately as yyyy-MM-dd, for example <year>-03-05.
                from_date = year+"-"+monthnet+"-"+dayaa;
            }
        }, year, month, day);
        calendar.add(Calendar.DAY_OF_MONTH,0);
        datePickerDialog.show();
    }

    /**
     * Same picker as getFromDate, but for the range end. Setting it re-runs the range report for
     * the selected report type.
     */
    public void getToDate(){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String monthnet = monthOfYear+1 <=9 ? "0"+(monthOfYear+1) : String.valueOf(monthOfYear+1);
                String dayaa = dayOfMonth<=9 ? "0"+(dayOfMonth) : String.valueOf(dayOfMonth);
                txt_todate.setText(dayaa + "-"+ monthnet + "-" + year);
                to_date = year+"-"+monthnet+"-"+dayaa;
               // Reloads with whatever from_date currently holds: the month start set by the
               // spinner branch or the last From date picked.
               setReportDateWise();
            }
        }, year, month, day);
        calendar.add(Calendar.DAY_OF_MONTH,0);
        datePickerDialog.show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Returns the most specific subject filter: the chosen sub-subject id first, then the chosen
     * subject id, and "0" when neither is chosen. For example, with id list [0, 11, 14] and
     * subject position 2, it returns "14".
     */
    private String getSubjectId() {
        // The position check runs before the list is touched. Sub_Subject_Id is only dereferenced
        // once the sub-subject spinner has an adapter, and the size check covers a spinner still
        // showing an older, longer list.
        if (spinner_sub_Subject.getSelectedItemPosition()>0 && spinner_sub_Subject.getCount()>0 && Sub_Subject_Id.size()>spinner_sub_Subject.getSelectedItemPosition()){
            return Sub_Subject_Id.get(spinner_sub_Subject.getSelectedItemPosition());
        }else if (spinner_Subject.getSelectedItemPosition()>0 && spinner_Subject.getCount()>0){
            // id is only read when spinner_Subject has a selection above 0, which is possible only
            // after setSubjectSpinner has filled id with a placeholder at index 0.
            return  ""+String.valueOf(id.get(spinner_Subject.getSelectedItemPosition()));
        }else {
            return "0";
        }
    }

    /**
     * Re-runs the range download for the selected report. Only positions 4, 6 and 7 have a range
     * download; for any other position a filter or date change does nothing.
     */
    private void setReportDateWise() {
        switch (spinner_report.getSelectedItemPosition()){
            case 4:
                getAttendance();
                break;

            case 6:
                getTeacherPerformanceDateWise();
                break;

            case 7:
                getStudentPerformance2();
                break;
        }
    }

    /**
     * Downloads attendance for from_date..to_date, limited by classValue and getSubjectId. Usable
     * rows are stored in attendenceReports3 and drawn on datewise_grph.
     */
    private void getAttendance() {
            String className = classValue;
        String getsubjectid = getSubjectId();

            APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
            Call<DownloadAttendance> call = requestClass.downloadAttendancenReport2(usermobile,from_date,to_date,className,getsubjectid);
            call.enqueue(new Callback<DownloadAttendance>() {
                @Override
                public void onResponse(Call<DownloadAttendance> call, Response<DownloadAttendance> response) {
                    DownloadAttendance userCheckBeans = response.body();
                    ArrayList<AttendanceReport> schoolStrenghReports = userCheckBeans == null ? null : userCheckBeans.getAttendanceReports2();

                    // Unlike the other downloads this one has no else branch, so with no data
                    // datewise_grph keeps its previous contents.
                    if(schoolStrenghReports != null && !schoolStrenghReports.isEmpty() && schoolStrenghReports.get(0).getNoData()==null && schoolStrenghReports.get(0).getError()==null){
                        attendenceReports3 = schoolStrenghReports;
                        setAttendenceReport2();
                    }
                }
                @Override
                public void onFailure(Call<DownloadAttendance> call, Throwable t) {
                }
            });
    }

    /**
     * Draws the range attendance as registered, invited and present bars per school on
     * datewise_grph. It builds the rows the same way as setAttendenceReport, but computes the
     * percentage only for logging.
     */
    public void setAttendenceReport2() {
        int colorBlue = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);

        int colorY = Color.rgb(255,255,0);
        int colorP = Color.rgb(255,0,255);
        int colorPY = Color.rgb(255,192,255);

        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<String> instituteName = new ArrayList<String>();
        ArrayList<BarEntry> barEntry = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReport = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReportRegistred = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReportPercentage = new ArrayList<BarEntry>();
        // Title row for the range attendance in the export list. Its school rows have the same
        // layout as in setAttendenceReport.
        list.add(new String[]{"Attendance Report Datewise"});
        for (int i = 0;i<attendenceReports3.size();i++){
            evntNameBar.add(i,attendenceReports3.get(i).getInstitutename());
            instituteName.add(i, attendenceReports3.get(i).getInstitutename());
            float invited = Float.parseFloat(attendenceReports3.get(i).getInvitedCount());
            float present = Float.parseFloat(attendenceReports3.get(i).getPresentCount());
            float appresgistred = Float.parseFloat(attendenceReports3.get(i).getAppRegCount());
            list.add(new String[]{attendenceReports3.get(i).getInstitutename(), " Actual :",attendenceReports3.get(i).getAppRegCount(),
                    " Invited :",attendenceReports3.get(i).getInvitedCount(),
                    " Present :",attendenceReports3.get(i).getPresentCount()});
            barEntry.add(new BarEntry(invited,i));
            barEntryReport.add(new BarEntry(present,i));
            barEntryReportRegistred.add(new BarEntry(appresgistred,i));

            // Only logged here; for example present 45 of 60 invited logs 75.0. No percentage
            // chart is drawn for the range.
            float attendanceInPercentage = (present*100)/invited;
            Log.d("percentage",""+attendanceInPercentage);
            barEntryReportPercentage.add(new BarEntry(attendanceInPercentage,i));
        }

        BarDataSet barDataSet = new BarDataSet(barEntry,"Invited");
        barDataSet.setColors(new int[]{Color.BLUE});


        BarDataSet barDataSet2 = new BarDataSet(barEntryReport,"Present");
        barDataSet2.setColors(new int[]{Color.GREEN});

        BarDataSet barDataSet3 = new BarDataSet(barEntryReportRegistred,"Registered Student");
        barDataSet3.setColors(new int[]{Color.MAGENTA});

        ArrayList<IBarDataSet> iBarDataSet = new ArrayList<>();
        iBarDataSet.add(barDataSet3);
        iBarDataSet.add(barDataSet);
        iBarDataSet.add(barDataSet2);
        BarData barData = new BarData(evntNameBar,iBarDataSet);
        datewise_grph.setData(barData);
        datewise_grph.invalidate();
        datewise_grph.refreshDrawableState();
        datewise_grph.getXAxis().setLabelsToSkip(0);
        datewise_grph.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        datewise_grph.setDragEnabled(true);
    }

    /**
     * Downloads teacher ratings for from_date..to_date with the class and subject filters, into
     * studentFeedbacks3. On usable rows it draws them on datewise_grph.
     */
    private void getTeacherPerformanceDateWise() {
        String className = classValue;
        String getsubjectid = getSubjectId();
        studentFeedbacks3 = new ArrayList<>();
        APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
        Call<DownloadTeacherFeedbackCount> call = requestClass.downloadFeedback(usermobile,from_date,to_date,className,getsubjectid);
        call.enqueue(new Callback<DownloadTeacherFeedbackCount>() {
            @Override
            public void onResponse(Call<DownloadTeacherFeedbackCount> call, Response<DownloadTeacherFeedbackCount> response) {
                DownloadTeacherFeedbackCount userCheckBeans = response.body();
                ArrayList<SchoolTeacherPerformanceReport> schoolStrenghReports = userCheckBeans == null ? null : userCheckBeans.getTeacheReport3();
                if (schoolStrenghReports != null && !schoolStrenghReports.isEmpty() && schoolStrenghReports.get(0).getNoData()==null && schoolStrenghReports.get(0).getError()==null) {
                    studentFeedbacks3 = schoolStrenghReports;
                    setTeacherPerformanceeReport3();
                }else{
                    report.invalidate();
                }
            }

            @Override
            public void onFailure(Call<DownloadTeacherFeedbackCount> call, Throwable t) {
            }
        });
    }
    /**
     * Builds the same rating and rating×10 bar pair as setTeacherPerformanceeReport, but from the
     * range rows, and draws it on the shared datewise_grph.
     */
    public void setTeacherPerformanceeReport3() {
        int colorBlue = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);

        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<BarEntry> barEntryReports = new ArrayList<BarEntry>();
        ArrayList<BarEntry> barEntryReportPercentage = new ArrayList<BarEntry>();
        // The export title matches the undated teacher report, so in an export the two can only be
        // told apart by their position in the list.
        list.add(new String[]{"Teacher Performance Report"});
        for (int i=0;i<studentFeedbacks3.size();i++){

            evntNameBar.add(i,studentFeedbacks3.get(i).getInstituteName());

            // An empty rating is read as 0; a rating of 3.5 plots as 3.5 and 35.0.
            String feedBackPer =  studentFeedbacks3.get(i).getRating().equals("") ? "0" :studentFeedbacks3.get(i).getRating();
            float feedPer = Float.parseFloat(feedBackPer);

            list.add(new String[]{
                    studentFeedbacks3.get(i).getInstituteName(),""+feedPer});
            barEntryReports.add(new BarEntry((feedPer), i));
            barEntryReportPercentage.add(new BarEntry((feedPer*10), i));
        }

        BarDataSet barSet = new BarDataSet(barEntryReports,"Teacher Performance Report");
        barSet.setColors(new int[]{Color.MAGENTA});
        BarDataSet barSet2 = new BarDataSet(barEntryReportPercentage,"Teacher Performance Report in %");
        barSet2.setColors(new int[]{Color.GREEN});
        ArrayList<IBarDataSet> iBarDataSet = new ArrayList<>();
        iBarDataSet.add(barSet);
        iBarDataSet.add(barSet2);
        BarData barData = new BarData(evntNameBar,iBarDataSet);
        // This replaces any attendance or student chart already on datewise_grph.
        datewise_grph.setData(barData);
        datewise_grph.animateXY(2000, 2000);
        datewise_grph.invalidate();
        datewise_grph.refreshDrawableState();
        datewise_grph.setDescription("Teacher Performance Report");
        datewise_grph.setDragEnabled(true);
        datewise_grph.getXAxis().setLabelsToSkip(0);
        datewise_grph.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        datewise_grph.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Draws the range student performance from studentFeedbacks5 as one bar per school on
     * datewise_grph. Unlike the teacher reports, it adds nothing to the export list.
     */
    public void setStudentPerformanceeReport3() {
        int colorB = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);

        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<BarEntry> barEntry = new ArrayList<BarEntry>();
       for ( int i = 0; i < studentFeedbacks5.size(); i++) {
          evntNameBar.add(i,studentFeedbacks5.get(i).getInstituteName());

           // An empty performance value is read as 0; getPerformace must not return null, because
           // equals is called on it.
           String studentPerformce =  studentFeedbacks5.get(i).getPerformace().equals("") ? "0" :studentFeedbacks5.get(i).getPerformace();
           float studentPerName = Float.parseFloat(studentPerformce);
          barEntry.add(new BarEntry(studentPerName, i));
       }

       BarDataSet barDataSet = new BarDataSet(barEntry,"Student Performance Report in %");
        barDataSet.setColors(new int[]{colorB, colorRed, colorgreen});
        barDataSet.setColors(new int[]{colorB, colorRed, colorgreen});
       BarData barData = new BarData(evntNameBar,barDataSet);
        // This replaces whatever range report datewise_grph held before.
        datewise_grph.setData(barData);
        datewise_grph.animateXY(2000, 2000);
        datewise_grph.invalidate();
        datewise_grph.refreshDrawableState();
        datewise_grph.setDescription("Student Performance Report in %");
        datewise_grph.setDragEnabled(true);
        datewise_grph.getXAxis().setLabelsToSkip(0);
        datewise_grph.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        datewise_grph.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Picks the single day for the attendance section, opening on today. It sets txt_event_stop,
     * todaysDate and day, and then downloads that day's attendance.
     */
    public void getReleaseDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String monthnet = monthOfYear+1 <=9 ? "0"+(monthOfYear+1) : String.valueOf(monthOfYear+1);
                String dayaa = dayOfMonth<=9 ? "0"+(dayOfMonth) : String.valueOf(dayOfMonth);
                txt_event_stop.setText(dayaa + "-"+ monthnet + "-" + year);
                todaysDate = year+"-"+monthnet+"-"+dayaa;
                // The day key is built from the same dd-MM-yyyy form used for
                // DateUtils.getSysCurrentDateddmmYYYY in the spinner branch.
                day = DateUtils.getDaysKey(dayaa + "-"+ monthnet + "-"+year);
                downloadAttendaceReport();
            }
        }, year, month, currentDay);
        calendar.add(Calendar.DAY_OF_MONTH,0);
        datePickerDialog.show();
    }

    /**
     * Picks the single day for the teacher section. It writes the same todaysDate and day fields
     * as getReleaseDate, then reloads only the day-wise teacher chart.
     */
    public void getReleaseDate2() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                String monthnet = monthOfYear+1 <=9 ? "0"+(monthOfYear+1) : String.valueOf(monthOfYear+1);
                String dayaa = dayOfMonth<=9 ? "0"+(dayOfMonth) : String.valueOf(dayOfMonth);
                txt_date.setText(dayaa + "-"+ monthnet + "-" + year);
                todaysDate = year+"-"+monthnet+"-"+dayaa;
                day = DateUtils.getDaysKey(dayaa + "-"+ monthnet + "-"+year);
                // Only the day-wise chart is reloaded; the undated and range teacher charts keep
                // their data.
                getTeacherPerformance2();
            }
        }, year, month, currentDay);
        calendar.add(Calendar.DAY_OF_MONTH,0);
        datePickerDialog.show();
    }

    /**
     * Downloads teacher ratings for the single day in todaysDate, using the overload of
     * downloadTeacherFeedback that takes a date. Usable rows are drawn on
     * report_day_wise_performance.
     */
    private void getTeacherPerformance2() {
        teacherFeedbacks2 = new ArrayList<>();
        APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
        Call<DownloadTeacherFeedbackCount> call = requestClass.downloadTeacherFeedback(usermobile,todaysDate);
        call.enqueue(new Callback<DownloadTeacherFeedbackCount>() {
            @Override
            public void onResponse(Call<DownloadTeacherFeedbackCount> call, Response<DownloadTeacherFeedbackCount> response) {
                DownloadTeacherFeedbackCount userCheckBeans = response.body();
                ArrayList<SchoolTeacherPerformanceReport> schoolStrenghReports = userCheckBeans == null ? null : userCheckBeans.getTeacheReport2();

                if(schoolStrenghReports != null && !schoolStrenghReports.isEmpty() && schoolStrenghReports.get(0).getNoData()==null && schoolStrenghReports.get(0).getError()==null){
                    teacherFeedbacks2 = schoolStrenghReports;
                    setTeacherPerformanceeReport2();
                }else{
                    report.invalidate();
                }
            }
            @Override
            public void onFailure(Call<DownloadTeacherFeedbackCount> call, Throwable t) {
            }
        });
    }

    /**
     * One rating bar per school, with the three colours used in turn, drawn on
     * report_day_wise_performance. This report adds no export rows.
     */
    public void setTeacherPerformanceeReport2() {
        int colorB = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);
        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<BarEntry> barEntry = new ArrayList<BarEntry>();
        for ( int i = 0; i < teacherFeedbacks2.size(); i++) {
            evntNameBar.add(i,teacherFeedbacks2.get(i).getInstituteName());
            // An empty rating is read as 0 before parsing.
            String streght =  teacherFeedbacks2.get(i).getRating().equals("") ? "0" : teacherFeedbacks2.get(i).getRating();
            float totalstrenght = Float.parseFloat(streght);
            barEntry.add(new BarEntry(totalstrenght, i));
        }
        BarDataSet barDataSet = new BarDataSet(barEntry,"Teacher Performance Report");
        barDataSet.setColors(new int[]{colorB, colorRed, colorgreen});
        BarData barData = new BarData(evntNameBar,barDataSet);
        report_day_wise_performance.setData(barData);
        report_day_wise_performance.animateXY(2000, 2000);
        report_day_wise_performance.invalidate();
        report_day_wise_performance.refreshDrawableState();
        report_day_wise_performance.setDescription("Teacher Performance Report");
        report_day_wise_performance.setDragEnabled(true);
        report_day_wise_performance.getXAxis().setLabelsToSkip(0);
        report_day_wise_performance.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report_day_wise_performance.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Downloads undated student performance for usermobile and draws it on
     * report_student_performace.
     */
    private void getStudentPerformance() {
        studentFeedbacks2 = new ArrayList<>();
        APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
        Call<DownloadTeacherFeedbackCount> call = requestClass.downloadStudentPerformace(usermobile);
        call.enqueue(new Callback<DownloadTeacherFeedbackCount>() {
            @Override
            public void onResponse(Call<DownloadTeacherFeedbackCount> call, Response<DownloadTeacherFeedbackCount> response) {
                DownloadTeacherFeedbackCount userCheckBeans = response.body();
                ArrayList<SchoolTeacherPerformanceReport> schoolStrenghReports = userCheckBeans == null ? null : userCheckBeans.getScorePerformance();

                if(schoolStrenghReports != null && !schoolStrenghReports.isEmpty() && schoolStrenghReports.get(0).getNoData()==null && schoolStrenghReports.get(0).getError()==null){
                    studentFeedbacks2 = schoolStrenghReports;
                    setStudentPerformanceeReport();
                }else{
                    report.invalidate();
                }
            }
            @Override
            public void onFailure(Call<DownloadTeacherFeedbackCount> call, Throwable t) {
            }
        });
    }

    /**
     * Downloads student performance for from_date..to_date, sending only the dates. The class and
     * subject filters are not sent, which is why position 7 hides subjectfilter.
     */
    private void getStudentPerformance2() {
        studentFeedbacks5 = new ArrayList<>();
        APIInterface requestClass = APIClient.getClient().create(APIInterface.class);
        Call<DownloadTeacherFeedbackCount> call = requestClass.downloadStudentPerformace(usermobile,from_date,to_date);
        call.enqueue(new Callback<DownloadTeacherFeedbackCount>() {
            @Override
            public void onResponse(Call<DownloadTeacherFeedbackCount> call, Response<DownloadTeacherFeedbackCount> response) {
                DownloadTeacherFeedbackCount userCheckBeans = response.body();
                ArrayList<SchoolTeacherPerformanceReport> schoolStrenghReports = userCheckBeans == null ? null : userCheckBeans.getTeacheReport4();

                if(schoolStrenghReports != null && !schoolStrenghReports.isEmpty() && schoolStrenghReports.get(0).getNoData()==null && schoolStrenghReports.get(0).getError()==null){
                    studentFeedbacks5 = schoolStrenghReports;
                    setStudentPerformanceeReport3();
                }else{
                    report.invalidate();
                }
            }
            @Override
            public void onFailure(Call<DownloadTeacherFeedbackCount> call, Throwable t) {
            }
        });
    }

    /**
     * One bar per school from studentFeedbacks2 on report_student_performace, with empty values
     * read as 0. This report adds no export rows.
     */
    public void setStudentPerformanceeReport() {
        int colorB = Color.rgb(0,255,0);
        int colorRed = Color.rgb(255,0,0);
        int colorgreen = Color.rgb(255,192,0);

        ArrayList<String> evntNameBar = new ArrayList<String>();
        ArrayList<BarEntry> barEntry = new ArrayList<BarEntry>();
        for ( int i = 0; i < studentFeedbacks2.size(); i++) {
            evntNameBar.add(i,studentFeedbacks2.get(i).getInstituteName());

            String studentPerformce =  studentFeedbacks2.get(i).getPerformace().equals("") ? "0" :studentFeedbacks2.get(i).getPerformace();
            float studentPerName = Float.parseFloat(studentPerformce);
            barEntry.add(new BarEntry(studentPerName, i));
        }
        BarDataSet barDataSet = new BarDataSet(barEntry,"Student Performance Report in %");
        barDataSet.setColors(new int[]{colorB, colorRed, colorgreen});
        barDataSet.setColors(new int[]{colorB, colorRed, colorgreen});
        BarData barData = new BarData(evntNameBar,barDataSet);
        report_student_performace.setData(barData);
        report_student_performace.animateXY(2000, 2000);
        report_student_performace.invalidate();
        report_student_performace.refreshDrawableState();
        report_student_performace.setDescription("Student Performance Report in %");
        report_student_performace.setDragEnabled(true);
        report_student_performace.getXAxis().setLabelsToSkip(0);
        report_student_performace.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        report_student_performace.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Sets classValue for the chosen class and fills the subject spinner. Subjects come from the
     * local cache when present; otherwise they are downloaded, and onDownloadSubjectSuccessfully
     * then builds the spinner.
     */
    private void getSubjects() {
        classValue = class_ids.get(spinner_class.getSelectedItemPosition());
        dbAdapter.open();
        String getmedium = dbAdapter.getMedium();
        int streamIdReg = dbAdapter.getStreamIdReg();
        // Only these two class values adjust the stream id through weltaVioMethod.getStreamId
        // before the cache lookup and the download.
        if (classValue.equals("15") || classValue.equals("16"))
            streamIdReg = weltaVioMethod.getStreamId(Integer.parseInt(classValue),streamIdReg);

        // The cache check and the download use the same class, stream, group and medium, so a
        // successful download satisfies the next lookup for that class.
        if (!dbAdapter.hasSubject(Integer.parseInt(classValue), streamIdReg, groupid, getmedium)) {
            new DownloadSubjects(this, this).Download(Integer.parseInt(classValue), streamIdReg, groupid, getmedium);
        } else {
            setSubjectSpinner();
        }
    }

    /**
     * Rebuilds the subject spinner from the local cache for the chosen class. Unlike getSubjects,
     * it passes the stream id through getStreamId for every class.
     */
    private void setSubjectSpinner() {
        classValue = class_ids.get(spinner_class.getSelectedItemPosition());
        int streamid = dbAdapter.getStreamIdReg();
        String getmedium = dbAdapter.getMedium();
        streamid = weltaVioMethod.getStreamId(Integer.parseInt(classValue),streamid);

        // A separate adapter instance is opened and closed just for this query, so the activity's
        // own dbAdapter stays open.
        DBAdapter db = new DBAdapter(getApplicationContext());
        db.open();
        id = new ArrayList<Integer>();
        name = new ArrayList<String>();
        hasSubject = new ArrayList<Integer>();
        or_medium = new ArrayList<String>();
        subjectServerId = new ArrayList<Integer>();
        // Placeholder at index 0 in all five lists, so a spinner position indexes every list
        // directly and position 0 means no subject.
        id.add(0);
        subjectServerId.add(0);
        or_medium.add("");
        name.add("Select Subject");
        hasSubject.add(0);
        List<Subject> subjects = db.getSubjectsOnlyVisible(Integer.parseInt(classValue), streamid, groupid, getmedium);
        db.close();
        for (Subject cn : subjects) {
            id.add(cn.getSubjectId());
            name.add(cn.getSubjectName());
            subjectServerId.add(cn.getServer_id());
            hasSubject.add(cn.getHasSubSubject());
            or_medium.add(cn.getMedium());
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, name);
        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_Subject.setAdapter(dataAdapter);
    }

    /**
     * Fills the sub-subject spinner for the chosen subject's server id. When the cache has none,
     * it starts a download, and OnDownloadSuccessfully calls this method again.
     */
    public void setSubSubjectSpinner() {
        // The server id, not the local subject id, keys the sub-subject cache and the download.
        ArrayList<DownloadSubSubjectDAtaResult> downloadSubSubjectDAtaResults = dbAdapter.getSubSubjects(subjectServerId.get(spinner_Subject.getSelectedItemPosition()));
        Sub_Subject_Name = new ArrayList<>();
        Sub_Subject_Id = new ArrayList<>();
        // The lists are recreated before this check, so on the download path they stay empty while
        // the spinner keeps its previous adapter. getSubjectId's size check covers that case.
        if (downloadSubSubjectDAtaResults.size() > 0) {
            sub_sub_layout.setVisibility(View.VISIBLE);
            Sub_Subject_Id.add("0");
            Sub_Subject_Name.add("Select Sub Subject");
            for (DownloadSubSubjectDAtaResult dataResult : downloadSubSubjectDAtaResults) {
                Sub_Subject_Id.add(dataResult.getSubSubjectId());
                Sub_Subject_Name.add(dataResult.getSub_subject_name());
            }
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, Sub_Subject_Name);
            dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
            spinner_sub_Subject.setAdapter(dataAdapter);
        }
        else {

            // The row stays in whatever visibility it had until the download succeeds and this
            // method runs again.
            new DownloadSubSubjects(mContext,this).download(subjectServerId.get(spinner_Subject.getSelectedItemPosition())+"");
        }
    }

    /**
     * Sub-subjects were stored, so the spinner is built again from the cache.
     */
    @Override
    public void OnDownloadSuccessfully() {
        setSubSubjectSpinner();
    }

    /**
     * On failure or no data the sub-subject row is not rebuilt.
     */
    @Override
    public void OnDownloadFailed() {

    }

    @Override
    public void OnDownloadNodata() {

    }

    /**
     * Subjects were stored for the class, so the spinner is built from the cache.
     */
    @Override
    public void onDownloadSubjectSuccessfully() {
        setSubjectSpinner();
    }

    /**
     * On no data or failure the subject spinner keeps its previous items.
     */
    @Override
    public void onDownloadSubjectFNoData() {

    }

    @Override
    public void onDownloadSubjectFailed() {

    }
}
