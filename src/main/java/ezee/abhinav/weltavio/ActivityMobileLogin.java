package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Webservices.GetRegistrationOtp;
import ezee.app.model.RegisterUser;

/**
 * Login of an unregistered install: the mobile number and an optional referral number. The server sends
 * an OTP (GetRegistrationOtp); once it answers, the registration is stored so that the splash finds it,
 * and the OTP screen follows.
 */
public class ActivityMobileLogin extends AppCompatActivity {

    EditText edt_mobile_no, edt_ref_mobile_no;
    Button btn_send_otp;
    DBAdapter adapter;
    String mobile, refMobile, imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_login);
        adapter = new DBAdapter(this);

        edt_mobile_no = findViewById(R.id.edt_mobile_no);
        edt_ref_mobile_no = findViewById(R.id.edt_ref_mobile_no);
        btn_send_otp = findViewById(R.id.btn_send_otp);
        btn_send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOtp();
            }
        });
    }

    private void sendOtp() {
        mobile = edt_mobile_no.getText().toString().trim();
        refMobile = edt_ref_mobile_no.getText().toString().trim();
        if (mobile.length() != 10) {
            edt_mobile_no.setError("Enter 10 digit mobile number");
            return;
        }
        if (!refMobile.isEmpty() && refMobile.length() != 10) {
            edt_ref_mobile_no.setError("Enter 10 digit mobile number");
            return;
        }
        imei = weltaVioMethod.getDeviceUniqueId(this);
        new GetRegistrationOtp(this, mobile, refMobile, imei, this, handler).execute();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 61 to 64 are the server's answers "1" to "4" to the OTP request; 65 is an error.
            if (msg.what >= 61 && msg.what <= 64) {
                RegisterUser registerUser = new RegisterUser();
                registerUser.setUserMobileNo(mobile);
                registerUser.setRefferalNo(refMobile);
                registerUser.setDeviceId(imei);
                // The teacher the user works under (getTeacherNo, sent as the registration's
                // RefmobileNo): the referrer, else the app's default teacher; a new user is a free user.
                registerUser.setHeadMobileNo(refMobile.isEmpty() ? "9999999999" : refMobile);
                registerUser.setType("0");
                adapter.insertRegistration(registerUser);
                startActivity(new Intent(ActivityMobileLogin.this, OTP.class));
                finish();
            } else {
                Toast.makeText(ActivityMobileLogin.this, "Could not send OTP, try again", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
