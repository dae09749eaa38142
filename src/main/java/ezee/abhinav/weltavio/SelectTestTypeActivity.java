/*
 * Lets the user pick one of four test kinds for an exam: model, default, custom or chapter. It
 * then opens the matching list screen with the exam context as extras. onCreate reads the exam,
 * class, test and mobile extras once, and each button copies them into a new intent that differs
 * mainly in its TYPE extra and target. dbAdapter stays open from onCreate to onDestroy for the
 * custom-test checks, while Default, Custom and Chapter each open and close their own DBAdapter.
 * Custom tests depend on the stored user type and, for type "0", on how many custom tests the
 * login number already has.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

public class SelectTestTypeActivity extends Activity {
    public static final String ACTIVE_EXAM = "activeExam";
    public static final String ACTIVE_TEST_ID = "activeTestId";
    String activeExam, activeExamGroup, classId;
    String mobileNo;
    /**
     * Open only long enough to read the registered user type in onCreate, then closed.
     */
    DBAdapter adapter;
    /**
     * Kept open for the activity's lifetime because the custom-test click handler queries it;
     * onDestroy closes it.
     */
    DBAdapter dbAdapter;
    Button modelTestButton, defaultTestButton, customTestButton,btnChapterTest;
    int testId, refreshTestList;
    TextView tv;
    String usertype;
    String examType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_test_type);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        adapter = new DBAdapter(getApplicationContext());

        dbAdapter = new DBAdapter(getApplicationContext());
        adapter.open();
        dbAdapter.open();

        usertype = adapter.getRegistredUserType();
        adapter.close();
        activeExamGroup = getIntent().getStringExtra("activeExamGroup");
        classId = getIntent().getStringExtra("classId");
        refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
        activeExam = getIntent().getStringExtra(ACTIVE_EXAM);
        // Falls back to 0 when the extra is absent.
        testId = getIntent().getIntExtra(ACTIVE_TEST_ID, 0);
        //MobileNo
        mobileNo = getIntent().getStringExtra("MobileNo");

        examType = getIntent().getStringExtra("ExamType");

        defaultTestButton = findViewById(R.id.Default_Test);
        customTestButton = findViewById(R.id.Custom_Test);
        modelTestButton = findViewById(R.id.Model_Test);
        btnChapterTest=findViewById(R.id.Chapter_Test);


        try {
            // The custom button stays visible only for the four listed activeExam ids. If
            // activeExam is null, equals throws and the catch swallows it, so the button also
            // stays visible.
            if (!activeExam.equals("209") && !activeExam.equals("210") && !activeExam.equals("211") && !activeExam.equals("212")) {
                customTestButton.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }

        tv = findViewById(R.id.Defaultid);

        modelTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Model tests go to Scholarship with TYPE "5" and THEORY "0" rather than to
                // CustomListActivity.
                Intent intent = new Intent(SelectTestTypeActivity.this, Scholarship.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra(ACTIVE_EXAM, activeExam);
                intent.putExtra(ACTIVE_TEST_ID, testId);
                intent.putExtra("LoginNumber", mobileNo);
                intent.putExtra("TYPE", "5");
                intent.putExtra("MobileNo", mobileNo);
                intent.putExtra("ExamType", examType);
                intent.putExtra("THEORY", "0");
                startActivity(intent);
            }
        });
        defaultTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Default();
            }
        });
        customTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // User types "2" and "3" open Custom with no count check.
                if (dbAdapter.getRegistredUserType().equals("2") || dbAdapter.getRegistredUserType().equals("3")) {

                    Custom();
                } else {
                    String loginNumber = dbAdapter.getRegistredUserNo();
                    dbAdapter.open();

                    // Counted per login number. For type "0" a count up to 5 still opens Custom: 5
                    // passes, while 6 shows the purchase message.
                    int CustomTestCount = dbAdapter.getCustomTestCount(loginNumber);
                    String usertype2 = dbAdapter.getRegistredUserType();
                    if (usertype2.equals("0")) {

                        if (CustomTestCount <= 5) {
                            Custom();
                        } else {
                            Toast.makeText(getApplicationContext(), "Purchase Pro Or Pro+ Version for More Custom Test ", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    else {
                        // Any user type other than "0", "2" or "3" cannot open custom tests.
                        Toast.makeText(getApplicationContext(), "Purchase Pro Or Pro+ Version for Custom Test ", Toast.LENGTH_LONG).show();
                    }


                }

            }
        });
        try {

            String teacherName = mobileNo;
            // When mobileNo equals this ten-nines value the label shows "Default". A null mobileNo
            // throws here and is caught, leaving the label unchanged.
            if (mobileNo.equals("9999999999")) {

                teacherName="Default";

            }

            tv.setText("You are working under teacher No.:" + teacherName);


        } catch (Exception e) {
            e.printStackTrace();
        }

        btnChapterTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Chapter();
            }
        });
    }

    public void Default() {

        DBAdapter adapter = new DBAdapter(getApplicationContext());
        adapter.open();

        // The teacher number from the local database is sent as SchoolCode; it is read before
        // adapter.close below.
        String slctedschooolCode = adapter.getTeacherNo();
        Intent intent = new Intent(SelectTestTypeActivity.this, CustomListActivity.class);

        intent.putExtra("activeExamGroup", activeExamGroup);
        intent.putExtra("classId", classId);
        intent.putExtra("refreshTestList", refreshTestList);
        intent.putExtra(ACTIVE_EXAM, activeExam);
        intent.putExtra(ACTIVE_TEST_ID, testId);
        intent.putExtra("LoginNumber", mobileNo);
        intent.putExtra("TYPE", "1");
        intent.putExtra("MobileNo", mobileNo);
        intent.putExtra("ExamType", examType);
        intent.putExtra("SchoolCode", slctedschooolCode);
        intent.putExtra("UserMobile", mobileNo);

        startActivity(intent);
        adapter.close();
    }

    public void Custom() {

        DBAdapter adapter = new DBAdapter(getApplicationContext());
        adapter.open();

        // Element 0 becomes LoginNumber, so this list must be non-empty whenever Custom runs.
        ArrayList<String> loginIdAndUserType = adapter.getloginIdAndUserType();
        Intent intent = new Intent(SelectTestTypeActivity.this, CustomListActivity.class);
        intent.putExtra("activeExamGroup", activeExamGroup);
        intent.putExtra("classId", classId);
        intent.putExtra("refreshTestList", refreshTestList);
        intent.putExtra(ACTIVE_EXAM, activeExam);
        intent.putExtra(ACTIVE_TEST_ID, testId);
        intent.putExtra("LoginNumber", loginIdAndUserType.get(0));
        intent.putExtra("TYPE", "2");
        intent.putExtra("MobileNo", mobileNo);
        intent.putExtra("ExamType", examType);

        startActivity(intent);
        adapter.close();

    }

    public void Chapter() {

        DBAdapter adhaAdapter = new DBAdapter(getApplicationContext());
        adhaAdapter.open();

        adhaAdapter.getTeacherNo();
        // Sends the same TYPE "1" as Default but without the SchoolCode and UserMobile extras.
        Intent intent = new Intent(SelectTestTypeActivity.this, CustomListActivity.class);

        intent.putExtra("activeExamGroup", activeExamGroup);
        intent.putExtra("classId", classId);
        intent.putExtra("refreshTestList", refreshTestList);
        intent.putExtra(ACTIVE_EXAM, activeExam);
        intent.putExtra(ACTIVE_TEST_ID, testId);
        intent.putExtra("LoginNumber", mobileNo);
        intent.putExtra("TYPE", "1");
        intent.putExtra("MobileNo", mobileNo);

        intent.putExtra("ExamType", examType);


        startActivity(intent);
        adhaAdapter.close();
    }


    @Override
    protected void onDestroy() {
        // Closes the long-lived dbAdapter before the superclass teardown.
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.select_test_type, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                this.onBackPressed();
                return true;

            case R.id.action_feedback:

                startActivity(new Intent(SelectTestTypeActivity.this,
                        FeedbackActivity.class));
                // After starting feedback or help, control falls through to the superclass call,
                // whose result is returned.
                break;
            case R.id.help:
                startActivity(new Intent(SelectTestTypeActivity.this,
                        HelpActivity.class));
                break;

        }

        return super.onOptionsItemSelected(item);
    }
}
