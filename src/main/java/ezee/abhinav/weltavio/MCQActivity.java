/*
 * Runs a multiple-choice session for one file code, either as a timed "test" or as "practice",
 * based on the SOURCE extra. Questions come from the local database, or are downloaded and stored
 * when none are there. They are shown one at a time, with the options in a RecyclerView whose taps
 * come back through onClickItem. In test mode a one-second Timer counts the exam down, each
 * forward step records time spent, and finishing (by button or when the clock hits zero) sends
 * correct and chosen answers to a result screen. A separate whiteboard overlay keeps drawable
 * CanvasView pages, saved as images and paged with the index i; onCreate must open the database
 * before getIntentValues, which already queries it.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.graphics.CanvasView;
import com.app.shared.SharedValues;
import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadMCQQuesTestDetailsResult;
import ezee.abhinav.AllBeans.MCQQuesTestDetailsBeans;
import ezee.abhinav.AllBeans.MCQQuestion;
import ezee.abhinav.AllBeans.QuetionBean;
import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.General.ObjectSerializer;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.MCQItemClickListener;
import ezee.abhinav.customadapter.RadioButtonAdapter;
import ezee.abhinav.customadapter.RadioButtonRecyclerView;
import ezee.app.model.Option;
import ezee.app.model.OptionParsaleble;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MCQItemClickListener because the option adapter is handed this activity and reports
 * each tapped row back to onClickItem.
 */
public class MCQActivity extends AppCompatActivity implements MCQItemClickListener {

    private String type, activeExam;

    /**
     * Filled from getExamInfo(examName); entries 0 and 1 are read as minute counts for the
     * countdown, and the whole list is forwarded to the finish screens.
     */
    ArrayList<String> examInfo = new ArrayList<>();
    private String examName, examid;

    /**
     * Rebuilt by setAdapter for every question shown, so it only ever holds the current question's
     * options.
     */
    private RadioButtonRecyclerView adapter;
    /**
     * Refreshed from correctOptions on each prepareQuestion, keyed by the 1-based question number.
     */
    String correctOptionString = null;

