package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Child-safety hub: the parents and children of this device (app usage control), the
 * children's tracking areas and the blocked sites.
 */
public class ActivityChildSafety extends AppCompatActivity implements View.OnClickListener {

    TextView txtv_parent_control, txtv_tracking_area, txtv_site_managment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_safety);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.parent_control);
        txtv_parent_control = (TextView) findViewById(R.id.txtv_parent_control);
        txtv_tracking_area = (TextView) findViewById(R.id.txtv_tracking_area);
        txtv_parent_control.setOnClickListener(this);
        txtv_tracking_area.setOnClickListener(this);
        txtv_site_managment = (TextView) findViewById(R.id.txtv_site_managment);
        txtv_site_managment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtv_parent_control) {
            startActivity(new Intent(this, ActivityUsageParentControl.class));
        } else if (v.getId() == R.id.txtv_tracking_area) {
            startActivity(new Intent(this, ActivityChildTrackingArea.class));
        } else if (v.getId() == R.id.txtv_site_managment) {
            startActivity(new Intent(this, ActivitySiteManagment.class));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
