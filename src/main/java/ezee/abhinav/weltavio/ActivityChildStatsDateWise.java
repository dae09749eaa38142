/*
 * Shows usage statistics for one app over a date range chosen by the user. The intent supplies the
 * usage record key, the starting range, and the child id. The two date labels hold the current
 * range: setAppStats reads them back each time it queries the database. Picking a new start or end
 * date rewrites the matching label and rebuilds the list at once. The control label opens the
 * time-control screen for the same child and app.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.UsageStatBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterAppwiseStats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ActivityChildStatsDateWise extends AppCompatActivity implements OnItemClickListener ,View.OnClickListener
{
    DBAdapter dbAdapter ;
    ArrayList<UsageStatBean> al_usage ;
    UsageStatBean usageStatBean ;
    TextView txtv_app_name , txtv_from_date , txtv_to_date , txtv_control ;
    ImageView imgv_icon ;
    /**
     * Key of the usage record passed in the intent. It is used only to load usageStatBean.
     */
    String local_id ;
    /**
     * from_date and to_date only fill the two labels at start. After that the label texts decide
     * the queried range. child_id is only passed on to the time-control screen.
     */
    String from_date ,to_date , child_id ;
    RecyclerView recycler_stats ;
    @Override

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_stats_date_wise);
        local_id = getIntent().getStringExtra("local_id");
        from_date = getIntent().getStringExtra("from_date");
        to_date = getIntent().getStringExtra("to_date");
        child_id = getIntent().getStringExtra("child_id");

        addActionBar();
        // initUI must run before the lookup below, because it creates dbAdapter and finds the
        // views that are filled next.
        initUI();

        usageStatBean = dbAdapter.getUsage(local_id) ;


        txtv_app_name.setText(usageStatBean.getApp_name());
        // The labels are filled before setAppStats runs, because setAppStats reads its range from
        // these label texts.
        txtv_from_date.setText(from_date) ;
        txtv_to_date.setText(to_date) ;

        try
        {
            // Throws NameNotFoundException when the package is not installed on this device. The
            // icon then stays as the layout sets it.
            Drawable drawable = getPackageManager().getApplicationIcon(usageStatBean.getApp_pkg_name());

            if (drawable != null)
            {
                imgv_icon.setImageDrawable(drawable);
            }
        }

        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        setAppStats() ;
    }

    public void addActionBar()
    {
        getSupportActionBar().setTitle(R.string.app_wise_stat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void initUI()
    {
        dbAdapter = new DBAdapter(ActivityChildStatsDateWise.this);
        al_usage  = new ArrayList<>() ;
        txtv_app_name = findViewById(R.id.txtv_app_name) ;
        txtv_from_date = findViewById(R.id.txtv_from_date) ;
        txtv_to_date = findViewById(R.id.txtv_to_date) ;
        txtv_control = findViewById(R.id.txtv_control) ;
        imgv_icon = findViewById(R.id.imgv_icon) ;
        recycler_stats = findViewById(R.id.recycler_stats) ;
        // All three labels send their taps to onClick below, which tells them apart by view id.
        txtv_from_date.setOnClickListener(ActivityChildStatsDateWise.this);
        txtv_to_date.setOnClickListener(ActivityChildStatsDateWise.this);
        txtv_control.setOnClickListener(ActivityChildStatsDateWise.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==android.R.id.home)
        {
            // The up arrow in the action bar acts like the Back button.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Row callbacks from AdapterAppwiseStats. No action is taken for any of them.
     */
    @Override
    public void onItemClick(int position)
    {

    }

    @Override
    public void onItemViewClicked(int position)
    {

    }

    @Override
    public void onLongClick(int position)
    {

    }

    /**
     * Runs on start and after every date change. Each call builds a new adapter and layout manager
     * from a fresh query instead of updating the old list.
     */
    public void setAppStats()
    {
        // The range is the current label text: either the intent's value or the day-month-year
        // string written by a picker.
        al_usage = dbAdapter.getAppWiseUsagestat(usageStatBean.getApp_pkg_name(),txtv_to_date.getText().toString(),txtv_from_date.getText().toString()) ;
        AdapterAppwiseStats adapterAppwiseStats = new AdapterAppwiseStats(al_usage ,ActivityChildStatsDateWise.this,ActivityChildStatsDateWise.this );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_stats.setLayoutManager(linearLayoutManager);
        recycler_stats.setAdapter(adapterAppwiseStats);
    }

    @Override
    public void onClick(View v)
    {
        if(v.getId()==R.id.txtv_from_date)
        {
            getFromDate() ;
        }

        if(v.getId()==R.id.txtv_to_date)
        {
            getToDate() ;
        }

        if(v.getId()==R.id.txtv_control)
        {
            Intent in = new Intent(ActivityChildStatsDateWise.this,ChildTimeControlActivity.class);
            // ChildTimeControlActivity receives the child id under the key "local_id", and the app's package.
            in.putExtra("local_id",child_id) ;
            in.putExtra("app_pkg_name",usageStatBean.getApp_pkg_name()) ;
            startActivity(in) ;
        }
    }

    /**
     * Opens a date picker that starts at today for the start of the range. Choosing a date
     * rewrites the label and reloads the list. Cancelling leaves both unchanged.
     */
    public void getFromDate()
    {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dp = new DatePickerDialog(ActivityChildStatsDateWise.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month;
                String day;

                int pos;
                // DatePicker months count from zero, so one is added. Month and day are
                // zero-padded to two digits: monthOfYear 0 and dayOfMonth 7 give "01" and "07".
                pos = monthOfYear + 1;

                if (pos <= 9) {
                    month = "0" + pos;
                } else {
                    month = String.valueOf(pos);
                }

                if (dayOfMonth <= 9) {
                    day = "0" + dayOfMonth;
                } else {
                    day = String.valueOf(dayOfMonth);
                }

                // Written as day-month-year before setAppStats runs, so the query sees the new
                // date.
                txtv_from_date.setText(day + "-" + month + "-" + year);
                setAppStats() ;

            }
        }, year, month, day);
        // Dates after the current moment cannot be chosen.
        dp.getDatePicker().setMaxDate(new Date().getTime());
        dp.show();
    }

    /**
     * Works like getFromDate, but sets the end of the range.
     */
    public void getToDate()
    {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dp = new DatePickerDialog(ActivityChildStatsDateWise.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                String month;
                String day;

                int pos;
                pos = monthOfYear + 1;

                if (pos <= 9) {
                    month = "0" + pos;
                } else {
                    month = String.valueOf(pos);
                }

                if (dayOfMonth <= 9) {
                    day = "0" + dayOfMonth;
                } else {
                    day = String.valueOf(dayOfMonth);
                }

                // Written before the reload, so setAppStats reads the new end date.
                txtv_to_date.setText(day + "-" + month + "-" + year);
                setAppStats() ;

            }
        }, year, month, day);
        // Dates after the current moment cannot be chosen.
        dp.getDatePicker().setMaxDate(new Date().getTime());
        dp.show();
    }
}
