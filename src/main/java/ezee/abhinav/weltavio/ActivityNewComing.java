package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.NewComing;
import ezee.abhinav.Webservices.DownloadNewComing;
import ezee.abhinav.customadapter.AdapterNewComing;

/**
 * "New coming" announcements for the registered state, district and taluka, downloaded each time
 * the screen opens.
 */
public class ActivityNewComing extends AppCompatActivity implements DownloadNewComing.OnNewComingDownload {

    RecyclerView recv_newComing;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_coming);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_new_coming);
        recv_newComing = findViewById(R.id.recv_newComing);
        recv_newComing.setLayoutManager(new LinearLayoutManager(this));
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        new DownloadNewComing(this, this).getNewComingData(dbAdapter.getRegState(), dbAdapter.getRegDistrict(), dbAdapter.getRegTaluka());
    }

    @Override
    public void onNewComingDataDownloded(ArrayList<NewComing> al_newComingList) {
        recv_newComing.setAdapter(new AdapterNewComing(al_newComingList, this));
    }

    @Override
    public void onNewComingDataDownlodFailed() {
        Toast.makeText(this, getString(R.string.download_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null)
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
