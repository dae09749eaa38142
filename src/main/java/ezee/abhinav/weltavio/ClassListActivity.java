package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ezee.abhinav.customadapter.DialogAdapter;

/**
 * Classes of the registered exam group. A tap opens the test types of that class's exam.
 */
public class ClassListActivity extends AppCompatActivity {

    Context mContext;
    List<String> examNames = new ArrayList<>();
    List<String> examIds = new ArrayList<>();
    String groupId, mobileNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.txttitle)).setText("Select Class");
        DBAdapter adapter = new DBAdapter(mContext);
        adapter.open();
        groupId = adapter.getGroupIdReg();
        mobileNo = adapter.getRegistredMobile();
        adapter.close();
        if ("96".equals(groupId)) {
            examNames.addAll(Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_key)));
            examIds.addAll(Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_value)));
        } else {
            // The first entry of these arrays is the "Select Class" prompt.
            List<String> names = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_key_with_o));
            List<String> ids = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_value_with_o));
            examNames.addAll(names.subList(1, names.size()));
            examIds.addAll(ids.subList(1, ids.size()));
        }
        ListView classList = findViewById(R.id.classList);
        classList.setAdapter(new DialogAdapter(mContext, R.layout.exam_group_item, examNames));
        classList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int item, long id) {
                Intent intent = new Intent(mContext, SelectExamType.class);
                intent.putExtra("activeExamGroup", groupId);
                intent.putExtra("classId", AddCourse.getClassValue(mContext, examIds.get(item)));
                intent.putExtra("refreshTestList", 0);
                intent.putExtra("activeExam", examIds.get(item));
                intent.putExtra("activeTestId", 0);
                intent.putExtra("MobileNo", mobileNo);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
