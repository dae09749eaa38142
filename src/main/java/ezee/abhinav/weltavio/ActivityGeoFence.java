package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.ChildTracking;
import com.app.shared.GPSTracker;

/**
 * Geofence screen. With "pick_lat_long" it offers the current GPS fix (editable) and returns it
 * with result code 5 as the double extras "lat" and "long". With "childNumber" it lists that
 * child's tracking areas.
 */
public class ActivityGeoFence extends AppCompatActivity implements View.OnClickListener {

    EditText edt_lat, edt_lon;
    Button btn_select;
    TextView txtv_areas;
    boolean pick_lat_long;
    String childNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_fence);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pick_lat_long = getIntent().getBooleanExtra("pick_lat_long", false);
        childNumber = getIntent().getStringExtra("childNumber");
        edt_lat = findViewById(R.id.edt_lat);
        edt_lon = findViewById(R.id.edt_lon);
        btn_select = findViewById(R.id.btn_select);
        txtv_areas = findViewById(R.id.txtv_areas);
        GPSTracker gpsTracker = new GPSTracker(getApplicationContext());
        edt_lat.setText("" + gpsTracker.getLatitude());
        edt_lon.setText("" + gpsTracker.getLongitude());
        btn_select.setOnClickListener(this);
        if (!pick_lat_long) {
            btn_select.setVisibility(View.GONE);
            showChildAreas();
        }
    }

    private void showChildAreas() {
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        ArrayList<ChildTracking> areas = dbAdapter.getChildTracking(childNumber, 2);
        dbAdapter.close();
        StringBuilder builder = new StringBuilder();
        for (ChildTracking area : areas) {
            builder.append(area.getArea_name()).append(" : ").append(area.getLatitute()).append(", ")
                    .append(area.getLongitute()).append(" (").append(area.getRadious()).append(" m)\n");
        }
        txtv_areas.setText(builder.toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_select) {
            try {
                Intent data = new Intent();
                data.putExtra("lat", Double.parseDouble(edt_lat.getText().toString().trim()));
                data.putExtra("long", Double.parseDouble(edt_lon.getText().toString().trim()));
                setResult(5, data);
                finish();
            } catch (NumberFormatException e) {
                Toast.makeText(this, getString(R.string.can_not_empty), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
