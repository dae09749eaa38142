/*
 * Offers two actions on one screen: a login checked against the local database, and a download of
 * user details for an entered center number. A successful login opens CustomListActivity and
 * passes on the exam context that arrived in the starting intent. The download runs in a
 * GetUserDetails task started with the activity's handler, and the task's result code 1 or 2
 * becomes a success or failure dialog. The activity also implements DialogInterface, with empty
 * cancel and dismiss methods.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.background.GetUserDetails;
import com.app.shared.SharedValues;
import com.ts.testset.database.DBAdapter;

public class SocialWelfareActivity extends AppCompatActivity implements View.OnClickListener,DialogInterface{

    Button  btn,submit;
    EditText center_no;
    /**
     * Exam context read from the starting intent in onCreate and forwarded unchanged to
     * CustomListActivity after a successful login.
     */
    String classId,activeExamGroup,activeExam;
    /**
     * Missing int extras default to 0 when read in onCreate.
     */
    int refreshTestList,activeTestId;
    int testId;
    EditText username,password;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_welfare);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btn=findViewById(R.id.btn);
        center_no=findViewById(R.id.center_no);

        // Read once here; getStringExtra gives null for a missing key, and that null is forwarded
        // as is.
        classId =getIntent().getStringExtra("classId");
        activeExamGroup =getIntent().getStringExtra("activeExamGroup");
        refreshTestList=getIntent().getIntExtra("refreshTestList",0);
        activeExam =getIntent().getStringExtra("activeExam");
        activeTestId =getIntent().getIntExtra("activeTestId",0);

        username=findViewById(R.id.UserName);
        password=findViewById(R.id.passWord);
        submit=findViewById(R.id.Submit);
        // Both buttons go to the single onClick below, which tells them apart by view id.
        submit.setOnClickListener(this);
        btn.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.social_welfare, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every handled branch breaks and falls through to the superclass call, so the returned
        // value is the superclass's even for items handled here.
        switch (item.getItemId()){
            case R.id.help:
                startActivity(new Intent(this,HelpActivity.class));
                break;
            case R.id.action_settings:
                startActivity(new Intent(this,RegistrationActivity.class));
                break;
            case R.id.action_test_settings:
                CustomDialog cd = new CustomDialog(this,getApplicationContext(),"");
                cd.testSetting(0);
                break;
            case android.R.id.home:
                // The up arrow enabled in onCreate behaves like the back key.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Shows a modal message with one Ok button whose listener does nothing, so pressing it only
     * closes the dialog.
     */
    private void showMessage(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(SocialWelfareActivity.this);
        builder.setTitle("Message");
        builder.setMessage(msg);
        builder.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Receives results from the GetUserDetails task started by the center-number button; codes
     * other than 1 and 2 are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    showMessage("Download Success !!");
                    break;
                case 2:
                    showMessage("Download Fail !!");
                    break;
            }
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.Submit:
                // A new database adapter is opened for each submit and closed after the check,
                // whether or not the login succeeds.
                DBAdapter db = new DBAdapter(getApplicationContext());
                db.open();
                String userName=username.getText().toString();
                // The typed user name is saved under SocialUserNo before it is checked, so a
                // failed attempt also replaces the stored value.
                SharedValues sv=new SharedValues(getApplicationContext());
                sv.saveSharedPreference("SocialUserNo",userName);
                // Any id above 0 counts as a valid login; 0 or a negative value falls to the
                // toast.
                long userId=db.checkUser(userName,password.getText().toString());
                if (userId>0){
                    Intent i = new Intent(SocialWelfareActivity.this, CustomListActivity.class);
                    i.putExtra("activeExamGroup", activeExamGroup);
                    i.putExtra("classId", classId);
                    i.putExtra("refreshTestList", refreshTestList);
                    i.putExtra("activeExam", activeExam);
                    i.putExtra("activeTestId", activeTestId);
                    i.putExtra("USER_NO", userName);
                    startActivity(i);
                }else {
                    Toast.makeText(getApplicationContext(),"Check User Name",Toast.LENGTH_LONG).show();
                }
                db.close();
                // Both fields are cleared after every attempt, so coming back from the list screen
                // shows an empty form.
                username.setText("");
                password.setText("");
                break;
            case R.id.btn:
                // The text is passed as typed, an empty string included; the outcome arrives later
                // through handler.
                String centerNo=center_no.getText().toString();
                GetUserDetails tpj = new GetUserDetails(getApplicationContext(),this,"",handler);
                tpj.execute(centerNo);
                break;
        }
    }

    /**
     * Empty: calling cancel or dismiss on this activity has no effect.
     */
    @Override
    public void cancel() {
    }

    @Override
    public void dismiss() {
    }
}
