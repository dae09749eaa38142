/*
 * Home screen that opens news, test lists, a daily-question set and a fixed question set, and
 * rotates advertisements. It reads the active exam from the intent; with refreshTestList set to 1
 * it only routes to the test screens and finishes. Otherwise it starts a scrolling banner and
 * downloads ads since a saved date. When DownloadAdvertise sends message 1, it reloads the
 * displayable ads and starts a Timer whose task posts setadvertise to the main-thread handler
 * field every ten seconds. checkTestType overwrites the class, group, exam and test id fields from
 * the active test row, and the launch paths read those fields right after it.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.SharedValues;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.AdvertiseTable;
import com.weltavio.webservices.DownloadAdvertise;
import com.ts.testset.database.DBAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class NewsMainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Sent to DownloadAdvertise as the kind of advertisement to fetch.
     */
    String type = "FrontPageAd";
    NewsDBAdapter db;
    ArrayList<AdvertiseTable> advertiseList;
    int advertiseListSize;
    TextView addheading, addcontent;
    /**
     * Index of the next ad to show; setadvertise wraps it back to 0.
     */
    int advertiseIndex = 0;
    boolean doubleBackToExitPressedOnce;
    SharedValues sharedValues;
    public static final String ACTIVE_EXAM = "activeExam";
    public static final String ACTIVE_TEST_ID = "activeTestId";
    String classId, activeExam, activeExamGroup;
    /**
     * testId is filled only by checkTestType, while activeTestId comes from the intent.
     */
    int activeTestId, testId;
    int refreshTestList;
    /**
     * Window in milliseconds within which a second Back press exits.
     */
    private static final int TIME_INTERVAL = 2000;
    /**
     * Time of the last Back press; it starts at 0, so the first press only shows the toast.
     */
    private long mBackPressed;

    TextView tscroll;

    /**
     * The single running ad Timer; startMyTimerTask replaces it and onDestroy cancels it.
     */
    Timer timer;

    String paper_id, center_id, exam_group, exam_id;


    NewsDBAdapter newsDBAdapter;
    /**
     * Main-thread handler that MyTimerTask posts to; it is separate from the local handler inside
     * onCreate.
     */
    Handler handler;

    String incorrectAnswer, correctAnswer, notAnsweredQuestion, USER_NO;

    String imei;

    String teacherMobileNo, userMobileNo, examResult, scoreId, date, strt_time, end_time, incorrectAnswer_Count, correctAnswer_Count, notAnsweredQuestion_Count;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsmainactivity);
        newsDBAdapter = new NewsDBAdapter(getApplicationContext());
        // Created before the early return below, so onDestroy can still clear it when the activity
        // finishes at once.
        handler = new Handler();
        sharedValues = new SharedValues(getApplicationContext());
        // db and newsDBAdapter are two separate adapter instances.
        db = new NewsDBAdapter(getApplicationContext());

        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        activeExamGroup = intent.getStringExtra("activeExamGroup");
        refreshTestList = intent.getIntExtra("refreshTestList", 0);
        activeExam = intent.getStringExtra(ACTIVE_EXAM);
        activeTestId = intent.getIntExtra(ACTIVE_TEST_ID, 0);


        advertiseList = new ArrayList<AdvertiseTable>();
        // After the test screens open, onCreate returns, so the views, the ad scroll and the
        // download are not set up.
        if (refreshTestList == 1) {
            openCustomList();

            // Finishes right after starting the test screens, so this screen is not left behind
            // them.
            finish();
            return;
        }

        ImageView image = findViewById(R.id.Image_News);
        ImageView test = findViewById(R.id.Image_Test);
        ImageView dailyQuestion = findViewById(R.id.Image_DailyQuestion);
        ImageView gkdq = findViewById(R.id.Image_Gkdq);

        image.setOnClickListener(this);
        test.setOnClickListener(this);
        dailyQuestion.setOnClickListener(this);

        gkdq.setOnClickListener(this);
        addheading = findViewById(R.id.TextView_AdvertiseHeading);
        addcontent = findViewById(R.id.TextView_AdvertiseContent);
        tscroll = findViewById(R.id.TextView_Scroll);


        // Needs tscroll, which is assigned just above.
        localAdScroll();
        String str[] = new String[]{"NILENGA", "1"};
        String lastDate = sharedValues.getAdvertiseLastDate();
        // With no saved ad date, the fallback is eight days back. It is saved under the lastDate
        // key, which the last line of onCreate then overwrites with today.
        if (lastDate.equals("")) {
            lastDate = getRefreshDate();
            Log.i("LAST DATE", lastDate);
            sharedValues.saveSharedPreference("lastDate", lastDate);
        }

        // This local handler is separate from the field handler used by the timer. Each what == 1
        // message reloads the ads and restarts the Timer.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.i("Handler", "Handler");
                if (msg.what == 1) {
                    // If loading the ads throws, the error is swallowed and the timer is not
                    // started for that message.
                    try {
                        advertiseList.clear();
                        advertiseList = db.getAllAdvertisesToDisplay();
                        Log.i("advertiseListSize", advertiseList.size() + " ");
                        startMyTimerTask();
                    } catch (Exception ex) {
                    }
                }
                // This check runs for any message, but the ad date is saved only when at least one
                // ad is loaded.
                if (advertiseList.size() > 0) {
                    String currentDate = getDate();
                    Log.i("Current Date", currentDate);

                    new SharedValues(getApplicationContext()).saveSharedPreference("AdvertiselastDate", currentDate);

                }
            }
        };

        // The activity is passed twice, as context and as the caller, together with the handler
        // that receives the result.
        DownloadAdvertise downloadAdvertise = new DownloadAdvertise(this, type, lastDate, this, handler);


        downloadAdvertise.execute("");

        // Runs right after the download starts, not when it finishes.
        sharedValues.saveSharedPreference("lastDate", getDate());

    }

    private String getDate() {

        Calendar c = Calendar.getInstance();
        Date time = null;
        time = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(time);
    }

    /**
     * Eight days back, the same format as getDate.
     */
    private String getRefreshDate() {

        Calendar c = Calendar.getInstance();

        c.add(Calendar.DATE, -8);
        Date time = null;
        time = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(time);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        Intent intent;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        switch (id) {
            case R.id.action_settings:
                intent = new Intent(NewsMainActivity.this, RegistrationActivity.class);
                startActivity(intent);
                break;
            case R.id.action_test_settings:
                new CustomDialog(this, this.getApplicationContext(), "").testSetting(0);
                break;
            case R.id.action_feedback:
                Intent feedback = new Intent(NewsMainActivity.this, FeedbackActivity.class);
                startActivity(feedback);
                break;

            case R.id.help:
                intent = new Intent(NewsMainActivity.this, ActivityWeltaVioHelp.class);
                startActivity(intent);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // Identifies the tapped image by comparing it with each view found by id.
        if (v == findViewById(R.id.Image_News)) {
            Intent third = new Intent(this, NewsActivity.class);
            third.putExtra("activeExamGroup", activeExamGroup);
            third.putExtra("classId", classId);
            third.putExtra("refreshTestList", refreshTestList);
            third.putExtra(ACTIVE_EXAM, activeExam);
            third.putExtra(ACTIVE_TEST_ID, activeTestId);
            startActivity(third);
        } else if (v == findViewById(R.id.Image_Test)) {

            openCustomList();

        } else if (v == findViewById(R.id.Image_DailyQuestion)) {
            // Only a test marked "Custom" opens here; otherwise the tap does nothing. A null
            // activeExam counts as non-empty, since "".equals(null) is false.
            if (checkTestType().equals("Custom") && !"".equals(activeExam)) {

                Intent gkdq = new Intent(NewsMainActivity.this, CustomListActivity.class);


                gkdq.putExtra("activeExamGroup", activeExamGroup);
                gkdq.putExtra("classId", classId);
                gkdq.putExtra("refreshTestList", refreshTestList);

                gkdq.putExtra(ACTIVE_EXAM, activeExam);
                // Uses testId from the checkTestType call above, not the activeTestId taken from
                // the intent.
                gkdq.putExtra(ACTIVE_TEST_ID, testId);


                gkdq.putExtra("QuestionPaperType", 1);


                gkdq.putExtra("TYPE", "3");

                startActivity(gkdq);

            }

        } else if (v == findViewById(R.id.Image_Gkdq)) {
            {

                Intent gkdq = new Intent(NewsMainActivity.this, CustomListActivity.class);

                // These ids and types are fixed and do not depend on the active test.
                gkdq.putExtra("activeExamGroup", "143");
                gkdq.putExtra("classId", "1");
                gkdq.putExtra("refreshTestList", refreshTestList);

                gkdq.putExtra(ACTIVE_EXAM, "89");
                gkdq.putExtra(ACTIVE_TEST_ID, "17");


                gkdq.putExtra("QuestionPaperType", 2);
                gkdq.putExtra("TYPE", "4");

                startActivity(gkdq);

            }


        }


    }


    // Reads the active test and keeps its class, exam group, exam and test ids
    public String checkTestType() {
        // Returns the active test's use_type, or "" when no row is found. Fields are changed only
        // when a row exists, so otherwise they keep their earlier values.
        String typeOfTest = "";
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();
        Cursor cursorActiveExam = dbAdapter.getActiveTest();
        if (cursorActiveExam != null && cursorActiveExam.getCount() > 0) {
            typeOfTest = cursorActiveExam.getString(cursorActiveExam.getColumnIndex("use_type"));
            classId = cursorActiveExam.getString(cursorActiveExam.getColumnIndex("class_id"));
            activeExamGroup = cursorActiveExam.getString(cursorActiveExam.getColumnIndex("exam_group_id"));
            activeExam = cursorActiveExam.getString(cursorActiveExam.getColumnIndex("exam_id"));
            testId = cursorActiveExam.getInt(cursorActiveExam.getColumnIndex("test_id"));

        }
        cursorActiveExam.close();
        dbAdapter.close();
        return typeOfTest;
    }


    /**
     * Starts two screens in order: first CustomListActivity or ClassListActivity, depending on the
     * test type, then a second screen chosen by exam group. The last screen started is the one on
     * top.
     */
    private void openCustomList() {
        if (checkTestType().equals("Custom") && !"".equals(activeExam)) {
            Intent dailyquestions = new Intent(NewsMainActivity.this, CustomListActivity.class);

            dailyquestions.putExtra("activeExamGroup", activeExamGroup);
            dailyquestions.putExtra("classId", classId);
            dailyquestions.putExtra("refreshTestList", refreshTestList);

            dailyquestions.putExtra(ACTIVE_EXAM, activeExam);
            dailyquestions.putExtra(ACTIVE_TEST_ID, testId);
            startActivity(dailyquestions);

        } else {
            Intent dailyquestions = new Intent(NewsMainActivity.this, ClassListActivity.class);


            startActivity(dailyquestions);


        }
        // Group ids are compared as strings. These groups get SwipeScreen with the intent's
        // activeTestId; all other groups repeat the first choice, with TYPE "0" added on the
        // custom path.
        if (activeExamGroup.equals("96") || activeExamGroup.equals("141") || activeExamGroup.equals("142") || activeExamGroup.equals("1430") || activeExamGroup.equals("177")) {

            Intent dailyquestions = new Intent(NewsMainActivity.this, SwipeScreen.class);
            dailyquestions.putExtra("activeExamGroup", activeExamGroup);
            dailyquestions.putExtra("classId", classId);
            dailyquestions.putExtra("refreshTestList", refreshTestList);

            dailyquestions.putExtra(ACTIVE_EXAM, activeExam);
            dailyquestions.putExtra(ACTIVE_TEST_ID, activeTestId);
            startActivity(dailyquestions);

        } else {
            if (checkTestType().equals("Custom") && !"".equals(activeExam)) {
                Intent dailyquestions = new Intent(NewsMainActivity.this, CustomListActivity.class);

                dailyquestions.putExtra("activeExamGroup", activeExamGroup);
                dailyquestions.putExtra("classId", classId);
                dailyquestions.putExtra("refreshTestList", refreshTestList);

                dailyquestions.putExtra(ACTIVE_EXAM, activeExam);
                dailyquestions.putExtra(ACTIVE_TEST_ID, testId);
                dailyquestions.putExtra("TYPE", "0");
                startActivity(dailyquestions);

            } else {
                Intent dailyquestions = new Intent(NewsMainActivity.this, ClassListActivity.class);


                startActivity(dailyquestions);


            }
        }

    }


    private void localAdScroll() {

        // Moves the text from 400 to -400 pixels along the x axis over 15 seconds, restarting
        // forever.
        TranslateAnimation scrollAnimation = new TranslateAnimation(400, -400, 0, 0);
        scrollAnimation.setDuration(15000);
        scrollAnimation.setRepeatMode(Animation.RESTART);
        scrollAnimation.setRepeatCount(Animation.INFINITE);
        DBAdapter db = new DBAdapter(getApplicationContext());

        try {
            db.open();
            tscroll.setAnimation(scrollAnimation);
            tscroll.setText("***Weclome To Example Infotech pvt.Ltd ,Springfield***");
            Animation an = AnimationUtils.loadAnimation(this, R.anim.animation);
            // The second setText and startAnimation below replace these, so the second string is
            // the one left on screen.
            tscroll.startAnimation(an);
            tscroll.setAnimation(scrollAnimation);
            tscroll.setText("**** Sampleware unlimited easy Solution...*****\t\t\t\t\t\t\t\t\t\t ");
            Animation ans = AnimationUtils.loadAnimation(this, R.anim.animation);
            tscroll.startAnimation(ans);


            db.close();
        } catch (Exception e) {
            // Any failure, including opening the database, is only printed, and the screen carries
            // on.
            e.printStackTrace();
        }


    }

    /**
     * Returns true when either the mobile or the Wi-Fi network reports being connected.
     */
    public boolean checkConnectivity() {
        boolean connected = false;
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (mobile.isConnected() || wifi.isConnected()) {
            connected = true;
        }

        return connected;
    }


    public void setadvertise() {

        AdvertiseTable nt;

        // Wraps the index once it passes the end. With three ads the order is 0, 1, 2, 0, and with
        // none the index is reset to 0 and nothing is shown.
        if (advertiseIndex > advertiseList.size() - 1) {
            advertiseIndex = 0;
        }
        if (advertiseList.size() > 0) {
            nt = advertiseList.get(advertiseIndex);

            if (nt != null) {
                addheading.setText(nt.getAdvertiseheading());
                addcontent.setText(nt.getAdvertisecontent());
            }


        }
        advertiseIndex++;
    }

    public void startMyTimerTask() {
        // A late handler message could arrive after destroy; this stops a new timer from starting
        // then.
        if (isDestroyed()) {
            return;
        }

        NewsMainActivity.MyTimerTask myTask = new NewsMainActivity.MyTimerTask();
        // The old timer is cancelled so that only one ad timer runs at a time.
        if (timer != null) {
            timer.cancel();
        }
        Timer myTimer = new Timer();
        timer = myTimer;

        // The first ad shows after 1 second, then a new one every 10 seconds.
        myTimer.schedule(myTask, 1000, 10000);
    }

    class MyTimerTask extends TimerTask {

        public void run() {

            // The task runs on the Timer's own thread, so the view update is posted to the
            // main-thread handler.
            handler.post(new Runnable() {
                public void run() {

                    setadvertise();
                }
            });


        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        // Drops pending posts so setadvertise can't touch views after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms exits. For example, presses 1500 ms apart exit, while
        // presses 2500 ms apart show the toast again and restart the window.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
            return;
        } else {
            Toast.makeText(getBaseContext(), "Tap once again to exit", Toast.LENGTH_SHORT).show();
        }

        mBackPressed = System.currentTimeMillis();
    }
}
