/*
 * Runs a form for adding a staff member, or editing one, in the local database, and uploads
 * records that have not been synced through AddStaffMemberPresenter. onCreate first reads the
 * intent extras in init, then asks the presenter to fill the role and status spinners, and only
 * after that loads an existing record when edit_flag is set. Typing the tenth digit of a mobile
 * number in add mode looks up that number and fills the form. Submit validates the fields, maps
 * the role position to a role id and passes everything to the presenter, which reports back
 * through the insertedStaffMember and uploaded callbacks. The contact picker fills the mobile
 * number and name from the chosen contact.
 */
package ezee.abhinav.weltavio;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.General.ContactNumberUtils;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.Utils;
import ezee.abhinav.presenter.AddStaffMemberPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ActivityAddStaffMember extends AppCompatActivity implements View.OnClickListener,
        AddStaffMemberPresenter.AddStaffMemeberView, AdapterView.OnItemSelectedListener {
    Spinner spnr_selectrole, spnr_status, spinner_shift;
    EditText edit_mobileno, edit_firstname, edit_lastname, edit_address;
    CardView cardv_Joiningdate, cardv_releavingdate;
    Button btn_submit, btn_upload;
    TextView txtv_joiningdate, txtv_releavingdate, txt_date;
    AddStaffMemberPresenter addStaffMemberPresenter;
    private ProgressDialog progressDialog;
    DBAdapter db;
    ImageView img_contact_picker;
    TextView txtv_firstname, txtv_lastname,txtv_selectrole,txtv_address,txtv_status,txtv_mobileno;
    /**
     * Row id taken from the "id" extra. In edit mode it is the lookup key for setEditData(0), and
     * it is always sent to insertStaffMember as a string.
     */
    int id = 0;
    /**
     * Holds the mobile number captured when the tenth digit is typed. setEditData(1) uses it as
     * the lookup key.
     */
    String staff_mob = "";
    /**
     * True when the screen was opened with the "edit_flag" extra. While true, the mobile field is
     * locked and the duplicate-number check is skipped. Each submit sets it back to false.
     */
    boolean edit_flag;
    /**
     * Replaced by every setEditData lookup, and becomes null when no record matched. On submit in
     * edit mode, its server id is read.
     */
    AddStaffMember addStaffMember;
    ContactNumberUtils utils;
    private CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_staff_member);
        progressDialog = new ProgressDialog(this);
        utils = new ContactNumberUtils(this);
        init();
        addActionBar();
        addStaffMemberPresenter = new AddStaffMemberPresenter(this, this);
        // The spinner setup runs before setEditData because setEditData selects spinner positions
        // by index.
        addStaffMemberPresenter.setSelectRoleSpinner();
        addStaffMemberPresenter.setStatus();
        setNotUploadCount();
        mobile_no_change_event();

        if (edit_flag) {
            edit_mobileno.setEnabled(false);
            img_contact_picker.setVisibility(View.GONE);
            setEditData(0);
        btn_submit.setText("UPDATE");
        }

    }

    public void init() {

        db = new DBAdapter(this);
        checkWifi_mobileConnectClass=new CheckWifi_MobileConnectClass(this);
        addStaffMember = new AddStaffMember();
        id = getIntent().getIntExtra("id", 0);

        edit_flag = getIntent().getBooleanExtra("edit_flag", false);

        edit_mobileno = findViewById(R.id.edit_mobileno);
        edit_firstname = findViewById(R.id.edit_firstname);
        edit_lastname = findViewById(R.id.edit_lastname);
        edit_address = findViewById(R.id.edit_address);
        txtv_joiningdate = findViewById(R.id.txtv_joiningdate);
        txtv_releavingdate = findViewById(R.id.txtv_releavingdate);
        txt_date = findViewById(R.id.txt_date);
        img_contact_picker = findViewById(R.id.img_contact_picker);

        LinearLayout layout_selectrole = findViewById(R.id.layout_selectrole);
        // The role and status spinners are not looked up by id. Each is taken as the first child
        // of its wrapping layout.
        spnr_selectrole = (Spinner) layout_selectrole.getChildAt(0);
        spnr_selectrole.setOnItemSelectedListener(this);

        spinner_shift = findViewById(R.id.spinner_shift);


        LinearLayout layout_selectstatus = findViewById(R.id.layout_selectstatus);
        spnr_status = (Spinner) layout_selectstatus.getChildAt(0);
        // Giving the status spinner its own id lets the shared onItemSelected tell it apart from
        // the role and shift spinners.
        spnr_status.setId(R.id.spinner_status_staff);
        spnr_status.setOnItemSelectedListener(this);
        spinner_shift.setOnItemSelectedListener(this);

        cardv_releavingdate = findViewById(R.id.cardv_releavingdate);
        cardv_releavingdate.setOnClickListener(this);
        cardv_Joiningdate = findViewById(R.id.cardv_Joiningdate);
        cardv_Joiningdate.setOnClickListener(this);

        btn_submit = findViewById(R.id.btn_submit);
        btn_upload = findViewById(R.id.btn_upload);

        btn_submit.setOnClickListener(this);
        btn_upload.setOnClickListener(this);
        img_contact_picker.setOnClickListener(this);
        // The relieving date starts at today's date, so the date check in validation passes unless
        // the field is cleared later.
        txtv_releavingdate.setText(DateUtils.getSysCurrentDateddmmYYYY());

    }

    public void mobile_no_change_event() {
        edit_mobileno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // once the tenth digit is entered, look up an existing staff member by mobile number
                if (i == 9 && !edit_flag) {
                    staff_mob=edit_mobileno.getText().toString();
                    setEditData(1);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    public void setNotUploadCount() {
        // The button label shows how many rows are still unsynced. For example, three rows give
        // the upload string followed by "(3)", and zero rows give the plain upload string.
        ArrayList<AddStaffMember> notadd_staff_itemList = db.getUnSyncStaffMembers();
        if (notadd_staff_itemList.size() > 0)
            btn_upload.setText(getResources().getString(R.string.upload) + "(" + notadd_staff_itemList.size() + ")");
        else
            btn_upload.setText(getResources().getString(R.string.upload));
    }

    private void addActionBar() {
        getSupportActionBar().setTitle(getResources().getString(R.string.add_staff_member));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The action bar's up arrow is handled like the back button. The event then still goes to
        // the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

        // Both date cards open a picker at today's date. The minimum is set to now minus one
        // second, so today can be picked but earlier days cannot.
        if (view.getId() == R.id.cardv_Joiningdate) {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);// current year
            int month = c.get(Calendar.MONTH);// current month
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar cal = Calendar.getInstance();
                            cal.set(year, monthOfYear, dayOfMonth);
                            // The picker's month is zero-based, so day 5 with monthOfYear 2
                            // formats as "05-03-" followed by the four-digit year. setError(null)
                            // clears any error mark shown on the text view.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            String formatted= sdf.format(cal.getTime());
                            txtv_joiningdate.setError(null);
                            txtv_joiningdate.setText(formatted);
                        }
                    }, year, month, day);
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        }

        if (view.getId() == R.id.cardv_releavingdate) {
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);// current year
            int month = c.get(Calendar.MONTH);// current month
            int day = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {

                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            Calendar cal = Calendar.getInstance();
                            cal.set(year, monthOfYear, dayOfMonth);
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                            String formatted = sdf.format(cal.getTime());
                            txtv_releavingdate.setError(null);
                            txtv_releavingdate.setText(formatted);
                        }
                    }, year, month, day);
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        }

        // Upload goes ahead only when at least one unsynced row exists and the connectivity check
        // passes. Otherwise it shows the no-network handler or a "no record" toast.
        if (view.getId() == R.id.btn_upload) {
            ArrayList<AddStaffMember> add_staff_itemList = db.getUnSyncStaffMembers();
            if (add_staff_itemList.size() > 0) {
                if (checkWifi_mobileConnectClass.checkConnectivity()) {
                    addStaffMemberPresenter.uploadStaffMembers();
                } else {
                    checkWifi_mobileConnectClass.noNetwork();
                }
            } else {
                Toast.makeText(ActivityAddStaffMember.this, "" + getResources().getString(R.string.no_record_avail), Toast.LENGTH_SHORT).show();
            }
        }


        if (view.getId() == R.id.btn_submit) {
            if (validation()) {
                // Maps the spinner position to a role id. Position 1 becomes 10, and any other
                // position p becomes p - 1, so position 3 gives role id 2. Position 0 is the
                // placeholder, and validation has already rejected it. setEditData applies the
                // reverse mapping.
                int role_pos = spnr_selectrole.getSelectedItemPosition() == 1 ? spnr_selectrole.getSelectedItemPosition() + 9 : spnr_selectrole.getSelectedItemPosition() - 1;
                int serverid=0;
                boolean update_flag=false;
                // In edit mode the loaded record's server id and an update flag of 1 are sent. A
                // new record sends 0 for both.
                if (edit_flag){
                    serverid=addStaffMember.getSERVERID();
                    update_flag=true;
                }
                // Status is sent as its spinner position, and shift as its position turned into a
                // string.
                addStaffMemberPresenter.insertStaffMember(spnr_selectrole.getSelectedItem().toString(), role_pos, edit_mobileno.getText().toString(),
                        edit_firstname.getText().toString(), edit_lastname.getText().toString(), edit_address.getText().toString(),
                        spnr_status.getSelectedItemPosition(), txtv_releavingdate.getText().toString(),
                        String.valueOf(spinner_shift.getSelectedItemPosition()),serverid,update_flag?1:0,String.valueOf(id));
                // The screen switches back to add mode as soon as the call returns, whatever the
                // result. The form itself is cleared only by the success callback.
                edit_flag = false;
                btn_submit.setText("SUBMIT");
                edit_mobileno.setEnabled(true);
                img_contact_picker.setVisibility(View.VISIBLE);
            }
        }
        if (view.getId() == R.id.img_contact_picker) {
            // Request code 8 must match the check in onActivityResult.
            utils.getContact(this, 8);
        }
    }


    /**
     * Every spinner goes back to its placeholder at position 0 and every text field is emptied.
     * This includes the relieving date, which must therefore be picked again before the next
     * submit.
     */
    private void clearData() {
        spnr_selectrole.setSelection(0);
        spinner_shift.setSelection(0);
        edit_mobileno.setText("");
        edit_firstname.setText("");
        edit_lastname.setText("");
        edit_address.setText("");
        txtv_joiningdate.setText("");
        spnr_status.setSelection(0);
        txtv_releavingdate.setText("");
    }


    /**
     * Checks run in a fixed order, and only the first failure shows a toast. The duplicate-mobile
     * check runs only when adding, because in edit mode the number belongs to the record being
     * edited.
     */
    public boolean validation() {
        boolean validated = true;
        if (!Utils.isValidMobileNo(edit_mobileno.getText().toString())) {
            validated = false;
            Toast.makeText(this, "Enter  Mobile Number", Toast.LENGTH_SHORT).show();
        } else if (!edit_flag && addStaffMemberPresenter.checkMobilenoAvailableOrNot(edit_mobileno.getText().toString())) {
            validated = false;
            Toast.makeText(this, "Enter Another Mobile Number,This Number is already exists", Toast.LENGTH_SHORT).show();
        } else if (edit_firstname.getText().toString().equals("")) {
            validated = false;
            Toast.makeText(this, "Enter First Name", Toast.LENGTH_SHORT).show();
        } else if (edit_lastname.getText().toString().equals("")) {
            validated = false;
            Toast.makeText(this, "Enter Last Name", Toast.LENGTH_SHORT).show();
        } else if (edit_address.getText().toString().equals("")) {
            validated = false;
            Toast.makeText(this, "Enter Address", Toast.LENGTH_SHORT).show();
        } else if (spnr_selectrole.getSelectedItemPosition() == 0) {
            validated = false;
            Toast.makeText(this, "Please Select The Spinner Value", Toast.LENGTH_SHORT).show();
        } else if (spnr_status.getSelectedItemPosition() == 0) {
            validated = false;
            Toast.makeText(this, "Please Select Spinner Value", Toast.LENGTH_SHORT).show();
        } else if (txtv_releavingdate.getText().toString().equals("")) {
            validated = false;
            Toast.makeText(this, "Select Date", Toast.LENGTH_SHORT).show();
        } else if (spnr_selectrole.getSelectedItemPosition() == 0) {
            validated = false;
            Toast.makeText(this, " " + getResources().getString(R.string.select_role), Toast.LENGTH_SHORT).show();
        }

        return validated;
    }

    @Override
    public void insertedStaffMemberSuccessFully() {
        clearData();
        setNotUploadCount();
        Toast.makeText(ActivityAddStaffMember.this, "Insert Successfully ", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void insertedStaffMemberFailed() {
        Toast.makeText(ActivityAddStaffMember.this, "Insert Failed ", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void showProgressDialog() {

        // The dialog cannot be cancelled, so it stays on screen until the presenter calls
        // hideProgressDialog.
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Upload Item Data...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void uploadedSuccessfully() {
        // Rows that were synced drop out of the unsynced list, so the label count is recomputed.
        setNotUploadCount();
        Toast.makeText(ActivityAddStaffMember.this, "Staff Member Added SuccessFully", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void uploadedFailed() {
        Toast.makeText(ActivityAddStaffMember.this, "Staff Member Upload Failed", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void setSelectRoleSpinner(List<String> roleList) {

        // The presenter's list is shown as given. Submit and setEditData treat index 0 as "nothing
        // selected" and map the other indexes to role ids.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, roleList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spnr_selectrole.setAdapter(dataAdapter);

    }

    @Override
    public void setStatus(List<String> statusList) {
        // Status is saved and restored as a plain spinner index, so the order of this list has to
        // stay the same as the stored values.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, statusList);
        dataAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spnr_status.setAdapter(dataAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // One listener serves all three spinners. Only a real status choice changes the date
        // label, so choosing status item "X" shows "X Date".
        if (adapterView.getId() == R.id.spinner_status_staff && i != 0) {
            txt_date.setText(spnr_status.getSelectedItem().toString() + " Date");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the contact-picker request with an OK result is handled here.
        if (requestCode == 8 && resultCode == RESULT_OK) {

            Uri contactData = data.getData();
            // The display name is read from the first row of the contact query. If there is no
            // row, name stays empty and only the number is filled in.
            Cursor c = managedQuery(contactData, null, null, null, null);
            String name = "";
            if (c.moveToFirst()) {
                name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                Log.d(getClass().getName(), "Selected " + name);
            }
            showSelectedNumber(utils.getSelectedContact(contactData), name);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    public void showSelectedNumber(String number, String name) {

        // The picked number is passed through removeCharInMobile before it goes into the mobile
        // field.
        String mob_no = utils.removeCharInMobile(number);
        edit_mobileno.setText(mob_no);
        // The name is split on single spaces. Two or more parts fill the first and last name from
        // the first two words and drop the rest. One part fills only the first name, and an empty
        // name gives one empty part, which blanks the first name.
        String temp[] = name.split(" ");

        if (temp.length >= 2) {
            edit_firstname.setText(temp[0]);
            edit_lastname.setText(temp[1]);
        } else if (temp.length == 1) {
            edit_firstname.setText(temp[0]);
        }

    }

    public void setEditData(int is_mob_no_tag) {
        // Tag 1 looks the record up by the typed mobile number. Any other tag looks it up by the
        // intent id.
        if (is_mob_no_tag == 1)
            addStaffMember = db.getStaffMemberIdWise(staff_mob, is_mob_no_tag);
        else
            addStaffMember = db.getStaffMemberIdWise(String.valueOf(id), is_mob_no_tag);
        if (addStaffMember != null) {
            txtv_releavingdate.setText(addStaffMember.getRELEAVINGDATE());
            txtv_joiningdate.setText(addStaffMember.getJOININGDATE());
            edit_mobileno.setText(addStaffMember.getMOBILENO());
            edit_firstname.setText(addStaffMember.getFIRSTNAME());
            edit_lastname.setText(addStaffMember.getLASTNAME());
            edit_address.setText(addStaffMember.getADDRESS());
            int role_id = addStaffMember.getROLEID();

            // Reverses the mapping used on submit. Role id 10 goes to position 1, and any other id
            // r goes to position r + 1, so role id 2 selects position 3.
            if (role_id == 10)
                spnr_selectrole.setSelection(1);
            else
                spnr_selectrole.setSelection(role_id + 1);

            spnr_status.setSelection(addStaffMember.getSTATUSSTAFF());
            // Shift is stored as text. If it does not parse as an integer, the exception is caught
            // and the shift spinner keeps its current selection.
            try {
                int shift = Integer.parseInt(addStaffMember.getShift());
                spinner_shift.setSelection(shift);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            // When no record matches, every field except the mobile number is reset, so a number
            // the user just typed stays in place.
            spnr_selectrole.setSelection(0);
            spinner_shift.setSelection(0);
            edit_firstname.setText("");
            edit_lastname.setText("");
            edit_address.setText("");
            txtv_joiningdate.setText("");
            spnr_status.setSelection(0);
            txtv_releavingdate.setText("");
        }
    }

}
