/*
 * Lets the registered user edit a profile with personal details, school (office) details, marital
 * details and a profile photo, then saves it locally and uploads it. onCreate calls initUI to load
 * the registration, the read-only home place names and the office state list. It then fills the
 * form from a saved profile when one exists. Saving runs validate, a connectivity check, a local
 * database write and an upload, and the upload callbacks decide whether the screen finishes. The
 * state and district spinners cascade through onItemSelected, which reads ofc_dist_id and
 * ofc_taluka_id to restore saved choices. Photos come from the camera or gallery, pass through
 * ImageProfileDialog, and are stored as Base64 JPEG text.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;
import com.ts.testset.testsetapp.state.district.DBCityAdaptor;

import de.hdodenhof.circleimageview.CircleImageView;

import ezee.abhinav.AllBeans.Places;
import ezee.abhinav.AllBeans.ProfileBean;
import ezee.abhinav.Fragments.BottomSheetDialogThree;
import ezee.abhinav.General.Utils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Listeners.SetImageListener;
import ezee.abhinav.dialogs.ImageProfileDialog;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.Services.DownloadProfilePic;
import ezee.abhinav.Webservices.UploadProfileDetails;
import ezee.abhinav.customadapter.AdapterPlaces;
import ezee.abhinav.dialogs.MyDialogPopup;
import ezee.app.model.RegisterUser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Handles view clicks, the photo bottom sheet, upload and picture-download results, marital radio
 * changes, office spinner selections and the cropped image from ImageProfileDialog, so every
 * outside result arrives back on this one activity.
 */
