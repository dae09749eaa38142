/*
 * Shows attendance records for one chosen day and lets the user pull attendance from a web
 * service. The displayed date text, in dd-MM-yyyy form, is the only source for the local query:
 * onCreate fills it with today, the date picker rewrites it, and setRecycler reads it back to
 * rebuild the list. A download shows a progress dialog, reads a mobile value from the database
 * control, and passes this activity to DownloadAttendance as its listener. Each of the three
 * download callbacks reloads the list from the database and closes that dialog.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.Stud_Attend_Bean;
import ezee.abhinav.Webservices.DownloadAttendance;
import ezee.abhinav.customadapter.AttendanceAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Listens for clicks on the date row and for download results, so every callback updates the
 * fields held here.
 */
public class AttendenceReport extends AppCompatActivity implements View.OnClickListener, DownloadAttendance.OnAttendanceDownload {


    RecyclerView recycler_attendance;
    TextView txtv_attend_date;
    LinearLayout linear_attend_date;
    /**
     * Holds the rows from the last setRecycler call; each reload replaces it.
     */
    ArrayList<Stud_Attend_Bean> al_attend_data;

    /**
     * Each downloadAttendance call creates a new one, and whichever download callback fires
     * dismisses it, so a callback must follow a download started here.
     */
    ProgressDialog progressDialog;

    ParentRoleReportlDatabaseControl dbAdapter;

    /**
     * Target field for the range pickers: each click handler points it at the from or to field
     * before opening its picker, and getFromDate/getToDate write the chosen date into whatever it
     * references. initUI gives it a detached TextView, so it is never null.
     */
    TextView txtv;

