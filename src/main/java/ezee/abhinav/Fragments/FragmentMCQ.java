/*
 * Runs a timed multiple-choice test inside an activity, using questions stored in the local
 * DBAdapter database under an encrypted file code. If nothing is stored, the questions are
 * downloaded with Retrofit, saved, and read back before display. The previous and next buttons
 * move the 1-based questionNumber and redraw through prepareQuestion. Option taps come back
 * through onClickItem, which records answers in the static hashmapOption. A java.util.Timer posts
 * one-second ticks to the main thread that count minute and interval down. When the clock reaches
 * zero, or the user confirms Finish Test, finishTest bundles the correct answers, the chosen
 * answers and the per-question timing string, then replaces this fragment with Fragmentfinishtest.
 * getIntentValues must run first, because the encrypted key, the exam info and every mode check
 * depend on the values it sets.
 */
package ezee.abhinav.Fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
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
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.QuestionActivity;
import ezee.abhinav.weltavio.QuetionReportDialog;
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
 * Passes itself as the MCQItemClickListener to every RdbAdapter built in setAdapter, so option
 * taps arrive at onClickItem.
 */
public class FragmentMCQ extends Fragment implements MCQItemClickListener {

    private static int NUM_PAGES;
    View view;
    ImageView delete;
    private PhotoEditor mPhotoEditor;
    private String test;
    private ImageView previous_button, next_button;
    private ImageView button_next, buttonPrevious;
    private Button showAnswer_button;
    private Button textViewHint;
    private TextView timeTextView;
    private TextView quesNoWithOutOfQuesText;
    ArrayList<String> examInfo = new ArrayList<String>();
    LinearLayout lay, lay_hint, lay_finish;
    /**
     * Clock readings in total seconds, used only by the next button to measure how long a question
     * was on screen.
     */
    double currentTime, startTime, diff, previoustime;
    String s, correctOptionString = null;
    Context mContext;
    RelativeLayout parentview;
    PhotoEditorView mPhotoEditorView;
    /**
     * initialmin and initialsec form the starting clock reading. In test mode initialmin becomes
     * minute - 1, so a 30-minute exam starts from 29*60+59 = 1799 seconds.
     */
    int initialmin = 0;
    int initialsec = 59;
    private ArrayList<MCQQuestion> mcqs = new ArrayList<>();
    private String filecode, examName;
    /**
     * The 1-based position of the question on screen, so the list is always read with
     * mcqs.get(questionNumber - 1).
     */
    private int questionNumber = 1;
    String examStartTime;
    /**
     * The countdown clock: minute holds whole minutes left and interval holds the seconds within
     * that minute.
     */
    int minute = 0, interval;
    /**
     * Positions of questions that have a selected option, filled by onClickItem and read by
     * getUnansweredQuestions.
     */
    private Set<Integer> solvedQuestions = new HashSet<>();
    private String testID;
    private String examid;
    private Long testtype;
    private String TYPE;
    private String activeExam;
    Map<Integer, String> userOption = new HashMap<>();
    /**
     * Maps each decrypted question id to its decrypted correct answer; getCorrectOption fills it.
     */
    Map<Integer, String> correctOptions = new HashMap<>();
    /**
     * Static, so it outlives the fragment instance; initComponents replaces it with a new map each
     * time the view is built. Keys are decrypted question ids, values are the chosen option's
     * getO() text.
     */
    public static HashMap<Integer, String> hashmapOption;

    private int activeTestId;

