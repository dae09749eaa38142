package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for the Cashfree payment gateway screen opened by GotoPayment (extras "amt",
 * "discount", "prodname", "mobileno" ...). No gateway is linked here: Pay always answers unpaid,
 * and nothing is stored or unlocked.
 */
public class ActivityCashFree extends AppCompatActivity implements View.OnClickListener {

    Context mContext;
    TextView txtv_prodname, txtv_amount;
    Button btn_pay;
    String amount;
    int discount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getGatewayName());
        mContext = this;
        amount = getIntent().getStringExtra("amt");
        discount = getIntent().getIntExtra("discount", 0);
        txtv_prodname = findViewById(R.id.txtv_prodname);
        txtv_amount = findViewById(R.id.txtv_amount);
        btn_pay = findViewById(R.id.btn_pay);
        txtv_prodname.setText(getIntent().getStringExtra("prodname"));
        txtv_amount.setText("Rs " + amount);
        btn_pay.setOnClickListener(this);
    }

    protected String getGatewayName() {
        return "Cashfree";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay) {
            // The stand-in gateway never confirms a payment.
            onPaymentResult(false);
        }
    }

    /**
     * The gateway's answer. Paid hands the order (the extras GotoPayment passed) with status
     * "success" to PaymentEaseBuzzActivity, which sends it to the server; unpaid tells the user
     * and leaves everything as it was.
     */
    public void onPaymentResult(boolean paid) {
        if (paid) {
            Intent intent = new Intent(mContext, PaymentEaseBuzzActivity.class);
            intent.putExtras(getIntent());
            intent.putExtra("status", "success");
            startActivity(intent);
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Payment Failed");
            builder.setMessage("Payment of Rs " + amount + " was not completed");
            builder.setCancelable(false);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.show();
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
