/*
 * Shows the facilities for one user plan, chosen by the "user_version" extra. initComponents sets
 * the title from the version: 1, 2 and 3 have titles, and any other value leaves it blank. It then
 * opens a DBAdapter kept until onDestroy and fills the facility table through
 * ActivityFacilities.addToTable when it is empty. Finally setAdapter loads the facility strings
 * for that version into the list.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterFacility;

import java.util.ArrayList;

public class ActivityFacilityDetails extends AppCompatActivity implements OnItemClickListener {

    Context context;
    RecyclerView recycler_view_facilities;
    AdapterFacility mAdapter;
    ArrayList<String> facilities;
    DBAdapter adapter;
    int version;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initComponents();
    }

    private void initComponents() {

        // A missing extra gives 0, which leaves the title empty and passes 0 to the query in
        // setAdapter.
        version = getIntent().getIntExtra("user_version", 0);

        String title = "";
        switch (version) {
            case 1:
                title = "Facilities for Premium user";
                break;
            case 2:
                title = "Facilities for Pro User";
                break;
            case 3:
                title = "Facilities for Pro+ User";
                break;
        }

        setTitle(title);


        context = this;
        adapter = new DBAdapter(context);
        adapter.open();

        recycler_view_facilities = findViewById(R.id.recycler_view_facilities);
        facilities = new ArrayList<>();
        // The table is filled before setAdapter so the query for this version has rows to read.
        if (adapter.getWeltaVioFacilitiesBeans().size() == 0) {
            ActivityFacilities.addToTable(context);
        }
        setAdapter();
    }

    private void setAdapter() {
        // Replaces the empty list made in initComponents with the strings the query returns for
        // this version.
        facilities = adapter.getWeltaVioFacilitiesBeans(version);
        recycler_view_facilities.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterFacility(facilities, this);
        recycler_view_facilities.setAdapter(mAdapter);

    }

    /**
     * Click callbacks are empty; they exist only to satisfy OnItemClickListener.
     */
    @Override
    public void onItemClick(int item) {

    }

    @Override
    public void onItemViewClicked(int item) {

    }

    @Override
    public void onLongClick(int item) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // adapter is set only in initComponents, hence the null check before closing.
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }

}
