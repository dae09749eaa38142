/*
 * Shows today's stored good thoughts one at a time, with previous and next buttons. A DBAdapter
 * stays open from onCreate to onDestroy. setAdapter reloads today's list from it on every call and
 * shows the entry at index i, the shared index the buttons move. The download menu item fetches
 * today's thoughts when a connection is available, and its completion callback calls setAdapter to
 * show them. Four helpers set each button's enabled flag and background together.
 */
package ezee.abhinav.weltavio;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.GoodThoughts;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Webservices.DownloadGoodThought;

import java.util.ArrayList;

public class ActivityGoodThougths extends AppCompatActivity implements DownloadGoodThought.OnGoodThougthsDataDownload, View.OnClickListener {
    DBAdapter dbAdapter;
    TextView txtDate, txt_thougths;
    String date;
    Button buttonPrevious, button_next;
    CheckWifi_MobileConnectClass mobileConnectClass;
    ArrayList<GoodThoughts> goodThoughts = new ArrayList<>();
    /**
     * Index of the shown thought; it starts at 0, and the click handlers only move it while it
     * stays within 0 to size-1.
     */
    int i = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_thougths);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txt_thougths = findViewById(R.id.txt_thougths);
        buttonPrevious = findViewById(R.id.buttonPrevious);
        button_next = findViewById(R.id.button_next);
        txtDate = findViewById(R.id.txtDate);
        // The label uses a different DateUtils format from the date used for the query and the
        // download.
        String date = DateUtils.getSysCurrentDateYYYYmmmdd();
        txtDate.setText(date);
        buttonPrevious.setOnClickListener(this);
        button_next.setOnClickListener(this);
        // Previous starts disabled because i starts at 0; setAdapter then decides the state of
        // next.
        buttonPrevious.setEnabled(false);
        setDisableprevious();
        setAdapter();
    }

    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_download:
                // The download starts only when connected; otherwise a toast is shown and nothing
                // is requested.
                if (mobileConnectClass.checkConnectivity()) {
                    DownloadGoodThought downloadGoodThought = new DownloadGoodThought(this, this);
                    // Requests today's date in the same format that setAdapter queries, so the
                    // downloaded rows are the ones it finds.
                    downloadGoodThought.downloadGoodThoughtData(DateUtils.getSysCurrentDateYYYYmmdd());
                } else {
                    Toast.makeText(this, "Please Connect to internet", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-queries the database on every call, then shows entry i and enables next only if a later
     * entry exists. With three thoughts and i = 1, the second one is shown and next is enabled;
     * with i = 2, next is disabled. An empty list disables next and leaves the text unchanged.
     */
    public void setAdapter() {
        goodThoughts = new ArrayList<>();
        goodThoughts = dbAdapter.getTodayGoodThoughts(DateUtils.getSysCurrentDateYYYYmmdd());
        if (goodThoughts.size() > 0) {
            GoodThoughts goodThoughts1 = goodThoughts.get(i);
            txt_thougths.setText(goodThoughts1.getGoodThoughts());
            if (i < goodThoughts.size() - 1) {
                setEnableNext();
            } else {
                setDisableNext();
            }
        } else {
            setDisableNext();
        }
    }

    @Override
    public void downloadGoodThoughtsCompleted() {
        // Reloads the view from the database with the current index, so the downloaded rows appear
        // without a restart.
        setAdapter();
        Toast.makeText(ActivityGoodThougths.this, "Thougths Downloaded Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadGoodThoughtsFailed() {
        Toast.makeText(ActivityGoodThougths.this, "Thougths Downloading Failed", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void downloadGoodThoughtsNoData() {
        Toast.makeText(ActivityGoodThougths.this, "No Data", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonPrevious:
                // Steps back only from above 0. The button states are then recomputed, and
                // setAdapter reloads the list and sets the state of next once more. For size 3 and
                // i = 2, this gives i = 1 with both buttons enabled.
                if (i > 0) {
                    i--;
                }
                if (i > 0) {
                    setEnablePreviousButton();
                } else {
                    setDisableprevious();
                }
                if (i < goodThoughts.size() - 1) {
                    setEnableNext();
                } else {
                    setDisableNext();
                }
                setAdapter();
                break;
            case R.id.button_next:
                if (i < goodThoughts.size() - 1) {
                    i++;
                    setEnableNext();
                } else {
                    setDisableNext();
                }
                if (i > 0) {
                    setEnablePreviousButton();
                } else {
                    setDisableprevious();
                }
                setAdapter();
                break;
        }
    }

    /**
     * Each helper pairs the enabled flag with a matching background; the framework getDrawable is
     * used from Lollipop on, and ContextCompat before it.
     */
    private void setDisableprevious() {
        buttonPrevious.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buttonPrevious.setBackground(getDrawable(R.drawable.img_navigate_disable));
        } else {
            buttonPrevious.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.img_navigate_disable));
        }
    }

    private void setEnablePreviousButton() {
        buttonPrevious.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            buttonPrevious.setBackground(getDrawable(R.drawable.button_background));
        } else {
            buttonPrevious.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
        }
    }

    private void setDisableNext() {
        button_next.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button_next.setBackground(getDrawable(R.drawable.img_navigate_disable));
        } else {
            button_next.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.img_navigate_disable));
        }
    }

    private void setEnableNext() {
        button_next.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            button_next.setBackground(getDrawable(R.drawable.button_background));
        } else {
            button_next.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
        }
    }
}
