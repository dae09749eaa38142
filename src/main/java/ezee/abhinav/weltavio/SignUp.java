/*
 * A registration screen that collects name, location, pincode, phones and email, then sends a
 * RegisterUser to ProfileRegistrationMyct. Tapping the state, district and city fields opens
 * picker dialogs. The district and city pickers read the state and district ids stored in
 * SharedValues, so they work only after the earlier level has been chosen. The register button
 * reads the stored ids again, adds the device id, and starts the background task only when mobile
 * or Wi-Fi is connected.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.app.background.ProfileRegistrationMyct;
import com.app.shared.SharedValues;
import com.ts.testset.testsetapp.state.district.distActivity;
import com.ts.testset.testsetapp.state.district.stateActivity;
import com.ts.testset.testsetapp.state.district.talukaActivity;

import ezee.abhinav.General.weltaVioMethod;
import ezee.app.model.RegisterUser;

import java.text.DateFormat;

public class SignUp extends AppCompatActivity implements View.OnClickListener{

    EditText firstName,lastName,mobile,residencePhone,emailid,state,city,pincode, district;
    Button login;
    TelephonyManager telephonyManager;
    String strDevId,strSimSerialNo;

    DateFormat dateFormatter;
    DatePickerDialog datePickerDialog;
    EditText birthdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // The up arrow shown here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        firstName=findViewById(R.id.edit_firstname);
        lastName=findViewById(R.id.edit_lastname);
        state=(EditText)findViewById(R.id.edit_State);
        district=findViewById(R.id.edit_District);
        city=findViewById(R.id.edit_City);
        pincode=findViewById(R.id.edit_Pin);
        mobile=findViewById(R.id.edit_Mobile);
        residencePhone=findViewById(R.id.edit_Phone);
        emailid=findViewById(R.id.edit_Email);
        login=findViewById(R.id.LoginButton);
        login.setOnClickListener(this);

        // The device identifiers are read once here, so they are ready before any click builds the
        // RegisterUser.
        getDeviceDetails();


        state.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {

                            // The picker receives the EditText it should fill. The chosen id is
                            // read later from SharedValues, not from this field's text.
                            stateActivity sa= new stateActivity(getApplicationContext(),SignUp.this);
                            sa.getStateDialog(state);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

        );

        district.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The picker opens only when the state field has text. The stored state id
                        // is parsed to an int, and a missing or non-numeric value throws
                        // NumberFormatException, which is caught and printed, so no dialog opens.
                        if(!state.getText().toString().equals("")) {
                            try {
                                String state_id=new SharedValues(getApplicationContext()).loadSharedPreference_ProfileStateId();
                                Log.i("stateid in d",""+state_id);
                                int stateId = Integer.parseInt(state_id);
                                new distActivity(getApplicationContext(),SignUp.this).getDistrictDialog(district,stateId);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                });

        city.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // The guard checks the state text, not the district text, while the
                            // picker itself uses the stored district id.
                            if(!state.getText().toString().equals("")) {
                                try {
                                    String district_id=new SharedValues(getApplicationContext()).loadSharedPreference_ProfileDistrictId();
                                    Log.i("dist in d",""+district_id);
                                    int districtId = Integer.parseInt(district_id);
                                    talukaActivity ta = new talukaActivity(getApplicationContext(), SignUp.this);
                                    ta.getTalukaDialog(city, districtId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

    }
    @Override
    public void onClick(View v) {
        // The ids come from shared preferences at click time, so the text in the state, district
        // and city fields is not sent; only the ids saved by the pickers are.
        String stateId=new SharedValues(getApplicationContext()).loadSharedPreference_ProfileStateId();
        String distId=new SharedValues(getApplicationContext()).loadSharedPreference_ProfileDistrictId();
        String talukaId=new SharedValues(getApplicationContext()).loadSharedPreference_ProfileTalukaId();

        RegisterUser user=new RegisterUser();
        user.setDeviceId(strDevId);
        user.setSimSerialNo(strSimSerialNo);
        user.setFirstName(firstName.getText().toString());
        user.setLastName(lastName.getText().toString());
        user.setStateId(stateId);
        user.setDistrictId(distId);
        user.setTalukaId(talukaId);
        user.setPincode(pincode.getText().toString());
        user.setUserMobileNo(mobile.getText().toString());
        user.setPhoneno(residencePhone.getText().toString());
        user.setEmailId(emailid.getText().toString());

        // When there is no connection, nothing happens and the user gets no message. The task is
        // executed with a single empty-string parameter.
        if(checkConnectivity()) {
            new ProfileRegistrationMyct(getApplicationContext(), null, SignUp.this, user, null).execute("");
        }
    }

    private void getDeviceDetails() {
        telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // strSimSerialNo receives the same value as strDevId, because both come from the same
        // getDeviceUniqueId call.
        strDevId = weltaVioMethod.getDeviceUniqueId(SignUp.this);
        strSimSerialNo = weltaVioMethod.getDeviceUniqueId(SignUp.this);
    }
    /**
     * Uses the same rule as the dialog's check: mobile or Wi-Fi must report connected, and a null
     * NetworkInfo counts as offline.
     */
    private boolean checkConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNet = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNet = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if ((mobNet != null && mobNet.isConnected())||(wifiNet != null && wifiNet.isConnected()))
        {
            return true;
        } else {
            return false;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item goes back through onBackPressed; every other item falls through to the
        // superclass.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }




}
