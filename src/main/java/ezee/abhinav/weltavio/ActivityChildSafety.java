package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.AllBeans.UsageStatBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadChilds;
import ezee.abhinav.Webservices.DownloadUsageStat;
import ezee.abhinav.customadapter.AdapterAppUsage;
import ezee.abhinav.customadapter.AdapterChildStat;

import java.util.ArrayList;

/**
 * Child-safety hub: the parents and children of this device (app usage control), the
 * children's tracking areas and the blocked sites. It lists the children of the registered
 * number; a tapped child's app usage of today is downloaded and listed, and a tapped app opens
 * its usage by date.
 */
public class ActivityChildSafety extends AppCompatActivity implements View.OnClickListener, DownloadChilds.OnChildsDownload, DownloadUsageStat.OnUsageStatDownload {

    TextView txtv_parent_control, txtv_tracking_area, txtv_site_managment;
    RecyclerView recycler_childs, recycler_usage;
    ArrayList<ParentBean> al_childs;
    ArrayList<UsageStatBean> al_usage;
    String child_id, child_imei, date;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_child_safety);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.parent_control);
        txtv_parent_control = findViewById(R.id.txtv_parent_control);
        txtv_tracking_area = findViewById(R.id.txtv_tracking_area);
        txtv_parent_control.setOnClickListener(this);
        txtv_tracking_area.setOnClickListener(this);
        txtv_site_managment = findViewById(R.id.txtv_site_managment);
        txtv_site_managment.setOnClickListener(this);
        recycler_childs = findViewById(R.id.recycler_childs);
        recycler_usage = findViewById(R.id.recycler_usage);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        setChilds();
        new DownloadChilds(this, this).downloadChildsData(dbAdapter.getRegistredMobile(), true);
    }

    private void setChilds() {
        al_childs = dbAdapter.getParentChilds(dbAdapter.getRegistredMobile());
        recycler_childs.setLayoutManager(new LinearLayoutManager(this));
        recycler_childs.setAdapter(new AdapterChildStat(al_childs, this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                child_id = al_childs.get(position).getChild_mobNo();
                child_imei = al_childs.get(position).getImei();
                date = DateUtils.getSysCurrentDateddmmYYYY();
                new DownloadUsageStat(ActivityChildSafety.this, ActivityChildSafety.this).downloadUsageStatDetails(child_imei, date, date);
            }

            @Override
            public void onItemViewClicked(int position) {
            }

            @Override
            public void onLongClick(int position) {
            }
        }));
    }

    private void setUsage() {
        al_usage = dbAdapter.getUsageStat(child_imei, date);
        recycler_usage.setLayoutManager(new LinearLayoutManager(this));
        recycler_usage.setAdapter(new AdapterAppUsage(al_usage, this, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent in = new Intent(ActivityChildSafety.this, ActivityChildStatsDateWise.class);
                in.putExtra("local_id", al_usage.get(position).getId());
                in.putExtra("from_date", date);
                in.putExtra("to_date", date);
                in.putExtra("child_id", child_id);
                startActivity(in);
            }

            @Override
            public void onItemViewClicked(int position) {
            }

            @Override
            public void onLongClick(int position) {
            }
        }));
    }

    @Override
    public void downloadChildsCompleted() {
        setChilds();
    }

    @Override
    public void downloadChildsFailed() {
        Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadChildsNoData() {
        Toast.makeText(this, getResources().getString(R.string.noData), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadUsageStatDetailsComplete() {
        setUsage();
    }

    @Override
    public void downloadUsageStatDetailsFailed() {
        Toast.makeText(this, getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadUsageStatDetailsNoData() {
        Toast.makeText(this, getResources().getString(R.string.noData), Toast.LENGTH_SHORT).show();
        setUsage();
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
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
