/*
 * Shows a multiple-choice test as an overlay window anchored to the bottom of the screen, with a
 * countdown clock and per-question timing. The constructor inflates the layout, and initComponents
 * loads the test's questions from the local database under an encrypted form of filecode, or
 * downloads them when none are stored, then wires the navigation, finish and hint buttons.
 * prepareQuestion draws one question and hands its options to RdbDialogAdaPter, which reports taps
 * back through onClickItem into the static hashmapOption. A Timer posts one tick per second to the
 * main thread, and reaching 0:0 or pressing the finish button calls finishTest, which stores the
 * questions, removes the overlay and opens DialogFinishTest with answers and times. questionNumber
 * is 1-based, indexes mcqs, and together with questionCount, previoustime and timeString carries
 * state from one next click to the next.
 */
package ezee.abhinav.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.MCQItemClickListener;
import ezee.abhinav.customadapter.RdbAdapter;
import ezee.abhinav.customadapter.RdbDialogAdaPter;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.QuestionActivity;
import ezee.abhinav.weltavio.R;
import ezee.app.model.Option;
import ezee.app.model.OptionParsaleble;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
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
 * Implements MCQItemClickListener so the options adapter built in setAdapter can report which
 * option row was tapped.
 */
public class DialogMcq implements MCQItemClickListener {

    /**
     * Used for the database, the window and inflater services, drawables, toasts, dialogs and
     * shared preferences.
     */
    private final Context activity;
    /**
     * Test type read for filecode in getIntentValues; a nonzero value is one condition for
     * inserting the file-availability row.
     */
    private Long testtype;
    /**
     * Whole minutes left on the countdown; setInterval lowers it by one each time the seconds
     * wrap.
     */
    int minute = 0;
    String timeString = "";
    private ArrayList<options_beans> optionsBeanses;
    ImageView delete;
    LinearLayout lay_hint, lay_finish;
    private Button showAnswer_button;
    /**
     * Questions of the current test in display order; element questionNumber - 1 is the one on
     * screen.
     */
    private ArrayList<MCQQuestion> mcqs = new ArrayList<>();
    /**
     * 1-based position of the shown question; the previous and next handlers keep it between 1 and
     * mcqs.size().
     */
    private int questionNumber = 1;
    private int activeTestId=0;
    /**
     * Static, so every instance shares it; it holds the question count of the most recently loaded
     * test.
     */
    private static int NUM_PAGES;
    private ImageView previous_button, next_button;
    private ImageView button_next;
    private ImageView buttonPrevious;
    private ImageView reportQuestionBtn;
    private Button textViewHint;
    /**
     * Clock readings held as total seconds left (minute * 60 + interval); diff is the seconds
     * spent on one question.
     */
    double previoustime, startTime, currentTime, diff;
    String timeDiffText, qSno;
    LinearLayout lay;
    RelativeLayout parentview;
    private String examName, test;
    /**
     * Filled from getExamInfo(examName); entry 0, or entry 1 when entry 0 is empty, gives the test
     * length in minutes.
     */
    ArrayList<String> examInfo = new ArrayList<>();
    private String filecode;
    private RdbDialogAdaPter adapter;
    private Timer timer;
    private TextView timeTextView;
    private String activeExam,TYPE;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    private String FirstNameValue;
    private QuetionBean quetionBean;
    private String LastNameValue;
    private String mobNoValue;
    private String schoolCodeValue;
    private String classId;
    private String examid;
    private String SOURCE;
    private String TestTeacherloginNumber;
    private String division;

    String correctOptionString = null;
    private String VIDEO_ID;
    private String type;
    private DBAdapter dbAdapter;
    private RecyclerView listView;
    /**
     * 1-based question numbers on which an option was tapped, filled by onClickItem and read by
     * getUnansweredQuestions.
     */
    private Set<Integer> solvedQuestions = new HashSet<>();
    Map<Integer, String> userOption = new HashMap<>();
    /**
     * Decrypted question id mapped to the decrypted correct answer, filled by getCorrectOption and
     * passed on in finishTest.
     */
    Map<Integer, String> correctOptions = new HashMap<>();
    private PhotoEditor mPhotoEditor;
    PhotoEditorView mPhotoEditorView;
    int initialmin = 0;
    private String testID;
    /**
     * Seconds part of the countdown clock, shown next to minute on each tick.
     */
    int interval;
    /**
     * Holds the overlay added in the constructor; finishTest removes the view through it.
     */
    private final WindowManager windowManager3;
    View view;
    private String examEndTime;
    String examStartTime;
    /**
     * 0 until the first question is drawn, then 1; while it is 1 the next click measures time from
     * startTime, after that from previoustime.
     */
    private Integer questionCount = 0;
    private TextView quesNoWithOutOfQuesText;
    /**
     * Question numbers whose time has already been recorded, so isSolved lets each question be
     * timed only once.
     */
    private ArrayList<Integer> quenoList = new ArrayList<>();
    /**
     * Static map of the user's chosen option per decrypted question id; initComponents replaces
     * it, so a new instance drops earlier answers.
     */
    public static HashMap<Integer, String> hashmapOption;
    /**
     * Seconds shown after the first tick, since setInterval turns 0 into 59 when it borrows a
     * minute.
     */
    int initialsec = 59;

