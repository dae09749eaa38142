/*
 * Collects a user's name, address and state, district and taluka, and stores them as one local
 * registration record through DBAdapter. On creation it checks for an app update, copies the SDT
 * file if it is missing, fills the address from the GPS position, builds the state spinner, and
 * asks the server for the registration tied to the mobile number saved in SharedValues. A record
 * that comes back is written locally and then loaded into the form by getData. Choosing a state
 * rebuilds the district list, and choosing a district rebuilds the taluka list; each preselects
 * the entry that matches the stored registration. Submitting validates on a background thread,
 * adds helpline contacts when contact-write permission is held, saves the record and opens
 * RegistrationDetails.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.app.shared.GPSTracker;
import com.app.shared.SharedValues;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.testsetapp.state.district.CopySDTFile;
import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import ezee.abhinav.AllBeans.Beans;
import ezee.abhinav.AllBeans.RegistrationDataResult;
import ezee.abhinav.AllBeans.StudentRegistrationDetails;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.YouTubeHelper;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Services.DownloadUserDetails;
import ezee.abhinav.Webservices.AppUpdateService;
import ezee.app.model.RegisterUser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the submit button and the video card, its own YouTube
 * initialization listener, and the DownloadUserDetails callback target. As a result,
 * onDownloadSuccessfully serves both the Retrofit download below and DownloadUserDetails.
 */
public class NewRegistrationActivity extends AppCompatActivity implements View.OnClickListener, YouTubePlayer.OnInitializedListener, DownloadUserDetails.OnDownloadData {

    Button submit;
    public static final String defaultNumber = "200";
    Beans beans;
    ArrayList<Beans> beanList;
    /**
     * Created on the UI thread when submit is pressed; setData and showSaveFailed dismiss it, so
     * they rely on the submit path having created it first.
     */
    ProgressDialog loading = null;
    CardView cardview_play_video;
    EditText address;
    EditText firstName;
    EditText lastName;
    /**
     * adapter holds the registration row; adaptor, built with the application context, supplies
     * states, districts and talukas for the spinners; dbCityAdaptor is recreated in setData and
     * onDownloadSuccessfully for the id lookups.
     */
    DBAdapter adapter;
    DBCityAdaptor adaptor;
    DBCityAdaptor dbCityAdaptor;
    Spinner spinnerDistrict;
    Spinner spinnerTaluka;
    Spinner spinnerState;
    TextView distinct;
    TextView state;
    Context mContext;
    LinearLayout layoutTaluka;
    ScrollView scrollview;
    protected LocationManager locationManager;
    ArrayList<String> talnm;

