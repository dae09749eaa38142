/*
 * Lists calendar events for a school and class, or for one course, and downloads them from the
 * server when none are stored locally or when the menu asks for it. onCreate opens the local
 * database and reads the registration data, then builds the screen through initUI. It then works
 * out an authority level from the user's role, staff phone lists and course ownership; that level
 * decides whether the add button and all-day checkbox show and what tapping an event may open.
 * Spinner, radio and checkbox listeners all lead to setEventsRecycler or
 * setEventsRecyclerOrDownload. Both query dbAdapter with the shared filter fields (class_id,
 * classid, type, courseid, stop date) and rebuild the adapter over al_events. Download callbacks
 * replace the stored rows and then reload the list the same way.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.Gson;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.CreateEvent_Upload;
import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.abhinav.AllBeans.Subject;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadSubSubjects;
import ezee.abhinav.Services.FloatingViewServiceForTaste;
import ezee.abhinav.Services.UploadEventAttendace;
import ezee.abhinav.Webservices.DownloadSubjects;
import ezee.abhinav.customadapter.AdapterEventList;
import ezee.abhinav.customadapter.AdapterSpinner;
import ezee.abhinav.presenter.StaffMemebrPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for clicks, adapter item callbacks, spinner selections, the
 * radio group, subject and sub-subject downloads, and the staff presenter. All these callbacks
 * therefore share and change the same filter fields.
 */
public class ActivityEventList extends AppCompatActivity implements View.OnClickListener, OnItemClickListener, AdapterView.OnItemSelectedListener, DownloadSubjects.OnDownloadSubject, DownloadSubSubjects.OnSubSubjectDownload, RadioGroup.OnCheckedChangeListener, StaffMemebrPresenter.StaffMemebrView {
    public static final int REQ_CODE = 7;
    public static final int REQ_CODE_REMOVE = 8;
    private Context mContext;
    RecyclerView recv_eventList;
    ArrayList<Calendar_Events> al_events;
    CheckBox ch_all_day;
    FloatingActionButton fab_addNewEvent;
    /**
     * When true, the filter card is hidden and the toggle label offers to show it. Each tap on the
     * toggle flips the flag and then calls ShowOrHideFilter.
     */
    boolean filter_shown = true;
    CheckWifi_MobileConnectClass internet;
    DBAdapter dbAdapter;
    ParentRoleReportlDatabaseControl db;
    /**
     * Set from the "report" intent extra. When true, the stop-date row is shown, the title becomes
     * the attendance report, and tapping an event view opens its attendance report instead of
     * joining the meeting.
     */
    boolean report;
    private ProgressDialog progressDialog;
    private Spinner spinner_class;
    private Spinner spinner_Subject, spinner_sub_Subject;
    /**
     * class_ids, examId_ls and examId_names are parallel lists filled by setClassSpinner. One
     * index gives the class id, the exam id and the display name of the same spinner row.
     */
    List<String> class_ids;
    List<String> examId_ls, examId_names;
    ArrayList<String> superwisers = new ArrayList<>();
    /**
     * 0 means no rights. Later code sets 1 for the head or the course creator, 2 for a supervisor
     * and 3 for a teacher. Only 1 shows the all-day checkbox and lets any event be opened for
     * editing.
     */
    int authority = 0;
    private String courseid;
    private String classValue;
    LinearLayout sub_sub_layout;
    /**
     * Parallel sub-subject lists built by setSubSubjectSpinner. Index 0 holds the "0" / "Select
     * Sub Subject" placeholder, so spinner positions index them directly.
     */
    private ArrayList<String> Sub_Subject_Name;
    private ArrayList<String> Sub_Subject_Id;
    String HmMobile;
    private StaffMemebrPresenter staffMemebrPresenter;

