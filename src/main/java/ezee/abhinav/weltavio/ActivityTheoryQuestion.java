package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

/**
 * One theory test of the teacher's list (ActivityTheoryTests): its name, duration and marks; its
 * questions open with their answers, and the answer papers of the test open in the upload screen.
 */
public class ActivityTheoryQuestion extends AppCompatActivity {

    String file_code, file_name, duration, testmarks;
    int file_attach, edit;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_question);
        file_code = getIntent().getStringExtra("file_code");
        file_name = getIntent().getStringExtra("file_name");
        file_attach = getIntent().getIntExtra("file_attach", 0);
        duration = getIntent().getStringExtra("duration");
        testmarks = getIntent().getStringExtra("testmarks");
        edit = getIntent().getIntExtra("edit", 0);
        setTitle(file_name);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();

        ((TextView) findViewById(R.id.txt_test_name)).setText(file_name);
        ((TextView) findViewById(R.id.txt_duration)).setText(duration);
        ((TextView) findViewById(R.id.txt_test_marks)).setText(testmarks);
        Button btn_questions = findViewById(R.id.btn_questions);
        Button btn_answer_papers = findViewById(R.id.btn_answer_papers);
        btn_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActivityTheoryQuestion.this, ActivityThearyQuetionWithAnswers.class);
                i.putExtra("filecode", file_code);
                startActivity(i);
            }
        });
        btn_answer_papers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ActivityTheoryQuestion.this, ACtivityUploadDownloadTheoryPaper.class);
                i.putExtra("filecode", file_code);
                i.putExtra("filename", file_name);
                i.putExtra("testmarks", testmarks);
                i.putExtra("techarnumber", dbAdapter.getRegistredMobile());
                i.putExtra("fileTeacher", dbAdapter.getActiveTestExamMobileNumber());
                i.putExtra("edit", edit);
                startActivity(i);
            }
        });
    }
}
