/*
 * Shows and edits the user's profile for the mobile number passed in the intent extra
 * "userMobile". onCreate loads the locally stored profile rows for that number and fills the form.
 * If no row matches, it asks the server for the sign-up details, which come back through the
 * handler with code 110. State, district and city open chained pickers linked by ids read from
 * SharedValues, the birth date comes from a date picker, and the photo comes from the camera or
 * gallery and is kept as a Base64 PNG string. The profile button saves the form locally and sends
 * rows to the server as '*'-separated text; upload and update results reach the same handler.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.SharedValues;
import com.weltavio.Parsing.SignUpParser;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.PersonalDetailsTable;
import com.weltavio.model.SignUpDetails;
import com.weltavio.webservices.DownloadSignupDetails;
import com.weltavio.webservices.SavePersonalDetails;
import com.weltavio.webservices.UpdatePersonalDetails;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.testsetapp.state.district.distActivity;
import com.ts.testset.testsetapp.state.district.stateActivity;
import com.ts.testset.testsetapp.state.district.talukaActivity;

import ezee.abhinav.General.weltaVioMethod;
import ezee.app.model.RegisterUser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class Personalinformation extends AppCompatActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener {
    Button profileButton;
    EditText firstName, lastName, dob, state, district, city, pincode, mobileno, phoneno, email;
    String Mobile;
    PersonalDetailsTable personalDetailsTable;
    NewsDBAdapter newsDBAdapter;
    ArrayList<PersonalDetailsTable> personalDetailslist;
    int id;
    ImageView image;
    ArrayList<PersonalDetailsTable> list, pDlist;
    /**
     * keyword is sent with the sign-up download request; status and serverid are copied from the
     * stored row when one matches.
     */
    String keyword = "MYPROFILE", status, serverid;
    /**
     * Counts the stored rows whose mobile equals Mobile; zero after loading means no local
     * profile, which triggers the server download.
     */
    int count = 0;
    /**
     * Set to true in onClick when a stored row matches Mobile, choosing update over insert; the
     * code never sets it back to false for this activity instance.
     */
    Boolean FLAG = false;
    DBAdapter dbAdapter;
    RegisterUser registerUser;
    String strDevId, imageString, strSimSerialNo;
    TelephonyManager telephonyManager;
    /**
     * Request codes passed to startActivityForResult so that onActivityResult can tell a camera
     * result from a gallery result.
     */
    private static final int CAMERA_REQUEST = 1888;
    private static final int GALLERY_REQUEST = 1889;
    String districtId, talukaId, stateId;
    stateActivity stActivity;
    DateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    int year, monthOfYear, dayOfMonth;
    SignUpDetails signUpDetails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinformation);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        findViewById();
        dbAdapter = new DBAdapter(getApplicationContext());
        Intent i = getIntent();
        Mobile = i.getStringExtra("userMobile");
        // Fills strDevId and strSimSerialNo before any save, because onClick writes both into the
        // record and the outgoing message.
        getDeviceDetails();
        newsDBAdapter = new NewsDBAdapter(getApplicationContext());
        newsDBAdapter.open();
        personalDetailsTable = new PersonalDetailsTable();
        // The adapter must be opened before getRegistration reads from it.
        dbAdapter.open();
        registerUser = dbAdapter.getRegistration();
        stActivity = new stateActivity(getApplicationContext(), this);
        // The placeholder image stays in place unless a stored profile supplies a photo; onClick
        // encodes whatever image is showing.
        image.setImageResource(R.drawable.camera);
        profileButton.setOnClickListener(this);
        try {
            personalDetailslist = newsDBAdapter.getPersonalDetails(Mobile);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // For every row matching Mobile, count goes up and the form is filled from the list's
        // first row (index 0), not from the matching row pdt. With two matching rows the same
        // values are written twice.
        for (PersonalDetailsTable pdt : personalDetailslist) {
            if (Mobile.equals(pdt.getMobile())) {
                count++;
                PersonalDetailsTable pdt1 = personalDetailslist.get(0);
                id = pdt1.getId();
                firstName.setText(pdt1.getFirstname());
                lastName.setText(pdt1.getLastname());
                dob.setText(pdt1.getBirthdate());
                state.setText(pdt1.getState());
                district.setText(pdt1.getDistrict());
                city.setText(pdt1.getCity());
                pincode.setText(pdt1.getPincode());
                mobileno.setText(pdt1.getMobile());
                phoneno.setText(pdt1.getPhonenumber());
                email.setText(pdt1.getEmail());
                imageString = pdt1.getProfileimage();
                // StringToBitMap returns null when the string cannot be decoded, so the view then
                // shows no bitmap.
                Bitmap bm = StringToBitMap(imageString);
                image.setImageBitmap(bm);
                status = pdt1.getStatus();
                serverid = pdt1.getServerid();
            }
        }

        // No local profile yet: fetch the sign-up details from the server
        if (count == 0) {
            new DownloadSignupDetails(Personalinformation.this, getApplicationContext(), Mobile, keyword, handler).execute("");
        }

        // Runs after the stored values are loaded, so the number from the intent always replaces
        // the stored mobile in the form.
        mobileno.setText(Mobile);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                displayDialog();

            }
        });

        state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    new stateActivity(getApplicationContext(), Personalinformation.this).getDialog(state);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        district.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty state field the tap does nothing, because the district list needs
                // the state id the state picker left in SharedValues.
                if (state.getText().toString().equals("")) {

                } else {
                    try {
                        Log.i("stateid in d", "" + new SharedValues(getApplicationContext()).loadSharedPreference_StateId());

                        // The id is stored as text and parsed here; a non-numeric value throws
                        // NumberFormatException, which the catch below prints. The local variable
                        // hides the stateId field.
                        int stateId = Integer.parseInt(new SharedValues(getApplicationContext()).loadSharedPreference_StateId());
                        distActivity distActivity = new distActivity(getApplicationContext(), Personalinformation.this);
                        distActivity.getDialog(district, stateId);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        });


        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // City choice checks that the state and district are filled. The list is keyed
                    // by the district id stored in SharedValues.
                    if (state.getText().toString().equals("") || district.getText().toString().equals("")) {

                    } else {
                        try {
                            Log.i("dist in d", "" + new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId());
                            // Same as the district step: a non-numeric stored district id throws
                            // inside the try and no city dialog opens.
                            int districtId = Integer.parseInt(new SharedValues(getApplicationContext()).loadSharedPreference_DistrictId());
                            talukaActivity distActivity = new talukaActivity(getApplicationContext(), Personalinformation.this);
                            distActivity.getDialog(city, districtId);

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Locale.US keeps the digits ASCII whatever the device locale is, so birth dates are
        // always stored as yyyy-MM-dd.
        dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // The picker opens on today's date; onDateSet receives the chosen values.
        datePickerDialog = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                datePickerDialog.show();
            }
        });

    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Calendar months are zero-based both here and in the picker, so month 0 formats as "01"
        // with no adjustment needed.
        Calendar newDate = Calendar.getInstance();
        newDate.set(year, month, day);
        dob.setText(dateFormatter.format(newDate.getTime()));
    }

    /**
     * Dispatches the asynchronous web-service results by message code: 110 means sign-up details
     * were downloaded, and 105 and 115 show the upload and update toasts. Other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110:
                    // The downloaded details are read from SignUpParser's static field, not from
                    // the message, and only five form fields are filled from them.
                    signUpDetails = SignUpParser.signUpDetails;
                    firstName.setText(signUpDetails.getFirstName());
                    lastName.setText(signUpDetails.getLastName());
                    pincode.setText(signUpDetails.getPincode());
                    phoneno.setText(signUpDetails.getLandlineno());
                    email.setText(signUpDetails.getEmail());

                    break;
                case 105:
                    Toast.makeText(getApplicationContext(), "Successfully Uploaded", Toast.LENGTH_SHORT).show();

                    break;
                case 115:
                    Toast.makeText(getApplicationContext(), "Successfully Updated", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Must run before any view field is used; onCreate calls it right after setContentView.
     */
    public void findViewById() {
        firstName = findViewById(R.id.edit_firstname);
        lastName = findViewById(R.id.edit_lastname);
        dob = findViewById(R.id.edit_DOB);
        // TYPE_NULL stops the soft keyboard from opening, so the birth date can be set only
        // through the date picker.
        dob.setInputType(InputType.TYPE_NULL);
        mobileno = findViewById(R.id.edit_Mobile);
        email = findViewById(R.id.edit_Email);
        image = findViewById(R.id.profileImage);
        state = findViewById(R.id.edit_State);
        district = findViewById(R.id.edit_District);
        city = findViewById(R.id.edit_City);
        pincode = findViewById(R.id.edit_Pin);
        phoneno = findViewById(R.id.edit_Phone);
        profileButton = findViewById(R.id.profileDetailsButton);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            // A capture intent with no output location returns only a small thumbnail bitmap in
            // the "data" extra; that thumbnail is what gets shown and encoded.
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            image.setImageBitmap(photo);
            imageString = BitMapToString(photo);

        } else if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            Uri selectedImage = data.getData();
            // Asks the media store for the file path of the picked image so it can be decoded
            // straight from disk.
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage,
                    filePathColumn, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            // If the path is missing or unreadable, decodeFile gives null, so the image is read
            // again as a stream from the content URI. If both attempts fail, the previous image
            // and string stay as they were.
            if (bitmap == null) {
                try {
                    InputStream in = getContentResolver().openInputStream(selectedImage);
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
                imageString = BitMapToString(bitmap);
            }

        }
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect. Base64.DEFAULT inserts line
     * breaks into longer output, and those breaks travel inside the '*'-separated message.
     */
    public static String BitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    /**
     * Reverses BitMapToString. It returns null when the text is not valid Base64 or the bytes are
     * not a decodable image.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {

            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0,
                    encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }


    public void displayDialog() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};


        AlertDialog.Builder builder = new AlertDialog.Builder(Personalinformation.this);
        builder.setTitle("Add Photo!");
        // The chosen row is matched by its label text, so the strings in options and in these
        // checks must stay identical.
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(intent, CAMERA_REQUEST);
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, GALLERY_REQUEST);

                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onClick(View arg0) {

        // The local imageString hides the field. The saved photo is therefore re-encoded from the
        // image view, and it is the placeholder when no photo was chosen. The image view's
        // drawable must be a BitmapDrawable for this cast to succeed.
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        String imageString = BitMapToString(bitmap);
        personalDetailsTable = new PersonalDetailsTable();
        personalDetailsTable.setId(id);
        personalDetailsTable.setFirstname(firstName.getText().toString());
        personalDetailsTable.setLastname(lastName.getText().toString());
        personalDetailsTable.setBirthdate(dob.getText().toString());
        personalDetailsTable.setState(state.getText().toString());
        personalDetailsTable.setDistrict(district.getText().toString());
        personalDetailsTable.setCity(city.getText().toString());
        personalDetailsTable.setPincode(pincode.getText().toString());
        personalDetailsTable.setMobile(mobileno.getText().toString());
        personalDetailsTable.setPhonenumber(phoneno.getText().toString());
        personalDetailsTable.setEmail(email.getText().toString());
        personalDetailsTable.setProfileimage(imageString);
        personalDetailsTable.setDeviceId(strDevId);
        personalDetailsTable.setSimno(strSimSerialNo);

        try {
            // Re-reads the stored rows at save time, so a profile inserted by an earlier press is
            // updated on later presses.
            list = newsDBAdapter.getPersonalDetails(Mobile);
            for (PersonalDetailsTable pdt : list) {
                if (pdt.getMobile().equals(Mobile)) {
                    FLAG = true;
                }
            }
            // Records are sent as '*'-separated fields, each record ending with '#'
            if (FLAG) {
                // The row is written with update status "1"; every row that
                // getAllUpdatePersonalDetails then returns is serialized below.
                personalDetailsTable.setUpdatestatus("1");
                newsDBAdapter.updatePersonalDetails(personalDetailsTable);
                ArrayList<PersonalDetailsTable> list = new ArrayList<>();

                String message = "";
                list = newsDBAdapter.getAllUpdatePersonalDetails();
                int serialno = 1;
                for (PersonalDetailsTable personalDetails : list) {
                    // Each record has 15 fields with a 1-based serial number first and the server
                    // id second. For example, the first row gives
                    // "1*<serverid>*<first>*...*<devid>*<simno>*#", and the records are appended
                    // one after another.
                    message += serialno + "*"
                            + personalDetails.getServerid() + "*"
                            + personalDetails.getFirstname() + "*"
                            + personalDetails.getLastname() + "*"
                            + personalDetails.getBirthdate() + "*"
                            + personalDetails.getState() + "*"
                            + personalDetails.getDistrict() + "*"
                            + personalDetails.getCity() + "*"
                            + personalDetails.getPincode() + "*"
                            + personalDetails.getMobile() + "*"
                            + personalDetails.getPhonenumber() + "*"
                            + personalDetails.getProfileimage() + "*"
                            + personalDetails.getEmail() + "*"
                            + strDevId + "*"
                            + strSimSerialNo + "*#";
                    serialno++;
                }
                new UpdatePersonalDetails(Personalinformation.this, getApplicationContext(), message, Mobile, handler).execute("");

            } else {
                // Insert path for a number with no stored row; the server id field is sent as 0
                // because the server has not assigned one yet.
                newsDBAdapter.insertPersonalDetails(personalDetailsTable);
                Toast.makeText(getApplicationContext(), "Personal Details Inserted..", Toast.LENGTH_SHORT).show();

                String message = null;
                pDlist = newsDBAdapter.getAllPersonalDetails();
                int serialno = 1;
                for (PersonalDetailsTable personalDetails : pDlist) {

                    // Unlike the update branch, message is assigned rather than appended, so only
                    // the last row from getAllPersonalDetails is sent. Its serial number equals
                    // the row count, so three rows give "3*0*...". With no rows, message stays
                    // null.
                    message = serialno + "*"
                            + 0 + "*"
                            + personalDetails.getFirstname() + "*"
                            + personalDetails.getLastname() + "*"
                            + personalDetails.getBirthdate() + "*"
                            + personalDetails.getState() + "*"
                            + personalDetails.getDistrict() + "*"
                            + personalDetails.getCity() + "*"
                            + personalDetails.getPincode() + "*"
                            + personalDetails.getMobile() + "*"
                            + personalDetails.getPhonenumber() + "*"
                            + personalDetails.getProfileimage() + "*"
                            + personalDetails.getEmail() + "*"
                            + strDevId + "*"
                            + strSimSerialNo + "*#";
                    personalDetails.getMobile();
                    serialno++;
                }
                new SavePersonalDetails(Personalinformation.this, getApplicationContext(), message, Mobile, handler).execute("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the device id and the SIM serial field are filled from the same getDeviceUniqueId call,
     * so the two always carry the same value.
     */
    private void getDeviceDetails() {

        telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        strDevId = weltaVioMethod.getDeviceUniqueId(Personalinformation.this);
        strSimSerialNo = weltaVioMethod.getDeviceUniqueId(Personalinformation.this);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow enabled in onCreate behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
