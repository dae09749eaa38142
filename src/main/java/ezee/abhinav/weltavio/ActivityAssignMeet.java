/*
 * Lets a user schedule a class event as a Google Calendar event, a Zoom meeting or a Teams
 * meeting, store it locally, upload it to the server, and then invite or remove students for it.
 * initComponents reads the intent extras, works out actionFlag and the user's authority, and fills
 * the form; the create button then picks a provider chain by meetingtype. Zoom and Teams first get
 * a token through a web view page and create the meeting, then join the Google path in
 * getResultsFromApi, whose presenter callbacks end in insertEvent and uploadevents. actionFlag,
 * BDAYS, the meeting fields and progressDialog are shared across these asynchronous callbacks, so
 * each step reads what an earlier step set.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.accounts.AccountManager;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.ExponentialBackOff;
import com.google.api.services.calendar.model.Event;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.AssignStudentEvent;
import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.CreateEvent_Upload;
import ezee.abhinav.AllBeans.DeleteStudentEventNewResult;
import ezee.abhinav.AllBeans.DeleteStudentEventNewResult_;
import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.abhinav.AllBeans.StudentRegistrationDetails;
import ezee.abhinav.AllBeans.Subject;
import ezee.abhinav.AllBeans.UploadDownloadStudentEvents;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.ContactNumberUtils;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.Utils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.Interface.WebAppInterface;
import ezee.abhinav.Interface.WebAppInterfaceTeams;
import ezee.abhinav.Interface.onMeetingCreated;
import ezee.abhinav.Services.DeleteTeamsMeeting;
import ezee.abhinav.Services.DeleteZoomMeeting;
import ezee.abhinav.Services.DownloadMeetToken;
import ezee.abhinav.Services.DownloadSubSubjects;
import ezee.abhinav.Services.UploadCreateTeamMeet;
import ezee.abhinav.Services.ZoomMeetingUpdate;
import ezee.abhinav.Services.ZoomPostService;
import ezee.abhinav.Webservices.DownloadSubjects;
import ezee.abhinav.Webservices.DownloadTokenUrl;
import ezee.abhinav.Webservices.GetZoomAccessToken;
import ezee.abhinav.Webservices.UploadGroupImages;
import ezee.abhinav.customadapter.AdapterSpinner;
import ezee.abhinav.presenter.AssignMeetPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityAssignMeet extends AppCompatActivity implements View.OnClickListener, DownloadData, GoogleApiClient.OnConnectionFailedListener, EasyPermissions.PermissionCallbacks, AssignMeetPresenter.EventCreated, AssignMeetPresenter.EventUpodated, DownloadSubjects.OnDownloadSubject, DownloadSubSubjects.OnSubSubjectDownload, AdapterView.OnItemSelectedListener,
        AssignMeetPresenter.EventDeleted, RadioGroup.OnCheckedChangeListener, GetZoomAccessToken.OnTokenDownload, onMeetingCreated, WebAppInterface.OnAccessTokenGenerated, DeleteZoomMeeting.OnZoomMeetingDeleting, DownloadTokenUrl.OnUrlTokenDownload, WebAppInterfaceTeams.OnAccessTokenGenerated, DownloadMeetToken.OnMeetTokenDownload, UploadCreateTeamMeet.OnTeamsMeetingCreate {

    /**
     * Request code for the Google sign-in intent; onActivityResult turns a successful result into
     * a saved account name and retries getResultsFromApi.
     */
    private static final int RC_SIGN_IN = 1212;
    /**
     * OAuth2 credential for the Calendar calls made through AssignMeetPresenter; it is rebuilt
     * after several activity results, and its account name comes from PREF_ACCOUNT_NAME through
     * chooseAccount or from the account picker.
     */
    private GoogleAccountCredential mCredential;
    private ProgressDialog pDialog;
    private String classValue;
    private Context mContext;
    /**
     * The event being edited, passed as the "cal_event" extra; null means a new event, and most
     * update, delete and form-filling branches test it before reading it.
     */
    Calendar_Events cal_events;
    public static final int RESULT_SUBSCRIBED = 1;
    private DBAdapter dbAdapter;
    private int counter = 0;
    private AssignMeetPresenter presenter2;
    ProgressDialog progressDialog;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Current operation: DELETE_EVENT, CREATE_EVENT, UPDATE_EVENT, or 4 while removing students.
     * The token, presenter and upload callbacks all branch on it, so it must be set before a chain
     * starts and stays set until the chain ends.
     */
    int actionFlag;
    private static final int SIGN_IN = 5;
    /**
     * Operation codes held in actionFlag; the student-removal value 4 has no named constant.
     */
    int DELETE_EVENT = 1;
    int CREATE_EVENT = 2;
    int UPDATE_EVENT = 3;
    private String groupid;
    ArrayList<String> superwisers = new ArrayList<>();
    private ArrayList<String> teachers;
    private boolean host_video = false;
    private boolean participant_video = false;
    private boolean join_before_host = false;
    private boolean mute_upon_entry = false;
    /**
     * Comma-separated two-letter day codes built by createEventCond, createZoomMeeting or
     * createTeamsMeeting, read later by proceedToCreate and stored by insertEvent.
     */
    StringBuilder BDAYS;
    protected static final String USER_EMAIL = "user_email";
    /**
     * The "event_id" extra; when present the screen manages the students of that event instead of
     * showing the creation form.
     */
    String EventId;
    String courseid;

    /**
     * class_id, examId_ls and examId_names are parallel lists from setSpinner: one class spinner
     * position selects a label, an exam id and a class id at the same index.
     */
    private List<String> class_id;
    List<String> examId_ls;
    List<String> examId_names;
    private String examId;
    private Spinner spinner_class;
    LinearLayout lay_class;
    private ContactNumberUtils contactNumberUtils;
    /**
     * Stream picked in selectStream, stored as the chosen index plus one; 0 means none picked, and
     * it is the fallback stream for classes 15 and 16 when no stream is registered.
     */
    int stream_id = 0;
    /**
     * Mobile number of the institute head, or of the course creator when a course id is given; it
     * sets the approval value in insertEvents, the creator mail in proceedToCreate and the button
     * label in initComponents.
     */
    String HmMobile;

    private Spinner spinner_Subject;
    private Spinner spinner_sub_Subject;
    LinearLayout sub_sub_layout;
    private Spinner spinner_sec;
    EditText txt_password;
    /**
     * Sub-subject ids and labels in spinner order, with "0" and "Select Sub Subject" at index 0;
     * rebuilt each time setSubSubjectSpinner runs.
     */
    private ArrayList<String> Sub_Subject_Name;
    private ArrayList<String> Sub_Subject_Id;

    private ArrayList<StudentRegistrationDetails> al_students;
    /**
     * Parallel subject lists built by setSubjectSpinner and indexed by spinner_Subject position;
     * index 0 is the "Select Subject" placeholder with id 0 and no sub-subjects.
     */
    private ArrayList<Integer> id;
    private ArrayList<String> name;
    private ArrayList<String> or_medium;
    private ArrayList<Integer> hasSubject;
    private ArrayList<Integer> subjectServerId;
    EditText txt_lec_name;
    TextView txt_lec_time, txt_endtime;
    TextView btn_aad;
    Button btn_create, btn_add_student, btn_remove;
    TextView txt_event_stop, txt_event_start, txt_teacher;
    FrameLayout lay_createEvent;
    LinearLayout lay_parent;
    EditText txt_mail_id, txt_teacher_name, txt_userid;
    ImageView imgContactPicker;
    CheckBox ch_thur, ch_tue, ch_mon, ch_wed, ch_fri, ch_sat, ch_sun, chk_can_see;
    RadioButton rdobtn_single, rdobtn_recur;
    TextView txt_event_title;
    RadioGroup rdogrp_event_type, rdogrp_rec;
    RadioButton rdobtn_common, rdobtn_specific;
    CheckBox rdo_host_video, rdo_participant_video, rdo_join_before_host, rdo_mute_upon_entry;
    LinearLayout laydays, lay_sub, eventtype, added_email, lay_end;
    WebView webv;
    private ImageView img_meeting;
    LinearLayout lay_zoomextrasetting;
    private TextView txt_extra_setting;
    /**
     * Provider: 2 for Zoom, 3 for Teams, any other value for the Google Calendar meeting. It comes
     * from the "meetingytpe" extra and is replaced by the stored type when an event is edited.
     */
    private int meetingtype;
    /**
     * Zoom weekday numbers in the same order as BDAYS, Sunday as 1 through Saturday as 7, sent as
     * weekly_days by getJsonData.
     */
    private StringBuilder DaysForZoom;
    String userMobileNumber;
    String useremailid;
    private SharedPreferences sharedPreferences;
    private String udise_code;
    /**
     * 1 for the head, 2 for a level-2 supervisor, 3 for a teacher or a level-3 or level-4
     * supervisor, and 0 for anyone else; only the value 3 is read, to lock the teacher fields.
     */
    private int authority;
    ParentRoleReportlDatabaseControl databaseControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assign_meet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initComponents has to run before addActionBar, because the title choice there reads
        // EventId set here.
        initComponents();
        addActionBar();
    }

    private void initComponents() {
        mContext = this;
        contactNumberUtils = new ContactNumberUtils(this);
        // A missing extra gives null, which starts a new event.
        cal_events = (Calendar_Events) getIntent().getSerializableExtra("cal_event");
        // A missing extra gives 0, which falls into the Google Calendar branches.
        meetingtype = getIntent().getIntExtra("meetingytpe", 0);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        groupid = dbAdapter.getGroupIdReg();
        // An edited event without a meeting link was only stored and never created at a provider,
        // so it is created now; one with a link is updated. Example: a teacher's request saved
        // through insertEvents has an empty link and gets CREATE_EVENT when reopened after
        // approval.
        if (cal_events == null) {
            actionFlag = CREATE_EVENT;
        } else {
            if (!cal_events.getHangout_meet_url().equals("")) {
                actionFlag = UPDATE_EVENT;
            } else {
                actionFlag = CREATE_EVENT;
            }
        }

        databaseControl = new ParentRoleReportlDatabaseControl(mContext);
        udise_code = getSharedPreferences("userNo", MODE_PRIVATE).getString("SchoolCodeSchoolCode", "");
        userMobileNumber = dbAdapter.getRegistredMobile();
        useremailid = dbAdapter.getMailReg();
        superwisers = databaseControl.getInstituteSupervise(dbAdapter.getRegistredUDICES(), "2");

        // Teachers and head are read for the registered institute at level "2"; the head may be
        // replaced just below by the course creator.
        teachers = databaseControl.getInstituteTeachers(dbAdapter.getRegistredUDICES(), "2");


        HmMobile = databaseControl.getInstituteHead(dbAdapter.getRegistredUDICES(), "2");

        courseid = getIntent().getStringExtra("course_id");
        // For a course event the creator of the course record is treated as the head, so approval
        // and ownership checks compare against that number.
        if (courseid != null) {
            CourseRate cd = dbAdapter.getCourseRate(courseid);
            if (cd != null) {
                HmMobile = cd.getCreated_by();
            }
        }
        // Authority ladder: a number equal to any of the first ten teacher entries counts as a
        // teacher (3); otherwise the head gets 1, a level-2 supervisor 2, and a level-3 or level-4
        // supervisor 3.
        if (userMobileNumber.equals(teachers.get(0)) || userMobileNumber.equals(teachers.get(1)) || userMobileNumber.equals(teachers.get(2)) || userMobileNumber.equals(teachers.get(3)) || userMobileNumber.equals(teachers.get(4)) || userMobileNumber.equals(teachers.get(5)) || userMobileNumber.equals(teachers.get(6)) || userMobileNumber.equals(teachers.get(7)) || userMobileNumber.equals(teachers.get(8)) || userMobileNumber.equals(teachers.get(9))) {
            authority = 3;
        } else {
            if (userMobileNumber.equals(HmMobile) || dbAdapter.isSuperVisor(userMobileNumber, 2, udise_code)) {
                if (userMobileNumber.equals(HmMobile)) {
                    authority = 1;
                } else {
                    authority = 2;
                }
            } else if (dbAdapter.isSuperVisor(userMobileNumber, 3, udise_code) || dbAdapter.isSuperVisor(userMobileNumber, 4, udise_code)) {
                authority = 3;
            }
        }

        // Sign-in asks for a server auth code and the email; the email later becomes the Calendar
        // account name in updateUI.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(getString(R.string.server_client_id_2))
                .requestEmail()
                .build();
        // enableAutoManage ties the client to this activity's lifecycle and reports connection
        // failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // Credential for the scopes in API_SCOPES with exponential back-off on retries; no account
        // is selected yet, so getResultsFromApi goes through chooseAccount first.
        mCredential = GoogleAccountCredential.usingOAuth2(
                getApplicationContext(), Arrays.asList(API_SCOPES)).setBackOff(new ExponentialBackOff());
        AndroidHttp.newCompatibleTransport();
        JacksonFactory.getDefaultInstance();
        EventId = getIntent().getStringExtra("event_id");
        webv = findViewById(R.id.webv);
        txt_lec_name = findViewById(R.id.txt_lec_name);
        txt_lec_time = findViewById(R.id.txt_lec_time);
        txt_mail_id = findViewById(R.id.txt_mail_id);
        imgContactPicker = findViewById(R.id.imgContactPicker);
        txt_event_stop = findViewById(R.id.txt_event_stop);
        txt_endtime = findViewById(R.id.txt_endtime);
        txt_teacher_name = findViewById(R.id.txt_teacher_name);
        txt_event_title = findViewById(R.id.txt_event_title);
        txt_event_start = findViewById(R.id.txt_event_start);
        rdogrp_event_type = findViewById(R.id.rdogrp_event_type);
        rdogrp_rec = findViewById(R.id.rdogrp_rec);
        rdobtn_single = findViewById(R.id.rdobtn_single);
        rdobtn_recur = findViewById(R.id.rdobtn_recur);
        rdobtn_specific = findViewById(R.id.rdobtn_specific);
        rdobtn_common = findViewById(R.id.rdobtn_common);
        added_email = findViewById(R.id.added_email);
        sub_sub_layout = findViewById(R.id.sub_sub_layout);
        spinner_class = findViewById(R.id.spinner_class);
        btn_create = findViewById(R.id.btn_create);
        btn_add_student = findViewById(R.id.btn_add_student);
        btn_remove = findViewById(R.id.btn_remove);
        lay_createEvent = findViewById(R.id.lay_createEvent);
        lay_parent = findViewById(R.id.lay_parent);
        lay_class = findViewById(R.id.lay_class);
        spinner_sec = findViewById(R.id.spinner_sec);
        lay_end = findViewById(R.id.lay_end);
        laydays = findViewById(R.id.laydays);
        lay_sub = findViewById(R.id.lay_sub);
        eventtype = findViewById(R.id.eventtype);
        ch_sun = findViewById(R.id.ch_sun);
        ch_mon = findViewById(R.id.ch_mon);
        ch_tue = findViewById(R.id.ch_tue);
        ch_wed = findViewById(R.id.ch_wed);
        ch_thur = findViewById(R.id.ch_thur);
        ch_fri = findViewById(R.id.ch_fri);
        chk_can_see = findViewById(R.id.chk_can_see);
        spinner_Subject = findViewById(R.id.spinner_Subject);
        spinner_sub_Subject = findViewById(R.id.spinner_sub_Subject);
        txt_extra_setting = findViewById(R.id.txt_extra_setting);
        txt_userid = findViewById(R.id.txt_userid);
        txt_password = findViewById(R.id.txt_password);
        lay_zoomextrasetting = findViewById(R.id.lay_zoomextrasetting);
        ch_sat = findViewById(R.id.ch_sat);
        btn_aad = findViewById(R.id.btn_aad);
        txt_teacher = findViewById(R.id.txt_teacher);
        img_meeting = findViewById(R.id.img_meeting);

        // One listener object serves all these views; onClick, onItemSelected and onCheckedChanged
        // switch on the view id.
        btn_create.setOnClickListener(this);
        btn_aad.setOnClickListener(this);
        btn_create.setOnClickListener(this);
        txt_event_stop.setOnClickListener(this);
        txt_event_start.setOnClickListener(this);
        imgContactPicker.setOnClickListener(this);
        btn_add_student.setOnClickListener(this);
        txt_extra_setting.setOnClickListener(this);
        txt_password.setOnClickListener(this);
        spinner_class.setOnItemSelectedListener(this);
        txt_lec_time.setOnClickListener(this);
        txt_endtime.setOnClickListener(this);
        btn_remove.setOnClickListener(this);
        spinner_sub_Subject.setOnItemSelectedListener(this);
        spinner_Subject.setOnItemSelectedListener(this);

        rdogrp_event_type.setOnCheckedChangeListener(this);
        rdogrp_rec.setOnCheckedChangeListener(this);
        // Recurring is preselected; setUIForUpdate may switch to single for an edited event.
        rdobtn_recur.setChecked(true);
        // Both dates start at today in dd-MM-yyyy and both times at the current time, so validate
        // finds them filled even if the user never opens a picker.
        txt_event_start.setText(DateUtils.getSysCurrentDateddmmYYYY());
        txt_lec_time.setText(DateUtils.getSysCurrentTime());
        txt_event_stop.setText(DateUtils.getSysCurrentDateddmmYYYY());
        txt_endtime.setText(DateUtils.getSysCurrentTime());
        sharedPreferences = getSharedPreferences("userNo", MODE_PRIVATE);
        // The add button reads create only for the head; for anyone else it reads that the event
        // is sent for approval.
        if (userMobileNumber.equals(HmMobile)) {
            btn_aad.setText(R.string.create_event);
        } else {
            btn_aad.setText(R.string.send_for_approval);
        }
        txt_userid.setText(useremailid);
        txt_password.setText(dbAdapter.getLastPassword(userMobileNumber));
        // Teachers can schedule only for themselves, so their number and name are filled and
        // locked. For others, a course event locks the same fields, forces the common type and
        // hides the class and subject block.
        if (authority == 3) {
            txt_teacher.setText(userMobileNumber);
            txt_teacher_name.setText(dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg());
            txt_teacher_name.setEnabled(false);
            txt_teacher.setEnabled(false);
            imgContactPicker.setEnabled(false);
        } else {
            if (courseid != null) {
                txt_teacher.setText(userMobileNumber);
                txt_teacher_name.setText(dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg());
                txt_teacher_name.setEnabled(false);
                txt_teacher.setEnabled(false);
                imgContactPicker.setEnabled(false);
                rdobtn_common.setChecked(true);
                eventtype.setVisibility(View.GONE);
                hideClass();
            }
        }


        // Only Zoom shows the extra settings row; Teams and the Google meeting have no such
        // options here.
        if (meetingtype == 2) {
            lay_zoomextrasetting.setVisibility(View.VISIBLE);

        } else if (meetingtype == 3) {
            lay_zoomextrasetting.setVisibility(View.GONE);
        } else {
            lay_zoomextrasetting.setVisibility(View.GONE);
        }
        // Registered exam id; setExamSpinner uses it to preselect the class, and setUi loads
        // subjects unless it is "0".
        examId = dbAdapter.getExamIdReg();
        // A space in the password is only marked with an error; the text is kept, and validate
        // only checks that it is not empty.
        txt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    if (editable.toString().contains(" ")) {
                        txt_password.setError("Space not allowed");
                    }
                }
            }
        });
        // setExamSpinner must come before setUi, because getSubjects reads class_id and examId_ls
        // that it fills.
        setExamSpinner();
        setUi();
    }

    public void addActionBar() {
        try {
            // A student-management screen gets the invite title; every other case, editing
            // included, shows the create title.
            if (EventId == null) {
                getSupportActionBar().setTitle(getResources().getString(R.string.create_event));
            } else {
                getSupportActionBar().setTitle(getResources().getString(R.string.invite_student));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ss) {
        }
    }

    private void setUi() {
        udise_code = sharedPreferences.getString("SchoolCodeSchoolCode", "");
        // Subjects are loaded only for a real exam id; "0" leaves the subject spinner without an
        // adapter until a class is picked.
        if (!examId.equals("0")) {
            getSubjects();
        }
        // Without an event id the form is shown and the add-student button hidden; with one, the
        // form is hidden and the student picker opens at once.
        if (EventId == null) {
            lay_parent.setVisibility(View.GONE);
            lay_createEvent.setVisibility(View.VISIBLE);
            btn_add_student.setVisibility(View.GONE);
        } else {
            lay_createEvent.setVisibility(View.GONE);
            inviteStudent();
        }
        // An edited event restores its stored section through setUIForUpdate; a new one starts at
        // section position 1.
        if (cal_events != null) {
            setUIForUpdate();
        } else {
            spinner_sec.setSelection(1);
        }
        // This runs after setUIForUpdate, so an edited event's icon follows its stored meeting
        // type rather than the intent extra.
        if (meetingtype == 2) {
            img_meeting.setImageResource(R.drawable.icon_zoom);
        } else if (meetingtype == 3) {
            img_meeting.setImageResource(R.drawable.rsz_ic_teams);
        } else {
            img_meeting.setImageResource(R.drawable.icon_hangout);
        }
    }

    /**
     * Dialog with four checkboxes preloaded from the Zoom flags; it cannot be cancelled, and the
     * flags are copied back only when OK is pressed, so getJsonData and insertEvent see the new
     * values afterwards.
     */
    public void showZoomMetting_Setting() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.layout_assign_meeting, null);
        builder.setTitle(R.string.zoom_setting);
        builder.setView(dialogView);
        builder.setCancelable(false);

        rdo_host_video = dialogView.findViewById(R.id.rdo_host_video);
        rdo_participant_video = dialogView.findViewById(R.id.rdo_participant_video);
        rdo_join_before_host = dialogView.findViewById(R.id.rdo_join_before_host);
        rdo_mute_upon_entry = dialogView.findViewById(R.id.rdo_mute_upon_entry);
        rdo_host_video.setChecked(host_video);
        rdo_participant_video.setChecked(participant_video);
        rdo_join_before_host.setChecked(join_before_host);
        rdo_mute_upon_entry.setChecked(mute_upon_entry);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                host_video = rdo_host_video.isChecked();
                participant_video = rdo_participant_video.isChecked();
                join_before_host = rdo_join_before_host.isChecked();
                mute_upon_entry = rdo_mute_upon_entry.isChecked();


            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }


    /**
     * Restores the section spinner: "0" selects position 0, and any other value is looked up by
     * its label in R.array.section, matching how insertEvent stores the selected label.
     */
    private void setSec() {
        String[] a = this.getResources().getStringArray(R.array.section);
        List<String> ss = Arrays.asList(a);
        if (cal_events.getSection().equals("0")) {
            spinner_sec.setSelection(0);
        } else {
            int loc = ss.indexOf(cal_events.getSection());
            spinner_sec.setSelection(loc);
        }
    }

    /**
     * Builds the class spinner from setSpinner's lists and preselects the registered exam for a
     * new event, or the stored class id for an edited one.
     */
    private void setExamSpinner() {
        examId_ls = new ArrayList<>();
        examId_names = new ArrayList<>();
        class_id = new ArrayList<>();
        setSpinner();
        AdapterSpinner adapterExamClass = new AdapterSpinner(this, examId_names);
        spinner_class.setAdapter(adapterExamClass);
        if (cal_events == null) {
            int pos_class = examId_ls.indexOf(examId);
            spinner_class.setSelection(pos_class);
        } else {
            int pos_class = class_id.indexOf(cal_events.getClass_id());
            spinner_class.setSelection(pos_class);
        }
    }

    /**
     * Chooses the three parallel arrays by group id; any other group keeps the empty lists created
     * in setExamSpinner, so the class spinner stays empty and getSubjects loads nothing.
     */
    private void setSpinner() {
        if (groupid.equals("135")) {
            examId_ls = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_value_with_o));
            examId_names = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_key_with_o));
            class_id = Arrays.asList(getResources().getStringArray(R.array.zero_class_id));
        } else if (groupid.equals("96")) {
            examId_ls = Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_value));
            examId_names = Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_key));
            class_id = Arrays.asList(getResources().getStringArray(R.array.Schorships_class_value));
        } else if (groupid.equals("1430")) {
            // For this group the class ids are the exam values themselves.
            examId_ls = Arrays.asList(mContext.getResources().getStringArray(R.array.Compitative_exams_value_));
            class_id = Arrays.asList(mContext.getResources().getStringArray(R.array.Compitative_exams_value_));
            examId_names = Arrays.asList(mContext.getResources().getStringArray(R.array.Compitative_exams_key_));
        } else if (groupid.equals("1437")) {
            examId_ls = Arrays.asList(new String[]{"0", "8813"});
            class_id = Arrays.asList(new String[]{"0", "17"});
            examId_names = Arrays.asList(new String[]{"0", "Teacher Course"});
        }
    }

    /**
     * Returns the most specific chosen id: the sub-subject id when one past the placeholder is
     * selected, else the subject's local id, else "". Example: a subject at position 2 with local
     * id 14 and no sub-subject gives "14".
     */
    private String getSubjectId() {
        String sub_id = "";
        if (spinner_sub_Subject.getSelectedItemPosition() > 0 && spinner_sub_Subject.getCount() > 0 && Sub_Subject_Id.size() > spinner_sub_Subject.getSelectedItemPosition()) {
            sub_id = sub_id + Sub_Subject_Id.get(spinner_sub_Subject.getSelectedItemPosition());
        } else if (spinner_Subject.getSelectedItemPosition() > 0 && spinner_Subject.getCount() > 0) {
            sub_id = sub_id + String.valueOf(id.get(spinner_Subject.getSelectedItemPosition()));
        }
        return sub_id;
    }

    /**
     * Companion to getSubjectId, stored as Sub: the parent subject id when a sub-subject is
     * selected, "0" when only a subject is, and "" when neither is; setSubjectSpinner reads this
     * pair back when editing.
     */
    private String getHasSubSubjectId() {
        String has_sub_sub = "";
        if (spinner_sub_Subject.getSelectedItemPosition() > 0 && spinner_sub_Subject.getCount() > 0 && Sub_Subject_Id.size() > spinner_sub_Subject.getSelectedItemPosition()) {
            has_sub_sub = has_sub_sub + String.valueOf(id.get(spinner_Subject.getSelectedItemPosition()));
        } else if (spinner_Subject.getSelectedItemPosition() > 0 && spinner_Subject.getCount() > 0) {
            has_sub_sub = "0";
        }
        return has_sub_sub;
    }


    /**
     * Fills the subject spinner from the stored subjects of classValue, stream, group and medium,
     * then, for an edited event, works out which subject to select from the stored Sub_id and Sub
     * pair.
     */
    private void setSubjectSpinner() {
        int streamid = dbAdapter.getStreamIdReg();
        int final_stream_id = weltaVioMethod.getStreamId(Integer.parseInt(classValue), streamid);
        String medium = dbAdapter.getMedium();
        // Classes 15 and 16 use the stream picked in selectStream when none is registered, and
        // their subjects are looked up in English.
        if (classValue.equals("15") || classValue.equals("16")) {
            if (final_stream_id == 0) final_stream_id = stream_id;
            medium = "English";
        } else {
            final_stream_id = weltaVioMethod.getStreamId(Integer.parseInt(classValue), final_stream_id);
        }
        DBAdapter dbAdapter1 = dbAdapter;
        dbAdapter1.open();
        id = new ArrayList<Integer>();
        name = new ArrayList<>();
        hasSubject = new ArrayList<>();
        or_medium = new ArrayList<>();
        subjectServerId = new ArrayList<>();
        // The placeholder at index 0 keeps every parallel list aligned with spinner positions.
        id.add(0);
        subjectServerId.add(0);
        or_medium.add("");
        name.add("Select Subject");
        hasSubject.add(0);
        ArrayList<Subject> subjectsList = dbAdapter1.getSubjectsOnlyVisible(Integer.parseInt(classValue), final_stream_id, groupid, medium);
        for (Subject sb : subjectsList) {
            id.add(sb.getSubjectId());
            name.add(sb.getSubjectName());
            subjectServerId.add(sb.getServer_id());
            hasSubject.add(sb.getHasSubSubject());
            or_medium.add(sb.getMedium());

        }
        ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(this, (R.layout.spinner_item), name);
        monthAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_Subject.setAdapter(monthAdapter);
        if (cal_events != null) {
            // Any lookup or parse failure is printed and leaves the placeholder selected.
            try {
                if (!cal_events.getSub_id().equals("")) {


                    // If Sub_id is a subject it is selected directly. Otherwise it is a
                    // sub-subject id: when Sub is "0" or the sub-subject is stored locally,
                    // setSubjectPos finds the parent; otherwise Sub itself is taken as the subject
                    // id.
                    if (dbAdapter1.getSubjectIDExists(cal_events.getSub_id())) {
                        int pos = id.indexOf(Integer.parseInt(cal_events.getSub_id()));
                        spinner_Subject.setSelection(pos);
                    } else {
                        if (!cal_events.getSub().equals("0")) {
                            boolean sub_ex = dbAdapter1.isSubSubjectAlreadyPresent(cal_events.getSub_id());
                            if (sub_ex) {
                                setSubjectPos(dbAdapter1);
                            } else {
                                int pos = id.indexOf(Integer.parseInt(cal_events.getSub()));
                                spinner_Subject.setSelection(pos);
                            }

                        } else {
                            setSubjectPos(dbAdapter1);
                        }
                    }
                }

            } catch (Exception ss) {
                ss.printStackTrace();
            }
        }


    }


    /**
     * Maps a sub-subject id to its subject's server id, then to the local subject id, then to a
     * spinner position.
     */
    private void setSubjectPos(DBAdapter dbAdapter1) {
        String sub_id = dbAdapter1.getSubjectIDFromSubSubject(cal_events.getSub_id());
        sub_id = dbAdapter1.getSubjectIDFromSubjectServerId(sub_id);
        int pos = id.indexOf(Integer.parseInt(sub_id));
        spinner_Subject.setSelection(pos);
    }

    /**
     * Looks up sub-subjects by the selected subject's server id. When none are stored it downloads
     * them instead, and OnDownloadSuccessfully calls this method again to build the spinner.
     */
    public void setSubSubjectSpinner() {
        ArrayList<DownloadSubSubjectDAtaResult> subSubjects = dbAdapter.getSubSubjects(subjectServerId.get(spinner_Subject.getSelectedItemPosition()));
        Sub_Subject_Name = new ArrayList<>();
        Sub_Subject_Id = new ArrayList<>();
        // The sub-subject block is shown only when the subject has stored sub-subjects.
        if (subSubjects.size() > 0) {
            sub_sub_layout.setVisibility(View.VISIBLE);
            Sub_Subject_Id.add("0");
            Sub_Subject_Name.add("Select Sub Subject");
            for (DownloadSubSubjectDAtaResult ds : subSubjects) {
                Sub_Subject_Id.add(ds.getSubSubjectId());
                Sub_Subject_Name.add(ds.getSub_subject_name());
            }
            ArrayAdapter<String> monthAdapter = new ArrayAdapter<>(this, (R.layout.spinner_item), Sub_Subject_Name);
            monthAdapter.setDropDownViewResource(R.layout.spinner_layout);
            spinner_sub_Subject.setAdapter(monthAdapter);
            if (cal_events != null) {
                try {
                    // Restores the edited event's sub-subject id; a failure is only printed.
                    int pos = Sub_Subject_Id.indexOf(cal_events.getSub_id());
                    spinner_sub_Subject.setSelection(pos);
                } catch (Exception ss) {
                    ss.printStackTrace();
                }
            }
        } else {
            DownloadSubSubjects downloadSubSubjects = new DownloadSubSubjects(mContext, this);
            downloadSubSubjects.download(String.valueOf(subjectServerId.get(spinner_Subject.getSelectedItemPosition())));
        }

    }


    /**
     * Copies the stored event into the form; dates are stored year first and shown as dd-MM-yyyy.
     */
    private void setUIForUpdate() {
        txt_lec_name.setText(cal_events.getTitle());
        txt_lec_time.setText(cal_events.getStart_time());
        txt_event_start.setText(DateUtils.parseYddMMToddMMyyyy(cal_events.getStart_date()));
        txt_event_stop.setText(DateUtils.parseYddMMToddMMyyyy(cal_events.getEnd_date()));
        txt_endtime.setText(cal_events.getEnd_time());
        txt_teacher.setText(cal_events.getTxt_teacher());
        txt_teacher_name.setText(cal_events.getTeacher_name());
        // An unparsable stored type falls back to 1, the Google Calendar meeting.
        try {
            meetingtype = Integer.parseInt(cal_events.getMeeting_type());
        } catch (Exception ss) {
            meetingtype = 1;
        }
        txt_password.setText(cal_events.getPassword());
        txt_userid.setText(cal_events.getUserid());
        // insertEvent stores these flags as "1" for on and "2" for off, so only "1" turns a box
        // on.
        host_video = cal_events.getHost_video().equals("1");
        mute_upon_entry = cal_events.getMute_upon_entry().equals("1");
        participant_video = cal_events.getParticipant_video().equals("1");
        join_before_host = cal_events.getJoin_before_host().equals("1");
        // Only the event's own teacher may change the teacher field.
        if (!cal_events.getTxt_teacher().equals(dbAdapter.getRegistredMobile())) {
            txt_teacher.setEnabled(false);
            imgContactPicker.setEnabled(false);
        }
        // The day codes are kept in the student_mob field, and Is_rec "1" means a single event, so
        // any other value restores the recurring days. Example: "MO,WE" checks Monday and
        // Wednesday.
        String s = cal_events.getStudent_mob();
        if (!cal_events.getIs_rec().equals("1")) {
            rdobtn_recur.setChecked(true);
            if (s.contains("MO")) {
                ch_mon.setChecked(true);
            }
            if (s.contains("FR")) {
                ch_fri.setChecked(true);
            }
            if (s.contains("SU")) {
                ch_sun.setChecked(true);
            }
            if (s.contains("TH")) {
                ch_thur.setChecked(true);
            }
            if (s.contains("TU")) {
                ch_tue.setChecked(true);
            }
            if (s.contains("WE")) {
                ch_wed.setChecked(true);
            }
            if (s.contains("SA")) {
                ch_sat.setChecked(true);
            }
        } else {
            rdobtn_single.setChecked(true);
        }
        if (cal_events.getEvent_type().equals("1")) {
            rdobtn_common.setChecked(true);
        } else {
            rdobtn_specific.setChecked(true);
        }
        setSec();
    }

    /**
     * Date picker for the end date, which is also the only date of a single event, limited to
     * today onward; the result is written as dd-MM-yyyy.
     */
    public void getReleaseDate() {
        final Calendar newCalendar = Calendar.getInstance();
        int mYear = newCalendar.get(Calendar.YEAR);
        int mMonth = newCalendar.get(Calendar.MONTH);
        int mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String months = "";
                // The month index is 0-based: indexes up to 8 become a padded "01" to "09", so
                // index 2 gives "03"; days below 10 are padded the same way, so day 5 gives "05".
                if (i1 <= 8) {
                    int m = i1 + 1;
                    months = "0" + m;
                } else {
                    months = String.valueOf(i1 + 1);
                }
                String days = "";
                if (i2 <= 9) {
                    days = "0" + i2;
                } else {
                    days = String.valueOf(i2);
                }
                txt_event_stop.setText(days + "-" + months + "-" + i);
            }
        }, mYear, mMonth, mDay);
        // Adding zero days keeps the current moment as the earliest selectable date.
        newCalendar.add(Calendar.DAY_OF_MONTH, 0);
        datePickerDialog.getDatePicker().setMinDate(newCalendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Same picker for the recurring start date, written into txt_event_start.
     */
    public void getStartReleaseDate() {
        final Calendar newCalendar = Calendar.getInstance();
        int mYear = newCalendar.get(Calendar.YEAR);
        int mMonth = newCalendar.get(Calendar.MONTH);
        int mDay = newCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                String months = "";
                if (i1 <= 8) {
                    int m = i1 + 1;
                    months = "0" + m;
                } else {
                    months = String.valueOf(i1 + 1);
                }
                String days = "";
                if (i2 <= 9) {
                    days = "0" + i2;
                } else {
                    days = String.valueOf(i2);
                }
                txt_event_start.setText(days + "-" + months + "-" + i);
            }
        }, mYear, mMonth, mDay);
        newCalendar.add(Calendar.DAY_OF_MONTH, 0);
        datePickerDialog.getDatePicker().setMinDate(newCalendar.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * 24-hour picker opening at 00:00 that writes HH:mm:00; hour 9 and minute 5 give "09:05:00".
     */
    public void pickReleaseTime() {
        final TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour,
                                  int selectedMinute) {

                String min = "";
                if (selectedMinute < 10) {
                    min = "0" + selectedMinute;
                } else {
                    min = "" + selectedMinute;
                }

                String hours = "";
                if (selectedHour < 10) {
                    hours = "0" + selectedHour;
                } else {
                    hours = "" + selectedHour;
                }
                txt_lec_time.setText(hours + ":" + min + ":00");
            }
        }, 00, 00, true);
        mTimePicker.show();
    }

    /**
     * Builds the end time the same way and keeps it only if DateUtils.isDateGreater accepts the
     * current start time against it; otherwise the previous end time stays and a toast is shown.
     */
    public void pickEndTime() {
        final TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour,
                                  int selectedMinute) {

                String starttime = txt_lec_time.getText().toString();
                String min = "";
                if (selectedMinute < 10) {
                    min = "0" + selectedMinute;
                } else {
                    min = "" + selectedMinute;
                }

                String hours = "";

                String endtime = "";

                if (selectedHour < 10) {
                    hours = "0" + selectedHour;
                } else {
                    hours = "" + selectedHour;
                }

                endtime = hours + ":" + min + ":00";

                boolean valid = DateUtils.isDateGreater(starttime, endtime);

                if (valid) {
                    txt_endtime.setText(endtime);
                } else {

                    Toast.makeText(mContext, "Invalid time", Toast.LENGTH_SHORT).show();
                }
            }
        }, 00, 00, true);
        mTimePicker.show();
    }


    /**
     * Resolves classValue from the selected exam id, then builds the subject spinner from stored
     * subjects or downloads them first; onDownloadSubjectSuccessfully finishes the download path.
     */
    private void getSubjects() {

        // Empty lists mean the group has no class table, so nothing is loaded.
        if (class_id.size() > 0) {
            classValue = class_id.get(examId_ls.indexOf(examId));
            dbAdapter.open();
            String medium = dbAdapter.getMedium();
            int streamid = dbAdapter.getStreamIdReg();
            int final_stream_id = -1;
            // As in setSubjectSpinner, classes 15 and 16 take the picked stream when none is
            // registered and use English.
            if (classValue.equals("15") || classValue.equals("16")) {
                if (streamid == 0) streamid = stream_id;
                medium = "English";
                final_stream_id = streamid;
            } else {
                final_stream_id = weltaVioMethod.getStreamId(Integer.parseInt(classValue), streamid);
            }
            boolean downloadhassubjects = dbAdapter.hasSubject(Integer.parseInt(classValue), final_stream_id, groupid, medium);
            if (!downloadhassubjects) {
                DownloadSubjects exam = new DownloadSubjects(this, this);
                exam.Download(Integer.parseInt(classValue), final_stream_id, "135", medium);
            } else {
                setSubjectSpinner();
            }
        }
    }

    /**
     * Single-choice stream dialog for classes 15 and 16; DONE loads subjects only when a stream
     * was picked, and closes the dialog either way.
     */
    private void selectStream() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Select Stream !");
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.stream_names), -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                stream_id = i + 1;
            }
        });
        builder.addButton("DONE", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (stream_id == 0) {
                    Toast.makeText(mContext, "Select Stream", Toast.LENGTH_SHORT).show();
                } else {
                    getSubjects();
                }
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            case R.id.action_file_delete:
                // Confirmation before the delete chain; Cancel only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Delete Event");
                String StringSource = "You are going to delete this event. It will be deleted from the mobile of all participants of that event. Do you really want to delete it, please Confirm";
                SpannableString WordtoSpan = new SpannableString(StringSource);
                WordtoSpan.setSpan(new StyleSpan(Typeface.ITALIC), 0, StringSource.length(), 0);
                builder.setMessage(StringSource);
                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        actionFlag = DELETE_EVENT;
                        // An event without a meeting link was only stored through insertEvents, so
                        // just the server copy is deleted. A Zoom or Teams event goes straight to the
                        // token chain of proceedToCreateZoom or proceedToCreateTeam, whatever the
                        // teacher, which sees DELETE_EVENT and deletes the meeting;
                        // OnZoomMeetingDeletedSuccessfully then continues with the Google Calendar
                        // delete. Other types start with the Google Calendar delete at once.
                        if (cal_events.getHangout_meet_url().equals("")) {
                            deleteEvent();
                        } else {
                            if (meetingtype == 2) {
                                proceedToCreateZoom();
                            } else if (meetingtype == 3) {
                                proceedToCreateTeam();
                            } else {
                                getResultsFromApi();
                            }

                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            // Menu item 3, added in onCreateOptionsMenu, downloads the subject list for the
            // registered exam's class; classes 15 and 16 first ask for a stream, whose dialog then
            // loads subjects.
            case 3:
                try {
                    classValue = CreateTest.getClassNames(mContext, examId, groupid);
                    dbAdapter.open();
                    String medium = dbAdapter.getMedium();
                    int streamid = dbAdapter.getStreamIdReg();
                    if (classValue.equals("15") || classValue.equals("16")) {
                        selectStream();
                    } else {
                        int final_stream_id = weltaVioMethod.getStreamId(Integer.parseInt(classValue), streamid);
                        DownloadSubjects exam = new DownloadSubjects(this, this);
                        exam.Download(Integer.parseInt(classValue), final_stream_id, "135", medium);
                    }
                } catch (Exception ss) {
                    // Any failure while resolving the class or starting the download is only
                    // printed.
                    ss.printStackTrace();
                }


                break;
            // Menu item 4 opens the exam group screen with the extras it expects for its course
            // action.
            case 4:
                Intent intent_dashboard = new Intent(mContext, ActivityExamGroup.class);
                intent_dashboard.putExtra("IsAnyExamActive", "True");
                intent_dashboard.putExtra("gotoAction", "4");
                startActivity(intent_dashboard);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_student:
                inviteStudent();
                break;
            // validate must pass before any provider chain starts.
            case R.id.btn_create:
                if (validate()) {
                    if (meetingtype == 2) {
                        createZoomMeeting();
                    } else if (meetingtype == 3) {
                        createTeamsMeeting();
                    } else {
                        createEventCond();
                    }
                }
                break;
            // Remove opens the student list in removal mode, "type" "0", under request 8;
            // onActivityResult then sets actionFlag to 4.
            case R.id.btn_remove:
                Intent intent = new Intent(mContext, ActivityDownloadStudentInstallationReport.class);
                intent.putExtra("event_id", EventId);
                intent.putExtra("type", "0");
                startActivityForResult(intent, 8);
                break;
            // Phone contact picker; request 21041 fills the teacher number and name.
            case R.id.imgContactPicker:
                Intent intent1 = new Intent(Intent.ACTION_PICK);
                intent1.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent1, 21041);
                break;
            case R.id.txt_endtime:
                pickEndTime();
                break;
            case R.id.txt_lec_time:
                pickReleaseTime();
                break;
            case R.id.txt_event_stop:
                getReleaseDate();
                break;
            case R.id.txt_event_start:
                getStartReleaseDate();
                break;
            case R.id.txt_extra_setting:
                showZoomMetting_Setting();
                break;
        }
    }

    /**
     * Opens the student picker for EventId under request 7: the installation report list for an
     * institute event, or the course's purchasers for a course event.
     */
    private void inviteStudent() {
        if (courseid == null) {
            Intent intent = new Intent(mContext, ActivityDownloadStudentInstallationReport.class);
            intent.putExtra("event_id", EventId);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 7);
        } else {
            Intent intent = new Intent(mContext, ActivityPurchasedUsers.class);
            intent.putExtra("event_id", EventId);
            intent.putExtra("type", "1");
            intent.putExtra("course_id", courseid);
            startActivityForResult(intent, 7);
        }
    }

    /**
     * Builds the day strings for Zoom, then either starts the Zoom chain or only stores the event
     * for approval.
     */
    private void createZoomMeeting() {
        DaysForZoom = new StringBuilder();
        BDAYS = new StringBuilder();
        // A single event uses the weekday of its date; a recurring one lists the checked days in
        // the order Mon, Fri, Sun, Thu, Tue, Wed, Sat. Example: Monday, Sunday and Saturday give
        // BDAYS "MO,SU,SA" and DaysForZoom "2,1,7".
        if (rdobtn_single.isChecked()) {
            BDAYS.append(DateUtils.getDaysKey(txt_event_stop.getText().toString()));
            DaysForZoom.append(DateUtils.getDaysId(txt_event_stop.getText().toString()));
        } else {
            if (ch_mon.isChecked()) {
                BDAYS.append("MO");
                DaysForZoom.append("2");
            }
            if (ch_fri.isChecked()) {
                // A comma is added only once a code is present; every code is two letters, so a
                // length above 1 means the string is not empty.
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("FR");
                DaysForZoom.append("6");
            }
            if (ch_sun.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("SU");
                DaysForZoom.append("1");
            }
            if (ch_thur.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("TH");
                DaysForZoom.append("5");
            }
            if (ch_tue.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("TU");
                DaysForZoom.append("3");
            }
            if (ch_wed.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("WE");
                DaysForZoom.append("4");
            }

            if (ch_sat.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("SA");
                DaysForZoom.append("7");
            }
        }

        // The head scheduling for themselves goes straight on; so does a new event for the user,
        // while a new one with a blank teacher is only stored. An existing event reaching this
        // branch goes on only when its approval is "1"; otherwise nothing happens. An event for
        // another teacher is stored through insertEvents for approval.
        if (userMobileNumber.equals(txt_teacher.getText().toString()) || txt_teacher.getText().toString().equals("")) {
            if (userMobileNumber.equals(HmMobile) && userMobileNumber.equals(txt_teacher.getText().toString())) {
                proceedToCreateZoom();
            } else {
                if (cal_events == null) {
                    if (userMobileNumber.equals(txt_teacher.getText().toString())) {
                        proceedToCreateZoom();
                    } else {
                        insertEvents();
                    }
                } else {
                    if (cal_events.getIs_approve().equals("1")) {
                        proceedToCreateZoom();
                    }
                }
            }
        } else {
            insertEvents();
        }


    }

    /**
     * Same day and approval logic as createZoomMeeting, ending in the Teams chain instead.
     */
    private void createTeamsMeeting() {
        DaysForZoom = new StringBuilder();
        BDAYS = new StringBuilder();
        if (rdobtn_single.isChecked()) {
            BDAYS.append(DateUtils.getDaysKey(txt_event_stop.getText().toString()));
            DaysForZoom.append(DateUtils.getDaysId(txt_event_stop.getText().toString()));
        } else {
            if (ch_mon.isChecked()) {
                BDAYS.append("MO");
                DaysForZoom.append("2");
            }
            if (ch_fri.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("FR");
                DaysForZoom.append("6");
            }
            if (ch_sun.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("SU");
                DaysForZoom.append("1");
            }
            if (ch_thur.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("TH");
                DaysForZoom.append("5");
            }
            if (ch_tue.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("TU");
                DaysForZoom.append("3");
            }
            if (ch_wed.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("WE");
                DaysForZoom.append("4");
            }

            if (ch_sat.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                    DaysForZoom.append(",");
                }
                BDAYS.append("SA");
                DaysForZoom.append("7");
            }
        }

        if (userMobileNumber.equals(txt_teacher.getText().toString()) || txt_teacher.getText().toString().equals("")) {
            if (userMobileNumber.equals(HmMobile) && userMobileNumber.equals(txt_teacher.getText().toString())) {
                proceedToCreateTeam();
            } else {
                if (cal_events == null) {
                    if (userMobileNumber.equals(txt_teacher.getText().toString())) {
                        proceedToCreateTeam();
                    } else {
                        insertEvents();
                    }
                } else {
                    if (cal_events.getIs_approve().equals("1")) {
                        proceedToCreateTeam();
                    }
                }
            }
        } else {
            insertEvents();
        }


    }

    /**
     * Zoom chain: DownloadTokenUrl supplies a page for the web view, WebAppInterface reports back
     * from it, GetZoomAccessToken turns that into a token, and onAccessTokenDownloaded acts on
     * actionFlag.
     */
    private void proceedToCreateZoom() {
        initWebView();
    }

    /**
     * Teams chain: the authorization page runs in the web view, WebAppInterfaceTeams returns its
     * code, DownloadMeetToken exchanges it, and onMeetTokenDownloaded acts on actionFlag.
     */
    private void proceedToCreateTeam() {
        openWebView();
    }

    public void openWebView() {
        // JavaScript and DOM storage are enabled because the page reports back through the
        // JavaScript interface named "android".
        webv.setVisibility(View.VISIBLE);
        webv.setWebViewClient(new android.webkit.WebViewClient());
        WebSettings webSettings = webv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webv.addJavascriptInterface(new WebAppInterfaceTeams(this, this), "android");
        webv.loadUrl("https://login.microsoftonline.com/YOUR_TENANT_ID/oauth2/v2.0/authorize?client_id=YOUR_CLIENT_ID&response_type=code&redirect_uri=https://meetings.example/Static/MicrosoftTeamMeeting.aspx&response_mode=query&scope=OnlineMeetings.ReadWrite&state=12345");
    }

    @Override
    public void onAccessTokenGeneratedTeams(String authorization_code) {
        // Posted to the UI thread because it hides the web view and opens a dialog.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webv.setVisibility(View.GONE);
                getToken(authorization_code);
            }
        });

    }

    /**
     * Shows a progress dialog worded by actionFlag and exchanges the code; onMeetTokenDownloaded
     * or onMeetTokenDownloadFailed closes it.
     */
    public void getToken(String authorization_code) {
        String mess = "";


        if (actionFlag == CREATE_EVENT) {
            mess = "Creating Events";
        } else if (actionFlag == UPDATE_EVENT) {
            mess = "Updating Events";
        } else if (actionFlag == DELETE_EVENT) {
            mess = "Deleting Events";
        } else if (actionFlag == 4) {
            mess = "Removing Student";
        } else {
            mess = "Adding Student";
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage(mess);
        progressDialog.setCancelable(false);
        progressDialog.show();
        DownloadMeetToken dm = new DownloadMeetToken(this, this);
        dm.getToken(authorization_code);

    }

    @Override
    public void onMeetTokenDownloaded(String token) {
        progressDialog.dismiss();
        // Create builds a new Teams meeting and delete removes the stored one; for other flags the
        // chain stops here.
        if (actionFlag == CREATE_EVENT) {
            createTeamMeeting(token);
        } else if (actionFlag == UPDATE_EVENT) {
        } else if (actionFlag == DELETE_EVENT) {
            deleteMeetingTeam(token);
        }
    }

    /**
     * Teams meeting body: the start is the event date for a single event or the start date for a
     * recurring one, the end is always the end date, and both carry a +05:30 offset. Example:
     * start time "10:00:00" becomes "...T10:00:00.000+05:30". The dialog opened here is closed in
     * onTeamsMeetingCreated.
     */
    private void createTeamMeeting(String token) {
        System.out.println("Token=> "+token);
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        JsonObject jsonObject = new JsonObject();
        String endtime = txt_endtime.getText().toString();
        endtime = endtime + ".000+05:30";
        String starttime = txt_lec_time.getText().toString();
        starttime = starttime + ".000+05:30";
        String event_date = txt_event_stop.getText().toString();
        String start_date = "";
        if (rdobtn_single.isChecked()) {
            start_date = DateUtils.parseddMMYToyyyyMMdd(event_date);
        } else {
            start_date = txt_event_start.getText().toString();
            start_date = DateUtils.parseddMMYToyyyyMMdd(start_date);

        }

        String startTime = start_date + "T" + starttime;
        String date = DateUtils.parseddMMYToyyyyMMdd(event_date);
        String EndDateTime = date + "T" + endtime;
        jsonObject.addProperty("startDateTime", startTime);
        jsonObject.addProperty("endDateTime", EndDateTime);

        jsonObject.addProperty("subject", txt_lec_name.getText().toString().trim());
        UploadCreateTeamMeet uploadCreateTeamMeet = new UploadCreateTeamMeet(this, this);
        uploadCreateTeamMeet.createMeeting(jsonObject, token);

    }

    @Override
    public void onMeetTokenDownloadFailed() {
        progressDialog.dismiss();
    }


    /**
     * Google Calendar version of the day string and approval decision; createEvent goes on to
     * getResultsFromApi, while insertEvents only stores the request.
     */
    private void createEventCond() {
        BDAYS = new StringBuilder();
        if (rdobtn_single.isChecked()) {
            BDAYS.append(DateUtils.getDaysKey(txt_event_stop.getText().toString()));
        } else {
            if (ch_mon.isChecked()) {
                BDAYS.append("MO");
            }
            if (ch_fri.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                }
                BDAYS.append("FR");
            }
            if (ch_sun.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                }
                BDAYS.append("SU");
            }
            if (ch_thur.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                }
                BDAYS.append("TH");
            }
            if (ch_tue.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                }
                BDAYS.append("TU");
            }
            if (ch_wed.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                }
                BDAYS.append("WE");
            }

            if (ch_sat.isChecked()) {
                if (BDAYS.toString().length() > 1) {
                    BDAYS.append(",");
                }
                BDAYS.append("SA");
            }
        }

        if (userMobileNumber.equals(txt_teacher.getText().toString()) || txt_teacher.getText().toString().equals("")) {
            if (userMobileNumber.equals(HmMobile) && userMobileNumber.equals(txt_teacher.getText().toString())) {
                createEvent();
            } else {
                if (cal_events == null) {
                    if (userMobileNumber.equals(txt_teacher.getText().toString())) {
                        createEvent();
                    } else {
                        insertEvents();
                    }
                } else {
                    if (cal_events.getIs_approve().equals("1")) {
                        createEvent();
                    }
                }
            }
        } else {
            insertEvents();
        }

    }

    /**
     * Stores the event without a provider meeting. Approval is "1" for the head; for the user's
     * own event it is "1" when new or the stored value; for another teacher it is "0" when new or
     * the stored value. New rows get event id "0" and empty links, which gives CREATE_EVENT when
     * reopened.
     */
    private void insertEvents() {
        String approve = "1";
        if (HmMobile.equals(userMobileNumber)) {
            approve = "1";
        } else {
            if (txt_teacher.getText().toString().equals(userMobileNumber)) {
                if (cal_events != null) {
                    approve = cal_events.getIs_approve();
                }
            } else {
                approve = cal_events == null ? "0" : cal_events.getIs_approve();
            }
        }
        if (cal_events == null) {
            insertEvent("0", "", "", approve);
        } else {
            insertEvent(cal_events.getEvent_id(), cal_events.getHangout_meet_url(), cal_events.getHangout_meet_url(), approve);

        }

    }

    /**
     * Normalises the picked number through removeCharInMobile before it is shown and later
     * compared with the user's number.
     */
    private void showSelectedNumber(String number, String contactName) {
        number = contactNumberUtils.removeCharInMobile(number);
        txt_teacher.setText(number);
        txt_teacher_name.setText(contactName);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        switch (adapterView.getId()) {
            // Changing subject clears the sub-subject; sub-subjects are loaded only for a subject
            // whose hasSubject flag is 1.
            case R.id.spinner_Subject:
                spinner_sub_Subject.setSelection(0);
                if (i != 0) {
                    if (hasSubject.get(i) == 1) {
                        setSubSubjectSpinner();
                    } else {
                        sub_sub_layout.setVisibility(View.GONE);
                    }
                } else {
                    sub_sub_layout.setVisibility(View.GONE);
                }
                break;

            // Changing class updates examId and resets the subject; past the placeholder, both
            // class branches reload subjects through getSubjects.
            case R.id.spinner_class:
                examId = examId_ls.get(spinner_class.getSelectedItemPosition());
                spinner_Subject.setSelection(0);
                if (i != 0) {
                    classValue = CreateTest.getClassNames(mContext, examId, dbAdapter.getGroupIdReg());
                    if (classValue.equals("15") || classValue.equals("16")) {
                        getSubjects();
                    } else {
                        getSubjects();
                    }
                }
                break;

        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Collects every error before answering. Class and subject are needed only for a
     * class-specific event, whose teacher number is checked once a subject is chosen; Zoom needs
     * user id and password; times, end date and title are always needed, and the start date for a
     * recurring event.
     */
    private boolean validate() {
        boolean flag = true;
        if (!rdobtn_common.isChecked()) {
            if (spinner_class.getSelectedItemPosition() <= 0) {
                flag = false;
                Toast.makeText(mContext, "Select Class", Toast.LENGTH_SHORT).show();
            }
            if (spinner_Subject.getSelectedItemPosition() <= 0) {
                flag = false;
                Toast.makeText(mContext, "Select Subject", Toast.LENGTH_SHORT).show();
            } else {
                if (!Utils.isValidMobileNo(txt_teacher.getText().toString())) {
                    txt_teacher.setError(getString(R.string.str_valid_teacher_mob_number));
                    flag = false;
                }
            }
        }

        if (meetingtype == 2) {
            if (txt_userid.getText().toString().equals("")) {
                txt_userid.setError(getString(R.string.str_zoom_user_id));
                flag = false;
            }
            if (txt_password.getText().toString().equals("")) {
                txt_password.setError(getString(R.string.str_zoom_meeting_password));
                flag = false;
            }
        }
        if (txt_lec_time.getText().toString().equals("")) {
            flag = false;
            txt_lec_time.setError(getString(R.string.str_enter_lect_time));
        }
        if (txt_endtime.getText().toString().equals("")) {
            flag = false;
            txt_endtime.setError(getString(R.string.str_enter_end_time));
        }
        if (txt_event_stop.getText().toString().equals("")) {
            flag = false;
            if (rdobtn_recur.isChecked()) {
                txt_event_stop.setError(getString(R.string.str_enter_event_end_date));
            } else {
                txt_event_stop.setError(getString(R.string.str_enter_event_date));
            }
        }
        if ((txt_event_start.getText().toString().equals("") && rdobtn_recur.isChecked())) {
            flag = false;
            txt_event_start.setError(getString(R.string.str_enter_event_start_date));
        }
        // A missing title returns false with only the field error, no toast.
        if (txt_lec_name.getText().toString().equals("")) {
            txt_lec_name.setError(getString(R.string.str_enter_lect_name));

        } else {
            // The days check builds its own local day string; with at least one day the collected
            // result is returned.
            StringBuilder BDAYS = new StringBuilder();
            if (rdobtn_single.isChecked()) {
                BDAYS.append(DateUtils.getDaysKey(txt_event_stop.getText().toString()));
            } else {
                if (ch_mon.isChecked()) {
                    BDAYS.append("MO");
                }
                if (ch_fri.isChecked()) {
                    if (BDAYS.toString().length() > 1) {
                        BDAYS.append(",");
                    }
                    BDAYS.append("FR");
                }
                if (ch_sun.isChecked()) {
                    if (BDAYS.toString().length() > 1) {
                        BDAYS.append(",");
                    }
                    BDAYS.append("SU");
                }
                if (ch_thur.isChecked()) {
                    if (BDAYS.toString().length() > 1) {
                        BDAYS.append(",");
                    }
                    BDAYS.append("TH");
                }
                if (ch_tue.isChecked()) {
                    if (BDAYS.toString().length() > 1) {
                        BDAYS.append(",");
                    }
                    BDAYS.append("TU");
                }
                if (ch_wed.isChecked()) {
                    if (BDAYS.toString().length() > 1) {
                        BDAYS.append(",");
                    }
                    BDAYS.append("WE");
                }
                if (ch_sat.isChecked()) {
                    if (BDAYS.toString().length() > 1) {
                        BDAYS.append(",");
                    }
                    BDAYS.append("SA");
                }
            }

            // A recurring event with no checked day shows a toast and returns false.
            if (BDAYS.toString().equals("")) {
                Toast.makeText(mContext, "Select Days", Toast.LENGTH_SHORT).show();
            } else
                return flag;
        }
        return false;
    }


    /**
     * Google Calendar path: both wrappers lead to getResultsFromApi.
     */
    private void createEvent() {
        createFromHangoutMeet();
    }

    private void createFromHangoutMeet() {
        getResultsFromApi();
    }

    /**
     * Final step for every provider: runs the Calendar operation through AssignMeetPresenter with
     * the selected account. Without EventId it creates, updates or deletes the event by
     * actionFlag; with EventId it changes the picked students' emails on the stored event.
     */
    private void proceedToCreate() {
        String mess = "";


        if (actionFlag == CREATE_EVENT) {
            mess = "Creating Events";
        } else if (actionFlag == UPDATE_EVENT) {
            mess = "Updating Events";
        } else if (actionFlag == DELETE_EVENT) {
            mess = "Deleting Events";
        } else if (actionFlag == 4) {
            mess = "Removing Student";
        } else {
            mess = "Adding Student";
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage(mess);
        progressDialog.setCancelable(false);
        progressDialog.show();
        presenter2 = new AssignMeetPresenter(this, mContext, this);
        // Restores the saved account name when the accounts permission is held.
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.GET_ACCOUNTS)) {
            SharedPreferences settings =
                    getPreferences(Context.MODE_PRIVATE);
            String accountName = settings.getString(PREF_ACCOUNT_NAME, null);
            if (accountName != null) {
                mCredential.setSelectedAccountName(accountName);
            }
        }
        if (EventId == null) {
            String tp = txt_lec_time.getText().toString();
            String endtime = txt_endtime.getText().toString();
            String title = txt_lec_name.getText().toString();

            String owner_name = txt_teacher_name.getText().toString();
            String creater_mailid = "";
            // The head's own mail is the creator mail; others reuse the head mail stored on the
            // edited event, or none for a new one.
            if (HmMobile.equals(userMobileNumber)) {
                creater_mailid = dbAdapter.getMailReg();
            } else {
                creater_mailid = cal_events == null ? "" : cal_events.getHm_email_id();
            }
            boolean can_see = chk_can_see.isChecked();
            String event_date = txt_event_stop.getText().toString();
            String start_date = "";
            if (rdobtn_single.isChecked()) {
                start_date = DateUtils.parseddMMYToyyyyMMdd(event_date);
            } else {
                start_date = txt_event_start.getText().toString();
                start_date = DateUtils.parseddMMYToyyyyMMdd(start_date);

            }
            // recur holds the single-event choice, as the radio button it reads.
            boolean recur = rdobtn_single.isChecked();
            if (actionFlag == CREATE_EVENT) {
                presenter2.AssignMeet(mCredential, tp, endtime, title, BDAYS.toString(), event_date, recur, owner_name, can_see, creater_mailid, start_date, meetingtype);
            } else if (actionFlag == UPDATE_EVENT) {
                if (txt_teacher.getText().toString().equals(cal_events.getTxt_teacher())) {
                    String event_id = cal_events.getEvent_id();
                    presenter2.UpdateExistMeet(mCredential, event_id, tp, endtime, title, BDAYS.toString(), event_date, ActivityAssignMeet.this, recur, owner_name, can_see, start_date, meetingtype);
                } else {
                    // the teacher changed, so the old event is deleted and created again
                    actionFlag = CREATE_EVENT;
                    presenter2.deleteEvent(mCredential, cal_events.getEvent_id(), this);
                }


            } else if (actionFlag == DELETE_EVENT) {
                // An event with a link is removed from the calendar first, and
                // EventDeletedSuccessFully then deletes the server copy; one without a link goes
                // straight to the server delete.
                if (!cal_events.getHangout_meet_url().equals("")) {
                    presenter2.deleteEvent(mCredential, cal_events.getEvent_id(), this);
                } else {
                    deleteEvent();
                }

            }
        } else {
            // Student changes act on the stored event matching EventId, and actionFlag is passed
            // along so adding and removing share this call.
            Calendar_Events cal = dbAdapter.getCalenderEvents(EventId);
            presenter2.UpdateMeet(mCredential, cal.getEvent_id(), emailArray, this, actionFlag);
        }

    }

    /**
     * Three gates before any Calendar call: Play Services, a selected account, then
     * proceedToCreate. A gate that fails starts a dialog, picker or permission request whose
     * result calls this method again.
     */
    private void getResultsFromApi() {
        if (!isGooglePlayServicesAvailable()) {
            acquireGooglePlayServices();
        } else if (mCredential.getSelectedAccountName() == null) {
            chooseAccount();
        } else {
            proceedToCreate();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21041:

                // Takes the display name from the picked contact row and the number through
                // ContactNumberUtils.
                if (resultCode == RESULT_OK) {
                    Uri contactData = data.getData();
                    Cursor cursor = managedQuery(contactData, null, null, null, null);
                    String name = "";
                    if (cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        Log.d(getClass().getName(), "Selected " + name);
                    }
                    String num = contactNumberUtils.getSelectedContact(contactData);
                    showSelectedNumber(num, name);
                }
                break;
            case RC_SIGN_IN:
                // A successful sign-in saves the account's email as the Calendar account and
                // retries.
                GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (result.isSuccess()) {
                    result.getSignInAccount();
                    Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                    handleSignInResult(task);
                } else {
                    Toast.makeText(this, "Check your internet", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQUEST_GOOGLE_PLAY_SERVICES:
                if (resultCode != RESULT_OK) {
                    Toast.makeText(this,
                            "This app requires Google Play Services. Please install " +
                                    "Google Play Services on your device and relaunch this app.", Toast.LENGTH_SHORT).show();
                } else {
                    // A fresh credential has no account; the retry restores it from preferences in
                    // chooseAccount.
                    mCredential = GoogleAccountCredential.usingOAuth2(
                            getApplicationContext(), Arrays.asList(API_SCOPES)).setBackOff(new ExponentialBackOff());
                    getResultsFromApi();
                }
                break;
            case REQUEST_ACCOUNT_PICKER:
                // The picked account is saved to preferences and set on a new credential before
                // retrying.
                if (resultCode == RESULT_OK && data != null &&
                        data.getExtras() != null) {
                    String accountName =
                            data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
                    if (accountName != null) {
                        SharedPreferences settings =
                                getPreferences(Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString(PREF_ACCOUNT_NAME, accountName);
                        editor.apply();
                        mCredential = GoogleAccountCredential.usingOAuth2(
                                getApplicationContext(), Arrays.asList(API_SCOPES)).setBackOff(new ExponentialBackOff());
                        mCredential.setSelectedAccountName(accountName);
                        getResultsFromApi();
                    }
                }
                break;
            // Granted authorization retries the same operation with actionFlag unchanged.
            case REQUEST_AUTHORIZATION:
                if (resultCode == RESULT_OK) {
                    getResultsFromApi();
                }
                break;
            // Result code 2 brings six parallel lists of picked students; at least one email goes
            // on to proceedToCreate, none closes the screen.
            case 7:
                if (resultCode == 2) {
                    mobileArray = data.getStringArrayListExtra("student_data_mobile");
                    emailArray = data.getStringArrayListExtra("student_data_email");
                    batchArray = data.getStringArrayListExtra("batchCode");
                    classArray = data.getStringArrayListExtra("classid");
                    FirstArray = data.getStringArrayListExtra("firstname");
                    lastArray = data.getStringArrayListExtra("lastname");
                    if (emailArray.size() > 0) {
                        getResultsFromApi();
                    } else {
                        finish();
                    }
                }
                break;
            // Result code 3 is a removal: actionFlag becomes 4 and only mobiles and emails are
            // read.
            case 8:
                if (resultCode == 3) {
                    actionFlag = 4;
                    mobileArray = data.getStringArrayListExtra("student_data_mobile");
                    emailArray = data.getStringArrayListExtra("student_data_email");
                    if (emailArray.size() > 0) {
                        getResultsFromApi();
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    /**
     * A failed task logs its status code and passes null, which updateUI ignores.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            account.getIdToken();
            updateUI(account);
        } catch (ApiException e) {
            Log.w("Log", "signInResult:failed code=" + e.getStatusCode());
            updateUI(null);
        }
    }

    /**
     * The account name is handed over through PREF_ACCOUNT_NAME rather than set on the new
     * credential; chooseAccount reads it back on the retry.
     */
    private void updateUI(GoogleSignInAccount account) {
        if (account != null) {
            mCredential = GoogleAccountCredential.usingOAuth2(
                    getApplicationContext(), Arrays.asList(API_SCOPES)).setBackOff(new ExponentialBackOff());
            SharedPreferences settings =
                    getPreferences(Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.putString(PREF_ACCOUNT_NAME, account.getEmail());
            editor.apply();
            getResultsFromApi();
        }
    }

    private boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        return connectionStatusCode == ConnectionResult.SUCCESS;
    }

    private void acquireGooglePlayServices() {
        GoogleApiAvailability apiAvailability =
                GoogleApiAvailability.getInstance();
        final int connectionStatusCode =
                apiAvailability.isGooglePlayServicesAvailable(this);
        // Only a user-resolvable status shows the Play Services dialog; otherwise nothing happens
        // and the chain stops.
        if (apiAvailability.isUserResolvableError(connectionStatusCode)) {
            apiAvailability.getErrorDialog(
                    ActivityAssignMeet.this,
                    connectionStatusCode,
                    REQUEST_GOOGLE_PLAY_SERVICES).show();
        }
    }

    /**
     * With the accounts permission, a saved name is used at once, otherwise the account picker
     * opens. Without it, EasyPermissions asks for it and onPermissionsGranted retries.
     */
    private void chooseAccount() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.GET_ACCOUNTS)) {
            String accountName = getPreferences(Context.MODE_PRIVATE)
                    .getString(PREF_ACCOUNT_NAME, null);
            if (accountName != null) {
                mCredential.setSelectedAccountName(accountName);
                getResultsFromApi();
            } else {
                startActivityForResult(
                        mCredential.newChooseAccountIntent(),
                        REQUEST_ACCOUNT_PICKER);
            }
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "This app needs to access your Google account for YouTube channel subscription.",
                    REQUEST_PERMISSION_GET_ACCOUNTS,
                    Manifest.permission.GET_ACCOUNTS);
        }
    }

    /**
     * Forwards the result to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        getResultsFromApi();
    }

    /**
     * A denial only shows a toast; the operation is not retried.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        Toast.makeText(this, "This app needs to access your Google account for YouTube channel subscription.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Request codes routed in onActivityResult; PREF_ACCOUNT_NAME keys the saved account in this
     * activity's preferences, and API_SCOPES holds the two OAuth scopes the credential asks for.
     */
    private static final int REQUEST_ACCOUNT_PICKER = 1000;
    private static final int REQUEST_AUTHORIZATION = 1001;
    private static final int REQUEST_GOOGLE_PLAY_SERVICES = 1006;
    private static final int REQUEST_PERMISSION_GET_ACCOUNTS = 1003;
    private static final String PREF_ACCOUNT_NAME = "accountName";
    private static final String[] API_SCOPES = {"https://www.googleapis.com/auth/youtube", "https://www.googleapis.com/auth/calendar"};


    @Override
    public void OnDownloadSuccessfully() {
        // Rebuilds the sub-subject spinner after a download reports success.
        setSubSubjectSpinner();
    }

    /**
     * Posts every event row getUnCalenderEvent returns as one JSON array. A first result without
     * error marks the rows through updateEventStatus and closes the screen; error "105" shows a
     * failure toast; any other error code only closes the dialog.
     */
    public void uploadevents() {
        ArrayList<Calendar_Events> calenderEvent = dbAdapter.getUnCalenderEvent();
        if (calenderEvent.size() > 0) {
            String mess = "";
            if (actionFlag == CREATE_EVENT) {
                mess = "Creating Events";
            } else if (actionFlag == UPDATE_EVENT) {
                mess = "Updating Events";
            }
            ProgressDialog progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage(mess);
            progressDialog.setCancelable(false);
            progressDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<CreateEvent_Upload> call = apiInterface.postEventCalender(new Gson().toJsonTree(calenderEvent).getAsJsonArray());
            call.enqueue(new Callback<CreateEvent_Upload>() {
                @Override
                public void onResponse(Call<CreateEvent_Upload> call, Response<CreateEvent_Upload> response) {
                    // An unsuccessful response, a missing body or an empty result list counts as a
                    // failure.
                    if (!response.isSuccessful() || response.body() == null || response.body().getUploadCal_events() == null || response.body().getUploadCal_events().isEmpty()) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, actionFlag == UPDATE_EVENT ? "Updating Failed" : "Creating Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<Calendar_Events> calendar_eventList = response.body().getUploadCal_events();
                    if (calendar_eventList.get(0).getError() == null) {
                        progressDialog.dismiss();
                        dbAdapter.updateEventStatus(calendar_eventList);
                        String MESSAGES = "";
                        if (actionFlag == CREATE_EVENT) {
                            MESSAGES = "Created Successfully";
                        } else if (actionFlag == UPDATE_EVENT) {
                            MESSAGES = "Updated Successfully";
                        }
                        Toast.makeText(mContext, MESSAGES, Toast.LENGTH_SHORT).show();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                        finish();
                    } else {
                        if (calendar_eventList.get(0).getError() != null) {
                            progressDialog.dismiss();
                            if (calendar_eventList.get(0).getError().equals("105")) {
                                String MESSAGES = "";
                                if (actionFlag == CREATE_EVENT) {
                                    MESSAGES = "Creating Failed";
                                } else if (actionFlag == UPDATE_EVENT) {
                                    MESSAGES = "Updating Failed";
                                }
                                Toast.makeText(mContext, MESSAGES, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                }


                @Override
                public void onFailure(Call<CreateEvent_Upload> call, Throwable t) {
                    progressDialog.dismiss();
                    String MESSAGES = "";
                    if (actionFlag == CREATE_EVENT) {
                        MESSAGES = "Creating Failed";
                    } else if (actionFlag == UPDATE_EVENT) {
                        MESSAGES = "Updating Failed";
                    }
                    Toast.makeText(mContext, MESSAGES, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(mContext, "No data to upload", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A created Calendar event is stored with its id, meeting link and page link, approved.
     */
    @Override
    public void EventCreatedSuccessFully(Event event) {
        progressDialog.dismiss();
        insertEvent(event.getId(), event.getHangoutLink(), event.getHtmlLink(), "1");


    }

    /**
     * Builds the local row from the form, inserts it as new (mode 0) or over the edited event
     * (mode 1), then uploads. id and the two links come from the caller: a Calendar event, a Zoom
     * or Teams meeting, or the placeholders from insertEvents.
     */
    private void insertEvent(String id, String link, String event_link, String approve) {

        // The owner is the registered user for a new event and the original creator for an edited
        // one.
        String is_owner = dbAdapter.getRegistredMobile();
        Calendar_Events cal = new Calendar_Events();
        if (cal_events == null) {
            cal.setServer_id("0");
        } else {
            cal.setServer_id(cal_events.getServer_id());
            is_owner = cal_events.getCreatedBy();
        }

        cal.setUpdate_status("0");
        cal.setExamgroupid(groupid);
        // Course events use school code "0".
        cal.setUdise_code(courseid == null ? udise_code : "0");
        // If the class position has no entry, the class id is derived from the registered exam id.
        try {
            cal.setClass_id(class_id.get(spinner_class.getSelectedItemPosition()));
        } catch (Exception ss) {
            cal.setClass_id(AddCourse.getClassValue(mContext, dbAdapter.getExamIdReg()));
        }
        // The day string goes into the student_mob field, where setUIForUpdate reads it back.
        cal.setStudent_mob(BDAYS.toString());
        cal.setEvent_id(id);
        cal.setIs_approve(approve);
        cal.setHangout_meet_url(link);
        cal.setEvent_url(event_link);
        // A meeting id from this session wins; with none, an edited event keeps its stored one.
        cal.setZoomid(zoom_meeting_id.equals("") && cal_events != null ? cal_events.getZoomid() : zoom_meeting_id);
        cal.setMeeting_type(meetingtype + "");
        cal.setTxt_teacher(txt_teacher.getText().toString());

        // Is_rec is "1" for a single event and "0" for a recurring one.
        if (rdobtn_single.isChecked()) {
            cal.setIs_rec("1");

        } else {
            cal.setIs_rec("0");
        }
        String event_date = txt_event_stop.getText().toString();
        event_date = DateUtils.parseddMMYToyyyyMMdd(event_date);
        String start_date = txt_event_start.getText().toString();
        start_date = DateUtils.parseddMMYToyyyyMMdd(start_date);
        // A single event starts and ends on its one date; a recurring one runs from the start date
        // to the end date.
        if (rdobtn_single.isChecked()) {
            cal.setStart_date(event_date);
        } else {
            cal.setStart_date(start_date);
        }

        // Position 0 stores "0"; any other stores the section label, which setSec looks up again.
        if (spinner_sec.getSelectedItemPosition() == 0) {
            cal.setSection("0");
        } else {
            cal.setSection(spinner_sec.getSelectedItem().toString());
        }
        if (rdobtn_specific.isChecked()) {
            cal.setEvent_type("0");
        } else {
            cal.setEvent_type("1");
        }

        cal.setEnd_date(event_date);
        cal.setTeacher_name(txt_teacher_name.getText().toString());
        cal.setStart_time(txt_lec_time.getText().toString());
        cal.setEnd_time(txt_endtime.getText().toString());
        cal.setHm_number(HmMobile);
        cal.setCreatedBy(is_owner);
        // The head's mail is stored only when the owner is the head.
        if (is_owner.equals(HmMobile)) {
            cal.setHm_email_id(dbAdapter.getMailReg());
        }
        cal.setTitle(txt_lec_name.getText().toString());
        // Sub_id and Sub carry the pair from getSubjectId and getHasSubSubjectId.
        cal.setSub_id(getSubjectId());
        cal.setSub(getHasSubSubjectId());
        // Zoom flags are stored as "1" for on and "2" for off.
        cal.setHost_video(host_video ? "1" : "2");
        cal.setParticipant_video(participant_video ? "1" : "2");
        cal.setJoin_before_host(join_before_host ? "1" : "2");
        cal.setMute_upon_entry(mute_upon_entry ? "1" : "2");
        cal.setUserid(txt_userid.getText().toString());
        cal.setPassword(txt_password.getText().toString());
        cal.setCourse_id(courseid);
        ArrayList<Calendar_Events> arrayList = new ArrayList<>();
        arrayList.add(cal);
        if (cal_events == null) {
            dbAdapter.insertCaledar_Events(arrayList, 0);
        } else {
            dbAdapter.insertCaledar_Events(arrayList, 1);
        }
        uploadevents();
    }

    @Override
    public void EventCreatingFailed() {
        progressDialog.dismiss();
    }

    /**
     * Results of the latest Zoom or Teams meeting creation, kept through the Calendar chain until
     * insertEvent stores them; zoom_meeting_id also holds a Teams meeting id.
     */
    String meetingurl = "";
    String zoom_meeting_id = "";
    String starturl = "";

    /**
     * For a new event the parameter becomes the event id and the kept meeting links become the
     * links; an edited event keeps its stored links.
     */
    @Override
    public void EventCreatingforZoom(String meeturl) {
        progressDialog.dismiss();
        if (cal_events == null) {
            insertEvent(meeturl, meetingurl, starturl, "1");
        } else {
            insertEvent(meeturl, cal_events.getHangout_meet_url(), cal_events.getEvent_url(), "1");
        }
    }

    @Override
    public void EventUpdatedSuccessFully(Event event) {
        progressDialog.dismiss();
        // Flag 4 removes the picked students; a changed event is stored and uploaded as a created one is;
        // any other flag adds them.
        if (actionFlag == 4) {
            removeStudentEvent();
        } else if (actionFlag == UPDATE_EVENT) {
            insertEvent(event.getId(), event.getHangoutLink(), event.getHtmlLink(), "1");
        } else {
            updateStudentTable();
        }
    }

    /**
     * Parallel student lists from the picker, one entry per student in the same order;
     * removeStudentEvent and updateStudentTable index them together.
     */
    ArrayList<String> mobileArray = new ArrayList<>();
    ArrayList<String> emailArray = new ArrayList<>();
    ArrayList<String> batchArray = new ArrayList<>();
    ArrayList<String> classArray = new ArrayList<>();
    ArrayList<String> lastArray = new ArrayList<>();
    ArrayList<String> FirstArray = new ArrayList<>();

    /**
     * Sends one object with Mobileno and eventid per picked student; status "1" deletes those
     * links locally and closes the screen, while another status or error "105" shows a failure
     * toast.
     */
    private void removeStudentEvent() {
        JsonArray array = new JsonArray();
        // The loop counts emailArray but reads mobileArray, so both must have the same length.
        for (int i = 0; i < emailArray.size(); i++) {

            JsonObject object = new JsonObject();
            object.addProperty("Mobileno", mobileArray.get(i));
            object.addProperty("eventid", EventId);
            array.add(object);
        }
        Log.d("json", array.toString());
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Removing Students");
        progressDialog.setCancelable(false);
        progressDialog.show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<DeleteStudentEventNewResult> call = apiInterface.deleteStudents(array);
        call.enqueue(new Callback<DeleteStudentEventNewResult>() {
            @Override
            public void onResponse(Call<DeleteStudentEventNewResult> call, Response<DeleteStudentEventNewResult> response) {
                List<DeleteStudentEventNewResult_> list = response.body().getDeleteStudentEventNewResult();
                if (list.get(0).getError() == null) {
                    progressDialog.dismiss();
                    if (list.get(0).getStatus().equals("1")) {
                        dbAdapter.deleteStudentEventList(mobileArray, EventId);
                        Toast.makeText(mContext, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                        finish();
                    } else {
                        Toast.makeText(mContext, " Deleting Failed", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (list.get(0).getError() != null) {
                        progressDialog.dismiss();
                        if (list.get(0).getError().equals("105")) {
                            Toast.makeText(mContext, " Deleting Failed", Toast.LENGTH_SHORT).show();
                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<DeleteStudentEventNewResult> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Deleting Failed", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Stores each picked student as a new link to EventId, with the head and the stored event's
     * teacher, then uploads the pending links.
     */
    private void updateStudentTable() {
        Calendar_Events calendar_events = dbAdapter.getCalenderEvents(EventId);
        List<AssignStudentEvent> assignStudentEvents = new ArrayList<>();
        for (int i = 0; i < emailArray.size(); i++) {
            AssignStudentEvent assignStudentEvent = new AssignStudentEvent();
            assignStudentEvent.setServerid("0");
            assignStudentEvent.setUpdate_status("0");
            assignStudentEvent.setMobilenumber(mobileArray.get(i));
            assignStudentEvent.setEventid(EventId);
            assignStudentEvent.setEmailId(emailArray.get(i));
            assignStudentEvent.setClassid(classArray.get(i));
            assignStudentEvent.setBatchid(batchArray.get(i));
            assignStudentEvent.setFirstname(FirstArray.get(i));
            assignStudentEvent.setLastname(lastArray.get(i));
            assignStudentEvent.setBatchid(batchArray.get(i));
            assignStudentEvent.setHm(HmMobile);
            assignStudentEvent.setTeacher(calendar_events.getTxt_teacher());
            assignStudentEvent.setBatchid(batchArray.get(i));
            assignStudentEvent.setIsGaust("");
            assignStudentEvents.add(assignStudentEvent);
        }
        dbAdapter.insertAssignStudentToEvent(assignStudentEvents, 0);
        uploadStudentEvents();
    }

    /**
     * Even when the Calendar update fails, added students are still stored and uploaded; a failed
     * removal only closes the dialog.
     */
    @Override
    public void EventUpdatedFailed() {
        progressDialog.dismiss();
        if (actionFlag == 4) {

        } else {
            updateStudentTable();
        }

    }

    @Override
    public void onDownloadSubjectSuccessfully() {
        // After the subjects download, the spinner is built from the stored list, unless a subject is
        // already chosen: the form's own download and the class's can both be under way, and the later
        // answer would otherwise put the spinner back on "Select Subject" under the user's choice.
        if (spinner_Subject.getSelectedItemPosition() <= 0) setSubjectSpinner();
    }

    /**
     * CREATE_EVENT here comes from a teacher change in proceedToCreate: the old event is gone, so
     * createEventCond builds the new one. Any other flag finishes a delete by removing the server
     * copy.
     */
    @Override
    public void EventDeletedSuccessFully() {
        progressDialog.dismiss();
        if (actionFlag == CREATE_EVENT) {
            actionFlag = CREATE_EVENT;
            createEventCond();
        } else {
            deleteEvent();
        }

    }

    /**
     * Deletes the server copy by server id; status "1" also deletes the local rows and closes the
     * screen, and another status or error "105" shows a failure toast.
     */
    private void deleteEvent() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Deleting Students Event");
        progressDialog.setCancelable(false);
        progressDialog.show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<UploadDownloadStudentEvents> call = apiInterface.deleteStudentEventCalenderResult(cal_events.getServer_id());
        call.enqueue(new Callback<UploadDownloadStudentEvents>() {
            @Override
            public void onResponse(Call<UploadDownloadStudentEvents> call, Response<UploadDownloadStudentEvents> response) {
                List<AssignStudentEvent> assignStudentEvents = response.body().getDeleteStudEvents();
                if (assignStudentEvents.get(0).getError() == null) {
                    progressDialog.dismiss();
                    if (assignStudentEvents.get(0).getStatus().equals("1")) {
                        dbAdapter.deleteEvents(cal_events.getServer_id());
                        Toast.makeText(mContext, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                        finish();
                    } else {
                        Toast.makeText(mContext, " Deleting Failed", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (assignStudentEvents.get(0).getError() != null) {
                        progressDialog.dismiss();
                        if (assignStudentEvents.get(0).getError().equals("105")) {
                            Toast.makeText(mContext, " Deleting Failed", Toast.LENGTH_SHORT).show();

                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UploadDownloadStudentEvents> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "Deleting Failed", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void EventDeletedFailed() {
        progressDialog.dismiss();
        Toast.makeText(mContext, "Deleting Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * Delete is shown only for an edited event; items 3 and 4 match the numeric cases in
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_mode_delete, menu);
        MenuItem delete_item = menu.findItem(R.id.action_file_delete);
        menu.add(0, 3, 0, getString(R.string.download_subject_list));
        menu.add(0, 4, 0, getString(R.string.str_add_course));
        delete_item.setTitle(R.string.str_delete);


        if (cal_events != null) {
            delete_item.setVisible(true);
        } else {
            delete_item.setVisible(false);
        }


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // A class-specific event shows class and subject and starts at section 1; a common one
        // hides and resets them.
        if (radioGroup.getId() == R.id.rdogrp_event_type) {
            if (rdobtn_specific.isChecked()) {
                lay_sub.setVisibility(View.VISIBLE);
                lay_class.setVisibility(View.VISIBLE);
                spinner_sec.setSelection(1);
                txt_event_title.setText("Lecture Name");
            } else {
                hideClass();
            }
        } else if (radioGroup.getId() == R.id.rdogrp_rec) {
            // Day checkboxes are shown only for a recurring event.
            if (rdobtn_recur.isChecked()) {
                laydays.setVisibility(View.VISIBLE);
            } else {
                laydays.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Resets every class and subject spinner to its placeholder, so getSubjectId and
     * getHasSubSubjectId return "" for a common event.
     */
    private void hideClass() {
        lay_sub.setVisibility(View.GONE);
        lay_class.setVisibility(View.GONE);
        spinner_class.setSelection(0);
        spinner_sec.setSelection(0);
        spinner_sub_Subject.setSelection(0);
        spinner_Subject.setSelection(0);
        txt_event_title.setText("Program Name");
    }

    /**
     * The Zoom token arrives here; actionFlag picks create, update or delete.
     */
    @Override
    public void onAccessTokenDownloaded(String authorization_code) {
        if (actionFlag == CREATE_EVENT) {
            CreateMeeting(authorization_code);
        } else if (actionFlag == UPDATE_EVENT) {
            UpdateMeeting(authorization_code);
        } else if (actionFlag == DELETE_EVENT) {
            deleteMeeting(authorization_code);
        }

    }

    /**
     * Deletes by the stored meeting id, which holds the Teams meeting id for a Teams event.
     */
    private void deleteMeetingTeam(String token) {
        new DeleteTeamsMeeting(this, this).execute(cal_events.getZoomid(), token);
    }

    private void deleteMeeting(String token) {
        new DeleteZoomMeeting(this, this).execute(cal_events.getZoomid(), token);
    }

    /**
     * Sends the form's meeting body with the token for the stored Zoom meeting id.
     */
    private void UpdateMeeting(String token) {
        JSONObject jsonObject = getJsonData();
        new ZoomMeetingUpdate(this, this).execute(jsonObject.toString(), token, cal_events.getZoomid());
    }

    /**
     * Sends the form's meeting body with the token and the Zoom user id from the form.
     */
    private void CreateMeeting(String authorization_code) {
        JSONObject jsonObject = getJsonData();
        new ZoomPostService(this, this).execute(jsonObject.toString(), authorization_code, txt_userid.getText().toString());
    }

    /**
     * Builds the Zoom meeting body: type 8 with weekly recurrence on DaysForZoom up to the end
     * date and time for a recurring event, type 2 for a single one, and a duration from
     * DateUtils.parseTimeDiff on the two times. A JSONException is printed and the partly filled
     * object is returned.
     */
    private JSONObject getJsonData() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("topic", txt_lec_name.getText().toString());
            // The start is the event date in txt_event_stop for a single meeting, or the
            // txt_event_start date for a recurring one, plus the start time, in the
            // "Asia/Calcutta" zone.
            jsonObject.put("start_time", DateUtils.parseddMMYToyyyyMMdd((rdobtn_single.isChecked() ? txt_event_stop : txt_event_start).getText().toString()) + "T" + txt_lec_time.getText().toString());
            jsonObject.put("timezone", "Asia/Calcutta");
            jsonObject.put("password", txt_password.getText().toString());
            jsonObject.put("agenda", txt_lec_name.getText().toString());
            // Fixed meeting settings; only the four flags from the settings dialog vary.
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("host_video", host_video);
            jsonObject1.put("participant_video", participant_video);
            jsonObject1.put("cn_meeting", false);
            jsonObject1.put("in_meeting", true);
            jsonObject1.put("join_before_host", join_before_host);
            jsonObject1.put("mute_upon_entry", mute_upon_entry);
            jsonObject1.put("watermark", true);
            jsonObject1.put("use_pmi", true);
            jsonObject1.put("approval_type", 2);
            jsonObject1.put("audio", "both");
            jsonObject1.put("auto_recording", "none");
            jsonObject1.put("enforce_login", false);
            jsonObject1.put("enforce_login_domains", "");
            jsonObject1.put("alternative_hosts", "");
            jsonObject1.put("registrants_email_notification", false);
            jsonObject.put("settings", jsonObject1);
            if (rdobtn_recur.isChecked()) {
                JSONObject recurrence = new JSONObject();
                recurrence.put("end_date_time", DateUtils.parseddMMYToyyyyMMdd(txt_event_stop.getText().toString()) + "T" + txt_endtime.getText().toString());
                recurrence.put("type", "2");
                recurrence.put("weekly_days", DaysForZoom);
                jsonObject.put("recurrence", recurrence);
                jsonObject.put("type", 8);
            } else {
                jsonObject.put("type", 2);
            }
            jsonObject.put("duration", DateUtils.parseTimeDiff(txt_lec_time.getText().toString(), txt_endtime.getText().toString()));


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public void onAccessTokenDownloadFailed() {
        progressDialog.dismiss();
    }

    /**
     * Keeps the Zoom join link, meeting id and start link, then creates the Calendar event; the
     * later presenter callback stores them through insertEvent.
     */
    @Override
    public void onMeetingCreated(String joinmeetingurl, String meetingid, String starticonurl) {

        progressDialog.dismiss();
        meetingurl = joinmeetingurl;
        zoom_meeting_id = meetingid;
        starturl = starticonurl;
        insertEventzooms();
    }

    private void insertEventzooms() {
        getResultsFromApi();
    }

    @Override
    public void onMeetingCreatedFailed() {
        progressDialog.dismiss();
    }

    /**
     * After a Zoom update the stored links and id are kept, and the row is rewritten from the form
     * and uploaded; the Calendar event is left as it is.
     */
    @Override
    public void onMeetingUpdated() {
        progressDialog.dismiss();
        meetingurl = cal_events.getHangout_meet_url();
        zoom_meeting_id = cal_events.getZoomid();
        starturl = cal_events.getEvent_url();
        insertEvent(cal_events.getEvent_id(), meetingurl, starturl, "1");
    }

    /**
     * The dialog opened here is closed in onUrlTokenDownloaded or onUrlTokenDownloadFailed.
     */
    public void initWebView() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Generating Token");
        progressDialog.setCancelable(false);
        progressDialog.show();
        DownloadTokenUrl downloadTokenUrl = new DownloadTokenUrl(this, this);
        downloadTokenUrl.getToken();
    }

    @Override
    public void onAccessTokenGenerated(String s) {
        createToken(s);
    }

    /**
     * Hides the web view on the UI thread, then exchanges the page's result for a Zoom token under
     * a dialog worded by actionFlag.
     */
    private void createToken(String s) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webv.setVisibility(View.GONE);
            }
        });
        String mess = "";
        if (actionFlag == CREATE_EVENT) {
            mess = "Creating Events";
        } else if (actionFlag == UPDATE_EVENT) {
            mess = "Updating Events";
        } else if (actionFlag == DELETE_EVENT) {
            mess = "Deleting Events";
        } else if (actionFlag == 4) {
            mess = "Removing Student";
        } else {
            mess = "Adding Student";
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage(mess);
        progressDialog.setCancelable(false);
        progressDialog.show();


        GetZoomAccessToken getAccessToken = new GetZoomAccessToken(this, this);
        getAccessToken.getToken(s);
    }

    @Override
    public void onAccessTokenGenerateFailed() {
        // Only a toast; the token dialog was already closed when the page was shown.
        Toast.makeText(mContext, "Failed to generate token", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnZoomMeetingDeletedSuccessfully() {
        progressDialog.dismiss();
        // actionFlag is still DELETE_EVENT, so proceedToCreate removes the Calendar event next.
        getResultsFromApi();
    }

    @Override
    public void OnZoomMeetingDeletedFailed() {
        progressDialog.dismiss();
    }

    /**
     * Shows the downloaded page in the web view with the "android" interface, through which the
     * page reports back to onAccessTokenGenerated.
     */
    @Override
    public void onUrlTokenDownloaded(String s) {
        progressDialog.dismiss();
        webv.setVisibility(View.VISIBLE);
        webv.loadUrl(s);
        webv.setWebViewClient(new android.webkit.WebViewClient());
        WebSettings webSettings = webv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webv.addJavascriptInterface(new WebAppInterface(this, this), "android");
    }

    @Override
    public void onUrlTokenDownloadFailed() {
        progressDialog.dismiss();
    }

    /**
     * Teams gives no start link, so starturl is cleared; the meeting id goes in zoom_meeting_id
     * and the Calendar chain follows.
     */
    @Override
    public void onTeamsMeetingCreated(String joinWebUrl, String meetingid) {
        progressDialog.dismiss();
        meetingurl = joinWebUrl;
        zoom_meeting_id = meetingid;
        starturl = "";
        insertEventzooms();
    }

    @Override
    public void onTeasmMeetingCreateFailed() {

    }

    /**
     * These download callbacks have empty bodies, so a failure, server error or empty result
     * leaves the form as it is.
     */
    @Override
    public void OnDownloadFailed() {

    }

    @Override
    public void OnDownloadSuccess() {

    }

    @Override
    public void OnDownloadServerError() {

    }

    @Override
    public void OnDownloadNodata() {

    }

    @Override
    public void onDownloadSubjectFailed() {

    }

    @Override
    public void onDownloadSubjectFNoData() {

    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Posts every student link getUnstudentAssignEvents returns; a first result without error
     * marks them through updateAssignStudentEventStatus and closes the screen, and error "105"
     * shows a failure toast.
     */
    private void uploadStudentEvents() {
        ArrayList<AssignStudentEvent> calenderEvent = dbAdapter.getUnstudentAssignEvents();

        // With nothing pending only a toast is shown and the screen stays open.
        if (calenderEvent.size() > 0) {
            ProgressDialog progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Uploading Students Events");
            progressDialog.setCancelable(false);
            progressDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Call<UploadDownloadStudentEvents> call = apiInterface.postStudentEventCalender(new Gson().toJsonTree(calenderEvent).getAsJsonArray());
            call.enqueue(new Callback<UploadDownloadStudentEvents>() {
                @Override
                public void onResponse(Call<UploadDownloadStudentEvents> call, Response<UploadDownloadStudentEvents> response) {
                    List<AssignStudentEvent> assignStudentEvents = response.body().getAssignStudentEvents();
                    if (assignStudentEvents.get(0).getError() == null) {
                        progressDialog.dismiss();
                        dbAdapter.updateAssignStudentEventStatus(assignStudentEvents);

                        String MESSAGES = "Updated Successfully";
                        Toast.makeText(mContext, MESSAGES, Toast.LENGTH_SHORT).show();
                        Log.d(UploadGroupImages.class.getName(), mContext.getResources().getString(R.string.str_uploadded_success));
                        finish();
                    } else {
                        if (assignStudentEvents.get(0).getError() != null) {
                            progressDialog.dismiss();
                            if (assignStudentEvents.get(0).getError().equals("105")) {
                                String MESSAGES = "";
                                MESSAGES = " Updating Failed";
                                Toast.makeText(mContext, MESSAGES, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                }


                @Override
                public void onFailure(Call<UploadDownloadStudentEvents> call, Throwable t) {
                    progressDialog.dismiss();
                    String MESSAGES = "";

                    MESSAGES = "Updating Failed";

                    Toast.makeText(mContext, MESSAGES, Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(mContext, "No data to upload", Toast.LENGTH_SHORT).show();
        }
    }


}
