/*
 * Lets the user pick a class, section, weekday and date, then downloads that day's event periods
 * from the web service and lists them in a RecyclerView. Spinner callbacks store the chosen class
 * id, section text and two-letter day code in fields, and the date picker overwrites todaysDate;
 * these fields are read only when the download menu item passes valide(). The Retrofit callback
 * fills al_report, and setAdapter() wraps it in a fresh AdapterDaywiseEvents. A non-cancelable
 * progress dialog blocks input until the response or failure arrives.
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
import ezee.abhinav.customadapter.AdapterDaywiseEvents;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for all three spinners and the date field, so both callbacks dispatch
 * on the view id.
 */
public class ActivityDayWisePeriods extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    RecyclerView daywisereport;
    Context mContext;
    private DBAdapter dbAdapter;
    Spinner spinner_class, spinner_days, spinner_sec;
    /**
     * classId comes from the class spinner; todaysDate is the date sent to the server, starting as
     * the current system date and replaced by each date picked.
     */
    String classId,todaysDate;
    String currentDay;
    /**
     * day holds a two-letter code from SU to SA and sec holds the selected section text; both stay
     * null until their spinner reports a selection.
     */
    private String day, sec;
    String udiseCode;
    EditText txt_event_stop;
    /**
     * Id values parallel to the class spinner entries, so a spinner position indexes straight into
     * this array.
     */
    String[] classArrayList;
    /**
     * Rows of the last download; replaced with a new empty list at the start of each request.
     */
    private ArrayList<Calendar_Events> al_report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_wise_periods);
        initComponets();

    }

    /**
     * Opens the local database here because udiseCode, read once from the registration, is sent
     * with every download.
     */
    private void initComponets() {
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Daywise Event period report");
        todaysDate = DateUtils.getSysCurrentDateYYYYmmdd2();
        currentDay = DateUtils.getDaysKey();
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        udiseCode = dbAdapter.getRegistredUDICES();
        daywisereport = findViewById(R.id.daywisereport);
        spinner_class = findViewById(R.id.spinner_class);
        spinner_days = findViewById(R.id.spinner_days);
        spinner_sec = findViewById(R.id.spinner_sec);
        txt_event_stop=findViewById(R.id.txt_event_stop);
        spinner_class.setOnItemSelectedListener(this);
        spinner_sec.setOnItemSelectedListener(this);
        daywisereport.setLayoutManager(new LinearLayoutManager(this));
        // Position 0 of this array is skipped by onItemSelected, so only positions from 1 up
        // become a classId.
        classArrayList = getResources().getStringArray(R.array.zero_class_id);
        spinner_days.setOnItemSelectedListener(this);
        txt_event_stop.setOnClickListener(this);
        // Shows the current date in dd-mm-yyyy form; tapping the field opens the date picker.
        txt_event_stop.setText(DateUtils.getSysCurrentDateddmmYYYY());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // One handler serves the three spinners, told apart by parent.getId().
        switch (parent.getId()) {
            case R.id.spinner_class:
                // Position 0 leaves classId at its previous value rather than clearing it.
                if (position != 0) {
                    classId = classArrayList[position];
                }
                // Changing class resets section and day to position 0, so valide() fails until
                // both are chosen again.
                spinner_sec.setSelection(0);
                spinner_days.setSelection(0);
                break;
            case R.id.spinner_days:
                // Maps spinner positions 1 to 7 onto day codes, Sunday first; for example position
                // 4 gives "WE". Position 0 matches no case and keeps the earlier code.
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
                break;
            case R.id.spinner_sec:
                // Stores the displayed text of the section, including whatever entry sits at
                // position 0.
                sec = spinner_sec.getSelectedItem().toString();
                break;


        }

    }

    /**
     * Sends udiseCode, classId, todaysDate, sec and day to downloadEventCalenderResult and handles
     * the reply asynchronously; only the first element of the returned list is checked for the
     * error and no-data markers.
     */
    private void downloadEventReport() {
        try {
            al_report = new ArrayList<>();
            // Not cancelable, so each response branch below dismisses it explicitly.
            final ProgressDialog progressDialog = new ProgressDialog(mContext);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Downloading Event Details");
            progressDialog.setCancelable(false);
            progressDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            apiInterface.downloadEventCalenderResult(udiseCode, classId, todaysDate,sec, day).enqueue(new Callback<CreateEvent_Upload>() {
                @Override
                public void onResponse(Call<CreateEvent_Upload> call, Response<CreateEvent_Upload> response) {
                    // A null body, as Retrofit gives for a non-2xx response, shows a generic error
                    // and leaves the displayed list as it was.
                    if (response.body() == null) {
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                        return;
                    }
                    List<Calendar_Events> dwnl_event_Details = response.body().getDownloadCal_events2();
                    // Neither marker set on the first row means the whole list is event data and
                    // is bound as is.
                    if (dwnl_event_Details.get(0).getError() == null && dwnl_event_Details.get(0).getNoData() == null) {
                        al_report.addAll(dwnl_event_Details);
                        setAdapter();
                        progressDialog.dismiss();
                    } else {
                        // Error code "105" and any other error code show the same toast;
                        // setAdapter() is not called here, so the RecyclerView keeps its previous
                        // adapter.
                        if (dwnl_event_Details.get(0).getError() != null) {
                            if (dwnl_event_Details.get(0).getError().equals("105")) {
                                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }
                        } else if (dwnl_event_Details.get(0).getNoData() != null) {
                            // Code "107" means no events: setAdapter() binds the emptied
                            // al_report, clearing earlier rows, before the toast.
                            if (dwnl_event_Details.get(0).getNoData().equals("107")) {
                                setAdapter();
                                Toast.makeText(mContext, "No Events available", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            } else {
                                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<CreateEvent_Upload> call, Throwable t) {
                    // A network or parsing failure also binds the emptied list, so rows from an
                    // earlier download disappear.
                    setAdapter();
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Builds a new adapter on every call instead of notifying the old one, so it always wraps the
     * current al_report reference.
     */
    public void setAdapter() {
        AdapterDaywiseEvents adapter = new AdapterDaywiseEvents(al_report, ActivityDayWisePeriods.this);
        daywisereport.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_download:
                // The download runs only when valide() confirms all three spinners are off
                // position 0.
                if (valide()) {
                    downloadEventReport();
                } else {
                    Toast.makeText(mContext, "Select Values", Toast.LENGTH_SHORT).show();

                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private boolean valide() {
        // True only if section, day and class are all past position 0; the date is not checked
        // because the field always holds a value.
        if (spinner_sec.getSelectedItemPosition() != 0 && spinner_days.getSelectedItemPosition() != 0 && spinner_class.getSelectedItemPosition() != 0) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_event_stop:
                getReleaseDate();
                break;
        }
    }

    /**
     * Opens a date picker starting on the current date and writes the choice both to the visible
     * field and to todaysDate.
     */
    public void getReleaseDate() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear from the picker is zero-based, hence the +1.
                int month = monthOfYear + 1;
                String formattedMonth = "" + month;
                String formattedDayOfMonth = "" + dayOfMonth;
                // Testing the zero-based value against 8 pads months 1 to 9: September arrives as
                // 8, becomes 9 and is written "09", while October arrives as 9 and stays "10".
                if (monthOfYear <= 8) {
                    formattedMonth = "0" + month;
                } else
                    formattedMonth = String.valueOf(month);
                // Days 1 to 9 get a leading zero, so 5 becomes "05".
                if (dayOfMonth <= 9) {
                    formattedDayOfMonth = "0" + dayOfMonth;
                } else
                    formattedDayOfMonth = String.valueOf(dayOfMonth);
                // The field shows dd-MM-yyyy, while the request value uses yyyy-MM-dd built from
                // the same padded parts.
                txt_event_stop.setText(formattedDayOfMonth + "-" + formattedMonth + "-" + year);
                todaysDate= year + "-" + formattedMonth + "-" + formattedDayOfMonth;
            }
        }, mYear, mMonth, mDay);
        c.add(Calendar.DATE,0);
        datePickerDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses a shared menu layout and hides its search and upload items, leaving download as
        // the action this screen handles.
        getMenuInflater().inflate(R.menu.menu_upload_download, menu);
        MenuItem action_search = menu.findItem(R.id.search);
        action_search.setVisible(false);
        MenuItem item_upload = menu.findItem(R.id.menu_upload);
        item_upload.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }
}
