/*
 * Lists the wallet recharge history stored in the local database in a RecyclerView. The menu's
 * download action fetches the history from the server, and its completion callback rebuilds the
 * list from the database. Tapping a row builds a text report of that transaction's non-empty
 * fields, shows any coupon image and opens it in a dialog. That dialog can carry a neutral button
 * for a course or batch linked through the transaction's server id. One DBAdapter is opened in
 * initComponents and closed in onDestroy. Click positions index into rechargeWallets, so that list
 * must match what the RecyclerView shows.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadRechargeWallet;
import ezee.abhinav.customadapter.AdapterRecharge;

import java.util.ArrayList;

public class ActivityPaymentRecharge extends AppCompatActivity implements DownloadRechargeWallet.OnDownloadRechargeWallet, OnItemClickListener {
    RecyclerView rec_recharge_wallet;
    /**
     * Replaced on every setAdapter call together with a new adapter, so tapped positions always
     * refer to the list currently displayed.
     */
    ArrayList<RechargeWallet> rechargeWallets;
    DBAdapter dbAdapter;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_recharge);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.recharge_history);
        initComponents();
    }

    private void initComponents() {
        // The context is stored before setAdapter runs, because the dialogs and layout inflation
        // later use mContext.
        mContext = this;
        dbAdapter = new DBAdapter(this);
        // Opened once here and closed in onDestroy. Every query in this activity relies on that
        // open connection.
        dbAdapter.open();
        setAdapter();
    }

    private void setAdapter() {
        // Rereads all rows and builds a fresh AdapterRecharge with this activity as its click
        // listener. It runs on creation and again after a download completes.
        rechargeWallets = dbAdapter.getRechargeWallet();
        rec_recharge_wallet = findViewById(R.id.rec_recharge_wallet);
        rec_recharge_wallet.setLayoutManager(new LinearLayoutManager(this));
        rec_recharge_wallet.setAdapter(new AdapterRecharge(rechargeWallets,this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload_download, menu);
        // The shared menu also carries search and upload items; both are hidden here, leaving only
        // download and home in use.
        menu.findItem(R.id.search).setVisible(false);
        menu.findItem(R.id.menu_upload).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case android.R.id.home:
                // app icon in action bar clicked; go home
                onBackPressed();
                break;
            case R.id.menu_download:
                // The request is keyed by the registered mobile number and the device's unique id.
                // This activity is passed both as the context and as the result listener.
                DownloadRechargeWallet downloadRechargeWallet = new DownloadRechargeWallet(this, this, dbAdapter.getRegistredMobile(), weltaVioMethod.getDeviceUniqueId(this));
                downloadRechargeWallet.execute();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The database is closed before the superclass teardown; no query runs after this point.
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public void downloadRechargeWalletCompleted() {
        // Reloads from the database, so rows stored by the download appear in the list.
        setAdapter();
    }

    /**
     * Failure and no-data outcomes keep the current list unchanged.
     */
    @Override
    public void downloadRechargeWalletFailed() {

    }

    @Override
    public void downloadRechargeWalletNoData() {

    }

    @Override
    public void onItemClick(int position) {
        // The position comes from AdapterRecharge and indexes rechargeWallets directly.
        showRechargeHistory(position);
    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    private void showRechargeHistory(int position) {
        final RechargeWallet rechargeWallet = rechargeWallets.get(position);
        StringBuilder stringBuilder = new StringBuilder();
        // Each amount line is added only when its field is non-empty. A null field throws
        // NullPointerException at equals.
        if (!rechargeWallet.getRecharge_amount().equals("")){
            stringBuilder.append("Recharge Amount :"+rechargeWallet.getRecharge_amount());
            stringBuilder.append(" Rs \n");
        }
        if (!rechargeWallet.getUsed_amount().equals("")){
            stringBuilder.append("Used Amount :"+rechargeWallet.getUsed_amount());
            stringBuilder.append(" Rs \n");
        }
        if (!rechargeWallet.getTotal_amount().equals("")){
            stringBuilder.append("Balence Amount :"+rechargeWallet.getTotal_amount());
            stringBuilder.append(" Rs \n");
        }
        if (!rechargeWallet.getBilling_amount().equals("")){
            stringBuilder.append("Billing Amount :"+rechargeWallet.getBilling_amount());
            stringBuilder.append(" Rs \n");
        }


                  // Purchase types "1" to "5" map to positions 0 to 4, and each position selects
                  // its own label. Any other value leaves -1, which falls through to the
                  // course-purchase label. For example, "3" gives 2, which shows the
                  // virtual-school label.
                  if (!rechargeWallet.getPurchaseType().equals("")){
                      int position1 = -1;

                         switch (rechargeWallet.getPurchaseType()){
                             case "1":
                                 position1 = 0;

                                 break;
                             case "2":
                                 position1 = 1;

                                 break;
                             case "3":
                                  position1 = 2;

                                 break;
                             case "4":
                                 position1 =3;

                                 break;
                             case "5":
                                 position1 = 4;

                                 break;
                         }
                      int finalPosition = position1;
                      stringBuilder.append("Used For :"+ (finalPosition == 0 ? getString(R.string.course_purchase) : finalPosition == 1 ? getString(R.string.teachers_registration)
                              : finalPosition == 2 ? getString(R.string.virtual_school) : finalPosition == 3 ? getString(R.string.advance_training) :
                              finalPosition == 4 ? getString(R.string.student_security) : getString(R.string.course_purchase))+"\n");



        }

        if (!rechargeWallet.getGSTAmount().equals("")){
            stringBuilder.append("GST Amount :"+rechargeWallet.getGSTAmount());
            stringBuilder.append(" Rs \n");

        }
        if (!rechargeWallet.getRef_code().equals("")){
            stringBuilder.append("Referral Code :"+rechargeWallet.getRef_code());
            stringBuilder.append(" \n");

        }
        if (!rechargeWallet.getC_code().equals("")){
            stringBuilder.append("Coupen Code :"+rechargeWallet.getC_code());
            stringBuilder.append(" \n");

        }

        // Only purchase type "5" gets dates. The start is the transaction date, and the end adds 2
        // years for period "2" or 1 year for period "1" through DateUtils.addYears. Any other
        // period shows no end date.
        if (rechargeWallet.getPurchaseType().equals("5")){
            stringBuilder.append("Start Date :"+rechargeWallet.getTransaction_date());
            stringBuilder.append(" \n");

            if (rechargeWallet.getPeriod().equals("2")){
                stringBuilder.append("End Date :"+ DateUtils.addYears(rechargeWallet.getTransaction_date(),2));
                stringBuilder.append(" \n");

            }else if (rechargeWallet.getPeriod().equals("1")){
                stringBuilder.append("End Date :"+ DateUtils.addYears(rechargeWallet.getTransaction_date(),1));
                stringBuilder.append(" \n");

            }

        }

        // Both lookups use the transaction's server id. A non-null result decides whether a
        // neutral button is added below.
        final Purchased_Course bean = dbAdapter.getRechargePurchased_Course(rechargeWallet.getServer_id());
        final PurchsedBatch purchasedBatch = dbAdapter.getPurchased_BATCH(rechargeWallet.getServer_id());



        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recharge, null);
        TextView txt_contains = view.findViewById(R.id.txt_contains);
        ImageView img_src = view.findViewById(R.id.img_src);
        txt_contains.setText(stringBuilder);
        // The coupon image text is decoded to a bitmap. A null result hides the image view, so the
        // dialog shows text only.
        Bitmap bitmap = AddCourse.StringToBitMap(rechargeWallet.getCoupenCodeImg());
        if(bitmap == null){
            img_src.setVisibility(View.GONE);
        }else{
            img_src.setImageBitmap(bitmap);
            img_src.setVisibility(View.VISIBLE);
        }

        AlertDialog.Builder alertdialog = new AlertDialog.Builder(mContext);
        alertdialog.setTitle(getString(R.string.transaction_report));
        alertdialog.setView(view);
        alertdialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.dismiss();
            }
        });
        if(bean != null) {
            // The course details popup is built from the stored rate of the linked course id, and
            // this activity is passed as its host.
            alertdialog.setNeutralButton("Course Details", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    ActivityWithComment.showJoinNowPopUp(dbAdapter.getCourseRate(bean.getCourse_id()), mContext,"0",ActivityPaymentRecharge.this);
                }
            });
        }

        // An AlertDialog.Builder holds one neutral button. When both a course and a batch are
        // found, this later call replaces the course button, and only "Batch Details" shows.
        if(purchasedBatch != null) {
            alertdialog.setNeutralButton("Batch Details", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // The batch rate is fetched at click time by batch id. If it returns null,
                    // showBatchDetails throws NullPointerException on its first getter.
                    BatchBean batchBean = dbAdapter.getBatchRAte2(purchasedBatch.getBatch_id());
                    showBatchDetails(batchBean);
                }
            });
        }
        alertdialog.create().show();


    }

    /**
     * Fills the purchase-batch layout with the batch name, rate and offer, and hides its buy-now
     * view so the dialog only displays details.
     */
    public void showBatchDetails(BatchBean bean) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.activity_purchase_batch, null);

        TextView txtv_name = v.findViewById(R.id.txtv_name);

        TextView txtv_rate = v.findViewById(R.id.txtv_rate);
        TextView txtv_offer = v.findViewById(R.id.txtv_offer);
        TextView txtv_buy_now = v.findViewById(R.id.txtv_buy_now);
        txtv_name.setText(bean.getName());
        txtv_rate.setText(bean.getRate());
        txtv_offer.setText(bean.getOffer());
        txtv_buy_now.setVisibility(View.GONE);

        AlertDialog.Builder al = new AlertDialog.Builder(mContext);
        al.setTitle(mContext.getString(R.string.batch_details)).setView(v).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
