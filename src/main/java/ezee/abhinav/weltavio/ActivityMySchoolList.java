package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterSchoolList;

/**
 * The schools of the signed-in trustee, as the dashboard stored them. Each card's report menu opens
 * that school's student, staff, event, result or teacher-wise report.
 */
public class ActivityMySchoolList extends AppCompatActivity implements OnItemClickListener, AdapterSchoolList.SetNumber {

    RecyclerView recycler_schoolList;
    DBAdapter dbAdapter;
    ArrayList<TrusteeBean> al_school_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_school_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        al_school_list = dbAdapter.getMyTrusteeDetailsFiltered(dbAdapter.getRegistredMobile());
        dbAdapter.close();
        recycler_schoolList = findViewById(R.id.recycler_schoolList);
        recycler_schoolList.setLayoutManager(new LinearLayoutManager(this));
        recycler_schoolList.setAdapter(new AdapterSchoolList(this, al_school_list, this, this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /** Event report. */
    @Override
    public void onItemClick(int position) {
        startActivity(new Intent(this, ActivityEventReport.class)
                .putExtra("udise_code", al_school_list.get(position).getUdise_code()));
    }

    /** Student report. */
    @Override
    public void onItemViewClicked(int position) {
        startActivity(new Intent(this, ActivityStudentReport.class)
                .putExtra("udise_code", al_school_list.get(position).getUdise_code()));
    }

    /** Staff report. */
    @Override
    public void onLongClick(int position) {
        startActivity(new Intent(this, ActivityStaffReport.class)
                .putExtra("udise_code", al_school_list.get(position).getUdise_code())
                .putExtra("role", "2"));
    }

    @Override
    public void setNumber(int position, boolean isResult) {
        String udise_code = al_school_list.get(position).getUdise_code();
        if (isResult) {
            // The results of the tests of the school's head (who added the trustee), as a head's staff report opens them.
            startActivity(new Intent(this, ActivityDownloadTestList.class)
                    .putExtra("JUMPTORESULT_EXTRA", 1)
                    .putExtra(ActivityDownloadTestList.IH_MOBILE_NO, al_school_list.get(position).getCreated_by())
                    .putExtra("udise_code", udise_code)
                    .putExtra(ActivityDownloadTestList.RESULT, "0"));
        } else {
            startActivity(new Intent(this, TeacherWisePerfomance.class)
                    .putExtra("udise_code", udise_code)
                    .putExtra("institute_details", al_school_list.get(position).getInstitute_name()));
        }
    }
}
