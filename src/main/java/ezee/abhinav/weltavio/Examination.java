/*
 * Collects a candidate's mobile number and name for a chosen exam, records them locally and passes
 * the exam context on to the test list. onCreate fills the fields from the stored registration,
 * reads the exam group, class, exam id, test id and refresh flag from the intent, and sets the
 * screen's title from the exam id. On submit, a 10-character mobile number causes an AllExamUser
 * row to be inserted and CustomListActivity to be started with the same extras. Pressing back
 * instead opens NewsMainActivity with those extras.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.SharedValues;
import com.ts.testset.database.DBAdapter;

import ezee.app.model.AllExamUser;
import ezee.app.model.RegisterUser;

public class Examination extends AppCompatActivity implements View.OnClickListener {
    /**
     * These are the extra keys for CustomListActivity and NewsMainActivity; the literals
     * "activeExam" and "activeTestId" read in getIntentValue match these values.
     */
    public static final String ACTIVE_EXAM = "activeExam";
    public static final String ACTIVE_TEST_ID = "activeTestId";
    Button submit;
    int testId;
    TextView examid;
    String activeExamGroup;
    String classId;
    int refreshTestList;
    /**
     * type starts as the empty string and is only passed to CustomDialog from the menu.
     */
    String activeExam,type="";
    DBAdapter dbAdapter;
    String mobNoValue,FirstNameValue,LastNameValue,schoolCodeValue,firstName,lastName;
    Boolean booleanValue;
    EditText mobNo,FirstName,LastName;
    RegisterUser registerUser;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter=new DBAdapter(getApplicationContext());
        mobNo=findViewById(R.id.Edit_Mobno);
        FirstName=findViewById(R.id.Edit_FirstName);
        LastName=findViewById(R.id.Edit_LastName);
        examid=findViewById(R.id.examid);
        submit=findViewById(R.id.Submit);
        submit.setOnClickListener(this);
        dbAdapter.open();
        // Fills the three fields from the stored registration; the user may still change them
        // before submitting.
        registerUser = dbAdapter.getRegistration();
        String firstName = registerUser.getFirstName();
        String lastName = registerUser.getLastName();
        String mobn = registerUser.getUserMobileNo();
        mobNo.setText(mobn);
        FirstName.setText(firstName);
        LastName.setText(lastName);
        // Must run before the title checks below, because they call equals on activeExam and
        // classId, which are set only here.
        getIntentValue();
        // Exam ids 98 and 99 get a title only together with class id 16; the other ids match
        // regardless of class, and an unmatched id keeps the layout's default text.
        if(activeExam.equals("98")&&classId.equals("16"))
            examid.setText("JEE MAIN Examination ");
        if(activeExam.equals("99")&&classId.equals("16"))
            examid.setText("MH-CET Examination ");
        if(activeExam.equals("176"))
            examid.setText("Police Bharati Examination");
        if(activeExam.equals("95"))
            examid.setText("MPSC Examination");
        if(activeExam.equals("191"))
            examid.setText("Postman Examination");
        if(activeExam.equals("191"))
            examid.setText("Talathi Examination");
        if(activeExam.equals("209"))
            examid.setText("PHYSICS Examination");
        if(activeExam.equals("210"))
            examid.setText("CHEMISTRY Examination");
        if(activeExam.equals("211"))
            examid.setText("MATHEMATICS Examination");
        if(activeExam.equals("212"))
            examid.setText("BIOLOGY Examination");
        // All three watcher callbacks are empty, so typing in the mobile field triggers no action.
        mobNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.scholership, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case ends with break, and every item, handled or not, still reaches
        // super.onOptionsItemSelected.
        switch (item.getItemId()){
            case R.id.help:

                Intent in = new Intent(this,HelpActivity.class);
                startActivity(in);
                break;
            case R.id.action_settings:
                Intent in1 = new Intent(this,RegistrationActivity.class);
                startActivity(in1);
                break;
            case R.id.action_test_settings:
                // type is still the empty string here, because nothing else assigns it.
                new CustomDialog(this, getApplicationContext(), type).testSetting(0);
                break;

            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_feedback:
                Intent in2 = new Intent(this,FeedbackActivity.class);
                startActivity(in2);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The database is opened at the start and closed at the end of each click, so the insert
        // below runs on an open database.
        dbAdapter.open();
        mobNoValue=mobNo.getText().toString();
        FirstNameValue=FirstName.getText().toString();
        LastNameValue=LastName.getText().toString();
        SharedValues sharedValues=new SharedValues(getApplicationContext());
        // Stores the typed number under SocialUserNo before validation, so even a rejected number
        // replaces the saved one.
        sharedValues.saveSharedPreference("SocialUserNo",mobNoValue);
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
        String userNo = sp.getString("SocialUserNo", "default user");
        SharedValues temp = new SharedValues(getApplicationContext());
          String userId = temp.getSocialWelfareUserNo();
        if(validateMobNo(mobNoValue)){
            AllExamUser allExamUser=new AllExamUser();
            allExamUser.setUserMobile(mobNoValue);
            allExamUser.setFirstName(FirstNameValue);
            allExamUser.setLastName(LastNameValue);
            // The exam id from the intent ties this user row to the selected exam.
            allExamUser.setExamId(activeExam);
            dbAdapter.insertAllExamUserDetails(allExamUser);
            // Passes the five extras on unchanged so the test list opens for the same exam group,
            // class and test.
            Intent intent = new Intent(Examination.this, CustomListActivity.class);
            intent.putExtra("activeExamGroup", activeExamGroup);
            intent.putExtra("classId", classId);
            intent.putExtra("refreshTestList", refreshTestList);
            intent.putExtra(ACTIVE_EXAM, activeExam);
            intent.putExtra(ACTIVE_TEST_ID, testId);
            startActivity(intent);
        }
        else{
            Toast.makeText(getApplicationContext(),"Please check  mobile no",Toast.LENGTH_LONG).show();
        }
        dbAdapter.close();
    }
    /**
     * Checks length only: "9876543210" gives true, "98765 4321" (ten characters including a space)
     * also gives true, and "+919876543210" (thirteen) gives false.
     */
    public Boolean validateMobNo(String mNo){
       Boolean b=false;
       if(mNo.length()==10) b=true;
        return b;
    }
    public void getIntentValue(){
        activeExamGroup = getIntent().getStringExtra("activeExamGroup");
        classId = getIntent().getStringExtra("classId");
        // Missing int extras default to 0; missing string extras come back null.
        refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
        activeExam = getIntent().getStringExtra("activeExam");
        testId = getIntent().getIntExtra("activeTestId", 0);
    }
    @Override
    public void onBackPressed() {

        // Runs the default back handling and then starts NewsMainActivity with the current exam
        // context, so back leads to that screen with the same group, class and test.
        super.onBackPressed();
        Intent data = new Intent(Examination.this, NewsMainActivity.class);
        data.putExtra("activeExamGroup", activeExamGroup);
        data.putExtra("classId", classId);
        data.putExtra("refreshTestList", refreshTestList);
        data.putExtra(ACTIVE_EXAM, activeExam);
        data.putExtra(ACTIVE_TEST_ID, testId);
        startActivity(data);
        finish();
    }
}
