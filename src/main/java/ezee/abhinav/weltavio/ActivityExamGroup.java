package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.ExamGroupAdapter;

/**
 * Exam groups (school classes, entrance exams, scholarships...) to add a course from. A tap opens
 * the exams of the group; "gotoAction" tells the later screens where to go once the course is
 * added.
 */
public class ActivityExamGroup extends AppCompatActivity {

    Context mContext;
    String[] examGroupKey, examGroupValue;
    String gotoAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_group);
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        gotoAction = getIntent().getStringExtra("gotoAction");
        ((TextView) findViewById(R.id.txttitle)).setText("Select Exam Group");
        examGroupKey = getResources().getStringArray(R.array.exam_group_key);
        examGroupValue = getResources().getStringArray(R.array.exam_group_value);
        RecyclerView recExamGroup = findViewById(R.id.recExamGroup);
        recExamGroup.setLayoutManager(new LinearLayoutManager(mContext));
        recExamGroup.setAdapter(new ExamGroupAdapter(Arrays.asList(examGroupKey), new OnItemClickListener() {
            @Override
            public void onItemClick(int item) {
                Intent intent = new Intent(mContext, ActivityExamType.class);
                intent.putExtra(ActivityExamType.ARG_GROUP_ID, examGroupValue[item]);
                intent.putExtra("param4", examGroupKey[item]);
                intent.putExtra("gotoAction", gotoAction);
                startActivity(intent);
            }

            @Override
            public void onLongClick(int item) {
            }

            @Override
            public void onItemViewClicked(int item) {
            }
        }, mContext));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
