package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.StudentRegistrationDetails;
import ezee.abhinav.Interface.OnDownloadReport;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterStudentDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the students registered at the school and lets the user pick those to add to the
 * event (type "1", answered with result code 2) or, among those already assigned, those to
 * remove from it (type "0", answered with result code 3).
 */
public class ActivityDownloadStudentInstallationReport extends AppCompatActivity implements OnDownloadReport, OnItemClickListener, View.OnClickListener {
    RecyclerView recycler_students;
    Button btn_submit;
    DBAdapter dbAdapter;
    String eventId, type;
    List<StudentRegistrationDetails> al_students = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_student_installation_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        eventId = getIntent().getStringExtra("event_id");
        type = getIntent().getStringExtra("type");
        recycler_students = findViewById(R.id.recycler_students);
        recycler_students.setLayoutManager(new LinearLayoutManager(this));
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        String udise_code = dbAdapter.getRegistredUDICES();
        ActivityStaffReport.downloadStudentDetails(udise_code, "3", this, this);
    }

    @Override
    public void OnDownloadSuccess(List<StudentRegistrationDetails> studentRegistrationsList) {
        al_students = new ArrayList<>();
        for (StudentRegistrationDetails student : studentRegistrationsList) {
            // The removal list holds only the students already assigned to the event.
            if (type.equals("1") || dbAdapter.isStudentAssign(eventId, student.getMobileNo())) {
                al_students.add(student);
            }
        }
        recycler_students.setAdapter(new AdapterStudentDetails(al_students, this, this, eventId, 1, type));
    }

    @Override
    public void OnDownloadNodata() {
        finish();
    }

    @Override
    public void OnDownloadFailed() {
        Toast.makeText(this, R.string.check_net_connection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void OnDownloadServerError() {
        finish();
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> mobile = new ArrayList<>(), email = new ArrayList<>(), batch = new ArrayList<>(),
                classid = new ArrayList<>(), firstname = new ArrayList<>(), lastname = new ArrayList<>();
        for (StudentRegistrationDetails student : al_students) {
            Boolean changed = AdapterStudentDetails.for_event_Changed.get(student.getMobileNo());
            if (changed != null && changed) {
                mobile.add(student.getMobileNo());
                email.add(student.getEMailId() == null ? "" : student.getEMailId());
                batch.add("");
                classid.add(student.getExamId() == null ? "" : student.getExamId());
                firstname.add(student.getFirstName());
                lastname.add(student.getLastName());
            }
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra("student_data_mobile", mobile);
        intent.putStringArrayListExtra("student_data_email", email);
        intent.putStringArrayListExtra("batchCode", batch);
        intent.putStringArrayListExtra("classid", classid);
        intent.putStringArrayListExtra("firstname", firstname);
        intent.putStringArrayListExtra("lastname", lastname);
        setResult(type.equals("1") ? 2 : 3, intent);
        finish();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemViewClicked(int position) {
    }

    @Override
    public void onLongClick(int position) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
