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
 * Checkout of a premium/pro plan: "userType", "userPlan" and the exam, either as
 * Exam_Group_Name/Exam_Group_ID/Exam_ID (ActivityPremium) or as
 * Exam_Group/Exam_Lang/Exam_Std (SelectLanguageActivity, SelectStdActivity). A language chosen
 * without a class first asks for the class (SelectStdActivity). Pay goes on to GotoPayment,
 * once the exam's plan rates are downloaded and stored.
 */
public class PayOnlineActivity extends AppCompatActivity implements View.OnClickListener, DownloadLicenseRate.OnLicenseRateDownload {

    Context context;
    DBAdapter dbAdapter;
    TextView txtv_user_type, txtv_user_plan, txtv_exam;
    Button btn_pay;
    String userType, userPlan, examGroup, examId, examName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getStringExtra("Exam_Lang") != null && intent.getStringExtra("Exam_Std") == null) {
            Intent std = new Intent(this, SelectStdActivity.class);
            std.putExtras(intent);
            startActivity(std);
            finish();
            return;
        }
        setContentView(R.layout.activity_pay_online);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Pay Online");
        context = this;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        userType = intent.getStringExtra("userType");
        userPlan = intent.getStringExtra("userPlan");
        if (intent.getStringExtra("Exam_Group_ID") != null) {
            examGroup = intent.getStringExtra("Exam_Group_ID");
            examId = intent.getStringExtra("Exam_ID");
            examName = intent.getStringExtra("Exam_Group_Name");
        } else {
            examGroup = intent.getStringExtra("Exam_Group");
            examName = intent.getStringExtra("Exam_Std") + " " + intent.getStringExtra("Exam_Lang");
        }
        txtv_user_type = findViewById(R.id.txtv_user_type);
        txtv_user_plan = findViewById(R.id.txtv_user_plan);
        txtv_exam = findViewById(R.id.txtv_exam);
        btn_pay = findViewById(R.id.btn_pay);
        txtv_user_type.setText(userType);
        txtv_user_plan.setText(userPlan);
        txtv_exam.setText(examName);
        btn_pay.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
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
        intent.putExtra("UserType", userType);
        intent.putExtra("userTypeValueString", userType);
        // GotoPayment takes the product as the user type; ActivityPremium's plan ("\u20B9 449 /-\n6 Month") carries its price.
        intent.putExtra("ProductId", userType);
        intent.putExtra("DeviceId", dbAdapter.getRegDeviceId());
        if (userPlan != null && userPlan.startsWith("\u20B9 ")) {
            String amount = userPlan.substring(2, userPlan.indexOf(" /-"));
            intent.putExtra("Amount", amount);
            intent.putExtra("catagory", userPlan.substring(userPlan.indexOf('\n') + 1) + "-" + amount);
            intent.putExtra("flag", 1);
        }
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
