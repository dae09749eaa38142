package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.ExamGroupAdapter;

/**
 * Custom-test step of DefineCourseActivity: lists the subject's chapters into
 * DefineCourseActivity.chapterName/chapterId and takes a question count per tapped chapter into
 * DefineCourseActivity.chapValue. It closes once the counts add up to "Ques", the test's total.
 */
public class ChapterActivity extends AppCompatActivity {
    private Context mContext;
    private int totalQues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_examtype);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;

        totalQues = Integer.parseInt(getIntent().getStringExtra("Ques"));
        String activeExam = getIntent().getStringExtra("activeExam");
        String classid = getIntent().getStringExtra("classid");
        String subjectid = getIntent().getStringExtra("subjectid");

        TextView txtTitle = findViewById(R.id.txttitle);
        txtTitle.setText("Select Chapter ");
        TextView txtHeading = findViewById(R.id.txtHeading);
        txtHeading.setText("Total Question : " + totalQues);

        DefineCourseActivity.chapterName.clear();
        DefineCourseActivity.chapterId.clear();
        DefineCourseActivity.chapValue.clear();

        DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        // The subject's stored chapters (under "88" for the group 135, as ActivitySelectChapter keeps
        // them), or the item-master chapters when none are stored.
        if (dbAdapter.getGroupIdReg().equals("135")) activeExam = "88";
        if (dbAdapter.isChapterAvailable(activeExam, classid, subjectid)) {
            Cursor cs = dbAdapter.getChapter(activeExam, classid, subjectid);
            while (cs.moveToNext()) {
                DefineCourseActivity.chapterName.add(cs.getString(cs.getColumnIndex("chaptername")));
                DefineCourseActivity.chapterId.add(cs.getString(cs.getColumnIndex("chapterid")));
            }
            cs.close();
        } else {
            Cursor cs = dbAdapter.getChapter();
            while (cs.moveToNext()) {
                DefineCourseActivity.chapterName.add("Chapter " + cs.getString(cs.getColumnIndex("name")));
                DefineCourseActivity.chapterId.add(cs.getString(cs.getColumnIndex("chapter_id")));
            }
            cs.close();
        }
        dbAdapter.close();

        RecyclerView recyclerView = findViewById(R.id.recExamDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new ExamGroupAdapter(DefineCourseActivity.chapterName, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                askQuestions(position);
            }

            @Override
            public void onItemViewClicked(int position) {
            }

            @Override
            public void onLongClick(int position) {
            }
        }, mContext));
    }

    /** Asks the question count of one chapter; an empty or zero count drops the chapter. */
    private void askQuestions(final int position) {
        final EditText editText = new EditText(mContext);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(mContext)
                .setTitle(DefineCourseActivity.chapterName.get(position))
                .setMessage("Number of questions")
                .setView(editText)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String id = DefineCourseActivity.chapterId.get(position);
                        String count = editText.getText().toString();
                        if (count.equals("") || Integer.parseInt(count) == 0) {
                            DefineCourseActivity.chapValue.remove(id);
                        } else {
                            DefineCourseActivity.chapValue.put(id, count);
                        }
                        int sum = 0;
                        for (String value : DefineCourseActivity.chapValue.values()) {
                            sum += Integer.parseInt(value);
                        }
                        if (sum == totalQues) {
                            finish();
                        } else {
                            Toast.makeText(mContext, "Selected " + sum + " of " + totalQues + " questions", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
