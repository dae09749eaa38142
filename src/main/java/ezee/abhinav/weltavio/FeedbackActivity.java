/*
 * Lets a registered user send a typed demand, suggestion or complaint to the server, and lists the
 * messages sent during this visit. onCreate builds the three-choice spinner, loads the stored
 * registration and shows its state, district and taluka names, looked up through the city
 * database. A click checks that the text is not empty. uploadStudentEvents then wraps the text,
 * type, date, device id and registration fields in a one-element JSON array and posts it
 * asynchronously behind a blocking progress dialog. A successful reply adds the text to an
 * in-memory list, which setLayout redraws, and clears the input.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import ezee.abhinav.AllBeans.UploadFeedbackDetailsResult;
import ezee.abhinav.AllBeans.UploadFeedbackDetailsResult_;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.EmojiFilter;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.app.model.RegisterUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    Spinner sp;
    List<String> list;
    Button sendfeedback;
    EditText et;
    String spinnervalue, devId;
    String[] cc;
    String date;
    TelephonyManager telephonyManager;
    DBAdapter dbAdapter;
    DBCityAdaptor dbcity;
    String firstName, lastName;
    /**
     * Loaded once in onCreate and read again at upload time for the sender's name, number and
     * region ids.
     */
    private RegisterUser regiUsers;
    String userMobile;
    /**
     * Holds the feedback texts the server accepted in this activity instance, oldest first. It is
     * created in onCreate and not saved anywhere, so it is empty again whenever the activity is
     * recreated.
     */
    ArrayList<String> feedBackReport;
    ViewGroup lay_recent_feedback;
    String feedback;
    Date currentTime;
    SimpleDateFormat formatter;

    private TextView txtv_distName;
    private TextView txtv_stateName;
    private TextView txtv_talukaName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        feedBackReport = new ArrayList<>();
        sp = findViewById(R.id.feedbackspinner);
        sendfeedback = findViewById(R.id.feedbackbutton);
        et = findViewById(R.id.feedbackEditText);
        txtv_stateName = findViewById(R.id.txtv_stateName);
        txtv_distName = findViewById(R.id.txtv_distName);
        txtv_talukaName = findViewById(R.id.txtv_talukaName);
        lay_recent_feedback = findViewById(R.id.lay_recent_feedback);
        cc = new String[10];
        et.setFilters(EmojiFilter.getFilter());
        dbAdapter = new DBAdapter(getApplicationContext());
        dbcity = new DBCityAdaptor(getApplicationContext());
        telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        devId = weltaVioMethod.getDeviceUniqueId(FeedbackActivity.this);
        // The spinner's entries, in this order, are sent word for word as the feedback type.
        list = new ArrayList<String>();
        list.add("Demand");
        list.add("Suggestion");
        list.add("Complaint");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(dataAdapter);
        sendfeedback.setOnClickListener(this);
        regiUsers = dbAdapter.getRegistration();
        String stateId = regiUsers.getStateId();
        String distId = regiUsers.getDistrictId();
        String talukaId = regiUsers.getTalukaId();
        // The name lookups run in try/finally so the city database is closed even if a lookup
        // throws; after an exception the labels keep their layout text and the screen still opens.
        try {
            dbcity.open();
            String statName = dbcity.getStatName(stateId);
            String distName = dbcity.getDisttName(distId);
            String talName=dbcity.gettalukaname(talukaId);
            txtv_stateName.setText(statName);
            txtv_distName.setText(distName);
            txtv_talukaName.setText(talName);
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            dbcity.close();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.feedback, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }


        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {

        // The upload starts only when validate passes; otherwise nothing is sent and a toast asks
        // for text.
        if (validate()) {
            uploadStudentEvents();
        } else {
            Toast.makeText(getApplicationContext(), "Enter Feedback text", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only an exactly empty field fails; text made only of spaces counts as feedback.
     */
    private boolean validate() {
        boolean flag = false;

        if (!(et.getText().toString().equals("")))
            flag = true;


        return flag;
    }


    @Override
    public void onBackPressed() {

        super.onBackPressed();


    }


    /**
     * Turns a message code into a toast: 1 shows success, 0 shows failure, and any other code
     * shows nothing. The upload path below reports through its own callbacks.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int result = msg.what;
            if (result == 1) {
                Toast.makeText(getApplicationContext(), "Feedback sent", Toast.LENGTH_LONG).show();

            }
            if (result == 0) {
                Toast.makeText(getApplicationContext(), "Feedback not sent", Toast.LENGTH_LONG).show();
            }
        }
    };

    private void uploadStudentEvents() {
        currentTime = Calendar.getInstance().getTime();
        // The date is sent as text in year-month-day form, with a four-digit year and a two-digit
        // month and day, taken from the device clock in the default time zone.
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        date = formatter.format(currentTime);
        ArrayList<UploadFeedbackDetailsResult_> arrayFeedbackResult = new ArrayList<>();
        UploadFeedbackDetailsResult_ uploadFeedbackDetailsResult_ = new UploadFeedbackDetailsResult_();
        uploadFeedbackDetailsResult_.setCreatedBy(regiUsers.getUserMobileNo());
        uploadFeedbackDetailsResult_.setDistrict(regiUsers.getDistrictId());
        uploadFeedbackDetailsResult_.setTaluka(regiUsers.getTalukaId());
        uploadFeedbackDetailsResult_.setState(regiUsers.getStateId());
        uploadFeedbackDetailsResult_.setFeedbackContent(et.getText().toString());
        uploadFeedbackDetailsResult_.setTypeOfFeedback(sp.getSelectedItem().toString());
        uploadFeedbackDetailsResult_.setFeedbackDate(date);
        // The device id from weltaVioMethod is sent in the Imei field.
        uploadFeedbackDetailsResult_.setImei(devId);
        uploadFeedbackDetailsResult_.setFirstName(regiUsers.getFirstName());
        uploadFeedbackDetailsResult_.setLastName(regiUsers.getLastName());
        uploadFeedbackDetailsResult_.setUserMobNo(regiUsers.getUserMobileNo());
        // Every upload uses the same literal ID "1".
        uploadFeedbackDetailsResult_.setID("1");
        arrayFeedbackResult.add(uploadFeedbackDetailsResult_);
        if (arrayFeedbackResult.size() > 0) {
            // The dialog cannot be cancelled, and every callback path below dismisses it, so it
            // stays up exactly until the request succeeds or fails.
            final ProgressDialog progressDialog = new ProgressDialog(FeedbackActivity.this);
            progressDialog.setTitle("Please wait");
            progressDialog.setMessage("Uploading feedback");
            progressDialog.setCancelable(false);
            progressDialog.show();
            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            // Gson turns the list into a JSON array of one object, the form postFeedBack takes.
            JsonArray jsonArray = new Gson().toJsonTree(arrayFeedbackResult).getAsJsonArray();
            Call<UploadFeedbackDetailsResult> uploadFeedbackDetailsResponseCall = apiInterface.postFeedBack(jsonArray);
            // enqueue returns immediately; Retrofit runs the callbacks later on the Android main
            // thread, which is why they can update views and show toasts directly.
            uploadFeedbackDetailsResponseCall.enqueue(new Callback<UploadFeedbackDetailsResult>() {
                @Override
                public void onResponse(Call<UploadFeedbackDetailsResult> call, Response<UploadFeedbackDetailsResult> response) {
                    UploadFeedbackDetailsResult uploadFeedbackDetailsResult = response.body();
                    // An unsuccessful HTTP response has no body
                    if (uploadFeedbackDetailsResult == null) {
                        progressDialog.dismiss();
                        Toast.makeText(FeedbackActivity.this, "Updating Failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    List<UploadFeedbackDetailsResult_> feedbackDetailsResult_s = uploadFeedbackDetailsResult.getUploadFeedbackDetailsResult();
                    // Only the first returned result is checked; a null error there means the
                    // server accepted the feedback.
                    if (feedbackDetailsResult_s.get(0).getError() == null) {
                        progressDialog.dismiss();
                        // The text is read from the field again here. The non-cancellable dialog
                        // keeps the field from being edited while the request is pending, so this
                        // is still the text that was sent.
                        feedBackReport.add(et.getText().toString());
                        // setLayout must come after the add, because it rebuilds the rows from
                        // feedBackReport, and the field is cleared only after both.
                        setLayout();
                        et.setText("");
                        Toast.makeText(getApplicationContext(), "Feedback sent", Toast.LENGTH_LONG).show();

                    } else if (feedbackDetailsResult_s.get(0).getError() != null) {
                        progressDialog.dismiss();
                        Toast.makeText(FeedbackActivity.this, "Updating Failed", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UploadFeedbackDetailsResult> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(FeedbackActivity.this, "Updating Failed", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(FeedbackActivity.this, "No data to upload", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Rebuilds the list from scratch: all old rows are removed, then one layout_feedback row is
     * inflated per stored text, so after three sends the container holds three rows in the order
     * they were sent.
     */
    private void setLayout() {
        lay_recent_feedback.removeAllViews();
        for (int i = 0; i < feedBackReport.size(); i++) {
            View reportView = LayoutInflater.from(FeedbackActivity.this).inflate(R.layout.layout_feedback, null);
            ((TextView) reportView.findViewById(R.id.feedbackText)).setText(feedBackReport.get(i));
            lay_recent_feedback.addView(reportView);
        }
    }


}
