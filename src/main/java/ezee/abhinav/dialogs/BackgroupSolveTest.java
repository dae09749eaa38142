/*
 * Shows a title-less, transparent dialog near the top of the screen with the test notification
 * layout, where the row container and the solve button both call callModelTest. That method
 * gathers the user's mobile number, names and school code, each from the userNo preferences when
 * present and otherwise from the database. It then adds the exam group, exam and class ids, starts
 * AllTestListActivity with them as extras and finishes the host activity.
 */
package ezee.abhinav.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.AllTestListActivity;
import ezee.abhinav.weltavio.R;

public class BackgroupSolveTest extends Dialog implements View.OnClickListener {

    public Activity activity;
    Button btn_solve_test;
    TextView text_pop_text;
    public LinearLayout linear_layout_row_container;
    DBAdapter dbAdapter;

    public BackgroupSolveTest(Activity activity) {
        super(activity);
        this.activity = activity;
        dbAdapter = new DBAdapter(activity);
        // Opened here because callModelTest reads registration data and exam ids through it.
        dbAdapter.open();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams wmlp = getWindow().getAttributes();

        wmlp.gravity = Gravity.TOP;
        wmlp.y = 100;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_pop_test_notify);

        initComponents();


    }

    private void initComponents() {
        text_pop_text = findViewById(R.id.text_pop_text);
        linear_layout_row_container = findViewById(R.id.linear_layout_row_container);
        btn_solve_test = findViewById(R.id.btn_solve_test);

        linear_layout_row_container.setOnClickListener(this);
        btn_solve_test.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_layout_row_container:
                callModelTest();
                break;
            case R.id.btn_solve_test:
                callModelTest();
                break;
        }

    }

    private void callModelTest() {
        Intent intent = new Intent(activity, AllTestListActivity.class);
        SharedPreferences prefs = activity.getSharedPreferences("userNo", Context.MODE_PRIVATE);

        // An empty preference, stored or missing, falls back to the database: if mobNoValue is
        // unset, getString returns the empty default and getRegistredMobile supplies the number.
        // The same rule holds for the first name, last name and school code below.
        String mobNo = prefs.getString("mobNoValue", "").equals("")
                ? dbAdapter.getRegistredMobile()
                : prefs.getString("mobNoValue",
                "");

        String firstName = prefs.getString("FirstName", "").equals("")
                ? dbAdapter.getFirstNameReg()
                : prefs.getString("FirstName",
                "");

        String lastName = prefs.getString("LastName", "").equals("")
                ? dbAdapter.getLastNameReg()
                : prefs.getString("LastName",
                "");
        String mIstId = prefs
                .getString("SchoolCodeSchoolCode", "").equals("") ? dbAdapter
                .getRegistredUDICES() : prefs.getString("SchoolCodeSchoolCode",
                "");
        // IH has no database fallback and is used only when the school code from preferences and
        // database is empty.
        String IH = prefs.getString("IH", "");

        String activeExamGroup = dbAdapter.getGroupIdReg();
        String activeExam = dbAdapter.getExamIdReg();
        String classId = AddCourse.getClassValue(activity.getApplicationContext(),
                activeExam);

        String loginNumber = "9000000000";

        intent.putExtra("activeExamGroup", activeExamGroup);
        intent.putExtra("classId", classId);
        intent.putExtra("activeExam", activeExam);
        // activeTestId and QuestionPaperType go in as ints while TYPE and ExamType are Strings, so
        // the receiving activity must read each with the matching getter type or it gets the
        // default.
        intent.putExtra("activeTestId", 0);
        intent.putExtra("LoginNumber", loginNumber);
        intent.putExtra("TYPE", "5");
        intent.putExtra("MobileNo", "9000000000");
        // Same key as above; the later put replaces the earlier value in the extras.
        intent.putExtra("LoginNumber", "9000000000");
        intent.putExtra("QuestionPaperType", 4);
        intent.putExtra("UserMobile", mobNo);
        intent.putExtra("FirstName", firstName);
        intent.putExtra("LastName", lastName);
        if (!mIstId.equals("")) {
            intent.putExtra("SchoolCode", mIstId);
        } else {
            intent.putExtra("SchoolCode", IH);
        }

        intent.putExtra("ExamType", "0");

        // The host is finished after the new activity starts, so Back from the test list does not
        // return to it.
        activity.startActivity(intent);
        activity.finish();
    }
}
