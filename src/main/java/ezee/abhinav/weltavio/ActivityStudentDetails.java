/*
 * Shows one user's contact and address details, fetched by the "usernumber" intent extra.
 * initComponents stores the context, binds the text views and starts downloadStudentDetails. That
 * method's Retrofit callback passes the first returned record to setUi. setUi fills the name,
 * mobile, email and address directly, and turns the state, district and taluka ids into names
 * through the local city database.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import ezee.abhinav.AllBeans.RegistrationDataResult;
import ezee.abhinav.AllBeans.StudentRegistrationDetails;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityStudentDetails extends AppCompatActivity {

TextView txtv_name ,txtv_primaryMob ,txtv_email,txtv_talukaName, txtv_distName,txtv_stateName, txtv_personalAddr;
DBCityAdaptor dbcity;
Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("User Details");
        initComponents();
    }

    private void initComponents() {
        // Must be set before downloadStudentDetails runs, because the progress dialog is built
        // from this field.
        context=this;
        dbcity=new DBCityAdaptor(this);
        String userNumber=getIntent().getStringExtra("usernumber");
        txtv_name = findViewById(R.id.txtv_name);
        txtv_primaryMob =  findViewById(R.id.txtv_primaryMob);
        txtv_email = findViewById(R.id.txtv_email);
        txtv_personalAddr =  findViewById(R.id.txtv_personalAddr);
        txtv_stateName = findViewById(R.id.txtv_stateName);
        txtv_distName =  findViewById(R.id.txtv_distName);
        txtv_talukaName = findViewById(R.id.txtv_talukaName);
        downloadStudentDetails(userNumber);


    }

    /**
     * Each path, including an HTTP error status and a network failure, dismisses the
     * non-cancelable dialog. Only a first record with no error and no no-data flag reaches setUi;
     * every other outcome shows at most a toast.
     */
    public void downloadStudentDetails(String usernumber) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Student Registation Details");
        progressDialog.setCancelable(false);
        progressDialog.show();

        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);

        Call<RegistrationDataResult> call = apiInterface.downloadRegistrationDataResult(usernumber);

        call.enqueue(new Callback<RegistrationDataResult>() {
            @Override
            public void onResponse(Call<RegistrationDataResult> call, Response<RegistrationDataResult> response) {

                // Unlike the staff report downloads, this also checks isSuccessful, so an HTTP
                // error status ends quietly with empty fields.
                if (!response.isSuccessful() || response.body() == null) {
                    progressDialog.dismiss();
                    return;
                }
                List<StudentRegistrationDetails> details = response.body().getDownloadRegistration();
                if (details == null || details.isEmpty()) {
                    progressDialog.dismiss();
                    return;
                }

                // Only the first record is used; any further records in the list are ignored.
                if (details.get(0).getError() == null && details.get(0).getNoData() == null) {

                    setUi(details.get(0));
                    progressDialog.dismiss();
                } else if (details.get(0).getError() != null) {
                    // Other error codes close the dialog without a toast.
                    if (details.get(0).getError().equals("105")) {
                        Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                    progressDialog.dismiss();
                } else if (details.get(0).getNoData() != null) {
                    if (details.get(0).getNoData().equals("107")) {
                        Toast.makeText(context, "No Student details available", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();

                    }
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<RegistrationDataResult> call, Throwable t) {
                // A failed call leaves every field empty and shows no message.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The record's own text fields are set before the database lookups, so they still show if a
     * lookup throws. In that case, the catch leaves some or all of the state, district and taluka
     * names unset.
     */
    private void setUi(StudentRegistrationDetails details){
        String StatId=details.getState();
        String DistId=details.getDistrict();
        String taluka=details.getTaluka();

        txtv_personalAddr.setText(details.getAddress());
        txtv_name.setText(details.getFirstName() + " " + details.getLastName());
        txtv_email.setText(details.getEMailId());
        txtv_primaryMob.setText(details.getMobileNo());

try {

    // The city database is opened before the three id-to-name lookups run.
    dbcity.open();
    String state_name = dbcity.getStatName(StatId);
    String dist_name = dbcity.getDisttName(DistId);
    String taluk_name = dbcity.gettalukaname(taluka);

    txtv_stateName.setText(state_name);
    txtv_distName.setText(dist_name);
    txtv_talukaName.setText(taluk_name);
}catch (Exception e){

}

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button; all items, including this one, still go to
        // the superclass.
        if(item.getItemId()== android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
