package ezee.abhinav.weltavio;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ts.testset.database.DBAdapter;

/**
 * The facilities of a head master or teacher (roles "1" and "2"): events and meetings, their
 * reports, staff members, the yearly plan, the institute details and the admin change. The
 * staff cards and the admin change are the head master's (role "1").
 */
public class ActivityHmTeacherFacilities extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    CardView cardview_meet, cardview_event_report, cardview_staff_members, cardview_staff_event_report,
            cardview_yearly_plan, cardview_institute_details, cardview_verify_admin;
    private DBAdapter dbAdapter;
    private String udise_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm_teacher_facilities);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.teacher_facilities);
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        udise_code = dbAdapter.getRegistredUDICES();
        cardview_meet = findViewById(R.id.cardview_meet);
        cardview_event_report = findViewById(R.id.cardview_event_report);
        cardview_staff_members = findViewById(R.id.cardview_staff_members);
        cardview_staff_event_report = findViewById(R.id.cardview_staff_event_report);
        cardview_yearly_plan = findViewById(R.id.cardview_yearly_plan);
        cardview_institute_details = findViewById(R.id.cardview_institute_details);
        cardview_verify_admin = findViewById(R.id.cardview_verify_admin);
        ((BottomNavigationView) findViewById(R.id.bottom_navigation)).setOnNavigationItemSelectedListener(new BottomNevigationForHMListener(this));
        cardview_meet.setOnClickListener(this);
        cardview_event_report.setOnClickListener(this);
        cardview_staff_members.setOnClickListener(this);
        cardview_staff_event_report.setOnClickListener(this);
        cardview_yearly_plan.setOnClickListener(this);
        cardview_institute_details.setOnClickListener(this);
        cardview_verify_admin.setOnClickListener(this);
        if (!dbAdapter.getUserRole().equals("1")) {
            cardview_staff_members.setVisibility(View.GONE);
            cardview_verify_admin.setVisibility(View.GONE);
        }
        dbAdapter.close();
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        if (view == cardview_meet) {
            intent = new Intent(context, ActivityEventList.class);
        } else if (view == cardview_event_report) {
            intent = new Intent(context, ActivityEventReport.class);
            intent.putExtra("udise_code", udise_code);
        } else if (view == cardview_staff_members) {
            intent = new Intent(context, ActivityStaffMemberReport.class);
        } else if (view == cardview_staff_event_report) {
            intent = new Intent(context, ActivityStaffEventReport.class);
            intent.putExtra("udise_code", udise_code);
        } else if (view == cardview_yearly_plan) {
            intent = new Intent(context, ActivityYearlyPlan.class);
        } else if (view == cardview_institute_details) {
            intent = new Intent(context, ActivityInstituteDetails.class);
            intent.putExtra("udise_code", udise_code);
        } else if (view == cardview_verify_admin) {
            intent = new Intent(context, VerifyNewAdminActivity.class);
            intent.putExtra("udise_code", udise_code);
        }
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
