/*
 * Screen for creating or editing a course's price and description and for managing the course's
 * batches. onCreate opens the local database in getIntentValues, which picks new-course values
 * from the intent or loads an existing CourseRate by course_id, and then initComponents binds and
 * fills the views and loads the batch list. Submitting validates the form, saves one CourseRate
 * row locally and starts UploadCourseRate, whose success callback starts UploadBatches. Batches
 * are edited in a dialog that saves each one locally and uploads at once only when course_id is
 * set. The dialog's date and time fields are activity fields, so the pickers write into whichever
 * dialog was opened last.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.InputFilterMinMax;
import ezee.abhinav.General.Utils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadBatches;
import ezee.abhinav.Services.UploadBatches;
import ezee.abhinav.Webservices.UploadCourseRate;
import ezee.abhinav.customadapter.AdapterBatchRate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Implements the listener interfaces of the three background tasks and of the batch adapter, so
 * task results and list taps come back to this activity through the callbacks below.
 */
public class ActivityAddCourseRate extends AppCompatActivity implements View.OnClickListener, UploadCourseRate.OnUploadCourseRate, UploadBatches.OnUploadCourseRate, OnItemClickListener, DownloadBatches.OnDownloadBatchRate {
    Context mContext;
    /**
     * txtv_start_date, txtv_end_date, txt_lec_time and txt_endtime are not bound in initComponents
     * but in showAddCoursePopUp, so they stay null until a batch dialog has been opened at least
     * once.
     */
    EditText txtv_rate, txtv_description, txtv_offer, txtv_start_date, txtv_end_date, txt_endtime, txt_lec_time, txtv_course_name;
    TextView txtv_classname, txtv_subjectname, txtv_chapter_name, txt_Subject, txtv_medium;
    /**
     * A null course_id means a new course is being created, and several later branches (batch list
     * visibility, batch upload, finishing after upload) test exactly that.
     */
    String class_id, subject_id, chapter_id,
            subjectname, chaptername, classname, usermobilenumebr, medium, course_id;
    TextView txtv_submit;
    /**
     * Set only when editing; on submit it supplies the server id, so an edit keeps the existing id
     * instead of the "0" used for a new row.
     */
    CourseRate courseRate;
    CardView txtv_add_batch;
    private DBAdapter dbAdapter;
    RecyclerView rec_rate_details;
    LinearLayout layout_offer, lay_batches, subject_layout, course_layout, chapter_layout, lay_medium, lay_medium1;
    RadioGroup course_type;
    RadioButton course_free, course_paid;
    ImageView img_course, img_rotate;
    Spinner spinner_medium;
    /**
     * The batches shown in the list; adapter positions passed to onItemClick and showOption index
     * into this list, so it must be replaced together with the adapter.
     */
    private ArrayList<BatchBean> courseRateArrayList;
    /**
     * True for a teacher-defined course, either from the intent or, when editing, because the
     * stored class_id is "17".
     */
    boolean userDefined;
    /**
     * Never cleared, so it grows with each batch saved while the activity lives, and the whole
     * list is passed to saveBatchRate on every save.
     */
    ArrayList<BatchBean> batchBeans2 = new ArrayList<>();
    /**
     * One shared builder for the day codes of the batch being saved; the OK handler resets it
     * before building the codes again.
     */
    StringBuilder BDAYS = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_course_rate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_course_rate);

        mContext = this;
        // getIntentValues must run first because it creates and opens dbAdapter, which
        // initComponents uses right away for the registered mobile number and the batch list.
        getIntentValues();
        initComponents();
    }

    private void getIntentValues() {
        // The adapter stays open for the whole life of the activity and is closed in onDestroy.
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        course_id = getIntent().getStringExtra("course_id");
        userDefined = getIntent().getBooleanExtra("userdefined", false);
        // New course: the ids come from the intent; for a user-defined course the chapter and
        // class ids are fixed and no chapter name or medium is read.
        if (course_id == null) {
            if (userDefined) {
                chapter_id = "35";
                subject_id = getIntent().getStringExtra("subjectid");
                subjectname = getIntent().getStringExtra("subjectname");
                class_id = "17";//Custom course
            } else {
                chapter_id = getIntent().getStringExtra("chapterid");
                chaptername = getIntent().getStringExtra("chaptername");
                subject_id = getIntent().getStringExtra("subjectid");
                subjectname = getIntent().getStringExtra("subjectname");
                class_id = getIntent().getStringExtra("classid");
                medium = getIntent().getStringExtra("medium");
            }
        } else {
            // Editing: every id, name and medium comes from the stored CourseRate, so the intent's
            // other extras are ignored on this path.
            courseRate = dbAdapter.getCourseRate(course_id);
            chapter_id = courseRate.getChapter_id();
            chaptername = courseRate.getChapter_name();
            subject_id = courseRate.getSubject_id();
            subjectname = courseRate.getSubject_name();
            class_id = courseRate.getClass_id();
            medium = courseRate.getMedium();
            if (class_id.equals("17")) {
                userDefined = true;
            }
            Long days = 9999999999L;
            String classeid = AddCourse.getExamId(mContext, courseRate.getClass_id(), courseRate.getExamgroup());
            String className = AddCourse.getExamName(mContext, classeid, courseRate.getExamgroup());
            // Stays 0 when parsing the class id or looking up the stream throws, and 0 is then
            // passed on to addCourse and activateCourse.
            int streamId = 0;
            try {
                streamId = weltaVioMethod.getStreamId(Integer.parseInt(courseRate.getClass_id()), dbAdapter.getStreamIdReg());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Registers and activates the course through the helper classes before the screen is
            // built, using the exam id that AddCourse derives from the class id and exam group.
            weltaVioMethod.addCourse(mContext, courseRate.getExamgroup(), classeid, className, courseRate.getMedium(), className, streamId);
            TestListActivity.activateCourse(Integer.parseInt(classeid), days, mContext, streamId);
        }
    }

    private void initComponents() {
        // Filled into created_by and modify_by of every course and batch saved from this screen.
        usermobilenumebr = dbAdapter.getRegistredMobile();
        txtv_classname = findViewById(R.id.txtv_classname);
        txtv_subjectname = findViewById(R.id.txtv_subjectname);
        txt_Subject = findViewById(R.id.txt_Subject);
        txtv_chapter_name = findViewById(R.id.txtv_chapter_name);
        txtv_medium = findViewById(R.id.txtv_medium);
        txtv_submit = findViewById(R.id.txtv_submit);
        txtv_offer = findViewById(R.id.txtv_offer);
        txtv_rate = findViewById(R.id.txtv_rate);
        txtv_description = findViewById(R.id.txtv_description);
        txtv_add_batch = findViewById(R.id.txtv_add_batch);
        rec_rate_details = findViewById(R.id.rec_rate_details);
        layout_offer = findViewById(R.id.layout_offer);
        lay_batches = findViewById(R.id.lay_batches);
        course_type = findViewById(R.id.course_type);
        course_free = findViewById(R.id.course_free);
        course_paid = findViewById(R.id.course_paid);
        subject_layout = findViewById(R.id.subject_layout);
        course_layout = findViewById(R.id.course_layout);
        chapter_layout = findViewById(R.id.chapter_layout);
        txtv_course_name = findViewById(R.id.txtv_course_name);
        img_course = findViewById(R.id.img_course);
        img_rotate = findViewById(R.id.img_rotate);
        lay_medium = findViewById(R.id.lay_medium);
        lay_medium1 = findViewById(R.id.lay_medium1);
        spinner_medium = findViewById(R.id.spinner_medium);
        // Free sets rate and offer to "0" and hides the offer row. The rate comes first and the
        // offer's old range filter is dropped, since that filter (from 1) would refuse the 0.
        // Paid clears both so they must be entered again.
        course_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.course_free) {
                    txtv_rate.setText("0");
                    txtv_offer.setFilters(new InputFilter[0]);
                    txtv_offer.setText("0");
                    layout_offer.setVisibility(View.GONE);
                } else {
                    txtv_offer.setText("");
                    txtv_rate.setText("");
                    layout_offer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only onTextChanged does work; the other two callbacks are empty.
        txtv_offer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt on every edit from the rate text at that moment. Because the text has
                // already changed, the new filter governs the next edit, not this one: with rate
                // "500" the next edit is checked against the range "1" to "500".
                txtv_offer.setFilters(new InputFilter[]{new InputFilterMinMax("1", txtv_rate.getText().toString())});
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        txtv_submit.setOnClickListener(this);
        txtv_add_batch.setOnClickListener(this);
        // A user-defined course shows an editable course name, a "Category" label and the medium
        // spinner; otherwise the chapter row and a fixed medium label are shown and the class name
        // comes from the registration data.
        if (userDefined) {
            classname = "Teacher Course";
            txtv_course_name.setText(chaptername);
            txt_Subject.setText("Category");
            course_layout.setVisibility(View.VISIBLE);
            chapter_layout.setVisibility(View.GONE);
            lay_medium.setVisibility(View.GONE);
            lay_medium1.setVisibility(View.VISIBLE);
        } else {
            lay_medium.setVisibility(View.VISIBLE);
            lay_medium1.setVisibility(View.GONE);
            course_layout.setVisibility(View.GONE);
            txtv_chapter_name.setText(chaptername);
            classname = dbAdapter.getExamNameReg();
        }
        txtv_subjectname.setText(subjectname);
        txtv_classname.setText(classname);
        txtv_medium.setText(medium);
        // Used to turn the stored medium text back into a spinner position when an existing course
        // is loaded.
        List<String> mediumList = Arrays.asList(getResources().getStringArray(R.array.medium2));
        // Editing only: fills the form from the stored course. Setting the offer text here fires
        // the offer watcher, which installs the range filter based on the rate just set.
        if (courseRate != null) {
            txtv_description.setText(courseRate.getDescription());
            txtv_rate.setText(courseRate.getRate());
            txtv_offer.setText(courseRate.getOffer());
            txtv_subjectname.setText(subjectname);
            spinner_medium.setSelection(mediumList.indexOf(medium));
        }
        rec_rate_details.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Batches need a course to belong to, so the batch section is shown only when editing an
        // existing course.
        if (course_id == null)
            lay_batches.setVisibility(View.GONE);
        else
            lay_batches.setVisibility(View.VISIBLE);
        // Runs in both cases and reads batches for course_id, which is null for a new course.
        setAdaptercourseRate();
        img_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 9 is the one onActivityResult checks to take the picked image.
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                Intent.createChooser(i, "Select Image");
                i.setType("image/*");
                i.putExtra("return-data", true);

                startActivityForResult(i, 9);
            }
        });
        img_rotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assumes the image view holds a BitmapDrawable. Each tap adds 90 degrees to
                // whatever is shown, so width and height swap and four taps return to the start.
                Bitmap bitmap = ((BitmapDrawable) img_course.getDrawable()).getBitmap();
                Matrix matrix = new Matrix();
                matrix.postRotate(90);
                Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                img_course.setImageBitmap(rotatedBitmap);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores a cancelled pick or one with no data; any failure while loading or resizing is
        // caught and shown as a toast instead of closing the screen.
        if (requestCode == 9) {
            try {
                if (resultCode == RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    Bitmap bm = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    // The picked image is passed through Utils.getResizedBitmap with 600 before it
                    // is shown, and that shown bitmap is what submit later converts and saves.
                    bm = Utils.getResizedBitmap(bm, 600);
                    img_course.setImageBitmap(bm);
                }
            } catch (Exception e) {
                Toast.makeText(this, "error " + e, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows batches from the local database first and falls back to a download only when there are
     * none; downloadBatchRateCompleted then reloads them from the database.
     */
    private void setAdaptercourseRate() {
        courseRateArrayList = dbAdapter.getBatchRAte(course_id);
        if (courseRateArrayList.size() > 0) {
            rec_rate_details.setAdapter(new AdapterBatchRate(courseRateArrayList, this, this));
        } else {
            downloadBatch();
        }
    }

    private void downloadBatch() {
        new DownloadBatches(mContext, this, course_id).execute();
    }

    public void pickReleaseTime() {
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            String mini;

            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // Pads to two digits, so hour 9 and minute 5 give "09:05" and the field gets
                // "09:05:00".
                if (selectedMinute < 10) {
                    mini = "0" + selectedMinute;
                } else {
                    mini = "" + selectedMinute;
                }
                String hourStr = "";
                if (selectedHour < 10) {
                    hourStr = "0" + selectedHour;
                } else {
                    hourStr = "" + selectedHour;
                }

                txt_lec_time.setText(hourStr + ":" + mini + ":00");
            }
        }, 0, 0, true);//Yes 24 hour time
        mTimePicker.show();
    }

    public void pickEndTime() {
        TimePickerDialog mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            String mini;

            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // The end time is compared with the start time already chosen, so the start time
                // should be picked first.
                String start = txt_lec_time.getText().toString();
                if (selectedMinute < 10) {
                    mini = "0" + selectedMinute;
                } else {
                    mini = "" + selectedMinute;
                }
                String hourStr = "";
                if (selectedHour < 10) {
                    hourStr = "0" + selectedHour;
                } else {
                    hourStr = "" + selectedHour;
                }
                String end = hourStr + ":" + mini + ":00";
                // The end time is written only when DateUtils.isDateGreater(start, end) returns
                // true; otherwise the field keeps its old value and a toast is shown.
                if (DateUtils.isDateGreater(start, end)) {
                    txt_endtime.setText(end);
                } else {
                    Toast.makeText(mContext, "Invalid time", Toast.LENGTH_SHORT).show();
                }
            }
        }, 0, 0, true);//Yes 24 hour time
        mTimePicker.show();
    }

    @Override
    public void onClick(View view) {
        // One handler serves the four dialog fields, the add-batch card and the submit button; any
        // other click, which is the submit button, reaches the final branch and is acted on only
        // when validate() passes.
        if (view.getId() == R.id.txt_lec_time) {
            pickReleaseTime();
        } else if (view.getId() == R.id.txt_endtime) {
            pickEndTime();
        } else if (view.getId() == R.id.txtv_start_date) {
            setStartDate();
        } else if (view.getId() == R.id.txtv_end_date) {
            setEndDate();
        } else if (view.getId() == R.id.txtv_add_batch) {
            showAddCoursePopUp(null);
        } else if (validate()) {
            Bitmap image = null;
            // A missing drawable or one that is not a BitmapDrawable throws; it is swallowed, so
            // the course is then saved with an empty image string.
            try {
                image = ((BitmapDrawable) img_course.getDrawable()).getBitmap();
            } catch (Exception e) {

            }
            String imageStr = "";
            if (image != null)
                imageStr = Personalinformation.BitMapToString(image);
            CourseRate bean = new CourseRate();
            bean.setOffer(txtv_offer.getText().toString());
            bean.setRate(txtv_rate.getText().toString());
            bean.setDescription(txtv_description.getText().toString());
            bean.setModify_by(usermobilenumebr);
            bean.setModify_date(DateUtils.getSysCurrentDateTime());
            bean.setCreated_by(usermobilenumebr);
            bean.setCreated_date(DateUtils.getSysCurrentDateTime());
            bean.setClass_id(class_id);
            bean.setSubject_id(subject_id);
            bean.setChapter_id(chapter_id);
            bean.setImage(imageStr);
            if (userDefined) {
                // Single quotes are stripped from the names before saving; a user-defined course
                // takes its name and medium from the form and a fixed exam group, otherwise the
                // chapter name, registered group and intent medium are used.
                bean.setChapter_name(txtv_course_name.getText().toString().replace("'", ""));
                bean.setExamgroup("1437");
                bean.setMedium(spinner_medium.getSelectedItem().toString());
            } else {
                bean.setChapter_name(chaptername.replace("'", ""));
                bean.setExamgroup(dbAdapter.getGroupIdReg());
                bean.setMedium(medium);
            }
            bean.setSubject_name(subjectname.replace("'", ""));
            // A status of "0" marks the row as not yet sent; UploadCourseRate then runs and
            // reports back through uploadCourseRateCompleted, Failed or NoData.
            bean.setStatus("0");
            // "0" as the server id marks a new course; an edit reuses the stored id.
            if (courseRate == null) {
                bean.setServer_id("0");
            } else {
                bean.setServer_id(courseRate.getServer_id());
            }
            ArrayList<CourseRate> list = new ArrayList<>();
            list.add(bean);
            // The row is stored locally before the upload starts, so it stays saved even if the
            // upload fails.
            dbAdapter.saveCourseRate(list);
            new UploadCourseRate(mContext, this).execute();
        }
    }

    private void setStartDate() {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                String month, day;
                // The picker's month is zero-based, so index 8 becomes "09" and index 9 becomes
                // "10"; the day is padded the same way, giving text in dd-MM-yyyy form.
                if (selectedmonth <= 8) {
                    month = "0" + (selectedmonth + 1);
                } else {
                    month = String.valueOf(selectedmonth + 1);
                }
                if (selectedday <= 9) {
                    day = "0" + selectedday;
                } else {
                    day = String.valueOf(selectedday);
                }

                String valid_date = day + "-" + month + "-" + selectedyear;
                txtv_start_date.setText(valid_date);
            }
        }, mYear, mMonth, mDay);

        // Adding zero days leaves the calendar at the present moment, so the minimum date is now
        // and earlier days cannot be picked.
        mcurrentDate.add(Calendar.DATE, 0);
        mDatePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
        mDatePicker.show();
    }

    private void setEndDate() {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                String month, day;
                if (selectedmonth <= 8) {
                    month = "0" + (selectedmonth + 1);
                } else {
                    month = String.valueOf(selectedmonth + 1);
                }
                if (selectedday <= 9) {
                    day = "0" + selectedday;
                } else {
                    day = String.valueOf(selectedday);
                }

                String valid_date = day + "-" + month + "-" + selectedyear;
                txtv_end_date.setText(valid_date);
            }
        }, mYear, mMonth, mDay);

        // Like the start date, the end date can't be before today, but it is not checked against
        // the chosen start date.
        mcurrentDate.add(Calendar.DATE, 0);
        mDatePicker.getDatePicker().setMinDate(mcurrentDate.getTimeInMillis());
        mDatePicker.show();
    }

    private void showAddCoursePopUp(BatchBean bn) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // The same dialog serves adding (bn null) and editing a batch (bn given).
        final View layout = inflater.inflate(R.layout.layout_add_batches, null);
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mContext);
        builder.setView(layout);
        final AlertDialog dialog = builder.create();


        final EditText txtv_name = layout.findViewById(R.id.txtv_name);
        // These local rate and offer fields shadow the course fields of the same name and belong
        // to the dialog layout.
        final EditText txtv_rate = layout.findViewById(R.id.txtv_rate);
        final EditText txtv_offer = layout.findViewById(R.id.txtv_offer);
        Button btnOk = layout.findViewById(R.id.btnOk);
        // Assigned to activity fields so that the shared onClick and the picker callbacks write
        // into this dialog's views.
        txtv_start_date = layout.findViewById(R.id.txtv_start_date);
        txtv_end_date = layout.findViewById(R.id.txtv_end_date);
        txt_endtime = layout.findViewById(R.id.txt_endtime);
        txt_lec_time = layout.findViewById(R.id.txt_lec_time);
        final CheckBox ch_sun = layout.findViewById(R.id.ch_sun);
        final CheckBox ch_mon = layout.findViewById(R.id.ch_mon);
        final CheckBox ch_tue = layout.findViewById(R.id.ch_tue);
        final CheckBox ch_wed = layout.findViewById(R.id.ch_wed);
        final CheckBox ch_thur = layout.findViewById(R.id.ch_thur);
        final CheckBox ch_fri = layout.findViewById(R.id.ch_fri);
        final CheckBox ch_sat = layout.findViewById(R.id.ch_sat);
        txtv_start_date.setOnClickListener(this);
        txtv_end_date.setOnClickListener(this);
        txt_lec_time.setOnClickListener(this);
        txt_endtime.setOnClickListener(this);
        getString(R.string.str_add_batche);
        // A new batch starts with active "0"; editing keeps the batch's existing value.
        String active = "0";
        if (bn != null) {
            txtv_name.setText(bn.getName());
            txtv_rate.setText(bn.getRate());
            txtv_offer.setText(bn.getOffer());
            txt_lec_time.setText(bn.getStartTime());
            txt_endtime.setText(bn.getEndTime());
            // Stored dates are converted to the dd-MM-yyyy text the pickers produce; saving
            // converts them back.
            txtv_start_date.setText(DateUtils.parseYddMMToddMMyyyy(bn.getStart_date()));
            txtv_end_date.setText(DateUtils.parseYddMMToddMMyyyy(bn.getEnd_date()));
            active = bn.getActive();
            // Days are stored as comma-separated two-letter codes, and each box is ticked when its
            // code occurs anywhere in the string.
            String days = bn.getDays();
            if (days != null) {
                if (days.contains("MO")) {
                    ch_mon.setChecked(true);
                }
                if (days.contains("FR")) {
                    ch_fri.setChecked(true);
                }
                if (days.contains("SU")) {
                    ch_sun.setChecked(true);
                }
                if (days.contains("TH")) {
                    ch_thur.setChecked(true);
                }
                if (days.contains("TU")) {
                    ch_tue.setChecked(true);
                }
                if (days.contains("WE")) {
                    ch_wed.setChecked(true);
                }
                if (days.contains("SA")) {
                    ch_sat.setChecked(true);
                }
            }
        }
        // Copied into an effectively final local so the click listener can read it.
        String finalActive = active;
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start from an empty day list for this batch
                BDAYS.setLength(0);
                // Codes are appended in the order MO, FR, SU, TH, TU, WE, SA, with a comma before
                // any code once text exists: Monday, Wednesday and Saturday give "MO,WE,SA".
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
                // The dialog stays open with error marks when validation fails; it is dismissed
                // only on success.
                if (validate2()) {
                    dialog.dismiss();
                    // A new bean is built on each save; editing reuses the batch's server id and
                    // active flag, and status "0" marks it for upload.
                    BatchBean bean = new BatchBean();
                    if (bn != null) {
                        bean.setServer_id(bn.getServer_id());
                    } else {
                        bean.setServer_id("0");
                    }
                    bean.setStatus("0");
                    bean.setActive(finalActive);
                    bean.setName(txtv_name.getText().toString());
                    bean.setRate(txtv_rate.getText().toString());
                    bean.setOffer(txtv_offer.getText().toString());
                    bean.setStart_date(DateUtils.parseddMMYToyyyyMMdd(txtv_start_date.getText().toString()));
                    bean.setEnd_date(DateUtils.parseddMMYToyyyyMMdd(txtv_end_date.getText().toString()));
                    // Null when the course is new, so such a batch is saved without a course id.
                    bean.setCourse_id(course_id);
                    bean.setCreated_by(usermobilenumebr);
                    bean.setCreated_date(DateUtils.getSysCurrentDateTime());
                    bean.setStartTime(txt_lec_time.getText().toString());
                    bean.setEndTime(txt_endtime.getText().toString());
                    bean.setDays(BDAYS.toString());
                    batchBeans2.add(bean);
                    dbAdapter.saveBatchRate(batchBeans2);
                    // With no course id the batch is only stored locally.
                    if (course_id != null)
                        uploadBatches();
                }
            }

            // Marks every empty field rather than stopping at the first; a missing day choice is
            // reported on the end-date field.
            private boolean validate2() {
                boolean valid = true;
                if (txtv_name.getText().toString().equals("")) {
                    txtv_name.setError("Enter Batch Name");
                    valid = false;
                }
                if (txtv_start_date.getText().toString().equals("")) {
                    txtv_start_date.setError("Enter Start date");
                    valid = false;
                }
                if (txtv_end_date.getText().toString().equals("")) {
                    txtv_end_date.setError("Enter End date");
                    valid = false;
                }
                if (BDAYS.toString().equals("")) {
                    txtv_end_date.setError("select batch days");
                    valid = false;
                }
                return valid;
            }
        });
        dialog.show();
    }

    /**
     * Checks stop at the first failure and only that field gets an error. Unless the course is
     * free, the offer must parse as an integer of at least 250.
     */
    private boolean validate() {
        if (txtv_rate.getText().toString().equals("")) {
            txtv_rate.setError("Enter Rate");
        } else if (txtv_description.getText().toString().equals("")) {
            txtv_description.setError("Enter Decription");
        } else if (txtv_offer.getText().toString().equals("")) {
            txtv_offer.setError("Enter Offer");
        } else if (!course_free.isChecked() && Integer.parseInt(txtv_offer.getText().toString()) < 250) {
            txtv_offer.setError("Enter Offer amount not less than 250");
        } else if (userDefined && spinner_medium.getSelectedItemPosition() == 0) {
            Toast.makeText(mContext, "Select Medium", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void uploadCourseRateCompleted() {
        Toast.makeText(mContext, "Course Added", Toast.LENGTH_SHORT).show();
        uploadBatches();
    }


    private void uploadBatches() {
        new UploadBatches(mContext, this).execute();
    }

    @Override
    public void uploadCourseRateFailed() {
        Toast.makeText(mContext, "Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadCourseRateNoData() {
        Toast.makeText(mContext, "No data to upload", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Closes the adapter opened in getIntentValues.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void uploadBatchRateCompleted() {
        if (course_id != null)
            setAdaptercourseRate();
        else
            finish();
    }

    @Override
    public void uploadBatchRateFailed() {

    }

    @Override
    public void uploadBatchRateNoData() {
        // Closes the screen whenever there were no batches to send, including when editing an
        // existing course.
        finish();
    }

    @Override
    public void onItemClick(int position) {
        showOption(position);
    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {

    }

    public void showOption(final int itemPosition) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);

        builder.setTitle("Select Action!");
        // The third action's label follows the batch's current state: "0" shows "Activate Batch",
        // any other value "Deactivate Batch".
        String activeStr = courseRateArrayList.get(itemPosition).getActive().equals("0") ? "Activate Batch" : "Deactivate Batch";
        String[] singleChoiceItems = new String[]{"Add Student", "Batch Facilities", activeStr, "Edit batch"};

        // -1 leaves no item preselected; picking one closes the dialog and runs the action.
        builder.setSingleChoiceItems(singleChoiceItems, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                selectOption(which, itemPosition);
            }
        })
                .show();
    }

    private void selectOption(int which, int itemPosition) {
        // The choice index matches the menu order: add student, batch facilities, toggle active,
        // edit.
        String active = courseRateArrayList.get(itemPosition).getActive();
        switch (which) {
            case 0:
                Intent intent2 = new Intent(mContext, ActivityPurchasedUsers.class);
                intent2.putExtra("course_id", course_id);
                intent2.putExtra("batch_id", courseRateArrayList.get(itemPosition).getServer_id());
                intent2.putExtra("for_batch", true);
                startActivity(intent2);
                break;

            case 1:
                Intent intent = new Intent(mContext, ActivityTeacherCourseFacilities.class);
                intent.putExtra("batch_id", courseRateArrayList.get(itemPosition).getServer_id());
                mContext.startActivity(intent);
                break;
            case 2:
                // Only "1" is treated as active, so "1" becomes "0" and any other value becomes
                // "1".
                String newActive = active.equals("1") ? "0" : "1";
                dbAdapter.updateActiveBatchRate(newActive, courseRateArrayList.get(itemPosition).getServer_id());
                // The local change is sent at once; uploadBatchRateCompleted then reloads the list
                // when course_id is set.
                new UploadBatches(mContext, this).execute();
                break;
            case 3:
                showAddCoursePopUp(courseRateArrayList.get(itemPosition));
                break;
        }
    }

    @Override
    public void downloadBatchRateCompleted() {
        // Reloads the batches the download stored; an empty result leaves the list as it was.
        courseRateArrayList = dbAdapter.getBatchRAte(course_id);
        if (courseRateArrayList.size() > 0) {
            rec_rate_details.setAdapter(new AdapterBatchRate(courseRateArrayList, this, this));
        }
    }

    @Override
    public void downloadBatchRateFailed() {

    }

    @Override
    public void downloadBatchRateNoData() {

    }
}