    /**
     * The layout must be inflated before initComponents, which looks up every widget inside view;
     * the window is added only after that setup, including a possible timer start.
     */
    public DialogMcq(Context context, String filecode, String examname, String TestTeacherloginNumber, String VIDEO_ID) {
        activity = context;
        dbAdapter = new DBAdapter(activity);
        dbAdapter.open();
        activeExam = dbAdapter.getExamIdReg();

        this.filecode=filecode;
        this.examName=examname;
        this.TYPE = "8";
        this.TestTeacherloginNumber=TestTeacherloginNumber;
        division="A";
        this.VIDEO_ID=VIDEO_ID;

        mobNoValue = dbAdapter.getRegistredUserNo();
        windowManager3 = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent because the view becomes the root of its own window rather than
        // part of an activity layout.
        view = inflater.inflate(R.layout.lay_mcq, null);
        // the MCQ panel is shown as an overlay window above other apps
        final int layout_flag;
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android 8.0 on; older releases use
        // TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layout_flag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layout_flag = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager3.getDefaultDisplay().getMetrics(displayMetrics);
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        // Full screen width and 800 pixels high; FLAG_NOT_FOCUSABLE keeps key input going to the
        // window behind while the panel still takes touches.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                800,
                layout_flag,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        initComponents();
        // Bottom gravity with zero offsets pins the panel to the bottom edge.
        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;

        windowManager3.addView(view, params);
    }