    /**
     * id, subjectServerId, or_medium, hasSubject and name are parallel lists rebuilt by
     * setSubjectSpinner. Index 0 is a "Select Subject" placeholder, so a subject spinner position
     * picks the same subject in every list.
     */
    private ArrayList<Integer> id;
    private ArrayList<Integer> subjectServerId;
    private ArrayList<String> or_medium;
    private ArrayList<Integer> hasSubject;
    private ArrayList<String> name;
    LinearLayout layout_filterToggle;
    TextView txtv_filterStatus;
    /**
     * Holds an exam id value, compared against examId_ls. classid below holds the matching class
     * id from class_ids and is the value passed to queries and downloads.
     */
    String class_id;
    String sub_id;
    private String classid = "0";
    CardView cardView;
    RadioGroup rdogrp_event_type;
    RadioButton rdobtn_specific, rdobtn_common;
    private ArrayList<String> teachers;
    /**
     * "0" for specific events and "1" for common events. The radio group sets it, and the
     * school-mode queries pass it to getCalenderEvents.
     */
    String type = "0";
    String userMobileNumber;
    String role;
    private boolean subject_report = false;
    /**
     * Stream used only for class values "15" and "16". It is set either from the registration or
     * as which + 1 in selectStream, so 0 means no stream has been picked yet.
     */
    int stream_id = 0;
    EditText txt_event_stop;
    /**
     * Taken from the "reportdate" intent extra. In subject-report mode it replaces the stop-date
     * field in both the local query and the school download.
     */
    private String report_date;
    LinearLayout lay_stop, lay_type;
    TextView txtv_uninstall, txtv_class;
    String groupid;
    String udise_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_list);
        progressDialog = new ProgressDialog(this);
        dbAdapter = new DBAdapter(ActivityEventList.this);
        dbAdapter.open();
        userMobileNumber = dbAdapter.getRegistredMobile();
        groupid = dbAdapter.getGroupIdReg();
        // A missing registered group falls back to "135", which also selects the first set of
        // class arrays in setClassSpinner.
        if (groupid == null) groupid = "135";
        // initUI must run before addActionBar, because addActionBar uses lay_stop and ch_all_day,
        // which initUI finds, and reads the report flag, which initUI sets. initUI also needs
        // dbAdapter to be open already.
        initUI();
        addActionBar();
        db = new ParentRoleReportlDatabaseControl(this);
        role = dbAdapter.getUserRole();
        // The supervisor, teacher and head lookups all take the registered UDISE code with the
        // value "2". The chain of checks below compares the user's mobile against their entries.
        superwisers = db.getInstituteSupervise(dbAdapter.getRegistredUDICES(), "2");
        teachers = db.getInstituteTeachers(dbAdapter.getRegistredUDICES(), "2");
        HmMobile = db.getInstituteHead(dbAdapter.getRegistredUDICES(), "2");
        staffMemebrPresenter = new StaffMemebrPresenter(ActivityEventList.this, this);
        // When the staff list downloads successfully, DownloadSuccessStaffMemebrView recomputes
        // authority from the stored staff data. It can show the add button even if the checks
        // below hid it.
        staffMemebrPresenter.DownloadStaffMembers(dbAdapter.getRegistredUDICES());
        // The fixed number gets authority 3 and is also made the head mobile. So unless the role
        // is "3", the next check matches HmMobile and raises it to 1; for example, role "1" ends
        // with authority 1 and the add button visible.
        if (userMobileNumber.equals("9000000001")) {
            authority = 3;
            HmMobile = userMobileNumber;
        }
        // Role "3" always hides the add button and leaves authority unchanged (0, or 3 for the
        // fixed number).
        if (role.equals("3")) {
            fab_addNewEvent.setVisibility(View.GONE);
        } else if (userMobileNumber.equals(HmMobile) || userMobileNumber.equals(superwisers.get(0)) || userMobileNumber.equals(superwisers.get(1))) {
            if (userMobileNumber.equals(HmMobile)) {
                authority = 1;
            } else {
                authority = 2;
            }
            fab_addNewEvent.setVisibility(View.VISIBLE);
        } else if (userMobileNumber.equals(teachers.get(0)) || userMobileNumber.equals(teachers.get(1)) || userMobileNumber.equals(teachers.get(2)) || userMobileNumber.equals(teachers.get(3)) || userMobileNumber.equals(teachers.get(4)) || userMobileNumber.equals(teachers.get(5)) || userMobileNumber.equals(teachers.get(6)) || userMobileNumber.equals(teachers.get(7)) || userMobileNumber.equals(teachers.get(8)) || userMobileNumber.equals(teachers.get(9))) {
            authority = 3;
            fab_addNewEvent.setVisibility(View.VISIBLE);
        } else {
            // Otherwise rights depend on the course from the "course_id" extra, which initUI
            // reads. The creator of that course rate gets authority 1; anyone else gets no add
            // button.
            CourseRate courseRate = dbAdapter.getCourseRate(courseid);
            if (courseRate != null) {
                if (userMobileNumber.equals(courseRate.getCreated_by())) {
                    authority = 1;
                    fab_addNewEvent.setVisibility(View.VISIBLE);
                } else {
                    fab_addNewEvent.setVisibility(View.GONE);
                }
            } else if (courseid != null) {
                // When no course rate matches, courseid is treated as a batch key: "batch_" is
                // stripped, the batch is looked up, and its own course rate is checked. For
                // example, "batch_12" looks up batch "12" and then that batch's course.
                BatchBean BatchBean = dbAdapter.getBatchRAte2(courseid.replace("batch_", ""));
                courseRate = dbAdapter.getCourseRate(BatchBean.getCourse_id());
                if (courseRate != null) {
                    if (userMobileNumber.equals(courseRate.getCreated_by())) {
                        authority = 1;
                        fab_addNewEvent.setVisibility(View.VISIBLE);
                    } else {
                        fab_addNewEvent.setVisibility(View.GONE);
                    }
                } else {
                    fab_addNewEvent.setVisibility(View.GONE);
                }
            } else {
                fab_addNewEvent.setVisibility(View.GONE);
            }
        }
        // This runs once here. The staff download callback changes authority later but does not
        // update this checkbox.
        if (authority == 1) {
            ch_all_day.setVisibility(View.VISIBLE);
        } else {
            ch_all_day.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the title and the stop-date row for report or normal mode. Both modes check the all-day
     * box, which fires no listener because initUI already left it checked. Any exception here,
     * such as a missing action bar, is swallowed.
     */
    public void addActionBar() {
        try {
            if (report) {
                lay_stop.setVisibility(View.VISIBLE);
                ch_all_day.setChecked(true);
                getSupportActionBar().setTitle(getResources().getString(R.string.attendance_report));
            } else {
                ch_all_day.setChecked(true);
                lay_stop.setVisibility(View.GONE);
                getSupportActionBar().setTitle(getResources().getString(R.string.your_event));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }

    }


    /**
     * Reads the intent flags and the UDISE code, falling back to the "SchoolCodeSchoolCode"
     * preference. It then finds views, wires listeners, fills the class spinner, selects the
     * registered class, and loads or downloads the first list of events.
     */
    public void initUI() {
        mContext = this;
        internet = new CheckWifi_MobileConnectClass(this);
        report = getIntent().getBooleanExtra("report", false);
        subject_report = getIntent().getBooleanExtra("subject_report", false);
        SharedPreferences sp = getSharedPreferences("userNo", Context.MODE_PRIVATE);
        udise_code = getIntent().getStringExtra("udise_code");
        if (udise_code == null)
            udise_code = sp.getString("SchoolCodeSchoolCode", "");
        al_events = new ArrayList<>();
        fab_addNewEvent = findViewById(R.id.fab_addNewEvent);
        fab_addNewEvent.setOnClickListener(this);
        recv_eventList = findViewById(R.id.recv_eventList);
        spinner_class = findViewById(R.id.spinner_class);
        spinner_Subject = findViewById(R.id.spinner_Subject);
        spinner_sub_Subject = findViewById(R.id.spinner_sub_Subject);
        layout_filterToggle = findViewById(R.id.layout_filterToggle);
        sub_sub_layout = findViewById(R.id.sub_sub_layout);
        txt_event_stop = findViewById(R.id.txt_event_stop);
        lay_type = findViewById(R.id.lay_type);
        txtv_uninstall = findViewById(R.id.txtv_uninstall);
        txtv_class = findViewById(R.id.txtv_class);
        // The stop date starts as today in day-month-year text. Queries convert it with
        // parseddMMYToyyyyMMdd before use.
        txt_event_stop.setText(DateUtils.getSysCurrentDateddmmYYYY());
        txt_event_stop.setOnClickListener(this);
        lay_stop = findViewById(R.id.lay_stop);
        cardView = findViewById(R.id.cardView);
        layout_filterToggle.setOnClickListener(this);
        txtv_filterStatus = findViewById(R.id.txtv_filterStatus);
        rdogrp_event_type = findViewById(R.id.rdogrp_event_type);
        rdobtn_specific = findViewById(R.id.rdobtn_specific);
        rdobtn_common = findViewById(R.id.rdobtn_common);
        ch_all_day = findViewById(R.id.ch_all_day);
        // The checkbox is checked before its listener is attached, so this initial state does not
        // trigger a reload. Later toggles reload the list from the local store only.
        ch_all_day.setChecked(true);
        ch_all_day.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setEventsRecycler();
            }
        });
        // All three spinners report to onItemSelected, which tells them apart by view id. Android
        // also delivers the initial selection there once the spinners are laid out.
        spinner_class.setOnItemSelectedListener(this);
        spinner_Subject.setOnItemSelectedListener(this);
        spinner_sub_Subject.setOnItemSelectedListener(this);

        examId_ls = new ArrayList<>();
        examId_names = new ArrayList<>();
        this.class_ids = new ArrayList<>();
        // The class arrays must exist before setActiveClass looks up class_id in them. courseid is
        // read afterwards but before setActiveClass, because setEventsRecyclerOrDownload branches
        // on it.
        setClassSpinner();
        courseid = getIntent().getStringExtra("course_id");
        rdogrp_event_type.setOnCheckedChangeListener(this);
        class_id = dbAdapter.getExamIdReg();
        // ShowOrHideFilter rebuilds the subject spinner from class_id, so it has to run after
        // class_id is set from the registration.
        ShowOrHideFilter();
        setActiveClass();
        // Course mode hides the class card, the type row and the filter toggle. Subjects come from
        // the registered class only.
        if (courseid != null) {
            setSubjectSpinner();
            cardView.setVisibility(View.GONE);
            lay_type.setVisibility(View.GONE);
            layout_filterToggle.setVisibility(View.GONE);
        }
        // A subject report replaces the class, subject and date with the intent values. It always
        // downloads, once: setActiveClass downloads when no events are stored, else the download
        // follows it.
        if (subject_report) {
            // The intent's "classid" is looked up in examId_ls by setActiveClass, so it must be an
            // exam id value, not a class id.
            class_id = getIntent().getStringExtra("classid");
            sub_id = getIntent().getStringExtra("subject_id");
            report_date = getIntent().getStringExtra("reportdate");
            setActiveClass();
            if (al_events.size() > 0)
                downloadEvents();
        }
        // The uninstall text is hidden but still wired, so showing it elsewhere is enough to
        // enable it.
        txtv_uninstall.setVisibility(View.GONE);
        txtv_uninstall.setOnClickListener(this);
    }

    /**
     * Picks the three parallel class arrays for the user's group. For any other group they stay
     * the empty lists made in initUI. setActiveClass then gets index -1 from indexOf, the get
     * throws, and the catch hides the class label.
     */
    private void setClassSpinner() {
        if (groupid.equals("135")) {
            examId_ls = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_value_with_o));
            examId_names = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_key_with_o));
            class_ids = Arrays.asList(getResources().getStringArray(R.array.zero_class_id));
        } else if (groupid.equals("96")) {
            examId_ls = Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_value));
            examId_names = Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_key));
            class_ids = Arrays.asList(getResources().getStringArray(R.array.Schorships_class_value));
        } else if (groupid.equals("1430")) {
            this.examId_ls = Arrays.asList(mContext.getResources().getStringArray(R.array.Compitative_exams_value_));
            // Group "1430" uses the same value array for exam ids and class ids, so classid always
            // equals class_id there.
            this.class_ids = Arrays.asList(mContext.getResources().getStringArray(R.array.Compitative_exams_value_));
            this.examId_names = Arrays.asList(mContext.getResources().getStringArray(R.array.Compitative_exams_key_));
        } else if (groupid.equals("1437")) {
            // Group "1437" has a "0" placeholder at index 0 and one real entry, whose exam id maps
            // to class "17".
            examId_ls = Arrays.asList("0", "8813");
            class_ids = Arrays.asList("0", "17");
            examId_names = Arrays.asList("0", "Teacher Course");
        }
        spinner_class.setAdapter(new AdapterSpinner(ActivityEventList.this, examId_names));
    }

    /**
     * Finds class_id in examId_ls and uses that index for classid, the label and the spinner. If
     * it is not found, the exception hides the label and classid keeps its previous value. Events
     * are then loaded, or downloaded if none are stored.
     */
    private void setActiveClass() {
        try {
            int index = examId_ls.indexOf(class_id);
            classid = class_ids.get(index);
            txtv_class.setText(examId_names.get(index));
            spinner_class.setSelection(index);
        } catch (Exception e) {
            txtv_class.setVisibility(View.GONE);
            e.printStackTrace();
        }

        setEventsRecyclerOrDownload();
    }

    /**
     * Opens a date picker at today and writes the chosen day back as dd-MM-yyyy. Only the text
     * changes; the list reloads the next time another action calls setEventsRecycler.
     */
    public void getReleaseDate() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog DPD = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                String month = String.valueOf(monthOfYear + 1);
                String day = String.valueOf(dayOfMonth);
                // monthOfYear is zero-based, so values up to 8 are months 1 to 9 and need a
                // leading zero. For example, monthOfYear 2 and dayOfMonth 5 give "05-03-" followed
                // by the year.
                if (monthOfYear <= 8) {
                    month = "0" + (monthOfYear + 1);
                }
                if (dayOfMonth <= 9) {
                    day = "0" + dayOfMonth;
                }
                txt_event_stop.setText(day + "-" + month + "-" + year);
            }
        }, mYear, mMonth, mDay);
        calendar.add(Calendar.DATE, 0);
        DPD.show();
    }

    /**
     * Finds the class value for the current exam id and the stream to use. If no subjects are
     * stored for that class, stream, group and medium, it downloads them;
     * onDownloadSubjectSuccessfully then builds the spinner.
     */
    private void getSubjects() {
        classValue = class_ids.get(examId_ls.indexOf(class_id));
        dbAdapter.open();
        int streamId = dbAdapter.getStreamIdReg();
        String medium = dbAdapter.getMedium();
        // Class values "15" and "16" always use English medium and the stream chosen by the user.
        // Every other class maps the registered stream through weltaVioMethod.getStreamId.
        // classValue must be numeric text for parseInt.
        if (classValue.equals("15") || classValue.equals("16")) {
            medium = "English";
            streamId = stream_id;
        } else {
            streamId = weltaVioMethod.getStreamId(Integer.parseInt(classValue), streamId);
        }
        Boolean subjectExists = dbAdapter.hasSubject(Integer.parseInt(classValue), streamId, groupid, medium);
        if (!subjectExists) {
            new DownloadSubjects(this, this).Download(Integer.parseInt(classValue), streamId, groupid, medium);
        } else {
            setSubjectSpinner();
        }
    }

    /**
     * Resolves the class value through CreateTest.getClassNames rather than the parallel lists,
     * applies the same medium and stream rule as getSubjects, and fills the subject lists with
     * visible subjects only.
     */
    private void setSubjectSpinner() {
        classValue = CreateTest.getClassNames(mContext, class_id, dbAdapter.getGroupIdReg());
        int streamId = dbAdapter.getStreamIdReg();
        String medium = dbAdapter.getMedium();
        if (classValue.equals("15") || classValue.equals("16")) {
            medium = "English";
            streamId = stream_id;
        } else
            streamId = weltaVioMethod.getStreamId(Integer.parseInt(classValue), streamId);
        // A separate adapter on the application context is opened and closed for this read. The
        // shared dbAdapter stays open for the rest of the activity.
        DBAdapter dbAdapter_ = new DBAdapter(getApplicationContext());
        dbAdapter_.open();
        id = new ArrayList<>();
        name = new ArrayList<>();
        hasSubject = new ArrayList<>();
        or_medium = new ArrayList<>();
        subjectServerId = new ArrayList<>();
        id.add(0);
        subjectServerId.add(0);
        or_medium.add("");
        name.add("Select Subject");
        hasSubject.add(0);
        List<Subject> aList = dbAdapter_.getSubjectsOnlyVisible(Integer.parseInt(classValue), streamId, groupid, medium);
        dbAdapter_.close();
        for (Subject subject : aList) {
            id.add(subject.getSubjectId());
            name.add(subject.getSubjectName());
            subjectServerId.add(subject.getServer_id());
            hasSubject.add(subject.getHasSubSubject());
            or_medium.add(subject.getMedium());
        }
        ArrayAdapter<String> aa = new ArrayAdapter<>(ActivityEventList.this, R.layout.spinner_item, name);
        aa.setDropDownViewResource(R.layout.spinner_layout);
        spinner_Subject.setAdapter(aa);
    }

    /**
     * Looks up stored sub-subjects by the server id of the selected subject. If there are none, it
     * starts a download, and OnDownloadSuccessfully calls this method again to read the rows that
     * were stored. In that case both lists stay empty, so getSubjectId falls back to the subject.
     */
    public void setSubSubjectSpinner() {
        List<DownloadSubSubjectDAtaResult> list = dbAdapter.getSubSubjects(subjectServerId.get(spinner_Subject.getSelectedItemPosition()));
        Sub_Subject_Name = new ArrayList<>();
        Sub_Subject_Id = new ArrayList<>();
        if (list.size() > 0) {
            sub_sub_layout.setVisibility(View.VISIBLE);
            Sub_Subject_Id.add("0");
            Sub_Subject_Name.add("Select Sub Subject");
            for (DownloadSubSubjectDAtaResult ss : list) {
                Sub_Subject_Id.add(ss.getSubSubjectId());
                Sub_Subject_Name.add(ss.getSub_subject_name());
            }
            ArrayAdapter<String> aa = new ArrayAdapter<>(ActivityEventList.this, R.layout.spinner_item, Sub_Subject_Name);
            aa.setDropDownViewResource(R.layout.spinner_layout);
            spinner_sub_Subject.setAdapter(aa);
        } else
            new DownloadSubSubjects(mContext, this).download(String.valueOf(subjectServerId.get(spinner_Subject.getSelectedItemPosition())));
    }

    /**
     * Reloads only from the local store, so returning from another screen shows locally saved
     * events without a network call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setEventsRecycler();
    }

    /**
     * Ids 3, 4 and 5 are the items added in onCreateOptionsMenu. Item 4 reopens this activity in
     * report mode. Every branch still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.action_download:
                downloadEvents();
                break;
            case 3:
                startActivity(new Intent(mContext, ActivityEventReport.class));
                break;
            case 4:
                startActivity(new Intent(mContext, ActivityEventList.class).putExtra("report", true));
                break;
            case 5:
                Intent intent = new Intent(mContext, ActivityContentHelp.class);
                intent.putExtra("content_id", "0");
                intent.putExtra("keyword", "virtual_school_help");
                startActivity(intent);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;


        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Chooses the school download (UDISE code plus classid) or the course download, and only when
     * the device is online. Offline it shows a toast and leaves the list as it is.
     */
    private void downloadEvents() {
        if (internet.checkConnectivity()) {
            if (courseid == null) {
                downloadEventCalender(udise_code, classid);
            } else {
                downloadCourseEventCalender(courseid);
            }
        } else {
            Toast.makeText(mContext, R.string.check_net_connection, Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Three query modes: subject report (intent subject and report date), school (selected subject
     * or sub-subject, type, all-day flag, stop date) and course (course and stop date only).
     */
    public void setEventsRecycler() {
        String event_date = DateUtils.parseddMMYToyyyyMMdd(txt_event_stop.getText().toString());
        if (subject_report) {
            event_date = report_date;
        }
        if (subject_report) {
            al_events = dbAdapter.getCalenderEvents(udise_code, classid, sub_id, type, ch_all_day.isChecked(), event_date);
        } else if (courseid == null) {
            al_events = dbAdapter.getCalenderEvents(udise_code, classid, getSubjectId(), type, ch_all_day.isChecked(), event_date);
        } else {
            al_events = dbAdapter.getCalenderEvents(courseid, event_date);
        }
        setAdapterView();
    }

    /**
     * Builds a new adapter on each call. It captures the authority current at that moment, so
     * later authority changes only apply after the next rebuild. Either report flag puts the
     * adapter in report mode.
     */
    private void setAdapterView() {
        boolean h_report = false;
        if (report || subject_report) {
            h_report = true;
        }
        LinearLayoutManager HorizontalLayout = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        AdapterEventList myAdapter = new AdapterEventList(al_events, this, this, dbAdapter.getRegistredMobile(), authority, h_report, groupid, this);
        recv_eventList.setLayoutManager(HorizontalLayout);
        recv_eventList.setAdapter(myAdapter);
    }

    /**
     * Same query as setEventsRecycler without the subject-report branch, but it downloads when
     * nothing is stored. Download callbacks then reload through setEventsRecycler, which does
     * honour subject-report mode.
     */
    public void setEventsRecyclerOrDownload() {
        String event_date = "";
        event_date = DateUtils.parseddMMYToyyyyMMdd(txt_event_stop.getText().toString());
        if (courseid == null) {
            al_events = dbAdapter.getCalenderEvents(udise_code, classid, getSubjectId(), type, ch_all_day.isChecked(), event_date);
        } else {
            al_events = dbAdapter.getCalenderEvents(courseid, event_date);
        }
        if (al_events.size() > 0) {
            setAdapterView();
        } else {
            downloadEvents();
        }
    }

    /**
     * Returns the sub-subject id when a non-placeholder sub-subject is selected and the id list
     * covers that position. Otherwise it returns the local id of a selected subject, or "" when
     * only placeholders are chosen. For example, subject position 2 with no sub-subject returns
     * id.get(2) as text.
     */
    private String getSubjectId() {
        String subId = "";
        if (spinner_sub_Subject.getSelectedItemPosition() > 0 && spinner_sub_Subject.getCount() > 0 && Sub_Subject_Id.size() > spinner_sub_Subject.getSelectedItemPosition())
            subId = Sub_Subject_Id.get(spinner_sub_Subject.getSelectedItemPosition());
        else if (spinner_Subject.getSelectedItemPosition() > 0 && spinner_Subject.getCount() > 0)
            subId += String.valueOf(id.get(spinner_Subject.getSelectedItemPosition()));
        return subId;
    }

    @Override
    public void onClick(View view) {

        // The uninstall and date checks form one chain and the add-button and filter-toggle checks
        // form a second. A click matches at most one id, so only one action runs.
        if (view.getId() == R.id.txtv_uninstall) {
            uninstallApp();
        } else if (view.getId() == R.id.txt_event_stop) {
            getReleaseDate();
        }
        if (view.getId() == R.id.fab_addNewEvent) {
            if (courseid == null) {
                // School mode requires an 11-character UDISE code before events can be created.
                // Course mode only needs a connection.
                if (udise_code.length() == 11) {
                    if (internet.checkConnectivity()) {
                        selectEventType();
                    } else {
                        Toast.makeText(mContext, R.string.check_net_connection, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Update Udise Code", Toast.LENGTH_SHORT).show();
                }
            } else if (internet.checkConnectivity()) {
                selectEventType();
            } else {
                Toast.makeText(mContext, R.string.check_net_connection, Toast.LENGTH_SHORT).show();
            }
        } else if (view.getId() == R.id.layout_filterToggle) {
            if (filter_shown) filter_shown = false;
            else filter_shown = true;
            ShowOrHideFilter();
        }
    }

    /**
     * Opens the in-app web view with a fixed page and a fixed title passed as intent extras.
     */
    private void uninstallApp() {
        Intent webactivity = new Intent(mContext, WebViewActivity.class);
        webactivity.putExtra("url", "https://marketplace.zoom.us/user/installed");
        webactivity.putExtra("title", "Uninstall Zoom");
        startActivity(webactivity);
    }

    /**
     * Both branches rebuild the subject spinner; they differ only in whether the filter card shows
     * and which label the toggle displays.
     */
    public void ShowOrHideFilter() {
        if (filter_shown) {
            setSubjectSpinner();
            cardView.setVisibility(View.GONE);
            txtv_filterStatus.setText(getResources().getString(R.string.show_filter));
        } else {
            setSubjectSpinner();
            cardView.setVisibility(View.VISIBLE);
            txtv_filterStatus.setText(getResources().getString(R.string.hide_filter));
        }
    }

    /**
     * Downloads events for one school, class and date and replaces the local copy. The class_id
     * parameter receives classid and hides the exam-id field of the same name here. The
     * non-cancelable dialog is dismissed on failure and on each recognised response outcome.
     */
    public void downloadEventCalender(String udise_code, final String class_id) {
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setTitle("Please wait");
        dialog.setMessage("Downloading Event Details");
        dialog.setCancelable(false);
        dialog.show();
        final ProgressDialog d = dialog;
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        String eventDate = DateUtils.parseddMMYToyyyyMMdd(txt_event_stop.getText().toString());
        if (subject_report) {
            eventDate = report_date;
        }
        Call<CreateEvent_Upload> call = apii.downloadEventCalenderResult1(udise_code, class_id, eventDate, userMobileNumber);

        call.enqueue(new Callback<CreateEvent_Upload>() {
            @Override
            public void onResponse(Call<CreateEvent_Upload> call, Response<CreateEvent_Upload> response) {
                // Every response puts the request URL on the clipboard. A clipboard failure is
                // only logged, so it never stops the response from being handled.
                String downloadurl = response.raw().request().url().toString();
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("download url", downloadurl);
                    clipboard.setPrimaryClip(clip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.body() == null) {
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    d.dismiss();
                    return;
                }
                // An empty or missing list is treated as no events: the screen reloads from the
                // local store and keeps whatever is there.
                List<Calendar_Events> calendarResponse = response.body().getDownloadCal_events();
                if (calendarResponse == null || calendarResponse.isEmpty()) {
                    setEventsRecycler();
                    Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                    d.dismiss();
                    return;
                }
                // Only the first element carries the error or no-data flag. When neither is set,
                // every element gets its server id copied from its id and update status "1".
                if (calendarResponse.get(0).getError() == null && calendarResponse.get(0).getNoData() == null) {
                    dbAdapter.open();
                    List<Calendar_Events> inslist = new ArrayList<>();
                    for (int i = 0; i < calendarResponse.size(); i++) {
                        Calendar_Events calendarEvent_Temp = calendarResponse.get(i);
                        calendarEvent_Temp.setServer_id(calendarEvent_Temp.getId());
                        calendarEvent_Temp.setUpdate_status("1");
                        inslist.add(calendarEvent_Temp);
                    }
                    // Old rows for this class and school are deleted only once a good list is in
                    // hand, so failed or empty downloads never erase local events.
                    dbAdapter.deleteEventList(class_id, udise_code);
                    dbAdapter.insertCaledar_Events(inslist, 1);
                    setEventsRecycler();
                    d.dismiss();
                } else if (calendarResponse.get(0).getError() != null) {
                    // Error code "105" means a generic error toast; no-data code "107" reloads
                    // locally and reports that there are no events.
                    if (calendarResponse.get(0).getError().equals("105")) {
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        d.dismiss();
                    }
                } else if (calendarResponse.get(0).getNoData() != null) {
                    if (calendarResponse.get(0).getNoData().equals("107")) {
                        setEventsRecycler();
                        Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                        d.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateEvent_Upload> call, Throwable t) {
                d.dismiss();
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Course counterpart of downloadEventCalender. It always uses the stop-date field, even in
     * subject-report mode, reads the getDownloadCal_events4 list, and replaces only that course's
     * stored events.
     */
    public void downloadCourseEventCalender(String course_id) {
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setTitle("Please wait");
        dialog.setMessage("Downloading Event Details");
        dialog.setCancelable(false);
        dialog.show();
        final ProgressDialog d = dialog;
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        String eventDate = DateUtils.parseddMMYToyyyyMMdd(txt_event_stop.getText().toString());
        Call<CreateEvent_Upload> call = apii.downloadEventCalenderResult4(course_id, eventDate);

        call.enqueue(new Callback<CreateEvent_Upload>() {
            @Override
            public void onResponse(Call<CreateEvent_Upload> call, Response<CreateEvent_Upload> response) {
                String downloadurl = response.raw().request().url().toString();
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("download url", downloadurl);
                    clipboard.setPrimaryClip(clip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response.body() == null) {
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    d.dismiss();
                    return;
                }
                List<Calendar_Events> calendarResponse = response.body().getDownloadCal_events4();
                if (calendarResponse == null || calendarResponse.isEmpty()) {
                    setEventsRecycler();
                    Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                    d.dismiss();
                    return;
                }
                if (calendarResponse.get(0).getError() == null && calendarResponse.get(0).getNoData() == null) {
                    dbAdapter.open();
                    List<Calendar_Events> inslist = new ArrayList<>();
                    for (int i = 0; i < calendarResponse.size(); i++) {
                        Calendar_Events calendarEvent_Temp = calendarResponse.get(i);
                        calendarEvent_Temp.setServer_id(calendarEvent_Temp.getId());
                        calendarEvent_Temp.setUpdate_status("1");
                        inslist.add(calendarEvent_Temp);
                    }
                    dbAdapter.deleteCourseEventList(course_id);
                    dbAdapter.insertCaledar_Events(inslist, 1);
                    setEventsRecycler();
                    d.dismiss();
                } else if (calendarResponse.get(0).getError() != null) {
                    if (calendarResponse.get(0).getError().equals("105")) {
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        d.dismiss();
                    }
                } else if (calendarResponse.get(0).getNoData() != null) {
                    if (calendarResponse.get(0).getNoData().equals("107")) {
                        setEventsRecycler();
                        Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                        d.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateEvent_Upload> call, Throwable t) {
                d.dismiss();
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the meeting screen by the event's server id and course id, without passing the event
     * object.
     */
    @Override
    public void onItemClick(int position) {
        Intent i = new Intent(mContext, ActivityAssignMeet.class);
        i.putExtra("event_id", al_events.get(position).getServer_id());
        i.putExtra("course_id", al_events.get(position).getCourse_id());
        startActivity(i);
    }

    /**
     * Authority 1 may open any event for editing. Others may open only approved events ("1")
     * assigned to their own mobile; approved events of other teachers do nothing, and unapproved
     * ones show a toast.
     */
    @Override
    public void onLongClick(int position) {
        if (authority == 1) {
            Intent i = new Intent(mContext, ActivityAssignMeet.class);
            i.putExtra("cal_event", al_events.get(position));
            startActivity(i);
        } else if (al_events.get(position).getIs_approve().equals("1")) {
            if (al_events.get(position).getTxt_teacher().equals(userMobileNumber)) {
                Intent i = new Intent(mContext, ActivityAssignMeet.class);
                i.putExtra("cal_event", al_events.get(position));
                i.putExtra("course_id", al_events.get(position).getCourse_id());
                startActivity(i);
            }
        } else {
            Toast.makeText(mContext, "Event not approved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * In report mode this opens the attendance report. Otherwise an event with a meeting URL is
     * joined, its attendance is uploaded and a floating service is started; an event without a URL
     * is handled like a long click.
     */
    @Override
    public void onItemViewClicked(int position) {
        if (report) {
            Intent i = new Intent(this, ActivityEventAttendanceReport.class);
            i.putExtra("event_id", al_events.get(position).getServer_id());
            i.putExtra("event_name", al_events.get(position).getTitle());
            startActivity(i);
        } else {
            if (!al_events.get(position).getHangout_meet_url().equals("")) {
                // Two identical view intents are built. Unless the event type equals 2, the first
                // is pinned to one app package; if that package is not installed, the unpinned
                // copy opens the URL in any handler.
                Intent launchNewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(al_events.get(position).getHangout_meet_url()));
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(al_events.get(position).getHangout_meet_url()));
                try {
                    if (!al_events.get(position).getEvent_type().equals(2)) {
                        launchNewIntent.setPackage("com.google.android.apps.meetings");
                    }
                    mContext.startActivity(launchNewIntent);
                } catch (ActivityNotFoundException ex) {
                    mContext.startActivity(marketIntent);
                }
                // Attendance is uploaded whenever the URL is opened, whichever app handles it.
                uploadAttendance(position);
                try {
                    String event_id = al_events.get(position).getServer_id();
                    SharePreferenceEzee ez = new SharePreferenceEzee(mContext);
                    // The event id is saved for the floating service. A non-numeric server id
                    // throws, which the catch logs, and the service is then not started.
                    ez.setEventId(Integer.parseInt(event_id));
                    // Before Android M, overlays need no runtime grant, so the service always
                    // starts there. From M on it starts only if overlay permission is already
                    // granted.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        mContext.startService(new Intent(mContext, FloatingViewServiceForTaste.class));
                    } else {
                        if (Settings.canDrawOverlays(mContext)) {
                            // continue here - permission was granted
                            mContext.startService(new Intent(mContext, FloatingViewServiceForTaste.class));

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                if (authority == 1) {
                    Intent i = new Intent(mContext, ActivityAssignMeet.class);
                    i.putExtra("cal_event", al_events.get(position));
                    startActivity(i);
                } else if (al_events.get(position).getIs_approve().equals("1")) {
                    if (al_events.get(position).getTxt_teacher().equals(userMobileNumber)) {
                        Intent i = new Intent(mContext, ActivityAssignMeet.class);
                        i.putExtra("cal_event", al_events.get(position));
                        i.putExtra("course_id", al_events.get(position).getCourse_id());
                        startActivity(i);
                    }
                } else {
                    Toast.makeText(mContext, "Event not approved", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * The fixed number goes straight to meeting type 2. Everyone else picks from three cards
     * mapped to types 1, 2 and 3. course_id is passed even when it is null in school mode.
     */
    private void selectEventType() {
        if (userMobileNumber.equals("9000000001")) {
            startActivity(new Intent(ActivityEventList.this, ActivityAssignMeet.class).putExtra("meetingytpe", 2).putExtra("course_id", courseid));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            LayoutInflater factory = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View dialog = factory.inflate(R.layout.layout_event_select, null);
            builder.setTitle("Create Meeting");
            builder.setView(dialog);
            CardView cardView1 = dialog.findViewById(R.id.cardhangout);
            CardView cardView2 = dialog.findViewById(R.id.cardzoom);
            CardView teams = dialog.findViewById(R.id.cardteams);
            AlertDialog alertDialog = builder.show();
            cardView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    startActivity(new Intent(ActivityEventList.this, ActivityAssignMeet.class).putExtra("meetingytpe", 1).putExtra("course_id", courseid));
                }
            });
            cardView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    startActivity(new Intent(ActivityEventList.this, ActivityAssignMeet.class).putExtra("meetingytpe", 2).putExtra("course_id", courseid));
                }
            });
            teams.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    startActivity(new Intent(ActivityEventList.this, ActivityAssignMeet.class).putExtra("meetingytpe", 3).putExtra("course_id", courseid));
                }
            });
        }
    }

    /**
     * Sends one attendance record as a JSON array holding a single object. Id is "0", the mobile
     * number fills both user and creator, and StartTime is the local time in 12-hour format with
     * an AM/PM marker. Any exception is only logged.
     */
    private void uploadAttendance(int position) {
        try
        {
            Map<String, String> userData = new HashMap<>();
            userData.put("Id", "0");
            userData.put("EventId", al_events.get(position).getServer_id());
            userData.put("Event_Name",al_events.get(position).getTitle());
            userData.put("UserMobileNo", userMobileNumber);
            userData.put("CreatedBy", userMobileNumber);
            userData.put("UserName", dbAdapter.getFirstNameReg()+" "+dbAdapter.getLastNameReg());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            userData.put("StartTime", sdf.format(Calendar.getInstance().getTime()));
            userData.put("UdiseCode", al_events.get(position).getUdise_code());
            userData.put("ClassID", al_events.get(position).getClass_id() + "");
            List<Map<String, String>> userList = new ArrayList<>();
            userList.add(userData);
            Gson gson = new Gson();
            String Value = gson.toJson(userList);
            Log.d("Video View", Value);
            new UploadEventAttendace(this, this, null, Value).execute();
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * Hides the upload action and always adds Help (id 5). Roles "1" and "2" also get event report
     * (3) and attendance report (4), the ids handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);
        menu.findItem(R.id.action_upload).setVisible(false);
        menu.add(0, 5, 0, getString(R.string.str_help));
        if (role.equals("1") || role.equals("2")) {
            menu.add(0, 3, 0, getString(R.string.event_report));
            menu.add(0, 4, 0, getString(R.string.attendance_report));
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Single choice sets stream_id to which + 1, so the first stream name gives 1. DONE loads
     * subjects only when a stream is set and closes the dialog either way. stream_id is not reset,
     * so an earlier pick counts as chosen.
     */
    private void selectStream() {
        final CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Select Stream !");
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.stream_names), -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                stream_id = which + 1;
            }
        });
        builder.addButton("DONE", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (stream_id == 0)
                            Toast.makeText(mContext, "Select Stream", Toast.LENGTH_SHORT).show();
                        else
                            getSubjects();
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * Class selection always updates the class and reloads. For a real class (position above 0) it
     * then loads subjects; classes "15" and "16" first need a stream, taken from the registration
     * for exam ids "8811" and "8812" and asked from the user otherwise.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            case R.id.spinner_class:
                setClassIds();
                if (i != 0) {
                    classValue = CreateTest.getClassNames(mContext, class_id, dbAdapter.getGroupIdReg());
                    if (classValue.equals("15") || classValue.equals("16")) {
                        if (dbAdapter.getExamIdReg().equals("8811") || dbAdapter.getExamIdReg().equals("8812")) {
                            stream_id = dbAdapter.getStreamIdReg();
                            getSubjects();
                        } else
                            selectStream();
                    } else
                        getSubjects();
                }
                break;
            case R.id.spinner_Subject:
                // Changing the subject resets the sub-subject spinner first. Its row shows only
                // when the subject's hasSubject flag is 1; the list then reloads with the new
                // subject filter.
                spinner_sub_Subject.setSelection(0);
                if (i != 0) {
                    if (hasSubject.get(i) == 1) {
                        setSubSubjectSpinner();
                    } else
                        sub_sub_layout.setVisibility(View.GONE);
                } else
                    sub_sub_layout.setVisibility(View.GONE);
                setEventsRecycler();
                break;
            case R.id.spinner_sub_Subject:
                setEventsRecycler();
                break;
        }
    }

    /**
     * Reads exam id and class id from the parallel lists at the class spinner position. It resets
     * the subject to its placeholder so the old subject filter is not applied to the new class,
     * then reloads or downloads.
     */
    private void setClassIds() {
        class_id = examId_ls.get(spinner_class.getSelectedItemPosition());
        classid = class_ids.get(spinner_class.getSelectedItemPosition());
        spinner_Subject.setSelection(0);
        setEventsRecyclerOrDownload();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * After subjects are stored, the spinner is rebuilt from the local store. The no-data and
     * failure callbacks below do nothing.
     */
    @Override
    public void onDownloadSubjectSuccessfully() {
        setSubjectSpinner();
    }

    @Override
    public void onDownloadSubjectFNoData() {

    }

    @Override
    public void onDownloadSubjectFailed() {

    }

    /**
     * After a successful download the method runs again and now finds the stored sub-subjects.
     */
    @Override
    public void OnDownloadSuccessfully() {
        setSubSubjectSpinner();
    }

    @Override
    public void OnDownloadFailed() {
        Toast.makeText(mContext, "Failed to download Sub Subject", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnDownloadNodata() {
        Toast.makeText(mContext, "Sub Subject Not Available", Toast.LENGTH_SHORT).show();
    }

    /**
     * Common sets type "1", moves the class spinner to index 0, reloads for that class and hides
     * the filter card. Specific sets type "0" and re-applies whatever class_id currently holds,
     * which after the common branch is the exam id at index 0.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        switch (i) {
            case R.id.rdobtn_common:
                type = "1";
                spinner_class.setSelection(0);
                setClassIds();
                cardView.setVisibility(View.GONE);
                break;
            case R.id.rdobtn_specific:
                type = "0";
                setActiveClass();
                ShowOrHideFilter();
                break;
        }
    }

    /**
     * Uses the shared progressDialog created in onCreate; the staff presenter calls this and
     * HideProgressBar around its download.
     */
    @Override
    public void ShowProgressBar() {
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Staff Data...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void HideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public void setRecyclerStaffMemebrView(ArrayList<AddStaffMember> mylist) {

    }

    /**
     * Recomputes authority from the stored staff data: head 1, supervisor code 2 gives 2, codes 3
     * or 4 give 3. It can only show the add button; it never hides it or lowers authority for
     * other users.
     */
    @Override
    public void DownloadSuccessStaffMemebrView() {
        if (userMobileNumber.equals(HmMobile) || dbAdapter.isSuperVisor(userMobileNumber, 2, udise_code)) {
            if (userMobileNumber.equals(HmMobile)) {
                authority = 1;
            } else {
                authority = 2;
            }
            fab_addNewEvent.setVisibility(View.VISIBLE);
        } else if (dbAdapter.isSuperVisor(userMobileNumber, 3, udise_code) || dbAdapter.isSuperVisor(userMobileNumber, 4, udise_code)) {
            authority = 3;
            fab_addNewEvent.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void DownloadNodataStaffMemebrView() {

    }

    @Override
    public void DownloadFailedStaffMemebrView() {

    }

    @Override
    public void setStatus(List<String> ls) {

    }

    @Override
    public void setSelectRoleSpinner(List<String> aa) {

    }
}
