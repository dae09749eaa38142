package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.SharedValues;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.GetRegistrationOtp;
import ezee.abhinav.Webservices.GetRegistrationVerifyOtp;
import ezee.abhinav.Webservices.UploadFcmDetails;
import ezee.app.model.RegisterUser;

/**
 * Verifies the OTP sent to the stored registration's mobile number (GetRegistrationVerifyOtp). A right
 * code sets the registration's OTP flag, uploads the FCM token that the splash saved, and opens
 * HomeActivity; a wrong one is refused. The code can be sent again.
 */
public class OTP extends AppCompatActivity implements View.OnClickListener {

    EditText edt_otp;
    Button btn_verify_otp;
    TextView txt_otp_mobile, txt_resend_otp;
    DBAdapter adapter;
    RegisterUser registerUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        adapter = new DBAdapter(this);
        registerUser = adapter.getRegistration();

        txt_otp_mobile = findViewById(R.id.txt_otp_mobile);
        edt_otp = findViewById(R.id.edt_otp);
        btn_verify_otp = findViewById(R.id.btn_verify_otp);
        txt_resend_otp = findViewById(R.id.txt_resend_otp);
        txt_otp_mobile.setText("OTP sent to " + registerUser.getUserMobileNo());
        btn_verify_otp.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == txt_resend_otp) {
            new GetRegistrationOtp(this, registerUser.getUserMobileNo(), registerUser.getRefferalNo(),
                    registerUser.getDeviceId(), this, handler).execute();
            return;
        }
        String otp = edt_otp.getText().toString().trim();
        if (otp.isEmpty()) {
            edt_otp.setError("Enter OTP");
            return;
        }
        new GetRegistrationVerifyOtp(this, registerUser.getUserMobileNo(), registerUser.getRefferalNo(),
                registerUser.getDeviceId(), otp, this, handler).execute();
    }

    private void uploadFcmToken() {
        String token = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", "");
        JsonObject row = new JsonObject();
        row.addProperty("MobileNo", registerUser.getUserMobileNo());
        row.addProperty("IMEI", registerUser.getDeviceId());
        row.addProperty("FcmRegId", token);
        row.addProperty("AppKeyword", "WELTAVIO");
        JsonArray rows = new JsonArray();
        rows.add(row);
        new UploadFcmDetails(this, this, handler, rows.toString(), 1).execute();
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Verified: the flag holds even when the token upload fails; the number is kept
                    // where the registration form (NewRegistrationActivity) looks the user up.
                    adapter.updateOTPStatus();
                    new SharedValues(OTP.this).saveSharedPreference("usrMobile", registerUser.getUserMobileNo());
                    uploadFcmToken();
                    break;
                case 0:
                    Toast.makeText(OTP.this, "Wrong OTP", Toast.LENGTH_SHORT).show();
                    break;
                case 5:
                case 6:
                    startActivity(new Intent(OTP.this, HomeActivity.class));
                    finish();
                    break;
                case 61:
                case 62:
                case 63:
                case 64:
                    Toast.makeText(OTP.this, "OTP sent again", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(OTP.this, "Could not send OTP, try again", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
