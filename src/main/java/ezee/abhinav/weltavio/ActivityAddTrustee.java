/*
 * Keeps the registered user's list of trustees: the list is loaded from the local DBAdapter by
 * registered user number and shown in a RecyclerView, and one dialog form serves both adding and
 * editing. Submitting checks the four fields, builds a TrusteeBean with institute details from
 * ParentRoleReportlDatabaseControl, and writes it locally. When a connection is available it then
 * uploads every row DBAdapter.uploadTrusteeDetails returns. Refresh downloads the server list, and
 * a row's delete action calls DeleteTrusties with its server id. Each successful upload, download
 * or delete reloads the list from the database, and adapter positions index al_trustee_list.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.General.Utils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.Services.DeleteTrusties;
import ezee.abhinav.Webservices.DownloadTrusteeDetails;
import ezee.abhinav.Webservices.UploadTrusteeDetails;
import ezee.abhinav.customadapter.AdapterTrustee;

import java.util.ArrayList;

/**
 * The activity itself receives the upload, download and delete callbacks and the adapter's row
 * clicks, so each of those results comes back to the methods below.
 */
public class ActivityAddTrustee extends AppCompatActivity implements View.OnClickListener, UploadTrusteeDetails.OnTrusteeDetailsUpload, DownloadTrusteeDetails.OnTrusteeDetailsDownload, OnItemClickListener, DeleteTrusties.OnDeleteTrusties {

    /**
     * Rebound to the views of the newest dialog by AddTrusteePopup and null until the first dialog
     * opens. Submit, clearData and the contact result therefore act on whichever dialog was built
     * last.
     */
    EditText edt_trusteeMobile, edt_FName, edt_LName, edt_designation;
    FloatingActionButton fab_add;
    ImageView img_pickContact;
    Button btn_submit;
    RecyclerView recycler_trusteeList;

    DBAdapter dbAdapter;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    ParentRoleReportlDatabaseControl helper;
    /**
     * Result of the last local write. Submit closes the dialog and tries an upload only when this
     * is above zero.
     */
    long rowId = 0;

    TrusteeBean trusteeBean;

    ArrayList<TrusteeBean> al_trustee_list;
    /**
     * The dialog most recently built by AddTrusteePopup; a successful submit dismisses this one.
     */
    AlertDialog dialog = null;

