/*
 * Lists the special entries for a chosen date, reading them from the local database through
 * DBAdapter and fetching them with DownloadDaySpecial when none are stored. The date is held
 * twice: txtv_date shows dd-MM-yyyy, and its first five characters (dd-MM) are the database key;
 * fromDate holds yyyy-MM-dd for the download request. onCreate sets both to today, downloads only
 * if the database has no rows for that key, and shows the list. Each download callback rebuilds
 * the list, and tapping the date opens a picker that updates both copies and reloads from the
 * database.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DaySpecialBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Webservices.DownloadDaySpecial;
import ezee.abhinav.customadapter.DaySpecialAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DaySpecial extends AppCompatActivity implements DownloadDaySpecial.OnDaySpecialDataDownload, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    TextView txtv_date;
    RecyclerView recycler_day_special;
    /**
     * Selected date in yyyy-MM-dd form, used as the start of the download range.
     */
    String fromDate;
    /**
     * Value of the flag_notification extra; "YES" changes where back navigation goes.
     */
    String flag;
    ArrayList<DaySpecialBean> al_day_special;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_special2);
        addActionBar();
        flag = getIntent().getStringExtra("flag_notification");

        initUI();
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);

        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(c);
        // Keeps only "dd-MM" from "dd-MM-yyyy", so the availability check and the list query
        // ignore the year.
        String dat = formattedDate.substring(0, 5);

        txtv_date.setText(formattedDate);

        SimpleDateFormat df_ = new SimpleDateFormat("yyyy-MM-dd");
        fromDate = df_.format(c);

        // A network fetch starts only when no rows exist for that day and month; otherwise the
        // stored rows are shown as they are.
        if (!dbAdapter.checkDaySpecialAvail(dat)) {
            downloadDaySpecial();
        }

        // Runs whether or not a download was started, so stored rows (possibly none) appear at
        // once; the download callbacks call it again.
        setRecycler_day_special();
    }

    public void addActionBar() {
        try {
            // Kept in a try block so a null action bar or a bad colour string is only logged
            // rather than crashing onCreate.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00897b")));
            getSupportActionBar().setTitle(getResources().getString(R.string.Day_Special));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initUI() {
        // Created here because onCreate queries dbAdapter right after initUI returns.
        dbAdapter = new DBAdapter(DaySpecial.this);

        al_day_special = new ArrayList<>();

        txtv_date = findViewById(R.id.txtv_date);
        recycler_day_special = findViewById(R.id.recycler_day_special);

        txtv_date.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                break;
            }

            // Downloads for fromDate, which is today or the date last picked, so picking a date
            // and then pressing download fetches that date.
            case R.id.action_download:
                downloadDaySpecial();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    public void setRecycler_day_special() {

        // Relies on txtv_date starting with dd-MM. Both onCreate and the dialog listener write
        // dd-MM-yyyy, so this gives the same key that checkDaySpecialAvail used.
        String date = txtv_date.getText().toString().substring(0, 5);
        al_day_special = dbAdapter.getTodayDaySpecialList(date);
        // Each call installs a new layout manager and a new adapter, replacing the previous list
        // outright rather than updating it.
        recycler_day_special.setLayoutManager(new LinearLayoutManager(DaySpecial.this));
        DaySpecialAdapter daySpecialAdapter = new DaySpecialAdapter(DaySpecial.this, al_day_special);
        recycler_day_special.setAdapter(daySpecialAdapter);
    }

    @Override
    public void onBackPressed() {
        try {
            // When flag is "YES", back opens FragmentHome and finishes this screen; any other
            // value, or none, falls back to the default.
            if (flag != null) {
                if (flag.equals("YES")) {
                    Intent intent = new Intent(DaySpecial.this, FragmentHome.class);
                    startActivity(intent);
                    finish();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If anything above throws, the default back handling still runs.
            super.onBackPressed();
        }
    }

    public void downloadDaySpecial() {
        String fromdate = fromDate;
        // The end of the range is whatever DateUtils.getNextDate returns for fromDate; both are
        // passed as yyyy-MM-dd strings.
        String todate = DateUtils.getNextDate(fromdate);

        DownloadDaySpecial downloadDaySpecial = new DownloadDaySpecial(this, this);
        downloadDaySpecial.downloadDaySpecialData(fromdate, todate, false);
    }

    @Override
    public void downloadDaySpecialCompleted() {
        Toast.makeText(this, getResources().getString(R.string.download_success) + "", Toast.LENGTH_SHORT).show();
        setRecycler_day_special();
    }

    @Override
    public void downloadDaySpecialFailed() {
        Toast.makeText(this, getResources().getString(R.string.noData) + "", Toast.LENGTH_SHORT).show();
        setRecycler_day_special();

    }

    @Override
    public void downloadDaySpecialNoData() {
        Toast.makeText(this, getResources().getString(R.string.noData) + "", Toast.LENGTH_SHORT).show();
        setRecycler_day_special();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txtv_date:
                getDaySpecialDate();
                break;
        }
    }

    public void getDaySpecialDate()
    {
        Calendar c = Calendar.getInstance();
        int getYear = c.get(Calendar.YEAR);
        int getMonth = c.get(Calendar.MONTH);
        int getday = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String smonthNumber = "";
                // month is zero-based. Indexes 0 to 8 get a leading zero after adding one, so 2
                // becomes "03"; indexes 9 to 11 become "10" to "12".
                if(month <= 8)
                    smonthNumber = "0"+(month+1);
                else  smonthNumber = String.valueOf(month+1);

                String sdayNumber = "";
                // Days 1 to 9 are padded, so 5 becomes "05".
                if(dayOfMonth <= 9)
                    sdayNumber = "0"+(dayOfMonth);
                else  sdayNumber = String.valueOf(dayOfMonth);

                // fromDate changes but no download starts. The list is reloaded only from the
                // database, so a date with no stored rows shows empty until download is pressed.
                fromDate = year+"-"+smonthNumber+"-"+sdayNumber; // yyyy-MM-dd
                txtv_date.setText(sdayNumber+"-"+smonthNumber+"-"+year);
                setRecycler_day_special();
            }
        }, getYear, getMonth, getday);
        // Caps the picker at the current moment, so future dates cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String smonthNumber = "";
        if(month <= 8)
            smonthNumber = "0"+(month+1);
        else  smonthNumber = String.valueOf(month+1);

        String sdayNumber = "";
        if(dayOfMonth <= 9)
            sdayNumber = "0"+(dayOfMonth);
        else  sdayNumber = String.valueOf(dayOfMonth);
        txtv_date.setText(sdayNumber+"-"+smonthNumber+"-"+2019);
    }
}
