package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.Profile_Question;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Webservices.UploadProfileAnswer;

import java.util.ArrayList;

/**
 * The user's own coach profile: one answer per profile question, saved locally and uploaded.
 */
public class ActivityTeacherProfile extends AppCompatActivity implements View.OnClickListener, UploadProfileAnswer.OnUploadProfileAnswers {

    Context mContext;
    DBAdapter dbAdapter;
    LinearLayout layout_answers;
    Button btn_save;
    ArrayList<Profile_Question> questions;
    ArrayList<EditText> answers = new ArrayList<>();
    String userMobileNumber;
    static final int ADD_QUESTION = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_profile);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Edit Profile");
        mContext = this;
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        userMobileNumber = dbAdapter.getRegistredMobile();
        layout_answers = findViewById(R.id.layout_answers);
        btn_save = findViewById(R.id.btn_save);
        questions = dbAdapter.getProfile_questions();
        for (Profile_Question question : questions) {
            TextView txtv_question = new TextView(mContext);
            txtv_question.setText(question.getQuestion());
            EditText edit_answer = new EditText(mContext);
            Profile_Answer answer = dbAdapter.getProfile_Answer(question.getServer_id(), userMobileNumber);
            if (answer != null) {
                edit_answer.setText(answer.getAnswer());
            }
            layout_answers.addView(txtv_question);
            layout_answers.addView(edit_answer);
            answers.add(edit_answer);
        }
        btn_save.setOnClickListener(this);
        findViewById(R.id.btn_add_question).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_question) {
            // The coach adds a title/heading of their own; ActivityAddProfileQuetions answers OK once it is uploaded.
            startActivityForResult(new Intent(mContext, ActivityAddProfileQuetions.class), ADD_QUESTION);
            return;
        }
        ArrayList<Profile_Answer> profile_answers = new ArrayList<>();
        for (int i = 0; i < questions.size(); i++) {
            String text = answers.get(i).getText().toString().trim();
            if (text.length() == 0) {
                continue;
            }
            Profile_Answer answer = new Profile_Answer();
            answer.setQuestion_id(questions.get(i).getServer_id());
            answer.setAnswer(text);
            answer.setCreated_by(userMobileNumber);
            answer.setCreated_date(DateUtils.getSysCurrentDateTime());
            answer.setServer_id("0");
            answer.setStatus("0");
            profile_answers.add(answer);
        }
        if (profile_answers.size() == 0) {
            Toast.makeText(mContext, "Please answer at least one question", Toast.LENGTH_SHORT).show();
            return;
        }
        dbAdapter.saveProfileAnswer2(profile_answers);
        new UploadProfileAnswer(mContext, this).execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_QUESTION && resultCode == RESULT_OK) {
            recreate();
        }
    }

    @Override
    public void uploadProfileAnswersCompleted() {
        Toast.makeText(mContext, R.string.str_uploadded_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void uploadProfileAnswersFailed() {
        Toast.makeText(mContext, R.string.str_uploading_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadProfileAnswersNoData() {

    }

    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