    private ImageView previous_button;
    private Button showAnswer_button;
    /**
     * Static, so it holds the question count from the most recently created instance; set once in
     * onCreate from the stored list.
     */
    private static int NUM_PAGES;
    private ImageView next_button, button_next, buttonPrevious;
    private RecyclerView listView;
    private DBAdapter dbAdapter;
    /**
     * Serial of the question on screen, taken from the database bean and passed to the report
     * dialog.
     */
    String qSno;
    private String filecode;
    /**
     * Intent value that chooses, on finish, whether updateExam, updateExamScholarship or neither
     * runs.
     */
    private int activeTestId;
    /**
     * Together with initialsec this is the clock reading one second after the countdown starts;
     * for a 10-minute exam it is 9 and 59, the first value the timer shows.
     */
    int initialmin = 0;
    private String SOURCE;
    String examStartTime;
    private String examEndTime;
    private String testID;
    private String mobNoValue, FirstNameValue, LastNameValue, test, classId;
    private String USER_NO;
    int initialsec = 59;
    /**
     * Questions in display order; the question on screen is always mcqs.get(questionNumber - 1).
     */
    private ArrayList<MCQQuestion> mcqs = new ArrayList<>();
    /**
     * 1-based position of the question on screen, kept between 1 and mcqs.size() by the navigation
     * handlers.
     */
    private int questionNumber = 1;
    private TextView quesNoWithOutOfQuesText;
    private TextView timeTextView;
    private Timer timer;
    /**
     * Remaining minutes of the countdown; interval holds the seconds within the current minute,
     * and both are changed only on the main thread.
     */
    int minute = 0;
    int interval;
    /**
     * Question numbers for which an option was tapped; getUnansweredQuestions lists the ones
     * missing from it.
     */
    private Set<Integer> solvedQuestions = new HashSet<>();
    private QuetionBean quetionBean;
    private ArrayList<options_beans> optionsBeanses;
    private Button textViewHint;
    LinearLayout lay_hint, lay_finish, lay;
    private ImageView reportQuestionBtn;
    Map<Integer, String> userOption = new HashMap<>();
    /**
     * Correct answer text keyed by the decrypted question id, filled by getCorrectOption and sent
     * to the finish screens.
     */
    Map<Integer, String> correctOptions = new HashMap<>();
    /**
     * Grows by one "number*minutes.seconds#" entry each time a question is first reached with the
     * next button.
     */
    String timeString = "";
    private String hint;
    private String schoolCodeValue, division, TYPE, TestTeacherloginNumber, VIDEO_ID;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    String s;
    /**
     * Test type for the file code; a non-zero value is required before the file is marked
     * available in onCreate.
     */
    private Long testtype;
    /**
     * 0 until the first question is prepared, 1 while the next timing should measure from the exam
     * start, and above 1 once timings measure from the previous reading.
     */
    private Integer questionCount =0;
    /**
     * Question numbers that already have a time entry; isSolved checks it so each number is timed
     * at most once.
     */
    private ArrayList<Integer> quenoList = new ArrayList<>();
    private PhotoEditor mPhotoEditor;
    PhotoEditorView mPhotoEditorView;
    RelativeLayout parentview;
    ImageView delete;
    CanvasView canvasView;
    /**
     * Clock readings in total remaining seconds; diff is the gap between two readings and is
     * always startTime or previoustime minus currentTime.
     */
    double startTime, previoustime, currentTime, diff;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq);
        // hashmapOption is static, so creating it here drops chosen answers left by any earlier
        // instance of this screen.
        hashmapOption = new HashMap<>();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(MCQActivity.this);
        dbAdapter = new DBAdapter(this);
        // Must be open before getIntentValues, which reads the test type from it, and before every
        // lookup below.
        dbAdapter.open();
        getIntentValues();
        // Depends on examName, which getIntentValues has just filled.
        examInfo = dbAdapter.getExamInfo(examName);
        try {
            // The file code is encrypted with a fixed key and stripped of newlines to form the id
            // used for stored questions and the whiteboard folder; if encryption throws, testID
            // stays null and the lookups below find nothing.
            testID = EncryptDecrypt.Encrypt(filecode, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
        } catch (Exception ee) {
            ee.printStackTrace();
        }

        setInvalidFlag();
        // An empty result sends the screen down the download path further below.
        mcqs = dbAdapter.getDownloadMCQQuesTestDetailsResults(testID);
        NUM_PAGES = mcqs.size();
        previous_button = findViewById(R.id.previous_button);
        showAnswer_button = findViewById(R.id.showAnswer_button);
        reportQuestionBtn = findViewById(R.id.reportQuestionBtn);
        next_button = findViewById(R.id.next_button);
        button_next = findViewById(R.id.button_next);
        buttonPrevious = findViewById(R.id.buttonPrevious);
        textViewHint = findViewById(R.id.textViewHint);
        lay_hint = findViewById(R.id.lay_hint);
        lay_finish = findViewById(R.id.lay_finish);
        lay = findViewById(R.id.lay);
        parentview = findViewById(R.id.parentview);
        // Needs lay from the line above, because the new CanvasView is added to that layout
        // straight away.
        setCanvasView();
        canvasView.setVisibility(View.GONE);
        delete = findViewById(R.id.delete);
        quesNoWithOutOfQuesText = findViewById(R.id.QuestionNoWithOutOfQuestionText);
        timeTextView = findViewById(R.id.time);

        if (filecode != null) {

            // When the stored login number matches this fixed value, or TYPE is "9", a non-zero
            // test type and a user type of 0 for the exam mark the file as available for the
            // mobile number.
            String loginNumberTxt = String.valueOf(dbAdapter.getLoginNumber(filecode));

            if (loginNumberTxt.equals("9393939393") || this.TYPE.equals("9")) {

                long userType = dbAdapter.getUserTypeForExamid(examid);

                if (testtype != 0 && userType == 0) {
                    dbAdapter.insertFileAvailble(mobNoValue, filecode, "false", "available");
                }
            }
        }

        // Test mode takes its duration from examInfo: entry 0, or entry 1 when entry 0 is empty.
        // For "10", minute is 10 and initialmin 9; setCountDown then resets interval to 0, so the
        // first tick shows 9:59. A missing entry or a non-number is caught, leaving minute at 0
        // and no timer running.
        if (SOURCE.equals("test")) {
            textViewHint.setVisibility(View.GONE);
            try {
                if (examInfo.get(0).equals("")) {
                    minute = Integer.parseInt(examInfo.get(1));
                } else {
                    minute = Integer.parseInt(examInfo.get(0));
                }
                initialmin = minute - 1;
                interval = 1;
                setCountDown();

            } catch (Exception e) {
                e.printStackTrace();
            }
            examStartTime = QuestionActivity.currentSystemTime();
        }

        // With nothing stored, both navigation buttons stay disabled until the download succeeds
        // and prepareQuestions enables them.
        if (mcqs.size() <= 0) {
            downloadMCQs(filecode);
            next_button.setEnabled(false);
            previous_button.setEnabled(false);
        } else {
            prepareQuestions();
        }

        reportQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The report dialog gets the current serial and position, so it always reports the
                // question on screen.
                if (checkWifi_mobileConnectClass.checkConnectivity()) {
                    new QuetionReportDialog(MCQActivity.this,
                            MCQActivity.this,
                            filecode,
                            schoolCodeValue,
                            qSno,
                            questionNumber,
                            SOURCE,mobNoValue).quetionReportSetting();
                } else {
                    checkWifi_mobileConnectClass.noNetwork();
                }
            }
        });

        previous_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On the first question the number stays at 1, but the question is still
                // re-rendered.
                if (questionNumber != 1) {
                    --questionNumber;
                }
                prepareQuestion(testID, mcqs.get(questionNumber - 1));
                disablePreviousNextButton(questionNumber);
            }
        });
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On the last question the number does not move, yet the timing block below still
                // runs for that question if it has no entry yet.
                if (questionNumber != mcqs.size()) {
                    questionNumber = questionNumber + 1;
                }
                prepareQuestion(testID, mcqs.get(questionNumber - 1));
                disablePreviousNextButton(questionNumber);

                try {

                    // Times only questions without an entry. Example: start 599, then next pressed
                    // at 9:34 gives currentTime 574 and diff 25, so timeString gains "2*" plus the
                    // formatted gap and "#", previoustime becomes 574 and questionCount 2. The
                    // next first visit then measures from 574.
                    if (!(isSolved(questionNumber))) {
                        if (questionCount ==1) {
                            // Clock readings are held as total seconds, so minute 9 and interval
                            // 59 give 599.
                            startTime = initialmin * 60 + initialsec;
                        }
                        currentTime = minute * 60 + interval;
                        if (questionCount ==1) {
                            diff = startTime - currentTime;
                        } else {
                            diff = previoustime - currentTime;
                        }
                        // The difference is written as minutes.seconds; 25 seconds give "0.25", -1 gives "-0.01".
                        s = DateUtils.minutesDotSeconds(diff);

                        timeString = timeString + questionNumber + "*" + s + "#";
                        quenoList.add(questionNumber);

                        previoustime = currentTime;
                        questionCount = questionCount + 1;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Practice hides the countdown; test mode hides the hint button instead.
        if (SOURCE.equals("practice")) {
            timeTextView.setVisibility(View.GONE);
        } else {
            timeTextView.setVisibility(View.VISIBLE);
            textViewHint.setVisibility(View.GONE);
        }

        showAnswer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In test mode this button finishes the test after confirmation; in practice it
                // rebuilds the current option list with the "practice" type, but only once correct
                // answers have been loaded.
                if (SOURCE.equals("test")) {
                    alertUser("finish", "Are you sure want to finish test!!");
                } else {
                    if (!correctOptions.isEmpty()) {
                        setAdapter(listView, "practice", mcqs.get(questionNumber - 1));
                    }
                }
            }
        });

        if (filecode != null) {

            // Same marking rule as the earlier block, but here only the login number condition is
            // checked, not TYPE.
            String loginNumberTxt = String.valueOf(dbAdapter.getLoginNumber(filecode));

            if (loginNumberTxt.equals("9393939393")) {

                long userType = dbAdapter.getUserTypeForExamid(examid);

                if (testtype != 0 && userType == 0) {
                    dbAdapter.insertFileAvailble(mobNoValue, filecode, "false", "available");
                }
            }
        }

        if (SOURCE.equals("test")) {
            showAnswer_button.setText("Finish Test");
        }
        setTitle(examName + "-" + SOURCE);

        // Shows the hint text that prepareQuestion last stored for the question on screen.
        textViewHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    textViewHint.setText("Hint >> " + hint);

                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }
        });

    }

    /**
     * Saves the current date, joined with the test type and exam id,
     * as the per-test date.
     */
    private void setInvalidFlag() {
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; the parts are joined as month/day/year without
        // zero padding.
        String date = String.valueOf(cal.get(Calendar.MONTH) + 1) + "/" + cal.get(Calendar.DAY_OF_MONTH) + "/" + cal.get(Calendar.YEAR);
        new SharePreferenceEzee(this).saveDatePerTest(date+TYPE+examid);

    }


    /**
     * Renders the current question, loads every correct answer, and then enables both navigation
     * buttons, overriding the enabled state set by the first call.
     */
    private void prepareQuestions() {
        disablePreviousNextButton(questionNumber);
        prepareQuestion(testID, mcqs.get(questionNumber - 1));
        getCorrectOption();
        next_button.setEnabled(true);
        previous_button.setEnabled(true);
    }

    /**
     * True once the question number has a time entry from the next button, not when an option has
     * been chosen.
     */
    public boolean isSolved(int num) {
        return quenoList.contains(num);
    }

    /**
     * Reads every launch extra; the last line queries the database, so dbAdapter must already be
     * open.
     */
    private void getIntentValues() {

        SOURCE = getIntent().getStringExtra("SOURCE");
        examName = getIntent().getStringExtra("examClass");
        type = getIntent().getStringExtra("type");
        activeTestId = getIntent().getIntExtra("activeTestId", 0);
        activeExam = getIntent().getStringExtra("activeExam");
        test = getIntent().getStringExtra("test");
        filecode = getIntent().getStringExtra("filecode");
        mobNoValue = getIntent().getStringExtra("UserMobile");
        FirstNameValue = getIntent().getStringExtra("FirstName");
        LastNameValue = getIntent().getStringExtra("LastName");
        schoolCodeValue = getIntent().getStringExtra("SchoolCode");
        classId = getIntent().getStringExtra("classId");
        examid = getIntent().getStringExtra("examid");
        TYPE = getIntent().getStringExtra("TYPE");
        TestTeacherloginNumber = getIntent().getStringExtra("TestTeacherloginNumber");
        division = getIntent().getStringExtra("division");
        VIDEO_ID = getIntent().getStringExtra("VIDEO_ID");
        // A null filecode is passed through to the database lookup unchanged.
        testtype = dbAdapter.getTypeOfTest(filecode);
    }

    public void prepareQuestion(String testId, MCQQuestion mcqQuestion) {
        // questionCount moves from 0 to 1 here, on the first question shown; each timed question
        // then raises it.
        if(questionCount==0) {
            questionCount=questionCount+1;
        }
        TextView textViewQuetion = findViewById(R.id.textViewQuetion);
        ImageView questionImage = findViewById(R.id.imgQuetion);
        listView = findViewById(R.id.mcq_choiceslist);
        quetionBean = new QuetionBean();
        try {
            String questionId = mcqQuestion.getQuestionId();
            // The bean comes from the database by test id and question id; a failed lookup throws
            // into the catch below and leaves the screen partly updated.
            quetionBean = dbAdapter.getMCQ(testId, questionId);
            qSno = quetionBean.getsQn();
            //----------for practice
            if (SOURCE.equals("practice")) {
                hint = quetionBean.getHint();
                // An empty or single-space hint hides the button; any other text enables it with a
                // label only, and the text itself is shown on tap.
                if (hint.equals(" ") || hint.equals("")) {
                    textViewHint.setVisibility(View.GONE);
                } else {
                    textViewHint.setText("Hint >>");
                    textViewHint.setVisibility(View.VISIBLE);
                }

            }
            // Shows position out of total, e.g. "3/20".
            String outOfQuestionCount = questionNumber + "/" + mcqs.size();
            quesNoWithOutOfQuesText.setText(outOfQuestionCount);
            // Question types other than "0", "" and "3" hold the question as an encoded image, so
            // the text view shows only the number and the image view decodes the question string.
            if (!quetionBean.getqType().equals("0") && !quetionBean.getqType().equals("") && !quetionBean.getqType().equals("3")) {
                textViewQuetion.setVisibility(View.VISIBLE);
                String symbolsTxt = questionNumber + "" + "";
                textViewQuetion.setText(symbolsTxt);
                questionImage.setVisibility(View.VISIBLE);
                questionImage.setImageBitmap(AddCourse.StringToBitMap(quetionBean.getQuestion()));
            } else {
                // Text questions show "number. text" and add an image only when the bean carries a
                // non-empty one.
                String questionn = quetionBean.getQuestion();
                String question = questionNumber + ". " + questionn;
                questionImage.setVisibility(View.GONE);
                textViewQuetion.setVisibility(View.VISIBLE);
                textViewQuetion.setText(question);
                if (!quetionBean.getQueImage().equals("")) {
                    questionImage.setVisibility(View.VISIBLE);
                    questionImage.setImageBitmap(AddCourse.StringToBitMap(quetionBean.getQueImage()));
                } else {
                    questionImage.setVisibility(View.GONE);
                }
            }
            correctOptionString = correctOptions.get(questionNumber);
            // Options are stored in a field so onClickItem can mark the tapped row later.
            optionsBeanses = dbAdapter.getMCQOptions(testId, questionId);
            setAdapter(listView, "test", mcqQuestion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter(RecyclerView list, String type, MCQQuestion mcqQuestion) {
        // The static flag is reset before each build, so every new list starts with it false.
        RadioButtonAdapter.showAnswer = false;
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RadioButtonRecyclerView(this, R.layout.mcq_item, optionsBeanses, type, this, mcqQuestion);
        list.setAdapter(adapter);
    }

    /**
     * The parameter shadows the field. The first block sets the previous button and the second the
     * next button, so with a single question both apply: next is enabled by the first block and
     * then disabled by the second.
     */
    private void disablePreviousNextButton(int questionNumber) {
        if (questionNumber == 1) {
            previous_button.setEnabled(false);
            next_button.setEnabled(true);
            // setBackground and the int form of getDrawable need newer API levels; older devices
            // fall back to the deprecated setBackgroundDrawable with ContextCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(getDrawable(R.drawable.img_navigate_disable));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.img_navigate_disable));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(getDrawable(R.drawable.button_background));
            } else {
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
            }
        } else {
            previous_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(getDrawable(R.drawable.button_background));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
            }
        }

        if (questionNumber == mcqs.size()) {
            next_button.setEnabled(false);
            previous_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(getDrawable(R.drawable.button_background));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(getDrawable(R.drawable.img_navigate_disable));
            } else {
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.img_navigate_disable));
            }
        } else {
            next_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(getDrawable(R.drawable.button_background));
            } else {
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
            }
        }
    }


    /**
     * Retrofit runs the request off the main thread and calls back on it; a modal, non-cancelable
     * progress dialog blocks the screen until a callback dismisses it.
     */
    private void downloadMCQs(String fileCode) {
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setMessage("Please Wait...");
        progress.setCancelable(false);
        progress.show();
        Call<MCQQuesTestDetailsBeans> call = apii.downloadMcqQuesTestDetailsBeansCall(fileCode);
        call.enqueue(new Callback<MCQQuesTestDetailsBeans>() {
            @Override
            public void onResponse(Call<MCQQuesTestDetailsBeans> call, Response<MCQQuesTestDetailsBeans> response) {
                // An empty or missing result only dismisses the dialog, leaving navigation
                // disabled and no question shown.
                if (response.body() == null || response.body().getDownloadMCQQuesTestDetailsResult() == null
                        || response.body().getDownloadMCQQuesTestDetailsResult().isEmpty()) {
                    progress.dismiss();
                    return;
                }
                List<DownloadMCQQuesTestDetailsResult> mcqQuestions = response.body().getDownloadMCQQuesTestDetailsResult();
                // The first row carries any error or no-data marker; either one closes the screen.
                // Otherwise rows are stored and reloaded by testID, so the stored questions must
                // belong to the id derived from filecode.
                if (mcqQuestions.get(0).getError() == null && mcqQuestions.get(0).getNoData() == null) {
                    dbAdapter.insertMCQ(mcqQuestions);
                    mcqs = dbAdapter.getDownloadMCQQuesTestDetailsResults(testID);
                    prepareQuestions();
                } else {
                    finish();
                }
                progress.dismiss();
            }

            @Override
            public void onFailure(Call<MCQQuesTestDetailsBeans> call, Throwable t) {
                // A network failure only dismisses the dialog; the screen stays with no question
                // and navigation disabled.
                progress.dismiss();

            }
        });
    }

    /**
     * TimerTask runs on the Timer's own thread every second after a one-second delay; each tick is
     * posted to the main looper so the clock fields and views change only on the UI thread.
     */
    public void setCountDown() {
        timer = new Timer();
        interval = 0;
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        setInterval();
                        // Seconds are not padded, so nine seconds left shows as "4:9".
                        String timeTxt = "Time Left: " + minute + ":" + interval;
                        timeTextView.setText(timeTxt);
                        // The clock turns red from the last full minute onward and is not turned
                        // back.
                        if (minute <= 1) {
                            timeTextView.setTextColor(Color.RED);
                        }
                        // Example end: at minute 0 and interval 1, setInterval cancels the timer
                        // and lowers interval to 0, so this branch finishes the test and cancels
                        // this TimerTask. TYPE "7" picks the custom finish screen.
                        if (minute == 0 && interval == 0) {
                            if (TYPE.equals("7")) {
                                finishTestCustome();
                            } else {
                                finishTest();
                            }
                            cancel();
                        }
                    }
                });
            }
        }, 1000, 1000);
    }

    /**
     * Borrows a minute when the seconds reach 0: minute 3 and interval 0 become 2 and 60, and the
     * decrement returns 59. At minute 0 it cancels the timer when one second is left. The caller
     * reads the fields, not the return value.
     */
    private final int setInterval() {
        if (minute > 0) {
            if (interval == 0) {
                --minute;
                interval = 60;
            }
        } else {
            if (interval == 1) {
                timer.cancel();
            }
        }
        return --interval;
    }


    /**
     * Back confirmation: OK stops the timer and closes the screen without starting any result
     * screen, so answers are not passed on.
     */
    private void alertUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("weltaVio");
        builder.setMessage("Are you sure you want to go back!!");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                minute = 0;
                interval = 1;
                examEndTime = QuestionActivity.currentSystemTime();
                if (timer != null) {
                    timer.cancel();
                }

                finish();


            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Method to get current time
     */
    private String getTime() {
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aaa");
        String currentTime = sdf.format(dt);
        Log.i("TIMEEEEEEEEEEEEEEEE", "----" + currentTime);
        return currentTime;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from posting view updates after the screen is gone;
        // the database is closed after that.
        if (timer != null) {
            timer.cancel();
        }
        dbAdapter.close();
        super.onDestroy();
    }

    /**
     * Only "back" and "finish" set a button label and action; any other argType gives a dialog
     * whose positive button does nothing.
     */
    private void alertUser(String argType, String dialogMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        String txt = null;
        builder.setTitle("Finish Test");

        if (argType.equals("back")) {
            builder.setMessage(dialogMsg);
            txt = "Back";
        } else if (argType.equals("finish")) {
            // The finish prompt lists every question number without a chosen option, built by
            // getUnansweredQuestions.
            builder.setMessage(dialogMsg + "\n\nRemaining Questions are:\n\n" + getUnansweredQuestions());
            txt = "Finish";
        }

        builder.setPositiveButton(txt, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (argType.equals("back")) {

                    finish();

                } else if (argType.equals("finish")) {
                    if (TYPE.equals("7")) {
                        finishTestCustome();
                    } else {

                        finishTest();
                    }
                    finish();

                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Walks numbers 1 to mcqs.size() and joins those missing from solvedQuestions with " , "; with
     * 5 questions and {1, 3} solved it returns "2 , 4 , 5". With none missing it returns the fixed
     * "No any question".
     */
    private String getUnansweredQuestions() {
        StringBuffer unansweredQuestions = new StringBuffer();
        for (int i = 1; i <= mcqs.size(); i++) {
            if (!(solvedQuestions.contains(i))) {
                if (unansweredQuestions.length() > 0) {
                    unansweredQuestions.append(" , ");
                }
                unansweredQuestions.append(i);
            }
        }
        String unansweredQuestionTxt = unansweredQuestions.toString();
        if (unansweredQuestionTxt.length() == 0) {
            unansweredQuestionTxt = "No any question";
        }
        return unansweredQuestionTxt;
    }

    /**
     * Stops the clock, then bundles the correct-answer map and the static chosen-answer map into a
     * parcelable Option under "jj" for ResultActivity, along with timing and user extras. Any
     * exception is printed and the screen stays open.
     */
    private void finishTest() {
        try {
            minute = 0;
            interval = 1;
            examEndTime = QuestionActivity.currentSystemTime();
            if (timer != null) {
                timer.cancel();
            }
            Option options = new Option();
            options.setCorrectOption(correctOptions);
            options.setUserOption(hashmapOption);
            OptionParsaleble option = new OptionParsaleble(options);
            Intent intent = new Intent(MCQActivity.this, ResultActivity.class);
            intent.putExtra("test", test);
            intent.putExtra("filecode", filecode);
            intent.putExtra("StartTime", examStartTime);
            intent.putExtra("EndTime", examEndTime);
            intent.putExtra("time", timeString);
            intent.putExtra("jj", option);
            intent.putExtra("examClass", examName);
            intent.putExtra("activeTestId", activeTestId);
            intent.putExtra("activeExam", activeExam);
            intent.putStringArrayListExtra("examInfo", examInfo);
            intent.putExtra("UserMobile", mobNoValue);
            intent.putExtra("FirstName", FirstNameValue);
            intent.putExtra("LastName", LastNameValue);
            intent.putExtra("SchoolCode", schoolCodeValue);
            intent.putExtra("classId", classId);
            intent.putExtra("division", division);
            intent.putExtra("examID", examid);
            intent.putExtra("ExamName", examName + "-" + SOURCE);
            intent.putExtra("SOURCE", SOURCE);
            intent.putExtra("VIDEO_ID", VIDEO_ID);

            // The question list is serialised into the "REMINDER" preferences rather than sent in
            // the intent; a serialisation failure is printed and the rest still proceeds.
            SharedPreferences settings = getSharedPreferences("REMINDER", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            try {
                editor.putString("ALLQuestions", ObjectSerializer.serialize(mcqs));
            } catch (IOException e) {
                e.printStackTrace();
            }
            editor.apply();
            // These update methods set USER_NO, so they must run before the extra below; for other
            // activeTestId values USER_NO is sent as null.
            if (activeTestId == 10) {
                updateExam();
            } else if (activeTestId == 4 || activeTestId == 5 || activeTestId == 6 || activeTestId == 7 || activeTestId == 12 || activeTestId == 13 || activeTestId == 3 || activeTestId == 14 || activeTestId == 15) {
                updateExamScholarship();
            }
            intent.putExtra("USER_NO", USER_NO);

            startActivity(intent);
            finish();
            userOption.clear();

            correctOptions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        // Both the system back key and the toolbar up arrow go through this confirmation.
        alertUser();
    }

    /**
     * Used when TYPE is "7": same stop-and-bundle steps as finishTest, but it opens
     * ExameeFinishTest and passes the question list directly as an extra; it sends no division,
     * SOURCE or VIDEO_ID.
     */
    private void finishTestCustome() {
        try {
            minute = 0;
            interval = 1;
            examEndTime = QuestionActivity.currentSystemTime();
            if (timer != null) {
                timer.cancel();
            }
            Option options = new Option();
            options.setCorrectOption(correctOptions);
            options.setUserOption(hashmapOption);
            OptionParsaleble option = new OptionParsaleble(options);
            Intent intent = new Intent(MCQActivity.this, ExameeFinishTest.class);

            intent.putExtra("test", test);
            intent.putExtra("filecode", filecode);
            intent.putExtra("StartTime", examStartTime);
            intent.putExtra("EndTime", examEndTime);
            intent.putExtra("time", timeString);
            intent.putExtra("jj", option);
            intent.putExtra("examClass", examName);
            intent.putExtra("activeTestId", activeTestId);
            intent.putExtra("activeExam", activeExam);
            intent.putStringArrayListExtra("examInfo", examInfo);
            intent.putExtra("UserMobile", mobNoValue);
            intent.putExtra("FirstName", FirstNameValue);
            intent.putExtra("LastName", LastNameValue);
            intent.putExtra("SchoolCode", schoolCodeValue);
            intent.putExtra("classId", classId);
            intent.putExtra("examID", examid);
            intent.putExtra("ALLQuestions", mcqs);
            intent.putExtra("ExamName", examName + "-" + SOURCE);

            if (activeTestId == 10) {
                updateExam();
            } else if (activeTestId == 4 || activeTestId == 5 || activeTestId == 6 || activeTestId == 7 || activeTestId == 12 || activeTestId == 13 || activeTestId == 3 || activeTestId == 14 || activeTestId == 15) {
                updateExamScholarship();
            }
            intent.putExtra("USER_NO", USER_NO);

            startActivity(intent);
            finish();

            correctOptions.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSocialWelfareUserName() {
    }

    /**
     * Reads the user number from SharedValues and records the current time for that user through a
     * short-lived DBAdapter on the application context; the local adapter shadows the activity's
     * own one.
     */
    private void updateExam() {
        SharedValues sharedValues = new SharedValues(getApplicationContext());
        USER_NO = sharedValues.getSocialWelfareUserNo();
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();

        dbAdapter.updateUser(USER_NO, getTime());
        dbAdapter.close();
    }

    /**
     * Same as updateExam, but writes through the scholarship update method.
     */
    private void updateExamScholarship() {
        SharedValues sharedValues = new SharedValues(getApplicationContext());
        USER_NO = sharedValues.getSocialWelfareUserNo();
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();

        dbAdapter.updateUserScholarship(USER_NO, getTime());
        dbAdapter.close();
    }

    /**
     * Decrypts each question id, with the same key as testID, into an int key and decrypts its
     * answer; the first failure ends the loop silently, keeping only the entries made before it.
     */
    private void getCorrectOption() {
        try {
            for (int i = 0; i < mcqs.size(); i++) {
                MCQQuestion mcqQuestion = mcqs.get(i);
                int queNo = Integer.parseInt(EncryptDecrypt.Decrypt(mcqQuestion.getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                String answer = EncryptDecrypt.Decrypt(mcqQuestion.getCorrectAnswer(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                correctOptions.put(queNo, answer);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Tries the mobile network first and falls back to Wi-Fi.
     */
    public boolean checkConnectivity() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo i = conMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (i.isConnected()) {
            return true;
        }
        i = conMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return i.isConnected();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow is routed through onBackPressed so it gets the same
        // confirmation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClickItem(int pos, MCQQuestion mcqQuestion) {
        try {
            // Keys the chosen option's value by the same decrypted question id getCorrectOption
            // uses, so both maps line up per question; tapping another option overwrites the
            // earlier choice.
            hashmapOption.put(Integer.parseInt(EncryptDecrypt.Decrypt(mcqQuestion.getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ")), optionsBeanses.get(pos).getO());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Marks only the tapped row as selected and all others as not; the current question number
        // joins solvedQuestions only when pos is a valid row.
        for (int i = 0; i < optionsBeanses.size(); i++) {
            if (i == pos) {
                solvedQuestions.add(questionNumber);
                optionsBeanses.get(i).setSelected(1);
            } else {
                optionsBeanses.get(i).setSelected(0);
            }
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Static and shared by every instance; onCreate replaces it, and the finish methods read it
     * for the chosen answers.
     */
    public static HashMap<Integer, String> hashmapOption;
    /**
     * Whether the whiteboard overlay is showing; openWhiteBord toggles it.
     */
    boolean show = false;

    /**
     * Click handler for the whiteboard toggle: swaps the icon and shows or hides the canvas with
     * its delete and page buttons.
     */
    public void openWhiteBord(View view) {
        ImageView img = (ImageView) view;
        if (!show) {
            img.setImageResource(R.drawable.mcv_action_previous);
            showCanvasView();
        } else {
            img.setImageResource(R.drawable.pencil);
            hideCanvasview();
        }
    }

    private void hideCanvasview() {
        show = false;
        canvasView.setVisibility(View.GONE);
        delete.setVisibility(View.GONE);
        buttonPrevious.setVisibility(View.GONE);
        button_next.setVisibility(View.GONE);
    }

    /**
     * On page 0 it also disables the page-back button and reloads the list of saved page images
     * from disk.
     */
    private void showCanvasView() {

        show = true;
        canvasView.setVisibility(View.VISIBLE);
        canvasView.setBaseColor(Color.TRANSPARENT);
        delete.setVisibility(View.VISIBLE);
        buttonPrevious.setVisibility(View.VISIBLE);
        button_next.setVisibility(View.VISIBLE);
        if (i == 0) {
            setDisableprevious();
            setAdapter();
        }

    }

    public void clearCanvas(View view) {

        clearCanvas();

    }

    /**
     * Replaces the CanvasView with a new one rather than erasing strokes, so a view already stored
     * in CanvasArray keeps its drawing.
     */
    private void clearCanvas() {
        lay.removeView(canvasView);
        setCanvasView();
        canvasView.setBaseColor(Color.TRANSPARENT);
    }

    /**
     * Each call appends a fresh wrap-content CanvasView to lay and makes it the current one.
     */
    public void setCanvasView() {
        canvasView = new CanvasView(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        canvasView.setLayoutParams(lp);
        lay.addView(canvasView);

    }

    /**
     * Saves the current page, moves to the next index and shows any stored view there. The next
     * button stays enabled, so pages can keep growing, and previous is enabled because i is now
     * above 0.
     */
    public void nextPage(View view) {
        saveImage();
        i++;
        setImage();
        setEnableNext();
        if (i > 0) {
            setEnablePreviousButton();
        } else {
            setDisableprevious();
        }
    }

    /**
     * Saves the current page and steps back; reaching index 0 disables the back button, and next
     * is enabled while i is below the last stored page.
     */
    public void previousPage(View view) {
        saveImage();
        i--;
        setImage();
        if (i > 0) {
            setEnablePreviousButton();
        } else {
            setDisableprevious();
        }

        if (i < CanvasArray.size() - 1) {
            setEnableNext();
        }
    }

    /**
     * Swaps in the stored view for index i when one exists; when a saved image exists for i, the
     * posted work runs after layout, when the view's width and height are known for scaling.
     */
    private void setImage() {

        if (CanvasArray.size() > i) {
            lay.removeView(canvasView);
            canvasView = CanvasArray.get(i);
            lay.addView(canvasView);
            canvasView.setBaseColor(Color.TRANSPARENT);
        }

        if (imagePath.size() > i) {

            canvasView.post(new Runnable() {
                @Override
                public void run() {

                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath.get(i));
                    bitmap = Bitmap.createScaledBitmap(bitmap, canvasView.getWidth(), canvasView.getHeight(), false);
                    setEnableNext();

                }
            });

        }

    }

    /**
     * Absolute paths of saved page images, rebuilt by setAdapter() in sorted order.
     */
    ArrayList<String> imagePath = new ArrayList<>();
    /**
     * Drawn page views by index; saveImage replaces entry i or appends when i is past the end.
     */
    ArrayList<CanvasView> CanvasArray = new ArrayList<>();


    /**
     * Stores the current view at index i and sets a white base before saving its bitmap under
     * index i and filecode. It then refreshes the path list and swaps in a blank canvas for the
     * next page shown.
     */
    private void saveImage() {

        Canvas canvas = new Canvas();
        canvasView.draw(canvas);
        if (CanvasArray.size() > i) {
            CanvasArray.set(i, canvasView);
        } else {
            CanvasArray.add(canvasView);
        }

        canvasView.setBaseColor(Color.WHITE);

        ActivityPaggingDrawing.saveBitmap(canvasView.getBitmap(), i,filecode,this);

        setAdapter();

        clearCanvas();
    }

    /**
     * Rebuilds imagePath from the "whiteboard/" plus testID folder under the app's external
     * documents directory, sorted by File's natural order, which compares path names. A missing
     * folder leaves the list empty.
     */
    public void setAdapter() {
        imagePath = new ArrayList<>();

        String path = this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + File.separator + "whiteboard/"+testID;

        File directory = new File(path);
        if (directory.isDirectory()) {

            List<File> imageList = Arrays.asList(directory.listFiles());
            Collections.sort(imageList);
            imagePath.clear();
            // This loop variable shadows the page index field i.
            for (int i = 0; i < imageList.size(); i++) {

                imagePath.add(imageList.get(i).getAbsolutePath());

            }
        }
    }

    private void setDisableprevious() {
        buttonPrevious.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buttonPrevious.setBackground(getDrawable(R.drawable.img_navigate_disable));
        } else {
            buttonPrevious.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.img_navigate_disable));
        }
    }

    private void setEnablePreviousButton() {
        buttonPrevious.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buttonPrevious.setBackground(getDrawable(R.drawable.button_background));
        } else {
            buttonPrevious.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
        }
    }

    /**
     * Index of the whiteboard page on screen, starting at 0 and shared by the page navigation,
     * save and image methods.
     */
    int i = 0;

    private void setDisableNext() {
        button_next.setEnabled(false);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button_next.setBackground(getDrawable(R.drawable.img_navigate_disable));
        } else {
            button_next.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.img_navigate_disable));
        }
    }

    /**
     * Enables the page-forward button; setImage also calls it after the posted layout work.
     */
    private void setEnableNext() {
        button_next.setEnabled(true);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button_next.setBackground(getDrawable(R.drawable.button_background));
        } else {
            button_next.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
        }
    }


}
