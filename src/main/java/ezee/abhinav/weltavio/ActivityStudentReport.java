/*
 * Sets up a student report screen for one school, whose code arrives in the "udise_code" extra and
 * is used to look up the school name shown at the top. The class spinner is filled from one of
 * several resource arrays chosen by the registered group id, with exam ids, exam names and class
 * ids kept in parallel lists. setRecycler_studentReport binds an adapter over a new empty list,
 * and the refresh action only checks the network connection.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.customadapter.AdapterSpinner;
import ezee.abhinav.customadapter.AdapterStaffDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityStudentReport extends AppCompatActivity {
    RecyclerView recycler_studReport;
    TextView txt_totalStudcount,txt_schoolNm;
    DBAdapter dbAdapter;
    EditText edit_udise_code;
    String udiceCode;
    Spinner spinner_class,spinner_division;
    String groupid;
    /**
     * These are parallel lists that start empty in initUI and are replaced only when the group id
     * matches one of the known values.
     */
    List<String> examId_ls,examId_names,class_ids;
    ParentRoleReportlDatabaseControl helper;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_report);
        addActionBar();

        // The code is read before initUI because initUI uses it to look up the school name.
        udiceCode = getIntent().getStringExtra("udise_code");

        initUI();
        setClassSpinner();
    }

    public void addActionBar() {
        try {
            // If setting the title throws, the exception is swallowed and the default title stays.
            getSupportActionBar().setTitle("Student Report");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {}
    }

    public void initUI(){
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        dbAdapter = new DBAdapter(this);
        helper = new ParentRoleReportlDatabaseControl(this);
        examId_ls=new ArrayList<>();
        examId_names=new ArrayList<>();
        class_ids=new ArrayList<>();
        // The registered group id decides which arrays setClassSpinner loads.
        groupid = dbAdapter.getGroupIdReg();
        spinner_class = findViewById(R.id.spinner_class);
        spinner_division=findViewById(R.id.spinner_division);
        edit_udise_code = findViewById(R.id.edit_udise_code);
        txt_schoolNm = findViewById(R.id.txt_schoolNm);
        // String concatenation passes a null code as the text "null", and a null name is shown as
        // "null".
        txt_schoolNm.setText(""+dbAdapter.getInstName(""+udiceCode));
        txt_totalStudcount = findViewById(R.id.txt_totalStudcount);
        recycler_studReport = findViewById(R.id.recycler_studReport);
    }

    private void setClassSpinner() {


        // Without a registered group id, the class spinner gets no adapter.
        if(groupid!=null) {
            // Each known group id picks its own arrays; any other id keeps the empty lists and
            // gives an empty spinner.
            if (groupid.equals("135")) {
                examId_ls=Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_value_with_o));
                examId_names=Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_key_with_o));
                class_ids = Arrays.asList(getResources().getStringArray(R.array.zero_class_id));

            } else if (groupid.equals("96")) {
                examId_ls=Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_value));
                examId_names=Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_key));
                class_ids = Arrays.asList(getResources().getStringArray(R.array.Schorships_class_value));

            } else if (groupid.equals("1430")) {
                // For this group the exam value array also serves as the class id list.
                examId_ls=Arrays.asList(getResources().getStringArray(R.array.Compitative_exams_value_));
                class_ids=Arrays.asList(getResources().getStringArray(R.array.Compitative_exams_value_));
                examId_names=Arrays.asList(getResources().getStringArray(R.array.Compitative_exams_key_));

            } else if (groupid.equals("1437")) {
                // Fixed two-entry lists whose first entries are "0"; "8813" pairs with class "17"
                // and the name "Teacher Course".
                examId_ls=Arrays.asList(new String[]{"0", "8813"});
                class_ids=Arrays.asList(new String[]{"0", "17"});
                examId_names=Arrays.asList(new String[]{"0", "Teacher Course"});

            }
            // Only the names reach the spinner; the ids line up with them by position.
            AdapterSpinner adapterSpinner = new AdapterSpinner(this, examId_names);
            spinner_class.setAdapter(adapterSpinner);
        }


    }

    public void setRecycler_studentReport(){
        // The list starts empty and nothing fills it here, so the adapter shows no rows.
        ArrayList<TrusteeBean> staffDetailsArr = new ArrayList<>();

        AdapterStaffDetails adapterStaffDetails = new AdapterStaffDetails(this, staffDetailsArr);
        recycler_studReport.setLayoutManager(new LinearLayoutManager(this));
        recycler_studReport.setAdapter(adapterStaffDetails);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_refresh:
                // When offline, only the no-network notice is shown; when online, nothing further
                // happens.
                if (!checkWifi_mobileConnectClass.checkConnectivity()) {
                    checkWifi_mobileConnectClass.noNetwork();
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
