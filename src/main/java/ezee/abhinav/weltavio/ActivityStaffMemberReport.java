/*
 * Lists locally stored staff members, filtered by two spinners, and opens the add or edit screen.
 * StaffMemebrPresenter does the work: the activity asks it for filter options, filtered lists and
 * downloads, and it calls back setSelectRoleSpinner or setStatus to fill the second spinner and
 * setRecyclerStaffMemebrView to bind results. On first open, if the local query returns nothing
 * and a connection is available, staff are downloaded for the registered institute code, and a
 * successful download refreshes the list. onResume queries again, so changes made in
 * ActivityAddStaffMember appear on return.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.github.clans.fab.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterStaffMember;
import ezee.abhinav.presenter.StaffMemebrPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivityStaffMemberReport extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, StaffMemebrPresenter.StaffMemebrView, OnItemClickListener {

    /**
     * spn_reportdetails picks the filter kind; spn_select picks a value within it and is shown
     * only for kinds 1 and 2.
     */
    Spinner spn_reportdetails, spn_select;
    private LinearLayout ly_select;
    RecyclerView recv_displaymemberdetails;
    FloatingActionButton fab_membersDetails;
    /**
     * Holds the list currently bound to the RecyclerView, so onItemClick can map a row position to
     * a record ID.
     */
    ArrayList<AddStaffMember> al_staff_data;
    ProgressDialog progressDialog;
    AdapterStaffMember adapterStaffMember;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    StaffMemebrPresenter staffMemebrPresenter;
    DBAdapter db;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_member_report);
        context = this;
        db = new DBAdapter(context);
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(context);
        staffMemebrPresenter = new StaffMemebrPresenter(this, this);


        initUI();
        addActionBar();
        // The second spinner stays hidden until a filter kind that needs it is chosen.
        spn_select.setVisibility(View.GONE);

        Integer.parseInt(db.getUserRole());

        ArrayList<AddStaffMember> data = db.getAddStaffMemberDetailsData(spn_reportdetails.getSelectedItemPosition(), spn_select.getSelectedItemPosition());
        // An empty local result triggers a download only when a connection is available; otherwise
        // a toast asks the user to check the network.
        if (data.size() <= 0 ) {
            if (checkWifi_mobileConnectClass.checkConnectivity()) {
                staffMemebrPresenter.DownloadStaffMembers(db.getRegistredUDICES());
            } else {
                Toast.makeText(context, "" + getResources().getString(R.string.check_net_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        int sel_pos = spn_select.getSelectedItemPosition();
        // For the role filter, spinner position 1 becomes 10 and any other position drops by one;
        // position 3 gives 2 and position 0 gives -1.
        if (spn_reportdetails.getSelectedItemPosition() == 1) {
            sel_pos = (sel_pos == 1) ? sel_pos + 9 : sel_pos - 1;
        }
        staffMemebrPresenter.updateRecyclerView(spn_reportdetails.getSelectedItemPosition(), sel_pos);
    }

    public void initUI() {
        al_staff_data = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        spn_reportdetails = findViewById(R.id.spn_reportdetails);
        spn_select = findViewById(R.id.spn_select);
        ly_select = findViewById(R.id.ly_select);
        recv_displaymemberdetails = findViewById(R.id.recv_displaymemberdetails);
        fab_membersDetails = findViewById(R.id.fab_membersDetails);
        fab_membersDetails.setOnClickListener(this);

        spn_reportdetails.setOnItemSelectedListener(this);
        spn_select.setOnItemSelectedListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recv_displaymemberdetails.setLayoutManager(mLayoutManager);

        staffMemebrPresenter.getRole();
    }


    private void addActionBar() {
        getSupportActionBar().setTitle(getResources().getString(R.string.staff_member_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  // to show the up button on the actionbar
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as back; the download item fetches staff again for the registered
        // institute code when a connection is available.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_download) {
            if (checkWifi_mobileConnectClass.checkConnectivity()) {
                staffMemebrPresenter.DownloadStaffMembers(db.getRegistredUDICES());
            } else {
                Toast.makeText(context, "" + getResources().getString(R.string.check_net_connection), Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {

        // A new member is opened with id "0" and edit_flag false.
        if (v.getId() == R.id.fab_membersDetails) {
            Intent intent = new Intent(this, ActivityAddStaffMember.class);
            intent.putExtra("id", "0");
            intent.putExtra("edit_flag", false);
            startActivity(intent);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent.getId() == R.id.spn_reportdetails) {
            // Kinds 1 and 2 only ask the presenter to fill spn_select; the list is refreshed in
            // the spn_select branch below once its selection is reported.
            if (position == 1) {
                spn_select.setVisibility(View.VISIBLE);
                staffMemebrPresenter.setSelectRoleSpinner();
            } else if (position == 2) {
                spn_select.setVisibility(View.VISIBLE);
                staffMemebrPresenter.setStatus();
            } else {
                spn_select.setVisibility(View.GONE);
                staffMemebrPresenter.updateRecyclerView(position, spn_select.getSelectedItemPosition());
            }
        } else if (parent.getId() == R.id.spn_select) {
            // Applies the same role position translation as onResume, so both paths query with the
            // same value.
            if (spn_reportdetails.getSelectedItemPosition() == 1) {
                int temp_pos = spn_select.getSelectedItemPosition();

                if (temp_pos == 1) {
                    temp_pos = temp_pos + 9;
                } else {
                    temp_pos = spn_select.getSelectedItemPosition() - 1;
                }
                staffMemebrPresenter.updateRecyclerView(spn_reportdetails.getSelectedItemPosition(), temp_pos);
            } else {
                // The status filter passes the spinner position unchanged.
                staffMemebrPresenter.updateRecyclerView(spn_reportdetails.getSelectedItemPosition(), spn_select.getSelectedItemPosition());
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload_download, menu);
        // Hides the upload item so only download is offered from this menu.
        menu.findItem(R.id.menu_upload).setVisible(false);
        menu.findItem(R.id.menu_upload).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void DownloadSuccessStaffMemebrView() {
        Toast.makeText(this, "Staff Member Download Successfully", Toast.LENGTH_SHORT).show();
        // After a successful download the list is queried again with the current spinner
        // positions.
        staffMemebrPresenter.updateRecyclerView(spn_reportdetails.getSelectedItemPosition(), spn_select.getSelectedItemPosition());
    }

    @Override
    public void DownloadFailedStaffMemebrView() {
        Toast.makeText(this, "Staff Member Download Failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void DownloadNodataStaffMemebrView() {
        Toast.makeText(this, "No data to Staff Member Download", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void ShowProgressBar() {
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Downloading Staff Data...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void HideProgressBar() {
        progressDialog.dismiss();
    }

    @Override
    public void setRecyclerStaffMemebrView(ArrayList<AddStaffMember> al_staff_data2) {
        // Replacing the field together with the adapter keeps onItemClick positions aligned with
        // the rows shown.
        al_staff_data = al_staff_data2;
        adapterStaffMember = new AdapterStaffMember(al_staff_data2, this, this);
        recv_displaymemberdetails.setAdapter(adapterStaffMember);
    }

    @Override
    public void setSelectRoleSpinner(List<String> role) {
        // Role and status lists are bound the same way, so spn_select's contents depend on which
        // filter kind was chosen last.
        ArrayAdapter<String> roleAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, role);
        roleAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spn_select.setAdapter(roleAdapter);
    }

    @Override
    public void setStatus(List<String> role) {
        ArrayAdapter<String> roleAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, role);
        roleAdapter.setDropDownViewResource(R.layout.spinner_textview);
        spn_select.setAdapter(roleAdapter);
    }

    @Override
    public void onItemClick(int position) {
        // Opens the edit screen for the tapped row's record ID with edit_flag true.
        Intent intent = new Intent(this, ActivityAddStaffMember.class);
        intent.putExtra("id", al_staff_data.get(position).getID());
        intent.putExtra("edit_flag", true);
        startActivity(intent);
    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {

    }
}
