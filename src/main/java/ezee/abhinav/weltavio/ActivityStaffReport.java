/*
 * Lists the staff or student registration records of one school and shows how many came back.
 * onCreate reads the school code from the intent. initUI then binds the views and starts one of
 * two downloads, and setClassSpinner fills the class spinner from resource lists chosen by the
 * registered group id. Both static download methods run a Retrofit call behind a progress dialog
 * the user cannot cancel, and report back through OnDownloadReport, which this activity
 * implements. Success fills the RecyclerView and the count, while every other outcome hides the
 * count.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.RegistrationDataResult;
import ezee.abhinav.AllBeans.StudentRegistrationDetails;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnDownloadReport;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterSpinner;
import ezee.abhinav.customadapter.AdapterStudentDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStaffReport extends AppCompatActivity implements OnItemClickListener, OnDownloadReport {
    RecyclerView recycler_staffReport;
    DBAdapter dbAdapter;
    /**
     * Read from the same "udise_code" extra as udise_code. This copy is set in onCreate before
     * initUI runs, so the school-name lookup there already has it.
     */
    String udiceCode;
    String groupid;
    /**
     * Parallel lists picked in setClassSpinner by group id; of the three, only examId_names is
     * handed to the spinner adapter.
     */
    List<String> examId_ls;
    List<String> examId_names;
    List<String> class_ids;
    private String type;
    private String udise_code;
    private String examid;
    private String examname;
    ParentRoleReportlDatabaseControl helper;
    EditText edit_udise_code;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    TextView txt_totalStaffcount;

    Spinner spinner_class, spinner_division;
    TextView txt_schoolNm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_report);
        // Steps run in a fixed order: initUI assigns groupid and spinner_class, which
        // setClassSpinner needs, so the spinner setup must come after it.
        addActionBar();
        udiceCode = getIntent().getStringExtra("udise_code");
        initUI();
        setClassSpinner();

    }

    /**
     * Chooses the three lists by group id. For a group id that matches none of the four values,
     * the empty lists created in initUI stay, and the spinner gets an adapter with no items. A
     * null group id leaves the spinner with no adapter at all.
     */
    private void setClassSpinner() {
        if (groupid != null) {
            if (groupid.equals("135")) {
                examId_ls = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_value_with_o));
                examId_names = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_key_with_o));
                class_ids = Arrays.asList(getResources().getStringArray(R.array.zero_class_id));
            } else if (groupid.equals("96")) {
                examId_ls = Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_value));
                examId_names = Arrays.asList(getResources().getStringArray(R.array.Schorships_exam_key));
                class_ids = Arrays.asList(getResources().getStringArray(R.array.Schorships_class_value));
            } else if (groupid.equals("1430")) {
                examId_ls = Arrays.asList(getResources().getStringArray(R.array.Compitative_exams_value_));
                class_ids = Arrays.asList(getResources().getStringArray(R.array.Compitative_exams_value_));
                examId_names = Arrays.asList(getResources().getStringArray(R.array.Compitative_exams_key_));
            } else if (groupid.equals("1437")) {
                // Hard-coded lists keep the same index alignment as the resource arrays: position
                // 0 in each holds "0" and position 1 holds the single course entry.
                examId_ls = Arrays.asList(new String[]{"0", "8813"});
                class_ids = Arrays.asList(new String[]{"0", "17"});
                examId_names = Arrays.asList(new String[]{"0", "Teacher Course"});
            }

            spinner_class.setAdapter(new AdapterSpinner(this,examId_names));
        }
    }

    //to add back arrow
    public void addActionBar() {
        // getSupportActionBar can return null when the theme has no action bar; the empty catch
        // lets the screen open without the back arrow in that case.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }

    }

    public void initUI() {
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        dbAdapter = new DBAdapter(this);
        helper=new ParentRoleReportlDatabaseControl(this);
        examId_ls = new ArrayList<>();
        examId_names = new ArrayList<>();
        class_ids = new ArrayList<>();
        // The group id comes from the locally stored registration, not from the intent.
        groupid = dbAdapter.getGroupIdReg();

        spinner_class = findViewById(R.id.spinner_class);
        spinner_division = findViewById(R.id.spinner_division);

        edit_udise_code = findViewById(R.id.edit_udise_code);

        txt_totalStaffcount = findViewById(R.id.txt_totalStaffcount);

        txt_schoolNm = findViewById(R.id.txt_schoolNm);

        // Concatenating with "" makes both the lookup key and the shown value Strings even when
        // they are null, in which case the text "null" is used.
        txt_schoolNm.setText("" + dbAdapter.getInstName("" + udiceCode));


        recycler_staffReport = findViewById(R.id.recycler_staffReport);

        type = getIntent().getStringExtra("role");
        udise_code = getIntent().getStringExtra("udise_code");
        examid=getIntent().getStringExtra("examee_id");
        examname=getIntent().getStringExtra("examee_name");


        // Without an "examee_id" extra, the list is fetched by role. With one, it is fetched by
        // exam and the title is built from the "examee_name" extra.
        if(examid==null){
            //role type "2" is staff
            if (type.equals("2")) {
                setTitle("Staff Report");
            } else {
                setTitle("Student Report");
            }

            downloadStudentDetails(udise_code, type, this, this);
        }else {

            setTitle(examname+" Report");
            downloadStudentDetailsClass(udise_code,examid,this,this);
        }

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int paramView) {

    }

    /**
     * Static, so it takes the context and the result listener as arguments instead of using
     * instance fields. Because the dialog is not cancelable, each response path below dismisses
     * it. The Retrofit callback runs on the main thread, so the listener may touch views directly.
     */
    public static void downloadStudentDetails(String udicecode, String roletype, Context context, OnDownloadReport downloadData) {

        final DBAdapter adapter = new DBAdapter(context);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Student Registation Details");
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        // This request variant takes the school code and the role type.
        Call<RegistrationDataResult> call = apiInterface.downloadRegistrationDataResult2(udicecode, roletype);

        call.enqueue(new Callback<RegistrationDataResult>() {
            @Override
            public void onResponse(Call<RegistrationDataResult> call, Response<RegistrationDataResult> response) {

                // A missing body or an empty list only closes the dialog. No listener method is
                // called, so the screen keeps whatever it showed before.
                if (response.body() == null || response.body().getStudentRegistrationDetails2() == null
                        || response.body().getStudentRegistrationDetails2().isEmpty()) {
                    progressDialog.dismiss();
                    return;
                }
                List<StudentRegistrationDetails> details = response.body().getStudentRegistrationDetails2();

                // Only the first record carries the status. With neither error nor no-data set,
                // the whole list is treated as data. For example, a first record with error "105"
                // reports a server error even if later records are valid.
                if (details.get(0).getError() == null && details.get(0).getNoData() == null) {
                    progressDialog.dismiss();
                    downloadData.OnDownloadSuccess(details);

                } else if (details.get(0).getError() != null) {
                    // Error codes other than "105" close the dialog without notifying the listener
                    // or the user.
                    if (details.get(0).getError().equals("105")) {
                        downloadData.OnDownloadServerError();
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();
                } else if (details.get(0).getNoData() != null) {
                    // No-data codes other than "107" likewise only close the dialog.
                    if (details.get(0).getNoData().equals("107")) {
                        downloadData.OnDownloadNodata();
                        Toast.makeText(context, "No Student details available", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();

                    }
                    progressDialog.dismiss();
                }

            }

            // Network or conversion failures are reported as a server error; neither download
            // method ever calls OnDownloadFailed.
            @Override
            public void onFailure(Call<RegistrationDataResult> call, Throwable t) {
                progressDialog.dismiss();
                downloadData.OnDownloadServerError();
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_refresh:
                // Refresh only checks connectivity and shows the no-network message when offline.
                if (checkWifi_mobileConnectClass.checkConnectivity() == false) {
                    checkWifi_mobileConnectClass.noNetwork();
                    break;
                }

                break;
            case android.R.id.home:
                onBackPressed();
                break;

        }

        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The count is the size of the full list received; for example, 12 records show "Count 12".
     * The layout manager is set on every success together with a new adapter.
     */
    @Override
    public void OnDownloadSuccess(List<StudentRegistrationDetails> listStud) {
        txt_totalStaffcount.setText("Count " + listStud.size());
        recycler_staffReport.setLayoutManager(new LinearLayoutManager(this));
        recycler_staffReport.setAdapter(new AdapterStudentDetails(listStud, this, this, null, 3, "0"));

    }

    /**
     * All three non-success outcomes only hide the count; the list keeps whatever adapter it
     * already had.
     */
    @Override
    public void OnDownloadFailed() {
        txt_totalStaffcount.setVisibility(View.GONE);
    }

    @Override
    public void OnDownloadNodata() {
        txt_totalStaffcount.setVisibility(View.GONE);
    }

    @Override
    public void OnDownloadServerError() {
        txt_totalStaffcount.setVisibility(View.GONE);
    }

    /**
     * Same flow as downloadStudentDetails, but it queries by exam id and reads
     * getDownloadRegistrationDataResult from the body. On success, the listener here is called
     * before the dialog is dismissed.
     */
    public static void downloadStudentDetailsClass(String udicecode, String examid,Context context, OnDownloadReport downloadData) {

        final DBAdapter adapter = new DBAdapter(context);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Student Registation Details");
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<RegistrationDataResult> call = apiInterface.downloadRegistrationDataResult(udicecode,examid);

        call.enqueue(new Callback<RegistrationDataResult>() {
            @Override
            public void onResponse(Call<RegistrationDataResult> call, Response<RegistrationDataResult> response) {

                if (response.body() == null || response.body().getDownloadRegistrationDataResult() == null
                        || response.body().getDownloadRegistrationDataResult().isEmpty()) {
                    progressDialog.dismiss();
                    return;
                }
                List<StudentRegistrationDetails> details = response.body().getDownloadRegistrationDataResult();

                if (details.get(0).getError() == null && details.get(0).getNoData() == null) {

                    downloadData.OnDownloadSuccess(details);
                    progressDialog.dismiss();
                } else if (details.get(0).getError() != null) {
                    if (details.get(0).getError().equals("105")) {
                        downloadData.OnDownloadServerError();
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();
                } else if (details.get(0).getNoData() != null) {
                    if (details.get(0).getNoData().equals("107")) {
                        downloadData.OnDownloadNodata();
                        Toast.makeText(context, "No Student details available", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();

                    }
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<RegistrationDataResult> call, Throwable t) {
                progressDialog.dismiss();
                downloadData.OnDownloadServerError();
            }
        });
    }

}
