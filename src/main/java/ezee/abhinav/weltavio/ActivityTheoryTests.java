/*
 * An Android screen lists the theory tests of the exam registered in the local database, and lets
 * the user create, edit, download and open them. Test data lives in a DBAdapter opened once in
 * initComponents: setDbAdapter reads it into list and rebuilds the RecyclerView, and the click
 * callbacks index into that same list. A create or edit runs addTest, then addTestInDb, then
 * uploadTest; the upload reports back through handler, whose success dialog reloads the list. When
 * another app shares a file in, FilePath is set and PDFAttach becomes 1, so tapping a test opens
 * the answer-upload path in uploadAnswer instead of the question screen.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadTestDefinitionDataResult;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.ContactNumberUtils;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.FileUtil;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.UploadTest;
import ezee.abhinav.customadapter.AdapterTheoryTests;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnItemClickListener so the list adapter can call back onItemClick, onLongClick and
 * onItemViewClicked with a row position; each of these reads list at that position.
 */
public class ActivityTheoryTests extends AppCompatActivity implements OnItemClickListener {
    /**
     * Opened once in initComponents and used by every later database read and write on this
     * screen.
     */
    DBAdapter dbAdapter;
    /**
     * Holds the tests from the latest setDbAdapter call; adapter positions index into it, so it
     * has to be replaced together with the adapter.
     */
    private ArrayList<TestDefinationBean> list;
    private String examGroup, examName, classid, Course_Id, examid;
    /**
     * Test date in yyyy-MM-dd form, set by updateLabel or copied from the edited test, and read by
     * addTestInDb when it builds the bean.
     */
    private String currentDate;
    RecyclerView recyclerview_tests;
    FloatingActionButton fab_add;
    Context mContext;
    TextView tesdate, txt_txt_mobilenumber;
    LinearLayout layouttxt, layoutedit;
    EditText editText;
    private TestDefinationBean testBean;
    private ArrayList<TestDefinationBean> testBeanArrayList;
    private ContactNumberUtils contactNumberUtils;
    TextView txt_title_std_questions;
    /**
     * Absolute path of a file shared into this screen; null unless initComponents received an
     * ACTION_SEND stream, and non-null switches item clicks to uploadAnswer.
     */
    String FilePath;
    private int stream;


