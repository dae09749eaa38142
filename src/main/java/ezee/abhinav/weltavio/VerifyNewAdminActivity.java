/*
 * Hands the head role of one institute over from its current head's mobile number to a new number,
 * in steps that each wait on a server reply. The institute code arrives in the "udise_code" extra,
 * and the current head number and institute name are read from the local report database. Check
 * availability validates the two new-number fields and asks CheckUserValidity about the number; a
 * valid reply stores fullname and offers to send an OTP through UploadOTPForNewhmCreate. When the
 * OTP is sent, onOTPSent shows the OTP panel and a two-minute countdown. Verifying the OTP after a
 * last confirmation calls DownloadVerifyNewAdminOTP; success updates the local record and returns
 * RESULT_OK, while back returns RESULT_CANCELED.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.General.Utils;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.Services.CheckUserValidity;
import ezee.abhinav.Services.DownloadVerifyNewAdminOTP;
import ezee.abhinav.Services.SearchInstitute;
import ezee.abhinav.Services.UploadChangeGroupAdmin;
import ezee.abhinav.Services.UploadOTPForNewhmCreate;
import ezee.app.model.RegisterUser;

/**
 * The activity is the listener for its own clicks and for every service it starts, so each
 * asynchronous result comes back to the fields of this instance.
 */
public class VerifyNewAdminActivity extends AppCompatActivity implements View.OnClickListener, UploadOTPForNewhmCreate.onOTPSentComplete, UploadChangeGroupAdmin.OnAdminMobileUpdate, DownloadVerifyNewAdminOTP.OnOTPVerificationComplete , SearchInstitute.OnSearchInstitute , CheckUserValidity.OnUserValid{

    EditText edit_oldAdminMob , edit_newAdminMob, edit_confirmMob , edit_otp;
    TextView txtv_checkAvailability , txtv_verifyOTP;
    DBAdapter db ;
    RegisterUser regBean ;
    ProgressDialog progressDialog ;
    ProgressBar prgsbar ;
    InstituteDetailsBean group_details = null ;
    private ParentRoleReportlDatabaseControl pDb;
    /**
     * udise_code comes from the intent and the old head number and name are filled in onCreate;
     * fullname is set only in userValid, so it stays null until an availability check succeeds,
     * yet the confirmation text and the local update both read it.
     */
    String udise_code = null , old_hm_mobile = "", old_school_name = "" , fullname;
    TextView txtv_grpName , txtv_grpCode, txtv_timeRemain , txtv_resendOTP;
    LinearLayout layout_verifyOTP;
    /**
     * Seconds left on the OTP countdown; startCountDownTime resets it to 120 and each tick lowers
     * it by one.
     */
    public int counter ;
    /**
     * Kept in a field so onDestroy can cancel the running timer.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_new_admin);
        addActionBar();
        // initUI has to run before the database reads below because it is what creates pDb;
        // reading first would hit a null pDb.
        initUI();
        udise_code = getIntent().getStringExtra("udise_code");
        // This number fills the old-admin field and is later sent as Old_HMNumber and passed to
        // OTP verification, so all three use the same value.
        old_hm_mobile = pDb.getInstituteHead(udise_code, "2");
        old_school_name = pDb.getInstituteName(udise_code, "2");






        // The header and the old-admin field are filled only when an institute code was passed in.
        if(udise_code != null){
            txtv_grpName.setText(old_school_name);
            txtv_grpCode.setText("(" + udise_code + ")");
            edit_oldAdminMob.setText(old_hm_mobile);
        }


    }

    /**
     * Creates the database helpers, loads the registered user into regBean (needed for the
     * own-number check and the confirmation text), and hides the progress bar, resend link and OTP
     * panel so the screen starts at the availability step.
     */
    public void initUI(){

        pDb = new ParentRoleReportlDatabaseControl(VerifyNewAdminActivity.this);
        db = new DBAdapter(this);
        regBean = db.getRegistration();
        progressDialog = new ProgressDialog(this);
        prgsbar = findViewById(R.id.prgsbar);
        prgsbar.setVisibility(View.GONE);

        txtv_grpName = findViewById(R.id.txtv_grpName);
        txtv_timeRemain = findViewById(R.id.txtv_timeRemain);
        txtv_resendOTP = findViewById(R.id.txtv_resendOTP);
        txtv_grpCode = findViewById(R.id.txtv_udisecode);

        txtv_resendOTP.setOnClickListener(this);
        txtv_resendOTP.setVisibility(View.GONE);


        edit_oldAdminMob = findViewById(R.id.edit_oldAdminMob);
        edit_newAdminMob = findViewById(R.id.edit_newAdminMob);
        edit_confirmMob = findViewById(R.id.edit_confirmMob);
        edit_otp = findViewById(R.id.edit_otp);

        txtv_checkAvailability = findViewById(R.id.txtv_checkAvailability);
        txtv_checkAvailability.setOnClickListener(this);

        txtv_verifyOTP = findViewById(R.id.txtv_verifyOTP);
        txtv_verifyOTP.setOnClickListener(this);


        layout_verifyOTP = findViewById(R.id.layout_verifyOTP);
        layout_verifyOTP.setVisibility(View.GONE);


    }


