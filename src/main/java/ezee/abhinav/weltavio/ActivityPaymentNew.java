package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belsatia.androidkit.GotoPayment;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.DownloadLicenseRate;

import java.util.ArrayList;

/**
 * Plan payment for an exam: "param1" exam id, "param2" exam group id, "param3" medium or group
 * name, "param5" exam name; "param7" "upgrade_plan" when a plan is upgraded. Pay goes on to
 * GotoPayment, once the exam's plan rates are downloaded and stored.
 */
public class ActivityPaymentNew extends AppCompatActivity implements View.OnClickListener, DownloadLicenseRate.OnLicenseRateDownload {

    Context context;
    DBAdapter dbAdapter;
    TextView txtv_exam, txtv_group;
    Button btn_pay;
    String examId, examGroup, examName;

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
        txtv_exam = (TextView) findViewById(R.id.txtv_exam);
        txtv_group = (TextView) findViewById(R.id.txtv_group);
        btn_pay = (Button) findViewById(R.id.btn_pay);
        txtv_exam.setText(examName);
        txtv_group.setText(intent.getStringExtra("param3"));
        btn_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay) {
            // GotoPayment offers the rates stored for the exam: the server's come first.
            DownloadLicenseRate.download(context, examGroup, examId, this);
        }
    }

    @Override
    public void licenseRateDownloaded() {
        Intent intent = new Intent(context, GotoPayment.class);
        intent.putExtra("FName", dbAdapter.getFirstNameReg());
        intent.putExtra("LName", dbAdapter.getLastNameReg());
        intent.putExtra("EmailId", dbAdapter.getMailReg());
        intent.putExtra("MobileNo", dbAdapter.getRegistredMobile());
        intent.putExtra("ProductName", examName);
        intent.putExtra("ExamId", examId);
        intent.putExtra("ExamGroupValue", examGroup);
        intent.putExtra("DeviceId", dbAdapter.getRegDeviceId());
        ArrayList<String> schemes = dbAdapter.getListOfSchemes();
        intent.putExtra("scheme", schemes.isEmpty() ? "" : schemes.get(0));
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
