/*
 * Manages the parent contacts linked to the registered user's number. setRecycler rebuilds the
 * on-screen list from the local database at start, after a successful download, and after each
 * local save. A floating button opens a form that inserts a new parent, or updates an existing one
 * when its mobile number is already stored. After a save, the rows returned by
 * dbAdapter.uploadParentDetails are sent to the server as a JSON array when a connection is
 * available. Download and upload results come back through the listener methods at the end, which
 * report them with toasts.
 */
package ezee.abhinav.weltavio;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.github.clans.fab.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.General.ValidationClass;
import ezee.abhinav.Webservices.DownloadParentDetails;
import ezee.abhinav.Webservices.UploadParentDetails;
import ezee.abhinav.customadapter.AdapterParentControl;

import java.util.ArrayList;

public class ActivityUsageParentControl extends AppCompatActivity implements View.OnClickListener, DownloadParentDetails.OnParentDetailsDownload, UploadParentDetails.OnParentDetailsUpload {

    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    RecyclerView recycler_parentList;
    ArrayList<ParentBean> al_parent_details;
    DBAdapter dbAdapter;
    FloatingActionButton fab_add;
    ParentBean parentBean;
    /**
     * Row id returned by the last insert or update. A positive value is treated as a successful
     * save.
     */
    long lastRowId=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usage_parent_control);
        // initView must run first, because setRecycler uses fab_add and recycler_parentList, which
        // initView looks up.
        initView();
        addActionBar();
        setRecycler();
    }

    private void initView() {
        checkWifi_mobileConnectClass=new CheckWifi_MobileConnectClass(this);
        al_parent_details=new ArrayList<ParentBean>();
        dbAdapter=new DBAdapter(this);
        recycler_parentList=findViewById(R.id.recycler_parentList);

        // Starts a server refresh using the registered number, with results arriving through the
        // downloadParentDetails callbacks. Unlike the refresh action, this runs without a
        // connectivity check.
        downloadParentdetails();
        fab_add=findViewById(R.id.fab_add);
        fab_add.setOnClickListener(this);

    }

    public void addActionBar() {
        // Any exception here, such as one from a missing action bar, is swallowed. The screen is
        // then left without its title or up button.
        try {
            getSupportActionBar().setTitle(R.string.parent_control);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ex) {
        }
    }


    /*Adding menu to action Bar*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_refresh, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_refresh:
                // Refresh downloads only when a connection is found. Otherwise the helper's
                // noNetwork handling runs instead.
                if (checkWifi_mobileConnectClass.checkConnectivity()) {
                    downloadParentdetails();

                } else {
                    checkWifi_mobileConnectClass.noNetwork();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void downloadParentdetails() {
        DownloadParentDetails downloadParentDetails=new DownloadParentDetails(this,this);
        downloadParentDetails.downloadParentDetails(dbAdapter.getRegistredUserNo());

    }

    public void setRecycler(){

        // Reloads every stored parent and builds a fresh adapter on each call, so the list
        // reflects the database after any insert, update or download.
        al_parent_details=dbAdapter.getAllParentDetails();
        // With exactly one stored parent, the add button is hidden.
        if(al_parent_details.size()==1)
            fab_add.setVisibility(View.GONE);

        AdapterParentControl adapterTestList= new AdapterParentControl(this, al_parent_details);
        recycler_parentList.setLayoutManager(new LinearLayoutManager(this));
        recycler_parentList.setAdapter(adapterTestList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fab_add:
                AddParentPopup();
                break;
        }

    }
    private void AddParentPopup() {
        AlertDialog.Builder builder;
        // Lollipop and later use the framework Material alert theme. Older versions use the
        // default dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }


        final LayoutInflater li = getLayoutInflater();
        // Inflated with no parent view, because the dialog supplies its own container when setView
        // is applied below.
        final View view1 = li.inflate(R.layout.activity_add_parent, null);

        final Spinner spinner_relation=view1.findViewById(R.id.spinner_relation);
        final EditText edt_parentMobile=view1.findViewById(R.id.edt_parentMobile);
        final EditText edt_parentName=view1.findViewById(R.id.edt_parentName);

        Button btn_submit=view1.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The mobile number is checked before the name, so with both empty only the mobile
                // prompt appears. Nothing is saved until both fields are filled.
                if(edt_parentMobile.getText().toString().equals("")){
                    Toast.makeText(getApplicationContext(),"Please Enter Parent Mobile Number",Toast.LENGTH_SHORT).show();
                    edt_parentMobile.requestFocus();
                }else if(edt_parentName.getText().toString().equals("")){
                    Toast.makeText(getBaseContext(),"Please Enter Parent Name",Toast.LENGTH_SHORT).show();
                    edt_parentName.requestFocus();
                }
                else{
                    // lastRowId is reset before each attempt so that an id from an earlier save
                    // cannot trigger onSaved for this one.
                    String imei = ValidationClass.getImei(ActivityUsageParentControl.this);
                    lastRowId=0;
                    parentBean=new ParentBean();
                    parentBean.setParent_name(edt_parentName.getText().toString());
                    parentBean.setParent_mobNo(edt_parentMobile.getText().toString());
                    // Relation is saved as the selected item id turned into text, not as the label
                    // shown in the spinner.
                    parentBean.setRelation(String.valueOf(spinner_relation.getSelectedItemId()));
                    parentBean.setServer_id("0");
                    // The child is always the registered user of this device.
                    parentBean.setChild_mobNo(dbAdapter.getRegistredUserNo());
                    parentBean.setCreated_by("");
                    parentBean.setImei(imei);
                    parentBean.setIs_updated("0");
                    parentBean.setCreated_date("");
                    parentBean.setApp_version("4.20");
                    parentBean.setModify_by("");
                    parentBean.setModify_date("");

                    // show() does not block. The check below runs while this dialog is still open,
                    // with lastRowId still 0. Choosing Update stores the returned id and runs the
                    // success steps itself.
                    if (dbAdapter.isParentMobAvail(edt_parentMobile.getText().toString())) {
                        AlertDialog alertDialog = new AlertDialog.Builder(ActivityUsageParentControl.this).create();
                        alertDialog.setTitle("Alert");
                        alertDialog.setMessage("You have already added this mobile as your parent");
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Update", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                lastRowId = dbAdapter.updateParentDetails(parentBean);
                                dialog.dismiss();
                                if(lastRowId>0){
                                    onSaved("Update Success");
                                }
                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        alertDialog.show();
                    }else{
                    // For a new number, the row is inserted right away with 0 as the second
                    // argument, and the check below can then run onSaved immediately.
                    lastRowId=dbAdapter.insertParentDetails(parentBean,0);
                    }

                    if(lastRowId>0){
                        onSaved("Insert Success");

                    }

                }
            }

            // Shared by the insert and update paths. The form stays open and is cleared for
            // another entry, the upload runs only when connected, and the list is refreshed in
            // either case.
            private void onSaved(String message) {
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_SHORT).show();
                clearData();
                if(checkWifi_mobileConnectClass.checkConnectivity()){
                    uploadParentData();
                }else{
                    Toast.makeText(getApplicationContext(),""+getResources().getString(R.string.no_network),Toast.LENGTH_SHORT).show();
                }
                // setRecycler runs after uploadParentData because that method reuses
                // al_parent_details for the rows to upload. Reloading here puts the full list
                // back.
                setRecycler();
            }

            private void clearData() {
                edt_parentMobile.setText("");
                edt_parentName.setText("");
                spinner_relation.setSelection(0);
            }
        });
        builder.setView(view1);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.NO_GRAVITY);
        // requestFeature must be called before the dialog builds its content, which happens inside
        // show(). This line has to stay above dialog.show().
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.white_rounded_background);
        dialog.show();
    }

    private void uploadParentData() {
        // The rows returned here replace al_parent_details until the next setRecycler call.
        al_parent_details=dbAdapter.uploadParentDetails();
        if(al_parent_details.size()>0) {
            JsonArray array = new JsonArray();
            for (int j = 0; j < al_parent_details.size(); j++) {
                JsonObject jsonObjectParent = new JsonObject();

                // Each value is joined with "" so it is sent as a string. A null field becomes the
                // text "null".
                jsonObjectParent.addProperty("Relation", "" + al_parent_details.get(j).getRelation());
                jsonObjectParent.addProperty("ParentMobNo", "" + al_parent_details.get(j).getParent_mobNo());
                jsonObjectParent.addProperty("ParentName", "" + al_parent_details.get(j).getParent_name());
                jsonObjectParent.addProperty("ChildMob", "" + al_parent_details.get(j).getChild_mobNo());
                jsonObjectParent.addProperty("IMEI", "" + al_parent_details.get(j).getImei());
                jsonObjectParent.addProperty("CreatedBy", "" + al_parent_details.get(j).getCreated_by());
                jsonObjectParent.addProperty("AppVersion", "" + al_parent_details.get(j).getApp_version());
                jsonObjectParent.addProperty("Id", "" + al_parent_details.get(j).getId());

                array.add(jsonObjectParent);
            }
            UploadParentDetails uploadParentDetails = new UploadParentDetails(this, this);
            // One request carries every returned row. The result comes back through
            // onParentDetailsUploaded or onParentDetailsUploadFailed.
            uploadParentDetails.uploadParentDetails(array);
        }else{
            // When no rows are returned, only a no-data toast is shown and no request is made.
            Toast.makeText(this,""+getResources().getString(R.string.noData),Toast.LENGTH_SHORT).show();
        }
    }



    @Override
    public void downloadParentDetailsComplete() {
        Toast.makeText(this,getResources().getString(R.string.download_success),Toast.LENGTH_SHORT).show();
        // Only a completed download rebuilds the list. The no-data and failure callbacks just
        // report with a toast.
        setRecycler();
    }

    @Override
    public void downloadParentDetailsNoData() {
        Toast.makeText(this,getResources().getString(R.string.noData),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadParentDetailsFailed() {
        Toast.makeText(this,getResources().getString(R.string.download_failed),Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onParentDetailsUploaded() {
        Toast.makeText(this, getResources().getString(R.string.upload_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onParentDetailsUploadFailed() {
        Toast.makeText(this, getResources().getString(R.string.upload_failed), Toast.LENGTH_SHORT).show();
    }
}