    /**
     * Start and end bounds read by validate. Only the range pickers overwrite them; until then
     * both hold the moment the activity was created, so validate finds them zero days apart and in
     * order.
     */
    Date date1 = new Date();
    Date date2 = new Date();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence_report);
        // initUI must run before the date text is set, because it looks up txtv_attend_date.
        addActionBar();
        initUI();

        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        // Uses the same dd-MM-yyyy pattern that the pickers build by hand, so the query key has
        // one shape whichever path set it.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        txtv_attend_date.setText(formattedDate);



        // Reads the date just written, so it must come after setText.
        setRecycler();


    }

    /**
     * getSupportActionBar can return null when the theme has no action bar; the resulting
     * exception is swallowed and the screen simply has no up arrow.
     */
    public void addActionBar() {
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }
    }

    public void initUI() {
        dbAdapter=new ParentRoleReportlDatabaseControl(AttendenceReport.this);

        txtv=new TextView(AttendenceReport.this);

        linear_attend_date = findViewById(R.id.linear_attend_date);

        txtv_attend_date = findViewById(R.id.txtv_attend_date);

        recycler_attendance = findViewById(R.id.recycler_attendance);

        linear_attend_date.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_attend_date:
                getAttendDate();
                break;
        }
    }


    /**
     * Queries the database control with the displayed date string unchanged, then installs a new
     * adapter and layout manager on every call. The text must be in the dd-MM-yyyy form that the
     * query receives.
     */
    public void setRecycler() {
        al_attend_data=dbAdapter.getAbsentStudentDateWise(txtv_attend_date.getText().toString());
        AttendanceAdapter adapter = new AttendanceAdapter(AttendenceReport.this, al_attend_data);
        recycler_attendance.setLayoutManager(new LinearLayoutManager(this));
        recycler_attendance.setAdapter(adapter);
    }

    /**
     * Opens a date picker set to today, with future days blocked by setMaxDate; choosing a day
     * rewrites the displayed date and reloads the list.
     */
    public void getAttendDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String myyear = String.valueOf(year);
                String mymonth = "";
                int monthvalue;
                // monthOfYear is zero-based, so 0..8 stand for months 1..9 and get a leading zero;
                // for example, monthOfYear 2 becomes "03" and 9 becomes "10".
                if (monthOfYear <= 8) {
                    monthvalue = monthOfYear + 1;
                    mymonth = "0" + monthvalue;
                } else {
                    monthvalue = monthOfYear + 1;
                    mymonth = String.valueOf(monthvalue);
                }

                String myday = "";
                // Pads single-digit days, so day 5 with monthOfYear 2 gives "05-03-" followed by
                // the year.
                if (dayOfMonth <= 9) {
                    myday = "0" + dayOfMonth;
                } else {
                    myday = String.valueOf(dayOfMonth);
                }


                txtv_attend_date.setText(myday + "-" + mymonth + "-" + myyear);
                setRecycler();
            }
        }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();

    }

    /**
     * Builds a download dialog whose from and to fields both start at today. Tapping either field
     * or its row retargets txtv and opens the matching picker. The Download button first checks
     * that neither text is empty, then runs validate before starting the ranged download.
     */
    public void showDialog() {

        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);


        AlertDialog.Builder alert = new AlertDialog.Builder(AttendenceReport.this);
        alert.setTitle(getResources().getString(R.string.download));
        View promptView = getLayoutInflater().inflate(R.layout.attendance_download, null);
        alert.setView(promptView);


        final TextView txtv_from_date = promptView.findViewById(R.id.txtv_from_date);
        final TextView txtv_to_date = promptView.findViewById(R.id.txtv_to_date);

        txtv_from_date.setText(formattedDate);
        txtv_to_date.setText(formattedDate);

        LinearLayout linear_from_date = promptView.findViewById(R.id.linear_from_date);
        LinearLayout linear_to_date = promptView.findViewById(R.id.linear_to_date);

        linear_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtv = txtv_from_date;
                getFromDate();
            }
        });

        linear_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtv = txtv_to_date;
                getToDate();
            }
        });

        txtv_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtv = txtv_from_date;
                getFromDate();
            }
        });

        txtv_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtv = txtv_to_date;
                getToDate();
            }
        });

        alert.setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                if (txtv_from_date.getText().toString().equals("")) {
                    Toast.makeText(AttendenceReport.this, "" + getResources().getString(R.string.select_from_date), Toast.LENGTH_SHORT).show();
                } else if (txtv_to_date.getText().toString().equals("")) {
                    Toast.makeText(AttendenceReport.this, "" + getResources().getString(R.string.select_to_date), Toast.LENGTH_SHORT).show();
                } else {
                    // validate reads date1 and date2, not the field texts, so the range it checks
                    // is whatever the pickers last parsed.
                    if (validate()) {
                        downloadAttendance(txtv_from_date.getText().toString(), txtv_to_date.getText().toString());
                    }
                }


            }
        });


        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Rejects a range whose start is after its end, or that spans more than 31 whole days, and
     * shows a toast with the reason. Days are the millisecond gap divided by 86,400,000 and
     * truncated: a 31.5-day gap counts as 31 and passes, while 32 days fails.
     */
    public boolean validate() {
        boolean check = true;
        long diff = date2.getTime() - date1.getTime();
        int days = (int) (Math.abs(diff) / (1000 * 60 * 60 * 24));


        // The order check runs first, so a reversed range shows only the order message even if it
        // is also too long.
        if (date1.after(date2)) {
            Toast.makeText(AttendenceReport.this, "" + getResources().getString(R.string.select_date_in_order), Toast.LENGTH_SHORT).show();
            check = false;
        } else if (days > 31) {
            Toast.makeText(AttendenceReport.this, "" + getResources().getString(R.string.report_of_only_one_month), Toast.LENGTH_SHORT).show();
            check = false;
        }
        return check;
    }

    /**
     * Formats the date the same way as getAttendDate, but writes it into the field txtv currently
     * points at and parses that text back into date1. A parse failure is only printed and leaves
     * date1 unchanged.
     */
    public void getFromDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String myyear = String.valueOf(year);
                String mymonth ="" ;
                int monthvalue;


                if (monthOfYear <= 8) {
                    monthvalue = monthOfYear + 1;
                    mymonth = "0" + monthvalue;
                } else {
                    monthvalue = monthOfYear + 1;
                    mymonth = String.valueOf(monthvalue);
                }

                String myday = "";
                if (dayOfMonth <= 9) {
                    myday = "0" + dayOfMonth;
                } else {
                    myday = String.valueOf(dayOfMonth);
                }

                txtv.setText(myday + "-" + mymonth + "-" + myyear);
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                try {
                    date1 = sdf.parse(txtv.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }


            }
        }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();

    }

    /**
     * Works like getFromDate but stores the parsed result in date2.
     */
    public void getToDate() {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                String myyear = String.valueOf(year);
                String mymonth = "";
                int monthvalue;
                if (monthOfYear <= 8) {
                    monthvalue = monthOfYear + 1;
                    mymonth = "0" + monthvalue;
                } else {
                    monthvalue = monthOfYear + 1;
                    mymonth = String.valueOf(monthvalue);
                }

                String myday = "";
                if (dayOfMonth <= 9) {
                    myday = "0" + dayOfMonth;
                } else {
                    myday = String.valueOf(dayOfMonth);
                }

                txtv.setText(myday + "-" + mymonth + "-" + myyear);
                String myFormat = "dd-MM-yyyy";
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);

                try {
                    date2 = sdf.parse(txtv.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();

    }

    /**
     * Starts a ranged download; the progress dialog is shown before the request so the callbacks
     * always have one to dismiss.
     */
    public void downloadAttendance(String fromDate, String toDate) {
        progressDialog = new ProgressDialog(AttendenceReport.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();

        String ih_mobile = dbAdapter.getIhMobile();
        new DownloadAttendance(AttendenceReport.this, AttendenceReport.this).downloadStudAttendance(ih_mobile, fromDate, toDate);
    }

    /**
     * Menu version: uses the displayed date as both bounds, so it fetches a single day.
     */
    public void downloadAttendance() {
        progressDialog = new ProgressDialog(AttendenceReport.this);
        progressDialog.setMessage("Please wait");
        progressDialog.show();

        String fromDate = txtv_attend_date.getText().toString();
        String toDate = txtv_attend_date.getText().toString();

        String ih_mobile = dbAdapter.getIhMobile();
        new DownloadAttendance(AttendenceReport.this, AttendenceReport.this).downloadStudAttendance(ih_mobile, fromDate, toDate);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_download, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                downloadAttendance();
                break;

            // The up arrow enabled in addActionBar arrives here as android.R.id.home.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * All three callbacks reload from the database before closing the dialog, so the list shows
     * whatever the database holds after the attempt.
     */
    @Override
    public void downloadAttendanceCompleted() {
        setRecycler();
        Toast.makeText(this, "" + getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

    @Override
    public void downloadAttendanceFailed() {
        setRecycler();
        Toast.makeText(this, "" + getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }

    @Override
    public void downloadAttendanceNoData() {
        setRecycler();
        Toast.makeText(this, "" + getResources().getString(R.string.noData), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
    }
}
