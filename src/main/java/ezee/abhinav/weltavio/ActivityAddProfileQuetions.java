/*
 * Lets the user add or edit a profile question and stores it locally before uploading the stored
 * questions. initComponents opens a DBAdapter kept open until onDestroy and reads the registered
 * mobile number. It pre-fills the text box when an existing question arrives in the "AddQuestion"
 * extra, and seeds three default questions when the table is empty. Clicking the save view writes
 * a new Profile_Question row and starts UploadProfileQuestions. A completed upload only sets
 * RESULT_OK for the caller.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Profile_Question;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Webservices.UploadProfileQuestions;

import java.util.ArrayList;

public class ActivityAddProfileQuetions extends AppCompatActivity implements View.OnClickListener, UploadProfileQuestions.OnUploadProfileQuestions {
    TextView txtv_recharge_now;
    DBAdapter dbAdapter;
    Context mContext;
    EditText edit_add_question;
    /**
     * Optional question passed in for editing; when present its server id is reused on save so the
     * row refers to the same server record.
     */
    Profile_Question profile_question;
    /**
     * Used as creator and modifier of rows saved from this screen.
     */
    String userMobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_profile_quetions);
        setTitle("Add Title/Heading");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initComponents();
    }

    @Override
    protected void onDestroy() {
        // The adapter is opened in initComponents; the null check covers an onDestroy that runs
        // before that point.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    private void initComponents() {
        // Reading a missing extra gives null, which means a new question rather than an edit.
        profile_question=(Profile_Question)getIntent().getSerializableExtra("AddQuestion");
        mContext = this;
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        userMobileNumber = dbAdapter.getRegistredMobile();
        edit_add_question = findViewById(R.id.edit_add_question);
        txtv_recharge_now = findViewById(R.id.txtv_recharge_now);
        if(profile_question!=null){
            edit_add_question.setText(profile_question.getQuestion());
        }
        txtv_recharge_now.setOnClickListener(this);
        // Seeding happens only while no questions are stored, so the three defaults are written
        // once per empty table, with server id "0", status "0" and a fixed creator value.
        if (dbAdapter.getProfile_questions().size() == 0) {
            ArrayList<Profile_Question> profile_questions = new ArrayList<>();
            Profile_Question profile_question = new Profile_Question();
            profile_question.setModify_by(userMobileNumber);
            profile_question.setModify_date(DateUtils.getSysCurrentDateTime());
            profile_question.setCreated_by("9999999999");
            profile_question.setCreated_date(DateUtils.getSysCurrentDateTime());
            profile_question.setServer_id("0");
            profile_question.setStatus("0");
            profile_question.setQuestion("Profile Image");
            profile_questions.add(profile_question);

            Profile_Question profile_question1 = new Profile_Question();
            profile_question1.setModify_by(userMobileNumber);
            profile_question1.setModify_date(DateUtils.getSysCurrentDateTime());
            profile_question1.setCreated_by("9999999999");
            profile_question1.setCreated_date(DateUtils.getSysCurrentDateTime());
            profile_question1.setServer_id("0");
            profile_question1.setStatus("0");
            profile_question1.setQuestion("Profile Mobile Number");
            profile_questions.add(profile_question1);

            Profile_Question profile_question3 = new Profile_Question();
            profile_question3.setModify_by(userMobileNumber);
            profile_question3.setModify_date(DateUtils.getSysCurrentDateTime());
            profile_question3.setCreated_by("9999999999");
            profile_question3.setCreated_date(DateUtils.getSysCurrentDateTime());
            profile_question3.setServer_id("0");
            profile_question3.setStatus("0");
            profile_question3.setQuestion("Profile Name");
            profile_questions.add(profile_question3);

            dbAdapter.saveProfileQuestion(profile_questions);
        }
    }

    /**
     * Builds a new row each click. Creator and created date are set to the current user and time
     * even when editing. The server id comes from the edited question, or "0" for a new one.
     */
    @Override
    public void onClick(View v) {
        Profile_Question profile_question=new Profile_Question();
        profile_question.setModify_by(userMobileNumber);
        profile_question.setModify_date(DateUtils.getSysCurrentDateTime());
        profile_question.setCreated_by(userMobileNumber);
        profile_question.setCreated_date(DateUtils.getSysCurrentDateTime());
        // this.profile_question is the edited question from the intent, shadowed here by the local
        // row being built.
        if(this.profile_question!=null){
            profile_question.setServer_id(this.profile_question.getServer_id());
        }else {
            profile_question.setServer_id("0");
        }
        profile_question.setStatus("0");
        profile_question.setQuestion(edit_add_question.getText().toString());
        ArrayList<Profile_Question> profile_questions = new ArrayList<>();
        profile_questions.add(profile_question);

        // Saved locally before the upload starts, so the row stays stored whatever the upload's
        // outcome.
        dbAdapter.saveProfileQuestion(profile_questions);

        // Cleared so a second tap does not save the same text again by accident.
        edit_add_question.setText("");

       // Runs asynchronously; the outcome comes back through the three upload callbacks below.
       new UploadProfileQuestions(ActivityAddProfileQuetions.this,this).execute();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Marks success for the caller without finishing; the result is delivered when the user leaves
     * the screen.
     */
    @Override
    public void uploadProfileQuestionsCompleted() {

        setResult(Activity.RESULT_OK);
    }

    @Override
    public void uploadProfileQuestionsFailed() {

    }

    @Override
    public void uploadProfileQuestionsNoData() {

    }
}
