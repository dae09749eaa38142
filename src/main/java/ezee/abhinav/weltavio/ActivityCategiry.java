package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterCategory;

/**
 * Course categories (the exam groups) to look for a course in. "type" is 1 for a teacher's course,
 * 3 from the bottom bar; it goes on as the "gotoAction" of the exam group's screen.
 */
public class ActivityCategiry extends AppCompatActivity {

    Context mContext;
    String[] categoryKey, categoryValue;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categiry);
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Categories");
        type = getIntent().getIntExtra("type", 0);
        categoryKey = getResources().getStringArray(R.array.exam_group_key);
        categoryValue = getResources().getStringArray(R.array.exam_group_value);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(new AdapterCategory(Arrays.asList(categoryKey), new OnItemClickListener() {
            @Override
            public void onItemClick(int item) {
                Intent intent = new Intent(mContext, ActivityExamType.class);
                intent.putExtra(ActivityExamType.ARG_GROUP_ID, categoryValue[item]);
                intent.putExtra("param4", categoryKey[item]);
                intent.putExtra("gotoAction", String.valueOf(type));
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
