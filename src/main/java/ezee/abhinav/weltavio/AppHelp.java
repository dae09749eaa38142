/*
 * Screen that lists help entries. It reads every NewsTable row from NewsDBAdapter, keeps in hList
 * those whose type is "Help" and shows them through a HelpList adapter. Tapping a row opens
 * NewsDetail with that row's heading and data. The download menu item starts DownloadNews with a
 * date five days back and this screen's handler. When the handler receives message 1, it re-reads
 * the database, rebuilds hList, saves today's date under "lastDate" if any rows exist and sets a
 * new adapter. hList backs both the adapter and the position lookup in onItemClick, so it must be
 * rebuilt together with the adapter.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.SharedValues;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.NewsTable;
import com.weltavio.webservices.DownloadNews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AppHelp extends AppCompatActivity implements AdapterView.OnItemClickListener {
    ListView helplist;
    HelpList adapter;
    NewsDBAdapter db;
    ArrayList<String> hlist;
    ArrayList<NewsTable> hList, helpList;
    /**
     * Only rows whose type equals "Help" are listed.
     */
    String type = "Help", lastDate;
    SharedValues sharedValues;
    /**
     * Created while the activity is constructed, so it handles messages on the main thread and can
     * touch the list view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message code 1 triggers a refresh; other codes are ignored.
            if (msg.what == 1) {
                try {
                    // If getAllNews throws, helpList keeps the items that were already listed.
                    ArrayList<NewsTable> latest = db.getAllNews();
                    helpList.clear();
                    helpList = latest;
                } catch (Exception e) {

                }
                // hList is refilled in place so its positions match the adapter set below.
                hList.clear();
                for (NewsTable obj : helpList) {
                    try {
                        // A row whose type call throws is logged and skipped, and the rest are
                        // still checked.
                        if (obj.getType().equals(type)) {
                            hList.add(obj);
                        }
                    } catch (Exception e) {
                        Log.i("Error", e.getMessage());
                    }
                }
                // helpList is unfiltered, so the date is saved when any row is stored, even if
                // none are help entries.
                if (helpList.size() > 0) {
                    String date = getDate();
                    Log.i("Current Date", date);
                    SharedValues sharedValues = new SharedValues(getApplicationContext());
                    sharedValues.saveSharedPreference("lastDate", date);
                }
                adapter = new HelpList(AppHelp.this, hList);
                helplist.setAdapter(adapter);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_help);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        helplist = findViewById(R.id.helplist);
        hList = new ArrayList<>();
        db = new NewsDBAdapter(AppHelp.this);
        db.open();
        // Runs after db is opened and hList created, because it reads from the one and fills the
        // other.
        setListValues();
        sharedValues = new SharedValues(AppHelp.this);
        lastDate = sharedValues.getAdvertiseLastDate();
        helplist.setOnItemClickListener(this);
        // On the first run nothing is stored, so the date five days back is saved under
        // "lastDate".
        if (lastDate.equals("")) {
            lastDate = getRefreshDate();
            Log.i("LAST DATE", lastDate);
            sharedValues.saveSharedPreference("lastDate", lastDate);

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_app_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_download) {
            // The handler is passed along so the download can trigger the refresh above; the menu
            // event is marked as handled.
            new DownloadNews(this, getRefreshDate(), type, this, handler).execute("");
            return true;
        } else if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * If reading the database throws, an empty list is used, and the screen shows no entries
     * instead of failing.
     */
    private void setListValues() {
        try {
            helpList = db.getAllNews();
            Log.i("News List Size", helpList.size() + " ");
        } catch (Exception e) {
            helpList = new ArrayList<>();
        }

        for (NewsTable obj : helpList) {

            try {
                if (obj.getType().equals(type)) {
                    hList.add(obj);
                }
            } catch (Exception e) {
            }


        }
        adapter = new HelpList(this, hList);
        helplist.setAdapter(adapter);
        Log.i("Help List Size ", " " + hList.size());
    }

    public NewsTable getNewsObject(int id) {
        // The position indexes hList directly, which holds because the adapter is always built
        // from this same list.
        return hList.get(id);
    }

    /**
     * *** get today's date ******
     */
    private String getDate() {
        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat formatterTo = new SimpleDateFormat("yyyy-MM-dd");
        return formatterTo.format(c);
    }

    /****** By default link date is refresh date *******/
    private String getRefreshDate() {
        Calendar cal = Calendar.getInstance();
        // Five days back from today, formatted yyyy-MM-dd; used both as the download start and as
        // the seed for "lastDate".
        cal.add(Calendar.DATE, -5);
        Date toDate = cal.getTime();
        SimpleDateFormat formatterTo = new SimpleDateFormat("yyyy-MM-dd");
        return formatterTo.format(toDate);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NewsTable list = getNewsObject(position);
        Intent i = new Intent(AppHelp.this, NewsDetail.class);
        i.putExtra("News Heading", list.getHeading());
        i.putExtra("Description", list.getData());
        startActivity(i);
    }

}