    /**
     * Receives the result of the upload started in uploadTest, which is given this handler: what 1
     * shows a success dialog and what 2 a failure dialog, while any other value shows nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                new AlertDialog.Builder(ActivityTheoryTests.this)
                        .setTitle("Test Created")
                        .setMessage("Test Created")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Reloads the list only after the user confirms, so the newly
                                // saved test appears once the dialog closes.
                                setDbAdapter();

                            }
                        })
                        .create().show();
            } else if (msg.what == 2) {

                new AlertDialog.Builder(ActivityTheoryTests.this)
                        .setTitle("Failed")
                        .setMessage("Failed to Create Test ")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        })
                        .create().show();
            }
            // Returning false leaves the message marked as unhandled, so the Handler's own
            // handleMessage also runs; by default that does nothing.
            return false;
        }
    });
    /**
     * Attach mode flag: it starts from the ATTACHPDF extra (0 by default) and is forced to 1 for a
     * shared file. It picks which tests setDbAdapter loads, shows the extra options in the test
     * dialog, chooses the download call and goes with the upload.
     */
    int PDFAttach = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_questions);
        setTitle(R.string.str_pdf_theory_tests);
        // getSupportActionBar assumes the theme provides an action bar; the home arrow is handled
        // in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initComponents();

    }

    /**
     * Setup runs in a fixed order: read the shared file first so PDFAttach is final, then open the
     * database, read the registered exam, and only then load the list, because setDbAdapter needs
     * both examid and PDFAttach.
     */
    private void initComponents() {
        mContext = this;

        Intent i = getIntent();
        // Read before the share check so that a shared file can still override the value to 1.
        PDFAttach = getIntent().getIntExtra("ATTACHPDF", 0);

        String action = i.getAction();
        // An intent with no action makes equalsIgnoreCase throw; the catch below then skips the
        // attach step and setup carries on with the extra's value.
        try {
            // A file shared into this activity is attached to the test selected next
            if (action.equalsIgnoreCase(Intent.ACTION_SEND)) {
                Bundle bundle = i.getExtras();
                if (bundle.containsKey(Intent.EXTRA_STREAM)) {
                    Uri uri = (Uri) bundle.getParcelable(Intent.EXTRA_STREAM);
                    // FileUtil.from turns the content Uri into a File, and only its absolute path
                    // is kept for the later upload screen.
                    File nFile = FileUtil.from(this, uri);
                    Log.d("file", "File...:::: uti - " + nFile.getPath() + " file -" + nFile + " : " + nFile.exists());
                    FilePath = nFile.getAbsolutePath();
                    System.out.println(FilePath);
                    // Sharing a file always switches to attach mode, so the list shows attach-mode
                    // tests for the user to pick from.
                    PDFAttach = 1;
                    Toast.makeText(mContext, "Select test", Toast.LENGTH_SHORT).show();

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        recyclerview_tests = findViewById(R.id.recyclerview_tests);
        fab_add = findViewById(R.id.fab_add);
        txt_title_std_questions = findViewById(R.id.txt_title_std_questions);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();

        // Exam id, group id and class id come from the registration stored in the database; the
        // class id is looked up from the group and exam pair.
        examid = dbAdapter.getExamIdReg();
        examGroup = dbAdapter.getGroupIdReg();
        classid = dbAdapter.getClassIdExamID(examGroup, examid);

        examName = dbAdapter.getExamNameReg();
        txt_title_std_questions.setText("Test of " + examName);
        // classid must parse as an integer here; otherwise parseInt throws and the screen fails
        // during creation.
        stream = weltaVioMethod.getStreamId(Integer.parseInt(classid), dbAdapter.getStreamIdReg());

        String ActiveMobileNo = dbAdapter.getActiveTestExamMobileNumber();
        String NoredReg = dbAdapter.getRegistredUserNo();
        // Only when the active test-exam number matches the registered user number may the user
        // add tests; the same check guards editing in onLongClick.
        if (!ActiveMobileNo.equals(NoredReg)) {
            fab_add.setVisibility(View.GONE);
        }
        setDbAdapter();

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTest(-1);
            }
        });


    }


    /**
     * Loads the tests for the current exam and attach mode, then sets a fresh adapter. It is
     * called after setup, after a confirmed upload and after each successful download, and this
     * activity is passed as the click listener.
     */
    public void setDbAdapter() {
        list = dbAdapter.getTheoryTestDefination(examid, PDFAttach);

        recyclerview_tests.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every reload, so row positions always match the list just
        // read.
        recyclerview_tests.setAdapter(new AdapterTheoryTests(list, this, this));

    }

    /**
     * Shows the create or edit dialog. A position of -1 means a new test with an empty test id;
     * any other position pre-fills the fields from that list row and keeps its test id, so the
     * save updates that test.
     */
    private void addTest(final int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_theory_test, null);


        final AppCompatEditText editText = view.findViewById(R.id.testTitle);
        final AppCompatEditText tesNumberOfQuestions = view.findViewById(R.id.tesNumberOfQuestions);
        final AppCompatEditText testtime = view.findViewById(R.id.testtime);
        final AppCompatEditText testmarks = view.findViewById(R.id.testmarks);
        final RadioButton rdoAttach = view.findViewById(R.id.rdo_attach);
        final RadioButton rdoNotAttach = view.findViewById(R.id.rdo_not_attach);
        final RadioButton rdoYes = view.findViewById(R.id.rdo_yes);
        final RadioButton rdoNo = view.findViewById(R.id.rdo_no);
        final LinearLayout layout = view.findViewById(R.id.layoutEdit);

        // Stored in a field because updateLabel writes the chosen date into this view after the
        // picker closes.
        tesdate = view.findViewById(R.id.tesdate);
        tesdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog mDialog = new DatePickerDialog(ActivityTheoryTests.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                // Setting the minimum one second in the past keeps today selectable while blocking
                // earlier days.
                mDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                mDialog.show();
            }
        });

        // The extra section with the attach and edit radio buttons is shown only in attach mode.
        if (PDFAttach == 1) {
            layout.setVisibility(View.VISIBLE);
        }

        final String testId;
        // A new test resets the calendar to now and fills the label and currentDate with today, so
        // a test saved without opening the picker still has a date.
        if (position == -1) {
            testId = "";
            myCalendar = Calendar.getInstance();
            updateLabel();
        } else {
            testId = list.get(position).getTestId();
            editText.setText(list.get(position).getExamName());
            tesNumberOfQuestions.setText(list.get(position).getTotNoQues());
            testtime.setText(list.get(position).getExamDuration());
            testmarks.setText(list.get(position).getMarkCorrA());
            tesdate.setText(list.get(position).getExamDate());
            // When editing, the stored date is kept as is; myCalendar is not changed, so the
            // picker opens on whatever date it last held.
            currentDate = list.get(position).getExamDate();

        }
        // Checks the four fields in order and marks only the first empty one with an error; the
        // dialog is dismissed only after a save, so a failed check leaves it open.
        final DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String title = editText.getText().toString();
                        String number = tesNumberOfQuestions.getText().toString();
                        String time = testtime.getText().toString();
                        String marks = testmarks.getText().toString();

                        if (editText.getText().toString().equals("")) {
                            editText.setError("Enter Test Name");
                        } else if (tesNumberOfQuestions.getText().toString().equals("")) {
                            tesNumberOfQuestions.setError("Enter Test Number Of Questions");
                        } else if (testtime.getText().toString().equals("")) {
                            testtime.setError("Enter Test Time");
                        } else if (testmarks.getText().toString().equals("")) {
                            testmarks.setError("Enter Test Marks");
                        } else {
                            // The edit flag sent is 1 when the yes radio button is checked and 0
                            // otherwise; the not-attach radio buttons are not read.
                            addTestInDb(title, number, time, marks, PDFAttach, testId,  rdoYes.isChecked() ? 1 : 0);
                            dialog.dismiss();
                        }
                    }
                };
        // Only a positive button is set, so the dialog can be left by pressing back or touching
        // outside it.
        final AlertDialog testDialog = new AlertDialog.Builder(this)
                .setPositiveButton("Ok", okListener)
                .setView(view)
                .show();
        // The button's listener is replaced after show() because AlertDialog closes the dialog on
        // any positive click by default; calling okListener directly lets validation keep it open.
        testDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                okListener.onClick(testDialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * Shared between the picker that is opened and the date callback, so the picker reopens on the
     * last chosen date.
     */
    Calendar myCalendar = Calendar.getInstance();

    /**
     * Copies the picked year, month and day into myCalendar and refreshes the label and
     * currentDate.
     */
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

    /**
     * Formats one calendar value two ways: a US three-letter month, day and two-digit year for the
     * label, and a four-digit year-month-day for storage in currentDate.
     */
    private void updateLabel() {
        String myFormat = "MMM-dd-yy";
        String formatNew = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        SimpleDateFormat sdfnrw = new SimpleDateFormat(formatNew, Locale.US);
        currentDate = sdfnrw.format(myCalendar.getTime());
        tesdate.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Builds a single test definition from the dialog values plus the registered exam data, saves
     * it locally with insertUploadedTests and then starts an upload of every unsynced definition.
     */
    private void addTestInDb(String examname, String totalQuestion, String durationTime, String totalMarks, int attachpdf, String TestId, int editpdf) {
        // The class value is read from AddCourse for the current exam id; the exam-type rules
        // below compare it as a string.
        String ClassValue = AddCourse.getClassValue(this, examid);
        // Pass mark is 35 per 100 of the total marks, with integer division.
        // For example, 100 marks gives 100*35/100 = 35, and 40 marks gives 1400/100 = 14.
        // totalMarks must parse as an integer.
        String passmarks = String.valueOf((Integer.parseInt(totalMarks) * 35) / 100);
        // Stored in a field and then wrapped in a one-item list, because insertUploadedTests takes
        // a list.
        testBean = new TestDefinationBean();

        testBean.setClassName(examName);
        testBean.setClassId(ClassValue);
        testBean.setExamName(examname);
        testBean.setExamDuration(durationTime);
        testBean.setExamDate(currentDate);
        testBean.setExam_name(examname);
        testBean.setEditPDF(editpdf);
        // The login id is the active test-exam number, while the own number further down is the
        // registered user number; in the shown code only these two can add or edit tests.
        String MobileNo = dbAdapter.getActiveTestExamMobileNumber();
        String NoredReg = dbAdapter.getRegistredUserNo();
        testBean.setLoginId(MobileNo);
        // With no course id the test gets test type 1 and user type 1 and keeps the exam type
        // worked out below; with a course id both are 0 and the exam type is blank.
        if (Course_Id == null) {
            testBean.setCourseID("");
            testBean.setTypeofTest("1");
            testBean.setUserType("1");
        } else {
            testBean.setCourseID(Course_Id);
            testBean.setTypeofTest("0");
            testBean.setUserType("0");
        }
        testBean.setMarkPass(passmarks);
        testBean.setMarkforNegative("0");
        testBean.setSubjectId("");
        testBean.setSubjectName("");
        testBean.setVedioId("0");
        String currentdate = DateUtils.getSysCurrentDateTime();
        testBean.setTestCreateDate(currentdate);
        testBean.setTotNoQues(totalQuestion);
        // Exam type derived from class and exam group; later rules override earlier ones
        String Typeofexam = "";
        // For example, a class value of "11" first gets "96" and then "88" from the next block, so
        // "96" stays only for "188" or "189" when the group is not "135". A class value of "9" in
        // group "224" gets "224". Groups "1100", "11000" and "110000" get "110" whatever the
        // class.
        if (ClassValue.equals("11") || ClassValue.equals("188") || ClassValue.equals("189")) {
            Typeofexam = "96";
        }
        if (ClassValue.equals("9") || ClassValue.equals("10") || ClassValue.equals("11") || ClassValue.equals("12") || ClassValue.equals("13") || ClassValue.equals("14") || ClassValue.equals("15") || ClassValue.equals("16")) {
            if (ClassValue.equals("9") && examGroup.equals("224")) {
                Typeofexam = "224";
            } else {
                Typeofexam = "88";
            }
        } else if (examGroup.equals("135")) {
            Typeofexam = "88";
        }
        if (examGroup.equals("1100")) {
            Typeofexam = "110";
        }
        if (examGroup.equals("11000")) {
            Typeofexam = "110";
        }
        if (examGroup.equals("110000")) {
            Typeofexam = "110";
        }
        // The exam type computed above is kept only for tests with no course id.
        if (Course_Id == null) {
            testBean.setTypeofExam(Typeofexam);
        } else {
            testBean.setTypeofExam("");
        }
        testBean.setGroupofExamId(examGroup);
        testBean.setExamid(examid);
        testBean.setTypeofMaterial("");
        testBean.setDlevel1("1");
        testBean.setDlevel2("1");
        testBean.setDlevel3("1");
        testBean.setChapterName("");
        String medium = dbAdapter.getMedium();
        testBean.setMediumID(medium);
        testBean.setNegativeMark("No");
        testBean.setGroupOfQuestion("1");
        testBean.setIndexNo("");
        testBean.setBreakAllow("No");
        testBean.setChapterID("");
        testBean.setChapterName("");
        testBean.setChapWiseQues("");
        // Difficulty levels, negative marking, retake and navigation options get fixed defaults
        // here, because the dialog asks only for title, question count, time, marks and date.
        testBean.setOwnNumber(NoredReg);
        testBean.setParentID("");
        testBean.setRetake("No");
        testBean.setReverseNavig("No");
        testBean.setStudents("");
        testBean.setUplodded("0");
        testBean.setMarkCorrA(totalMarks);
        testBean.setTestId(TestId);
        testBean.setBatch("");

        // The edit flag also goes into the index number, which is the field downloadTestQuetions2
        // reads it back from.
        testBean.setAttachpdf(attachpdf);
        testBean.setEditPDF(editpdf);
        testBean.setIndexNo(editpdf + "");
        testBean.setStudents("");
        testBeanArrayList = new ArrayList<>();
        testBeanArrayList.add(testBean);

        // The test is written locally first, so uploadTest picks it up along with any other
        // unsynced definitions.
        dbAdapter.insertUploadedTests(testBeanArrayList, "0");
        uploadTest();

    }

    /**
     * With no shared file a tap opens the question screen for that test and passes its code, name,
     * attach flag, duration, marks and edit flag. With a shared file the tap goes to uploadAnswer
     * with studentEdit true.
     */
    @Override
    public void onItemClick(int position) {
        if (FilePath == null) {
            Intent i = new Intent(this, ActivityTheoryQuestion.class);
            i.putExtra("file_code", list.get(position).getTestId());
            i.putExtra("file_name", list.get(position).getExam_name());
            i.putExtra("file_attach", list.get(position).getAttachpdf());
            i.putExtra("duration", list.get(position).getExamDuration());
            i.putExtra("testmarks", list.get(position).getMarkCorrA());
            i.putExtra("edit", list.get(position).getEditPDF());

            startActivity(i);
        } else {
            uploadAnswer(list.get(position).getTestId(), list.get(position).getExam_name(), true, list.get(position).getMarkCorrA(), list.get(position).getEditPDF());

        }

    }


    /**
     * A long press edits the row only for the user whose registered number matches the active
     * test-exam number; for anyone else it does nothing.
     */
    @Override
    public void onLongClick(int position) {
        String ActiveMobileNo = dbAdapter.getActiveTestExamMobileNumber();
        String NoredReg = dbAdapter.getRegistredUserNo();
        if (ActiveMobileNo.equals(NoredReg)) {
            addTest(position);
        }

    }

    /**
     * Behaves exactly like onItemClick for the same position.
     */
    @Override
    public void onItemViewClicked(int position) {
        if (FilePath == null) {
            Intent i = new Intent(this, ActivityTheoryQuestion.class);
            i.putExtra("file_code", list.get(position).getTestId());
            i.putExtra("file_name", list.get(position).getExam_name());
            i.putExtra("file_attach", list.get(position).getAttachpdf());
            i.putExtra("duration", list.get(position).getExamDuration());
            i.putExtra("testmarks", list.get(position).getMarkCorrA());
            i.putExtra("edit", list.get(position).getEditPDF());

            startActivity(i);
        } else {
            uploadAnswer(list.get(position).getTestId(), list.get(position).getExam_name(), true, list.get(position).getMarkCorrA(), list.get(position).getEditPDF());

        }

    }

    /**
     * Sends every unsynced test definition, not only the one just saved.
     */
    private void uploadTest() {
        ArrayList<TestDefinationBean> testBeanArrayList = new ArrayList<>();
        // The list created on the line above is replaced at once by the database result.
        testBeanArrayList = dbAdapter.getUnSyncTestDefination();

        Gson gson = new GsonBuilder().create();
        String JsonString = gson.toJson(testBeanArrayList);
        // The handler is passed in so the upload can report to this screen; PDFAttach goes along
        // as a string, "0" or "1".
        UploadTest uploadTest = new UploadTest(this, this, handler, JsonString, PDFAttach + "");
        uploadTest.execute("");

    }

    /**
     * Uses the shared upload/download menu but removes search and upload, so only download, and
     * any other items in that menu, remain.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload_download, menu);
        menu.removeItem(R.id.search);
        menu.removeItem(R.id.menu_upload);
        return true;
    }

    /**
     * Home acts as back; download chooses its call by attach mode. The method always returns the
     * superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.menu_download) {
            // Computed before the next line declares a local examid, so the class value is looked
            // up with the field exam id and not with the group id.
            String ClassValue = AddCourse.getClassValue(this, examid);
            // This local examid holds the registered group id and hides the field for the rest of
            // this block.
            String examid = dbAdapter.getGroupIdReg();
            String medium = dbAdapter.getMedium();
            String mobileno = dbAdapter.getRegistredUserNo();

            // Outside attach mode tests are fetched by the registered number and group id; in
            // attach mode by the active test-exam number, class value and medium.
            if (PDFAttach == 0) {
                downloadTestQuetions(mobileno, examid);

            } else {
                String ActiveMobileNo = dbAdapter.getActiveTestExamMobileNumber();
                downloadTestQuetions2(ActiveMobileNo, ClassValue, medium);

            }

        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches the test definitions for a number and group code with Retrofit and stores them
     * locally. The progress dialog cannot be cancelled and is closed on failure, on an empty
     * answer, or on the outcomes handled below.
     */
    private void downloadTestQuetions(String StudentMobileNo, String GroupCode) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();

        // On Android, Retrofit delivers enqueue callbacks on the main thread, so the callbacks
        // below can touch dialogs and views directly.
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<DownloadTestDefinitionDataResult> call = apiService.downloadTestDefinitionDataResultCall(StudentMobileNo, GroupCode);
        call.enqueue(new Callback<DownloadTestDefinitionDataResult>() {
            @Override
            public void onResponse(Call<DownloadTestDefinitionDataResult> call, Response<DownloadTestDefinitionDataResult> response) {
                // A separate adapter is opened for the callback and used only for the insert
                // below.
                DBAdapter db = new DBAdapter(mContext);
                db.open();
                ArrayList<TestDefinationBean> testBeanArrayList;
                // A null body, a null list or an empty list ends the download quietly, with no
                // message to the user.
                if (response.body() == null || response.body().getDownloadTestDefinitionDataResult() == null
                        || response.body().getDownloadTestDefinitionDataResult().isEmpty()) {
                    progressDialog.dismiss();
                    return;
                }
                List<TestDefinationBean> studentDayResults = response.body().getDownloadTestDefinitionDataResult();
                // Only the first row is checked for error and no-data markers; if both are null,
                // every row is treated as a test definition.
                if (studentDayResults.get(0).getError() == null && studentDayResults.get(0).getNoData() == null) {
                    progressDialog.dismiss();
                    testBeanArrayList = new ArrayList<>();
                    for (int i = 0; i < studentDayResults.size(); i++) {
                        TestDefinationBean testDefinationBean = studentDayResults.get(i);
                        testDefinationBean.setUplodded("2");
                        String currentdate = DateUtils.examDate(testDefinationBean.getExamDate());
                        testDefinationBean.setExamDate(currentdate);
                        // The server id becomes the local test id, and the server's name, number,
                        // class, type, levels and duration fields are copied into the fields the
                        // local list reads.
                        testDefinationBean.setTestId(testDefinationBean.getID());
                        testDefinationBean.setExamName(testDefinationBean.getExam_nameS());
                        testDefinationBean.setExam_name(testDefinationBean.getExam_nameS());
                        testDefinationBean.setLoginId(testDefinationBean.getHmNumber());
                        testDefinationBean.setClassId(testDefinationBean.getClass_id());
                        testDefinationBean.setTypeofExam(testDefinationBean.getTypeOFExam());
                        testDefinationBean.setDlevel3(testDefinationBean.getDLevel3());
                        testDefinationBean.setDlevel2(testDefinationBean.getDLevel2());
                        testDefinationBean.setDlevel1(testDefinationBean.getDLevel1());
                        testDefinationBean.setExamDuration(testDefinationBean.getExam_Duration());
                        testDefinationBean.setAttachpdf(testDefinationBean.getAttachpdf());
                        // Overrides the value set at the top of the loop, so every row from this
                        // call is stored with upload state "1".
                        testDefinationBean.setUplodded("1");

                        testBeanArrayList.add(testDefinationBean);
                    }
                    // After the insert the list is rebuilt from the database, so the rows shown
                    // are the stored ones.
                    db.insertUploadedTests(testBeanArrayList, "0");
                    setDbAdapter();


                } else if (studentDayResults.get(0).getError() != null) {
                    // Only an error value of "105" closes the dialog and shows a toast; for any
                    // other error value the dialog stays open.
                    if (studentDayResults.get(0).getError().equals("105")) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    }

                } else if (studentDayResults.get(0).getNoData() != null) {
                    if (studentDayResults.get(0).getNoData().equals("107")) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "Tests For this Course not available", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            // A network or parsing failure closes the dialog and shows no message.
            @Override
            public void onFailure(Call<DownloadTestDefinitionDataResult> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The attach-mode version of the download. Here GroupCode receives the class value and Dlevel2
     * receives the medium, as passed from onOptionsItemSelected.
     */
    private void downloadTestQuetions2(String StudentMobileNo, String GroupCode, String Dlevel2) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();

        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        // The request sends the number, then the medium, then the class value, then the attach
        // flag as a string.
        Call<DownloadTestDefinitionDataResult> call = apiService.downloadTestDefinitionDataResultCall2(StudentMobileNo, Dlevel2, GroupCode, PDFAttach + "");
        call.enqueue(new Callback<DownloadTestDefinitionDataResult>() {
            @Override
            public void onResponse(Call<DownloadTestDefinitionDataResult> call, Response<DownloadTestDefinitionDataResult> response) {
                DBAdapter db = new DBAdapter(mContext);
                db.open();
                ArrayList<TestDefinationBean> testBeanArrayList;
                if (response.body() == null || response.body().getDownloadTestDefinitionDataResult2() == null
                        || response.body().getDownloadTestDefinitionDataResult2().isEmpty()) {
                    progressDialog.dismiss();
                    return;
                }
                List<TestDefinationBean> studentDayResults = response.body().getDownloadTestDefinitionDataResult2();
                if (studentDayResults.get(0).getError() == null && studentDayResults.get(0).getNoData() == null) {
                    progressDialog.dismiss();
                    testBeanArrayList = new ArrayList<>();
                    for (int i = 0; i < studentDayResults.size(); i++) {
                        TestDefinationBean testDefinationBean = studentDayResults.get(i);
                        testDefinationBean.setUplodded("2");
                        String currentdate = DateUtils.examDate(testDefinationBean.getExamDate());
                        testDefinationBean.setExamDate(currentdate);
                        // Unlike the first download, the local test id comes from the server's
                        // test id field and not from its id field, and the rows keep upload state
                        // "2".
                        testDefinationBean.setTestId(testDefinationBean.getTest_ID());
                        testDefinationBean.setExamName(testDefinationBean.getExam_nameS());
                        testDefinationBean.setExam_name(testDefinationBean.getExam_nameS());
                        testDefinationBean.setLoginId(testDefinationBean.getHmNumber());
                        testDefinationBean.setClassId(testDefinationBean.getClass_id());
                        testDefinationBean.setTypeofExam(testDefinationBean.getTypeOFExam());
                        testDefinationBean.setDlevel3(testDefinationBean.getDLevel3());
                        testDefinationBean.setDlevel2(testDefinationBean.getDLevel2());
                        testDefinationBean.setDlevel1(testDefinationBean.getDLevel1());
                        testDefinationBean.setExamDuration(testDefinationBean.getExam_Duration());
                        testDefinationBean.setAttachpdf(testDefinationBean.getAttachpdf());
                        // The edit flag comes back in the index number field
                        int editPDf = 0;
                        try {
                            // An index number that is missing or not a number leaves the edit flag
                            // at 0 through the catch.
                            editPDf = Integer.parseInt(testDefinationBean.getIndexNo());
                            testDefinationBean.setEditPDF(editPDf);
                        } catch (Exception e) {
                            testDefinationBean.setEditPDF(0);
                        }

                        testBeanArrayList.add(testDefinationBean);
                    }
                    // Saved and shown the same way as in downloadTestQuetions.
                    db.insertUploadedTests(testBeanArrayList, "0");
                    setDbAdapter();


                } else if (studentDayResults.get(0).getError() != null) {
                    if (studentDayResults.get(0).getError().equals("105")) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    }

                } else if (studentDayResults.get(0).getNoData() != null) {
                    if (studentDayResults.get(0).getNoData().equals("107")) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "Tests For this Course not available", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onFailure(Call<DownloadTestDefinitionDataResult> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Opens the answer upload screen for a test and passes along the shared file path. A user with
     * role "1" or "2" goes straight there; anyone else must first confirm a teacher number in a
     * dialog.
     */
    private void uploadAnswer(String fileCode, String fileName, boolean studentEdit, String testmark, int editPDF) {
        String TestTeacherloginNumber = dbAdapter.getActiveTestExamMobileNumber();
        String role = dbAdapter.getUserRole();
        // For these roles the teacher number sent is the registered mobile number, with no dialog.
        if (role.equals("2") || role.equals("1")) {
            Intent i = new Intent(this, ACtivityUploadDownloadTheoryPaper.class);

            i.putExtra("filecode", fileCode);
            i.putExtra("filename", fileName);
            i.putExtra("testmarks", testmark);
            // Both paths also send the active test-exam number as fileTeacher, apart from this
            // teacher number.
            i.putExtra("techarnumber", dbAdapter.getRegistredMobile());
            i.putExtra("fileTeacher", TestTeacherloginNumber);
            i.putExtra("studentEdit", studentEdit);
            i.putExtra("edit", editPDF);
            i.putExtra("file_path", FilePath);
            startActivity(i);


        } else {

            // The dialog views are kept in fields so that showSelectedNumber can fill them in
            // after the contact picker returns.
            contactNumberUtils = new ContactNumberUtils(this);
            View view = LayoutInflater.from(this).inflate(R.layout.item_mobile_number_change, null);
            editText = view.findViewById(R.id.edit_txt_mobilenumber);
            Button btnChange = view.findViewById(R.id.btnChange);
            txt_txt_mobilenumber = view.findViewById(R.id.txt_txt_mobilenumber);
            layouttxt = view.findViewById(R.id.layouttxt);
            layoutedit = view.findViewById(R.id.layoutedit);
            ImageView imgContactPicker = view.findViewById(R.id.imgContactPicker);
            txt_txt_mobilenumber.setText(TestTeacherloginNumber);
            editText.setText(TestTeacherloginNumber);

            // Starts the contact picker with request code 5, which onActivityResult checks for.
            imgContactPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    contactNumberUtils.getContact(ActivityTheoryTests.this, 5);
                }
            });

            // Change clears the number and shows the edit area so a different teacher number can
            // be typed.
            btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutedit.setVisibility(View.VISIBLE);
                    editText.setText("");
                }
            });


            // The number field starts with the active test-exam number; Continue sends whatever is
            // in the field as the teacher number.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.str_enter_teacher_mobile_number)
                    .setView(view)
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The dialog closes before the check, so a rejected number means
                            // opening the dialog again with another tap on the test.
                            dialogInterface.dismiss();
                            int length = editText.getText().toString().length();
                            // Only the length is checked: exactly ten characters are accepted, and
                            // any other length shows a toast and opens nothing.
                            if (length == 10) {
                                Intent i1 = new Intent(ActivityTheoryTests.this, ACtivityUploadDownloadTheoryPaper.class);

                                i1.putExtra("filecode", fileCode);
                                i1.putExtra("filename", fileName);
                                i1.putExtra("testmarks", testmark);
                                i1.putExtra("studentEdit", studentEdit);
                                i1.putExtra("fileTeacher", TestTeacherloginNumber);
                                i1.putExtra("edit", editPDF);
                                i1.putExtra("file_path", FilePath);
                                i1.putExtra("techarnumber", editText.getText().toString());

                                startActivity(i1);
                            } else {
                                Toast.makeText(ActivityTheoryTests.this, "Please enter correct teacher number", Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .show();

        }

    }

    /**
     * Handles only the contact picker result from uploadAnswer; other request codes and cancelled
     * picks are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the contact picker started from the teacher number dialog
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            // A successful result is expected to carry the contact Uri in its data.
            Uri uri = data.getData();

            String name = "";
            // The display name is taken from the first row, if there is one, and is only written
            // to the log.
            Cursor cursor = managedQuery(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String columnName = "display_name";
                name = cursor.getString(cursor.getColumnIndex(columnName));
                Log.d(getClass().getName(), "Selected " + name);

            }

            // The phone number comes from ContactNumberUtils for the same Uri and is then cleaned
            // in showSelectedNumber.
            String contact = contactNumberUtils.getSelectedContact(uri);
            showSelectedNumber(contact, name);

        }
    }


    /**
     * Cleans the picked number with removeCharInMobile and writes it into the editable field and
     * the label of the open teacher-number dialog, so Continue checks the cleaned value.
     */
    private void showSelectedNumber(String contact, String name) {
        String mobno = contactNumberUtils.removeCharInMobile(contact);
        editText.setText(mobno);
        txt_txt_mobilenumber.setText(mobno);
    }


}
