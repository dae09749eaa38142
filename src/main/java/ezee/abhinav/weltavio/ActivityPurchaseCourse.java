/*
 * Lets the user buy a course, either for free or paid from the wallet balance. onCreate reads the
 * course id from the intent and the registered user's details from the local database.
 * initComponent then shows the course's class, subject, chapter, medium, rate, offer and
 * description. A zero offer hides the price block, and the buy button records the purchase at once
 * with transaction id "0"; any other offer leads through a confirm dialog to addNow, which saves a
 * local debit row and uploads it. Once the wallet upload returns a server transaction id,
 * addPurchasedCourse saves and uploads the purchase, and its completion shows the remaining
 * balance and closes the screen.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Webservices.UploadPurchasedCourse;
import ezee.abhinav.Webservices.UploadRechargeWallet;

import java.util.ArrayList;

/**
 * Acts as listener for both the wallet upload and the course-purchase upload, which run one after
 * the other for paid courses.
 */
public class ActivityPurchaseCourse extends AppCompatActivity implements UploadRechargeWallet.OnUploadRechargeWallet, UploadPurchasedCourse.OnUploadPurchasedCourse {
    DBAdapter dbAdapter;
    Context context;
    /**
     * registered_number becomes the purchase's created-by value, and username is used in the
     * confirm message.
     */
    private String registered_number, username;
    String course_id;
    /**
     * Set in initComponent and read by addNow, addPurchasedCourse and the completion callback.
     */
    private CourseRate courseRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_course);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Course Purchase");
        context = this;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        Intent intent = getIntent();
        // Null if the launcher sent no "course_id" extra.
        course_id = intent.getStringExtra("course_id");
        registered_number = dbAdapter.getRegistredMobile();
        username = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
        initComponent();
    }

    private void initComponent() {

        courseRate = dbAdapter.getCourseRate(course_id);
        LinearLayout layout_course_rate = findViewById(R.id.layout_course_rate);
        TextView txtv_classname = findViewById(R.id.txtv_classname);
        TextView txtv_subjectname = findViewById(R.id.txtv_subjectname);
        TextView txtv_chapter_name = findViewById(R.id.txtv_chapter_name);
        TextView txtv_medium = findViewById(R.id.txtv_medium);
        TextView txtv_rate = findViewById(R.id.txtv_rate);
        TextView txtv_offer = findViewById(R.id.txtv_offer);
        TextView txtv_dec = findViewById(R.id.txtv_dec);
        TextView txtv_buy_now = findViewById(R.id.txtv_buy_now);
        TextView txtv_ppayble_amount = findViewById(R.id.txtv_ppayble_amount);
        // The stored class id and exam group are first mapped to an exam id, and that id is then
        // used to find the name shown as the class.
        String class_id = AddCourse.getExamId(context, courseRate.getClass_id(), courseRate.getExamgroup());
        String classname = AddCourse.getExamName(context, class_id, courseRate.getExamgroup());

        txtv_subjectname.setText(courseRate.getSubject_name());
        txtv_classname.setText(classname);
        txtv_chapter_name.setText(courseRate.getChapter_name());
        txtv_medium.setText(courseRate.getMedium());
        txtv_rate.setText(courseRate.getRate() + " Rs");
        txtv_offer.setText(courseRate.getOffer() + " Rs");
        txtv_dec.setText(courseRate.getDescription());
        // The offer decides the whole flow: 0 skips the wallet and the dialog, and any other value
        // goes through addNow. A non-numeric offer throws NumberFormatException here, before the
        // screen finishes setting up.
        double totalamount = Double.parseDouble(courseRate.getOffer());
        // Only an exact 0.0 counts as free; for example, "0" and "0.00" both parse to 0.0 and hide
        // the price layout.
        if (totalamount == 0) {
            layout_course_rate.setVisibility(View.GONE);
        } else {
            layout_course_rate.setVisibility(View.VISIBLE);
        }
        // The parsed double is concatenated, so an offer of "250" shows "Pay 250.0".
        txtv_ppayble_amount.setText("Pay " + totalamount);
        txtv_buy_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Profile answer "3" for the course creator is used as the guide's display name;
                // when none is stored, the creator's id is shown instead.
                Profile_Answer profileAnswer = dbAdapter.getProfile_Answer("3", courseRate.getCreated_by());
                String guideName = profileAnswer != null ? profileAnswer.getAnswer() : courseRate.getCreated_by();
                if (totalamount == 0) {
                    // Free courses skip the wallet entirely and pass "0" as the transaction id, so
                    // no debit row is saved.
                    addPurchasedCourse("0");
                } else {
                    // The message reuses the class and chapter text already shown in the views.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Purchase Online Course")
                            .setMessage("Dear " + username + " you are going to purchase online course and guidance of " + guideName + " for chapter " + txtv_chapter_name.getText().toString() + " of class " + txtv_classname.getText().toString())
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    addNow();
                                }
                            });
                    builder.show();
                }
            }
        });
    }

    private void addNow() {
        double offerAmount = Double.parseDouble(courseRate.getOffer());
        double walletAmount = dbAdapter.getLastTotalAmount();
        double remainingAmount = walletAmount - offerAmount;
        // For example, wallet 400 and offer 250 give a remaining 150.0, while wallet 200 with the
        // same offer falls through to the insufficient-balance dialog.
        if (walletAmount >= offerAmount) {
            RechargeWallet recharge_data = new RechargeWallet();
            recharge_data.setTransaction_date(DateUtils.getSysCurrentDateTime());
            // The balance after the deduction is stored as a string, alongside the used amount.
            recharge_data.setTotal_amount(String.valueOf(remainingAmount));
            recharge_data.setRecharge_amount("");
            recharge_data.setStatus("0");
            recharge_data.setServer_id("0");
            recharge_data.setOrderid("");
            recharge_data.setGSTAmount("");
            recharge_data.setPurchaseType("");
            recharge_data.setPaidmentstatus("");
            recharge_data.setUsed_amount(String.valueOf(offerAmount));
            // The later setter wins, so the row is saved with purchase type "1".
            recharge_data.setPurchaseType("1");
            ArrayList<RechargeWallet> rechargeWalletArrayList = new ArrayList<>();
            rechargeWalletArrayList.add(recharge_data);
            // Saved locally first, because the upload task is built with only the context and this
            // listener.
            dbAdapter.saveTransactionHistory(rechargeWalletArrayList);
            new UploadRechargeWallet(context, this).execute();
        } else {
            Toast.makeText(context, "Wallet Recharge is insufficient", Toast.LENGTH_SHORT).show();
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Wallet Recharge is insufficient")
                    .setMessage("Wallet Recharge is insufficient ,Plase Topup your Wallet Balence first").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Sends the user to recharge; nothing is saved on this path.
                            startActivity(new Intent(context, ActivityRechargeWallet.class));
                        }
                    });
            builder.show();
        }
    }


    @Override
    public void uploadRechargeWalletCompleted(String sever_id, String Date) {
        // The server transaction id of the debit links the purchase to it; the Date argument is
        // not used.
        addPurchasedCourse(sever_id);
    }

    /**
     * Shared by the free path, which passes "0", and the paid path, which passes the debit's
     * server id. It builds one purchase row with status and server id "0", saves it locally, then
     * starts the upload whose completion callback ends the flow.
     */
    private void addPurchasedCourse(String server_transactionId) {
        double offerAmount = Double.parseDouble(courseRate.getOffer());
        String userName = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
        String emailId = dbAdapter.getMailReg();
        Purchased_Course purchased_course = new Purchased_Course();
        purchased_course.setCreated_by(registered_number);
        purchased_course.setCreated_date(DateUtils.getSysCurrentDateTime());
        // For a free course this records "0.0".
        purchased_course.setPaid_amount(String.valueOf(offerAmount));
        // The course's server id from the rate record, not the intent's course_id, is stored as
        // the course reference.
        purchased_course.setCourse_id(courseRate.getServer_id());
        purchased_course.setServer_id("0");
        purchased_course.setStatus("0");
        purchased_course.setUsername(userName);
        purchased_course.setEmailId(emailId);
        purchased_course.setRechargeWalletId(server_transactionId);

        ArrayList<Purchased_Course> purchased_courseArrayList = new ArrayList<>();
        purchased_courseArrayList.add(purchased_course);
        dbAdapter.savePurchase_Course(purchased_courseArrayList);
        new UploadPurchasedCourse(context, this).execute();
    }

    @Override
    public void uploadRechargeWalletFailed() {

    }

    @Override
    public void uploadRechargeWalletNoData() {

    }

    @Override
    public void uploadPurchasedCourseCompleted() {
        double offerAmount = Double.parseDouble(courseRate.getOffer());
        // Read after the uploads, so it reflects the stored balance; for a free course the message
        // reports Rs 0.0 deducted and an unchanged balance.
        int lastTotalAmount = dbAdapter.getLastTotalAmount();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Course Purchased Sucessfully")
                .setMessage("Rs " + offerAmount + " is deducted from E-Wallet , Your Remaining amount is " + lastTotalAmount)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // The up arrow acts like the back button, and the super call still runs afterwards.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void uploadPurchasedCourseFailed() {

    }

    @Override
    public void uploadPurchasedCourseNoData() {

    }
}