public class ProfileEditActivity extends AppCompatActivity implements View.OnClickListener, BottomSheetDialogThree.BottomSheetListenerThree,
        UploadProfileDetails.OnProfileDetailsUpload, DownloadProfilePic.OnProfilePicDownload, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, SetImageListener {

    TextView txtv_changehm;
    ProgressDialog progressDialog;
    RegisterUser regDetails;
    TextView txtv_prefix, txtv_fname, txtv_mname, txtv_lname, txtv_primaryMob, txtv_add_photo, txtv_dob;
    CardView cardv_dob, cardv_dateOfMarriage;
    DBCityAdaptor dbcity;
    EditText edit_fname, edit_lname, edit_email, edit_mname, edit_personalAddr, edit_mobileAlternate, edit_mobilePrimary;
    EditText edit_officeName, edit_officeMob, edit_officeAddr, edit_officeLandline, edit_officeHmName;
    EditText edit_school_udise;
    EditText edit_occupation, edit_qualification, edit_spouseName;
    EditText edit_supervisor1, edit_supervisor2;
    TextView txtv_stateName, txtv_distName, txtv_talukaName;
    Spinner spinner_ofc_state, spinner_ofc_district, spinner_ofc_taluka;

    RadioGroup rdogrp_prefix, rdogrp_gender, rdogrp_marritalStatus;
    RadioButton rdobtn_mr, rdobtn_mrs, rdobtn_ms, rdobtn_male, rdobtn_female, rdobtn_married, rdobtn_unmarried;
    ImageView imgv_pickImage, imgv_hint;

    /**
     * Holds the decoded saved picture; only setUIForEdit assigns it, and saving reads the bitmap
     * from the image view instead.
     */
    Bitmap pic_bm;
    TextView txtv_dateMarriage;
    CircleImageView imgv_profilePic;
    ProgressBar prgsbar_getImage;


    //places
    ArrayList<Places> al_ofc_states;
    /**
     * Rebuilt from the city database on every state selection; index 0 is always the "0"
     * placeholder, so real districts start at index 1.
     */
    ArrayList<Places> al_ofc_dist;
    /**
     * Rebuilt on every district selection with the same placeholder at index 0 as the district
     * list.
     */
    ArrayList<Places> al_ofc_tal;

    //values getting to be set on places
    String state_id = "0", dist_id = "0", taluka_id = "0";
    /**
     * Saved school location ids from the profile; onItemSelected looks them up after refilling a
     * list, so a saved district or taluka is reselected once its parent has loaded.
     */
    String ofc_state_id = "0", ofc_dist_id = "0", ofc_taluka_id = "0";




    /**
     * Local database holding the registration, the saved profile, the profile picture and the user
     * role; it is created in initUI before any lookup.
     */
    DBAdapter db;

    /**
     * The unauthorized-access popup; showHelpPopUp assigns it, and both of its buttons dismiss it.
     */
    private AlertDialog dialog;


    private  String schoolname, HmMobile,udise_code;
    private  InstituteDetailsBean instituteDetailsBean;

    /**
     * Source of institute records looked up by UDISE code, used in initUI and setSchoolDetails.
     */
    private ParentRoleReportlDatabaseControl pDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);

        addActionBar();
        initUI();

        // initUI must run first because it creates db and loads regDetails; the profile is keyed
        // by the registered mobile, and a null result leaves the fields prefilled from the
        // registration only.
        ProfileBean profileBean = db.getProfileDetailsFor(regDetails.getUserMobileNo());
        if (profileBean != null) {
            setUIForEdit(profileBean);
        }

    }

    public void addActionBar() {
        // Any exception is swallowed, for example when getSupportActionBar returns null because
        // the theme has no action bar, so the screen still opens without a title.
        try {
            getSupportActionBar().setTitle(getResources().getString(R.string.edit_profile));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        } catch (Exception e) {

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_edit_profile, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation goes through onBackPressed so the caller receives RESULT_CANCELED, the
        // same as the back key.
        if (id == android.R.id.home) {

            onBackPressed();

        }

        if (id == R.id.action_save) {


            // Order matters: validation, then connectivity, then the local save, then the upload.
            // When the local save returns null nothing is uploaded and no message is shown. The
            // outcome of the upload arrives later through onProfileDetailsUploaded,
            // onProfileDetailsUploadFailed or onSchoolDetailsUpdateAuthorizationFailed.
            if (validate()) {
                CheckWifi_MobileConnectClass mobConnection = new CheckWifi_MobileConnectClass(ProfileEditActivity.this);
                if (mobConnection.checkConnectivity()) {
                    ProfileBean profileBean = saveProfileDataToLocalDB();
                    if (profileBean != null) {
                        progressDialog.setMessage("Saving Your Profile...");
                        progressDialog.show();
                        UploadProfileDetails upd = new UploadProfileDetails(this, this);
                        upd.uploadProfileDetailsToServer(profileBean);
                    }

                } else {
                    // Without a connection nothing is written locally either; the user has to save
                    // again once online.
                    new MyDialogPopup(this, getResources().getString(R.string.msg), getResources().getString(R.string.str_internet_not_available)).showPopUp();
                }

            }
        }


        return super.onOptionsItemSelected(item);
    }

    public void initUI() {
        // The three database helpers and the progress dialog are created before anything else
        // because later steps and callbacks use them.
        pDb= new ParentRoleReportlDatabaseControl(this);
        db = new DBAdapter(ProfileEditActivity.this);
        dbcity = new DBCityAdaptor(ProfileEditActivity.this);
        progressDialog = new ProgressDialog(this);
        
        // The registration supplies the home state, district and taluka ids, which are shown as
        // names and later copied unchanged into the saved profile.
        regDetails = db.getRegistration();
        state_id = regDetails.getStateId();
        dist_id = regDetails.getDistrictId();
        taluka_id = regDetails.getTalukaId();

        txtv_add_photo = findViewById(R.id.txtv_add_photo);
        txtv_add_photo.setVisibility(View.GONE);

        txtv_prefix = findViewById(R.id.txtv_prefix);
        txtv_fname = findViewById(R.id.txtv_fname);
        txtv_mname = findViewById(R.id.txtv_mname);
        txtv_lname = findViewById(R.id.txtv_lname);
        txtv_primaryMob = findViewById(R.id.txtv_primaryMob);
        txtv_changehm=findViewById(R.id.txtv_changehm);
        txtv_changehm.setOnClickListener(this);

        // Appends " *" to the labels of the fields that are required; validate enforces first,
        // middle and last name and the primary mobile, but not the prefix.
        txtv_prefix.setText(Utils.getSpannedText(txtv_prefix.getText().toString() + " *"));
        txtv_fname.setText(Utils.getSpannedText(txtv_fname.getText().toString() + " *"));
        txtv_mname.setText(Utils.getSpannedText(txtv_mname.getText().toString() + " *"));
        txtv_lname.setText(Utils.getSpannedText(txtv_lname.getText().toString() + " *"));
        txtv_primaryMob.setText(Utils.getSpannedText(txtv_primaryMob.getText().toString() + " *"));

        imgv_profilePic = findViewById(R.id.imgv_profilePic);
        imgv_profilePic.setOnClickListener(this);

        prgsbar_getImage = findViewById(R.id.prgsbar_getImage);
        // Stays hidden until downloadProfileImage shows it while a picture is fetched.
        prgsbar_getImage.setVisibility(View.INVISIBLE);

        imgv_pickImage = findViewById(R.id.imgv_pickImage);
        imgv_pickImage.setOnClickListener(this);
        imgv_hint = findViewById(R.id.imgv_hint);
        imgv_hint.setOnClickListener(this);

        cardv_dob = findViewById(R.id.cardv_dob);
        cardv_dob.setOnClickListener(this);

        rdogrp_prefix = findViewById(R.id.rdogrp_prefix);
        rdobtn_mr = findViewById(R.id.rdobtn_mr);
        rdobtn_mrs = findViewById(R.id.rdobtn_mrs);
        rdobtn_ms = findViewById(R.id.rdobtn_ms);

        rdogrp_gender = findViewById(R.id.rdogrp_gender);
        rdobtn_male = findViewById(R.id.rdobtn_male);
        rdobtn_female = findViewById(R.id.rdobtn_female);

        edit_fname = findViewById(R.id.edit_fname);
        edit_mname = findViewById(R.id.edit_mname);
        edit_lname = findViewById(R.id.edit_lname);
        edit_officeHmName = findViewById(R.id.edit_officeHmName);

        edit_mobilePrimary = findViewById(R.id.edit_mobilePrimary);
        edit_mobileAlternate = findViewById(R.id.edit_mobileAlternate);
        edit_email = findViewById(R.id.edit_email);
        txtv_dob = findViewById(R.id.txtv_dob);

        //set regdetails
        edit_fname.setText(regDetails.getFirstName());
        edit_lname.setText(regDetails.getLastName());
        edit_mobilePrimary.setText(regDetails.getUserMobileNo());

        edit_personalAddr = findViewById(R.id.edit_personalAddr);
        txtv_stateName = findViewById(R.id.txtv_stateName);
        txtv_distName = findViewById(R.id.txtv_distName);
        txtv_talukaName = findViewById(R.id.txtv_talukaName);

        // Each name lookup has its own try, so a missing state, district or taluka leaves only
        // that label unset while the others still fill.
        dbcity.open();
        try {
            String state = dbcity.getStatName(state_id);
            txtv_stateName.setText(state);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String dist = dbcity.getDisttName(dist_id);
            txtv_distName.setText(dist);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String taluka = dbcity.gettalukaname(taluka_id);
            txtv_talukaName.setText(taluka);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dbcity.close();

        edit_officeName = findViewById(R.id.edit_officeName);
        edit_officeMob = findViewById(R.id.edit_officeMob);
        edit_officeLandline = findViewById(R.id.edit_officeLandline);
        edit_officeAddr = findViewById(R.id.edit_officeAddr);

        edit_supervisor2=findViewById(R.id.edit_supervisor2);
        edit_supervisor1=findViewById(R.id.edit_supervisor1);


        spinner_ofc_state = findViewById(R.id.spinner_ofc_state);
        spinner_ofc_district = findViewById(R.id.spinner_ofc_district);
        spinner_ofc_taluka = findViewById(R.id.spinner_ofc_taluka);
        // The taluka spinner gets no listener because nothing depends on it; the state and
        // district spinners drive the cascade.
        spinner_ofc_state.setOnItemSelectedListener(this);
        spinner_ofc_district.setOnItemSelectedListener(this);

        edit_occupation = findViewById(R.id.edit_occupation);
        edit_qualification = findViewById(R.id.edit_qualification);
        edit_spouseName = findViewById(R.id.edit_spouseName);
        edit_school_udise = findViewById(R.id.edit_school_udise);


        // A UDISE code passed by the caller fixes the school and disables the office mobile and
        // UDISE fields. Without one, the code registered in the local database is used.
        if(getIntent().getStringExtra("udise_code")!=null) {
             udise_code = getIntent().getStringExtra("udise_code");
            edit_officeMob.setEnabled(false);
            edit_school_udise.setEnabled(false);



        }else
        {
            udise_code=db.getRegistredUDICES();
        }

        // Only an 11-character code is written into the field and looked up to prefill the school
        // name; for any other length the UDISE field stays empty until the saved profile fills it.
        if(udise_code.length()==11) {
            edit_school_udise.setText(udise_code);

            InstituteDetailsBean inst = pDb.getInstituteDetails(udise_code, "2");
            if (inst != null) {
                schoolname = inst.getInstName();
                edit_officeName.setText(schoolname);
            }

        }

         // For any role other than "1", the UDISE, supervisor and office mobile fields are
         // disabled regardless of the earlier branch.
         if(!db.getUserRole().equals("1")){
            edit_school_udise.setEnabled(false);
            edit_supervisor1.setEnabled(false);
            edit_supervisor2.setEnabled(false);
            edit_officeMob.setEnabled(false);

         }

        rdogrp_marritalStatus = findViewById(R.id.rdogrp_marritalStatus);
        // Registered so that choosing unmarried clears the marriage date (see onCheckedChanged).
        rdogrp_marritalStatus.setOnCheckedChangeListener(this);
        rdobtn_married = findViewById(R.id.rdobtn_married);
        rdobtn_unmarried = findViewById(R.id.rdobtn_unmarried);
        txtv_dateMarriage = findViewById(R.id.txtv_dateMarriage);

        cardv_dateOfMarriage = findViewById(R.id.cardv_dateOfMarriage);
        cardv_dateOfMarriage.setOnClickListener(this);

        //set places

        al_ofc_states = new ArrayList<>();
        al_ofc_dist = new ArrayList<>();
        al_ofc_tal = new ArrayList<>();

        al_ofc_states.clear();
        dbcity.open();
        Cursor cursorState = dbcity.getState();

        // The placeholder has id "0" at index 0, so a position of 0 means no state has been
        // chosen, and getSelectedPlaceId then returns "0".
        Places p = new Places("0", getResources().getString(R.string.select_state));

        al_ofc_states.add(p);

        if (cursorState.moveToFirst()) {

            do {
                String place_id = cursorState.getString(cursorState.getColumnIndex("state_id"));
                String place_name = cursorState.getString(cursorState.getColumnIndex("state_name"));
                Places place = new Places(place_id, place_name);
                al_ofc_states.add(place);

            } while (cursorState.moveToNext());
        }
        cursorState.close();
        dbcity.close();

        // Set adapter

        AdapterPlaces adapter = new AdapterPlaces(this, al_ofc_states);
        // The state spinner reports its selection to onItemSelected, which loads the district
        // list. setUIForEdit later moves this selection to the saved state.
        spinner_ofc_state.setAdapter(adapter);
    }

    /**
     * Fills the school fields from the institute record for udise_code. The literal text "null"
     * and the empty string are both treated as missing for the HM mobile and name. Without a
     * record, it falls back to the registered mobile, and any exception is only printed.
     */
    private void setSchoolDetails(){
        try {
            instituteDetailsBean = pDb.getInstituteDetails(udise_code, "2");
            if (instituteDetailsBean != null) {
                HmMobile = instituteDetailsBean.getCreatedByMob();
                String HmName = instituteDetailsBean.getHm_name();
                schoolname = instituteDetailsBean.getInstName();

                // Both checks are needed because the value can arrive as the text "null" rather
                // than a Java null.
                if (!HmMobile.equals("") && !HmMobile.equals("null")) {
                    edit_officeMob.setText(HmMobile);
                }


                edit_school_udise.setText(udise_code);
                if (!HmName.equals("null") && !HmName.equals(""))

                    edit_officeHmName.setText(HmName);


                edit_officeName.setText(schoolname);

                edit_supervisor1.setText(instituteDetailsBean.getSupervide_1());
                edit_supervisor2.setText(instituteDetailsBean.getSuperwise_2());
                edit_officeAddr.setText(instituteDetailsBean.getSchool_addrss());


            }else {
                edit_officeMob.setText(db.getRegistredMobile());
                edit_school_udise.setText(udise_code);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //UI SET
    public void setUIForEdit(ProfileBean profileBean) {

        String prefix = profileBean.getPrefix();
        // Prefix, gender and marital status are matched case-insensitively against the localized
        // button labels that saveProfileDataToLocalDB stored. A value that matches none of them,
        // including "", leaves the group unchecked.
        if (prefix.equalsIgnoreCase(getResources().getString(R.string.mr))) {
            rdobtn_mr.setChecked(true);
        } else if (prefix.equalsIgnoreCase(getResources().getString(R.string.mrs))) {
            rdobtn_mrs.setChecked(true);
        } else if (prefix.equalsIgnoreCase(getResources().getString(R.string.ms))) {
            rdobtn_ms.setChecked(true);
        }

        edit_fname.setText(profileBean.getFname());
        edit_mname.setText(profileBean.getMname());
        edit_lname.setText(profileBean.getLname());
        edit_mobileAlternate.setText(profileBean.getAlternate_mobile());

        String gender = profileBean.getGender();
        if (gender.equalsIgnoreCase(getResources().getString(R.string.male))) {
            rdobtn_male.setChecked(true);
        } else if (gender.equalsIgnoreCase(getResources().getString(R.string.female))) {
            rdobtn_female.setChecked(true);
        }

        txtv_dob.setText(profileBean.getDob());

        edit_email.setText(profileBean.getEmail_id());

        edit_personalAddr.setText(profileBean.getPersonal_addr());

        edit_officeName.setText(profileBean.getSchool_name());
        // The saved school mobile overwrites whatever initUI put in the field; the lock check
        // further down compares it with the registered mobile.
        edit_officeMob.setText(profileBean.getSchool_mobile());
        // The UDISE field comes from the caller's code when one was passed, else from the
        // registration, not from the saved profile.
        if (getIntent().getStringExtra("udise_code") != null) {
            edit_school_udise.setText(udise_code);
        } else {
            edit_school_udise.setText(regDetails.getUDSEcode());
        }
        edit_officeHmName.setText(profileBean.getHm_name());

        edit_supervisor1.setText(profileBean.getSupervisor1());
        edit_supervisor2.setText(profileBean.getSupervisor2());

        edit_officeAddr.setText(profileBean.getSchool_addr());


        // Only a user whose registered mobile equals the saved school mobile may edit the school
        // details. For any other user, all six school fields are disabled, even when initUI had
        // left some of them enabled.
        if (!regDetails.getUserMobileNo().equals(profileBean.getSchool_mobile())) {
            edit_officeMob.setEnabled(false);
            edit_school_udise.setEnabled(false);
            edit_officeHmName.setEnabled(false);
            edit_supervisor1.setEnabled(false);
            edit_supervisor2.setEnabled(false);
            edit_officeAddr.setEnabled(false);
        }

        edit_officeLandline.setText(profileBean.getSchool_landline());

        // Only the state is selected here. Selecting it makes onItemSelected rebuild the districts
        // and pick ofc_dist_id, which in turn rebuilds the talukas and picks ofc_taluka_id. For
        // example, a saved state found at index 5 gives setSelection(5), and the saved district
        // and taluka then follow through the cascade.
        ofc_state_id = profileBean.getSchool_state();
        ofc_dist_id = profileBean.getSchool_dist();
        ofc_taluka_id = profileBean.getSchool_tal();

        if (ofc_state_id != null) {
            try {

                // Any exception from the lookup or the selection is printed and the spinner keeps
                // its current position.
                int pos_ofc_state = Utils.getSDTPositionInList(ofc_state_id, al_ofc_states);

                spinner_ofc_state.setSelection(pos_ofc_state);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        edit_occupation.setText(profileBean.getOccupation());

        edit_qualification.setText(profileBean.getQualification());

        String marritalStatus = profileBean.getMarrital_status();
        if (marritalStatus.equalsIgnoreCase(getResources().getString(R.string.married))) {
            rdobtn_married.setChecked(true);
        } else if (marritalStatus.equalsIgnoreCase(getResources().getString(R.string.unmarried))) {
            rdobtn_unmarried.setChecked(true);
        }

        txtv_dateMarriage.setText(profileBean.getDate_of_marriage());

        edit_spouseName.setText(profileBean.getSpouse_name());

        // A null picture shows the default drawable, an empty string shows no image, and any other
        // value is decoded. The add-photo label appears in the first two cases.
        String encodedProfilePic = db.getProfilePicFor(regDetails.getUserMobileNo());
        if (encodedProfilePic == null) {
            imgv_profilePic.setImageResource(R.drawable.ic_profile_default_men);
            txtv_add_photo.setVisibility(View.VISIBLE);
        } else if (encodedProfilePic.equals("")) {
            imgv_profilePic.setImageDrawable(null);
            txtv_add_photo.setVisibility(View.VISIBLE);
        } else {
            pic_bm = AddCourse.StringToBitMap(encodedProfilePic);
            imgv_profilePic.setImageBitmap(pic_bm);
            txtv_add_photo.setVisibility(View.GONE);
        }


    }

    /**
     * The name, UDISE and mobile checks form an else-if chain, so only the first failure among
     * them is flagged. The email and office-name checks run independently afterwards. For example,
     * an empty first name together with a malformed email marks both fields and returns false.
     */
    public boolean validate() {

        boolean valid = true;

        if (Utils.isEmpty(edit_fname)) {
            edit_fname.setError(getResources().getString(R.string.can_not_empty));
            valid = false;
        } else if (Utils.isEmpty(edit_mname)) {
            edit_mname.setError(getResources().getString(R.string.can_not_empty));
            valid = false;
        } else if (Utils.isEmpty(edit_lname)) {
            edit_lname.setError(getResources().getString(R.string.can_not_empty));
            valid = false;
        }
        else if(!Utils.isUdiseValid(edit_school_udise.getText().toString())){
            edit_school_udise.setError(getResources().getString(R.string.invalid_udise));
            valid=false;
        }
        else if (Utils.isEmpty(edit_mobilePrimary)) {
            edit_mobilePrimary.setError(getResources().getString(R.string.can_not_empty));
            valid = false;
        } else if (!Utils.isEmpty(edit_mobileAlternate) && !Utils.isValidMobileNo(edit_mobileAlternate.getText().toString().trim())) {
            edit_mobileAlternate.setError(getResources().getString(R.string.invalid_mob));
            valid = false;
        }

        // The email is optional as well and is checked only when it is non-empty.
        if (!Utils.isEmpty(edit_email) && !Utils.isEmailAddressValid(edit_email.getText().toString().trim())) {
            edit_email.setError(getResources().getString(R.string.invalid_email));
            valid = false;
        }

        // The office name is always required, even when the school fields are locked.
        if (Utils.isEmpty(edit_officeName)) {
            edit_officeName.setError(getResources().getString(R.string.can_not_empty));
            valid = false;
        }


        return valid;
    }

    @Override
    public void onClick(View v) {

        // The checks are separate ifs rather than else-ifs, but each view id matches only one
        // branch.
        if (v.getId() == R.id.imgv_pickImage) {

            // The bottom sheet reports the tapped option back through onButtonClicked with that
            // option's view id.
            BottomSheetDialogThree pic_dialog = new BottomSheetDialogThree();
            pic_dialog.show(getSupportFragmentManager(), "BOTTOM_SHEET");

        }
        // Rotate the shown picture by 90 degrees; skipped when no bitmap is shown
        if (v.getId() == R.id.imgv_profilePic && imgv_profilePic.getDrawable() instanceof BitmapDrawable) {

            // Rotates the picture 90 degrees into a new bitmap with filtering enabled and shows
            // it. A later save therefore encodes the rotated image, and each tap turns it a
            // further 90 degrees.
            Bitmap bm = ((BitmapDrawable) imgv_profilePic.getDrawable()).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            imgv_profilePic.setImageBitmap(bm);
        }

        if (v.getId() == R.id.cardv_dob) {

            getDateOfBirth();
        }

        if (v.getId() == R.id.cardv_dateOfMarriage) {

            getDateOfMarriage();
        }


        if (v.getId() == R.id.imgv_hint) {
            // Shows a popup explaining how to fill the school details; nothing on the form
            // changes.
            new MyDialogPopup(this, "School Detail Hint",getString(R.string.school_detail_hint))
                    .showPopUp();
        }


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A state selection, including the placeholder, rebuilds the district list from the
        // database. The placeholder id "0" parses to 0 and queries districts for state 0.
        if (parent.getId() == R.id.spinner_ofc_state) {

            long stateId = Long.parseLong(al_ofc_states.get(position).getPlace_id());

            dbcity.open();
            Cursor cursordist = dbcity.getDist(stateId);

            // The list is cleared and refilled, which keeps the same instance the district adapter
            // and getSelectedPlaceId read.
            al_ofc_dist.clear();

            Places p = new Places("0", getResources().getString(R.string.select_dist));
            al_ofc_dist.add(p);

            if (cursordist.moveToFirst()) {

                do {
                    String place_id = cursordist.getString(cursordist.getColumnIndex("dist_id"));
                    String place_name = cursordist.getString(cursordist.getColumnIndex("dist_name"));
                    Places place = new Places(place_id, place_name);
                    al_ofc_dist.add(place);

                } while (cursordist.moveToNext());
            }
            cursordist.close();
            dbcity.close();

            // A fresh adapter resets the district spinner, which reports a new district selection
            // and so rebuilds the taluka list in turn.
            AdapterPlaces adapter = new AdapterPlaces(this, al_ofc_dist);
            spinner_ofc_district.setAdapter(adapter);

            try {
                // Reselects the saved district from the profile. If the lookup throws, the
                // exception is ignored and the spinner stays on its default position.
                int pos_ofc_district = Utils.getSDTPositionInList(ofc_dist_id, al_ofc_dist);
                spinner_ofc_district.setSelection(pos_ofc_district);

            } catch (Exception e) {

            }

        }

        if (parent.getId() == R.id.spinner_ofc_district) {

            // Mirrors the state branch one level down, using the district's place id to load its
            // talukas under a "0" placeholder.
            long distId = Long.parseLong(al_ofc_dist.get(position).getPlace_id());

            dbcity.open();
            Cursor cursor_tal = dbcity.getTaluka(String.valueOf(distId));

            al_ofc_tal.clear();

            Places p = new Places("0", getResources().getString(R.string.select_tal));
            al_ofc_tal.add(p);

            if (cursor_tal.moveToFirst()) {

                do {
                    String place_id = cursor_tal.getString(cursor_tal.getColumnIndex("taluka_id"));
                    String place_name = cursor_tal.getString(cursor_tal.getColumnIndex("taluka_name"));
                    Places place = new Places(place_id, place_name);
                    al_ofc_tal.add(place);

                } while (cursor_tal.moveToNext());
            }
            cursor_tal.close();
            dbcity.close();


            AdapterPlaces adapter = new AdapterPlaces(this, al_ofc_tal);
            spinner_ofc_taluka.setAdapter(adapter);

            try {
                // Reselects the saved taluka; any exception is ignored, as in the district branch.
                int pos_ofc_taluka = Utils.getSDTPositionInList(ofc_taluka_id, al_ofc_tal);
                spinner_ofc_taluka.setSelection(pos_ofc_taluka);

            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The request codes 1020 for the camera and 9 for the gallery must match the checks in
     * onActivityResult.
     */
    @Override
    public void onButtonClicked(int code) {

        if (code == R.id.imgv_camera) {

            // The camera result carries only the small thumbnail bitmap in the "data" extra,
            // because no output URI is given.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1020);
        }
        if (code == R.id.imgv_gallery) {

            // Picks an image from external storage; onActivityResult loads and resizes the chosen
            // image.
            Intent la_intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent.createChooser(la_intent, "Select Image");
            la_intent.setType("image/*");
            la_intent.putExtra("return-data", true);
            startActivityForResult(la_intent, 9);
        }

        if (code == R.id.imgv_remove_photo) {

            // Asks for confirmation before removing the photo; cancel leaves everything unchanged.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.remove_profile_photo));
            builder.setPositiveButton(
                    R.string.remove, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing the drawable makes saveProfileDataToLocalDB find no bitmap
                            // and store an empty picture string.
                            imgv_profilePic.setImageDrawable(null);
                            txtv_add_photo.setVisibility(View.VISIBLE);

                        }
                    }
            );

            builder.setNegativeButton(
                    R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();


        }
    }

    /**
     * Opens a date picker set to today, and setMaxDate blocks future dates. The month is stored as
     * month + 1 because DatePicker months are zero-based, and nothing is zero-padded, so 5 March
     * 2001 is written as "2001-3-5".
     */
    public void getDateOfBirth() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {

                txtv_dob.setText(year + "-" + (month + 1) + "-" + day);

            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    /**
     * Works the same way as getDateOfBirth but writes to the marriage date label, again with no
     * future dates and no zero padding.
     */
    public void getDateOfMarriage() {
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {

                txtv_dateMarriage.setText(year + "-" + (month + 1) + "-" + day);

            }
        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, dateSetListener, year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    public ProfileBean saveProfileDataToLocalDB() {
        // An unchecked prefix, gender or marital group is stored as an empty string. The stored text is
        // the button label, which setUIForEdit later matches case-insensitively.
        String prefix = getCheckedText(rdogrp_prefix);
        String fname = edit_fname.getText().toString().trim();
        String mname = edit_mname.getText().toString().trim();
        String lname = edit_lname.getText().toString().trim();
        String primary_mob = edit_mobilePrimary.getText().toString().trim();
        String alternate_mob = edit_mobileAlternate.getText().toString().trim();
        String gender = getCheckedText(rdogrp_gender).trim();
        String dob = txtv_dob.getText().toString();
        String e_mail = edit_email.getText().toString().trim();
        String personal_addr = edit_personalAddr.getText().toString().trim();

        String officeName = edit_officeName.getText().toString().trim();
        String officeMob = edit_officeMob.getText().toString().trim();
        String officeLandline = edit_officeLandline.getText().toString().trim();
        String officeAddr = edit_officeAddr.getText().toString().trim();
        String school_udise = edit_school_udise.getText().toString().trim();
        String hmName  = edit_officeHmName.getText().toString().trim();
        String ats = edit_supervisor2.getText().toString().trim();
        String abc = edit_supervisor1.getText().toString().trim();



        String occupation = edit_occupation.getText().toString().trim();
        String qualification = edit_qualification.getText().toString().trim();

        String marritalStatus = getCheckedText(rdogrp_marritalStatus).trim();
        String dateOfMarriage = txtv_dateMarriage.getText().toString().trim();
        String spouse_name = edit_spouseName.getText().toString().trim();

        // The cast sits inside a try, so a null drawable or one that is not a BitmapDrawable gives
        // an empty picture string instead of an exception.
        String img_str = "";
        Bitmap pic_map;
        try {
            pic_map = ((BitmapDrawable) imgv_profilePic.getDrawable()).getBitmap();
        } catch (Exception e) {
            pic_map = null;
        }

        if (pic_map != null) {
            img_str = BitMapToString(pic_map);
        } else {
            img_str = "";
        }

        // The single bean is wrapped in a list because saveOrUpdateProfileDetails takes a list.
        ArrayList<ProfileBean> profileBeanList = new ArrayList<>();
        ProfileBean profileBean = new ProfileBean();

        profileBean.setPrefix(prefix);
        profileBean.setFname(fname);
        profileBean.setMname(mname);
        profileBean.setLname(lname);
        profileBean.setPrimary_mobile(primary_mob);
        profileBean.setAlternate_mobile(alternate_mob);
        profileBean.setGender(gender);
        profileBean.setDob(dob);
        profileBean.setEmail_id(e_mail);
        profileBean.setPersonal_addr(personal_addr);
        // State, district and taluka come from the registration loaded in initUI, not from the
        // office spinners. The school location is taken from the office spinners.
        profileBean.setState_id(state_id);
        profileBean.setDist_id(dist_id);
        profileBean.setTal_id(taluka_id);
        profileBean.setSchool_name(officeName);
        profileBean.setSchool_mobile(officeMob);
        profileBean.setSchool_landline(officeLandline);
        profileBean.setSchool_addr(officeAddr);
        profileBean.setHm_name(hmName);

        // The placeholder id "0" is stored for a spinner that has nothing picked.
        profileBean.setSchool_state(getSelectedPlaceId(spinner_ofc_state, al_ofc_states));
        profileBean.setSchool_dist(getSelectedPlaceId(spinner_ofc_district, al_ofc_dist));
        profileBean.setSchool_tal(getSelectedPlaceId(spinner_ofc_taluka, al_ofc_tal));
        profileBean.setSchool_udise(school_udise);
        profileBean.setSupervisor1(abc);
        profileBean.setSupervisor2(ats);

        profileBean.setOccupation(occupation);
        profileBean.setQualification(qualification);
        profileBean.setMarrital_status(marritalStatus);
        profileBean.setDate_of_marriage(dateOfMarriage);
        profileBean.setSpouse_name(spouse_name);
        profileBean.setProfile_pic(img_str);
        // created_by holds the registered mobile, which is also the key setUIForEdit and onCreate
        // use to read the profile back.
        profileBean.setCreated_by(regDetails.getUserMobileNo());
        profileBean.setImei(regDetails.getDeviceId());
        // The is_updated value "0" is set on every local save, before the upload result is known.
        profileBean.setIs_updated("0");

        profileBeanList.add(profileBean);
        // A result above zero counts as success and the bean is returned for the upload; zero or
        // less returns null, and the menu handler then skips the upload.
        long i = db.saveOrUpdateProfileDetails(profileBeanList);

        if (i > 0) {
            return profileBean;
        }

        return null;
    }

    /**
     * Encodes the bitmap as a JPEG at quality 100 and returns it as Base64 text. With
     * Base64.DEFAULT, the encoded text is split into lines with line breaks.
     */
    public String BitMapToString(Bitmap pic) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        pic.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    private String getCheckedText(RadioGroup group) {
        // When nothing is checked, getCheckedRadioButtonId returns -1, findViewById returns null
        // and the result is "".
        RadioButton rb = findViewById(group.getCheckedRadioButtonId());
        return rb == null ? "" : rb.getText().toString();
    }

    private String getSelectedPlaceId(Spinner spinner, ArrayList<Places> places) {
        int pos = spinner.getSelectedItemPosition();
        // Guards against an invalid position such as -1 when nothing is selected, or a position
        // past the end of the list; both give the placeholder id "0".
        return (pos >= 0 && pos < places.size()) ? places.get(pos).getPlace_id() : "0";
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int id = group.getId();
        // Choosing unmarried clears the marriage date. Choosing married leaves the label unchanged
        // until a date is picked.
        if (id == R.id.rdogrp_marritalStatus) {
            if (checkedId == R.id.rdobtn_unmarried) {
                txtv_dateMarriage.setText("");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The camera thumbnail is shown at once and also opened in ImageProfileDialog; if that
        // dialog is confirmed, setImage replaces the shown bitmap.
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            Bitmap imgBitmap = (Bitmap) extras.get("data");

            imgv_profilePic.setImageBitmap(imgBitmap);
            // The picture is shown to be turned and confirmed; OK hands it to setImage.
            new ImageProfileDialog(this, imgBitmap, this).showPopUp();

            txtv_add_photo.setVisibility(View.GONE);
        }


        if (requestCode == 9 && resultCode == RESULT_OK && null != data) {

            try {
                Uri targetUri = data.getData();
                Bitmap yourSelectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), targetUri);
                // The gallery image is passed through Utils.getResizedBitmap with 800 before it is
                // shown and handed to ImageProfileDialog.
                yourSelectedImage = Utils.getResizedBitmap(yourSelectedImage, 800);
                imgv_profilePic.setImageBitmap(yourSelectedImage);
                new ImageProfileDialog(this, yourSelectedImage, this).showPopUp();

                txtv_add_photo.setVisibility(View.GONE);


            } catch (Exception e) {
                // Any failure while loading the chosen image is shown as a short toast containing
                // the exception text, and the current picture stays.
                Toast.makeText(ProfileEditActivity.this, "error " + e, Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Returns RESULT_CANCELED with an empty intent even if a local save already succeeded.
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        super.onBackPressed();
    }

    @Override
    public void onProfileDetailsUploaded() {
        progressDialog.dismiss();
        Toast.makeText(ProfileEditActivity.this, "Uploaded", Toast.LENGTH_SHORT).show();
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onProfileDetailsUploadFailed() {
        progressDialog.dismiss();
        Toast.makeText(ProfileEditActivity.this, "Upload Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSchoolDetailsUpdateAuthorizationFailed() {
        showHelpPopUp(this);
    }

    /**
     * The WhatsApp button sends a prefilled query template through
     * weltaVioMethod.sendWhatsAppMessage, and the OK button finishes the activity without setting
     * a result. Both buttons dismiss the dialog.
     */
    private void showHelpPopUp(Context context) {
        progressDialog.dismiss();
        View view1 = LayoutInflater.from(context).inflate(R.layout.item_udisenot_found, null);

        ImageView whatsapp_button = view1.findViewById(R.id.img_whatsapp);
        TextView tv_txt = view1.findViewById(R.id.txt);
        tv_txt.setText("Sorry,You don't have access to update school details, to update school details whatsapp your query on +919999999999");

        TextView http_button = view1.findViewById(R.id.btn_ok);

        whatsapp_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String str_message = "\u0939\u0940 \u092e\u093e\u0939\u093f\u0924\u0940 \u092f\u094b\u0917\u094d\u092f \u0924\u0931\u094d\u0939\u0947\u0928\u0947 \u092d\u0930\u0942\u0928 \u0939\u093e \u092e\u094d\u092f\u093e\u0938\u0947\u091c \u0935\u094d\u0939\u093e\u091f\u094d\u0938\u0905\u092a\u094d\u092a \u0935\u0930 9888888888 \u0935\u0930 \u092a\u093e\u0920\u0935\u093e. \n\n1. Your School UDISE Code :\n\n2. School Name : \n\n3. Address : \n\n4. HM Name : \n\n5. HM mobile no. :";

                weltaVioMethod.sendWhatsAppMessage(context, "+919999999999", str_message);
            }
        });
        http_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
               dialog.dismiss();
            }
        });

        // The dialog field is assigned at show time; the button listeners read it only when
        // tapped, by which point it is set.
        dialog = new AlertDialog.Builder(context).setTitle("Unauthorized Access").setView(view1).show();

    }

    /**
     * Shows the progress bar and requests the picture for the registered mobile. The result
     * arrives through onProfilePicDownloaded or onProfilePicDownloadFailed, and both hide the bar.
     */
    public void downloadProfileImage() {

        prgsbar_getImage.setVisibility(View.VISIBLE);
        DownloadProfilePic d = new DownloadProfilePic(this, this);
        d.downloadRolesFor(regDetails.getUserMobileNo());

    }

    @Override
    public void onProfilePicDownloaded(String profilePic) {

        prgsbar_getImage.setVisibility(View.GONE);
        Bitmap bitmap = AddCourse.StringToBitMap(profilePic);
        imgv_profilePic.setImageBitmap(bitmap);
        if (profilePic.equals("")) {
            txtv_add_photo.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onProfilePicDownloadFailed() {

        prgsbar_getImage.setVisibility(View.GONE);
    }

    @Override
    public void setImage(Bitmap cropped) {
        imgv_profilePic.setImageBitmap(cropped);
    }
}