    /**
     * Local trustee id from the launching intent, compared as text with each entry's id in edit
     * mode. A missing extra leaves it null, which matches no entry.
     */
    String id = "";
    /**
     * Read from the "is_edit" extra with a default of false; when true, the edit dialog opens as
     * soon as the screen is created.
     */
    boolean edit_flag= false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trustee);
        addActionBar();
        // initUI must run first because it creates dbAdapter and finds the RecyclerView that
        // setTrusteeRecycler uses. setTrusteeRecycler in turn fills al_trustee_list before the
        // edit lookup below.
        initUI();
        setTrusteeRecycler();

        id =getIntent().getStringExtra("id");
        edit_flag=getIntent().getBooleanExtra("is_edit",false);
        if (edit_flag)
        {
            // In edit mode the form opens at the list position of the trustee whose local id was
            // passed; an id not in the list leaves the fields blank as for an add.
            int pos = -1;
            // Every entry is checked and the last match wins. For example, ids 7, 9, 7 with id "7"
            // give position 2.
            for (int i = 0; i < al_trustee_list.size(); i++)
                if (String.valueOf(al_trustee_list.get(i).getId()).equals(id))
                    pos = i;
            AddTrusteePopup(pos);
        }
    }

    public void addActionBar() {
        // Any exception, such as a null action bar when the theme has none, is swallowed so the
        // screen still opens.
        try {
            getSupportActionBar().setTitle("Add Trustie");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
        }
    }

    public void initUI() {
        // Connectivity checks, the registered-user database and the institute database created
        // here are used by submit, refresh and the list loader.
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        dbAdapter = new DBAdapter(this);
        helper = new ParentRoleReportlDatabaseControl(this);

        // Starts empty and is replaced by the database list in setTrusteeRecycler right after
        // this.
        al_trustee_list = new ArrayList<>();
        recycler_trusteeList = findViewById(R.id.recycler_trusteeList);
        fab_add = findViewById(R.id.fab_add);
        // The activity is also the listener for the dialog's submit button and contact picker, and
        // onClick tells them apart by view id.
        fab_add.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_refresh:
                // Refresh needs a connection; offline it only calls noNetwork and the list stays
                // as it is.
                if (checkWifi_mobileConnectClass.checkConnectivity())
                   downloadTrusteedetails();
                else
                     checkWifi_mobileConnectClass.noNetwork();
                   break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void downloadTrusteedetails() {
        // Asks the server for trustees under the registered user number with the fixed argument
        // "1". The outcome arrives through the three downloadTrusteeDetails callbacks below.
        new DownloadTrusteeDetails(ActivityAddTrustee.this, ActivityAddTrustee.this).downloadTrusteeDetails(dbAdapter.getRegistredUserNo(),"1");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab_add) {
            AddTrusteePopup(-1);
        }
        if (view.getId() == R.id.btn_submit) {
            submit_TrusteeDetails();
        }
        if (view.getId() == R.id.img_pickContact) {
            pickContact();
        }


    }

    /**
     * Builds a fresh dialog on each call and rebinds the form fields to it, so a later submit
     * reads the newest dialog's views. A negative position gives an empty form. Any other position prefills
     * from al_trustee_list and locks the mobile number and contact picker, because submit looks
     * rows up by that number.
     */
    private void AddTrusteePopup(int pos) {
        AlertDialog.Builder dialogBuilder;
        // On API 21 and later the dialog uses the platform Material alert theme; older devices get
        // the default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialogBuilder = new AlertDialog.Builder(ActivityAddTrustee.this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            dialogBuilder = new AlertDialog.Builder(ActivityAddTrustee.this);
        }
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.item_add_trusties, null);

        // Fields are looked up in the newly inflated view on every call, replacing the references
        // to any earlier dialog's views.
        edt_trusteeMobile = dialogView.findViewById(R.id.edt_trusteeMobile);
        edt_FName = dialogView.findViewById(R.id.edt_FName);
        edt_LName = dialogView.findViewById(R.id.edt_LName);
        edt_designation = dialogView.findViewById(R.id.edt_designation);
        img_pickContact = dialogView.findViewById(R.id.img_pickContact);

        if (pos >= 0)
        {
            TrusteeBean bean = al_trustee_list.get(pos);
            edt_trusteeMobile.setText(bean.getTrustee_mobNo());
            edt_trusteeMobile.setEnabled(false);
            img_pickContact.setEnabled(false);
            edt_FName.setText(bean.getFirst_name());
            edt_LName.setText(bean.getLast_name());
            edt_designation.setText(bean.getDesignation());
        }


        btn_submit = dialogView.findViewById(R.id.btn_submit);

        // Both dialog controls route to this activity's onClick, which matches them by id.
        img_pickContact.setOnClickListener(this);
        btn_submit.setOnClickListener(this);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        dialog = dialogBuilder.create();
        dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
        // The no-title feature is requested before show, since a window feature has to be set
        // before the dialog's content is installed.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_rounded_background);
        dialog.show();

    }

    public void pickContact() {

        // Collects the permissions still missing; only READ_CONTACTS is checked here.
        ArrayList<String> permission_array = new ArrayList<>();

        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            permission_array.add(android.Manifest.permission.READ_CONTACTS);
        }
        if (!permission_array.isEmpty()) {
            // When READ_CONTACTS is missing, the permission request under code 564 takes the place
            // of opening the picker on this tap.
            ActivityCompat.requestPermissions(this, permission_array.toArray(new String[permission_array.size()]), 564);
        } else {

            // Picks from phone-number rows, so the returned URI refers to one number. Request code
            // 4654 is matched in onActivityResult.
            Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(contactPickerIntent, 4654);
        }
    }
    public void showSelectedNumber(String number) {
        // The number passes through Utils.removeCharInMobile before it fills the mobile field of
        // the dialog now open.
        number = Utils.removeCharInMobile(number, this);
        edt_trusteeMobile.setText(number);
    }


    private void submit_TrusteeDetails() {


        // Fields are checked in the order mobile, first name, last name, designation. The first
        // empty one gets a toast and focus, and nothing is saved. Only an exactly empty string
        // fails, so a single space passes.
        if (edt_trusteeMobile.getText().toString().equals("")) {
            Toast.makeText(getApplicationContext(), "Please Enter Trustee Mobile Number", Toast.LENGTH_SHORT).show();
            edt_trusteeMobile.requestFocus();
        } else if (edt_FName.getText().toString().equals("")) {
            Toast.makeText(getBaseContext(), "Please Enter First Name", Toast.LENGTH_SHORT).show();
            edt_FName.requestFocus();
        } else if (edt_LName.getText().toString().equals("")) {
            Toast.makeText(getBaseContext(), "Please Enter Last Name", Toast.LENGTH_SHORT).show();
            edt_LName.requestFocus();
        } else if (edt_designation.getText().toString().equals("")) {
            Toast.makeText(getBaseContext(), "Please Enter designation", Toast.LENGTH_SHORT).show();
            edt_designation.requestFocus();
        } else {

            // The device id, the registered UDISE code and that code's institute details (looked
            // up with "2") fill the bean's device and location fields.
            String imei = weltaVioMethod.getDeviceUniqueId(ActivityAddTrustee.this);
            String udise_code = dbAdapter.getRegistredUDICES();
            InstituteDetailsBean instituteDetailsBean = helper.getInstituteDetails(udise_code, "2");

            trusteeBean = new TrusteeBean();
            trusteeBean.setTrustee_mobNo(edt_trusteeMobile.getText().toString());
            trusteeBean.setFirst_name(edt_FName.getText().toString());
            trusteeBean.setLast_name(edt_LName.getText().toString());
            trusteeBean.setDesignation(edt_designation.getText().toString());
            // A null server id for this mobile number is stored as "0", and otherwise the found id
            // is kept. For example, a new number gives "0" and a downloaded one keeps its server
            // id.
            String id = dbAdapter.getTrustiesServerId(edt_trusteeMobile.getText().toString());

            if(dbAdapter.getTrustiesServerId(edt_trusteeMobile.getText().toString()) == null)
                trusteeBean.setServer_id("0");
            else
                trusteeBean.setServer_id(id);

            trusteeBean.setCreated_by(dbAdapter.getRegistredUserNo() + "");
            trusteeBean.setImei(imei);
            trusteeBean.setIs_updated("0");
            trusteeBean.setCreated_date("");
            trusteeBean.setApp_version("4.20");
            trusteeBean.setModify_by("");
            trusteeBean.setModify_date("");
            trusteeBean.setInstitute_name(instituteDetailsBean.getInstName());
            trusteeBean.setUdise_code(udise_code);
            trusteeBean.setState(instituteDetailsBean.getSchool_state());
            trusteeBean.setDistrict(instituteDetailsBean.getSchool_district());
            trusteeBean.setTaluka(instituteDetailsBean.getSchool_taluka());
            // An existing mobile number is written with mode 3 and reported as an update, and a
            // new one with mode 0 as an insert. The toast shows before rowId is checked.
            if(dbAdapter.isTrusteeMobAvail(edt_trusteeMobile.getText().toString()))
            {
                rowId = dbAdapter.insertTrusteeDetails(trusteeBean, 3);
                Toast.makeText(getApplicationContext(), "Update Success", Toast.LENGTH_SHORT).show();
            }
            else
            {
                rowId = dbAdapter.insertTrusteeDetails(trusteeBean, 0);
                Toast.makeText(getApplicationContext(), "Insert Success", Toast.LENGTH_SHORT).show();
            }

            // Only a positive row id clears the form, closes the dialog and tries an upload.
            // Offline, the row stays local and a no-network toast is shown.
            if (rowId > 0) {
                clearData();
                dialog.dismiss();

                if (checkWifi_mobileConnectClass.checkConnectivity())
                    uploadTrusteeData();
                else
                {
                    Toast.makeText(getApplicationContext(), "" + getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();

                }
            }

        }


    }

    /**
     * Empties the fields of the dialog built last.
     */
    private void clearData() {
        edt_trusteeMobile.setText("");
        edt_FName.setText("");
        edt_LName.setText("");
        edt_designation.setText("");
    }

    private void uploadTrusteeData() {
        // Sends every row DBAdapter.uploadTrusteeDetails returns as one JSON array, not just the
        // bean saved now. An empty result shows the no-data toast and sends nothing.
        ArrayList<TrusteeBean> al_upldtrustee = dbAdapter.uploadTrusteeDetails();
        if (al_upldtrustee.size() > 0) {

            JsonArray jr = new JsonArray();

            for (int i = 0; i < al_upldtrustee.size(); i++) {
                JsonObject jo = new JsonObject();
                // Appending "" turns each value into text, so a null getter result is sent as the
                // string "null". Status is always sent empty.
                jo.addProperty("AppVersion", al_upldtrustee.get(i).getApp_version() + "");
                jo.addProperty("CreatedBy", al_upldtrustee.get(i).getCreated_by() + "");
                jo.addProperty("CreatedDate",al_upldtrustee.get(i).getCreated_date() + "");
                jo.addProperty("Designation",al_upldtrustee.get(i).getDesignation() + "");
                jo.addProperty("District", al_upldtrustee.get(i).getDistrict() + "");
                jo.addProperty("FName", al_upldtrustee.get(i).getFirst_name() + "");
                jo.addProperty("IMEI",al_upldtrustee.get(i).getImei() + "");
                jo.addProperty("Id",  al_upldtrustee.get(i).getId() + "");
                jo.addProperty("InstituteName",al_upldtrustee.get(i).getInstitute_name() + "");
                jo.addProperty("LName",al_upldtrustee.get(i).getLast_name() + "");
                jo.addProperty("State",al_upldtrustee.get(i).getState() + "");
                jo.addProperty("Status","");
                jo.addProperty("Taluka",al_upldtrustee.get(i).getTaluka() + "");
                jo.addProperty("TrusteesMobileNo",al_upldtrustee.get(i).getTrustee_mobNo() + "");
                jo.addProperty("UDISECode",al_upldtrustee.get(i).getUdise_code() + "");
                jr.add(jo);
            }

            // The result returns through onTrusteeDetailsUploaded or onTrusteeDetailsFailed.
            new UploadTrusteeDetails(ActivityAddTrustee.this, ActivityAddTrustee.this).uploadTrusteeDetails(jr);

        } else {
            Toast.makeText(ActivityAddTrustee.this, "" + getResources().getString(R.string.noData), Toast.LENGTH_SHORT).show();
        }

    }

    public void setTrusteeRecycler() {
        // Replaces al_trustee_list with a fresh query and builds a new adapter over that same
        // list, so the positions the adapter reports index the list this activity reads.
        al_trustee_list = dbAdapter.getAllTrusteeDetails(dbAdapter.getRegistredUserNo());
        AdapterTrustee adapterTrustee = new AdapterTrustee(ActivityAddTrustee.this, al_trustee_list, ActivityAddTrustee.this);
        recycler_trusteeList.setLayoutManager(new LinearLayoutManager(this));
        recycler_trusteeList.setAdapter(adapterTrustee);
    }

    @Override
    public void onTrusteeDetailsUploaded() {
        Toast.makeText(this, "" + getResources().getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
        // Reloads from the database after an upload so the list shows the stored state.
        setTrusteeRecycler();
    }

    @Override
    public void onTrusteeDetailsFailed() {
        Toast.makeText(this, "" + getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {

        super.onActivityResult(reqCode, resultCode, data);
        switch (reqCode) {
            case (4654):
                if (resultCode == Activity.RESULT_OK) {
                    // Only the contact-picker code is handled, and only on RESULT_OK; a cancelled
                    // pick leaves the field unchanged.
                    showSelectedNumber(Utils.getSelectedContact(data.getData(), ActivityAddTrustee.this));
                }
                break;

        }
    }

    @Override
    public void downloadTrusteeDetailsComplete() {
        Toast.makeText(this, ""+getResources().getString(R.string.download_success), Toast.LENGTH_SHORT).show();
        // A completed download reloads the list from the database, as upload and delete do.
        setTrusteeRecycler();
    }

    @Override
    public void downloadTrusteeDetailsNoData() {
        Toast.makeText(this, ""+getResources().getString(R.string.noData), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadTrusteeDetailsFailed() {
        Toast.makeText(this, ""+getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int adapterPosition) {
        // The adapter's item click means delete here; the view click below opens the edit dialog
        // for the same position.
        deleteTructies(adapterPosition);
    }

    private void deleteTructies(int adapterPosition) {


        // The delete is sent to the server by the row's server id. The list reloads only on
        // success, and a failure shows nothing.
        new DeleteTrusties(ActivityAddTrustee.this, ActivityAddTrustee.this).deleteCourse(al_trustee_list.get(adapterPosition).getServer_id());
    }

    @Override
    public void onItemViewClicked(int adapterPosition) {
        AddTrusteePopup(adapterPosition);
    }

    @Override
    public void onLongClick(int adapterPosition) {

    }

    @Override
    public void onDeleteTrustiesSuccessFully() {
        setTrusteeRecycler();
    }

    @Override
    public void onDeleteTrustiesFailed() {

    }
}
