/*
 * Lists a parent's child tracking areas and lets the parent add or edit them. On start it loads
 * the registered parent's children and the stored areas. If none are stored locally, it downloads
 * them and shows them when the download succeeds. One dialog handles both adding and editing, with
 * a location that can come from GPS, typing, or a map picker. Each save writes the area to the
 * local database, uploads it, and reloads the list from the database once the upload completes.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.shared.GPSTracker;
import com.github.clans.fab.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ChildTracking;
import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.AskForLatLong;
import ezee.abhinav.Services.DownloadTracking;
import ezee.abhinav.Services.UploadTrackingReport;
import ezee.abhinav.customadapter.AdapterChildTracking;

import java.util.ArrayList;

public class ActivityChildTrackingArea extends AppCompatActivity implements OnItemClickListener , DownloadTracking.OnTrackingDownload , AskForLatLong.OnFcmNotificationSendSuccessfully
{
    private AdapterChildTracking adapter;
    /**
     * Children of the registered parent. Spinner rows are built from this list in the same order,
     * so a spinner position indexes into it.
     */
    private ArrayList<ParentBean> al_child_list ;
    /**
     * Areas read from the local database. Adapter positions index into this list, so it is
     * reloaded whenever the adapter is rebuilt.
     */
    private ArrayList<ChildTracking> trcking_report ;
    DBAdapter dbAdapter ;
    RecyclerView rec_tracking_area ;
    FloatingActionButton fab_add ;
    /**
     * These are fields rather than locals so onActivityResult can write a picked location into the
     * dialog that is open at that moment.
     */
    EditText edt_lat ,edt_lon ;
    String userMobileNumber ;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_tracking_area);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Child Tracking area");
        initComponents() ;
    }

    private void initComponents()
    {
        dbAdapter = new DBAdapter(ActivityChildTrackingArea.this);
        dbAdapter.open() ;
        userMobileNumber = dbAdapter.getRegistredMobile() ;
        // Must be loaded before any dialog opens, because the spinner and the saved child mobile
        // number both come from this list.
        al_child_list = dbAdapter.getParentChilds(userMobileNumber) ;
        rec_tracking_area = findViewById(R.id.rec_tracking_area) ;
        fab_add = findViewById(R.id.fab_add) ;
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                AddParentPopup(-1) ;
            }
        });

        // If local rows exist they are shown at once. Otherwise the areas are downloaded and
        // OnDownloadSuccessfully shows them. A failed or empty download leaves the list without an
        // adapter.
        trcking_report = dbAdapter.getChildTracking(userMobileNumber,1) ;
        if(trcking_report.size()>0)
        {
            setAdapter() ;
        }

        else
        {
            downloadReport() ;
        }

    }

    private void downloadReport()
    {
        DownloadTracking downloadTracking = new DownloadTracking(ActivityChildTrackingArea.this,ActivityChildTrackingArea.this) ;
        // The value "2" is passed to DownloadTracking unchanged.
        downloadTracking.download(userMobileNumber,"2");
    }

    private void setAdapter()
    {
        // Re-reads from the database so saved edits and downloaded rows appear. The adapter then
        // receives the same list object that edit positions refer to.
        trcking_report = dbAdapter.getChildTracking(userMobileNumber,1) ;
        adapter = new AdapterChildTracking(trcking_report,ActivityChildTrackingArea.this,ActivityChildTrackingArea.this);
        rec_tracking_area.setLayoutManager(new LinearLayoutManager(ActivityChildTrackingArea.this));
        rec_tracking_area.setAdapter(adapter);
    }

    /**
     * pos is -1 to add a new area, or an index into trcking_report to edit that area.
     */
    private void AddParentPopup(int pos)
    {
        AlertDialog.Builder builder ;
        // On Lollipop and later the dialog uses the platform Material alert theme.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
        {
            builder = new AlertDialog.Builder(ActivityChildTrackingArea.this,android.R.style.Theme_Material_Dialog_Alert);
        }

        else
        {
            builder = new AlertDialog.Builder(ActivityChildTrackingArea.this);
        }
        View viewInflated = getLayoutInflater().inflate(R.layout.layout_add_tracking_area, null);
        Spinner spinner_child = viewInflated.findViewById(R.id.spinner_child);
        EditText edt_area_name = viewInflated.findViewById(R.id.edt_area_name) ;
        EditText edt_rds = viewInflated.findViewById(R.id.edt_rds) ;
        edt_lat = viewInflated.findViewById(R.id.edt_lat) ;
        edt_lon = viewInflated.findViewById(R.id.edt_lon) ;
        ImageView img_location = viewInflated.findViewById(R.id.img_location) ;
        Button btn_submit = viewInflated.findViewById(R.id.btn_submit) ;
        // Latitude and longitude start at the device's current GPS position. In edit mode the
        // stored values below replace them.
        GPSTracker gpsTracker = new GPSTracker(getApplicationContext());
        double lat =  gpsTracker.getLatitude();
        double longi =  gpsTracker.getLongitude();
        edt_lat.setText(""+lat);
        edt_lon.setText(""+longi);
        // Child names are added in list order, which keeps spinner positions aligned with
        // al_child_list.
        ArrayList<String> c = new ArrayList<>();
        for(int i = 0 ;i<al_child_list.size() ;i++)
        {
            c.add(al_child_list.get(i).getChild_name());
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ActivityChildTrackingArea.this,android.R.layout.
                simple_expandable_list_item_1,android.R.id.text1,c);

        spinner_child.setAdapter(arrayAdapter);

        if(pos!=-1)
        {
            // The child is matched by mobile number. If several children match, the last one wins.
            // If none match, the first child stays selected.
            int selected_pos = 0 ;
            for(int i = 0 ;i<al_child_list.size() ;i++)
            {
                if(al_child_list.get(i).getChild_mobNo().equals(trcking_report.get(pos).getChild_mobile()))
                {
                    selected_pos = i ;
                }
            }
            spinner_child.setSelection(selected_pos);
            edt_area_name.setText(trcking_report.get(pos).getArea_name());
            edt_rds.setText(trcking_report.get(pos).getRadious());
            edt_lat.setText(trcking_report.get(pos).getLatitute());
            edt_lon.setText(trcking_report.get(pos).getLongitute());
        }
        builder.setView(viewInflated);
        builder.setCancelable(true);

        AlertDialog dialogTwo = builder.create();

        // The map picker returns through onActivityResult with request code 2.
        img_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent in = new Intent(ActivityChildTrackingArea.this,ActivityGeoFence.class);
                in.putExtra("pick_lat_long",true);
                startActivityForResult(in,2);
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String area_name = edt_area_name.getText().toString() ;
                String radious = edt_rds.getText().toString() ;
                String lat = edt_lat.getText().toString() ;
                String longi = edt_lon.getText().toString() ;

                // An empty field gets an error prompt shown on it and the dialog stays open. Only
                // one prompt is shown per tap, checked in the order name, latitude, radius,
                // longitude.
                if(area_name.equals(""))
                {
                    edt_area_name.setError("Add Area Name");
                }

                else if(lat.equals(""))
                {
                    edt_lat.setError("Add Latitute");
                }

                else if(radious.equals(""))
                {
                    edt_rds.setError("Add Radious");
                }

                else if(longi.equals(""))
                {
                    edt_lon.setError("Add Longitute");
                }

                else if(spinner_child.getSelectedItem()==null)
                {
                    // No child is stored, so there is nothing to attach the area to.
                    return ;
                }

                else
                {
                    dialogTwo.dismiss();

                    ChildTracking childTracking = new ChildTracking() ;
                    childTracking.setChild_name(spinner_child.getSelectedItem().toString());
                    // Looks up the mobile number by spinner position, which relies on the matching
                    // order set up when the spinner was filled.
                    childTracking.setChild_mobile(al_child_list.get(spinner_child.getSelectedItemPosition()).getChild_mobNo());
                    childTracking.setParent_mobile(userMobileNumber);
                    childTracking.setLongitute(longi);
                    childTracking.setLatitute(lat);
                    childTracking.setArea_name(area_name);
                    childTracking.setImei("");
                    childTracking.setRadious(radious);

                    // A new area is saved with server id "0". An edited area keeps the server id
                    // it was stored with.
                    if(pos==-1)
                    {
                        childTracking.setServerid("0");
                    }
                    else
                    {
                        childTracking.setServerid(trcking_report.get(pos).getServerid());
                    }
                    childTracking.setIs_update("0");
                    ArrayList<ChildTracking> childTrackingArrayList = new ArrayList<>() ;
                    childTrackingArrayList.add(childTracking) ;
                    // Mode 0 with id "0" saves a new row. Mode 1 with the row's local id saves an
                    // edit. Both send a one-item list.
                    if(pos==-1)
                    {
                        dbAdapter.insertChildSafetyDetailsData(childTrackingArrayList,0,"0","0");
                    }
                    else
                    {
                        dbAdapter.insertChildSafetyDetailsData(childTrackingArrayList,1,trcking_report.get(pos).getId(),"0");
                    }

                    // Only a completed upload refreshes the list. After a failed or empty upload,
                    // the screen keeps the old rows while the database already holds the saved
                    // one.
                    UploadTrackingReport uploadTrackingReport = new UploadTrackingReport(ActivityChildTrackingArea.this,new UploadTrackingReport.OnUploadTracking() {
                        @Override
                        public void uploadTrackingCompleted() {
                            setAdapter() ;
                        }

                        @Override
                        public void uploadTrackingFailed() {

                        }

                        @Override
                        public void uploadTrackingNoData() {

                        }
                    }) ;
                    uploadTrackingReport.execute() ;

                }
            }
        });

        // requestFeature must be called before the window content is installed, so it comes after
        // create() but before show().
        dialogTwo.getWindow().setGravity(Gravity.NO_GRAVITY);
        dialogTwo.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogTwo.getWindow().setBackgroundDrawableResource(R.drawable.white_rounded_background);
        dialogTwo.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 2 is the request sent from the location icon. Result 5 means the picker returned a
        // location. A missing extra gives 0.
        if(requestCode==2 && resultCode==5)
        {
            edt_lat.setText(""+data.getDoubleExtra("lat",0));
            edt_lon.setText(""+data.getDoubleExtra("long",0));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==android.R.id.home)
        {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position)
    {
        // Tapping a row opens the dialog in edit mode for that area.
        AddParentPopup(position) ;
    }

    @Override
    public void onItemViewClicked(int position)
    {
        // Opens the geofence map for the child in that row, identified by mobile number.
        Intent in = new Intent(ActivityChildTrackingArea.this,ActivityGeoFence.class);
        in.putExtra("childNumber",trcking_report.get(position).getChild_mobile());
        startActivity(in) ;
    }

    @Override
    public void onLongClick(int position)
    {

    }

    @Override
    public void OnDownloadSuccessfully()
    {
        // Shows the downloaded areas by reading them back from the database.
        setAdapter();
    }

    @Override
    public void OnDownloadFailed()
    {

    }

    @Override
    public void OnDownloadNodata()
    {

    }

    /**
     * AskForLatLong callbacks. No action is taken on either outcome.
     */
    @Override
    public void onSendSuccessFully()
    {

    }

    @Override
    public void onSendFailed()
    {

    }
}
