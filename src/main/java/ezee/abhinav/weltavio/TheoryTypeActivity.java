/*
 * Lets the user pick a default, custom or model test for the exam passed in, and shows which
 * teacher number is active. onCreate reads the exam extras and opens two DBAdapter instances,
 * which stay open until onDestroy. The default and custom choices both open
 * TheoryPaperListActivity, tagged TYPE "1" and "2" respectively. The model choice opens
 * Scholarship with TYPE "5" and THEORY "0". The custom button is hidden outside four exam codes
 * and is limited by registered user type and by how many custom tests exist.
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

public class TheoryTypeActivity extends Activity{
	String activeExamGroup,classId,usertype,ExamType;
	int refreshTestList,testId;
	/**
	 * Both adapters are opened in onCreate and closed in onDestroy. Default and Custom instead
	 * open and close their own short-lived adapters.
	 */
	DBAdapter adapter,dbAdapter;
	String activeExam,mobileNo;
	public final static String ACTIVE_EXAM="activeExam";
	TextView tv;
	public final static String ACTIVE_TEST_ID="activeTestId";
    Button defaultTestButton,customTestButton,modelTestButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_test_type);

		adapter=new DBAdapter(getApplicationContext());
        dbAdapter=new DBAdapter(getApplicationContext());
        adapter.open();
        dbAdapter.open();
		usertype=adapter.getRegistredUserType();
		activeExamGroup=getIntent().getStringExtra("activeExamGroup");
		classId=getIntent().getStringExtra("classId");
		refreshTestList=getIntent().getIntExtra("refreshTestList",0);
		activeExam=getIntent().getStringExtra(ACTIVE_EXAM);
		testId=getIntent().getIntExtra(ACTIVE_TEST_ID,0);
        mobileNo=getIntent().getStringExtra("MobileNo");
        ExamType=getIntent().getStringExtra("ExamType");

        defaultTestButton=findViewById(R.id.Default_Test);
        customTestButton=findViewById(R.id.Custom_Test);
        modelTestButton=findViewById(R.id.Model_Test);

        // A null activeExam makes equals throw. The empty catch then leaves the custom button
        // visible.
        try{
            // Custom tests are only offered for these exams
            if(!activeExam.equals("209")
                    && !activeExam.equals("210")
                    && !activeExam.equals("211")
                    && !activeExam.equals("212"))
            {
                // INVISIBLE keeps the button's space in the layout, so the other buttons do not
                // shift.
                customTestButton.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){

        }
        tv=findViewById(R.id.Defaultid);
        modelTestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TheoryTypeActivity.this, Scholarship.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("LoginNumber", mobileNo);
                intent.putExtra("TYPE", "5");
                intent.putExtra("MobileNo", mobileNo);
                intent.putExtra("ExamType", ExamType);
                intent.putExtra("THEORY", "0");
                startActivity(intent);

            }
        });
        defaultTestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
                Default();
			}
		});
		
		customTestButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view)
			{
                // User types "2" and "3" may always create custom tests. The user type is re-read
                // from the database on each click.
                if(dbAdapter.getRegistredUserType().equals("2") || dbAdapter.getRegistredUserType().equals("3")){
                    Custom();
				}else{
                    String loginNo = dbAdapter.getRegistredUserNo();
                    // The adapter is reopened before the count query.
                    dbAdapter.open();
                    int count = dbAdapter.getCustomTestCount(loginNo);
                    if(dbAdapter.getRegistredUserType().equals("0")){
                        // Type "0" users are allowed while the count is at most 5. For example, a
                        // count of 5 still opens Custom and a count of 6 shows the purchase toast.
                        // All other types get the other toast.
                        if(count<=5) {
                            Custom();
                        }else{
                            Toast.makeText(getApplicationContext(),"Purchase Pro Or Pro+ Version for More Custom Test ",
                                    Toast.LENGTH_LONG).show();
                        }
                    }else{
                            Toast.makeText(getApplicationContext(),"Purchase Pro Or Pro+ Version for Custom Test ",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
			}
		});

		try {

			DBAdapter DbAdapter = new DBAdapter(getApplicationContext());
			DbAdapter.open();

			// The fixed sentinel number is shown as "Default". A missing MobileNo throws inside
			// this try, so the label is left unset.
			String UserNo_ = mobileNo;
			String s = UserNo_;
			if (s.equals("9999999999")) {
				s = "Default";
			}
			tv.setText("You are working under teacher No.:" + s);
			DbAdapter.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Passes the intent's mobile number as LoginNumber with TYPE "1".
     */
    public void Default(){
        DBAdapter DBAdapter=new DBAdapter(getApplicationContext());
        DBAdapter.open();
        String teacherNo= DBAdapter.getTeacherNo();
        Intent testPaperIntent=new Intent(TheoryTypeActivity.this,TheoryPaperListActivity.class);
        testPaperIntent.putExtra("activeExamGroup", activeExamGroup);
        testPaperIntent.putExtra("classId", classId);
        testPaperIntent.putExtra("refreshTestList", refreshTestList);
        testPaperIntent.putExtra(ACTIVE_EXAM, activeExam);
        testPaperIntent.putExtra(ACTIVE_TEST_ID, testId);
        testPaperIntent.putExtra("LoginNumber",mobileNo);
        testPaperIntent.putExtra("TYPE", "1");
        testPaperIntent.putExtra("MobileNo", mobileNo);
        testPaperIntent.putExtra("ExamType", ExamType);
        startActivity(testPaperIntent);
        DBAdapter.close();
    }
    /**
     * Unlike Default, LoginNumber comes from the first element returned by getloginIdAndUserType.
     * TYPE "2" marks the request as a custom test.
     */
    public void Custom(){
        DBAdapter DBAdapter=new DBAdapter(getApplicationContext());
        DBAdapter.open();
        ArrayList<String> idUser=DBAdapter.getloginIdAndUserType();
        Intent testPaperIntent=new Intent(TheoryTypeActivity.this,TheoryPaperListActivity.class);
        testPaperIntent.putExtra("activeExamGroup", activeExamGroup);
        testPaperIntent.putExtra("classId", classId);
        testPaperIntent.putExtra("refreshTestList", refreshTestList);
        testPaperIntent.putExtra(ACTIVE_EXAM, activeExam);
        testPaperIntent.putExtra(ACTIVE_TEST_ID, testId);
        testPaperIntent.putExtra("LoginNumber", idUser.get(0));
        testPaperIntent.putExtra("TYPE", "2");
        testPaperIntent.putExtra("MobileNo", mobileNo);
        testPaperIntent.putExtra("ExamType", ExamType);
        startActivity(testPaperIntent);
        DBAdapter.close();
    }

	@Override
	protected void onDestroy()
	{
		// Closes the two adapters opened in onCreate. Default, Custom and the label block each
		// close their own.
		adapter.close();
		dbAdapter.close();
		super.onDestroy();
	}


	@Override

	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.select_test_type, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Both items open another screen and then still fall through to the superclass.
		switch (item.getItemId())
		{
			case R.id.action_feedback:
				startActivity(new Intent(TheoryTypeActivity.this,FeedbackActivity.class));
				break;

			case R.id.help:
				startActivity(new Intent(TheoryTypeActivity.this,HelpActivity.class));
				break;
		}
		return super.onOptionsItemSelected(item);
	}

}
