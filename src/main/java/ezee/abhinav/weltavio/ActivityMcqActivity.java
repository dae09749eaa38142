package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.McqBean;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterMcq;

/**
 * Picks questions of one chapter (extras "chapterid", "chaptername", "classid") from the question bank and
 * adds them to the test of "test_details"; they wait there for upload.
 */
public class ActivityMcqActivity extends AppCompatActivity implements OnItemClickListener {

    RecyclerView recycler_mcq;
    Button btn_add_questions;
    AdapterMcq adapterMcq;
    ArrayList<McqBean> mcqBeans;
    TestDefinationBean testDefinationBean;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcq_activity);
        setTitle(getIntent().getStringExtra("chaptername"));
        dbAdapter = new DBAdapter(this);
        testDefinationBean = (TestDefinationBean) getIntent().getSerializableExtra("test_details");

        mcqBeans = dbAdapter.getMcqOfChapter(getIntent().getStringExtra("classid"),
                getIntent().getStringExtra("chapterid"));
        recycler_mcq = findViewById(R.id.recycler_mcq);
        recycler_mcq.setLayoutManager(new LinearLayoutManager(this));
        adapterMcq = new AdapterMcq(this, mcqBeans, this);
        recycler_mcq.setAdapter(adapterMcq);
        if (mcqBeans.isEmpty()) {
            Toast.makeText(this, "No questions of this chapter", Toast.LENGTH_SHORT).show();
        }

        btn_add_questions = findViewById(R.id.btn_add_questions);
        btn_add_questions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSelectedQuestions();
            }
        });
    }

    private void addSelectedQuestions() {
        int added = 0;
        for (int i = 0; i < mcqBeans.size(); i++) {
            if (AdapterMcq.selectedArrayList.get(i)) {
                dbAdapter.insertQuetionInTest(testDefinationBean.getTestId(), mcqBeans.get(i).getSno());
                added++;
            }
        }
        if (added == 0) {
            Toast.makeText(this, "Select questions", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, added + " questions added to the test", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onItemClick(int position) {
        AdapterMcq.selectedArrayList.set(position, !AdapterMcq.selectedArrayList.get(position));
        adapterMcq.notifyItemChanged(position);
    }

    @Override
    public void onItemViewClicked(int position) {
    }

    @Override
    public void onLongClick(int position) {
    }
}
