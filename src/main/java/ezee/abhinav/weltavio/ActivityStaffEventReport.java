/*
 * Shows, for each staff mobile number of an institute, the event results for a chosen date and
 * weekday. Setup takes the institute code from the intent or the local registration, then either
 * downloads institute details through SearchInstitutePresenter, whose completion callback calls
 * getInst, or calls getInst directly. getInst builds the teacher list and starts a staff download;
 * the staff callbacks append staff numbers and bind the RecyclerView. Tapping a row view runs
 * download(), which fetches that teacher's events for todaysDate and day and stores them in
 * listHashMap, the same map the adapter is given. The date picker and weekday spinner only change
 * todaysDate and day, which later downloads use.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.AllBeans.CreateEvent_Upload;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.ProgressBar;
import ezee.abhinav.Services.SearchInstitute;
import ezee.abhinav.customadapter.AdapterStaffEventReport;
import ezee.abhinav.presenter.SearchInstitutePresenter;
import ezee.abhinav.presenter.StaffMemebrPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStaffEventReport extends AppCompatActivity implements AdapterView.OnItemSelectedListener
        , View.OnClickListener, OnItemClickListener, ProgressBar, SearchInstitute.OnSearchInstitute
        , StaffMemebrPresenter.StaffMemebrView {
    RecyclerView rec_teacher;
    Spinner spinner_days;
    EditText txt_event_stop;
    Context mContext;
    /**
     * Date in yyyy-mm-dd form sent to the event API; starts as the system date and is replaced
     * whenever a date is picked.
     */
    String todaysDate;
    TextView institutewise;
    DBAdapter dbAdapter;
    private ArrayList<String> teachers;
    /**
     * Two-letter weekday key sent with each event download; the spinner or the date picker sets
     * it, whichever changed last.
     */
    String day;
    String currentDay;
    String udiseCode;
    String institute_name;
    private boolean flag_school_report;
    ParentRoleReportlDatabaseControl db;
    private ProgressDialog progressDialog;
    private StaffMemebrPresenter staffMemebrPresenter;
    /**
     * Keyed by teacher mobile number; each download replaces that teacher's entry, so a failed or
     * empty response leaves an empty list rather than the old events.
     */
    HashMap<String, ArrayList<Calendar_Events>> listHashMap = new HashMap<>();
    SearchInstitutePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_event_report);
        mContext = this;
        setActionBar();

        initComponents();
    }

    @Override
    protected void onDestroy() {
        // Closes the second DBAdapter opened in initComponents, the one the staff callback reads
        // from.
        dbAdapter.close();
        super.onDestroy();
    }


    private void initComponents() {
        presenter = new SearchInstitutePresenter(this, this, this, this);
        progressDialog = new ProgressDialog(this);
        todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
        currentDay = DateUtils.getDaysKey();
        udiseCode = getIntent().getStringExtra("udise_code");
        institute_name = getIntent().getStringExtra("institute_details");
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        // With no "udise_code" extra, the locally registered institute code is used.
        if (udiseCode == null) {
            udiseCode = dbAdapter.getRegistredUDICES();
        }
        flag_school_report = getIntent().getBooleanExtra("school_result", false);
        rec_teacher = findViewById(R.id.rec_teacher);

        // The first adapter served only to read the registered code; a fresh one is opened and
        // kept for the activity's lifetime.
        dbAdapter.close();
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        db = new ParentRoleReportlDatabaseControl(this);
        staffMemebrPresenter = new StaffMemebrPresenter(this, this);

        // When the institute is not stored locally, the download's completion callback runs
        // getInst instead; in both paths the teacher list is built only after institute data is in
        // the local database.
        if (!db.getInstituteExists(udiseCode))
            presenter.DownloadInstituteDetails(udiseCode, "2", udiseCode);
        else
            getInst();


        spinner_days = findViewById(R.id.spinner_days);
        txt_event_stop = findViewById(R.id.txt_event_stop);
        institutewise = findViewById(R.id.institutewise);

        spinner_days.setOnItemSelectedListener(this);
        txt_event_stop.setOnClickListener(this);
        institutewise.setText(institute_name);
        // The field shows today's date as dd-mm-yyyy and day is derived from that same string, so
        // both start on today.
        txt_event_stop.setText(DateUtils.getSysCurrentDateddmmYYYY());
        day = DateUtils.getDaysKey(DateUtils.getSysCurrentDateddmmYYYY());
    }

    private void getInst() {

        teachers = new ArrayList<>();
        ArrayList<String> arrayList_ihno = db.getInstituteTeachers(udiseCode, "2");
        String headTeacherMobno = db.getInstituteHead(udiseCode, "2");
        // Entries whose length is not exactly 10 are dropped.
        for (int i = 0; i <arrayList_ihno.size() ; i++) {
            // only entries that look like 10-digit mobile numbers
            if ((arrayList_ihno.get(i)).length() == 10)
                teachers.add(arrayList_ihno.get(i));
        }
        // The head teacher's number is appended without the length check applied above.
        teachers.add(headTeacherMobno);
        // Staff numbers are appended later, in DownloadSuccessStaffMemebrView, after these
        // institute numbers.
        staffMemebrPresenter.DownloadStaffMembers(udiseCode);
    }

    /**
     * Builds a new adapter on every call, so the rows re-read teachers and listHashMap in their
     * current state.
     */
    private void setRecAdapter() {
        rec_teacher.setLayoutManager(new LinearLayoutManager(this));
        rec_teacher.setAdapter(new AdapterStaffEventReport(teachers, this, this, listHashMap, flag_school_report, udiseCode));
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Position 0 leaves day unchanged; positions 1 to 7 map Sunday to Saturday, for example
        // position 3 gives "TU".
        if (adapterView.getId() == R.id.spinner_days) {
            switch (i) {
                case 1:
                    day = "SU";
                    break;
                case 2:
                    day = "MO";
                    break;
                case 3:
                    day = "TU";
                    break;
                case 4:
                    day = "WE";
                    break;
                case 5:
                    day = "TH";
                    break;
                case 6:
                    day = "FR";
                    break;
                case 7:
                    day = "SA";
                    break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    private void setActionBar() {
        try {
            getSupportActionBar().setTitle("Staff Event Report");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
        }

    }

    /**
     * Only txt_event_stop is registered, so any click opens a date picker that starts on the
     * current date.
     */
    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog
                (mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        String yyy = "";
                        String ddd = "";

                        // monthOfYear is zero-based, so the stored month is monthOfYear + 1 padded
                        // to two digits; monthOfYear 8 gives "09", and 9 gives "10".
                        if ((monthOfYear) <= 8) {
                            yyy = "0" + (monthOfYear + 1);
                        } else {
                            yyy = String.valueOf(monthOfYear + 1);
                        }
                        if (dayOfMonth <= 9) {
                            ddd = "0" + dayOfMonth;
                        } else {
                            ddd = String.valueOf(dayOfMonth);
                        }

                        // The same pick is written in two forms: monthOfYear 2 and dayOfMonth 5
                        // show "05-03-" + year and store year + "-03-05" for the API, and day is
                        // derived from the dd-mm-yyyy form.
                        txt_event_stop.setText(ddd + "-" + yyy + "-" + year);
                        todaysDate = year + "-" + yyy + "-" + ddd;
                        day = DateUtils.getDaysKey(ddd + "-" + yyy + "-" + year);
                    }
                }, mYear, mMonth, mDay);

        calendar.add(Calendar.DAY_OF_MONTH, 0);

        datePickerDialog.show();
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {
        // position indexes teachers, the list the adapter was built from, so row order and number
        // order match.
        download(teachers.get(position));
    }

    /**
     * Uses its own local progress dialog, separate from the field shared by the presenter
     * callbacks.
     */
    public void download(final String teacher_mob_no) {
        final ArrayList<Calendar_Events> al_report = new ArrayList<>();
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Event Details");
        progressDialog.setCancelable(false);
        progressDialog.show();
        APIInterface apiService = APIClient.getClient().create(APIInterface.class);
        Call<CreateEvent_Upload> call = apiService
                .downloadEventCalenderResult2(udiseCode, teacher_mob_no, todaysDate, day);
        call.enqueue(new Callback<CreateEvent_Upload>() {
            @Override
            public void onResponse(Call<CreateEvent_Upload> call, Response<CreateEvent_Upload> response) {
                // A missing body is handled as an empty result.
                List<Calendar_Events> downloadCal_events3 = response.body() == null ? null : response.body().getDownloadCal_events3();
                // The entry is stored before the response is checked; al_report is filled only in
                // the success branch, so every other outcome leaves an empty list for this
                // teacher.
                listHashMap.put(teacher_mob_no, al_report);
                if (downloadCal_events3 == null || downloadCal_events3.isEmpty()) {
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                    return;
                }

                // Only the first element decides the outcome: with neither an error nor a no-data
                // marker set, every returned event is kept and the rows are rebuilt.
                if ((downloadCal_events3.get(0).getError() == null) && (downloadCal_events3.get(0).getNoData() == null))/*case 1*/
                {
                    al_report.addAll(downloadCal_events3);
                    setRecAdapter();
                    progressDialog.dismiss();
                } else {
                    if (downloadCal_events3.get(0).getError() != null) {  /*case 2*/
                        // Only error code "105" shows a toast; any other error code just closes
                        // the dialog.
                        if (downloadCal_events3.get(0).getError().equals("105")) {
                            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        }
                        progressDialog.dismiss();

                    } else {
                        if (downloadCal_events3.get(0).getNoData() != null) {
                            // No-data code "107" rebinds the rows so this teacher shows the
                            // now-empty list.
                            if (downloadCal_events3.get(0).getNoData().equals("107"))/*case 3*/ {
                                setRecAdapter();
                                Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                            }
                        }
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateEvent_Upload> call, Throwable t) {
                // On a network failure only the dialog is closed; listHashMap is left unchanged.
                progressDialog.dismiss();
            }
        });

    }


    //instute
    @Override
    public void showProgressBar() {
        // Implements the ProgressBar interface passed to SearchInstitutePresenter; it reuses the
        // same dialog field as ShowProgressBar with different text.
        progressDialog.setTitle(R.string.str_please_wait);
        progressDialog.setMessage(getString(R.string.str_download_institute));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public void downloadSearchInstituteCompleted(String message) {
        // Once institute details are stored locally, this continues the same path as when they
        // were already present.
        getInst();
    }

    @Override
    public void downloadSearchInstituteFailed() {

    }


    @Override
    public void DownloadSuccessStaffMemebrView() { //staff memebr inst
        // Reads the staff table through dbAdapter and appends each member's mobile number after
        // the institute teachers and the head teacher.
        ArrayList<AddStaffMember> data = dbAdapter.getStaffMember();
        for (int i = 0; i < data.size(); i++) {
            teachers.add(data.get(i).getMOBILENO());
        }
        setRecAdapter();
    }

    @Override
    public void DownloadFailedStaffMemebrView() {

        // The rows are still bound, using only the institute numbers collected in getInst.
        setRecAdapter();

    }

    @Override
    public void DownloadNodataStaffMemebrView() {
        setRecAdapter();
    }

    @Override
    public void ShowProgressBar() {
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Staff Data...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void HideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public void setRecyclerStaffMemebrView(ArrayList<AddStaffMember> al_staff_data2) {

    }

    @Override
    public void setSelectRoleSpinner(List<String> role) {

    }

    @Override
    public void setStatus(List<String> role) {

    }
}
