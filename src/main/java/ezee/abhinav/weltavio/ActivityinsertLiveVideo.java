/*
 * Lets a user enter a new live-video record or edit an existing one, then posts it to a web
 * service as JSON. The form is built from cascading spinners. State, district and taluka come from
 * the city database. Exam group, exam, subject and chapter come from resource arrays and the local
 * test database, and subjects and chapters are downloaded first when they are missing. The chosen
 * category decides which sections are visible, and uploadVideoData reads only visible sections,
 * sending "0" for the rest. In edit mode the record passed in the intent pre-fills the fields and
 * spinners, and the request goes to an update endpoint with the record's server id.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.background.DownloadItemMasters;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import ezee.abhinav.AllBeans.Beans;
import ezee.abhinav.AllBeans.Live_Video_Streaming;
import ezee.abhinav.AllBeans.Subject;
import ezee.abhinav.AllBeans.UploadVideoStrimingResult;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Webservices.DownloadSubjects;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity also handles clicks on the date and time labels, and it is the callback for the
 * subject downloads started in getSubjects.
 */
public class ActivityinsertLiveVideo extends AppCompatActivity implements View.OnClickListener, DownloadSubjects.OnDownloadSubject {

    Spinner spinnerState, spinnerDistrict, spinnerTaluka, spinnerLanguage;
    Spinner spinnerExamId, spinnerGroupId, spinnerVideo_type, spinnerVideo_category, spinnerVideo_Subject, spinnerVideo_Chapter;
    EditText editTextVideoTitle, editTextDescription, editTextChannel_ID,editTextVideoUrl, editTextVideo_Duration;
    TextView textviewRelease_Date, textviewRelease_Time;
    /**
     * City-database adapter used for the state, district and taluka lists and for turning their
     * names back into ids.
     */
    DBCityAdaptor adaptor;
    LinearLayout layoutTaluka,layoutExamId,layoutGroup,layout_state,layout_District,layoutVideoType,layoutVideoSubject, layoutVideo_Chapter, linearLanguage, layoutTestAvailable;
    RadioButton redio_btn_yes, redio_btn_no;

    private Context mContext;
    /**
     * Release date as yyyy-dd-MM and time as HH:mm, in the form sent to the server. Both stay
     * empty until a picker sets them or edit mode loads them, and uploadVideoData will not send
     * while either is empty.
     */
    private String currentDate="", currentTime="";
    /**
     * True when the intent asks to edit live_video_streaming. It switches on preselection in every
     * spinner builder and picks the update endpoint and its reply key.
     */
    private boolean editvideo;
    Live_Video_Streaming live_video_streaming;
    /**
     * customExamValue lines up with the exam spinner minus its placeholder, and exam_group_value
     * with the group spinner, so spinner position p maps to index p - 1.
     */
    private String[] examGroupKeys, customExamValue, customExamKey, exam_group_value;
    private String medium;
    /**
     * Set once the stored exam has been preselected in edit mode, so later rebuilds of the exam
     * list after a group change keep the user's own choice.
     */
    private boolean changed = false;

    /**
     * Shared test-database adapter, opened in onCreate and closed in onDestroy. updateListView
     * also closes it at its end, so later users reopen it first.
     */
    private DBAdapter dbAdapter;
    private String examid;
    private String examGroupId;
    /**
     * Subject ids that line up with the subject spinner's names, with 0 at index 0 for the
     * placeholder, so the selected position indexes this list directly.
     */
    private ArrayList<Integer> id;
    private ArrayList<String> name;
    private String classid;
    /**
     * Exam key for chapter lookups. It is set when a subject is chosen and read again when the
     * handler triggers updateListView.
     */
    private String UserExamGroup;
    private ArrayList<Subject> subjectArrayList;
    /**
     * Chapter names and ids in the same order as the chapter spinner, which has no placeholder
     * entry.
     */
    private ArrayList<String> chapterName, chapterId;
    /**
     * Selected subject id. 0 means none is chosen, and the chapter id sent is then "0".
     */
    private int subjectId;

    /**
     * Receives results of the chapter download. Codes 1 and 105 rebuild the chapter spinner from
     * the database, code 5 shows a failure toast, and any other code is ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                updateListView();
            } else {
                if (msg.what == 5) {
                    Toast.makeText(mContext, "Unable to load chapter please try again later", Toast.LENGTH_SHORT).show();
                } else if (msg.what == 105) {
                    updateListView();
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });


    /**
     * Opens both databases and reads the edit extras before building the form, then starts loading
     * subjects at once when a course is active.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_live_video);
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        subjectId = 0;
        adaptor = new DBCityAdaptor(getApplicationContext());
        dbAdapter = new DBAdapter(mContext);
        // This adapter must be open before getMedium below and before the spinner builders in
        // initComponects query it.
        dbAdapter.open();
        adaptor = new DBCityAdaptor(mContext);
        adaptor.open();
        // The medium is part of the subject check and download key in getSubjects.
        medium = dbAdapter.getMedium();
        exam_group_value = getResources().getStringArray(R.array.exam_group_value);


        // Both extras are read before initComponects because the spinner builders and setValues
        // read them in edit mode.
        editvideo = getIntent().getBooleanExtra("editvideo",false);
        live_video_streaming = (Live_Video_Streaming) getIntent().getSerializableExtra("livevideostreaming");
        initComponects();
        id = new ArrayList<>();
        name = new ArrayList<>();
        // With an active course, the registration's exam and group drive the subject list right
        // away. Otherwise subjects load only after an exam is picked in spinnerExamId.
        if (weltaVioMethod.checkAnyActiveCourse(this)) {
            examid = dbAdapter.getExamIdReg();
            examGroupId = dbAdapter.getGroupIdReg();
            getSubjects(examid);
        }

    }

    /**
     * Loads the subjects of the class belonging to the given exam, downloading them if needed
     *
     * @param examId Selected Exam Id
     */
    private void getSubjects(String examId) {
        // The class comes from the exam id, and the registration's stream is mapped per class.
        // classid is kept in the field because the subject and chapter lookups read it later.
        classid = AddCourse.getClassValue(mContext, examId);
        int streamId = dbAdapter.getStreamIdReg();
        int streamConstantValue = weltaVioMethod.getStreamId(Integer.parseInt(classid), streamId);
        // Subjects are downloaded only when the database has none for this class, stream, group
        // and medium. The download reports back through onDownloadSubjectSuccessfully, which
        // builds the spinner. Otherwise the spinner is built at once.
        if (!dbAdapter.hasSubject(Integer.parseInt(classid), streamConstantValue,
                examGroupId, medium)) {
            DownloadSubjects downloadSubjects = new DownloadSubjects(this, this);
            downloadSubjects.Download(Integer.parseInt(classid), streamConstantValue,
                    examGroupId, medium);
        } else {
            setSubjectSpinner();
        }
    }

