package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AapterTheoryHeading;

import java.util.ArrayList;

/**
 * One theory test of the teacher's list (ActivityTheoryTests): its name, duration and marks, and its
 * headings with their questions as stored for the test; its questions open with their answers, and
 * the answer papers of the test open in the upload screen.
 */
public class ActivityTheoryQuestion extends AppCompatActivity implements AapterTheoryHeading.SetSubViewAdapter {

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
        ArrayList<String> headings = headings(dbAdapter, file_code);
        RecyclerView recycler_theory_headings = findViewById(R.id.recycler_theory_headings);
        recycler_theory_headings.setLayoutManager(new LinearLayoutManager(this));
        recycler_theory_headings.setAdapter(new AapterTheoryHeading(headings, this, this, file_code, NO_QUESTION_ADDED));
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

    /** One row per main question of the test, shown by its heading text. */
    static ArrayList<String> headings(DBAdapter dbAdapter, String file_code) {
        ArrayList<String> headings = new ArrayList<>();
        for (Object mainQuestion : dbAdapter.getAllQuestion(file_code)) {
            headings.add(dbAdapter.getQuestionHeading((String) mainQuestion, file_code));
        }
        return headings;
    }

    /** The heading adapter sets each heading's question list itself. */
    @Override
    public void setSubview(String pos, RecyclerView holder, RecyclerView.RecycledViewPool viewPool) {
    }

    /** The add-question tap of a heading: nothing of the code adds a theory question here. */
    static final OnItemClickListener NO_QUESTION_ADDED = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
        }

        @Override
        public void onItemViewClicked(int position) {
        }

        @Override
        public void onLongClick(int position) {
        }
    };
}
