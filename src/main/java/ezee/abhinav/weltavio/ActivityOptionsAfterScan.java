/*
 * Takes a scanned bar code from the intent extra "bar_code" and looks up the scan rows stored for
 * it through DBAdapter. It then shows the first row's class name, subject and chapter. Three cards
 * act on that scan: one opens a web page built from the code, and the test and video cards check
 * whether a test exists locally for the exam id derived from the scan's class. When no test
 * exists, those two cards add and activate the course before opening the next screen. The menu's
 * download action fetches the scan details again and redraws the header when it completes. The
 * lookup keys on barCode and writes into the text views, so onCreate must read the intent and bind
 * the views before resetData runs.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.VideoScan;
import ezee.abhinav.General.CommonMethods;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Webservices.GetBarCodeScannerDetails;

import java.util.ArrayList;

public class ActivityOptionsAfterScan extends AppCompatActivity implements View.OnClickListener{
    /**
     * Exam id resolved in resetData from the first scan row's class id, then read by the test and
     * video click handlers.
     */
    int examid;
    // Declare Variables
    CardView test_solve;
    CardView video;
    CardView dikshya;
    TextView txt_code_details,txt_code_details_2;
    String barCode;
    Context mContext;
    DBAdapter adapter;
    /**
     * Fixed value passed to activateCourse and forwarded to SelectExamType as the "MobileNo"
     * extra.
     */
    Long mobilenumber = 9999999999L;
    private String TAG = ActivityBarCodeScanner.class.getName();
    String medium,examName;
    /**
     * Scan rows for barCode. Only index 0 is ever read, so at least one row must exist for the
     * code, or get(0) throws IndexOutOfBoundsException.
     */
    private ArrayList<VideoScan> videoScans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_options_after_scan);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;
        adapter = new DBAdapter(mContext);
        // The adapter is opened here and is not closed by this activity; the click handlers call
        // open() again before querying.
        adapter.open();
        // getIntentValues must run before resetData, which keys its query on barCode.
        // initComponents must also run first, because resetData writes into the two text views
        // that it binds.
        getIntentValues();
        initComponents();
        resetData();
    }

    private void resetData() {
        // Rereads the rows from the database on each call, so after a download the header reflects
        // the freshly stored data.
        videoScans = adapter.getVideoScans(barCode);
        String classid = videoScans.get(0).getClassID();

        String groupId = videoScans.get(0).getGroupofExamId();
        // AddCourse.getExamValue returns text that is parsed as an int. A non-numeric value throws
        // NumberFormatException and stops onCreate.
        examid = Integer.parseInt(AddCourse.getExamValue(mContext, classid));
        medium = videoScans.get(0).getMedium();
        String classname = videoScans.get(0).getClassName();
        // The class name doubles as the exam name that addCourse receives twice in the click
        // handlers.
        examName =  videoScans.get(0).getClassName();
        String subject =   " Subject :  "+videoScans.get(0).getSubject();
        String chapter =   " Chapter :  "+videoScans.get(0).getChapter();

        StringBuilder stringBuilderMain  = new StringBuilder();
        StringBuilder stringBuilderSecond  = new StringBuilder();

        stringBuilderMain.append("Scanned Code For "+classname);

        // The subject is appended only when non-empty, and the chapter is preceded by a comma and
        // newline. For example, subject "Maths" and chapter "Algebra" give " Subject :  Maths, \n
        // Chapter :  Algebra".
        if(videoScans.get(0).getSubject().length() > 0)
        stringBuilderSecond.append(subject);
        if(videoScans.get(0).getChapter().length() > 0){
            stringBuilderSecond.append(", \n");
            stringBuilderSecond.append(chapter);
        }

        txt_code_details.setText(stringBuilderMain);
        txt_code_details_2.setText(stringBuilderSecond);
    }

    private void getIntentValues() {
        // Returns null when the extra is absent, and that null is what resetData then queries
        // with.
        barCode = getIntent().getStringExtra("bar_code");
    }

    private void initComponents() {
        test_solve = findViewById(R.id.test_solve);
        video = findViewById(R.id.video);
        dikshya = findViewById(R.id.dikshya);
        txt_code_details = findViewById(R.id.txt_code_details);
        txt_code_details_2 = findViewById(R.id.txt_code_details_2);
        test_solve.setOnClickListener(this);
        video.setOnClickListener(this);
        dikshya.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dikshya:
                // The page address is a fixed base path with the scanned code appended. It opens
                // in WebViewActivity under the title "video".
                String url = "https://diksha.gov.in/dial/"+barCode;
                Log.e(TAG, "onScanned: ");
                Intent i = new Intent(mContext, WebViewActivity.class);
                i.putExtra("url", url);
                i.putExtra("title", "video");
                startActivity(i);
                break;

            case R.id.test_solve:
                adapter.open();
                // If a test for examid is already stored, the course is only activated. Otherwise
                // it is first added through weltaVioMethod.addCourse with the scan's medium and
                // exam name.
                if(adapter.testAvailable(examid)){
                    TestListActivity.activateCourse(examid, mobilenumber,mContext,0);
                    // The active test id comes back as a long and is cast to int. An id of 0 means
                    // nothing is active, and then no screen is started.
                    int activeTestId = (int) adapter.getActiveTestId();
                    if (activeTestId != 0) {
                        Cursor cursor = adapter.getActiveTestDetails(activeTestId);
                        String activeExamGroup = "";
                        String activeExam = "";
                        String classId = "";
                        // Only the first cursor row is read. An empty cursor sends the group, exam
                        // and class extras as empty strings.
                        if (cursor.moveToNext()) {
                            activeExamGroup = cursor.getString(cursor.getColumnIndex("exam_group_id"));
                            activeExam = cursor.getString(cursor.getColumnIndex("exam_id"));
                            classId = cursor.getString(cursor.getColumnIndex("class_id"));
                        }
                        cursor.close();
                        // SelectExamType receives the active group, class, exam and test ids, with
                        // refreshTestList set to 0.
                        Intent intent = new Intent(mContext, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", 0);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", activeTestId);
                        intent.putExtra("MobileNo", mobilenumber);
                        startActivity(intent);
                    }
                }else {
                    // Same launch sequence as the branch above, preceded by registering the course
                    // locally so that activateCourse has a course to work on.
                    weltaVioMethod.addCourse(mContext,"135", String.valueOf(examid),examName,medium,examName,0);
                    TestListActivity.activateCourse(examid, mobilenumber,mContext,0);
                    int activeTestId = (int) adapter.getActiveTestId();

                    if (activeTestId != 0) {
                        Cursor cursor = adapter.getActiveTestDetails(activeTestId);
                        String activeExamGroup = "";
                        String activeExam = "";
                        String classId = "";
                        if (cursor.moveToNext()) {
                            activeExamGroup = cursor.getString(cursor.getColumnIndex("exam_group_id"));
                            activeExam = cursor.getString(cursor.getColumnIndex("exam_id"));
                            classId = cursor.getString(cursor.getColumnIndex("class_id"));
                        }
                        cursor.close();
                        Intent intent = new Intent(mContext, SelectExamType.class);
                        intent.putExtra("activeExamGroup", activeExamGroup);
                        intent.putExtra("classId", classId);
                        intent.putExtra("refreshTestList", 0);
                        intent.putExtra("activeExam", activeExam);
                        intent.putExtra("activeTestId", activeTestId);
                        intent.putExtra("MobileNo", mobilenumber);
                        startActivity(intent);
                    }
                }
                break;

            case R.id.video:
                 adapter.open();
                // With a test already stored, the video screen opens directly with videotype 3 and
                // videotypejee 2.
                if(adapter.testAvailable(examid)){
                    Intent intent = new Intent(mContext, ActivityShowVideoNew.class);
                    intent.putExtra("videotype",3);
                    intent.putExtra("videotypejee",2);
                    startActivity(intent);
                }else{
                    weltaVioMethod.addCourse(mContext,"135", String.valueOf(examid),examName,medium,examName,0);
                    TestListActivity.activateCourse(examid, mobilenumber,mContext,0);
                    // Here the course is added and activated first, and the video screen opens
                    // only when an active test id exists. The values read from the cursor are not
                    // passed on to it.
                    int activeTestId = (int) adapter.getActiveTestId();

                    if (activeTestId != 0) {
                        Cursor cursor = adapter.getActiveTestDetails(activeTestId);
                        String activeExamGroup = "";
                        String activeExam = "";
                        String classId = "";
                        if (cursor.moveToNext()) {
                            activeExamGroup = cursor.getString(cursor.getColumnIndex("exam_group_id"));
                            activeExam = cursor.getString(cursor.getColumnIndex("exam_id"));
                            classId = cursor.getString(cursor.getColumnIndex("class_id"));
                        }
                        cursor.close();
                        Intent intent = new Intent(mContext, ActivityShowVideoNew.class);
                        intent.putExtra("videotype",3);
                        intent.putExtra("videotypejee",2);
                        startActivity(intent);
                    }
                }
                break;
        }
    }



    private void showAddCourseDialog() {
        CommonMethods.showAddCoursePopup(mContext);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies action_download, which onOptionsItemSelected routes to
        // reDownload.
        getMenuInflater().inflate(R.menu.menu_download, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_download:
                reDownload();
                break;

            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                break;
            default:
                break;
        }
        // The superclass result is returned for every item, including the handled ones.
        return super.onOptionsItemSelected(item);

    }

    private void reDownload() {
        // On completion, resetData reloads the rows and redraws the header. The no-data and
        // failure callbacks leave the screen as it was.
        GetBarCodeScannerDetails mOBDD = new GetBarCodeScannerDetails(mContext, new GetBarCodeScannerDetails.OnBarCodeScannerDataDownload() {
            @Override
            public void downloadBarCodeScannerCompleted(String message) {
                resetData();
            }

            @Override
            public void downloadBarCodeScannerNoData() {

            }

            @Override
            public void downloadBarCodeScannerFailed() {

            }
        });
        // Starts the download for the current bar code. The screen changes only through the
        // completion callback above.
        mOBDD.execute(barCode);
    }

}
