package ezee.abhinav.weltavio;

import ezee.abhinav.Listeners.BottomNevigationNevigationTestListListener;
import ezee.abhinav.Listeners.BottomBarTabs;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import ezee.app.model.RegisterUser;

/**
 * The courses added on this device, one button "exam(mobile)" each. A tap makes that course active
 * and opens its test types.
 */
public class TestListActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String ACTIVE_EXAM = "activeExam";
    public static final String ACTIVE_TEST_ID = "activeTestId";

    LinearLayout linearLay;
    ArrayList<Integer> examIdList;
    ArrayList<Long> mobileNoList;
    Context mContext;
    int refreshTestList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Tests");
        mContext = getApplicationContext();
        refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
        linearLay = findViewById(R.id.linearLayout);
        BottomBarTabs.handOn((BottomNavigationView) findViewById(R.id.bottom_navigation), new BottomNevigationNevigationTestListListener(this, this));
        prepareCourseList();
    }

    /**
     * Makes the course of this exam the active one: every course goes inactive, then the rows of
     * the exam become active, and it becomes the registration's exam.
     */
    public static void activateCourse(int examId, long endDate, Context context, int streamId) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        Cursor c = dbAdapter.getSelectedTestList();
        long mobileNo = 0;
        while (c.moveToNext()) {
            if (c.getInt(c.getColumnIndex("exam_id")) == examId) {
                mobileNo = c.getLong(c.getColumnIndex("mobile_no"));
            }
        }
        c.close();
        dbAdapter.updateTestStatus();
        dbAdapter.updateTestStatusFromCourseList(examId, mobileNo, 0);
        registerActiveCourse(dbAdapter, context);
        dbAdapter.close();
    }

    /** The active course becomes the registration's exam group, exam, class and exam name, as CourseListForVideo keeps it. */
    static void registerActiveCourse(DBAdapter dbAdapter, Context context) {
        Cursor c = dbAdapter.getActiveTest();
        if (c.getCount() > 0) {
            RegisterUser user = new RegisterUser();
            user.setExamGroup(c.getString(c.getColumnIndex("exam_group_id")));
            user.setExamId(c.getString(c.getColumnIndex("exam_id")));
            user.setClasName(c.getString(c.getColumnIndex("class_id")));
            user.setExamName(AddCourse.getExamName(context, user.getExamId(), user.getExamGroup()));
            dbAdapter.updateRegistrationTestList(user);
        }
        c.close();
    }

    private void prepareCourseList() {
        DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        Cursor hm = dbAdapter.getSelectedTestList();
        long activeexamid = dbAdapter.getActiveTestExamID();
        if (activeexamid == 0) {
            Toast.makeText(this, "Please add test", Toast.LENGTH_LONG).show();
        }
        examIdList = new ArrayList<Integer>();
        mobileNoList = new ArrayList<Long>();
        linearLay.removeAllViews();
        int i = 0;
        while (hm.moveToNext()) {
            String examGroup = hm.getString(hm.getColumnIndex("exam_group_id"));
            int examId = hm.getInt(hm.getColumnIndex("exam_id"));
            long mobileno = hm.getLong(hm.getColumnIndex("mobile_no"));
            String exam = AddCourse.getExamName(mContext, String.valueOf(examId), examGroup);
            if (exam.equals("")) {
                exam = String.valueOf(examId);
            }
            Button btn = new Button(this);
            btn.setText(exam + "(" + mobileno + ")");
            btn.setTextColor(activeexamid == examId ? Color.GREEN : Color.WHITE);
            btn.setBackgroundColor(Color.parseColor("#00A695"));
            btn.setId(i);
            btn.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(2, 2, 2, 10);
            btn.setLayoutParams(params);
            linearLay.addView(btn);
            examIdList.add(examId);
            mobileNoList.add(mobileno);
            i++;
        }
        hm.close();
        dbAdapter.close();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        DBAdapter dbHelper = new DBAdapter(mContext);
        dbHelper.open();
        dbHelper.updateTestStatus();
        dbHelper.updateTestStatusFromCourseList(examIdList.get(id), mobileNoList.get(id), 0);
        registerActiveCourse(dbHelper, mContext);
        int activeTestId = (int) dbHelper.getActiveTestId();
        Cursor active = dbHelper.getActiveTestDetails(activeTestId);
        if (active.moveToNext()) {
            Intent intent = new Intent(TestListActivity.this, SelectExamType.class);
            intent.putExtra("activeExamGroup", active.getString(active.getColumnIndex("exam_group_id")));
            intent.putExtra("classId", active.getString(active.getColumnIndex("class_id")));
            intent.putExtra("refreshTestList", refreshTestList);
            intent.putExtra(ACTIVE_EXAM, active.getString(active.getColumnIndex("exam_id")));
            intent.putExtra(ACTIVE_TEST_ID, activeTestId);
            intent.putExtra("MobileNo", String.valueOf(mobileNoList.get(id)));
            startActivity(intent);
        }
        active.close();
        dbHelper.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
