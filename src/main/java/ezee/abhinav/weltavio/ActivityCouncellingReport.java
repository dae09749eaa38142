/*
 * Builds a counselling request from a student name, a date, a time, a class picked in a grid and
 * an address taken from the device location, and posts it as JSON to a web service. Both pickers
 * write into one shared Calendar, and their listeners store formatted strings in currentDate and
 * currentTime. Those strings, the name and str_class must all be non-empty before anything is
 * sent. The location is refreshed on create, on resume and when the refresh icon is tapped, and
 * lat/longi hold the values that are uploaded. The server reply decides between a success dialog,
 * which clears the form after confirmation, and a failure dialog.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shared.GPSTracker;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.SimpleClassAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityCouncellingReport extends AppCompatActivity implements View.OnClickListener {
    private Context mContext;
    private DBAdapter dbAdapter;
    /**
     * An empty string means "not chosen yet". sendReportToServer refuses to submit while any of
     * these is empty, and clearAllField sets them back to empty.
     */
    private String currentDate = "", currentTime = "", str_class = "";
    private String[] classes;
    Button editTextDate, editTextTime, buttonSubmit;
    EditText editTextName, editTextLocation;
    TextView textViewIntro;
    RecyclerView mygridClass;
    ImageView imageViewUpdate;
    private OnItemClickListener listener;
    private AppEventsLogger logger;
    private SimpleClassAdapter adapter;
    GPSTracker gpsTracker;
    String counsellingDetails;
    double lat, longi;

    /**
     * One calendar holds both picks, so choosing a date keeps the time already chosen and vice
     * versa. It also seeds each dialog with the last selection, or with the current moment.
     */
    Calendar myCalendar = Calendar.getInstance();
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            // monthOfYear comes from DatePicker zero-based (0 is January), which matches
            // Calendar.MONTH, so it is stored unchanged.
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }

    };
    TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int min) {
            myCalendar.set(Calendar.HOUR_OF_DAY, hour);
            myCalendar.set(Calendar.MINUTE, min);
            updateLabelTime();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_councelling_report);
        mContext = this;
        //init DBAdapter and open database;
        dbAdapter = new DBAdapter(mContext);
        // Opened here for the name lookup below and closed in onDestroy.
        dbAdapter.open();
        //DisplayActionBar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //find view By Id
        textViewIntro = (TextView) findViewById(R.id.textViewIntro);
        editTextName = findViewById(R.id.editTextName);
        editTextDate = findViewById(R.id.editTextDate);
        editTextTime = findViewById(R.id.editTextTime);
        editTextLocation = findViewById(R.id.editTextLocation);
        mygridClass = findViewById(R.id.mygridClass);
        imageViewUpdate = findViewById(R.id.imageViewUpdate);
        buttonSubmit = findViewById(R.id.buttonSubmit);
        gpsTracker = new GPSTracker(mContext);
        //OnClickListener
        editTextDate.setOnClickListener(this);
        editTextTime.setOnClickListener(this);
        buttonSubmit.setOnClickListener(this);
        imageViewUpdate.setOnClickListener(this);
        //Update Location
        updateAddress();
        //get Classes From String.arrays
        classes = getResources().getStringArray(R.array.zero_to_tenth_exam_key);
        //get counsellingDetails from String.xml
        counsellingDetails = getResources().getString(R.string.str_councelling_msg);
        //userFullName from DBAdapter(FirstName + LastName)
        String userFullName = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
        //Replace USERNAME from Counciling details to userFullName..
        counsellingDetails = counsellingDetails.replace("**USERNAME**", userFullName);
        //setIntroductionText to TextView
        textViewIntro.setText(counsellingDetails);

        //Set Layout Manager for Grid calsses
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 5);
        // Five columns, so the class keys flow five per row.
        mygridClass.setLayoutManager(mLayoutManager);
        mygridClass.setItemAnimator(new DefaultItemAnimator());
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the same classes array that the adapter was built from, so the
                // stored value is the key at that position. A later tap overwrites it.
                str_class = classes[pos];

            }

            @Override
            public void onLongClick(int pos) {

            }

            @Override
            public void onItemViewClicked(int schdulePos) {

            }
        };

        //Set Adapter for grid Layout classes
        adapter = new SimpleClassAdapter(Arrays.asList(classes), listener, mContext);
        mygridClass.setAdapter(adapter);
    }

    private void updateAddress() {
        //initalize gps tracker
        gpsTracker = new GPSTracker(mContext);
        //get latitude and longitude
        lat = gpsTracker.getLatitude();
        // A new tracker is created on each call, so each refresh reads a current fix.
        longi = gpsTracker.getLongitude();
        //get address from latitude and longitude
        String address = getAddress(mContext, lat, longi);
        //set address to location field
        editTextLocation.setText(address);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again whenever the screen returns to the foreground.
        updateAddress();
    }

    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }

    public static String getAddress(Context mContext, double lat, double lng) {
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        try {
            // Asks for at most one match. An empty list makes get(0) throw, which the second catch
            // turns into a null return. An IOException shows its message as a toast and also
            // returns null.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            Address obj = addresses.get(0);
            return obj.getAddressLine(0);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return null;
    }


    private void updateLabel() {

        String myFormat = "MMM-dd-yy";
        // Locale.US keeps month abbreviations and digits in English. The label shows an
        // abbreviated month, day and two-digit year, while the value sent is
        // day-month-four-digit-year.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        String myFormat2 = "dd-MM-yyyy";
        SimpleDateFormat sdf2 = new SimpleDateFormat(myFormat2, Locale.US);
        currentDate = sdf2.format(myCalendar.getTime());
        editTextDate.setText(sdf.format(myCalendar.getTime()));
    }

    private void updateLabelTime() {
        // 12-hour clock with an AM/PM marker: hour 14 and minute 5 become "02:05 PM", both on the
        // button and in the uploaded value.
        String myFormat = "hh:mm a";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        currentTime = sdf.format(myCalendar.getTime());
        editTextTime.setText(sdf.format(myCalendar.getTime()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.editTextDate) {
            DatePickerDialog d = new DatePickerDialog(mContext, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
            d.show();

        } else if (view.getId() == R.id.editTextTime) {
            // The last argument false opens the picker in 12-hour mode, matching the label format.
            TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, time, myCalendar.get(Calendar.HOUR_OF_DAY), myCalendar.get(Calendar.MINUTE), false);
            timePickerDialog.show();
        } else if (view.getId() == R.id.imageViewUpdate) {
            updateAddress();
        } else if (view.getId() == R.id.buttonSubmit) {
            // Validation and the network call happen inside sendReportToServer; an invalid form
            // only shows a toast.
            sendReportToServer();
            logCouncelingRequestEvent();
        }
    }

    private void sendReportToServer() {
        // A separate local adapter, opened and closed inside this method, reads the registered
        // mobile number and name.
        DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        String location = editTextLocation.getText().toString();

        String date = currentDate;
        String time = currentTime;
        String mobile = dbAdapter.getRegistredMobile();
        String requestDateTime = AddCourse.getSysTime();
        String name = editTextName.getText().toString();
        String userFullName = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
        String userMobile = dbAdapter.getRegistredMobile();
        dbAdapter.close();
        // The location is not required; lat/longi are sent as they are, whatever the last fix was.
        if (name.equals("") || currentDate.equals("") || currentTime.equals("") || str_class.equals("")) {
            Toast.makeText(mContext, "Please insert valid fields", Toast.LENGTH_SHORT).show();

        } else {
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait..");
            progressDialog.show();

            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("Address", location);
            hashMap.put("Class", str_class);
            hashMap.put("Event_Date", date);
            hashMap.put("latitude", String.valueOf(lat));
            hashMap.put("longitude", String.valueOf(longi));
            hashMap.put("Event_Time", time);
            hashMap.put("Mobile", mobile);
            hashMap.put("Requested_Time", requestDateTime);
            hashMap.put("StudentName", name);
            hashMap.put("UserFullName", userFullName);
            // The body is a one-element JSON array of string fields with Id fixed at "1", for
            // example [{"Address":"...","Class":"...",...}].
            hashMap.put("Id", "1");
            Gson gson = new Gson();
            ArrayList<HashMap<String, String>> uploadData = new ArrayList<>();
            uploadData.add(hashMap);
            String jsonString = gson.toJson(uploadData);
            Ion.with(mContext)
                    .load("http://json.service.example/EZEEService.svc/CouncellingReport/DataUpload")
                    .setStringBody(jsonString)
                    .asString()
                    .setCallback(new FutureCallback<String>() {

                        @Override
                        public void onCompleted(Exception e, String result) {
                            // Dismissed first, so every outcome, including a parse failure,
                            // removes the progress dialog.
                            progressDialog.dismiss();
                            try {
                                // A failed request gives a null result. Parsing it throws, and the
                                // catch shows the failure dialog.
                                JSONObject jsonObject = new JSONObject(result);
                                JSONArray Value = jsonObject.getJSONArray("CouncellingReportResult");

                                String ErrorMessage = "";
                                // Only the last element's "Error" value survives the loop.
                                for (int i = 0; i < Value.length(); i++) {
                                    JSONObject errorObject = Value.getJSONObject(i);
                                    ErrorMessage = errorObject.getString("Error");

                                }
                                // Success is the literal text "null", which getString returns for
                                // a JSON null. An empty array leaves "" and takes the failure
                                // path.
                                if (ErrorMessage.equals("null")) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setCancelable(false);
                                    builder.setTitle("Request uploaded");
                                    builder.setMessage("Your Request uploaded successfully we will get back to you soon\n Thank You..!");
                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            // The form is cleared only after the user confirms the
                                            // success dialog.
                                            clearAllField();

                                        }
                                    });
                                    builder.show();

                                } else {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                    builder.setCancelable(false);
                                    builder.setTitle("Request uploading Failed");
                                    builder.setMessage("Your Request uploading Failed please try again later");
                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();


                                        }
                                    });
                                    builder.show();
                                }
                            } catch (Exception ee) {
                                ee.printStackTrace();
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setCancelable(false);
                                builder.setTitle("Request uploading Failed");
                                builder.setMessage("Your Request uploading Failed please try again later");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();


                                    }
                                });
                                builder.show();

                            }

                        }
                    });

        }

    }

    private void clearAllField() {
        // Restores the placeholder labels, so the form looks unfilled again.
        editTextDate.setText("Select Date");
        editTextTime.setText("Select Time");
        editTextName.setText("");
        editTextName.setHint("Student Name");
        currentDate = "";
        currentTime = "";
        str_class = "";
        // The grid adapter is rebuilt from scratch, dropping any state it kept, in step with
        // str_class being cleared.
        adapter = new SimpleClassAdapter(Arrays.asList(classes), listener, mContext);
        mygridClass.setAdapter(adapter);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            // Returning true marks the home action as handled.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void logCouncelingRequestEvent() {

    }
}
