/*
 * Screen that downloads one teacher's event and period report from a web service for a chosen
 * weekday and date, and lists it. initComponents reads the school code and teacher mobile from the
 * intent, falling back to the local database for the school code. It also sets today as the
 * default date and day key. Picking a weekday in the spinner, or the download menu item, sends
 * udiseCode, teacher_mob_no, todaysDate and day to the service. The response fills al_report,
 * which setAdapter binds to the RecyclerView. The date picker changes todaysDate and day but
 * starts no download by itself.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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

import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.AllBeans.CreateEvent_Upload;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.customadapter.AdpterTeacherWiseEventRepeort;
import ezee.abhinav.presenter.StaffMemebrPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens to its own spinner and to clicks on the date field, so onItemSelected and onClick
 * receive events from those views.
 */
public class ActivityTeacherWiseEventDOwnload extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    Spinner spinner_days;
    EditText txt_event_stop;
    private StaffMemebrPresenter staffMemebrPresenter;
    RecyclerView recycler_teacherwisereport;
    String teacher_mob_no;
    TextView teacherName;
    Context mContext;
    /**
     * Two-letter weekday key sent as the last request parameter; written by initComponents, the
     * spinner and the date picker.
     */
    private String day;
    private DBAdapter dbAdapter;
    /**
     * Rebuilt empty at the start of each download and handed to the adapter by setAdapter.
     */
    private ArrayList<Calendar_Events> al_report;
    private ProgressDialog progressDialog;
    String currentDay;
    /**
     * todaysDate is the request's date parameter; the date picker rewrites it as year-month-day
     * joined by dashes.
     */
    String udiseCode, todaysDate;
    private String userMobileNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_wise_event_download);
        initComponents();
    }

    private void initComponents() {

        mContext = this;
        progressDialog = new ProgressDialog(mContext);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Teacherwise Event period report");
        todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
        currentDay = DateUtils.getDaysKey();
        teacher_mob_no = getIntent().getStringExtra("primary_mobile");
        udiseCode = getIntent().getStringExtra("udise_code");
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        // With no "udise_code" extra, the school code registered in the local database is used
        // instead.
        if (udiseCode == null)
            udiseCode = dbAdapter.getRegistredUDICES();
        userMobileNo = dbAdapter.getRegistredMobile();
        recycler_teacherwisereport = findViewById(R.id.recycler_teacherwisereport);
        teacherName = findViewById(R.id.teacherName);
        spinner_days = findViewById(R.id.spinner_days);
        txt_event_stop = findViewById(R.id.txt_event_stop);
        spinner_days.setOnItemSelectedListener(this);

        txt_event_stop.setOnClickListener(this);
        // The field shows the date as day-month-year, and day is derived from that same string, so
        // both start on today.
        txt_event_stop.setText(DateUtils.getSysCurrentDateddmmYYYY());
        day = DateUtils.getDaysKey(DateUtils.getSysCurrentDateddmmYYYY());
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Positions 1 to 7 map Sunday to Saturday; for example, position 3 sets day to "TU".
        if (adapterView.getId() == R.id.spinner_days) {
            switch (position) {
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
            // Position 0 leaves day unchanged and starts no request.
            if (position != 0) {
                downloadEventReport();
            }
        }
    }

    private void downloadEventReport() {
        // A new list per call keeps rows from an earlier request out of this result.
        al_report = new ArrayList<>();
        // This local dialog is final so the callback can dismiss it on every path.
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Event Details");
        progressDialog.setCancelable(false);
        progressDialog.show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<CreateEvent_Upload> call = apiInterface.downloadEventCalenderResult2(udiseCode, teacher_mob_no, todaysDate, day);
        call.enqueue(new Callback<CreateEvent_Upload>() {
                         @Override
                         public void onResponse(Call<CreateEvent_Upload> call, Response<CreateEvent_Upload> response) {

                             //get response in onResponse
                             CreateEvent_Upload body = response.body();
                             // A null body or a null or empty list ends here: the dialog closes
                             // and the RecyclerView keeps whatever it showed before.
                             List<Calendar_Events> list = body == null ? null : body.getDownloadCal_events3();
                             if (list == null || list.isEmpty()) {
                                 progressDialog.dismiss();
                                 return;
                             }
                             // The first element works as a status row: only when it carries
                             // neither an error nor a no-data code is the whole list shown as
                             // data.
                             if (list.get(0).getError() == null && list.get(0).getNoData() == null) {
                                 al_report.addAll(list);
                                 setAdapter();
                                 progressDialog.dismiss();
                             } else if (list.get(0).getError() != null) {
                                 // Only code "105" shows a toast; any other error code just closes
                                 // the dialog.
                                 if (list.get(0).getError().equals("105")) {
                                     Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                                 }
                                 progressDialog.dismiss();
                             } else if (list.get(0).getNoData() != null) {
                                 if (list.get(0).getNoData().equals("107")) {
                                     // With code "107" the still-empty al_report is bound, which
                                     // clears the previously shown rows.
                                     setAdapter();
                                     Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                                 }
                                 progressDialog.dismiss();
                             }
                         }

                         @Override
                         public void onFailure(Call<CreateEvent_Upload> call, Throwable t) {
                             // A network failure only closes the dialog and leaves the list
                             // unchanged.
                             progressDialog.dismiss();
                         }
                     }
        );

    }

    private void setAdapter() {
        // The teacher name comes from the first row; with an empty list the name view keeps its
        // earlier text and visibility.
        if (al_report.size() > 0) {
            teacherName.setVisibility(View.VISIBLE);
            teacherName.setText(al_report.get(0).getTeacher_name());
        }
        recycler_teacherwisereport.setLayoutManager(new LinearLayoutManager(this));
        // Each bind sets a new adapter over al_report instead of updating an existing one.
        recycler_teacherwisereport.setAdapter(new AdpterTeacherWiseEventRepeort(al_report, mContext));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Looks up s in the class-id array and returns the entry at the same index of the exam-key
     * array, so the two arrays must stay aligned.
     */
    public static String getClassName(Context context, String s) {
        String name = "";
        try {
            List<String> ExamName = Arrays.asList(context.getResources().getStringArray(R.array.zero_to_tenth_exam_key_with_o));
            List<String> list_classId = Arrays.asList(context.getResources().getStringArray(R.array.zero_class_id));
            int position = list_classId.indexOf(s);
            // Index 0 yields the empty string. An id that is not found gives index -1; get then
            // throws, and the catch returns "".
            if (position != 0) {
                name = ExamName.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // After removing search and upload, the menu keeps the download item handled below.
        getMenuInflater().inflate(R.menu.menu_upload_download, menu);
// hiding the search edittext
        menu.removeItem(R.id.search);
        menu.removeItem(R.id.menu_upload);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_download:
                // Downloads again with the current day and todaysDate; this is the way to apply a
                // newly picked date without touching the spinner.
                downloadEventReport();
                break;
            // The toolbar up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txt_event_stop) {
            getReleaseDate();
        }
    }

    /**
     * Opens a date picker set to the system's current date, not to the date shown in the field.
     */
    public void  getReleaseDate() {
        // calender class's instance and get current date , month and year from calender
        final Calendar c = Calendar.getInstance();
        final int year1 = c.get(Calendar.YEAR); // current year
        final int month1 = c.get(Calendar.MONTH); // current month
        final int date = c.get(Calendar.DAY_OF_MONTH); // current day
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int mYear, int mMonth, int mDay) {
                // mMonth is zero-based. Index 8 becomes "09", while index 9 becomes "10" with no
                // padding.
                String month = String.valueOf(mMonth + 1);
                if (mMonth <= 8) {
                    month = "0" + String.valueOf(mMonth + 1);
                }
                String dayOfMonth = String.valueOf(mDay);
                // Days 1 to 9 get a leading zero; for example, 5 becomes "05".
                if (mDay <= 9)
                    dayOfMonth = "0" + mDay;
                // The field shows day-month-year to match the format set in initComponents.
                String release_date = dayOfMonth + "-" + month + "-" + mYear;
                txt_event_stop.setText(release_date);
                // The request date uses year-month-day order; no download starts here, so the
                // spinner or the menu must trigger it.
                todaysDate = mYear+"-"+month+"-"+dayOfMonth;
                // The weekday key is recomputed from the picked date, so a later menu download
                // asks for that date's weekday.
                day = DateUtils.getDaysKey(dayOfMonth+"-"+(month)+"-"+mYear);
            }
        }, year1, month1, date);
        c.add(Calendar.DATE, 0);
        datePickerDialog.show();


    }
}
