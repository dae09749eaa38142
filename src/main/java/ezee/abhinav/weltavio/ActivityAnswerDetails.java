/*
 * Shows a read-only list of the theory marks stored locally for one file code and student number,
 * one row per mark. Each row names the question, any sub-question and sub-sub-question, and the
 * marks. The launching intent supplies the title, file code and student number. The database
 * adapter is opened in onCreate and closed in onDestroy.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TheoryMarksBean;

import java.util.ArrayList;

public class ActivityAnswerDetails extends AppCompatActivity{
    String title, answers, filecode, student_number;
    DBAdapter dbAdapter ;
    LinearLayout  linearout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        title = getIntent().getStringExtra("title");
        answers = getIntent().getStringExtra("answers");
        filecode = getIntent().getStringExtra("file_code");
        student_number = getIntent().getStringExtra("student_number");
        setTitle(title);

        dbAdapter = new DBAdapter(ActivityAnswerDetails.this);
        dbAdapter.open();
        linearout = findViewById(R.id.linearout);
        ArrayList<TheoryMarksBean> theoryMarksList = dbAdapter.getTheoryMarks(filecode, student_number);

        // These three resource arrays are looked up by the numeric ids stored in each bean, so
        // every id must parse as an int and lie within its array.
        String question_ids[] = getResources().getStringArray(R.array.question_id);
        String question_id_sub[] = getResources().getStringArray(R.array.sub_que_id);
        String question_id_subsub[] = getResources().getStringArray(R.array.sub_sub_que_id);


        for(int i = 0 ; i < theoryMarksList.size() ; i++){
            View vi = LayoutInflater.from(this).inflate(R.layout.text_view2, null);
            TextView textViewUploadDate = vi.findViewById(R.id.textViewUploadDate);
            TheoryMarksBean marksBean = theoryMarksList.get(i);
            // For example, a question id of "2" labels the row with question_ids[2].
            String ques_label = "Question : " + question_ids[Integer.parseInt(marksBean.getQuestion_id())];
            // A sub-question id of "0" means there is no sub-question, so no sub-question label is
            // added.
            if(!marksBean.getSub_questionid().equals("0")){
                ques_label = ques_label + ", Sub Question : " +question_id_sub[Integer.parseInt(marksBean.getSub_questionid())];
            }
            if(!marksBean.getSub_sub_questionid().equals("0")){
                // The sub-sub level goes on a new line of the same TextView.
                ques_label = ques_label + " \n Sub Question : " +question_id_subsub[Integer.parseInt(marksBean.getSub_sub_questionid())];
            }
            textViewUploadDate.setText(ques_label+ ", Marks: "+marksBean.getMarks());
            linearout.addView(vi);

        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the adapter that onCreate opened. The null check covers the case where onCreate did
     * not get that far.
     */
    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

}