    private RdbAdapter adapter;
    private RecyclerView listView;
    private ImageView reportQuestionBtn;
    private DBAdapter dbAdapter;
    private ArrayList<options_beans> optionsBeanses;
    private QuetionBean quetionBean;
    private String SOURCE;
    private String classId, division;
    private String schoolCodeValue, mobNoValue, VIDEO_ID, FirstNameValue, LastNameValue, USER_NO;
    String qSno;

    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    /**
     * Builds up one "questionNumber*minutes.seconds#" entry per timed question and is passed on as
     * "time".
     */
    String timeString = "";
    private String TestTeacherloginNumber;
    private String hint;
    /**
     * Zero until the first question is drawn. prepareQuestion then sets it to 1, and the next
     * button raises it after each timed question.
     */
    private Integer questionCount = 0;
    /**
     * Question numbers already given a time entry; isSolved reads this list so that each number is
     * timed only once.
     */
    private ArrayList<Integer> quenoList = new ArrayList<>();
    private Timer timer;
    private String type;

    public FragmentMCQ() {
    }

    /**
     * Cancelling the timer stops ticks from posting updates to a view that no longer exists, and
     * the database opened in initComponents is closed here.
     */
    @Override
    public void onDestroyView() {
        if (timer != null)
            timer.cancel();
        if (dbAdapter != null)
            dbAdapter.close();
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.lay_mcq, container, false);
        // initComponents looks up widgets through the view field, so it has to run after the
        // inflation above has assigned that field.
        initComponents();
        return view;
    }

    public void initComponents() {
        mContext = getContext();
        // A fresh map here drops answers left over from an earlier run of the test, since the
        // field is static.
        hashmapOption = new HashMap<>();
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(getContext());
        dbAdapter = new DBAdapter(mContext);
        // The database must be open before getIntentValues, which reads registration values from
        // it.
        dbAdapter.open();

        // Sets filecode, examName, SOURCE, testtype and the user fields that every following step
        // reads.
        getIntentValues();
        examInfo = dbAdapter.getExamInfo(examName);
        try {
            // The encrypted file code, with newlines removed, is the key for the stored questions
            // and for getMCQ. If Encrypt throws, testID stays null.
            testID = EncryptDecrypt.Encrypt(filecode, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty result here is what sends the code down the download path further on.
        mcqs = dbAdapter.getDownloadMCQQuesTestDetailsResults(testID);
        NUM_PAGES = mcqs.size();
        previous_button = view.findViewById(R.id.previous_button);
        showAnswer_button = view.findViewById(R.id.showAnswer_button);
        reportQuestionBtn = view.findViewById(R.id.reportQuestionBtn);
        next_button = view.findViewById(R.id.next_button);
        button_next = view.findViewById(R.id.button_next);
        buttonPrevious = view.findViewById(R.id.buttonPrevious);
        textViewHint = view.findViewById(R.id.textViewHint);
        lay_hint = view.findViewById(R.id.lay_hint);
        lay_finish = view.findViewById(R.id.lay_finish);
        lay = view.findViewById(R.id.lay);
        parentview = view.findViewById(R.id.parentview);
        delete = view.findViewById(R.id.delete);
        quesNoWithOutOfQuesText = view.findViewById(R.id.QuestionNoWithOutOfQuestionText);
        timeTextView = view.findViewById(R.id.time);

        if (filecode != null) {
            String s = String.valueOf(dbAdapter.getLoginNumber(filecode));
            if (s.equals("5555555555") || TYPE.equals("9")) {
                long availblevideo = dbAdapter.getUserTypeForExamid(examid);
                // testtype is a Long and is unboxed for this comparison. The file is marked
                // available only when the test type is non-zero and getUserTypeForExamid returns
                // 0.
                if (testtype != 0 && availblevideo == 0) {
                    dbAdapter.insertFileAvailble(mobNoValue, filecode, "false", "available");
                }
            }
        }

        if (SOURCE.equals("test")) {
            textViewHint.setVisibility(View.GONE);
            try {
                // A blank first entry means the duration is taken from the second entry. For
                // example, ["", "30"] gives minute 30 and initialmin 29. A missing or non-numeric
                // entry is caught, and in that case setCountDown is never reached.
                if (examInfo.get(0).equals("")) {
                    minute = Integer.parseInt(examInfo.get(1));
                } else {
                    minute = Integer.parseInt(examInfo.get(0));
                }
                initialmin = minute - 1;
                // setCountDown resets interval to 0 straight away. The first tick therefore turns
                // 30:0 into 29:59, as setInterval moves a minute into seconds.
                interval = 1;
                setCountDown();
            } catch (Exception r) {
                r.printStackTrace();
            }
            // Taken once the clock has started; it is passed on as StartTime.
            examStartTime = QuestionActivity.currentSystemTime();
        }

        // Navigation stays disabled until the download callback calls prepareQuestions, which
        // enables it again.
        if (mcqs.isEmpty() || mcqs.size() <= 0) {
            downloadMCQs(filecode);
            next_button.setEnabled(false);
            previous_button.setEnabled(false);
        } else {
            prepareQuestions();
        }

        reportQuestionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting a question needs a network. Without one, the connectivity helper's
                // noNetwork handler runs and no dialog opens.
                if (checkWifi_mobileConnectClass.checkConnectivity()) {
                    // qSno is the serial that prepareQuestion read for the question on screen, so
                    // a report always refers to the displayed question.
                    new QuetionReportDialog(mContext,
                            getActivity(),
                            filecode,
                            schoolCodeValue,
                            qSno,
                            questionNumber,
                            SOURCE,
                            mobNoValue)
                            .quetionReportSetting();

                } else {
                    checkWifi_mobileConnectClass.noNetwork();
                }
            }
        });

        previous_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the first question the number stays at 1, but the question is still redrawn.
                if (questionNumber != 1)
                    questionNumber--;

                prepareQuestion(testID, mcqs.get(questionNumber - 1));
                disablePreviousNextButton(questionNumber);
            }
        });

        next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On the last question the number stays unchanged, and the question is still
                // redrawn.
                if (questionNumber != mcqs.size())
                    questionNumber++;

                prepareQuestion(testID, mcqs.get(questionNumber - 1));
                disablePreviousNextButton(questionNumber);

                try {
                    // The entry is recorded for the question just arrived at, after the increment.
                    // Only questions reached with this button are timed, so position 1 gets an
                    // entry only when there is a single question. The first entry is measured from
                    // the start reading; every later one is measured from the previous entry's
                    // reading.
                    if (!isSolved(questionNumber)) {
                        // questionCount goes from 0 to 1 on the first prepareQuestion call and is
                        // raised below for each timed question.
                        if (questionCount == 1) {
                            startTime = initialmin * 60 + initialsec;
                        }
                        // Clock positions are held as total seconds, e.g. 29 and 45 give 1785. A
                        // difference of 14 seconds is written as minutes.seconds, "0.14".
                        currentTime = minute * 60 + interval;
                        if (questionCount == 1) {
                            diff = startTime - currentTime;
                        } else {
                            diff = previoustime - currentTime;
                        }
                        s = DateUtils.minutesDotSeconds(diff);

                        timeString += questionNumber + "*" + s + "#";
                        quenoList.add(questionNumber);
                        previoustime = currentTime;
                        questionCount += 1;
                    }

                } catch (Exception r) {
                    r.printStackTrace();
                }
            }
        });
        // Practice mode has no clock on screen. Test mode shows the clock and hides the hint
        // button.
        if (SOURCE.equals("practice")) {
            timeTextView.setVisibility(View.GONE);
        } else {
            timeTextView.setVisibility(View.VISIBLE);
            textViewHint.setVisibility(View.GONE);
        }
        showAnswer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In test mode this button asks for confirmation and then ends the test. In
                // practice mode it rebuilds the options with the "practice" source, but only once
                // correct answers have been decoded.
                if (SOURCE.equals("test")) {
                    alertUser("finish", "Are you sure want to finish test!!");
                } else {
                    if (!correctOptions.isEmpty())
                        setAdapter(listView,
                                "practice",
                                mcqs.get(questionNumber - 1));
                }
            }
        });
        if (filecode != null) {
            String s1 = String.valueOf(dbAdapter.getLoginNumber(filecode));
            if (s1.equals("5555555555")) {
                long availblevideo = dbAdapter.getUserTypeForExamid(examid);
                if (testtype != 0 && availblevideo == 0) {
                    dbAdapter.insertFileAvailble(mobNoValue, filecode, "false", "available");
                }
            }
        }

        if (SOURCE.equals("test")) {
            showAnswer_button.setText("Finish Test");
        }

        textViewHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // hint is only assigned by prepareQuestion in practice mode; the catch covers
                    // failures while building this text.
                    textViewHint.setText("Hint >> " + hint);
                } catch (Exception t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Called once the questions are present, either at start-up or after a download: it draws the
     * current question, decodes every correct answer and enables navigation.
     */
    private void prepareQuestions() {

        disablePreviousNextButton(questionNumber);
        prepareQuestion(testID, mcqs.get(questionNumber - 1));
        getCorrectOption();
        next_button.setEnabled(true);
        previous_button.setEnabled(true);
    }

    /**
     * Decrypts each question's id into an int key and its answer into text. Entries decoded before
     * a failure stay in the map.
     */
    private void getCorrectOption() {
        String decrpt;
        int qSno1;
        try {
            for (int i = 0; i < mcqs.size(); i++) {
                MCQQuestion mcqQuestion = mcqs.get(i);
                qSno1 = Integer.parseInt(EncryptDecrypt.Decrypt(mcqQuestion.getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                decrpt = EncryptDecrypt.Decrypt(mcqQuestion.getCorrectAnswer(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
                correctOptions.put(qSno1, decrpt);
            }
        } catch (Exception r) {
            // a question that cannot be decoded stops collecting the correct options
        }
    }

    /**
     * Reads quenoList, the list of timed questions, not solvedQuestions, the list of answered
     * ones.
     */
    public boolean isSolved(int quesNo) {
        return quenoList.contains(quesNo);
    }

    /**
     * SOURCE, TYPE, type and division are fixed here. The other values come from the fragment
     * arguments, which must not be null, or from the registration data in the database.
     */
    private void getIntentValues() {
        SOURCE = "test";
        examName = dbAdapter.getbatch();
        type = "8";
        Bundle args = getArguments();
        activeTestId = args.getInt("activeTestId", 0);
        activeExam = dbAdapter.getExamIdReg();
        test = args.getString("test");
        filecode = args.getString("filecode");
        // The "examClass" argument replaces the batch value read from the database a few lines
        // above.
        examName = args.getString("examClass");
        mobNoValue = dbAdapter.getRegistredUserNo();
        FirstNameValue = dbAdapter.getFirstNameReg();
        LastNameValue = dbAdapter.getLastNameReg();
        schoolCodeValue = dbAdapter.getRegistredUDICES();

        // Relies on mContext, which initComponents sets before calling this method.
        classId = AddCourse.getClassValue(mContext, dbAdapter.getExamIdReg());
        examid = dbAdapter.getExamIdReg();
        TYPE = "8";
        TestTeacherloginNumber = args.getString("loginNumber");
        division = "A";
        VIDEO_ID = args.getString("VIDEO_ID");
        // The test type stored for this file code; initComponents compares it with 0.
        testtype = dbAdapter.getTypeOfTest(filecode);
    }

    /**
     * Loads the question row by test id and question id, fills the text and image, then rebuilds
     * the option list. Any exception is printed and leaves the screen partly updated.
     */
    public void prepareQuestion(String testId, MCQQuestion qs) {
        // Marks the first display, which the next button's timing relies on to choose the start
        // reading.
        if (questionCount == 0)
            questionCount += 1;

        TextView textView = view.findViewById(R.id.textViewQuetion);
        ImageView imageView = view.findViewById(R.id.imgQuetion);
        listView = view.findViewById(R.id.mcq_choiceslist);
        quetionBean = new QuetionBean();
        String qNo = null;
        try {
            qNo = qs.getQuestionId();
            quetionBean = dbAdapter.getMCQ(testId, qNo);
            // Kept so that the report button can send the serial of the question on screen.
            qSno = quetionBean.getsQn();

            if (SOURCE.equals("practice")) {
                hint = quetionBean.getHint();
                // Both a single space and an empty string count as no hint.
                if (hint.equals(" ") || hint.equals("")) {
                    textViewHint.setVisibility(View.GONE);
                } else {
                    textViewHint.setText("Hint >>");
                    textViewHint.setVisibility(View.VISIBLE);
                }
            }
            quesNoWithOutOfQuesText.setText(questionNumber + "/" + (mcqs.size()));

            // Any qType other than "0", empty or "3" means the question itself is an encoded
            // image. It is decoded with AddCourse.StringToBitMap, and only the number is shown as
            // text.
            if (!(quetionBean.getqType().equals("0") || quetionBean.getqType().equals("") || quetionBean.getqType().equals("3"))) {
                textView.setVisibility(View.VISIBLE);
                textView.setText("" + questionNumber);
                imageView.setVisibility(View.VISIBLE);
                Bitmap decodedByte = AddCourse.StringToBitMap(quetionBean.getQuestion());
                imageView.setImageBitmap(decodedByte);
            } else {
                String queString = quetionBean.getQuestion();
                imageView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(questionNumber + ". " + queString);

                // A text question can carry an extra image, which is shown only when its encoded
                // string is non-empty.
                if (!quetionBean.getQueImage().equals("")) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(AddCourse.StringToBitMap(quetionBean.getQueImage()));
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            correctOptionString = correctOptions.get(questionNumber);
            // The list is replaced for every question. onClickItem indexes into it, so the
            // positions the adapter reports always refer to the options on screen.
            optionsBeanses = dbAdapter.getMCQOptions(testId, qNo);

            setAdapter(listView, "test", qs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setAdapter(RecyclerView listView, String source, MCQQuestion qs) {
        // The static flag is cleared before each new adapter is built.
        RdbAdapter.showAnswer = false;
        // A new layout manager and a new adapter are set on every call, so the list is rebuilt
        // rather than updated.
        listView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RdbAdapter(mContext, R.layout.mcq_item_sec, optionsBeanses, source, this, qs);
        listView.setAdapter(adapter);
    }

    /**
     * The first block handles position 1 and the second handles the last position. With a single
     * question both match and the second wins: 1 == 1 disables previous, then 1 == size enables
     * previous and disables next.
     */
    private void disablePreviousNextButton(int questionNumber) {
        if (questionNumber == 1) {
            previous_button.setEnabled(false);
            next_button.setEnabled(true);
            // Context.getDrawable needs API 21 or higher; older devices go through ContextCompat
            // and the older setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(mContext.getDrawable(R.drawable.img_navigate_disable));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_navigate_disable));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(mContext.getDrawable(R.drawable.button_background));
            } else {
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_background));
            }
        } else {
            previous_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(mContext.getDrawable(R.drawable.button_background));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_background));
            }
        }
        if (questionNumber == mcqs.size()) {
            next_button.setEnabled(false);
            previous_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                previous_button.setBackground(mContext.getDrawable(R.drawable.button_background));
            } else {
                previous_button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_background));
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(mContext.getDrawable(R.drawable.img_navigate_disable));
            } else {
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.img_navigate_disable));
            }
        } else {
            next_button.setEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                next_button.setBackground(mContext.getDrawable(R.drawable.button_background));
            } else {
                next_button.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.button_background));
            }
        }
    }

    /**
     * The dialog cannot be cancelled and is dismissed on every callback path. Retrofit delivers
     * these callbacks on the Android main thread, so the UI can be touched in them directly.
     */
    private void downloadMCQs(String filecode) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Call<MCQQuesTestDetailsBeans> call = apiInterface.downloadMcqQuesTestDetailsBeansCall(filecode);
        call.enqueue(new Callback<MCQQuesTestDetailsBeans>() {
            @Override
            public void onResponse(Call<MCQQuesTestDetailsBeans> call, Response<MCQQuesTestDetailsBeans> response) {

                MCQQuesTestDetailsBeans body = response.body();
                List<DownloadMCQQuesTestDetailsResult> results = body == null ? null : body.getDownloadMCQQuesTestDetailsResult();
                // An empty or missing body only closes the dialog, so navigation stays disabled.
                if (results == null || results.isEmpty()) {
                    progressDialog.dismiss();
                    return;
                }
                // A first result carrying an error or a no-data marker closes the activity
                // instead of storing anything.
                if (results.get(0).getError() != null || results.get(0).getNoData() != null) {
                    getActivity().finish();
                } else {
                    // Storing and then reading back by testID gives the list the same shape as the
                    // stored-question path at start-up.
                    dbAdapter.insertMCQ(results);
                    mcqs = dbAdapter.getDownloadMCQQuesTestDetailsResults(testID);
                    prepareQuestions();
                }
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<MCQQuesTestDetailsBeans> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }

    // Starts the one-second countdown for the test
    public void setCountDown() {
        // Each call creates a new Timer, and the field keeps only the latest one for later
        // cancellation.
        timer = new Timer();
        interval = 0;

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // avoid exception caused by different thread modifies main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // setInterval advances the clock by one second before it is shown.
                        setInterval();
                        // Seconds are not padded, so five minutes and seven seconds show as "Time
                        // Left: 5:7".
                        timeTextView.setText("Time Left: " + minute + ":" + interval);
                        if (minute <= 1) {
                            timeTextView.setTextColor(Color.RED);
                        }
                        // Trace from 0:1: setInterval sees minute 0 and interval 1, cancels the
                        // timer and returns 0. This tick then reaches 0:0 and ends the test, and
                        // cancel() stops this task.
                        if (minute == 0 && interval == 0) {
                            finishTest();
                            cancel();
                        }
                    }
                });
            }
        };

        // The first tick comes one second after scheduling, then one every second at a fixed rate.
        timer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    /**
     * Takes one second off the clock and borrows a minute when the seconds reach zero. For
     * example, 1:0 becomes 0:60 and then 0:59. The returned value is ignored by its only caller.
     */
    private final int setInterval() {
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
     * Confirmation for leaving the test: on OK it records the end time, stops the timer and closes
     * the activity; Cancel only dismisses the dialog.
     */
    private void alertUser() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("weltaVio");
        builder.setMessage("Are you sure you want to go back!!");
        builder.setCancelable(false);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Leaves the clock at 0:1, the reading that setInterval treats as the last second.
                minute = 0;
                interval = 1;
                examEndTime = QuestionActivity.currentSystemTime();
                if (timer != null)
                    timer.cancel();

                getActivity().finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Returns and logs the current time on a 12-hour clock with an AM/PM marker, for example
     * "03:07:09 PM".
     */
    private String getTime() {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss aaa");
        Log.i("TIMEEEEEEEEEEEEEEEE", "----" + dateFormat.format(date));
        return dateFormat.format(date);
    }

    /**
     * Set when the test ends, through the back dialog or finishTest, and passed on as EndTime.
     */
    private String examEndTime;

    /**
     * fromWhere selects the case: "back" closes the activity, and "finish" lists the unanswered
     * positions before ending the test.
     */
    private void alertUser(String fromWhere, String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Finish Test");
        String btnText = null;
        if (fromWhere.equals("back")) {
            alertDialog.setMessage(msg);
            btnText = "Back";
        } else if (fromWhere.equals("finish")) {
            alertDialog.setMessage(msg + "\n\n" + "Remaining Questions are:" + "\n\n" + getUnansweredQuestions());
            btnText = "Finish";
        }
        alertDialog.setPositiveButton(btnText, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (fromWhere.equals("back")) {
                    getActivity().finish();
                } else if (fromWhere.equals("finish")) {
                    finishTest();
                }
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        AlertDialog alert1 = alertDialog.create();
        alert1.show();
    }

    /**
     * Lists, in order, the positions from 1 to the question count that have no selection. For
     * example, five questions with 2 and 4 answered give "1 , 3 , 5".
     */
    private String getUnansweredQuestions() {
        StringBuffer buffer = new StringBuffer();
        for (int i = 1; i <= mcqs.size(); i++) {
            if (!solvedQuestions.contains(i)) {
                if (buffer.length() > 0) {
                    buffer.append(" , ");
                }
                buffer.append(i);
            }
        }
        String string = buffer.toString();
        // When every position has an answer, a fixed message replaces the empty list.
        if (string.length() == 0)
            string = "No any question";
        return string;
    }

    /**
     * Stops the clock, packs the results into the arguments of Fragmentfinishtest and swaps it in.
     * Any exception is printed, and the test screen then stays in place.
     */
    private void finishTest() {
        try {
            minute = 0;
            interval = 1;
            examEndTime = QuestionActivity.currentSystemTime();
            if (timer != null)
                timer.cancel();

            Fragment fragment2 = new Fragmentfinishtest();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            Bundle bundle = new Bundle();

            // Both answer maps travel together as one Parcelable under the key "jj".
            Option option = new Option();
            option.setCorrectOption(correctOptions);
            option.setUserOption(hashmapOption);
            OptionParsaleble parsable = new OptionParsaleble(option);
            bundle.putString("test", test);
            bundle.putString("filecode", filecode);
            bundle.putString("StartTime", examStartTime);
            bundle.putString("EndTime", examEndTime);
            bundle.putString("time", timeString);
            bundle.putParcelable("jj", parsable);
            bundle.putString("examClass", examName);
            bundle.putInt("activeTestId", activeTestId);
            bundle.putString("activeExam", activeExam);
            bundle.putStringArrayList("examInfo", examInfo);
            bundle.putString("USER_NO", USER_NO);
            bundle.putString("UserMobile", mobNoValue);
            bundle.putString("FirstName", FirstNameValue);
            bundle.putString("LastName", LastNameValue);
            bundle.putString("SchoolCode", schoolCodeValue);
            bundle.putString("classId", classId);
            bundle.putString("division", division);
            bundle.putString("examID", examid);
            // Joins the exam class with the mode; for example, "Class5" becomes "Class5-test".
            bundle.putString("ExamName", examName+"-"+SOURCE);
            bundle.putString("SOURCE", SOURCE);
            bundle.putString("VIDEO_ID", VIDEO_ID);

            // The serialized question list is kept under "ALLQuestions". If serialization fails,
            // the entry is skipped, but apply() still runs and writes in the background.
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("REMINDER", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            try {
                editor.putString("ALLQuestions", ObjectSerializer.serialize(mcqs));
            } catch (IOException e) {
                e.printStackTrace();
            }
            editor.apply();

            fragment2.setArguments(bundle);
            fragmentTransaction.replace(R.id.commentFramelayout, fragment2, "result");
            // Adding to the back stack under "result" lets the back key return from the result
            // screen.
            fragmentTransaction.addToBackStack("result").commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the chosen option under the decrypted question id, the same key correctOptions uses.
     * It then flags only the tapped option as selected and refreshes the list. If decryption
     * fails, the answer is not stored, but the option is still marked and the position counts as
     * answered.
     */
    @Override
    public void onClickItem(int position, MCQQuestion mcqQuestion) {
        try {
            int qsno = Integer.parseInt(EncryptDecrypt.Decrypt(mcqQuestion.getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
            hashmapOption.put(qsno, optionsBeanses.get(position).getO());
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < optionsBeanses.size(); i++) {
            if (i == position) {
                // Records the position rather than the question id, which is what
                // getUnansweredQuestions reports.
                solvedQuestions.add(questionNumber);
                optionsBeanses.get(i).setSelected(1);
            } else {
                optionsBeanses.get(i).setSelected(0);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
