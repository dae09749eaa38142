/*
 * Shows a Test and a Practice button for one theory paper. Both buttons forward the paper and user
 * extras received in onCreate to TheoryPaperActivity and then finish this screen. SOURCE is set to
 * TEST or PRACTICE so the next screen knows which mode was chosen. Practice is hidden when the
 * "practice" extra is "0", and it is also gated by the registered user type read from DBAdapter,
 * and for type "0" by the file's stored login and QP type. The options menu handles a settings
 * item and the Up arrow.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.app.model.ExamInfo;
import ezee.app.model.Item;
import ezee.app.model.testData;
import ezee.app.transferdata.transferdata;

import java.util.List;

public class TheoryMainActivity extends AppCompatActivity implements View.OnClickListener,transferdata
{

    /**
     * Sent as the SOURCE extra when the practice path is taken. TEST is the value for the test
     * path.
     */
    public static final String PRACTICE = "practice";
    String USER_NO, activeExam,type, userType;
    DBAdapter dbAdapter;
    testData testdata;
    /**
     * Assigned through the transferdata callback setData.
     */
    List<Item> listitem;
    String filecode,practice,examClass;
    Button test,practic;
    /**
     * Falls back to 0 when the launching intent has no "activeTestId".
     */
    int testId;
    String testintent;
    boolean DQFlag;
    String FirstNameValue;
    String LastNameValue;
    String mobNoValue;
    String schoolCodeValue;
    String TestTeacherloginNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter=new DBAdapter(getApplicationContext());
        filecode=getIntent().getStringExtra("filecode");
        practice=getIntent().getStringExtra("practice");
        examClass=getIntent().getStringExtra("examClass");
        type=getIntent().getStringExtra("type");
        testId=getIntent().getIntExtra("activeTestId",0);
        USER_NO=getIntent().getStringExtra("USER_NO");
        activeExam=getIntent().getStringExtra("activeExam");
        testintent=getIntent().getStringExtra("test");
        DQFlag=getIntent().getBooleanExtra("DQFlag", false);
        mobNoValue=getIntent().getStringExtra("UserMobile");
        FirstNameValue=getIntent().getStringExtra("FirstName");
        LastNameValue=getIntent().getStringExtra("LastName");
        schoolCodeValue=getIntent().getStringExtra("SchoolCode");
        TestTeacherloginNumber=getIntent().getStringExtra("TestTeacherloginNumber");
        Log.i("testId",testId+"");

        test=findViewById(R.id.testButton);
        practic=findViewById(R.id.practiceButton);

        test.setOnClickListener(this);

        practic.setOnClickListener(this);
        // Read once here. onClick branches on this snapshot, not on a fresh database read.
        userType=dbAdapter.getRegistredUserType();

        // If the "practice" extra is absent, equals throws and the catch swallows it, so the
        // Practice button stays visible.
        try {
            if(practice.equals("0")) {
                practic.setVisibility(View.GONE);
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        setTitle(examClass);

    }

    @Override
    public void onClick(View v)
    {
        // Both branches rebuild the full set of extras from fields captured in onCreate, because
        // TheoryPaperActivity receives nothing else from this screen.
        switch(v.getId()) {

            case R.id.practiceButton:
                // Type "0" reaches practice only for one particular file login and a QP type other
                // than "4". Type "1" always gets the upgrade toast. Any other type goes straight
                // to practice.
                if (userType.equals("0")) {
                    String fileLogin = dbAdapter.getFileLogin(filecode);
                    String qpType = dbAdapter.getQPType(filecode);
                    // Any file whose stored login differs from this fixed number is refused with
                    // the upgrade toast.
                    if (!fileLogin.equals("9999999999")) {
                        Toast.makeText(TheoryMainActivity.this, "Go for Pro+ Version To Use Practice", Toast.LENGTH_LONG).show();
                    } else {
                        if(qpType.equals("4")){
                            Toast.makeText(TheoryMainActivity.this, "Go for Pro+ Version To Use Practice", Toast.LENGTH_LONG).show();
                        }else{
                            // The practice intent omits "activeExam", which the test intent below
                            // does pass.
                            Intent newIntent = new Intent(TheoryMainActivity.this, TheoryPaperActivity.class);
                            newIntent.putExtra("test", testintent);
                            newIntent.putExtra("filecode", filecode);
                            newIntent.putExtra("examClass", examClass);
                            newIntent.putExtra("SOURCE", PRACTICE);
                            newIntent.putExtra("type", type);
                            newIntent.putExtra("activeTestId", testId);
                            newIntent.putExtra("USER_NO", USER_NO);
                            newIntent.putExtra("DQFlag", DQFlag);
                            newIntent.putExtra("UserMobile", mobNoValue);
                            newIntent.putExtra("FirstName", FirstNameValue);
                            newIntent.putExtra("LastName", LastNameValue);
                            newIntent.putExtra("SchoolCode", schoolCodeValue);
                            newIntent.putExtra("TestTeacherloginNumber", TestTeacherloginNumber);
                            startActivity(newIntent);
                            // Finishing removes this chooser from the back stack, so Back from the
                            // paper does not return here.
                            finish();
                        }

                    }
                } else if (userType.equals("1")) {
                    Toast.makeText(TheoryMainActivity.this, "Go for Pro+ Version To Use Practice", Toast.LENGTH_LONG).show();
                } else {
                    // Same extras as the type-"0" practice path above. The two must be kept in
                    // step when extras change.
                    Intent newIntent = new Intent(TheoryMainActivity.this, TheoryPaperActivity.class);
                    newIntent.putExtra("test", testintent);
                    newIntent.putExtra("filecode", filecode);
                    newIntent.putExtra("examClass", examClass);
                    newIntent.putExtra("SOURCE", PRACTICE);
                    newIntent.putExtra("type", type);
                    newIntent.putExtra("activeTestId", testId);
                    newIntent.putExtra("USER_NO", USER_NO);
                    newIntent.putExtra("DQFlag", DQFlag);
                    newIntent.putExtra("UserMobile", mobNoValue);
                    newIntent.putExtra("FirstName", FirstNameValue);
                    newIntent.putExtra("LastName", LastNameValue);
                    newIntent.putExtra("SchoolCode", schoolCodeValue);
                    newIntent.putExtra("TestTeacherloginNumber", TestTeacherloginNumber);
                    startActivity(newIntent);
                    finish();
                }


                break;

            case R.id.testButton:
                // The test path applies no user-type check and additionally forwards activeExam.
                Intent newIntent = new Intent(TheoryMainActivity.this, TheoryPaperActivity.class);
                newIntent.putExtra("test", testintent);
                newIntent.putExtra("filecode", filecode);
                newIntent.putExtra("examClass", examClass);
                newIntent.putExtra("SOURCE", TEST);
                newIntent.putExtra("type", type);
                newIntent.putExtra("activeExam", activeExam);
                newIntent.putExtra("activeTestId", testId);
                newIntent.putExtra("USER_NO", USER_NO);
                newIntent.putExtra("DQFlag", DQFlag);
                newIntent.putExtra("UserMobile", mobNoValue);
                newIntent.putExtra("FirstName", FirstNameValue);
                newIntent.putExtra("LastName", LastNameValue);
                newIntent.putExtra("SchoolCode", schoolCodeValue);
                newIntent.putExtra("TestTeacherloginNumber", TestTeacherloginNumber);
                startActivity(newIntent);
                finish();
                break;

        }
    }

    /**
     * Only keeps a reference to the list. Nothing on this screen reads it.
     */
    @Override
    public void setData(List<Item> listitem)
    {
        this.listitem = listitem;
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    /**
     * No menu resource is inflated here. Returning true still asks the system to show the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_test_settings:
                new CustomDialog(TheoryMainActivity.this, getApplicationContext(), "").testSetting(0);
                break;

            case android.R.id.home:
                // The Up arrow behaves exactly like Back.
                onBackPressed();
                break;
        }
        // Returning the superclass result lets default handling run for items not matched above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setExamInfo(ExamInfo examInfoDownloaded) {

    }

    /**
     * SOURCE value for the test path. It is used in onClick even though it is declared after it.
     */
    public static final String TEST = "test";
}
