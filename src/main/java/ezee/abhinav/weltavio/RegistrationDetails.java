package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import ezee.app.model.RegisterUser;

/**
 * Shows the registration NewRegistrationActivity has just stored, passed as the "userRegistration"
 * extra. State, district and taluka ids are turned into names through the local city database.
 */
public class RegistrationDetails extends AppCompatActivity {

    TextView txtv_name, txtv_personalAddr, txtv_stateName, txtv_distName, txtv_talukaName;
    DBCityAdaptor dbcity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Registration Details");

        dbcity = new DBCityAdaptor(this);
        txtv_name = findViewById(R.id.txtv_name);
        txtv_personalAddr = findViewById(R.id.txtv_personalAddr);
        txtv_stateName = findViewById(R.id.txtv_stateName);
        txtv_distName = findViewById(R.id.txtv_distName);
        txtv_talukaName = findViewById(R.id.txtv_talukaName);

        RegisterUser registerUser = (RegisterUser) getIntent().getSerializableExtra("userRegistration");
        if (registerUser != null) {
            setUi(registerUser);
        }
    }

    private void setUi(RegisterUser user) {
        txtv_name.setText(user.getFirstName() + " " + user.getLastName());
        txtv_personalAddr.setText(user.getAddress());
        try {
            dbcity.open();
            txtv_stateName.setText(dbcity.getStatName(user.getStateId()));
            txtv_distName.setText(dbcity.getDisttName(user.getDistrictId()));
            txtv_talukaName.setText(dbcity.gettalukaname(user.getTalukaId()));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            dbcity.close();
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
