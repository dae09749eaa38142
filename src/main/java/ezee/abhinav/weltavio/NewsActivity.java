/*
 * Shows stored news entries whose type is job or exam in a list, and lets the user open one in a
 * detail screen or long-press it to delete it. The list is rebuilt from NewsDBAdapter by
 * setListValues on create, after a delete and on restart, and by the handler once a refresh
 * download sends message 1. Taps and long presses index into the shared jobList field, so it has
 * to match the adapter currently shown. Creating the activity also starts a database backup and
 * records app-use dates through set, and leaving with Back starts another backup.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.SharedValues;
import com.weltavio.Parsing.NewsParser;
import com.weltavio.copyDB.DBBackUpAsyncTask;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.NewsTable;
import com.weltavio.webservices.DownloadNews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NewsActivity extends AppCompatActivity implements android.widget.AdapterView.OnItemClickListener {
    ArrayList<NewsTable> newsList;
    ArrayList<NewsTable> jobList;
    ArrayList<NewsTable> examList;
    NewsDBAdapter db;
    ListView list;
    /**
     * Copies NewsParser.b once, when the activity object is built; later changes to that static
     * field don't reach this copy.
     */
    boolean success = NewsParser.b;
    /**
     * Passed to DownloadNews as the type of news to fetch on refresh.
     */
    String type = "Job";
    ArrayList<String> headingList;
    ArrayList<String> descList;
    /**
     * Number of days ahead that set uses for the next AppUsed date; it is public static and not
     * final, so other code can change it.
     */
    public static int UPTO_DATE = 3;
    public static final String ACTIVE_EXAM="activeExam";
    public static final String ACTIVE_TEST_ID="activeTestId";
    RadioButton job,exam;
    /**
     * Picks the list that getNewsObject reads from; it stays 0 in this class, so lookups go to
     * jobList.
     */
    int flag = 0;


    String classId,activeExam,activeExamGroup;
    int activeTestId;
    int refreshTestList;

    NewsParser newsParser = new NewsParser();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A backup task runs every time the activity is created, before the list is loaded.
        DBBackUpAsyncTask dbBackUpAsyncTask = new DBBackUpAsyncTask(getApplicationContext());
        dbBackUpAsyncTask.execute("");

        db = new NewsDBAdapter(getApplicationContext());

        list = findViewById(R.id.list);
        list.setOnItemClickListener(this);
        // Both lists must exist before setListValues, which clears them first.
        newsList = new ArrayList<NewsTable>();
        jobList = new ArrayList<NewsTable>();

        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        activeExamGroup = intent.getStringExtra("activeExamGroup");
        refreshTestList = intent.getIntExtra("refreshTestList", 0);
        activeExam = intent.getStringExtra(ACTIVE_EXAM);
        activeTestId = intent.getIntExtra(ACTIVE_TEST_ID,0);


        setListValues();

        set(getApplicationContext());
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes jobList, the same list the current CustomList was built
                // from.
                final NewsTable nt = jobList.get(position);
                AlertDialog.Builder builder = new AlertDialog.Builder(NewsActivity.this);
                builder.setTitle("Delete News...");
                builder.setMessage("Do you want to delete selected News");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes by id as a string, then reloads so jobList and the adapter both
                        // drop the entry.
                        db.deleteNews(String.valueOf(nt.getId()));
                        setListValues();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

                // Returning true consumes the long press, so onItemClick does not also fire for
                // it.
                return true;
            }
        });

    }

    /**
     * Rebuilds jobList from every stored news row, keeping rows whose type matches "job" or "Exam"
     * in any case. If getAllNews throws, the error is swallowed, newsList keeps its cleared
     * contents, and an empty list is shown.
     */
    private void setListValues() {
        newsList.clear();
        jobList.clear();
        try {

            newsList = db.getAllNews();
            Log.i("News List Size", newsList.size() + " ");
        } catch (Exception ex) {
        }

        for (NewsTable nt : newsList) {

            try {
                // A row with a null type throws here; the catch logs it and skips only that row,
                // so the rest still load.
                if (nt.getType().equalsIgnoreCase("job") || nt.getType().equalsIgnoreCase("Exam")) {
                    jobList.add(nt);
                }


            } catch (Exception ex) {
                Log.i("Error", ex.getMessage());
            }

        }

        Log.i("Job List Size ", jobList.size() + " ");

        // A new adapter is built on each reload rather than notifying the old one.
        CustomList customList = new CustomList(this, jobList);

        list.setAdapter(customList);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.custom_list_one, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        Intent intent;
        //noinspection SimplifiableIfStatement
        switch (id) {
            case R.id.action_settings:
                intent = new Intent(NewsActivity.this, RegistrationActivity.class);
                startActivity(intent);
                break;
            case R.id.action_test_settings:
                new CustomDialog(this, this.getApplicationContext(), "").testSetting(0);
                break;
            case R.id.action_feedback:
                Intent feedback = new Intent(NewsActivity.this, FeedbackActivity.class);
                startActivity(feedback);
                break;
            case R.id.help:
                intent = new Intent(NewsActivity.this, HelpActivity.class);
                startActivity(intent);
                break;
            case R.id.action_refersh:
                // If no last date is saved yet, the date five days back is stored as lastDate
                // first.
                SharedValues sharedValues = new SharedValues(getApplicationContext());
                String lastDate = sharedValues.getLastDate();
                if (lastDate.equals("")) {
                    lastDate = getRefreshDate();
                    Log.i("Current Date", lastDate);
                    sharedValues.saveSharedPreference("lastDate", lastDate);
                }
                // Download news of the last few days; the handler reloads the list when done
                new DownloadNews(this, getRefreshDate(), type, this, handler).execute("");
                // Returns before the super call, unlike the other menu cases.
                return true;

            case android.R.id.home:
                // Up goes through onBackPressed, so it also starts the backup task.
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the main thread when DownloadNews sends a message; only what == 1 triggers a reload
     * from the database.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                try {

                    newsList.clear();
                    newsList = db.getAllNews();
                } catch (Exception ex) {
                }

                int k = 0;
                for (NewsTable nt : newsList) {

                    try {
                        // jobList is cleared only when the first row is reached, so if newsList
                        // comes back empty the entries shown before stay in place.
                        if (k == 0) {
                            jobList.clear();
                            k++;
                        }
                        // Here "job" and "Exam" both ignore case.
                        if (nt.getType().equalsIgnoreCase("job") || nt.getType().equalsIgnoreCase("Exam")) {

                            jobList.add(nt);

                        }

                    } catch (Exception ex) {
                        Log.i("Error", ex.getMessage());
                    }

                }
                // lastDate moves to today only when at least one job or exam row was found.
                if (jobList.size() > 0) {
                    String currentDate = getDate();
                    Log.i("Current Date", currentDate);

                    new SharedValues(getApplicationContext()).saveSharedPreference("lastDate", currentDate);

                }
                CustomList customList = new CustomList(NewsActivity.this, jobList);

                list.setAdapter(customList);
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.i("Item Clicked ", "Item Clicked @" + position);

        NewsTable nt = getNewsObject(position);

        // The row's status is updated in the database before the detail screen opens.
        db.updateNewsStatus(nt.getId());

        Intent intent = new Intent(this, NewsDetail.class);
        // These extra keys must match the ones NewsDetail reads.
        intent.putExtra("News Heading", nt.getHeading());
        intent.putExtra("Description", nt.getData());
        startActivity(intent);

    }

    /**
     * Returns the jobList entry at the position while flag is 0, and null for any other flag
     * value.
     */
    public NewsTable getNewsObject(int positon) {

        Log.i("getNewsData", " method called");
        if (flag == 0) {
            return this.jobList.get(positon);
        }

        return null;
    }

    /**
     * Formats today as four-digit year, month and day joined by hyphens, in the device's default
     * time zone.
     */
    private String getDate() {

        Calendar c = Calendar.getInstance();
        Date time = null;
        time = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");


        return sdf.format(time);
    }

    private String getRefreshDate() {

        Calendar c = Calendar.getInstance();

        // Going back five days lets Calendar roll over month and year borders on its own.
        c.add(Calendar.DATE, -5);
        Date time = null;
        time = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(time);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user returns, for example from NewsDetail after a status update.
        setListValues();

    }


    // Records the first app use and sets the next "AppUsed" date in the user log
    public void set(Context context) {

        // This local adapter hides the field db; it is opened here and closed at the end of the
        // method.
        NewsDBAdapter db = new NewsDBAdapter(context);
        db.open();

        // The AppUsed log setting is inserted once, with today's date, and is left alone on later
        // calls.
        if (db.getLogSetting("AppUsed") <= 0) {

            db.insertLogSetting("AppUsed", getDate(), "0");

        }

        // The user log's AppUsed date is set to UPTO_DATE days ahead on every call: inserted the
        // first time and updated after that.
        if (db.getUserLog("AppUsed") <= 0) {
            db.insertUserLog("AppUsed", getNextDate(UPTO_DATE), "0");
        } else {
            db.updateUserLog("AppUsed", getNextDate(UPTO_DATE), "0");
        }
        db.close();

    }
    /**
     * Adds the given number of days to today; a negative count goes back. With 3, the result is
     * the date three days from now.
     */
    private String getNextDate(int days) {

        Calendar c = Calendar.getInstance();

        c.add(Calendar.DATE, days);
        Date time = null;
        time = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(time);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts a backup after the back navigation has been handled.
        DBBackUpAsyncTask dbBackUpAsyncTask = new DBBackUpAsyncTask(this);
        dbBackUpAsyncTask.execute();
    }
}
