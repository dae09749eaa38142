/*
 * Lets the user pick one or more of three paid options by checkbox and works out a combined code
 * and a total amount for them. On creation it binds the views and loads the registration record
 * from a content provider. It then disables and labels "Paid" whichever options the local database
 * reports as already paid for this user's mobile number and device id. The pay button's handler
 * joins the digit codes of the checked options in fixed order and sums their fixed amounts into a
 * string total. Pressing back opens AddCourse.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.GetImeiClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AppRegModel;

import java.util.ArrayList;

public class PaymentProcessing extends AppCompatActivity {

    /**
     * Each checkbox maps to one option code: voter analysis to "2", mission to "3" and past work
     * to "4". The pay handler sets these codes and getcheck looks them up.
     */
    CheckBox voteranalysischeck, missioncheck, pastworkcheck;

    /**
     * Amount per option for the latest tap; each stays 0.0 unless its box is checked.
     */
    double  voteranalysisstring = 0.0, missionstring  = 0.0, pastworkstring = 0.0;
    /**
     * total holds the sum of the three amounts as text, e.g. "5900.0" when all three boxes are
     * checked.
     */
    String voteranalysiskeyword, missionkeyword, pastworkkeyword, total;

    Button button_pay_now;

    DBAdapter adapter;
    GetImeiClass getImeiClass;

    ArrayList<String> makepaymentarraylist;

    AppRegModel appRegistrationBeens;
    String[] mProjection = {"first_name"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_processing);

        adapter = new DBAdapter(PaymentProcessing.this);

        // getid must run before getcheck and the click listener. The adapter, the device id helper
        // and the registration record must all exist before getcheck, which reads each of them.
        getid();
        getImeiClass = new GetImeiClass(PaymentProcessing.this);
        makepaymentarraylist = new ArrayList<>();
        makepaymentarraylist.clear();

        // Reads the registered user's row; its mobile number keys the paid-status lookups in
        // getcheck.
        appRegistrationBeens = getClassAppData();

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#3F80C4")));

        getcheck();

        button_pay_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At least one option must be checked; otherwise only a toast is shown and nothing
                // is computed.
                if(!voteranalysischeck.isChecked() && !missioncheck.isChecked() && !pastworkcheck.isChecked()){

                    Toast.makeText(PaymentProcessing.this, "Check atleast one checkbox", Toast.LENGTH_SHORT).show();
                }
                else {

                    // combined code of the selected options
                    String paymentkeyword = "";
                    // Reset so each tap computes from zero instead of adding to the previous tap's
                    // amounts.
                    voteranalysisstring = 0.0;
                    missionstring = 0.0;
                    pastworkstring = 0.0;

                    // Codes are appended in the order 2, 3, 4, so voter analysis plus past work
                    // gives "24", the same multi-digit form getcheck looks up.
                    if( voteranalysischeck.isChecked()){

                        voteranalysiskeyword = "2";
                        paymentkeyword = paymentkeyword + voteranalysiskeyword;
                        // 360 + 2000 gives 2360.0 for this option; mission gives 180 + 1000 =
                        // 1180.0 and past work again 2360.0.
                        voteranalysisstring = voteranalysisstring+360 + 2000;
                    }

                    if( missioncheck.isChecked()){

                        missionkeyword = "3";
                        paymentkeyword = paymentkeyword + missionkeyword;
                        missionstring = missionstring  + 180 + 1000;
                    }

                    if(pastworkcheck.isChecked()){

                        pastworkkeyword = "4";
                        paymentkeyword = paymentkeyword + pastworkkeyword;
                        pastworkstring = pastworkstring + 360 + 2000;
                    }

                    // Example: with all three checked this is 2360.0 + 1180.0 + 2360.0 = 5900.0,
                    // so total becomes "5900.0"; with only mission checked it becomes "1180.0".
                    total = String.valueOf(pastworkstring + missionstring + voteranalysisstring);

                }
            }
        });
    }


    /**
     * Tests the stored payment codes in this order and stops at the first one found for this
     * mobile number and device id, so only that code's options are locked. A single-digit code
     * locks one box, and a combined code such as "234" locks every box it names.
     */
    public void getcheck(){

        if((adapter.isAlreadyPayment("2",appRegistrationBeens.getUser_mobile_no(),getImeiClass.deviceId)) == true){

            voteranalysischeck.setEnabled(false);
            voteranalysischeck.setText("Paid");

        }else if((adapter.isAlreadyPayment("3",appRegistrationBeens.getUser_mobile_no(),getImeiClass.deviceId)) == true){

            missioncheck.setEnabled(false);
            missioncheck.setText("Paid");

        }else if((adapter.isAlreadyPayment("4",appRegistrationBeens.getUser_mobile_no(),getImeiClass.deviceId)) == true){

            pastworkcheck.setEnabled(false);
            pastworkcheck.setText("Paid");

        }else if((adapter.isAlreadyPayment("23",appRegistrationBeens.getUser_mobile_no(),getImeiClass.deviceId)) == true){

            voteranalysischeck.setEnabled(false);
            voteranalysischeck.setText("Paid");
            missioncheck.setEnabled(false);
            missioncheck.setText("Paid");

        }else if((adapter.isAlreadyPayment("24",appRegistrationBeens.getUser_mobile_no(),getImeiClass.deviceId)) == true){

            voteranalysischeck.setEnabled(false);
            voteranalysischeck.setText("Paid");
            pastworkcheck.setEnabled(false);
            pastworkcheck.setText("Paid");

        }else if((adapter.isAlreadyPayment("34",appRegistrationBeens.getUser_mobile_no(),getImeiClass.deviceId)) == true){

            missioncheck.setEnabled(false);
            missioncheck.setText("Paid");
            pastworkcheck.setEnabled(false);
            pastworkcheck.setText("Paid");

        } else if((adapter.isAlreadyPayment("234",appRegistrationBeens.getUser_mobile_no(),getImeiClass.deviceId)) == true){

            voteranalysischeck.setEnabled(false);
            voteranalysischeck.setText("Paid");
            missioncheck.setEnabled(false);
            missioncheck.setText("Paid");
            pastworkcheck.setEnabled(false);
            pastworkcheck.setText("Paid");
        }
    }

    /**
     * Binds the three checkboxes and the pay button from the layout; onCreate's later steps use
     * these fields.
     */
    public void getid(){

        voteranalysischeck = findViewById(R.id.voteranalysischeck);
        missioncheck = findViewById(R.id.missioncheck);
        pastworkcheck = findViewById(R.id.pastworkcheck);
        button_pay_now = findViewById(R.id.button_pay_now);
    }

    /**
     * After the default back handling, opens AddCourse with IsAnyExamActive set to "True" and
     * finishes this activity so it does not stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent home = new Intent(PaymentProcessing.this, AddCourse.class);
        home.putExtra("IsAnyExamActive", "True");
        startActivity(home);
        finish();
    }

    /**
     * Queries the app_registration content URI with no projection, selection or sort order, so all
     * columns of all rows come back. The cursor is closed in the finally block even if reading the
     * row throws.
     */
    public AppRegModel getClassAppData(){

        Uri projectionuriforlastname = Uri.parse("content://ezee.abhinav.classapp/app_registration");
        Cursor resultset;
        resultset = this.getContentResolver().query(projectionuriforlastname, null, null, null, null);
        try {
            appRegistrationBeens = getRegDetails(resultset);
        } finally {
            resultset.close();
        }

        return appRegistrationBeens;
    }

    /**
     * Builds the model from the cursor's first row only. The cursor must hold at least one row and
     * every column named below, since each value is looked up by column name.
     */
    public AppRegModel getRegDetails(Cursor cursor){

        cursor.moveToFirst();
        AppRegModel model = new AppRegModel();

        // Every value is read as a String, whatever type the column stores.
        model.setId(cursor.getString(cursor.getColumnIndex("id")));
        model.setFirst_name(cursor.getString(cursor.getColumnIndex("first_name")));
        model.setLast_name(cursor.getString(cursor.getColumnIndex("last_name")));
        model.setFirm_name(cursor.getString(cursor.getColumnIndex("firm_name")));
        model.setInstitute_atc_code(cursor.getString(cursor.getColumnIndex("institute_atc_code")));
        model.setUser_mobile_no(cursor.getString(cursor.getColumnIndex("user_mobile_no")));
        model.setReference_mobile_no(cursor.getString(cursor.getColumnIndex("reference_mobile_no")));
        model.setState_id(cursor.getString(cursor.getColumnIndex("state_id")));
        model.setDistrict_id(cursor.getString(cursor.getColumnIndex("district_id")));
        model.setType(cursor.getString(cursor.getColumnIndex("type")));

        model.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        model.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
        model.setEmailid(cursor.getString(cursor.getColumnIndex("emailid")));
        model.setPassword(cursor.getString(cursor.getColumnIndex("password")));
        model.setPasscode(cursor.getString(cursor.getColumnIndex("passcode")));

        model.setLatitude(cursor.getString(cursor.getColumnIndex("latitude")));
        model.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));

        model.setSms(cursor.getString(cursor.getColumnIndex("sms")));
        model.setSms_status(cursor.getString(cursor.getColumnIndex("sms_status")));

        model.setSent_to_server(cursor.getString(cursor.getColumnIndex("sent_to_server")));
        model.setField3(cursor.getString(cursor.getColumnIndex("field3")));
        model.setField4(cursor.getString(cursor.getColumnIndex("field4")));
        model.setField5(cursor.getString(cursor.getColumnIndex("field5")));

        model.setField6(cursor.getString(cursor.getColumnIndex("field6")));
        model.setField7(cursor.getString(cursor.getColumnIndex("field7")));
        model.setField8(cursor.getString(cursor.getColumnIndex("field8")));

        model.setTaluka_id(cursor.getString(cursor.getColumnIndex("taluka_id")));
        model.setUserRole(cursor.getString(cursor.getColumnIndex("userRole")));
        model.setOTP_STATUS(cursor.getString(cursor.getColumnIndex("OTP_STATUS")));

        return model;
    }
}
