/*
 * Lets the user buy a batch with the in-app wallet balance. onCreate reads the batch id from the
 * launching intent and the registered user from the local database. initComponent then shows the
 * batch's name, rate and offer, and wires the buy button to a confirm dialog. Confirming calls
 * addNow, which saves a debit row locally and starts the wallet upload. The upload's completion
 * callback stores a purchased-batch row tied to the returned server transaction id and starts that
 * upload, and its completion shows the new balance and closes the screen.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Services.UploadBatchPurchased;
import ezee.abhinav.Webservices.UploadRechargeWallet;

import java.util.ArrayList;

/**
 * Implements both upload listener interfaces so it receives the wallet-upload result and then the
 * batch-upload result, in that order.
 */
public class ActivityPurchaseBatch extends AppCompatActivity implements UploadRechargeWallet.OnUploadRechargeWallet, UploadBatchPurchased.OnUploadBatchPurchased {
    DBAdapter dbAdapter;
    Context context;
    private String registered_number, username;
    String batchid;
    /**
     * Loaded once in initComponent; addNow and both completion callbacks read its offer and course
     * id, so they rely on initComponent having already run.
     */
    private BatchBean batchBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_batch);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Join Batch");
        context = this;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        Intent intent = getIntent();
        // Null when the launcher sent no "batch_id" extra; the value is passed as is to the rate
        // lookup and later stored in the purchase row.
        batchid = intent.getStringExtra("batch_id");
        registered_number = dbAdapter.getRegistredMobile();
        username = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
        initComponent();
    }

    private void initComponent() {
        batchBean = dbAdapter.getBatchRAte2(batchid);
        TextView txtv_name = findViewById(R.id.txtv_name);
        TextView txtv_rate = findViewById(R.id.txtv_rate);
        TextView txtv_offer = findViewById(R.id.txtv_offer);
        TextView txtv_buy_now = findViewById(R.id.txtv_buy_now);
        txtv_name.setText(batchBean.getName());
        txtv_rate.setText(batchBean.getRate());
        txtv_offer.setText(batchBean.getOffer());
        txtv_buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Purchase Online Course")
                        .setMessage("You are going to purchase online Batch ")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The purchase only proceeds on "Ok"; the builder sets no negative
                                // button, so dismissing the dialog leaves the wallet untouched.
                                addNow();
                            }
                        });
                builder.show();
            }
        });
    }

    private void addNow() {
        // The offer string is parsed here; a non-numeric value makes Double.parseDouble throw
        // NumberFormatException before any row is saved.
        double offerAmount = Double.parseDouble(batchBean.getOffer());
        double walletAmount = dbAdapter.getLastTotalAmount();
        double remainingAmount = walletAmount - offerAmount;
        // An equal balance and price is accepted and leaves zero; for example, wallet 500 and
        // offer 300 give a remaining total of 200.0, saved as the string "200.0".
        if (walletAmount >= offerAmount) {
            RechargeWallet recharge_data = new RechargeWallet();
            recharge_data.setTransaction_date(DateUtils.getSysCurrentDateTime());
            // The row records the balance after the deduction, and its used amount holds the price
            // that was taken.
            recharge_data.setTotal_amount(String.valueOf(remainingAmount));
            recharge_data.setRecharge_amount("");
            recharge_data.setStatus("0");
            recharge_data.setServer_id("0");
            recharge_data.setOrderid("");
            recharge_data.setGSTAmount("");
            recharge_data.setPurchaseType("");
            recharge_data.setPaidmentstatus("");
            recharge_data.setUsed_amount(String.valueOf(offerAmount));
            // The later setter wins, so the row is saved with purchase type "1" rather than the
            // empty value set above.
            recharge_data.setPurchaseType("1");
            ArrayList<RechargeWallet> rechargeWalletArrayList = new ArrayList<>();
            rechargeWalletArrayList.add(recharge_data);
            // The row is saved locally with status "0" and server id "0" before the upload starts,
            // because the upload task is given only the context and this listener.
            dbAdapter.saveTransactionHistory(rechargeWalletArrayList);
            new UploadRechargeWallet(context, this).execute();
        } else {
            Toast.makeText(context, "Wallet Recharge is insufficient", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Wallet Recharge is insufficient")
                    .setMessage("Wallet Recharge is insufficient ,Plase Topup your Wallet Balence first").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Opens the recharge screen after the dialog closes; nothing is saved
                            // on this path, and this activity is not finished.
                            startActivity(new Intent(context, ActivityRechargeWallet.class));
                        }
                    });
            builder.show();
        }
    }


    @Override
    public void uploadRechargeWalletCompleted(String server_transactionID, String Date) {
        // Looks up the course purchase record for this batch's course, passing an empty first
        // argument, and uses its server id as the purchased id of the new batch row; this runs
        // only once the wallet debit has a server transaction id.
        String purchased_userId = dbAdapter.getPurchased_CourseUserId("", batchBean.getCourse_id()).getServer_id();

        ArrayList<PurchsedBatch> purchsedBatch = new ArrayList<>();
        PurchsedBatch purchsedBatch1 = new PurchsedBatch();
        purchsedBatch1.setPurchased_id(purchased_userId);
        purchsedBatch1.setBatch_id(batchid);
        purchsedBatch1.setStatus("0");
        purchsedBatch1.setServer_id("0");
        // Links the batch purchase to the wallet transaction the server just returned.
        purchsedBatch1.setRechargeWalletId(server_transactionID);
        purchsedBatch.add(purchsedBatch1);
        dbAdapter.savePurchase_Batch(purchsedBatch);
        new UploadBatchPurchased(context, this).execute();
    }

    @Override
    public void uploadRechargeWalletFailed() {

    }

    @Override
    public void uploadRechargeWalletNoData() {

    }


    @Override
    public void uploadBatchPurchasedCompleted() {
        double offerAmount = Double.parseDouble(batchBean.getOffer());
        // Read after both uploads, so the message shows the balance as stored now; it is an int
        // and prints without decimals, while offerAmount prints as a double such as 300.0.
        int lastTotalAmount = dbAdapter.getLastTotalAmount();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Batch Joined Sucessfully")
                .setMessage("Rs " + offerAmount + " is deducted from E-Wallet , Your Remaining amount is " + lastTotalAmount)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The screen closes only on "Ok", so the result stays visible until the
                        // user confirms it.
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public void uploadBatchPurchasedFailed() {

    }

    @Override
    public void uploadBatchPurchasedNoData() {

    }
}