    /**
     * Loads the questions, binds widgets and installs the button handlers; view must already be
     * inflated.
     */
    public void initComponents() {
        // The map is static, so it is reset here before any answer of this test is stored.
        hashmapOption = new HashMap<>();
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(activity);
        dbAdapter = new DBAdapter(activity);
        dbAdapter.open();
        // Must run before the checks below, which read SOURCE, examid, testtype and the registered
        // user details it sets.
        getIntentValues();
        examInfo = dbAdapter.getExamInfo(examName);


        try {
            // testID is filecode encrypted with the fixed key and stripped of newlines; it is the
            // key under which questions and options are stored. If encryption throws, testID stays
            // null.
            testID = EncryptDecrypt.Encrypt(filecode,
                    "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mcqs = dbAdapter.getDownloadMCQQuesTestDetailsResults(testID);
        NUM_PAGES = mcqs.size();
        previous_button = view.findViewById(R.id.previous_button);
        showAnswer_button = view.findViewById(R.id.showAnswer_button);
        reportQuestionBtn = view.findViewById(R.id.reportQuestionBtn);
        next_button = view.findViewById(R.id.next_button);
        button_next=view.findViewById(R.id.button_next);

        buttonPrevious=view.findViewById(R.id.buttonPrevious);
        textViewHint = view.findViewById(R.id.textViewHint);
        lay_hint=view.findViewById(R.id.lay_hint);
        lay_finish=view.findViewById(R.id.lay_finish);
        lay=view.findViewById(R.id.lay);
        parentview=view.findViewById(R.id.parentview);
        delete=view.findViewById(R.id.delete);

        quesNoWithOutOfQuesText = view.findViewById(R.id.QuestionNoWithOutOfQuestionText);
        timeTextView = view.findViewById(com.facebook.R.id.time);

        // An availability row is inserted when the login number for filecode equals the fixed
        // value or TYPE is "9", the test type is nonzero and the user type for examid is 0.
        if (filecode != null) {
            if (String.valueOf(dbAdapter.getLoginNumber(filecode)).
                    equals("9393939393") || TYPE.equals("9")) {
                long typeofuser = dbAdapter.getUserTypeForExamid(examid);
                if (testtype != 0 && typeofuser == 0) {
                    dbAdapter.insertFileAvailble(mobNoValue, filecode, "false", "available");
                }
            }
        }

        // Duration example: examInfo ["", "30"] gives minute 30 and initialmin 29. A short list or
        // a non-numeric value is caught, and then no countdown starts.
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
                // setCountDown sets interval back to 0, so the 1 assigned above does not survive.
                setCountDown();
            } catch (Exception e) {
                e.printStackTrace();
            }

            examStartTime = QuestionActivity.currentSystemTime();
        }

        // Stored questions are shown at once; otherwise they are downloaded, and navigation stays
        // disabled until prepareQuestions enables it.
        if (mcqs.size() > 0) {
            prepareQuestions();
        } else {
            downloadMCQs(filecode);
            next_button.setEnabled(false);
            previous_button.setEnabled(false);
        }

        reportQuestionBtn.setVisibility(View.GONE);

        // On the first question the number stays at 1, but the question is still drawn again.
        previous_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionNumber != 1) {
                    questionNumber--;
                }
                prepareQuestion(testID, mcqs.get(questionNumber - 1));
                disablePreviousNextButton(questionNumber);
            }
        });
        // On the last question the number stays the same and that question is drawn again; the
        // timing below runs only for a number not already in quenoList.
        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionNumber != mcqs.size()) {
                    questionNumber++;
                }
                prepareQuestion(testID, mcqs.get(questionNumber - 1));
                disablePreviousNextButton(questionNumber);
                try {
                    if (!isSolved(questionNumber)) {
                        if (questionCount == 1) {
                            // initialmin and initialsec match the clock after its first tick. For
                            // minute 30 this gives 29 minutes 59 seconds, held as total seconds.
                            startTime = initialmin * 60 + initialsec;
                        }
                        // The clock is read as total seconds. For example 28 and 5 give 1685.
                        currentTime = minute * 60 + interval;
                        if (questionCount == 1) {
                            diff = startTime - currentTime;
                        } else {
                            diff = previoustime - currentTime;
                        }
                        // Written as minutes.seconds, so 68 seconds become "1.08".
                        timeDiffText = DateUtils.minutesDotSeconds(diff);
                        // Each entry has the form "number*minutes.seconds#", for example "3*1.08#".
                        // timeString is handed to DialogFinishTest when the test ends.
                        timeString = timeString + questionNumber + "*" + timeDiffText + "#";
                        // Marks this number as timed, so coming back to it later adds no second
                        // entry to timeString.
                        quenoList.add(questionNumber);
                        // The next question's time is measured from this reading. Example: start
                        // 1799, first reading 1685 gives 114 seconds; a later reading 1600 then
                        // gives 85.
                        previoustime = currentTime;
                        questionCount = questionCount + 1;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Practice hides the clock; any other source shows it and hides the hint button.
        if (SOURCE.equals("practice")) {
            timeTextView.setVisibility(View.GONE);
        } else {
            timeTextView.setVisibility(View.VISIBLE);
            textViewHint.setVisibility(View.GONE);
        }

        // In test mode this finishes at once through alertUser; otherwise, once correct answers
        // are loaded, the current options are shown again in practice mode.
        showAnswer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (SOURCE.equals("test")) {
                    alertUser("finish", "Are you sure want to finish test!!");
                } else {
                    if (!correctOptions.isEmpty()) {

                        setAdapter(listView, "practice",
                                mcqs.get(questionNumber - 1));


                    }
                }

            }
        });
        // Repeats the availability check, this time on the login number alone.
        if (filecode != null) {
            if (String.valueOf(dbAdapter.getLoginNumber(filecode)).
                    equals("9393939393")) {
                long typeofuser = dbAdapter.getUserTypeForExamid(examid);
                if (testtype != 0 && typeofuser == 0) {
                    dbAdapter.insertFileAvailble(mobNoValue, filecode, "false", "available");
                }
            }
        }

        if (SOURCE.equals("test")) {
            showAnswer_button.setText("Finish Test");
        }

        // Shows the hint text that prepareQuestion last read for the current question.
        textViewHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    textViewHint.setText("Hint >> " + hint);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Used both on first load and after a download; disablePreviousNextButton sets the
     * backgrounds, and the two calls after it leave both buttons enabled.
     */
    private void prepareQuestions() {
        disablePreviousNextButton(questionNumber);
        prepareQuestion(testID, mcqs.get(questionNumber - 1));
         getCorrectOption();
        next_button.setEnabled(true);
        previous_button.setEnabled(true);

    }

    private String hint;

    /**
     * Decrypts each question's id and correct answer with the same key used for testID. An
     * exception ends the loop silently, keeping only the entries added before it.
     */
    private void getCorrectOption() {
        try {
            for (int i = 0; i < mcqs.size(); i++) {
                MCQQuestion mcqQuestion = mcqs.get(i);
                int qstId = Integer.parseInt(EncryptDecrypt.Decrypt(mcqQuestion.getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                String correctoption = EncryptDecrypt.Decrypt(mcqQuestion.getCorrectAnswer(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                correctOptions.put(qstId, correctoption);
            }

        } catch (Exception e) {

        }
    }


    /**
     * True once the next button has recorded a time for this question number.
     */
    public boolean isSolved(int qno) {
        if (quenoList.contains(qno)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets fixed source and type values and reads the registered user's details and the test type
     * from the database.
     */
    private void getIntentValues() {
        SOURCE = "test";
        type="8";
        FirstNameValue = dbAdapter.getFirstNameReg();
        LastNameValue = dbAdapter.getLastNameReg();
        schoolCodeValue = dbAdapter.getRegistredUDICES();
        classId = AddCourse.getClassValue(activity, dbAdapter.getExamIdReg());
        examid = dbAdapter.getExamIdReg();
        testtype = dbAdapter.getTypeOfTest(filecode);
    }


    /**
     * Draws one question and its options; questionNumber must already point at the question passed
     * in, since the label and numbering come from it.
     */
    public void prepareQuestion(String testId, MCQQuestion question) {
        // questionCount moves from 0 to 1 on the first call; each timed question then raises it.
        if (questionCount == 0) {

            questionCount = questionCount + 1;
        }

        TextView textViewQuetion = view.findViewById(R.id.textViewQuetion);
        ImageView imgQuetion = view.findViewById(R.id.imgQuetion);
        listView = view.findViewById(R.id.mcq_choiceslist);
        quetionBean = new QuetionBean();

        try {
            String questionId = question.getQuestionId();
            // The full question row is read by testId and the question's stored id.
            quetionBean = dbAdapter.getMCQ(testId, questionId);
            qSno = quetionBean.getsQn();

            if (SOURCE.equals("practice")) {
                hint = quetionBean.getHint();
                if (hint.equals(" ") || hint.equals("")) {
                    textViewHint.setVisibility(View.GONE);
                } else {
                    textViewHint.setText("Hint >>");
                    textViewHint.setVisibility(View.VISIBLE);
                }
            }
            quesNoWithOutOfQuesText.setText(questionNumber + "/" + mcqs.size());


            // Types "0", "" and "3" are text questions with an optional image; for any other type
            // the question field itself is an encoded image.
            if (quetionBean.getqType().equals("0") ||
                    quetionBean.getqType().equals("") ||
                    quetionBean.getqType().equals("3")) {
                String termName = quetionBean.getQuestion();

                imgQuetion.setVisibility(View.GONE);
                textViewQuetion.setVisibility(View.VISIBLE);

                textViewQuetion.setText(questionNumber + ". " + termName);
                String queImage = quetionBean.getQueImage();
                if (!queImage.equals("")) {
                    imgQuetion.setVisibility(View.VISIBLE);
                    Bitmap bitmap = AddCourse.StringToBitMap(queImage);
                    imgQuetion.setImageBitmap(bitmap);
                } else {
                    imgQuetion.setVisibility(View.GONE);
                }

            } else {
                // the question itself is an image
                textViewQuetion.setVisibility(View.VISIBLE);
                textViewQuetion.setText(questionNumber + "");
                String queImage = quetionBean.getQuestion();
                imgQuetion.setVisibility(View.VISIBLE);
                Bitmap bitmap = AddCourse.StringToBitMap(queImage);
                imgQuetion.setImageBitmap(bitmap);
            }

            correctOptionString=correctOptions.get(questionNumber);
            // onClickItem indexes this same list by the tapped position, so the adapter and this
            // field must hold one list.
            optionsBeanses = dbAdapter.getMCQOptions(testId, questionId);

            setAdapter(listView, "test", question);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A new adapter is built on each call with this object as its click listener; from is passed
     * through as "test" or "practice", and the static RdbAdapter.showAnswer flag is cleared first.
     */
    private void setAdapter(RecyclerView listView, String from, MCQQuestion question) {
        RdbAdapter.showAnswer = false;
        listView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new RdbDialogAdaPter(activity, R.layout.mcq_item_sec, optionsBeanses, from, DialogMcq.this, question);
        listView.setAdapter(adapter);
    }


    /**
     * Runs two checks one after the other. With a single question the second check runs last, so
     * next ends disabled and previous enabled.
     */
    private void disablePreviousNextButton(int questionNumber) {

        if (questionNumber == 1) {
            previous_button.setEnabled(false);
            next_button.setEnabled(true);
            // Context.getDrawable(int) needs API 21; older releases go through ContextCompat and
            // the older setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(activity.getDrawable(R.drawable.img_navigate_disable));
            } else
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.img_navigate_disable));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(activity.getDrawable(R.drawable.button_background));
            } else
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.button_background));
        } else {
            previous_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(activity.getDrawable(R.drawable.button_background));
            } else
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.button_background));
        }

        if (questionNumber == mcqs.size()) {
            next_button.setEnabled(false);
            previous_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(activity.getDrawable(R.drawable.button_background));
            } else
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.button_background));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(activity.getDrawable(R.drawable.img_navigate_disable));
            } else
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.img_navigate_disable));
        } else {
            next_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(activity.getDrawable(R.drawable.button_background));
            } else
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.button_background));
        }

    }


    /**
     * Fetches the test's questions asynchronously with Retrofit; nothing is shown until the
     * response arrives.
     */
    private void downloadMCQs(String filecode) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<MCQQuesTestDetailsBeans> call = apiInterface.downloadMcqQuesTestDetailsBeansCall(filecode);
        call.enqueue(new Callback<MCQQuesTestDetailsBeans>() {
            @Override
            public void onResponse(Call<MCQQuesTestDetailsBeans> call, Response<MCQQuesTestDetailsBeans> response) {
                // Retrofit delivers this callback on the main thread. A null body or an empty
                // result list is ignored.
                MCQQuesTestDetailsBeans body = response.body();
                if (body == null || body.getDownloadMCQQuesTestDetailsResult() == null
                        || body.getDownloadMCQQuesTestDetailsResult().isEmpty()) {
                    return;
                }
                List<DownloadMCQQuesTestDetailsResult> downloadMCQQuesTestDetailsResult = body.getDownloadMCQQuesTestDetailsResult();
                DownloadMCQQuesTestDetailsResult downloadMCQQuesTestDetailsResult1 = downloadMCQQuesTestDetailsResult.get(0);

                // Questions are stored when both the error and the no-data field are null.
                if (downloadMCQQuesTestDetailsResult1.getError() == null && downloadMCQQuesTestDetailsResult1.getNoData() == null) {
                    // After inserting, the questions are read back by testID, so downloaded and
                    // stored tests go through the same path; only the first result's error and
                    // no-data fields are checked.
                    dbAdapter.insertMCQ(downloadMCQQuesTestDetailsResult);
                    mcqs = dbAdapter.getDownloadMCQQuesTestDetailsResults(testID);
                    if (mcqs.size() > 0) {
                        prepareQuestions();
                    }
                }

            }

            // On failure a message is shown, and navigation stays disabled.
            @Override
            public void onFailure(Call<MCQQuesTestDetailsBeans> call, Throwable t) {
                Toast.makeText(activity, "Could not download questions. Please check the connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The TimerTask runs on the Timer's own thread, so each tick is posted to the main looper
     * before views are touched. The first tick comes after one second.
     */
    public void setCountDown() {

        // count down interval 1 second
        timer = new Timer();
        interval = 0;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        setInterval();
                        // Values are not zero-padded, so five seconds left in minute 28 shows as
                        // "28:5".
                        timeTextView.setText("Time Left: " + minute + ":" + interval);

                        if (minute <= 1) {
                            timeTextView.setTextColor(Color.RED);
                        }


                        if (minute == 0 && interval == 0) {
                            // finishTest already cancels the Timer; cancel() here resolves to the
                            // enclosing TimerTask.
                            finishTest();
                            cancel();
                        }
                    }
                });
            }
        };
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    /**
     * Example: minute 30 and interval 0 borrow a minute, giving 29 and 60, then return 59. With
     * minute 0, interval 1 cancels the timer and drops to 0, so that tick ends the test.
     */
    private int setInterval() {
        if (minute > 0) {
            if (interval == 0) {
                minute--;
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
     * Asks before going back; OK stops the clock and records the end time but leaves the overlay
     * in place.
     */
    private void alertUser() {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle("weltaVio");
        alert.setMessage("Are you sure you want to go back!!");
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                minute = 0;
                interval = 1;
                examEndTime = QuestionActivity.currentSystemTime();
                if (timer != null) {
                    timer.cancel();
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Formats the current time on a 12-hour clock with an AM/PM marker and logs it.
     */
    private String getTime() {
        Date dNow = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm:ss aaa");
        Log.i("TIMEEEEEEEEEEEEEEEE", "----" + sdf.format(dNow));
        return sdf.format(dNow);
    }


    /**
     * Ignores both arguments and finishes the test directly, without showing a dialog.
     */
    private void alertUser(final String upcomingContentName, final String upcomingContentType) {
        finishTest();
    }




    /**
     * Example: with five questions and 2 and 4 answered, the result is "1 , 3 , 5". A leading
     * number keeps its separator when the last question is answered, as "1 , " for three questions
     * with 2 and 3 answered.
     */
    private String getUnansweredQuestions() {
        StringBuffer sb = new StringBuffer();
        for (int i = 1; i <= mcqs.size(); i++) {
            if (!solvedQuestions.contains(i)) {
                if (i == mcqs.size()) {
                    sb.append(i);
                } else {
                    sb.append(i + " , ");
                }
            }
        }
        String s = sb.toString();
        return (s.length() == 0) ? "No any question" : s;
    }

    /**
     * Stops the clock and records the end time before removing the overlay and opening
     * DialogFinishTest. A second call, for example from the timer after the button, fails at
     * removeView, which throws for a view no longer attached; the catch logs it, and no second
     * result dialog opens.
     */
    private void finishTest() {

        try {
            minute = 0;
            interval = 1;
            examEndTime = QuestionActivity.currentSystemTime();
            if (timer != null) {
                timer.cancel();
            }

            Option opt = new Option();
            // Correct answers and the user's answers, both keyed by decrypted question id, travel
            // together in a parcelable wrapper.
            opt.setCorrectOption(correctOptions);
            opt.setUserOption(hashmapOption);

            OptionParsaleble optionParsaleble = new OptionParsaleble(opt);
            // For example, exam "Algebra" in test mode gives "Algebra-test".
            String fileName = examName + "-" + SOURCE;
            SharedPreferences.Editor reminderEditor = activity.getSharedPreferences("REMINDER", Context.MODE_PRIVATE).edit();
            try {
                // The question list is serialized into the REMINDER preferences; apply() writes it
                // in the background.
                reminderEditor.putString("ALLQuestions", ObjectSerializer.serialize(mcqs));
            } catch (IOException e) {
                e.printStackTrace();
            }
            reminderEditor.apply();
            windowManager3.removeView(view);
            new DialogFinishTest(activity,
                    timeString,
                    examName,
                    activeTestId,
                    examInfo,
                    activeExam,
                    test,
                    filecode,
                    examStartTime,
                    examEndTime,
                    mobNoValue,
                    FirstNameValue,
                    LastNameValue,
                    schoolCodeValue,
                    fileName,
                    classId,
                    examid,
                    SOURCE,
                    division,
                    VIDEO_ID,
                    optionParsaleble);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * i is the tapped option's position in optionsBeanses. Its value is stored under the decrypted
     * question id, replacing any earlier choice for that question. If decryption fails, the answer
     * is not stored, but the selection below still changes.
     */
    @Override
    public void onClickItem(int i, MCQQuestion mcqQuestion) {
        try {
            int qstId = Integer.parseInt(EncryptDecrypt.Decrypt(mcqQuestion.getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));

            hashmapOption.put(qstId, optionsBeanses.get(i).getO());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exactly one option ends up selected, and the current question number is marked answered.
        for (int j = 0; j < optionsBeanses.size(); j++) {
            if (j == i) {
                solvedQuestions.add(questionNumber);
                optionsBeanses.get(j).setSelected(1);
            } else {
                optionsBeanses.get(j).setSelected(0);
            }

        }
        // The whole list is redrawn, since every row's selected flag may have changed.
        adapter.notifyDataSetChanged();

    }
}
