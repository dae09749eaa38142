/*
 * Lets the user type a URL, stores it as a browser-history row and lists the rows read back for
 * the registered user. initC opens the database, wires the add button and draws the list; each add
 * inserts one row and redraws the list. The adapter opened in initC stays open until onDestroy
 * closes it.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BrowserHistory;
import ezee.abhinav.General.DateUtils;

import java.util.ArrayList;

public class ActivitySiteManagment extends AppCompatActivity {
    DBAdapter dbAdapter;
    EditText edt_area_name;
    TextView txtv_add;
    LinearLayout linear_app_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_managment);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Site Managment");
        initC();
    }

    /**
     * Runs after setContentView because it looks up views in that layout. It opens dbAdapter
     * before the first setBloackUrlList call reads from it.
     */
    private void initC() {
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        edt_area_name = findViewById(R.id.edt_area_name);
        txtv_add = findViewById(R.id.txtv_add);
        linear_app_list = findViewById(R.id.linearlayout);
        setBloackUrlList();
        txtv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                    // Each tap stores whatever the field holds, stamped with
                    // DateUtils.getSysCurrentDateTime5, server id "0", the registered user number
                    // and type "2". The row is passed in a one-item list because
                    // insertBrowserHistory takes a list.
                    BrowserHistory browserHistory = new BrowserHistory();
                    browserHistory.setDate_time(DateUtils.getSysCurrentDateTime5());
                    browserHistory.setServer_id("0");
                    browserHistory.setChild_number(dbAdapter.getRegistredUserNo());
                    browserHistory.setUrl(edt_area_name.getText().toString());
                    browserHistory.setType("2");
                    ArrayList<BrowserHistory> arrayList = new ArrayList<>();
                    arrayList.add(browserHistory);
                    dbAdapter.insertBrowserHistory(arrayList, "0");
                    setBloackUrlList();


            }
        });

    }

    /**
     * Clears the container first, so repeated calls rebuild the list instead of appending to it.
     * It inflates one app_browse row per entry that getBrowserHistory returns for the registered
     * user with argument 3, and shows that entry's URL.
     */
    private void setBloackUrlList() {
        linear_app_list.removeAllViews();
        ArrayList<BrowserHistory> browserHistories = dbAdapter.getBrowserHistory(dbAdapter.getRegistredUserNo(), 3);
        for (int i = 0; i < browserHistories.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.app_browse, null);
            TextView txt = view.findViewById(R.id.txtv_app_name);
            txt.setText(browserHistories.get(i).getUrl());
            linear_app_list.addView(view);
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initC has assigned the adapter.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The up arrow enabled in onCreate leaves the screen the same way as the back button.
            case android.R.id.home:
                onBackPressed();
                break;


        }

        return super.onOptionsItemSelected(item);
    }
}