    /**
     * Binds views and builds the form in order: the state list first, then the spinner listeners,
     * then the group list, and edit-mode values last, after every spinner has an adapter.
     */
    private void initComponects(){

        spinnerState = findViewById(R.id.spinnerState);
        spinnerDistrict = findViewById(R.id.spinnerDistrict);
        spinnerTaluka = findViewById(R.id.spinnerTaluka);
        spinnerLanguage = findViewById(R.id.spinnerLanguage);
        spinnerExamId = findViewById(R.id.spinnerExamId);
        spinnerGroupId = findViewById(R.id.spinnerGroupId);
        spinnerVideo_category = findViewById(R.id.spinnerVideo_category);
        spinnerVideo_type = findViewById(R.id.spinnerVideo_type);
        spinnerVideo_Subject = findViewById(R.id.spinnerVideo_Subject);
        spinnerVideo_Chapter = findViewById(R.id.spinnerVideo_Chapter);

        editTextVideoTitle = findViewById(R.id.editTextVideoTitle);
        editTextDescription = findViewById(R.id.editTextDescription);
        editTextChannel_ID = findViewById(R.id.editTextChannel_ID);
        editTextVideoUrl = findViewById(R.id.editTextVideoUrl);
        editTextVideo_Duration = findViewById(R.id.editTextVideo_Duration);

        textviewRelease_Date  = findViewById(R.id.textviewRelease_Date);
        textviewRelease_Time = findViewById(R.id.textviewRelease_Time);

        layoutTaluka = findViewById(R.id.layoutTaluka);
        redio_btn_yes = findViewById(R.id.redio_btn_yes);
        redio_btn_no = findViewById(R.id.redio_btn_no);
        layoutGroup= findViewById(R.id.layoutGroup);
        layoutExamId= findViewById(R.id.layoutExamId);
        layout_District= findViewById(R.id.layout_District);
        layout_state= findViewById(R.id.layout_state);
        layoutVideoType= findViewById(R.id.layoutVideoType);
        layoutVideoSubject= findViewById(R.id.layoutVideoSubject);
        layoutVideo_Chapter= findViewById(R.id.layoutVideo_Chapter);
        linearLanguage= findViewById(R.id.linearLanguage);
        layoutTestAvailable= findViewById(R.id.layoutTestAvailable);


        // The state list comes first because districts and talukas are built only from its
        // selection.
        setSpinnerState();

        spinnerState.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());
        spinnerDistrict.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());
        spinnerVideo_Subject.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());
        spinnerExamId.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());
        spinnerVideo_category.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());

        textviewRelease_Date.setOnClickListener(this);
        textviewRelease_Time.setOnClickListener(this);
        // The group list maps position p to exam_group_value[p - 1]. Every reader of
        // spinnerGroupId relies on that offset.
        addItemToSpinnerClassNames();
        spinnerGroupId.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());


        // Edit mode fills the text fields, type, category, language, date and time once all
        // spinners are in place.
        if (editvideo) {
            setValues();
        }

    }

    /**
     * uploadVideoData saves video type and category as spinner positions, so the stored strings
     * are used as positions directly, and an empty string leaves the placeholder. Example: a
     * stored category "3" selects the fourth entry, and the category listener then shows the exam
     * and subject sections.
     */
    private void setValues(){

        if (!live_video_streaming.getVideotype().equals("")) {
            spinnerVideo_type.setSelection(Integer.parseInt(live_video_streaming.getVideotype()));
        }
        if (!live_video_streaming.getCategory().equals("")) {
            spinnerVideo_category.setSelection(Integer.parseInt(live_video_streaming.getCategory()));
        }

        editTextVideoTitle.setText(live_video_streaming.getHeading());
        editTextDescription.setText(live_video_streaming.getDescription());
        editTextVideoUrl.setText(live_video_streaming.getVideo_Url());
        editTextChannel_ID.setText(live_video_streaming.getSubscribe());
        editTextVideo_Duration.setText(live_video_streaming.getVideoDuration());

        String[] video_language = getResources().getStringArray(R.array.video_language);

        // Language is matched by text against the video_language array and the matching index is
        // selected. With no match the spinner keeps its current item.
        for (int i = 0; i < video_language.length; i++) {
            if (video_language[i].equals(live_video_streaming.getLanguage()))
                spinnerLanguage.setSelection(i);
        }

         // The stored strings are kept as they are, so saving again without reopening the pickers
         // sends them back unchanged. Only the labels are reformatted.
         currentDate = live_video_streaming.getRealease_Date();
         currentTime = live_video_streaming.getRealease_Time();
        textviewRelease_Date.setText(DateUtils.parseYddMMToddMMMyyyy(currentDate));
        textviewRelease_Time.setText(DateUtils.parseTimeTohhmm_a(currentTime));

    }

    /**
     * Rebuilds the exam spinner for the selected group. Each handled group value picks one key
     * array for the labels and one value array, which the exam listener and uploadVideoData read
     * by position minus one. The same key array is stored in both examGroupKey and customExamKey.
     */
    public void setExamId() {
        String[] examGroupKey = null;
        if (spinnerGroupId.getSelectedItemPosition()!=0) {
            int selectedExamGroupValue = Integer.parseInt(exam_group_value[spinnerGroupId.getSelectedItemPosition() - 1]);
            if (selectedExamGroupValue == 135) {
                examGroupKey = mContext.getResources().getStringArray(R.array.zero_to_tenth_exam_key);
                customExamValue = mContext.getResources().getStringArray(R.array.zero_to_tenth_exam_value);
                customExamKey = mContext.getResources().getStringArray(R.array.zero_to_tenth_exam_key);

            } else if (selectedExamGroupValue == 141) {
                examGroupKey = mContext.getResources().getStringArray(R.array.Engineering_Entrance_exam_key);
                customExamValue = mContext.getResources().getStringArray(R.array.Engineering_Entrance_exam_value);
                customExamKey = mContext.getResources().getStringArray(R.array.Engineering_Entrance_exam_key);

            } else if (selectedExamGroupValue == 142) {
                examGroupKey = mContext.getResources().getStringArray(R.array.Medical_Entrance_exam_key);
                customExamValue = mContext.getResources().getStringArray(R.array.Medical_Entrance_exam_value);
                customExamKey = mContext.getResources().getStringArray(R.array.Medical_Entrance_exam_key);

            } else if (selectedExamGroupValue == 1430) {
                examGroupKey = mContext.getResources().getStringArray(R.array.Compitative_exams_key);
                customExamValue = mContext.getResources().getStringArray(R.array.Compitative_exams_value);
                customExamKey = mContext.getResources().getStringArray(R.array.Compitative_exams_key);

            } else if (selectedExamGroupValue == 110) {
                examGroupKey = mContext.getResources().getStringArray(R.array.Computer_Courses_key);
                customExamValue = mContext.getResources().getStringArray(R.array.Computer_Courses_value);
                customExamKey = mContext.getResources().getStringArray(R.array.Computer_Courses_key);

            } else if (selectedExamGroupValue == 96) {
                examGroupKey = mContext.getResources().getStringArray(R.array.Schorships_exam_key);
                customExamValue = mContext.getResources().getStringArray(R.array.Schorships_exam_value);
                customExamKey = mContext.getResources().getStringArray(R.array.Schorships_exam_key);

            } else if (selectedExamGroupValue == 500) {
                examGroupKey = mContext.getResources().getStringArray(R.array.be_branches_keys);
                customExamValue = mContext.getResources().getStringArray(R.array.be_branches_values);
                customExamKey = mContext.getResources().getStringArray(R.array.be_branches_keys);
            }
        }

        List<String> list = new ArrayList<>();
        // The placeholder sits at position 0, so spinner position p corresponds to
        // customExamValue[p - 1].
        list.add("Select Exam Type");
        if (spinnerGroupId.getSelectedItemPosition() != 0) {

            list.addAll(Arrays.asList(examGroupKey));
        }
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinnerExamId.setAdapter(adapter);

        // Preselects the stored exam only once per screen. changed blocks this on later rebuilds,
        // so a group the user picks afterwards is not overridden.
        if (editvideo) {
            if (!changed) {
                if (spinnerGroupId.getSelectedItemPosition() != 0) {

                    List<String> searchList = Arrays.asList(customExamValue);
                    List<String> uploadExamValueList = Arrays.asList(customExamValue);

                    if (live_video_streaming.getExam_Id() != null && !live_video_streaming.getExam_Id().equals("0") && !live_video_streaming.getExam_Id().equals("")) {

                        // The stored exam id is found in the value array, and the entry at that
                        // index is selected one place further on, past the placeholder. Example:
                        // an id at index 2 selects spinner position 3, which through the exam
                        // listener loads that exam's subjects.
                        int index = uploadExamValueList.indexOf(live_video_streaming.getExam_Id());



                        String serchkey = searchList.get(index);

                        int key = 0;
                        for (int i = 0; i < searchList.size(); i++) {

                            if (serchkey.equals(searchList.get(i))) {
                                key = i;
                                spinnerExamId.setSelection(key + 1);
                                changed = true;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Fills the state spinner from the city database behind a "Select State" placeholder. In edit
     * mode it preselects the stored state, which through the state listener fills the districts.
     */
    private void setSpinnerState(){

        ArrayList<Beans> arrayList= adaptor.getAllState();
        final List<String> list = new ArrayList<>();
        list.add("Select State");
        for(int i=0;i<arrayList.size();i++){
            list.add(arrayList.get(i).getStateNM());
        }
        ArrayAdapter<String> adapter= new ArrayAdapter<>(this, R.layout.spinner_item,list);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinnerState.setAdapter(adapter);

        if (editvideo) {
            // The stored state id is turned into the name shown in the list. A null name leaves
            // the placeholder selected.
            String staName = adaptor.getStatName(live_video_streaming.getSTATE());
            if(staName!=null) {
                for (int i = 0; i < list.size(); i++) {

                    if (staName.equals(list.get(i))) {
                        spinnerState.setSelection(i);
                    }
                }
            }
        }

    }

    /**
     * Rebuilds the district list for the state named by the current selection, because the state
     * id is looked up by that name. In edit mode the stored district is found by name and
     * selected, which then cascades to the talukas.
     */
    private void setSpinnerDistrict(){
        String Item=spinnerState.getSelectedItem().toString();
        int stateId=adaptor.getstateId(Item);
        ArrayList<Beans> arrayList=adaptor.getDistNam(stateId);

        final List<String> list = new ArrayList<>();
        list.add("Select District");
        for(int i=0;i<arrayList.size();i++){
            list.add(arrayList.get(i).getDistNM());
        }
        ArrayAdapter<String> adapter= new ArrayAdapter<String>(this, R.layout.spinner_item,list);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinnerDistrict.setAdapter(adapter);

        if (editvideo) {
            String distName=adaptor.getDisttName(live_video_streaming.getDITSRICT());
            if(distName!=null) {
                for (int i = 0; i < list.size(); i++) {

                    if (distName.equals(list.get(i))) {
                        spinnerDistrict.setSelection(i);
                    }
                }
            }
        }

    }

    /**
     * Builds talukas for the district, looked up by its name within the selected state. When the
     * district has none, the taluka section is hidden and uploadVideoData sends taluka "0". In
     * that case the spinner keeps its previous adapter.
     */
    private void setSpinnerTaluka(){
        String Item=spinnerDistrict.getSelectedItem().toString();
        int distId = 0, stateId = 0;
        stateId=adaptor.getstateId(spinnerState.getSelectedItem().toString());
        distId=adaptor.getdistId(Item, stateId);

        ArrayList<Beans> arrayList=adaptor.getTalNam(distId);
        List<String> list = new ArrayList<>();
        list.add("Select Taluka");

        if (arrayList.size()>0) {
            for (int i = 0; i < arrayList.size(); i++) {
                list.add(arrayList.get(i).getTalNM());
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            spinnerTaluka.setAdapter(adapter);
            layoutTaluka.setVisibility(View.VISIBLE);
        }else
            layoutTaluka.setVisibility(View.GONE);

        if (editvideo) {
            // The taluka name comes from the cursor's taluka_name column and stays empty when no
            // row matches. The cursor is closed before the name is compared with the list.
            Cursor talRes = adaptor.getTalukaName(live_video_streaming.getTALUKA());
            String talukaName = "";
            if(talRes.moveToFirst()) {
                talukaName = talRes.getString(talRes.getColumnIndex("taluka_name"));
            }
            talRes.close();

            if(talukaName!=null) {
                for (int i = 0; i < list.size(); i++) {
                    if (talukaName.equals(list.get(i))) {
                        spinnerTaluka.setSelection(i);
                    }
                }
            }
        }

    }

    /**
     * Shared by the date and time pickers. Picking a date keeps the chosen time fields and the
     * other way round, and both dialogs open at its current values.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };

    TimePickerDialog.OnTimeSetListener time =new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            myCalendar.set(Calendar.MINUTE, minute);
            updateLabelTime();
        }
    };

    /**
     * Shows the date as MMM-dd-yy but stores yyyy-dd-MM, with the day before the month, in
     * currentDate for the server. Example: the 7th of February shows as Feb-07 followed by the
     * two-digit year, and is stored as the four-digit year followed by -07-02.
     */
    private void updateLabel() {
        String myFormat = "MMM-dd-yy";
        SimpleDateFormat sdf= new SimpleDateFormat(myFormat, Locale.US);

        String myFormati = "yyyy-dd-MM";
        SimpleDateFormat sdfi = new SimpleDateFormat(myFormati, Locale.US);
        currentDate=sdfi.format(myCalendar.getTime());
        textviewRelease_Date.setText(sdf.format(myCalendar.getTime()));

    }

    /**
     * Shows twelve-hour time with AM/PM but stores 24-hour HH:mm. Example: hour 15, minute 5 shows
     * 03:05 PM and is stored as 15:05.
     */
    private void updateLabelTime() {
        String myFormat = "hh:mm a";
        SimpleDateFormat sdf= new SimpleDateFormat(myFormat, Locale.US);
        String myFormati = "HH:mm";
        SimpleDateFormat sdfi = new SimpleDateFormat(myFormati, Locale.US);

        currentTime=sdfi.format(myCalendar.getTime());
        textviewRelease_Time.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * One listener class serves all the cascading spinners and dispatches on the spinner's view
     * id. Subject, group and exam ignore the placeholder at position 0.
     */
    private class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {


        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            int spinnerID = parent.getId();
            switch (spinnerID) {
                case R.id.spinnerState:
                    setSpinnerDistrict();
                    break;
                case R.id.spinnerDistrict:
                    setSpinnerTaluka();
                    break;
                case R.id.spinnerVideo_Subject:
                    if (pos != 0) {
                        // The id list lines up with the subject names, so the selected position
                        // gives the subject id directly.
                        subjectId = ActivityinsertLiveVideo.this.id.get(spinnerVideo_Subject.getSelectedItemPosition());
                        // Without an active course, the exam case sets examGroupId. This fills it
                        // from the group spinner if it is still null.
                        if (examGroupId == null) {
                            examGroupId = exam_group_value[spinnerGroupId.getSelectedItemPosition() - 1];
                        }
                        //Std 10th
                        if (examGroupId.equals("135")) {
                            // Chapter lookups for this group use the fixed key 88 instead of the
                            // selected exam id.
                            UserExamGroup = "88";
                        } else {
                            UserExamGroup = examid;
                        }
                        // Reopened because updateListView closes the shared adapter at its end.
                        dbAdapter.open();
                        // Missing chapters are downloaded with the handler, which rebuilds the
                        // chapter list when the download posts code 1 or 105. Otherwise the stored
                        // chapters are shown at once.
                        if (!dbAdapter.isChapterAvailable(UserExamGroup, classid, String.valueOf(subjectId))) {
                            //downloadChapterList
                            ActivitySelectChapter.downloadChapterList(mContext, handler,
                                    UserExamGroup, classid, String.valueOf(subjectId));

                        } else {

                            updateListView();
                        }

                    }

                    break;
                case R.id.spinnerGroupId:

                    // Only a real group rebuilds the exam list. Going back to the placeholder
                    // keeps the old exam entries.
                    if (pos!=0){
                        setExamId();
                    }

                    break;

                case R.id.spinnerVideo_category:

                    // The category position, placeholder included, decides which sections are
                    // shown.
                    dynamicallyChangesLayout(pos);


                    break;
                case R.id.spinnerExamId:

                    if (pos!=0){

                        // Position p maps to customExamValue[p - 1], which setExamId filled for
                        // the current group.
                        String result = customExamValue[spinnerExamId.getSelectedItemPosition() - 1];

                        // A user with an active course keeps the registration's exam and group (see onCreate)
                        if (dbAdapter.getActiveTestExamID() == 0) {
                            examid = result;
                            examGroupId = exam_group_value[spinnerGroupId.getSelectedItemPosition() - 1];
                        }
                        // Subjects load for the chosen exam even when examid and examGroupId stay
                        // as registered.
                        getSubjects(result);

                    }

                    break;

            }

        }

        public void onNothingSelected(AdapterView<?> parent) {
        }

    }


    /**
     * Maps an exam-group value to its label through the parallel exam_group_value and
     * exam_group_key arrays. The value must be present in exam_group_value for the lookup to
     * return a label.
     */
    public static String getExamNameFromId(Context mContext, String examId) {
        List<String> key = Arrays.asList(mContext.getResources().getStringArray(R.array.exam_group_key));
        List<String> value = Arrays.asList(mContext.getResources().getStringArray(R.array.exam_group_value));

        int index = value.indexOf(examId);

        return key.get(index);
    }

    /**
     * Fills the group spinner behind a placeholder, so position p is exam_group_value[p - 1]. In
     * edit mode a stored group other than null, "" or "0" is selected by its label, and the group
     * listener then rebuilds and preselects the exam list.
     */
    private void addItemToSpinnerClassNames() {
        List<String> list = new ArrayList<>();
        examGroupKeys = getResources().getStringArray(R.array.exam_group_key);
        list.add("Select Exam Group");
        list.addAll(Arrays.asList(examGroupKeys));
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, list);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinnerGroupId.setAdapter(adapter);

        if (editvideo) {
            if(live_video_streaming.getExam_Group_Id() != null && !live_video_streaming.getExam_Group_Id().equals("0") && !live_video_streaming.getExam_Group_Id().equals("")){
                String serchkey = getExamNameFromId(mContext, live_video_streaming.getExam_Group_Id());
                for (int i = 0; i < list.size(); i++) {

                    if (serchkey.equals(list.get(i))) {
                        spinnerGroupId.setSelection(i);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Both dialogs start from myCalendar, so they reopen at the last picked value or the
        // current time. The time dialog uses twelve-hour mode.
        if (v.getId()==R.id.textviewRelease_Date) {
            DatePickerDialog datePicker = new DatePickerDialog(mContext, date, myCalendar
                    .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                    myCalendar.get(Calendar.DAY_OF_MONTH));
            datePicker.show();
        }else if (v.getId()==R.id.textviewRelease_Time){
            TimePickerDialog timePickerDialog= new TimePickerDialog(mContext, time,myCalendar.get(Calendar.HOUR_OF_DAY)
            ,myCalendar.get(Calendar.MINUTE),false);
            timePickerDialog.show();
        }


    }

    /**
     * Checks the network and then the required inputs: URL, date, time, type and category. It then
     * fills the request bean from the form and the registration data and hands it to uploadVideo.
     * Hidden sections and placeholder selections are sent as "0".
     */
    private void uploadVideoData(){

        if (checkConnectivity()) {
            if(!editTextVideoUrl.getText().toString().equals("") &&
                    !currentDate.equals("") && !currentTime.equals("") && spinnerVideo_type.getSelectedItemPosition()!=0 && spinnerVideo_category.getSelectedItemPosition()!=0) {

                // A separate adapter reads the registration details and is closed below. The
                // shared dbAdapter field is not touched.
                DBAdapter dbAdapter = new DBAdapter(mContext);
                        dbAdapter.open();
                UploadVideoStrimingResult uploadVideoStrimingResult = new UploadVideoStrimingResult();
                uploadVideoStrimingResult.setAuthorname(dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg());
                uploadVideoStrimingResult.setChanelName(dbAdapter.getFirstNameReg());
                uploadVideoStrimingResult.setCreatedBy(dbAdapter.getRegistredMobile());

                String sub = "0";

                // The chapter spinner has no placeholder, so its position indexes chapterId
                // directly. The bounds check covers an empty spinner, whose position is -1, and a
                // list shorter than that position.
                if (subjectId != 0 && chapterId != null && spinnerVideo_Chapter.getSelectedItemPosition() >= 0
                        && spinnerVideo_Chapter.getSelectedItemPosition() < chapterId.size())
                    sub = chapterId.get(spinnerVideo_Chapter.getSelectedItemPosition());


                String talukaId = "0";
                if (layoutTaluka.getVisibility() == View.VISIBLE) {
                    if (spinnerTaluka.getSelectedItemPosition() != 0){
                        talukaId = String.valueOf(adaptor.getTalId(spinnerTaluka.getSelectedItem().toString()));
                    }
                }

                String stateId = "0";
                if (layout_state.getVisibility() == View.VISIBLE) {
                    if (spinnerState.getSelectedItemPosition() != 0){
                        stateId = String.valueOf(adaptor.getStateIdFromName(spinnerState.getSelectedItem().toString()));
                    }
                }

                // The district lookup needs the numeric state id, so it runs after the state
                // block. dynamicallyChangesLayout shows and hides the state and district sections
                // together.
                String districtId = "0";
                if (layout_District.getVisibility() == View.VISIBLE) {
                    if (spinnerDistrict.getSelectedItemPosition() != 0){

                        String districtName = spinnerDistrict.getSelectedItem().toString();
                        districtId = String.valueOf(adaptor.getdistId(districtName,Integer.parseInt(stateId)));
                    }
                }

                uploadVideoStrimingResult.setState(stateId);
                uploadVideoStrimingResult.setDistrict(districtId);
                uploadVideoStrimingResult.setTaluka(talukaId);

                String examGroupId = "0", examId = "0", className = "0";
                if (layoutGroup.getVisibility() == View.VISIBLE) {
                    if (spinnerGroupId.getSelectedItemPosition() != 0){
                        examGroupId = exam_group_value[spinnerGroupId.getSelectedItemPosition() - 1];
                    }
                }

                // The class is derived from the selected exam value, in the same way getSubjects
                // derives it.
                if (layoutExamId.getVisibility() == View.VISIBLE) {
                    if (spinnerExamId.getSelectedItemPosition() != 0){
                        examId = customExamValue[spinnerExamId.getSelectedItemPosition() - 1];
                        className = AddCourse.getClassValue(mContext, examId);
                    }
                }

                uploadVideoStrimingResult.setExamGroupID(examGroupId);
                uploadVideoStrimingResult.setClass_(className);
                uploadVideoStrimingResult.setExamID(examId);
                // Role and school code come from the registration stored in the local database.
                uploadVideoStrimingResult.setRoleID(dbAdapter.getUserRole());
                uploadVideoStrimingResult.setUdiseCode(dbAdapter.getRegistredUDICES());
                dbAdapter.close();

                uploadVideoStrimingResult.setVideoTitle(editTextVideoTitle.getText().toString());
                uploadVideoStrimingResult.setVideoDescription(editTextDescription.getText().toString());
                uploadVideoStrimingResult.setVideoURL(editTextVideoUrl.getText().toString());
                uploadVideoStrimingResult.setVideoDuration(editTextVideo_Duration.getText().toString());
                uploadVideoStrimingResult.setLanguage(spinnerLanguage.getSelectedItem().toString());
                uploadVideoStrimingResult.setReleaseDate(currentDate);
                uploadVideoStrimingResult.setReleaseTime(currentTime);

                uploadVideoStrimingResult.setGroupcode("1");

                // Category and type are sent as spinner positions, which setValues turns back into
                // selections when the record is edited.
                uploadVideoStrimingResult.setCategory(spinnerVideo_category.getSelectedItemPosition() + "");
                uploadVideoStrimingResult.setVideotype(spinnerVideo_type.getSelectedItemPosition() + "");
                // uploadVideo does not read this ID. It puts the server id, or "0", under that key
                // itself.
                uploadVideoStrimingResult.setID("1");
                uploadVideoStrimingResult.setSubjectID(subjectId + "");
                uploadVideoStrimingResult.setChapterId(sub);
                uploadVideoStrimingResult.setChannelId(editTextChannel_ID.getText().toString());

                // Test availability is sent as "1" for yes and "0" otherwise, including when
                // neither button is checked.
                if (redio_btn_yes.isChecked())
                    uploadVideoStrimingResult.setTest_available("1");
                else
                    uploadVideoStrimingResult.setTest_available("0");

                uploadVideo(uploadVideoStrimingResult);
            }else {
                // Only the first missing input is reported, in the order URL, date, time,
                // category, type.
                if (editTextVideoUrl.getText().toString().equals(""))
                Toast.makeText(mContext,"Please Enter Video Url",Toast.LENGTH_SHORT).show();
                else if (currentDate.equals(""))
                    Toast.makeText(mContext,"Please Enter Release Date",Toast.LENGTH_SHORT).show();
                else if (currentTime.equals(""))
                    Toast.makeText(mContext,"Please Enter Release Time",Toast.LENGTH_SHORT).show();
                else if (spinnerVideo_category.getSelectedItemPosition()==0)
                    Toast.makeText(mContext,"Please select video caterory",Toast.LENGTH_SHORT).show();
                else if (spinnerVideo_type.getSelectedItemPosition()==0)
                    Toast.makeText(mContext,"Please select video type",Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Only mobile and Wi-Fi networks count. The result is true when either one is connected.
     */
    private boolean checkConnectivity() {
        ConnectivityManager tym = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Devices without a mobile or wifi radio return null for that network type
        NetworkInfo mobileInfo = tym.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = tym.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return (mobileInfo != null && mobileInfo.isConnected())
                || (wifiInfo != null && wifiInfo.isConnected());
    }

    /**
     * Shows a progress dialog that cannot be cancelled and flattens the bean into one map. The map
     * is wrapped in a one-element list, serialized by Gson as a JSON array and posted as a string
     * body with Ion. The callback closes the dialog and reacts to the reply's Error and
     * authorizedstatus fields.
     */
    private void uploadVideo(UploadVideoStrimingResult uploadVideoStrimingResult){
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();

        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("Authorname", uploadVideoStrimingResult.getAuthorname());
        stringHashMap.put("ChanelName", uploadVideoStrimingResult.getChanelName());
        stringHashMap.put("Class", uploadVideoStrimingResult.getClass_());
        stringHashMap.put("CreatedBy", uploadVideoStrimingResult.getCreatedBy());
        stringHashMap.put("District", uploadVideoStrimingResult.getDistrict());
        stringHashMap.put("Exam_GroupID", uploadVideoStrimingResult.getExamGroupID());
        stringHashMap.put("Exam_ID", uploadVideoStrimingResult.getExamID());
        stringHashMap.put("Groupcode", uploadVideoStrimingResult.getGroupcode());
        stringHashMap.put("Language", uploadVideoStrimingResult.getLanguage());
        stringHashMap.put("ReleaseDate", uploadVideoStrimingResult.getReleaseDate());
        stringHashMap.put("ReleaseTime", uploadVideoStrimingResult.getReleaseTime());
        stringHashMap.put("RoleID", uploadVideoStrimingResult.getRoleID());
        stringHashMap.put("State", uploadVideoStrimingResult.getState());
        stringHashMap.put("SubGroup", uploadVideoStrimingResult.getSubGroup());
        stringHashMap.put("Taluka", uploadVideoStrimingResult.getTaluka());
        stringHashMap.put("UdiseCode", uploadVideoStrimingResult.getUdiseCode());
        stringHashMap.put("VideoDescription", uploadVideoStrimingResult.getVideoDescription());
        stringHashMap.put("VideoDuration", uploadVideoStrimingResult.getVideoDuration());
        stringHashMap.put("VideoTitle", uploadVideoStrimingResult.getVideoTitle());
        stringHashMap.put("VideoURL", uploadVideoStrimingResult.getVideoURL());
        // Editing sends the record's server id so the update endpoint changes that record. A new
        // video sends "0".
        if (editvideo) {
            stringHashMap.put("ID", live_video_streaming.getServerId());
        }else
            stringHashMap.put("ID", "0");
        // Videolink repeats the video URL under a second key.
        stringHashMap.put("Videolink", uploadVideoStrimingResult.getVideoURL());
        stringHashMap.put("Videotype", uploadVideoStrimingResult.getVideotype());
        stringHashMap.put("category", uploadVideoStrimingResult.getCategory());
        // This put replaces the SubGroup value added earlier, since a HashMap keeps one value per
        // key, so "1" is always sent.
        stringHashMap.put("SubGroup", "1");
        stringHashMap.put("TestAvailable", uploadVideoStrimingResult.getTest_available());

        stringHashMap.put("Subject", uploadVideoStrimingResult.getSubjectID());
        stringHashMap.put("ChapterId", uploadVideoStrimingResult.getChapterId());
        stringHashMap.put("AppKeyword", "WELTAVIO");
        stringHashMap.put("BoardOrUniversityName", "");
        stringHashMap.put("authorizedstatus", "");
        stringHashMap.put("ApprovedBy", "");
        stringHashMap.put("ApprovedDate", "");
        stringHashMap.put("ModifyBy",uploadVideoStrimingResult.getCreatedBy());
        // Both dates are set to the current system date through DateUtils, for inserts and edits
        // alike.
        stringHashMap.put("Modifydate", DateUtils.getSysCurrentDateddmmYYYY());
        stringHashMap.put("Craeteddate", DateUtils.getSysCurrentDateddmmYYYY());
        stringHashMap.put("Status", "");
        stringHashMap.put("ChannelId", uploadVideoStrimingResult.getChannelId());

        String url = "";
        // Edit and insert use different endpoints. The reply's result array is named after the
        // endpoint, as the callback reads it.
        if (editvideo){
            url = "http://json.videoservice.example/theoryQuestionservice.svc/UploadUpdateVideoStriming1/VideoData";
        }else {
            url = "http://json.videoservice.example/theoryQuestionservice.svc/UploadVideoStriming2New/VideoData";
        }

        List<HashMap<String, String>> list = new ArrayList<>();
        list.add(stringHashMap);
        String listJsonString = new Gson().toJson(list);
        Builders.Any.F  loadFile = Ion.with(mContext).load(url)
                .setStringBody(listJsonString);
        loadFile.asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try{
                            // A missing or unparsable reply makes this throw and lands in the
                            // catch, which closes the dialog and asks the user to retry.
                            JSONObject object = new JSONObject(result);
                            progressDialog.dismiss();
                            JSONArray jsonArray = null;
                            if (editvideo){
                                jsonArray = object.getJSONArray("UploadUpdateVideoStriming1Result");
                            }else
                                jsonArray = object.getJSONArray("UploadVideoStriming2NewResult");

                            // Only the first element of the result array is read. Error "105" is
                            // shown as a plain error toast.
                            String errorStatus = jsonArray.getJSONObject(0).getString("Error");
                            
                            if (!errorStatus.equals("105"))
                            {

                                String msg = jsonArray.getJSONObject(0).getString("authorizedstatus");

                                // authorizedstatus "1" means the video was saved, and the button
                                // leaves the screen. "0" means the user may not add videos, and
                                // the dialog offers a dial button. "2" means the URL is already
                                // stored.
                                if (msg.equals("1")) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setCancelable(false);


                                    if (editvideo) {
                                        builder.setMessage("Video Editted Successfully");
                                    } else
                                        builder.setMessage("Video Added Successfully");

                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            onBackPressed();


                                        }
                                    });
                                    builder.show();
                                } else if (msg.equals("0")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setCancelable(false);
                                    builder.setTitle("Unauthorized Access");
                                    builder.setMessage("Sorry, You don't have access to add video, to add your mobile no. in HM list call on +915550100123");
                                    builder.setPositiveButton("OKAY", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            onBackPressed();
                                        }
                                    });
                                    builder.setNeutralButton("Call Now", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The dialer opens only when some installed app can
                                            // handle ACTION_DIAL.
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            intent.setData(Uri.parse("tel:" + "+915550100123"));
                                            if (intent.resolveActivity(getPackageManager()) != null) {
                                                startActivity(intent);
                                            }
                                        }
                                    });
                                    builder.show();

                                } else if (msg.equals("2")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setCancelable(false);
                                    builder.setTitle("URL Exists");
                                    builder.setMessage("URL you entered is already exists. Please mention different URL.");
                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            // Only the dialog is closed, so the user can change
                                            // the URL and submit again.
                                            dialog.dismiss();


                                        }
                                    });
                                    builder.show();

                                }
                            }else{
                                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            progressDialog.dismiss();
                            Toast.makeText(mContext, "Unable to upload video, please try again", Toast.LENGTH_SHORT).show();

                        }


                    }
                });

    }

    /**
     * The download has filled the database, so the subject spinner is now built from it.
     */
    @Override
    public void onDownloadSubjectSuccessfully() {
        setSubjectSpinner();
    }

    /**
     * No data and failure both leave the subject spinner as it was.
     */
    @Override
    public void onDownloadSubjectFNoData() {

    }

    @Override
    public void onDownloadSubjectFailed() {
    }


    /**
     * Shows or hides form sections by category position. 0 shows all, 1 hides all, 2 shows
     * location and test, 3 shows exam, subject, chapter, language and test, and 4 shows language
     * and test. Other positions leave visibility unchanged. uploadVideoData reads only visible
     * sections, so this also decides which ids are sent. Cases 0 and 2 show the taluka section
     * even when setSpinnerTaluka hid it.
     */
    private void dynamicallyChangesLayout(int dynamicallyTypeSelectedItemPosition){
        switch (dynamicallyTypeSelectedItemPosition)
        {
            case 0:
                layout_state.setVisibility(View.VISIBLE);
                layout_District.setVisibility(View.VISIBLE);
                layoutTaluka.setVisibility(View.VISIBLE);
                layoutGroup.setVisibility(View.VISIBLE);
                layoutExamId.setVisibility(View.VISIBLE);
                layoutVideoSubject.setVisibility(View.VISIBLE);
                layoutVideo_Chapter.setVisibility(View.VISIBLE);
                linearLanguage.setVisibility(View.VISIBLE);
                layoutTestAvailable.setVisibility(View.VISIBLE);
                break;

            case 1:
                layout_state.setVisibility(View.GONE);
                layout_District.setVisibility(View.GONE);
                layoutTaluka.setVisibility(View.GONE);
                layoutGroup.setVisibility(View.GONE);
                layoutExamId.setVisibility(View.GONE);
                layoutVideoSubject.setVisibility(View.GONE);
                layoutVideo_Chapter.setVisibility(View.GONE);
                linearLanguage.setVisibility(View.GONE);
                layoutTestAvailable.setVisibility(View.GONE);
                break;

            case 2:
                layout_state.setVisibility(View.VISIBLE);
                layout_District.setVisibility(View.VISIBLE);
                layoutTaluka.setVisibility(View.VISIBLE);
                layoutGroup.setVisibility(View.GONE);
                layoutExamId.setVisibility(View.GONE);
                layoutVideoSubject.setVisibility(View.GONE);
                layoutVideo_Chapter.setVisibility(View.GONE);
                linearLanguage.setVisibility(View.GONE);
                layoutTestAvailable.setVisibility(View.VISIBLE);
                break;

            case 3:
                layout_state.setVisibility(View.GONE);
                layout_District.setVisibility(View.GONE);
                layoutTaluka.setVisibility(View.GONE);
                layoutGroup.setVisibility(View.VISIBLE);
                layoutExamId.setVisibility(View.VISIBLE);
                layoutVideoSubject.setVisibility(View.VISIBLE);
                layoutVideo_Chapter.setVisibility(View.VISIBLE);
                linearLanguage.setVisibility(View.VISIBLE);
                layoutTestAvailable.setVisibility(View.VISIBLE);
                break;

            case 4:
                layout_state.setVisibility(View.GONE);
                layout_District.setVisibility(View.GONE);
                layoutTaluka.setVisibility(View.GONE);
                layoutGroup.setVisibility(View.GONE);
                layoutExamId.setVisibility(View.GONE);
                layoutVideoSubject.setVisibility(View.GONE);
                layoutVideo_Chapter.setVisibility(View.GONE);
                linearLanguage.setVisibility(View.VISIBLE);
                layoutTestAvailable.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_insert_video, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }else {
            // This menu item from menu_insert_video submits the form.
            if (id == R.id.action_settings) {
                uploadVideoData();
            }
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Sets spinner of subjects
     */
    private void setSubjectSpinner() {
        spinnerVideo_Subject.setVisibility(View.VISIBLE);
        // A separate adapter is used and closed here, leaving the shared one untouched.
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();
        // The lists are cleared in place and restarted with a placeholder of id 0, keeping the id
        // list aligned with the spinner positions.
        id.clear();
        name.clear();
        id.add(0);
        name.add("Select Subject");
        // Subjects are read by class only, using the classid set in getSubjects.
        subjectArrayList = dbAdapter.getSubjects(Integer.parseInt(classid));
        dbAdapter.close();
        for (Subject e : subjectArrayList) {
            id.add(e.getSubjectId());
            name.add(e.getSubjectName());
        }
        ArrayAdapter subjectAdapter = new ArrayAdapter(this,
                R.layout.spinner_item, name);
        subjectAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinnerVideo_Subject.setAdapter(subjectAdapter);
    }

    /**
     * Method to set chapters using subject ID
     *
     */
    private void updateListView() {
        // New lists on each call, so chapters from a previous subject never carry over.
        chapterName = new ArrayList<>();
        chapterId = new ArrayList<>();

        dbAdapter.open();

        // Chapters stored for this exam key, class and subject are used first.
        if (dbAdapter.isChapterAvailable(UserExamGroup, classid, String.valueOf(subjectId))) {
            Cursor cursor = dbAdapter.getChapter(UserExamGroup, classid, String.valueOf(subjectId));
            while (cursor.moveToNext()) {
                chapterName.add(cursor.getString(cursor.getColumnIndex("chaptername")));
                chapterId.add(cursor.getString(cursor.getColumnIndex("chapterid")));
            }
            cursor.close();
            setChapterSpinner();
        } else {
            // Otherwise, when more than one assigned-subject row exists, every chapter in the
            // general chapter table is listed instead.
            if (dbAdapter.getAssignSubjectRowCount() > 1) {
                setAdapter();
                setChapterSpinner();
            } else {
                // With no local data, a master download starts with the handler. Without a network
                // only a toast is shown and the chapter spinner is not rebuilt.
                if (checkConnectivity()) {
                    new DownloadItemMasters(mContext, this, "", handler, "").execute("");
                } else {
                    Toast.makeText(getApplicationContext(), "NO Network", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Closes the shared adapter. Anything using it afterwards must reopen it, as the subject
        // listener does.
        dbAdapter.close();
    }

    /**
     * Sets Chapter Spinner
     */
    private void setChapterSpinner() {
        // No placeholder is added, so the first chapter is selected by default and uploadVideoData
        // reads chapterId at the same position.
        ArrayAdapter adapter_state = new ArrayAdapter(this,
                R.layout.spinner_item, chapterName);
        adapter_state
                .setDropDownViewResource(R.layout.spinner_layout);
        spinnerVideo_Chapter.setAdapter(adapter_state);
    }

    /**
     * Adds the chapters stored in the local database to the chapter lists
     */
    private void setAdapter() {
        dbAdapter.open();
        Cursor cursor = dbAdapter.getChapter();
        while (cursor.moveToNext()) {
            chapterName.add("Chap " + cursor.getString(cursor.getColumnIndex("name")));
            chapterId.add(cursor.getString(cursor.getColumnIndex("chapter_id")));
        }
        cursor.close();
    }

    @Override
    protected void onDestroy() {
        // Closes the two adapters opened in onCreate.
        dbAdapter.close();
        adaptor.close();
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
