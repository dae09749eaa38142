package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

/**
 * Wallet recharge: shows the wallet balance and sends the typed amount to the payment gateway;
 * the recharge history is ActivityPaymentRecharge.
 * "purchage_type" (5 = child safety) is passed on to the gateway.
 */
public class ActivityRechargeWallet extends AppCompatActivity implements View.OnClickListener {

    Context context;
    DBAdapter dbAdapter;
    TextView txtv_wallet_amount;
    EditText edt_recharge_amount;
    Button btn_recharge;
    int purchage_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_wallet);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Recharge Wallet");
        context = this;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        purchage_type = getIntent().getIntExtra("purchage_type", 0);
        txtv_wallet_amount = findViewById(R.id.txtv_wallet_amount);
        edt_recharge_amount = findViewById(R.id.edt_recharge_amount);
        btn_recharge = findViewById(R.id.btn_recharge);
        btn_recharge.setOnClickListener(this);
        findViewById(R.id.btn_history).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        txtv_wallet_amount.setText("Wallet Balance Rs " + dbAdapter.getLastTotalAmount());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_history) {
            startActivity(new Intent(context, ActivityPaymentRecharge.class));
        } else if (v.getId() == R.id.btn_recharge) {
            String amount = edt_recharge_amount.getText().toString().trim();
            if (amount.length() == 0 || Double.parseDouble(amount) <= 0) {
                edt_recharge_amount.setError("Enter amount");
                return;
            }
            Intent intent = new Intent(context, ActivityCashFree.class);
            intent.putExtra("amt", amount);
            intent.putExtra("prodname", "Wallet Recharge");
            intent.putExtra("name", dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg());
            intent.putExtra("emailid", dbAdapter.getMailReg());
            intent.putExtra("mobileno", dbAdapter.getRegistredMobile());
            intent.putExtra("purchage_type", purchage_type);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
