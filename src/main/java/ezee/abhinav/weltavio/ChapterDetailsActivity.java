package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.ExamGroupAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Chapter list of the chapter-wise tests (SelectTheoryTypeFragment, TYPE "6"). A tapped chapter is
 * saved as the current chapter and the test list opens with the exam context this screen received.
 */
public class ChapterDetailsActivity extends AppCompatActivity {
    private Context mContext;
    private DBAdapter dbAdapter;
    private RecyclerView recyclerView;
    private OnItemClickListener listener;
    private List<String> chapterName = new ArrayList<>();
    private List<String> chapterId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_examtype);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;

        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();

        TextView txtTitle = findViewById(R.id.txttitle);
        txtTitle.setText("Select Chapter ");
        TextView txtHeading = findViewById(R.id.txtHeading);
        txtHeading.setText(dbAdapter.getExamNameReg());
        recyclerView = findViewById(R.id.recExamDetails);

        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                new SharePreferenceEzee(mContext).saveChapterAndQustionId(chapterId.get(position), null, getIntent().getStringExtra("classId"), null, chapterName.get(position));
                Intent intent = new Intent(mContext, AllTestListActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }

            @Override
            public void onItemViewClicked(int position) {
            }

            @Override
            public void onLongClick(int position) {
            }
        };

        // The item-master chapters, named as ActivitySelectChapter names them.
        Cursor cs = dbAdapter.getChapter();
        while (cs.moveToNext()) {
            chapterName.add("Chapter " + cs.getString(cs.getColumnIndex("name")));
            chapterId.add(cs.getString(cs.getColumnIndex("chapter_id")));
        }
        cs.close();
        dbAdapter.close();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new ExamGroupAdapter(chapterName, listener, mContext));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
