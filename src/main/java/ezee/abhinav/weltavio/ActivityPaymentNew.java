package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belsatia.androidkit.GotoPayment;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.LicenceRateBean;
import ezee.abhinav.Webservices.DownloadLicenseRate;

import java.util.ArrayList;

/**
 * Plan payment for an exam: "param1" exam id, "param2" exam group id, "param3" medium or group
 * name, "param5" exam name; "param7" "upgrade_plan" when a plan is upgraded. The exam's plan rates
 * are downloaded and stored, and offered by user type and duration; Pay goes on to GotoPayment with
 * the chosen plan.
 */
public class ActivityPaymentNew extends AppCompatActivity implements View.OnClickListener, DownloadLicenseRate.OnLicenseRateDownload, AdapterView.OnItemSelectedListener {

    Context context;
    DBAdapter dbAdapter;
    TextView txtv_exam, txtv_group;
    Button btn_pay;
    Spinner spinner_user_type, spinner_catagory;
    String examId, examGroup, examName, scheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        Intent intent = getIntent();
        setTitle("upgrade_plan".equals(intent.getStringExtra("param7")) ? "Upgrade Plan" : "Buy Plan");
        examId = intent.getStringExtra("param1");
        examGroup = intent.getStringExtra("param2");
        examName = intent.getStringExtra("param5");
        txtv_exam = findViewById(R.id.txtv_exam);
        txtv_group = findViewById(R.id.txtv_group);
        btn_pay = findViewById(R.id.btn_pay);
        spinner_user_type = findViewById(R.id.spinner_user_type);
        spinner_catagory = findViewById(R.id.spinner_catagory);
        txtv_exam.setText(examName);
        txtv_group.setText(intent.getStringExtra("param3"));
        btn_pay.setOnClickListener(this);
        spinner_user_type.setOnItemSelectedListener(this);
        // The plans offered are the rates stored for the exam: the server's come first.
        DownloadLicenseRate.download(context, examGroup, examId, this);
    }

    @Override
    public void licenseRateDownloaded() {
        ArrayList<String> schemes = dbAdapter.getListOfSchemes();
        scheme = schemes.isEmpty() ? "" : schemes.get(0);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, dbAdapter.getListOfCatatgory(scheme));
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_user_type.setAdapter(adapter);
    }

    /** The durations of the chosen user type, as GotoPayment lists them ("6 Month-899"). */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        LicenceRateBean rate = dbAdapter.getListOfCatatgory(scheme, spinner_user_type.getSelectedItem().toString(), examGroup, examId);
        ArrayList<String> plans = new ArrayList<>();
        String[] months = {"1 Month", "2 Month", "3 Month", "6 Month", "12 Month"};
        String[] rates = rate == null ? new String[0] : new String[]{rate.getOneMonth(), rate.getTwoMonth(), rate.getThreeMonth(), rate.getSixMonth(), rate.getTwelveMonth()};
        for (int i = 0; i < rates.length; i++) {
            if (!rates[i].equals("") && !rates[i].equals("0")) {
                plans.add(months[i] + "-" + rates[i]);
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item, plans);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_catagory.setAdapter(adapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_pay) {
            return;
        }
        if (spinner_catagory.getSelectedItem() == null) {
            Toast.makeText(context, "Select a plan", Toast.LENGTH_SHORT).show();
            return;
        }
        String userType = spinner_user_type.getSelectedItem().toString();
        String plan = spinner_catagory.getSelectedItem().toString();
        Intent intent = new Intent(context, GotoPayment.class);
        intent.putExtra("FName", dbAdapter.getFirstNameReg());
        intent.putExtra("LName", dbAdapter.getLastNameReg());
        intent.putExtra("EmailId", dbAdapter.getMailReg());
        intent.putExtra("MobileNo", dbAdapter.getRegistredMobile());
        intent.putExtra("ProductName", examName);
        intent.putExtra("ExamId", examId);
        intent.putExtra("ExamGroupValue", examGroup);
        intent.putExtra("DeviceId", dbAdapter.getRegDeviceId());
        intent.putExtra("UserType", userType);
        intent.putExtra("userTypeValueString", userType);
        intent.putExtra("ProductId", userType);
        intent.putExtra("catagory", plan);
        intent.putExtra("Amount", plan.split("-")[1]);
        intent.putExtra("scheme", scheme);
        // The plan is chosen here: GotoPayment opens on it, its scheme row hidden.
        intent.putExtra("flag", 1);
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