    /**
     * Any exception is swallowed, so a screen without a support action bar runs on with no title
     * instead of crashing.
     */
    public void addActionBar() {
        try {
            getSupportActionBar().setTitle(getResources().getString(R.string.verify_new_admin));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so it also sets RESULT_CANCELED.
        if(item.getItemId()==android.R.id.home){
            onBackPressed();
        }

     return super.onOptionsItemSelected(item);

    }


    @Override
    public void onClick(View v) {


        // The resend link is shown only after the countdown ends; it repeats the upload with the
        // current field values.
        if(v.getId() == R.id.txtv_resendOTP){
            sendOTPtoOldHm();
        }


        if(v.getId() == R.id.txtv_verifyOTP){
            String otp = edit_otp.getText().toString().trim();
            // An empty OTP only marks the field; no dialog opens and nothing is sent.
            if(otp.trim().equals("")){
                edit_otp.setError(getResources().getString(R.string.can_not_empty));
            }else{
                showLastConfirmationPopup();
            }
        }

        if(v.getId() == R.id.txtv_checkAvailability){
            // Only the first new-number field is sent for the check; validate has already required
            // both fields to be equal.
            if(validate()){
                String confrim = edit_newAdminMob.getText().toString().trim();
                String newNumber = edit_confirmMob.getText().toString().trim();


                // The dialog is dismissed by userValid or by either userInvalid callback.
                progressDialog.setMessage("Checking Availability...");
                progressDialog.show();
                CheckUserValidity checkUserValidity = new CheckUserValidity(this, this);
                checkUserValidity.verifyOTP(confrim);



            }
        }

    }

    /**
     * Checks stop at the first failure and put the error on the field at fault: both fields must
     * pass the mobile format check, the first must not match the registered user's own number
     * ignoring case, and the two must be equal. Two numbers that both pass the format check but
     * differ in one digit fail only the last branch, marking the confirm field.
     */
    public boolean validate() {

        String confrim = edit_newAdminMob.getText().toString().trim();
        String newNumber = edit_confirmMob.getText().toString().trim();

        if (!Utils.isValidMobileNo(confrim)) {
            edit_newAdminMob.setError(getResources().getString(R.string.invalid_mob));
            return false;
        }else if(!Utils.isValidMobileNo(newNumber)){
            edit_confirmMob.setError(getResources().getString(R.string.invalid_mob));
            return false;
        }else if(regBean.getUserMobileNo().equalsIgnoreCase(confrim)){
            edit_newAdminMob.setError(getResources().getString(R.string.unable_to_add_own_number));
            return false;
        }else if(!confrim.equals(newNumber)){
            edit_confirmMob.setError(getResources().getString(R.string.number_must_be_same));
            return false;
        }
         return true;
    }

    /**
     * Counts down 120 seconds in one-second ticks; the shown time comes from counter, which each
     * tick lowers, not from millisUntilFinished.
     */
    public void startCountDownTime(){
        counter = 120 ;

        countDownTimer = new CountDownTimer(120000,1000){

            @Override
            public void onTick(long millisUntilFinished) {

                // Splits counter into minutes and seconds: at 75, num3 is 15 and num2 is (75 - 15)
                // / 60 = 1, shown as "1:15"; at 65 the seconds get a leading zero, giving "1:05".
                int num1 = counter;
                int num3 = counter % 60;
                int num2 = (num1-num3)/60;

                txtv_timeRemain.setText(num2+":"+((num3< 10) ? "0" + num3: num3));
                counter=counter - 1 ;
            }

            @Override
            public void onFinish() {
                // When time runs out the countdown text is hidden and the resend link takes its
                // place.
                txtv_timeRemain.setText(String.valueOf(counter));
                txtv_resendOTP.setVisibility(View.VISIBLE);
                txtv_timeRemain.setVisibility(View.GONE);

            }
        }.start();
    }


    @Override
    public void onBackPressed() {

        // The result is set before super.onBackPressed finishes the activity so the caller gets
        // RESULT_CANCELED.
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        super.onBackPressed();
    }

    public void showLastConfirmationPopup(){

        // Last step before verification: the message names the registered user, the institute,
        // fullname and the new number, and only the positive button goes on to verifyOTP; cancel
        // just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.verify_otp));
        String message = "Dear "+regBean.getFirstName() + " " + regBean.getLastName() + " this is the last chance to keep your post of HM/Principal. Once you click on Verify OTP button you will no longer HM/Principal of "+old_school_name
                +" school. And " + fullname + "(" + edit_newAdminMob.getText().toString() + ")" + " will be the HM/Principal of this Institute. Do you want to verify OTP now?";

        builder.setMessage(message);

        builder.setPositiveButton(R.string.verifyOTP, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                verifyOTP();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }


 /*
 Asks the server to send an OTP to the current HM for handing the institute over to the new number
    */

    public void sendOTPtoOldHm(){
        // The request is a one-element JSON array; Id is always "1" and CreatedBy is the signed-in
        // user's number.
        JsonArray jsonArray = new JsonArray();
        JsonObject jsonObject = new JsonObject();

        jsonObject.addProperty("UdiseCode" , udise_code);
        jsonObject.addProperty("Id" , "1");
        jsonObject.addProperty("CreatedBy" , regBean.getUserMobileNo());
        jsonObject.addProperty("New_HMNumber" , edit_newAdminMob.getText().toString().trim());
        jsonObject.addProperty("Old_HMNumber" , old_hm_mobile);

        jsonArray.add(jsonObject);

        // The bar is hidden again by onOTPSent or onOTPSentFailed.
        prgsbar.setVisibility(View.VISIBLE);
        UploadOTPForNewhmCreate uploadOTPForNewhmCreate = new UploadOTPForNewhmCreate(this , this);
        uploadOTPForNewhmCreate.generateOTP(jsonArray);

    }

    @Override
    public void onOTPSent() {


        Snackbar.make((FrameLayout)findViewById(R.id.layout_main),getResources().getString(R.string.otp_sent) , 1000).show();;
        prgsbar.setVisibility(View.GONE);
        // The new-number field is locked so the number that the OTP was requested for is the same
        // one that verifyOTP and onOTPVerifySucess read back from it.
        edit_newAdminMob.setEnabled(false);
        layout_verifyOTP.setVisibility(View.VISIBLE);
        txtv_checkAvailability.setVisibility(View.GONE);
        txtv_timeRemain.setVisibility(View.VISIBLE);
        txtv_resendOTP.setVisibility(View.GONE);
        startCountDownTime();
    }

    @Override
    public void onOTPSentFailed() {
        // On failure only the bar is hidden; the check-availability link is still visible, so the
        // user can start again.
        prgsbar.setVisibility(View.GONE);
    }

    public void verifyOTP(){

        // The dialog is dismissed in onOTPVerifySucess or onOTPVerifyFailed.
        progressDialog.setMessage("Verifying OTP...");
        progressDialog.show();
        String confrim = edit_newAdminMob.getText().toString().trim();
        String otp = edit_otp.getText().toString().trim();

        DownloadVerifyNewAdminOTP downloadVerifyNewAdminOTP = new DownloadVerifyNewAdminOTP(this, this);
        // Sends the old head number, the new number, the institute code and the typed OTP
        // together.
        downloadVerifyNewAdminOTP.verifyOTP(old_hm_mobile , confrim , udise_code , otp);



    }

    @Override
    public void onOTPVerifySucess() {

        Snackbar.make((FrameLayout)findViewById(R.id.layout_main)
                ,getResources().getString(R.string.otp_verify_sucess)
                , 1000).show();

       // After the server accepts the OTP, the local institute record gets the new number and
       // fullname as its creator.
       long num= pDb.updateGroupCreaterFor(udise_code , edit_newAdminMob.getText().toString().trim() ,fullname);

        // The screen returns RESULT_OK and closes only when at least one local row changed;
        // otherwise it just dismisses the dialog and stays open.
        if(num > 0) {

           progressDialog.dismiss();
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }else{
            progressDialog.dismiss();
        }
    }

    @Override
    public void onOTPVerifyFailed() {
        progressDialog.dismiss();
        Snackbar.make((FrameLayout)findViewById(R.id.layout_main)
                ,getResources().getString(R.string.otp_verify_failed)
                , 1000).show();
    }


    /*
       Sends the new admin mobile number for this institute to the server
    */

    public void updateGroupAdminMobileNo(){
        // Only the message text is changed here; the reply comes back through
        // onAdminUpdateSucccess or onAdminUpdateFailed.
        progressDialog.setMessage("Updating Mobile Number...");
        UploadChangeGroupAdmin uploadChangeGroupAdmin = new UploadChangeGroupAdmin(this , this);
        // it will change the admin to user mobile no
        uploadChangeGroupAdmin.changeAdminFor(udise_code , edit_newAdminMob.getText().toString().trim());

    }





    @Override
    public void onAdminUpdateSucccess() {

    }

    @Override
    public void onAdminUpdateFailed(String msg) {
        // Shows the server's own failure text.
        progressDialog.dismiss();
        Snackbar.make((FrameLayout)findViewById(R.id.layout_main)
                ,msg
                , 1000).show();
    }



    @Override
    public void downloadSearchInstituteCompleted(String name) {
        progressDialog.dismiss();

        // name is the institute that the number already heads; the only button just closes the
        // dialog.
        String message = "This user is already HM/IH Of school " + name;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("User not valid ");
        Spannable spanText = new SpannableString(message);
        spanText.setSpan(new StyleSpan(Typeface.ITALIC ), 0,spanText.length(), 0);

        builder.setMessage(message);

        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }

    @Override
    public void downloadSearchInstituteFailed() {
        progressDialog.dismiss();
    }


    @Override
    public void userValid(String fullname) {

          progressDialog.dismiss();
          // Stored here so the confirmation popup and the local update after verification can use
          // the new head's name.
          this.fullname = fullname;
        String format = "9999999999 (Sample Person) is a valid registered user of WeltaVio app and He is not in HM/Principal role for any other institute. Do you want to Make Him/Her HM/Principal of your xxx xxx. ";
        // Fills the template by literal replacement: the number placeholder becomes the typed new
        // number, "xxx xxx" the institute name, and "(Sample Person)" the returned name.
        String message=  format.replace("9999999999" , edit_newAdminMob.getText().toString()).replace("xxx xxx", old_school_name).replace("(Sample Person)",fullname);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("User is valid ");
        Spannable spanText = new SpannableString(message);
        spanText.setSpan(new StyleSpan(Typeface.ITALIC ), 0,spanText.length(), 0);

        builder.setMessage(message);

        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Accepting goes straight on to requesting the OTP.
                sendOTPtoOldHm();
            }
        });

        builder.create().show();
    }

    @Override
    public void userInvalid(String name, String udisecode) {
        progressDialog.dismiss();

        // The number already heads another institute; the dialog shows its name, the typed number
        // and that institute's code.
        String message = name+"("+edit_newAdminMob.getText().toString()+")"+"  is already HM/IH Of school " + udisecode ;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("User not valid ");
        Spannable spanText = new SpannableString(message);
        spanText.setSpan(new StyleSpan(Typeface.ITALIC ), 0,spanText.length(), 0);

        builder.setMessage(message);

        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }

    @Override
    public void userInvalid() {
        progressDialog.dismiss();

        // No registration exists for the typed number, so the handover cannot go ahead.
        String message = "There is no weltavio registration with ("+edit_newAdminMob.getText().toString()+") no. First tell the person to install app in HM or Teacher role then you can transfer your school control to him. Currently he is not a valid user of weltavio";
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("User not valid ");
        Spannable spanText = new SpannableString(message);
        spanText.setSpan(new StyleSpan(Typeface.ITALIC ), 0,spanText.length(), 0);

        builder.setMessage(message);

        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create().show();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so its callbacks do not keep updating this screen's views after
        // it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
