package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.Webservices.UploadinstituteDetails;

/**
 * Edits the stored details of the school of the given UDISE code: its name, short name, head,
 * supervisors and address. An empty school name is refused; a save is uploaded, where the other phones
 * read the school's details, and returns RESULT_OK.
 */
public class ActivityEditInstituteDetails extends AppCompatActivity implements View.OnClickListener,
        UploadinstituteDetails.OnInstituteDetailsUpload {
    EditText edit_ofc_name, edit_ofc_short_name, edit_hm_name, edit_supervisor1, edit_supervisor2, edit_ofc_address;
    Button btn_submit;
    ParentRoleReportlDatabaseControl pDb;
    InstituteDetailsBean insD;
    String udise_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_institute_details);
        getSupportActionBar().setTitle(R.string.institutedetails);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        edit_ofc_name = findViewById(R.id.edit_ofc_name);
        edit_ofc_short_name = findViewById(R.id.edit_ofc_short_name);
        edit_hm_name = findViewById(R.id.edit_hm_name);
        edit_supervisor1 = findViewById(R.id.edit_supervisor1);
        edit_supervisor2 = findViewById(R.id.edit_supervisor2);
        edit_ofc_address = findViewById(R.id.edit_ofc_address);
        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(this);
        udise_code = getIntent().getStringExtra("udise_code");
        pDb = new ParentRoleReportlDatabaseControl(this);
        insD = pDb.getInstituteDetails(udise_code, "2");
        if (insD == null) {
            insD = new InstituteDetailsBean();
            insD.setUdise_code(udise_code);
        } else {
            edit_ofc_name.setText(insD.getInstName());
            edit_ofc_short_name.setText(insD.getShortSchoolName());
            edit_hm_name.setText(insD.getHm_name());
            edit_supervisor1.setText(insD.getSupervide_1());
            edit_supervisor2.setText(insD.getSuperwise_2());
            edit_ofc_address.setText(insD.getSchool_addrss());
        }
    }

    @Override
    public void onClick(View view) {
        if (edit_ofc_name.getText().toString().trim().equals("")) {
            edit_ofc_name.setError(getString(R.string.can_not_empty));
            return;
        }
        insD.setInstName(edit_ofc_name.getText().toString());
        insD.setShortSchoolName(edit_ofc_short_name.getText().toString());
        insD.setHm_name(edit_hm_name.getText().toString());
        insD.setSupervide_1(edit_supervisor1.getText().toString());
        insD.setSuperwise_2(edit_supervisor2.getText().toString());
        insD.setSchool_addrss(edit_ofc_address.getText().toString());
        pDb.insetInstituteDetails(insD, "2");
        pDb.closeGeneralDatabase();
        new UploadinstituteDetails(this, this).uploadInstituteDetailsToServer(insD);
    }

    @Override
    public void onInstituteDetailsUploaded() {
        Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onInstituteDetailsUploadFailed() {
        Toast.makeText(this, R.string.str_uploading_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