    // Android M and Android M+ Permission
    private static final int WRITE_CONTACTS_PERMISSIONS_REQUEST = 2;
    ProgressBar progressBar;
    /**
     * Filled by fetchContacts, mapping each phone number on the device to its contact's display
     * name; a number shared by two contacts keeps the name read last.
     */
    HashMap<String, String> phoneNameMap = new HashMap<>();
    /**
     * Rebuilt by setData and onDownloadSuccessfully; the UI-thread callbacks in setData put this
     * field into the RegistrationDetails intent.
     */
    private RegisterUser registerUser;
    AutoCompleteTextView auto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_registration);
        adapter = new DBAdapter(this);
        adaptor = new DBCityAdaptor(getApplicationContext());
        // Update App
        new AppUpdateService(this, this).checkUpdate();


        // Copy SDT
        copySDT();

        // mContext must be set before initAddress runs, since it is passed to the address lookup.
        mContext = getApplicationContext();

        // The views must be looked up before findIds and initAddress run, because those methods
        // write into the spinners and the address field.
        firstName = findViewById(R.id.edit_firstname);
        lastName = findViewById(R.id.edit_lastname);
        address = findViewById(R.id.edit_address);
        cardview_play_video = findViewById(R.id.cardview_play_video);
        TextView txtHint = findViewById(R.id.txt_hint);
        scrollview = findViewById(R.id.scrollview);
        layoutTaluka = findViewById(R.id.layoutTaluka);

        // Permission for Static
        SplashScreen.setPermissionForM(this, this);

        submit = findViewById(R.id.nextbutton);

        submit.setOnClickListener(this);
        cardview_play_video.setOnClickListener(this);


        // Keeps the keyboard closed when the screen opens, even though the form has edit fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        findIds();

        // Prefills the address from GPS; if the download below returns a record, getData later
        // overwrites it with the stored address.
        initAddress();


        // Download Registration
        SharedValues sv = new SharedValues(NewRegistrationActivity.this);
        String spUserMobile = sv.loadSharedPreference_UserMobile("usrMobile");
        // Uses the mobile number saved under the "usrMobile" key; a successful response refills
        // the form asynchronously.
        downloadStudentDetails(spUserMobile);

    }


    /**
     * Alternative download through DownloadUserDetails, which reports back through this activity's
     * OnDownloadData callbacks; onCreate uses downloadStudentDetails instead.
     */
    private void downloadMobile(String mobileNumber) {

        new DownloadUserDetails(this, this).download(mobileNumber);

    }

    /**
     * Download registration details from server.
     */
    public void downloadStudentDetails(String value) {

        // Progress dialog
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Student Registation Details");
        // The dialog cannot be cancelled, so every way out of the request has to dismiss it, and
        // each branch of onResponse and onFailure does.
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Retrofit's enqueue runs the request off the main thread and on Android delivers
        // onResponse and onFailure on the main thread, so the callbacks can use the dialog and
        // toasts directly.
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<RegistrationDataResult> fetchTransfer = apiInterface.downloadRegistrationDataResult(value);

        fetchTransfer.enqueue(new Callback<RegistrationDataResult>() {
            @Override
            public void onResponse(Call<RegistrationDataResult> call, Response<RegistrationDataResult> response) {

                // A missing body or an empty list ends quietly with no toast; for example, a
                // successful response whose list is empty only closes the dialog.
                if (response.body() == null || response.body().getDownloadRegistration() == null
                        || response.body().getDownloadRegistration().isEmpty()) {
                    progressDialog.dismiss();
                    return;
                }
                List<StudentRegistrationDetails> beans = response.body().getDownloadRegistration();

                // If response contains any negatve values
                if (beans.get(0).getError() != null || beans.get(0).getNoData() != null) {

                    // If server error code 105
                    if (beans.get(0).getError() != null) {
                        if (beans.get(0).getError().equals("105")) {
                            Toast.makeText(NewRegistrationActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }

                        // If server error code 107
                    } else if (beans.get(0).getNoData() != null) {
                        if (beans.get(0).getNoData().equals("107")) {
                            Toast.makeText(NewRegistrationActivity.this, "No Student details available", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        }
                    }
                    // Covers error or no-data values other than 105 and 107, which skip the inner
                    // dismiss calls; dismissing a dialog that is already dismissed does nothing.
                    progressDialog.dismiss();
                } else {

                    // Only the first record is stored, even if the server returns several.
                    onDownloadSuccessfully(beans.get(0));

                    progressDialog.dismiss();

                }

            }

            @Override
            public void onFailure(Call<RegistrationDataResult> call, Throwable t) {
                // A network failure closes the dialog without telling the user.
                progressDialog.dismiss();
            }
        });


    }

    /**
     * Reads the current coordinates from GPSTracker and turns them into text through
     * ActivityCouncellingReport.getAddress, then puts the result in the address field.
     */
    private void initAddress() {
        GPSTracker tracker = new GPSTracker(getApplicationContext());

        double lat = tracker.getLatitude();
        double lon = tracker.getLongitude();

        String add = ActivityCouncellingReport.getAddress(mContext, lat, lon);

        address.setText(add);
    }

    /**
     * The listeners are attached after setSpinnerState has set the adapter and selection. The
     * spinner still reports its selection to the listener once laid out, and that report builds
     * the district list.
     */
    private void findIds() {
        progressBar = findViewById(R.id.progressBar);
        spinnerTaluka = findViewById(R.id.spinnerTaluka);
        spinnerState = findViewById(R.id.spinnerState);
        spinnerDistrict = findViewById(R.id.spinnerDistrict);


        // add state to the spinner Box
        setSpinnerState();


        /* Spinner Listener****************************************/
        spinnerState.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());
        spinnerDistrict.setOnItemSelectedListener(new SpinnerOnItemSelectedListener());
    }




    /**
     * Builds the path <data directory>/data/<package>/databases/SDT and calls CopySDTFile only
     * when that file is absent, so an existing copy is never replaced.
     */
    private void copySDT() {
        // Copy SDT

        File sdtObj = new File(Environment.getDataDirectory() + "/data/" + getPackageName() + "/databases/" + "SDT");

        if (!sdtObj.exists()) {
            // Copy File
            Log.i("in", "in");
            new CopySDTFile(getApplicationContext()).copyFile();
        }
    }

    /**
     * Collects every failure instead of returning early, so all bad text fields get the red border
     * in one pass. Spinner failures clear valid but mark nothing on screen.
     */
    private boolean validate() {
        boolean valid = true;

        // Names may contain only letters and spaces: "ab cd" passes, while "ab1" or a name with an
        // apostrophe fails.
        if (firstName.getText().toString().length() == 0 || !firstName.getText().toString().matches("[a-zA-Z ]+")) {
            valid = false;
            // validate runs on the submit worker thread, so changing a background has to be posted
            // to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    firstName.setBackgroundResource(R.drawable.edit_text_red_border);
                }
            });

        }

        if (lastName.getText().toString().length() == 0 || !lastName.getText().toString().matches("[a-zA-Z ]+") || lastName.getText().toString().matches("[0-9]")) {
            valid = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    lastName.setBackgroundResource(R.drawable.edit_text_red_border);
                }
            });
        }

        if (address.getText().toString().length() == 0) {
            valid = false;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    address.setBackgroundResource(R.drawable.edit_text_red_border);
                }
            });

        }
        // Taluka is required only while it is shown; setSpinnerTaluka hides it for districts with
        // no talukas. Position 0 in each spinner is the "Select ..." placeholder, so selecting it
        // counts as no choice.
        if (spinnerTaluka.getVisibility() == View.VISIBLE) {
            if (spinnerTaluka.getSelectedItemPosition() == 0) {
                valid = false;
            }
        }
        if (spinnerDistrict.getSelectedItemPosition() == 0) {
            valid = false;
        }
        if (spinnerState.getSelectedItemPosition() == 0) {
            valid = false;
        }

        return valid;
    }

    /**
     * Turns the selected names back into ids through dbCityAdaptor, then updates the existing
     * local row or inserts a new one. It runs on the submit worker thread, so all UI work is
     * posted with runOnUiThread.
     */
    public void setData() {
        adapter.open();
        registerUser = new RegisterUser();
        dbCityAdaptor = new DBCityAdaptor(NewRegistrationActivity.this);
        // Stays "0" when the taluka spinner is hidden, which is the case when the district has no
        // talukas.
        String taluka_cd = "0";

        if (spinnerTaluka.getVisibility() == View.VISIBLE) {
            String talukaRm = spinnerTaluka.getSelectedItem().toString();
            int talId = dbCityAdaptor.getTalId(talukaRm);
            taluka_cd = String.valueOf(talId);
        }

        String stateRm = spinnerState.getSelectedItem().toString();
        // The id string is parsed and formatted again, so "07" would be stored as "7"; a
        // non-numeric result throws NumberFormatException.
        int stateId = Integer.parseInt(dbCityAdaptor.getStateIdFromName(stateRm));
        String state_cd = String.valueOf(stateId);

        String districtRm = spinnerDistrict.getSelectedItem().toString();

        // The district is looked up by its name within the chosen state id.
        int distId = dbCityAdaptor.getdistId(districtRm, Integer.parseInt(state_cd));
        String dist_cd = String.valueOf(distId);

        registerUser.setFirstName(firstName.getText().toString());
        registerUser.setLastName(lastName.getText().toString());
        // Removes every backslash-apostrophe pair from the address; a plain apostrophe is kept.
        registerUser.setAddress(address.getText().toString().replace("\\'", ""));
        registerUser.setTalukaId(taluka_cd);
        registerUser.setDistrictId(dist_cd);
        registerUser.setStateId(state_cd);


        // isRegister decides whether the row is updated or inserted; both paths treat a row value
        // above zero as success.
        if (adapter.isRegister()) {

            long row = adapter.updateRegistration(registerUser);
            if (row > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Update Success", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(NewRegistrationActivity.this, RegistrationDetails.class);
                        // RegisterUser goes through the intent as an extra, so it has to stay
                        // Serializable or Parcelable.
                        i.putExtra("userRegistration", registerUser);
                        loading.dismiss();
                        startActivity(i);
                        // Finishing keeps the back button from returning to the form once the save
                        // has succeeded.
                        finish();
                    }
                });
            } else {
                showSaveFailed();
            }

        } else {

            long row = adapter.insertRegistration(registerUser);
            if (row > 0) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Insert Success", Toast.LENGTH_LONG).show();
                        Intent i = new Intent(NewRegistrationActivity.this, RegistrationDetails.class);
                        i.putExtra("userRegistration", registerUser);
                        loading.dismiss();
                        startActivity(i);
                        finish();
                    }
                });
            } else {
                showSaveFailed();
            }

        }
    }

    /**
     * Dismisses the submit dialog and reports the failure, leaving the form open so the user can
     * try again.
     */
    private void showSaveFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loading.dismiss();
                Toast.makeText(getApplicationContext(), "Registration could not be saved", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Uses its own DBAdapter instance, closed at the end, to refill the form from the stored row.
     * Any exception, such as a non-numeric stored id, is printed, and the form can be left partly
     * filled.
     */
    private void getData() {
        try {
            DBAdapter adapter = new DBAdapter(getApplicationContext());
            adapter.open();
            RegisterUser registration = adapter.getRegistration();


            if (registration != null) {
                firstName.setText(registration.getFirstName());
                lastName.setText(registration.getLastName());
                address.setText(registration.getAddress());
                // The state spinner is not changed here. Districts are listed for the state
                // already selected, and the stored district is selected only if it is in that
                // list; otherwise position 0 is selected.
                setSpinnerDistrict();
                setSpinnerTaluka();
            }


            adapter.close();
        } catch (Exception e) {
            System.out.println("ERROR ");
            e.printStackTrace();
        }
    }

    /**
     * Uses the older Contacts.People provider: it creates a person row holding the number and
     * name, then adds a mobile phone entry under it. If the number is already found, the method
     * returns before writing anything.
     */
    public void addContact(String telepon_number, String name) {
        if (checkAvailability(this, telepon_number)) {
            Log.d("New Contact", "Already Exit");
            return;
        }
        ContentValues values = new ContentValues();
        values.put(Contacts.People.NUMBER, telepon_number);
        values.put(Contacts.People.TYPE, Contacts.PhonesColumns.TYPE_CUSTOM);
        values.put(Contacts.People.LABEL, name);
        values.put(Contacts.People.NAME, name);
        Uri dataUri = this.getContentResolver().insert(
                Contacts.People.CONTENT_URI, values);
        Uri updateUri = Uri.withAppendedPath(dataUri,
                Contacts.People.Phones.CONTENT_DIRECTORY);
        values.clear();
        values.put(Contacts.Phones.TYPE, Contacts.People.TYPE_MOBILE);
        values.put(Contacts.People.NUMBER, telepon_number);

        // Checked again after the person row is written; if the number can now be found, the
        // separate phone entry is not added.
        if (checkAvailability(this, telepon_number)) {
            Log.d("New Contact", "Already Exit");
        } else {
            Log.d("New Contact", " Inserted ");
            getContentResolver().insert(updateUri, values);
        }


    }


    /**
     * Builds one batch: a raw contact with no account, then name and phone data rows. These rows
     * point back to the raw contact through back-reference index 0, which is the raw-contact
     * insert's position in ops.
     */
    public void addContacts(String mPhoneNumber, String mName) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

        ops.add(ContentProviderOperation.newInsert(
                ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());

        // A null name or number only leaves out that data row; the raw contact is still created.
        if (mName != null) {
            ops.add(ContentProviderOperation.newInsert(
                    ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                            ContactsContract.CommonDataKinds.StructuredName.RAW_CONTACT_ID,
                            0)
                    .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(
                            ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                            mName).build());
        }

        if (mPhoneNumber != null) {

            ops.add(ContentProviderOperation
                    .newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(
                            ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, 0)
                    .withValue(
                            ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, mPhoneNumber)
                    .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());

        }
        // Skips the whole batch when the number already matches a contact, so submitting again
        // does not duplicate the helplines. A null number counts as absent, so a contact with only
        // a name is added.
        if (checkAvailability(this, mPhoneNumber)) {
            Log.d("New Contact", "Already Exit");
        } else {
            Log.d("New Contact", " Inserted ");
            try {
                getContentResolver().applyBatch(
                        ContactsContract.AUTHORITY, ops);
            } catch (Exception e) {
                e.printStackTrace();
                final String message = e.getMessage();
                // Called from the submit worker thread, so the toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(NewRegistrationActivity.this,
                                "Exception: " + message, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
        }
    }

    /**
     * Queries the PhoneLookup filter URI with the number URL-encoded, which keeps characters such
     * as + or # from breaking the path. It returns true when at least one row comes back and
     * closes the cursor in finally on both returns.
     */
    private boolean checkAvailability(Activity activity, String phone_no) {

        if (phone_no != null) {
            Uri uri = Uri.withAppendedPath(
                    ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phone_no));
            Cursor c = null;

            String[] projection = {ContactsContract.PhoneLookup._ID,
                    ContactsContract.PhoneLookup.NUMBER,
                    ContactsContract.PhoneLookup.DISPLAY_NAME};

            c = activity.getContentResolver().query(uri, projection, null,
                    null, null);


            try {
                if (c != null && c.moveToFirst()) {
                    return true;
                } else
                    return false;
            } finally {
                if (c != null)
                    c.close();
            }
        } else {
            return false;
        }
    }

    /**
     * Walks every contact, and for each one whose HAS_PHONE_NUMBER is above 0 queries the phone
     * table by that contact's id, putting each number into phoneNameMap.
     */
    public void fetchContacts() {

        String phoneNumber = null;

        Uri CONTENT_URI = ContactsContract.Contacts.CONTENT_URI;
        String _ID = ContactsContract.Contacts._ID;
        String DISPLAY_NAME = ContactsContract.Contacts.DISPLAY_NAME;
        String HAS_PHONE_NUMBER = ContactsContract.Contacts.HAS_PHONE_NUMBER;

        Uri PhoneCONTENT_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        String Phone_CONTACT_ID = ContactsContract.CommonDataKinds.Phone.CONTACT_ID;
        String NUMBER = ContactsContract.CommonDataKinds.Phone.NUMBER;

        StringBuffer output = new StringBuffer();

        ContentResolver contentResolver = getContentResolver();

        Cursor cursor = contentResolver.query(CONTENT_URI, null, null, null, null);

        // Loop for every contact in the phone

        if (cursor.getCount() > 0) {

            System.out.println("Contacts Cursor " + cursor.getCount());

            while (cursor.moveToNext()) {

                String contact_id = cursor.getString(cursor.getColumnIndex(_ID));
                String name = cursor.getString(cursor.getColumnIndex(DISPLAY_NAME));

                // HAS_PHONE_NUMBER is read as a string such as "1" and parsed to int.
                int hasPhoneNumber = Integer.parseInt(cursor.getString(cursor.getColumnIndex(HAS_PHONE_NUMBER)));

                if (hasPhoneNumber > 0) {

                    // Query and loop for every phone number of the contact
                    Cursor phoneCursor = contentResolver.query(PhoneCONTENT_URI, null, Phone_CONTACT_ID + " = ?", new String[]{contact_id}, null);

                    // A contact with two numbers adds two map entries under the same name.
                    while (phoneCursor.moveToNext()) {
                        phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(NUMBER));

                        phoneNameMap.put(phoneNumber, name);

                    }

                    phoneCursor.close();
                }
            }
        }
        cursor.close();


    }

    /**
     * Asks before leaving. Yes ends the whole process with System.exit(0) instead of finishing
     * only this activity. No, or tapping outside the dialog since it is cancelable, keeps the
     * form.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle("Alert");
        builder.setMessage("Do you want to exit the App?");
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        System.exit(0);
                    }
                });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onClick(View view) {
        // Validation and saving run on a new thread. The progress dialog is posted to the UI
        // thread first, and each outcome posts its own dismissal.
        if (view.getId() == R.id.nextbutton) {
            try {
                Thread t = new Thread() {
                    @Override
                    public void run() {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loading = new ProgressDialog(NewRegistrationActivity.this);
                                loading.setTitle("Please Wait...");
                                loading.setMessage("Please wait ....");
                                loading.setCancelable(true);
                                loading.show();
                            }
                        });
                        if (validate()) {

                            // write contacts permission
                            getPermissionToWriteUserContacts();
                            setData();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loading.dismiss();
                                    Toast.makeText(getApplicationContext(), "Please Enter Correct Information", Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                };
                t.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (view.getId() == R.id.cardview_play_video) {

            // Opens PlayVideoActivity with a fixed video id under the "video" key.
            Intent i = new Intent(NewRegistrationActivity.this, PlayVideoActivity.class);
            i.putExtra("video", "etpnqZSJuC8");
            startActivity(i);
        }
    }

    private void setSpinnerState() {

        // name of the state
        ArrayList<Beans> beansArrayList = adaptor.getAllState();

        // Add State Names
        List<String> list = new ArrayList<>();
        // Index 0 holds the placeholder, so each list position is one more than the same state's
        // position in beansArrayList.
        list.add("Select State");

        for (int i = 0; i < beansArrayList.size(); i++) {
            list.add(beansArrayList.get(i).getStateNM());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (this, R.layout.spinner_item, list);

        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinnerState.setAdapter(adapter);
        // Preselecting position 21 fires the state listener, which builds the district spinner for
        // that state.
        spinnerState.setSelection(21);
    }


    /**
     * Gets the id of the selected state, lists its districts after a placeholder, and preselects
     * the one whose id equals the stored district id. For example, stored id 5 matching the third
     * district (i = 2) gives j = 3, because the placeholder takes position 0; with no match, j
     * stays 0.
     */
    private void setSpinnerDistrict() {

        // get the state id
        int stateId = adaptor.getstateId(spinnerState.getSelectedItem().toString());
        // Disist nam for id
        ArrayList<Beans> beansArrayList = adaptor.getDistNam(stateId);

        // Add District Names
        List<String> list = new ArrayList<>();
        list.add("Select District");
        int j = 0;


        // This is the activity's DBAdapter field; the local ArrayAdapter named adapter, declared
        // further down, hides it only from that point on.
        RegisterUser registration = adapter.getRegistration();

        for (int i = 0; i < beansArrayList.size(); i++) {

            // Compare with Registration Details District_Id


            if (registration != null && registration.getDistrictId() != null) {
                if (beansArrayList.get(i).getDistID() == Integer.parseInt(registration.getDistrictId())) {

                    j = i + 1;
                }
            }


            list.add(beansArrayList.get(i).getDistNM());
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>
                (this, R.layout.spinner_item, list);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinnerDistrict.setAdapter(adapter);

        // Setting the selection fires the district listener, which rebuilds the taluka spinner.
        spinnerDistrict.setSelection(j);

    }

    /**
     * Hides the taluka row when the district has no talukas, and then validate and setData both
     * skip taluka. Otherwise it works like setSpinnerDistrict, matching on the stored taluka id.
     */
    private void setSpinnerTaluka() {

        // get the distict id
        int districtId = adaptor.getdistId(spinnerDistrict.getSelectedItem().toString(), adaptor.getstateId(spinnerState.getSelectedItem().toString()));
        // Taluka nam for id
        ArrayList<Beans> beansArrayList = adaptor.getTalNam(districtId);

        // Add Taluka Names
        List<String> list = new ArrayList<>();
        list.add("Select Taluka");
        if (beansArrayList.size() > 0) {

            int j = 0;


            RegisterUser registration = adapter.getRegistration();

            for (int i = 0; i < beansArrayList.size(); i++) {

                // Compare with Registration Details Taluka_Id


                if (registration != null && registration.getDistrictId() != null && registration.getTalukaId() != null) {
                    if (beansArrayList.get(i).getTalID() == Integer.parseInt(registration.getTalukaId())) {

                        j = i + 1;
                    }
                }


                list.add(beansArrayList.get(i).getTalNM());
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<>
                    (this, R.layout.spinner_item, list);
            adapter.setDropDownViewResource(R.layout.spinner_layout);
            spinnerTaluka.setAdapter(adapter);
            spinnerTaluka.setVisibility(View.VISIBLE);
            layoutTaluka.setVisibility(View.VISIBLE);

            // The taluka spinner has no selection listener, so nothing further follows from this
            // selection.
            spinnerTaluka.setSelection(j);
        } else {
            spinnerTaluka.setVisibility(View.GONE);
            layoutTaluka.setVisibility(View.GONE);
        }

    }


    /**
     * Loads and starts the fixed video once the player is ready; an initialization failure is
     * ignored.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        youTubePlayer.loadVideo("etpnqZSJuC8");
        youTubePlayer.play();
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

    }

    /**
     * DownloadUserDetails failure callbacks have empty bodies, so those outcomes leave the form
     * unchanged.
     */
    @Override
    public void onDownloadFailed() {

    }

    @Override
    public void onDownloadNoSate() {

    }

    /**
     * A single listener class serves both the state and district spinners and dispatches on the
     * view id. A state change rebuilds the districts; that rebuild selects an entry, which then
     * rebuilds the talukas.
     */
    private class SpinnerOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int parentId = parent.getId();
            if (parentId == R.id.spinnerDistrict) {
                setSpinnerTaluka();
            } else if (parentId == R.id.spinnerState) {
                setSpinnerDistrict();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Saves the downloaded record in two steps: first name, address and location ids by update or
     * insert, then device id, role, mobile, section and UdiseCode through
     * updateRegistrationDetails. Finally, getData refills the form from the stored row.
     */
    @Override
    public void onDownloadSuccessfully(StudentRegistrationDetails registrationDetails) {

        adapter.open();
        registerUser = new RegisterUser();
        dbCityAdaptor = new DBCityAdaptor(NewRegistrationActivity.this);

        String taluka_cd = registrationDetails.getTaluka();
        String state_cd = registrationDetails.getState();
        String dist_cd = registrationDetails.getDistrict();

        registerUser.setFirstName(registrationDetails.getFirstName());
        registerUser.setLastName(registrationDetails.getLastName());
        // The same backslash-apostrophe stripping as in setData.
        registerUser.setAddress(registrationDetails.getAddress().replace("\\'", ""));
        registerUser.setTalukaId(taluka_cd);
        registerUser.setDistrictId(dist_cd);
        registerUser.setStateId(state_cd);
        registerUser.setEmailId(registrationDetails.geteMailId());

        // Before update check Entry is there or not
        if (adapter.isRegister()) {

            adapter.updateRegistration(registerUser);

        } else {

            adapter.insertRegistration(registerUser);

        }
        // The referral number and SIM serial are stored as empty strings.
        registerUser.setRefferalNo("");
        registerUser.setDeviceId(weltaVioMethod.getDeviceUniqueId(this));
        registerUser.setSimSerialNo("");
        registerUser.setUDSEcode(registrationDetails.getUdiseCode());
        // Register as for Student
        registerUser.setRegisteras(registrationDetails.getRoleID());
        registerUser.setUserMobileNo(registrationDetails.getMobileNo());
        registerUser.setSection(registrationDetails.getSection());

        // Runs after the update or insert above, so the registration row already exists when the
        // extra details are written.
        adapter.updateRegistrationDetails(registerUser);
        // Kept where the home's UDISE card keeps the school, which Virtual School and its events read.
        getSharedPreferences("userNo", MODE_PRIVATE).edit().putString("SchoolCodeSchoolCode", registrationDetails.getUdiseCode()).apply();

        getData();

    }

    /**
     * Only checks the permission: with WRITE_CONTACTS granted it adds the helplines, otherwise it
     * only logs.
     */
    public void getPermissionToWriteUserContacts() {
        if (!SplashScreen.hasPermissions(this, Manifest.permission.WRITE_CONTACTS)) {
            Log.d("READ CONTACT PERMISSION", "DENIED");
        } else {
            addHelpLineNumber();

        }
    }


    /**
     * Pairs two string arrays by index. The loop is bounded by the name array, so the number array
     * needs at least as many entries. Each pair goes through addContacts, which skips numbers that
     * are already present.
     */
    private void addHelpLineNumber() {

        String[] helplineNumberList = getResources().getStringArray(R.array.helpline_number_list);
        String[] helplineNameList = getResources().getStringArray(R.array.helpline_name_list);

        for (int helpline_counter = 0; helpline_counter < helplineNameList.length; helpline_counter++) {
            addContacts(helplineNumberList[helpline_counter], helplineNameList[helpline_counter]);
        }


    }

    /**
     * Accepts only a single granted result for this code; a denial, or results for more than one
     * permission, is only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == WRITE_CONTACTS_PERMISSIONS_REQUEST) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Add helpline contacts to the phone
                addHelpLineNumber();

            } else {
                // Permission request denied
                Log.d("READ CONTACT PERMISSION", "DENIED");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.video_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Extracts the id from a fixed short link with YouTubeHelper and sends the same value
        // under both "server_id" and "Video_url".
        if (item.getItemId() == R.id.action_info) {

            String playing_video_id = new YouTubeHelper().extractVideoIdFromUrl("https://youtu.be/etpnqZSJuC8");

            Intent intent = new Intent(this, HelpVideoPlayActivity.class);
            intent.putExtra("server_id", playing_video_id);
            intent.putExtra("Video_url", playing_video_id);
            startActivity(intent);
            Log.i("Video", "Video Playing....");
        }
        // Every item, handled or not, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
