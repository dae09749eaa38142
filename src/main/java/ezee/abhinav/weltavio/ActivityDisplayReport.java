/*
 * Acts as a report menu for the active institute: seven cards each open a different report screen,
 * and the title shows the institute name. Two databases are opened in onCreate: DBAdapter for the
 * user type and the general database of ParentRoleReportlDatabaseControl for the institute name.
 * Both must be open before initIds() runs, because it reads that name. The overflow item is
 * relabelled "Change Active Institute"; it hands control to the institute search screen and
 * finishes this one.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.General.weltaVioMethod;

public class ActivityDisplayReport extends AppCompatActivity implements View.OnClickListener {
    DBAdapter dbAdapter;
    CardView card_view_Attendance, card_view_Test, card_view_Fees, card_view_Instruction,
            card_view_Examschedule, card_view_Subjectnotes, card_view_Yearlyevent;
    TextView txtv_Attendance_details, txtv_test_details, txtv_Fees_details,
            txtv_Instruction_details, txtv_Subjectnotes_details, txtv_Examschedule_details, txtv_Yearlyevent_details;
    /**
     * Separate store, opened through openGeneralDatabase(), that supplies the active institute
     * name.
     */
    private ParentRoleReportlDatabaseControl db1Adapter;
    int Role;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_report);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        db1Adapter = new ParentRoleReportlDatabaseControl(this);
        db1Adapter.openGeneralDatabase();
        // Role is taken from weltaVioMethod.getUserType using dbAdapter, so the open() call above
        // has to come first.
        Role = weltaVioMethod.getUserType(dbAdapter);
        this.initIds();

    }

    /**
     * Sets the title, looks up the cards and detail TextViews, and registers this activity as the
     * click listener of every card; the TextViews are only looked up here.
     */
    private void initIds() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(db1Adapter.getActiveInstituteName());
        card_view_Attendance = findViewById(R.id.card_view_Attendance);
        card_view_Test = findViewById(R.id.card_view_Test);
        card_view_Fees = findViewById(R.id.card_view_Fees);
        card_view_Instruction = findViewById(R.id.card_view_Instruction);
        card_view_Examschedule = findViewById(R.id.card_view_Examschedule);
        card_view_Subjectnotes = findViewById(R.id.card_view_Subjectnotes);
        card_view_Yearlyevent = findViewById(R.id.card_view_Yearlyevent);
        txtv_Attendance_details = findViewById(R.id.txtv_Attendance_details);
        txtv_test_details = findViewById(R.id.txtv_test_details);
        txtv_Fees_details = findViewById(R.id.txtv_Fees_details);
        txtv_Instruction_details = findViewById(R.id.txtv_Instruction_details);
        txtv_Yearlyevent_details = findViewById(R.id.txtv_Yearlyevent_details);
        txtv_Subjectnotes_details = findViewById(R.id.txtv_Subjectnotes_details);
        txtv_Examschedule_details = findViewById(R.id.txtv_Examschedule_details);
        card_view_Attendance.setOnClickListener(this);
        card_view_Test.setOnClickListener(this);
        card_view_Fees.setOnClickListener(this);
        card_view_Instruction.setOnClickListener(this);
        card_view_Examschedule.setOnClickListener(this);
        card_view_Subjectnotes.setOnClickListener(this);
        card_view_Yearlyevent.setOnClickListener(this);

    }


    /**
     * Each card id maps to one report activity, and other views fall through without action; the
     * Fees case builds its Intent in a variable but starts it the same way.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_view_Attendance:
                startActivity(new Intent(this, ActivityStudentPresenty.class));
                break;
            case R.id.card_view_Test:
                startActivity(new Intent(this, ActivityTestMArksActivity.class));
                break;
            case R.id.card_view_Fees:
                Intent intent = new Intent(this, ActivityFeesReport.class);
                startActivity(intent);
                break;
            case R.id.card_view_Instruction:
                startActivity(new Intent(this, ActivityStudentDailyInstruction.class));
                break;
            case R.id.card_view_Examschedule:
                startActivity(new Intent(this, ActivityExamSchedule.class));
                break;
            case R.id.card_view_Subjectnotes:
                startActivity(new Intent(this, ActivityNotes.class));
                break;
            case R.id.card_view_Yearlyevent:
                startActivity(new Intent(this, ActivitYearlyAndMounthlyReport.class));
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the action_share item of the help menu, giving it a settings icon and a new title
        // rather than adding a separate item; returning true shows the menu.
        getMenuInflater().inflate(R.menu.menu_app_help, menu);
        MenuItem action_refresh = menu.findItem(R.id.action_share);
        action_refresh.setIcon(R.drawable.ic_settings_black_24dp);
        action_refresh.setTitle("Change Active Institute");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Launches the institute search with change_active set to true and finishes this
            // screen; it has no break but is the last case.
            case R.id.action_share:
                Intent intent = new Intent(ActivityDisplayReport.this, ActivitySearchInsituteReport.class);
                intent.putExtra("change_active", true);
                startActivity(intent);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
