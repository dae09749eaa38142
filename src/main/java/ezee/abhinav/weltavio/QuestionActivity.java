/*
 * Runs one question session: it loads a question set, shows one question at a time with up to five
 * lettered options, records the user's picks and, in test mode, a countdown, then passes correct
 * answers, chosen answers and per-question timings to a result screen. onCreate reads the intent
 * extras and database values, builds the views and calls getQuestions, which hands this activity
 * and its handler to LoadXml. The handler reacts to BAD_FILE or GOOD_FILE messages, and setData
 * and setExamInfo receive the question list and exam info. onClick then drives navigation and
 * selection: a pending pick in selectedOption is moved into userOption on previous, next or
 * finish. Timer ticks are posted back through the handler, and reaching 0:0 calls finishTest, or
 * finishTestCustome when TYPE is "7".
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.app.shared.SharedValues;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.DateUtils;
import ezee.app.model.ExamInfo;
import ezee.app.model.Item;
import ezee.app.model.Option;
import ezee.app.model.OptionParsaleble;
import ezee.app.transferdata.transferdata;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class QuestionActivity extends AppCompatActivity implements View.OnClickListener, transferdata, Serializable, DialogInterface {
    /**
     * Message codes for handler. BAD_FILE deletes the exam file and closes the screen. GOOD_FILE
     * starts the countdown, but only when SOURCE is "test".
     */
    public static final int BAD_FILE = 1;
    public static final int GOOD_FILE = 2;
    /**
     * Compared with testtype, the value read by getTypeOfTest, when the hint link is tapped. Any
     * other value counts as a non-free test.
     */
    private static final long FREE_TEST = 0;
    /**
     * When an item's getTypeOfQuestion equals this value, generateQuestion shows the paragraph
     * toggle button and puts a "Question" label above the question view.
     */
    static String PASSAGE_TYPE = "82";
    String FirstNameValue;
    String LastNameValue;
    String schoolCodeValue;
    String TYPE;
    /**
     * Set in onCreate when the file's login number equals one of two fixed values. While it is set
     * and TYPE is not "7", next taps are checked against per-user-type limits.
     */
    boolean DQFlag;
    Animation animation;
    LinearLayout qestionOptionLayout;
    LinearLayout buttonLayout;
    TextView prepareQuestion;
    LinearLayout options;
    LinearLayout question;
    LinearLayout quesNoWithOutOfQues;
    LinearLayout optionA;
    LinearLayout optionB;
    LinearLayout optionC;
    LinearLayout optionD;
    LinearLayout optionE;
    CardView cardOptionA;
    CardView cardOptionB;
    CardView cardOptionC;
    CardView cardOptionD;
    CardView cardOptionE;
    LinearLayout correctOption;
    LinearLayout quesWithImage;
    LinearLayout showParaLinearLay;
    TextView questionNo;
    TextView quesNoWithOutOfQuesText;
    TextView showParaTextView;
    ImageButton previous;
    ImageButton next;
    Button showanswer;
    Button showParaButton;
    /**
     * Both arrays are rebuilt with five slots for each question. A slot's index is the option's
     * position in the item's option list, and that index is also set as the view id, so onClick
     * cases 0 to 4 find the option by position. A slot stays null if the item has fewer options or
     * a key outside A to E.
     */
    TextView[] optionList;
    RadioButton[] rb;
    /**
     * 1-based position in listitem, which is shuffled in test mode. It differs from
     * questionNumber, the item's own number. solvedQuestions uses positions, while userOption,
     * correctOptions and quenoList use question numbers.
     */
    int questionCount = 1;
    /**
     * Positions at which a pick was pending when any click arrived. getUnansweredQuestions reports
     * the positions 1..size that are missing from this set.
     */
    Set<Integer> solvedQuestions = new HashSet<>();
    /**
     * Maps the item's question number to the key text of the option the user picked, such as "B".
     * It is filled only when the pick is committed on previous, next or finish.
     */
    Map<Integer, String> userOption = new HashMap<>();
    Map<Integer, String> correctOptions = new HashMap<>();
    /**
     * The pick for the displayed question that has not been committed yet. previous, next and
     * finish move it into userOption and reset it to null, so it is never carried over to another
     * question.
     */
    String selectedOption = null;
    /**
     * Correct option letter of the displayed item. checkAnswer compares it with the tapped key,
     * ignoring case.
     */
    String correctOptionString = null;
    /**
     * Every branch in this class compares it with "test" or "practice". "test" turns on the
     * countdown, the shuffle and the Finish button. "practice" turns on hints and right or wrong
     * marks.
     */
    String SOURCE = null;
    String activeExam;
    String examName;
    String classId;
    String type;
    String usertype;
    private String examid;
    String test;
    String examStartTime;
    String examEndTime;
    int activeTestId;
    DBAdapter adapter;
    /**
     * Filled by setExamInfo from the database. The GOOD_FILE handler reads the minutes from index
     * 0, or from index 1 when index 0 is empty.
     */
    ArrayList<String> examInfo = new ArrayList<String>();
    ArrayList<Integer> shuffelArray = new ArrayList<Integer>();
    /**
     * Question numbers whose time on question has already been added to timeString. isSolved
     * checks it so each question is timed only once.
     */
    ArrayList<Integer> quenoList = new ArrayList<Integer>();
    FileDetails fileDetails;
    /**
     * One tick image and one cross image shared by all rows. A view can have only one parent, so
     * RemoveAllAnswerView detaches them before checkAnswer adds one to another row.
     */
    ImageView correctAnswer;
    ImageView wrongAnswer;
    /**
     * Counts every next tap, including taps that do not move, and is compared with the
     * per-user-type limits.
     */
    int count = 0;

    boolean sdcardOk;
    /**
     * Static, so every instance of this screen shares one timer. Each `setCountDown` replaces it,
     * and each finish or back path, and `onDestroy`, cancels it.
     */
    static Timer timer;
    ImageView reportQuestionBtn;
    LinearLayout linearHint;
    LinearLayout SocialwelfareloginUserNameLinear;
    TextView optionsHintText;
    TextView SocialwelfareloginUserName;
    int minute = 0;
    int interval;
    /**
     * Built during field initialisation with the no-argument Handler constructor, so it is bound
     * to the thread that creates the activity. The timer task posts its UI updates here instead of
     * touching views from the timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case BAD_FILE:
                    fileDetails.deleteExamFile(examName);
                    Toast.makeText(getApplicationContext(), "Bad File Please download it again", Toast.LENGTH_LONG).show();
                    QuestionActivity.this.finish();
                    break;
                case GOOD_FILE:
                    if (SOURCE.equals("test")) {
                        try {
                            // Example: examInfo ["", "30"] gives 30 minutes and ["20", ...] gives
                            // 20. An empty list or a non-numeric entry throws, the exception is
                            // caught, and no countdown starts.
                            if (examInfo.get(0).equals("")) {
                                minute = Integer.parseInt(examInfo.get(1));
                            } else {
                                minute = Integer.parseInt(examInfo.get(0));
                            }
                            // With initialsec at 59, this sets the first reading the timing code
                            // uses as its start: 30 minutes gives 29:59, or 1799 seconds.
                            initialmin = minute - 1;
                            interval = 1;
                            examStartTime = currentSystemTime();
                            // setCountDown sets interval back to 0. The first tick, one second
                            // later, sees minute 30 with interval 0, moves to 29 and 60, and
                            // returns 59, so the display starts at 29:59.
                            setCountDown();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            }
        }
    };
    Item item;
    List<Item> listitem;
    String mobNoValue;
    int questionNumber;
    int QuestionCounter = 0;
    double currentTime;
    double previoustime;
    double startTime;
    double diff;
    /**
     * Initial reading used only to compute startTime for the first position. initialmin is set
     * from the exam minutes in the GOOD_FILE handler.
     */
    int initialmin = 0, initialsec = 59;
    /**
     * Holds one "questionNumber*minutes.seconds#" entry for each timed question. finishTest and
     * finishTestCustome send it as the "time" extra.
     */
    String timeDiffString;
    String timeString = "";
    String filecode;
    String login;
    String mobile;
    long testtype;
    /**
     * Formats the current wall clock in 12-hour form with an AM/PM marker, using the default
     * locale, for the start and end extras.
     */
    public static String currentSystemTime() {
        SimpleDateFormat df = new SimpleDateFormat("hh:mm:ss a");
        return df.format(new Date());
    }
    TextView timeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window contents out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_question);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new DBAdapter(getApplicationContext());
        // This adapter stays open for the life of the screen and is closed in onDestroy.
        // setSocialWelfareUserName swaps it for another one, which is why the next handler calls
        // open again.
        adapter.open();
        usertype = adapter.getRegistredUserType();
        fileDetails = new FileDetails();
        sdcardOk = fileDetails.checkSDCard();

        // SOURCE is later dereferenced without a null check in several places, and TYPE in the
        // finish and limit paths, so callers have to supply both extras.
        SOURCE = getIntent().getStringExtra("SOURCE");
        examName = getIntent().getStringExtra("examClass");
        type = getIntent().getStringExtra("type");
        activeTestId = getIntent().getIntExtra("activeTestId", 0);
        activeExam = getIntent().getStringExtra("activeExam");
        test = getIntent().getStringExtra("test");
        filecode = getIntent().getStringExtra("filecode");
        mobNoValue=getIntent().getStringExtra("UserMobile");
        FirstNameValue=getIntent().getStringExtra("FirstName");
        LastNameValue=getIntent().getStringExtra("LastName");
        schoolCodeValue=getIntent().getStringExtra("SchoolCode");
        classId = getIntent().getStringExtra("classId");
        examid = getIntent().getStringExtra("examid");
        TYPE=getIntent().getStringExtra("TYPE");

        testtype = adapter.getTypeOfTest(filecode);
        currentSystemTime();
        // Views have to exist before loading starts, because the load results and handler messages
        // write into them.
        initialiseComponent();
        getQuestions(examName);
        if (filecode != null) {
            // The login number is compared as text with fixed values that pick special behaviour
            // for this file.
            String filelogin = String.valueOf(adapter.getLoginNumber(filecode));
            if(filelogin.equals("1010101010") || filelogin.equals("2020202020"))
            {
                DQFlag=true;
            }
            if(filelogin.equals("9393939393")){
                // This local long hides the String field usertype. It is the per-exam user type,
                // and it decides whether the file is recorded as available for this mobile number.
                long usertype=adapter.getUserTypeForExamid(examid);
                if(testtype!=0 && usertype==0){
                    adapter.insertFileAvailble(mobNoValue,filecode,"false","available");
                }
            }
        }
        if (SOURCE.equals("test")) {
            // Turns the bottom button into a finish-test control. The showAnswer_button case in
            // onClick also branches on SOURCE.
            flag = true;
            showanswer.setText("Finish Test");
        }

        // Only test id 10 shows the welcome line with the user's name.
        if (activeTestId == 10) {
            setSocialWelfareUserName();
        }
        setTitle(examName + "-" + SOURCE);
        optionsHintText.setOnClickListener(this);

    }

    /**
     * Closes the field adapter, replaces it with a new one and closes that on success. Later
     * queries must reopen it.
     */
    private void setSocialWelfareUserName() {
        try {

            adapter.close();
            adapter = new DBAdapter(getApplicationContext());
            adapter.open();
            SharedValues s = new SharedValues(getApplicationContext());
            String SocialWelfareUserNo = s.getSocialWelfareUserNo();

            String username = adapter.getSocialUserName(SocialWelfareUserNo);
            // The name comes from the row matching the user number saved in SharedValues. Any
            // failure is caught, and the name row stays hidden.
            SocialwelfareloginUserName.setVisibility(View.VISIBLE);
            SocialwelfareloginUserNameLinear.setVisibility(View.VISIBLE);
            SocialwelfareloginUserName.setText("Welcome : " + username);

            adapter.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view, wires the click listeners to onClick, and leaves previous and next
     * disabled until setData enables them.
     */
    private void initialiseComponent() {
        question = findViewById(R.id.linearparent);
        options = findViewById(R.id.linearOptions);
        quesWithImage = findViewById(R.id.linearQuestionWithImage);
        quesNoWithOutOfQues = findViewById(R.id.QuestionNoWithOutOfQuestion);
        reportQuestionBtn = findViewById(R.id.reportQuestionBtn);
        optionA = findViewById(R.id.linearOptionA);
        optionB = findViewById(R.id.linearOptionB);
        optionC = findViewById(R.id.linearOptionC);
        optionD = findViewById(R.id.linearOptionD);
        optionE = findViewById(R.id.linearOptionE);
        correctOption = findViewById(R.id.linearCorrectOption);
        qestionOptionLayout = findViewById(R.id.questionOptionLayout);
        showParaLinearLay = findViewById(R.id.showParagraphlinearLay);
        linearHint = findViewById(R.id.linearHint);
        optionsHintText = findViewById(R.id.OptionsHintText);
        SocialwelfareloginUserNameLinear = findViewById(R.id.SocialwelfareloginUserNamelinear);
        buttonLayout = findViewById(R.id.buttonLayout);
        prepareQuestion = findViewById(R.id.prepareTextView);
        questionNo = findViewById(R.id.QuestionNoText);
        showParaTextView = findViewById(R.id.showParagraphTextView);
        timeTextView = findViewById(R.id.time);
        timeTextView.setTextColor(Color.parseColor("#21610B"));

        SocialwelfareloginUserName = findViewById(R.id.SocialwelfareloginUserName);
        quesNoWithOutOfQuesText = findViewById(R.id.QuestionNoWithOutOfQuestionText);
        previous = findViewById(R.id.previous_button);
        next = findViewById(R.id.next_button);
        showanswer = findViewById(R.id.showAnswer_button);
        showParaButton = findViewById(R.id.showParagraphButton);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        showanswer.setOnClickListener(this);
        showParaButton.setOnClickListener(this);
        reportQuestionBtn.setOnClickListener(this);
        previous.setEnabled(false);
        next.setEnabled(false);


        // The tick and cross images are created once here and reused for every question.
        correctAnswer = (new ImageView(getApplicationContext()));
        correctAnswer.setBackgroundResource(R.drawable.correct);
        wrongAnswer = (new ImageView(getApplicationContext()));
        wrongAnswer.setBackgroundResource(R.drawable.wrong);

    }

    /**
     * Loading starts only when the SD card check passed. Otherwise a toast appears and the screen
     * keeps showing the preparing view.
     */
    private void getQuestions(String examClass) {
        try {
            if (sdcardOk) {
                LoadXml load = new LoadXml(getApplicationContext(), this.handler, QuestionActivity.this, type, SOURCE);
                load.execute(examClass);
            } else {
                Toast.makeText(getApplicationContext(), "No Sdcard", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns entry i of the R.array.exam resource. An index outside the array throws.
     */
    private String getExamClassName(int i) {
        String[] examClasses = getApplicationContext().getResources().getStringArray(R.array.exam);
        return examClasses[i];
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.question, menu);
        return true;
    }

    /**
     * Returns true when either the mobile or the Wi-Fi network info reports a connection. The
     * report button requires this before it opens the report dialog.
     */
    public boolean checkConnectivity() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo mobNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNwInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobNwInfo != null && mobNwInfo.isConnected()) || (wifiNwInfo != null && wifiNwInfo.isConnected())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Every case, including the ones handled here, still falls through to the superclass call.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_feedback:
                Intent feedintent = new Intent(QuestionActivity.this, FeedbackActivity.class);
                startActivity(feedintent);
                break;
            case R.id.help:
                Intent helpintent = new Intent(QuestionActivity.this, HelpActivity.class);
                startActivity(helpintent);
                break;
            case R.id.action_test_settings:
                CustomDialog customDialog = new CustomDialog(QuestionActivity.this, getApplicationContext(), "");
                customDialog.testSetting(0);
                break;

            case android.R.id.home:
                // The home arrow goes through onBackPressed, so it shows the same confirmation
                // dialog as the back key.
                this.onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * clearAnimation runs before startAnimation so that repeated calls restart the endless
     * reversing animation instead of layering it.
     */
    public void runAnimation() {
        animation = AnimationUtils.loadAnimation(this, R.anim.move);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        prepareQuestion.clearAnimation();
        prepareQuestion.startAnimation(animation);
    }

    /**
     * Set to true in test mode by onCreate. The hint link recomputes it each time it is tapped.
     */
    boolean flag = false;

    /**
     * Maps each item's question number to its correct letter. A question number that does not
     * parse throws, and the empty catch ends the loop, leaving the map only partly filled.
     */
    private void getCorrectOption() {

        try {
            for (int i = 0; i < listitem.size(); i++) {
                Item item = listitem.get(i);
                int index = Integer.parseInt(item.getQuestionNo());

                correctOptions.put(index, item.getCorrectOption());

            }
        } catch (Exception e) {

        }

    }


    /**
     * currentQuestion is a 1-based position. A value outside 1..size leaves the displayed question
     * unchanged but still updates the navigation buttons.
     */
    private void generateQuestion(int currentQuestion) {
        if (questionCount == 0) {
            questionCount++;
        }
        try {

            if (currentQuestion > 0 && currentQuestion <= listitem.size()) {
                optionA.setVisibility(View.VISIBLE);
                optionB.setVisibility(View.VISIBLE);
                optionC.setVisibility(View.VISIBLE);
                optionD.setVisibility(View.VISIBLE);
                optionE.setVisibility(View.VISIBLE);

                // Item views are added directly and shown again when the user comes back to a
                // question. Removing them first frees them from their old parent so they can be
                // added again.
                question.removeAllViews();
                quesWithImage.removeAllViews();
                optionA.removeAllViews();
                optionB.removeAllViews();
                optionC.removeAllViews();
                optionD.removeAllViews();
                optionE.removeAllViews();
                correctOption.removeAllViews();
                showParaLinearLay.removeAllViews();
                linearHint.removeAllViews();
                item = listitem.get(currentQuestion - 1);
                questionNo.setText(String.valueOf(currentQuestion));
                questionNumber = Integer.parseInt(item.getQuestionNo());
                quesNoWithOutOfQuesText.setText(String.valueOf(currentQuestion) + "/" + listitem.size());

                if(item.getTypeOfQuestion().equals(PASSAGE_TYPE)){
                    showParaButton.setVisibility(View.VISIBLE);
                    TextView txtView=new TextView(getApplicationContext());
                    txtView.setTextColor(Color.parseColor("#4476cc"));
                    txtView.setText("Question");
                    txtView.setTextSize(22);
                    question.addView(txtView);
                }else{
                    showParaButton.setVisibility(View.GONE);
                }

                // The passage view is always added, and the toggle button only changes the
                // container's visibility. That visibility carries over from one question to the
                // next.
                showParaLinearLay.addView(item.getPassage());
                question.addView(item.getQuestion());
                quesWithImage.addView(item.getQuestionWithImage());
                correctOptionString = item.getCorrectOption();

                // Practice adds the hint straight away. Test hides both the hint link and its
                // container.
                if(SOURCE.equals("practice"))
                    linearHint.addView(item.getHint());
                else{
                        optionsHintText.setVisibility(View.GONE);
                        linearHint.setVisibility(View.GONE);
                }

                rb = new RadioButton[5];
                optionList = new TextView[5];

                // The key text of each option ("A" to "E", ignoring case) picks its row. A key
                // that matches no letter leaves the option off the screen.
                for (int optionCount = 0; optionCount < item.getOptionList().size(); optionCount++) {
                    optionList[optionCount] = new TextView(getApplicationContext());
                    String optionKey = item.getOptionListKey().get(optionCount).getText().toString();
                    optionList[optionCount].setText(item.getOptionListKey().get(optionCount).getText().toString());
                    optionList[optionCount].setTypeface(Typeface.SERIF);
                    optionList[optionCount].setTextColor(Color.BLACK);
                    // Example: with keys in the order A, B, C, D, E, the labels, radio buttons and
                    // rows get ids 0 to 4, which are the onClick cases that select them.
                    optionList[optionCount].setId(optionCount);


                    if (item.getOptionListKey().get(optionCount).getText().toString().equalsIgnoreCase("A")) {

                        optionA.setBaselineAligned(false);
                        optionA.addView(optionList[optionCount]);
                        rb[optionCount] = new RadioButton(getApplicationContext());
                        rb[optionCount].setBackgroundResource(R.drawable.apptheme_btn_radio_holo_light);
                        rb[optionCount].setOnClickListener(this);
                        rb[optionCount].setId(optionCount);
                        optionA.addView(rb[optionCount]);
                        View option = item.getOptionList().get(optionCount);
                        if (option != null) {
                            String optionType = option.getClass().getName();
                            // The class name has to be exactly ImageView. Any other view is
                            // treated as a TextView.
                            if (optionType.equalsIgnoreCase("android.widget.ImageView")) {
                                ImageView imageview = (ImageView) option;
                                optionA.addView(imageview);
                                optionA.setBaselineAligned(false);
                                optionA.setOnClickListener(this);
                                optionA.setId(optionCount);
                            } else {
                                TextView optionText = (TextView) option;
                                // When option A's text is "true" or "false", rows C, D and E are
                                // hidden, leaving a two-choice layout with rows A and B.
                                if ((optionText.getText().toString().trim().equalsIgnoreCase("true"))
                                        || (optionText.getText().toString().trim().equalsIgnoreCase("false"))) {
                                    optionA.addView(optionText);
                                    optionA.setBaselineAligned(false);
                                    optionA.setOnClickListener(this);
                                    optionA.setId(optionCount);

                                    optionC.setVisibility(View.GONE);
                                    optionD.setVisibility(View.GONE);
                                    optionE.setVisibility(View.GONE);
                                } else {
                                    optionA.addView(optionText);
                                    optionA.setBaselineAligned(false);
                                    optionA.setOnClickListener(this);
                                    optionA.setId(optionCount);
                                }
                            }
                        }
                    }
                    if (item.getOptionListKey().get(optionCount).getText().toString().equalsIgnoreCase("B")) {
                        optionB.setBaselineAligned(false);
                        optionB.addView(optionList[optionCount]);
                        rb[optionCount] = new RadioButton(getApplicationContext());
                        rb[optionCount].setBackgroundResource(R.drawable.apptheme_btn_radio_holo_light);
                        rb[optionCount].setOnClickListener(this);
                        rb[optionCount].setId(optionCount);
                        optionB.addView(rb[optionCount]);
                        // Rows B, C and D add the option view as it is, with no type or blank
                        // check.
                        optionB.addView(item.getOptionList().get(optionCount));
                        optionB.setBaselineAligned(false);
                        optionB.setOnClickListener(this);
                        optionB.setId(optionCount);


                    }
                    if (item.getOptionListKey().get(optionCount).getText().toString().equalsIgnoreCase("C")) {
                        optionC.setBaselineAligned(false);
                        optionC.addView(optionList[optionCount]);
                        rb[optionCount] = new RadioButton(getApplicationContext());
                        rb[optionCount].setBackgroundResource(R.drawable.apptheme_btn_radio_holo_light);
                        rb[optionCount].setOnClickListener(this);
                        rb[optionCount].setId(optionCount);
                        optionC.addView(rb[optionCount]);
                        optionC.addView(item.getOptionList().get(optionCount));
                        optionC.setBaselineAligned(false);
                        optionC.setOnClickListener(this);
                        optionC.setId(optionCount);


                    }
                    if (item.getOptionListKey().get(optionCount).getText().toString().equalsIgnoreCase("D")) {
                        optionD.setBaselineAligned(false);
                        optionD.addView(optionList[optionCount]);
                        rb[optionCount] = new RadioButton(getApplicationContext());
                        rb[optionCount].setBackgroundResource(R.drawable.apptheme_btn_radio_holo_light);
                        rb[optionCount].setOnClickListener(this);
                        rb[optionCount].setId(optionCount);
                        optionD.addView(rb[optionCount]);
                        optionD.addView(item.getOptionList().get(optionCount));
                        optionD.setBaselineAligned(false);
                        optionD.setOnClickListener(this);
                        optionD.setId(optionCount);


                    }
                    if (item.getOptionListKey().get(optionCount).getText().toString().equalsIgnoreCase("E")) {
                        optionE.setBaselineAligned(false);
                        optionE.addView(optionList[optionCount]);
                        rb[optionCount] = new RadioButton(getApplicationContext());
                        rb[optionCount].setBackgroundResource(R.drawable.apptheme_btn_radio_holo_light);
                        rb[optionCount].setOnClickListener(this);
                        rb[optionCount].setId(optionCount);
                        optionE.addView(rb[optionCount]);

                        View objE = item.getOptionList().get(optionCount);

                        // Row E is hidden when its option is a TextView with blank text. Any other
                        // view is shown.
                        if (objE != null) {
                            String fileType = objE.getClass().getName();
                            if (fileType.equalsIgnoreCase("android.widget.TextView")) {
                                TextView tv = (TextView) objE;
                                String getTextFromTv = tv.getText().toString().trim();
                                if (!getTextFromTv.equalsIgnoreCase("")) {
                                    optionE.addView(tv);
                                    optionE.setBaselineAligned(false);
                                    optionE.setOnClickListener(this);
                                    optionE.setId(optionCount);
                                } else {
                                    optionE.setVisibility(View.GONE);
                                }
                            } else {
                                optionE.addView(objE);
                                optionE.setBaselineAligned(false);
                                optionE.setOnClickListener(this);
                                optionE.setId(optionCount);
                            }

                        }
                    }
                }
                // Brings back a pick saved earlier for this question number, including its radio
                // button and its practice marks.
                doCheckOption(questionNumber);
            }

            disablePreviousNextButton(currentQuestion);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int sdkVersion = Build.VERSION.SDK_INT;
        // This runs before the switch. A pending pick marks the current position as solved on any
        // click, including previous and next before questionCount changes.
        if (selectedOption != null) {
            solvedQuestions.add(questionCount);
        }

        switch (v.getId()) {
            case R.id.OptionsHintText:
                try {
                    linearHint.removeAllViews();
                    login = adapter.getFileLogin(filecode);
                    mobile = adapter.getRegistredMobile();
                    flag = false;
                    // As written, the whole condition is true exactly when usertype is not "0":
                    // the last disjunct covers the other two.
                    if (test != null && (test.equals("GKDQ") || test.equals("DQ"))
                            && !usertype.equals("0")
                            || (login.equals("9999999999") && !usertype.equals("0"))
                            || !usertype.equals("0")) {
                        flag = true;
                    }

                    // When flag is false, usertype is "0". The hint is then refused unless the
                    // test type is free and SOURCE is "practice". Example: a free test in practice
                    // for user type "0" shows the hint.
                    if (!flag && (testtype != FREE_TEST
                            || !SOURCE.equals("practice"))
                            && !usertype.equals("2")) {
                        linearHint.setVisibility(View.GONE);
                        Toast.makeText(this, "Go for  Premium  Version", Toast.LENGTH_LONG).show();
                    } else {
                        linearHint.addView(item.getHint());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.previous_button:
                // The first position has no previous question, so a tap there does nothing.
                if (questionCount > 1) {
                    if (sdkVersion < 16) {
                        optionA.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                        optionB.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                        optionC.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                        optionD.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                        optionE.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    } else {
                        optionA.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                        optionB.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                        optionC.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                        optionD.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                        optionE.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    }
                    if (selectedOption != null) {
                        // The pick is committed under the question that is leaving the screen,
                        // before generateQuestion changes questionNumber.
                        userOption.put(questionNumber, selectedOption);
                        selectedOption = null;

                    }

                    generateQuestion(--questionCount);

                }
                break;
            case R.id.next_button:
                count++;
                if (sdkVersion < 16) {
                    optionA.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                } else {
                    optionA.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                }


                // Record the time spent on an answered question
                if (isRBSelected()) {

                    try {

                        // Time is recorded only the first time a question is answered and left.
                        // Going back and forward again adds no second entry.
                        if (!isSolved(questionNumber)) {
                            if (questionCount == 1) {
                                // startTime is taken from the initial 29:59-style reading, and
                                // only at position 1. Every later question is measured from
                                // previoustime.
                                startTime = initialmin * 60 + initialsec;
                            }
                            // Readings are held as total seconds. Worked example: start reading
                            // 9:59 and current time 9:42 give 599 and 582, a difference of 17
                            // seconds, stored as minutes.seconds "0.17".
                            currentTime = minute * 60 + interval;
                            if (questionCount == 1) {
                                diff = startTime - currentTime;
                            } else {
                                diff = previoustime - currentTime;
                            }
                            timeDiffString = DateUtils.minutesDotSeconds(diff);

                            // Example: question 12 answered 17 seconds after the previous reading
                            // appends "12*0.17#".
                            timeString = timeString + questionNumber + "*" + timeDiffString + "#";
                            quenoList.add(questionNumber);
                            previoustime = currentTime;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Reopened on each tap, because setSocialWelfareUserName may have closed the
                // adapter.
                adapter.open();
                // The equality checks fire only on the exact tap count for the user type: 5 for
                // "0", 7 for "1", 10 for "2" and 15 for "3".
                if (DQFlag && !TYPE.equals("7")) {
                    if (adapter.getRegistredUserType().equals("0") && count == 5) {
                        Toast.makeText(getApplicationContext(), "Get Premium Version for More Question", Toast.LENGTH_LONG).show();
                        next.setEnabled(false);
                        next.setClickable(false);
                    }
                    if (adapter.getRegistredUserType().equals("1") && count == 7) {
                        Toast.makeText(getApplicationContext(), "Get Pro Version for More Question", Toast.LENGTH_LONG).show();
                        next.setEnabled(false);
                        next.setClickable(false);
                    }
                    if (adapter.getRegistredUserType().equals("2") && count == 10) {
                        Toast.makeText(getApplicationContext(), "Get Pro+ Version for More Question", Toast.LENGTH_LONG).show();
                        next.setEnabled(false);
                        next.setClickable(false);
                    }
                    if (adapter.getRegistredUserType().equals("3") && count == 15) {
                        next.setEnabled(false);
                        next.setClickable(false);
                    }
                }

                Log.i("SIZE ", listitem.size() + "");
                Log.i("questionCount ", questionCount + "");
                // The pick is committed under the current question number before moving on.
                // generateQuestion then shows the next position.
                if (questionCount <= listitem.size()) {

                    if (selectedOption != null) {
                        userOption.put(questionNumber, selectedOption);
                        selectedOption = null;
                    }

                    generateQuestion(++questionCount);

                }

                break;
            case 0:

                // The radio buttons sit in separate rows, not in a RadioGroup, so each case
                // unchecks the other four by hand. All five rb slots must be non-null for this to
                // run.
                selectedOption = optionList[0].getText().toString();

                checkAnswer(optionList[0].getText().toString());
                rb[0].setChecked(true);
                rb[1].setChecked(false);
                rb[2].setChecked(false);
                rb[3].setChecked(false);
                rb[4].setChecked(false);

                if (sdkVersion < 16) {
                    optionA.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                    optionB.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                } else {
                    optionA.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                    optionB.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                }
                break;


            case 1:

                selectedOption = optionList[1].getText().toString();

                checkAnswer(optionList[1].getText().toString());
                rb[0].setChecked(false);
                rb[1].setChecked(true);
                rb[2].setChecked(false);
                rb[3].setChecked(false);
                rb[4].setChecked(false);
                if (sdkVersion < 16) {
                    optionA.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                    optionC.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                } else {
                    optionA.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                    optionC.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                }
                break;
            case 2:

                selectedOption = optionList[2].getText().toString();

                checkAnswer(optionList[2].getText().toString());
                rb[0].setChecked(false);
                rb[1].setChecked(false);
                rb[2].setChecked(true);
                rb[3].setChecked(false);
                rb[4].setChecked(false);
                if (sdkVersion < 16) {
                    optionA.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                    optionD.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                } else {
                    optionA.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                    optionD.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                }
                break;
            case 3:

                selectedOption = optionList[3].getText().toString();

                checkAnswer(optionList[3].getText().toString());
                rb[0].setChecked(false);
                rb[1].setChecked(false);
                rb[2].setChecked(false);
                rb[3].setChecked(true);
                rb[4].setChecked(false);
                if (sdkVersion < 16) {
                    optionA.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                    optionE.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                } else {
                    optionA.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                    optionE.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                }


                break;
            case 4:

                selectedOption = optionList[4].getText().toString();

                checkAnswer(optionList[4].getText().toString());
                rb[0].setChecked(false);
                rb[1].setChecked(false);
                rb[2].setChecked(false);
                rb[3].setChecked(false);
                rb[4].setChecked(true);
                if (sdkVersion < 16) {
                    optionA.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                } else {
                    optionA.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionB.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionC.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionD.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_bg));
                    optionE.setBackground(ContextCompat.getDrawable(this, R.drawable.layout_selected));
                }

                break;
            case R.id.showAnswer_button:
                if (SOURCE.equals("test")) {
                    alertUser("finish", "Are you sure want to finish test!!");
                } else {
                    // Practice only: looks up the correct letter for the displayed question
                    // number, checks its radio button through doCheckOptionToShow and writes
                    // "Answer: X" under the options.
                    if (!correctOptions.isEmpty()) {
                        String answer = correctOptions.get(questionNumber);
                        doCheckOptionToShow(answer);
                        TextView correct = new TextView(getApplicationContext());
                        correct.setTextColor(Color.parseColor("#4476cc"));
                        correct.setTypeface(Typeface.SERIF);
                        correct.setTextSize(16);
                        TextView correctOp = new TextView(getApplicationContext());
                        correctOp.setTextColor(Color.BLACK);
                        correctOp.setTypeface(Typeface.SERIF);
                        correctOp.setTextSize(16);

                        correct.setText("Answer: ");
                        correctOp.setText(answer);
                        correctOption.removeAllViews();
                        correctOption.addView(correct);
                        correctOption.addView(correctOp);
                    }
                }

                break;
            case R.id.showParagraphButton:
                // The toggle state is read from the button's own label, so the labels "Hide Para"
                // and "Show Para" must match exactly.
                if(showParaButton.getText().toString().equals("Hide Para")){
                    showParaLinearLay.setVisibility(View.GONE);
                    showParaButton.setText("Show Para");
                }else if(showParaButton.getText().toString().equals("Show Para")){

                    showParaLinearLay.setVisibility(View.VISIBLE);
                    showParaButton.setText("Hide Para");
                }
                break;
            case R.id.reportQuestionBtn:
                if (checkConnectivity()) {
                    // The question number is passed both as text and as an int, together with the
                    // file, school code, mode and mobile number.
                    QuetionReportDialog report = new QuetionReportDialog(this, this, filecode, schoolCodeValue,
                            questionNumber + "", questionNumber, SOURCE,mobNoValue);
                    report.quetionReportSetting();
                } else {
                    Toast.makeText(getApplicationContext(), "No Network", Toast.LENGTH_SHORT).show();
                }

        }

    }

    /**
     * Stops the countdown, commits any pending pick, wraps correctOptions and userOption in
     * OptionParsaleble and starts ResultActivity with the session extras. After startActivity it
     * clears both maps.
     */
    private void finishTest() {
        try {


            minute = 0;
            interval = 1;
            examEndTime = currentSystemTime();

            if (timer != null) {
                timer.cancel();
            }

            if (selectedOption != null) {
                userOption.put(questionNumber, selectedOption);
                selectedOption = null;
                solvedQuestions.add(questionCount);

            }


            Option optionObj = new Option();
            optionObj.setCorrectOption(correctOptions);
            optionObj.setUserOption(userOption);
            OptionParsaleble jj = new OptionParsaleble(optionObj);
            Intent i = new Intent(this, ResultActivity.class);
            i.putExtra("test", test);
            i.putExtra("filecode", filecode);
            i.putExtra("StartTime", examStartTime);
            i.putExtra("EndTime", examEndTime);
            i.putExtra("time", timeString);
            i.putExtra("jj", jj);
            i.putExtra("examClass", examName);
            i.putExtra("activeTestId", activeTestId);
            i.putExtra("activeExam", activeExam);
            i.putStringArrayListExtra("examInfo", examInfo);
            i.putExtra("UserMobile",mobNoValue);
            i.putExtra("FirstName",FirstNameValue);
            i.putExtra("LastName",LastNameValue);
            i.putExtra("SchoolCode",schoolCodeValue);
            i.putExtra("classId", classId);
            i.putExtra("examID", examid);
            i.putExtra("ExamName", examName + "-" + SOURCE);
            i.putExtra("SOURCE", SOURCE);

            // Test id 10 and the listed scholarship ids each write a time stamp and set USER_NO.
            // For any other id, USER_NO is still null when it is added to the intent.
            if (activeTestId == 10) {
                updateExam();
            } else if (activeTestId == 4 || activeTestId == 5 || activeTestId == 6 ||
                    activeTestId == 7 || activeTestId == 12 || activeTestId == 13 ||
                    activeTestId == 3 || activeTestId == 14 || activeTestId == 15) {
                updateExamScholarship();
            }
            i.putExtra("USER_NO", USER_NO);

            startActivity(i);
            finish();
            userOption.clear();
            correctOptions.clear();
            loadXmlNum = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as finishTest, but it opens ExameeFinishTest and does not add the SOURCE extra.
     * The countdown and the finish dialog pick it when TYPE is "7".
     */
    private void finishTestCustome() {
        try {


            minute = 0;
            interval = 1;
            examEndTime = currentSystemTime();

            if (timer != null) {
                timer.cancel();
            }

            if (selectedOption != null) {
                userOption.put(questionNumber, selectedOption);
                selectedOption = null;
                solvedQuestions.add(questionCount);

            }


            Option optionObj = new Option();
            optionObj.setCorrectOption(correctOptions);
            optionObj.setUserOption(userOption);
            OptionParsaleble jj = new OptionParsaleble(optionObj);
            Intent i = new Intent(this, ExameeFinishTest.class);
            i.putExtra("test", test);
            i.putExtra("filecode", filecode);
            i.putExtra("StartTime", examStartTime);
            i.putExtra("EndTime", examEndTime);
            i.putExtra("time", timeString);
            i.putExtra("jj", jj);
            i.putExtra("examClass", examName);
            i.putExtra("activeTestId", activeTestId);
            i.putExtra("activeExam", activeExam);
            i.putStringArrayListExtra("examInfo", examInfo);
            i.putExtra("UserMobile",mobNoValue);
            i.putExtra("FirstName",FirstNameValue);
            i.putExtra("LastName",LastNameValue);
            i.putExtra("SchoolCode",schoolCodeValue);
            i.putExtra("classId", classId);
            i.putExtra("examID", examid);
            i.putExtra("ExamName", examName + "-" + SOURCE);


            if (activeTestId == 10) {
                updateExam();
            } else if (activeTestId == 4 || activeTestId == 5 || activeTestId == 6 ||
                    activeTestId == 7 || activeTestId == 12 || activeTestId == 13 ||
                    activeTestId == 3 || activeTestId == 14 || activeTestId == 15) {
                updateExamScholarship();
            }
            i.putExtra("USER_NO", USER_NO);

            startActivity(i);
            finish();
            userOption.clear();
            correctOptions.clear();
            loadXmlNum = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    String USER_NO;

    /**
     * Uses its own local adapter, so the field adapter's open or closed state is left as it was.
     */
    private void updateExam() {
        SharedValues s = new SharedValues(getApplicationContext());
        USER_NO = s.getSocialWelfareUserNo();
        DBAdapter adapter = new DBAdapter(getApplicationContext());
        adapter.open();
        adapter.updateUser(USER_NO, getTime());
        adapter.close();
    }

    private void updateExamScholarship() {
        SharedValues s = new SharedValues(getApplicationContext());
        USER_NO = s.getSocialWelfareUserNo();
        DBAdapter adapter = new DBAdapter(getApplicationContext());
        adapter.open();
        adapter.updateUserScholarship(USER_NO, getTime());
        adapter.close();
    }

    /**
     * Restores only the radio button and the marks. selectedOption stays null because userOption
     * already holds the pick.
     */
    private void doCheckOption(int questionNumber) {
        if (!userOption.isEmpty()) {
            String chooseOption = userOption.get(questionNumber);
            if (chooseOption != null) {
                if (chooseOption.equalsIgnoreCase("A")) {
                    rb[0].setChecked(true);
                    checkAnswer(chooseOption);

                } else if (chooseOption.equalsIgnoreCase("B")) {
                    rb[1].setChecked(true);
                    checkAnswer(chooseOption);
                } else if (chooseOption.equalsIgnoreCase("C")) {
                    rb[2].setChecked(true);
                    checkAnswer(chooseOption);
                } else if (chooseOption.equalsIgnoreCase("D")) {
                    rb[3].setChecked(true);
                    checkAnswer(chooseOption);
                } else if (chooseOption.equalsIgnoreCase("E")) {
                    rb[4].setChecked(true);
                    checkAnswer(chooseOption);

                }
            }
            Log.i("Last Option", "df" + chooseOption);
        }
    }

    /**
     * Unchecks all five radio buttons, then checks the one for the given letter, taking A to E as
     * slots 0 to 4.
     */
    private void doCheckOptionToShow(String chooseOption) {

        rb[0].setChecked(false);
        rb[1].setChecked(false);
        rb[2].setChecked(false);
        rb[3].setChecked(false);
        rb[4].setChecked(false);
        if (chooseOption.equalsIgnoreCase("A")) {
            rb[0].setChecked(true);
            checkAnswer(chooseOption);

        } else if (chooseOption.equalsIgnoreCase("B")) {
            rb[1].setChecked(true);
            checkAnswer(chooseOption);
        } else if (chooseOption.equalsIgnoreCase("C")) {
            rb[2].setChecked(true);
            checkAnswer(chooseOption);
        } else if (chooseOption.equalsIgnoreCase("D")) {
            rb[3].setChecked(true);
            checkAnswer(chooseOption);
        } else if (chooseOption.equalsIgnoreCase("E")) {
            rb[4].setChecked(true);
            checkAnswer(chooseOption);

        }

    }

    /**
     * Does anything only in practice. It puts the tick or the cross on the chosen row and colours
     * that row's first child, the key label, green or red. The wrong branches colour the other
     * four labels black, while the correct branch leaves them as they were.
     */
    private void checkAnswer(String chooseOption) {
        if (SOURCE.equals("practice")) {
            if (chooseOption.equalsIgnoreCase("A")) {
                RemoveAllAnswerView();
                if (chooseOption.equalsIgnoreCase(correctOptionString)) {
                    optionA.addView(correctAnswer);
                    ((TextView) optionA.getChildAt(0)).setTextColor(Color.GREEN);
                } else {
                    optionA.addView(wrongAnswer);
                    TextView optA = (TextView) optionA.getChildAt(0);
                    TextView optB = (TextView) optionB.getChildAt(0);
                    TextView optC = (TextView) optionC.getChildAt(0);
                    TextView optD = (TextView) optionD.getChildAt(0);
                    TextView optE = (TextView) optionE.getChildAt(0);
                    optA.setTextColor(Color.RED);
                    optB.setTextColor(Color.BLACK);
                    optC.setTextColor(Color.BLACK);
                    optD.setTextColor(Color.BLACK);
                    optE.setTextColor(Color.BLACK);
                }


            } else if (chooseOption.equalsIgnoreCase("B")) {
                RemoveAllAnswerView();
                if (chooseOption.equalsIgnoreCase(correctOptionString)) {
                    optionB.addView(correctAnswer);
                    ((TextView) optionB.getChildAt(0)).setTextColor(Color.GREEN);
                } else {
                    optionB.addView(wrongAnswer);
                    TextView optA = (TextView) optionB.getChildAt(0);
                    TextView optB = (TextView) optionA.getChildAt(0);
                    TextView optC = (TextView) optionC.getChildAt(0);
                    TextView optD = (TextView) optionD.getChildAt(0);
                    TextView optE = (TextView) optionE.getChildAt(0);
                    optA.setTextColor(Color.RED);
                    optB.setTextColor(Color.BLACK);
                    optC.setTextColor(Color.BLACK);
                    optD.setTextColor(Color.BLACK);
                    optE.setTextColor(Color.BLACK);
                }
            } else if (chooseOption.equalsIgnoreCase("C")) {
                RemoveAllAnswerView();
                if (chooseOption.equalsIgnoreCase(correctOptionString)) {
                    optionC.addView(correctAnswer);
                    ((TextView) optionC.getChildAt(0)).setTextColor(Color.GREEN);
                } else {
                    optionC.addView(wrongAnswer);
                    TextView optA = (TextView) optionC.getChildAt(0);
                    TextView optB = (TextView) optionA.getChildAt(0);
                    TextView optC = (TextView) optionB.getChildAt(0);
                    TextView optD = (TextView) optionD.getChildAt(0);
                    TextView optE = (TextView) optionE.getChildAt(0);
                    optA.setTextColor(Color.RED);
                    optB.setTextColor(Color.BLACK);
                    optC.setTextColor(Color.BLACK);
                    optD.setTextColor(Color.BLACK);
                    optE.setTextColor(Color.BLACK);
                }
            } else if (chooseOption.equalsIgnoreCase("D")) {
                RemoveAllAnswerView();
                if (chooseOption.equalsIgnoreCase(correctOptionString)) {
                    optionD.addView(correctAnswer);
                    ((TextView) optionD.getChildAt(0)).setTextColor(Color.GREEN);
                } else {
                    optionD.addView(wrongAnswer);
                    TextView optA = (TextView) optionD.getChildAt(0);
                    TextView optB = (TextView) optionA.getChildAt(0);
                    TextView optC = (TextView) optionB.getChildAt(0);
                    TextView optD = (TextView) optionC.getChildAt(0);
                    TextView optE = (TextView) optionE.getChildAt(0);
                    optA.setTextColor(Color.RED);
                    optB.setTextColor(Color.BLACK);
                    optC.setTextColor(Color.BLACK);
                    optD.setTextColor(Color.BLACK);
                    optE.setTextColor(Color.BLACK);
                }
            } else if (chooseOption.equalsIgnoreCase("E")) {
                RemoveAllAnswerView();
                if (chooseOption.equalsIgnoreCase(correctOptionString)) {
                    optionE.addView(correctAnswer);
                    ((TextView) optionE.getChildAt(0)).setTextColor(Color.GREEN);
                } else {
                    optionE.addView(wrongAnswer);
                    TextView optA = (TextView) optionE.getChildAt(0);
                    TextView optB = (TextView) optionA.getChildAt(0);
                    TextView optC = (TextView) optionB.getChildAt(0);
                    TextView optD = (TextView) optionC.getChildAt(0);
                    TextView optE = (TextView) optionD.getChildAt(0);
                    optA.setTextColor(Color.RED);
                    optB.setTextColor(Color.BLACK);
                    optC.setTextColor(Color.BLACK);
                    optD.setTextColor(Color.BLACK);
                    optE.setTextColor(Color.BLACK);
                }
            }


        }
    }

    /**
     * Example: with a one-question list, position 1 first disables previous, then the
     * last-question block disables next and enables previous again.
     */
    private void disablePreviousNextButton(int currentQuestion) {
        if (currentQuestion == 1) {
            previous.setEnabled(false);
            previous.setBackgroundResource(R.color.colorPrimaryButton);
            next.setEnabled(true);
            next.setBackgroundResource(R.color.ColorPrimaryDark);
        } else {
            previous.setEnabled(true);
            previous.setBackgroundResource(R.color.ColorPrimaryDark);
        }
        if (currentQuestion == listitem.size()) {
            next.setEnabled(false);
            next.setBackgroundResource(R.color.colorPrimaryButton);
            previous.setEnabled(true);
            previous.setBackgroundResource(R.color.ColorPrimaryDark);
        } else {
            next.setEnabled(true);
            next.setBackgroundResource(R.color.ColorPrimaryDark);
        }

    }

    /**
     * removeView does nothing for a row that does not hold the image, so all ten calls are
     * harmless.
     */
    private void RemoveAllAnswerView() {
        optionA.removeView(correctAnswer);
        optionB.removeView(correctAnswer);
        optionC.removeView(correctAnswer);
        optionD.removeView(correctAnswer);
        optionE.removeView(correctAnswer);
        optionA.removeView(wrongAnswer);
        optionB.removeView(wrongAnswer);
        optionC.removeView(wrongAnswer);
        optionD.removeView(wrongAnswer);
        optionE.removeView(wrongAnswer);

    }

    @Override
    public void onBackPressed() {
        alertUser();
    }

    @Override
    public void setData(List<Item> listitem) {
        this.listitem = listitem;
        if(SOURCE.equals("test")){
            Collections.shuffle(this.listitem);
        }
        qestionOptionLayout.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.VISIBLE);
        prepareQuestion.setVisibility(View.GONE);
        int totalQuestions = listitem.size();

        previous.setEnabled(true);
        next.setEnabled(true);
        getCorrectOption();
        generateQuestion(1);
    }

    /**
     * Example: with four questions and solvedQuestions {1, 3}, the result is "2 , 4". When no
     * position is missing, a fixed message is returned instead.
     */
    private String getUnansweredQuestions() {

        StringBuffer stringBuffer = new StringBuffer();

        for (int i = 1; i <= listitem.size(); i++) {
            if (!solvedQuestions.contains(i)) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(" , ");
                }
                stringBuffer.append(i);
            }
        }

        String data = stringBuffer.toString();

        if (data.length() == 0) {
            data = "No any question";
        }
        return data;
    }

    @Override
    public void setExamInfo(ExamInfo examInfo) {
        try {
            DBAdapter adapter = new DBAdapter(getApplicationContext());
            adapter.open();
            this.examInfo = adapter.getExamInfo(examName);
            adapter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the shared static timer and schedules a task every second after a one-second delay.
     * The task runs on the timer's thread and posts the display update to handler. At 0:0 it takes
     * the finish path chosen by TYPE.
     */
    public void setCountDown() {
        QuestionActivity.timer = new Timer();
        interval = 0;
        TimerTask tT = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {

                    public void run() {
                        setInterval();
                        // Seconds are not zero-padded, so five seconds left in minute 29 shows as
                        // "29:5".
                        timeTextView.setText("Time Left: " + minute + ":" + interval);

                        if(minute<=1){
                            timeTextView.setTextColor(Color.RED);
                        }
                        if (minute == 0 && interval == 0) {

                            if(TYPE.equals("7")){
                                finishTestCustome();
                            }else{
                                finishTest();
                            }

                            // stops the enclosing timer task
                            cancel();
                        }
                    }
                });
            }
        };
        timer.scheduleAtFixedRate(tT, 1000, 1000);
    }

    /**
     * Example: minute 2 with interval 0 becomes minute 1 with interval 60, and the method returns
     * 59. With minute 0 and interval 1, the method cancels the timer and returns 0, so that tick
     * reaches 0:0 and the session finishes.
     */
    private final int setInterval() {
        if (minute > 0) {
            if (interval == 0) {
                minute = minute - 1;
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
     * OK stops the countdown and closes the screen without passing any results on.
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
                examEndTime = currentSystemTime();
                if (timer != null) {
                    timer.cancel();
                }
                QuestionActivity.this.finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Same 12-hour format as currentSystemTime. The value is logged and then used as the database
     * time stamp.
     */
    private String getTime() {
        Date today = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss aaa");
        Log.i("TIMEEEEEEEEEEEEEEEE", "----" + formatter.format(today));
        return formatter.format(today);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }

    /**
     * fromWhere must be "back" or "finish". Any other value leaves the positive button text null
     * and the message unset. The finish message lists the unanswered positions.
     */
    private void alertUser(final String fromWhere, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String btnMsg = null;
        builder.setCancelable(false);
        builder.setTitle("Finish Test");
        if (fromWhere.equals("back")) {
            btnMsg = "Back";
            builder.setMessage(msg);
        } else if (fromWhere.equals("finish")) {
            btnMsg = "Finish";
            builder.setMessage(msg + "\n\nRemaining Questions are:\n\n" + getUnansweredQuestions());
        }


        builder.setPositiveButton(btnMsg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (fromWhere.equals("back")) {
                    QuestionActivity.this.finish();
                } else if (fromWhere.equals("finish")) {
                    if(TYPE.equals("7")){
                        finishTestCustome();
                    }else{
                        finishTest();
                    }
                    QuestionActivity.this.finish();
                }

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Returns true if any of the five radio buttons is checked. Each slot has to be non-null. When
     * rb was never built, it shows a toast and returns false.
     */
    public boolean isRBSelected() {

        boolean isRBSelected = false;
        if (rb != null) {

            for (int i = 0; i < rb.length; i++) {
                if (rb[i].isChecked()) {
                    isRBSelected = true;
                }
            }

        } else {
            Toast.makeText(this, "Quetions Not Downloded Properly", Toast.LENGTH_SHORT).show();
        }

        return isRBSelected;
    }


    /**
     * Tests whether the question number has been timed. This is separate from solvedQuestions,
     * which holds positions.
     */
    public boolean isSolved(int questionNumber) {

      return quenoList.contains(questionNumber);

    }

    /**
     * Empty DialogInterface methods. Calling them has no effect.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void dismiss() {

    }
    /**
     * Set back to 1 by both finish paths.
     */
    int loadXmlNum = 1;
}
