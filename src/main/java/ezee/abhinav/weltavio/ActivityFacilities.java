/*
 * Shows the stored list of facilities and fills the database table from resource arrays when it is
 * empty. onCreate creates the DBAdapter and calls setRecyclerView. That method reads the stored
 * beans and, if there are none, calls addToTable and tries again. addToTable is static, so other
 * screens can fill the same table.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.WeltaVioFacilitiesBean;
import ezee.abhinav.customadapter.AdapterFacilities;

import java.util.ArrayList;

public class ActivityFacilities extends AppCompatActivity {

    RecyclerView recyclerView;
    ArrayList<WeltaVioFacilitiesBean> facilitiesBeans;
    AdapterFacilities facilities;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facilities);
        facilitiesBeans = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        // Not opened here; addToTable opens and closes its own adapter for inserting.
        dbAdapter = new DBAdapter(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRecyclerView();
    }

    private void setRecyclerView() {
        ArrayList<WeltaVioFacilitiesBean> beans = dbAdapter.getWeltaVioFacilitiesBeans();
        // On an empty table the method fills it and calls itself again; this stops once the read
        // returns rows.
        if (beans.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(ActivityFacilities.this));
            facilities = new AdapterFacilities(beans, ActivityFacilities.this);
            recyclerView.setAdapter(facilities);

        } else {
            addToTable(ActivityFacilities.this);
            setRecyclerView();
        }

    }


    /**
     * Home calls onBackPressed, and the call still falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pairs facilities[i] with facilities_plan[i] by index, so the plan array needs at least as
     * many entries as the names. All beans are inserted in one call before the adapter is closed.
     */
    public static void addToTable(Context context) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        ArrayList<WeltaVioFacilitiesBean> facilitiesBeans;
        facilitiesBeans = new ArrayList<>();

        String[] facilities = context.getResources().getStringArray(R.array.facilities);

        int[] users = context.getResources().getIntArray(R.array.facilities_plan);

        for (int i = 0; i < facilities.length; i++) {
            WeltaVioFacilitiesBean testFacilitiesBean = new WeltaVioFacilitiesBean();
            testFacilitiesBean.setFeacture(facilities[i]);
            testFacilitiesBean.setFor_user(users[i]);
            facilitiesBeans.add(testFacilitiesBean);
        }
        dbAdapter.insertWeltaVioFacilities(facilitiesBeans);
        dbAdapter.close();
    }
}
