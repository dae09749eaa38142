/*
 * Shows three chart cards, each holding a line chart and a bar chart, and lets the user flip each
 * card between the two with its own text switch. onCreate inflates the layout, resolves every view
 * through getIds and then registers the activity as click listener on the three switches. onClick
 * routes a tap by view id to the matching card and swaps chart visibility, switch label and switch
 * icon. The toolbar's up arrow is handled as a back press.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

public class Dashboard extends AppCompatActivity implements View.OnClickListener{
/**
 * Fields with no digit, with 1 and with 2 belong to the first, second and third card, and are
 * filled from layout ids ending in 1, 2 and 3 (see getIds).
 */
BarChart barChart,barChart1,barChart2;
LineChart lineChart,lineChart1,lineChart2;
ProgressBar progressBar,progressBar1,progressBar2;
TextView switchBar,switchBar1,switchBar2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // The up arrow shown here arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
// Must run before the listener registrations below, since until then the switch fields are null
// and setOnClickListener would throw.
getIds();
        switchBar.setOnClickListener(this);
        switchBar1.setOnClickListener(this);
        switchBar2.setOnClickListener(this);
    }

    private void bindDataToLineChart1() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add("10");
        labels.add("20");
        labels.add("30");
        labels.add("30.5");
        labels.add("40");

        ArrayList<Entry> val = new ArrayList<Entry>();
        Entry e1 = new Entry(60f,0);
        val.add(e1);
        Entry e2 = new Entry(48.000f, 1);
        val.add(e2);
        Entry e3 = new Entry(70.5f, 2);
        val.add(e3);
        Entry e4 = new Entry(100, 3);
        val.add(e4);
        Entry e5 = new Entry(180.9f,4);
        val.add(e5);


    }

    // Each switch toggles its card between the line chart and the bar chart
    @Override
    public void onClick(View v) {
        // The view id picks the card; the three cases are identical apart from which chart and
        // switch fields they touch.
        switch (v.getId()){
            case R.id.switchGraph1:
                // The card's mode is read from the line chart alone. If it is visible, a tap hides
                // it, shows the bar chart and relabels the switch "View LineChart " with the line
                // icon. The next tap takes the else-if branch and restores the line chart with the
                // "View BarChart " label.
                if(lineChart.getVisibility()==View.VISIBLE)
                {Toast.makeText(this, "bar1", Toast.LENGTH_SHORT).show();
                    switchBar.setText("View LineChart ");
                    switchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_linechart_black_24dp, 0);
                    lineChart.setVisibility(View.GONE);
                    barChart.setVisibility(View.VISIBLE);
                }
                else if(lineChart.getVisibility()==View.GONE)
                {   Toast.makeText(this, "line1", Toast.LENGTH_SHORT).show();
                    switchBar.setText("View BarChart ");
                    switchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_report_black_24dp, 0);
                    lineChart.setVisibility(View.VISIBLE);
                    barChart.setVisibility(View.GONE);

                }



                break;
            // Same toggle for the second card, keyed on lineChart1 and relabelling switchBar1.
            case  R.id.switchGraph2:
                if(lineChart1.getVisibility()==View.VISIBLE)
                {Toast.makeText(this, "bar2", Toast.LENGTH_SHORT).show();
                    switchBar1.setText("View LineChart ");
                    switchBar1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_linechart_black_24dp, 0);
                    lineChart1.setVisibility(View.GONE);

                    barChart1.setVisibility(View.VISIBLE);
                }
                else if(lineChart1.getVisibility()==View.GONE)

                {   Toast.makeText(this, "line2", Toast.LENGTH_SHORT).show();
                    switchBar1.setText("View BarChart ");
                    switchBar1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_report_black_24dp, 0);
                    lineChart1.setVisibility(View.VISIBLE);
                    barChart1.setVisibility(View.GONE);
                }



                break;
            // Same toggle for the third card, keyed on lineChart2 and relabelling switchBar2.
            case R.id.switchGraph3:

                if(lineChart2.getVisibility()==View.VISIBLE)
                {Toast.makeText(this, "bar3", Toast.LENGTH_SHORT).show();
                    switchBar2.setText("View LineChart ");
                    switchBar2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_linechart_black_24dp, 0);
                    lineChart2.setVisibility(View.GONE);
                    barChart2.setVisibility(View.VISIBLE);
                }
                else if(lineChart2.getVisibility()==View.GONE)
                {   Toast.makeText(this, "line3", Toast.LENGTH_SHORT).show();
                    switchBar2.setText("View BarChart ");
                    switchBar2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_report_black_24dp, 0);
                    lineChart2.setVisibility(View.VISIBLE);
                    barChart2.setVisibility(View.GONE);
                }



                break;

        }

    }

    /**
     * Layout id suffixes are one ahead of field suffixes: ids ending in 1 go to the fields without
     * a digit, ids ending in 2 to fields ending in 1, and ids ending in 3 to fields ending in 2.
     */
    private void getIds() {

        barChart = findViewById(R.id.barChart1);
        lineChart = findViewById(R.id.lineChart1);
        progressBar = findViewById(R.id.progress_bar1);

        switchBar = findViewById(R.id.switchGraph1);

        barChart1 = findViewById(R.id.barChart2);
        lineChart1 = findViewById(R.id.lineChart2);
        progressBar1 = findViewById(R.id.progress_bar2);
        switchBar1 = findViewById(R.id.switchGraph2);

        barChart2 = findViewById(R.id.barChart3);
        lineChart2 = findViewById(R.id.lineChart3);
        progressBar2 = findViewById(R.id.progress_bar3);
        switchBar2 = findViewById(R.id.switchGraph3);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case calls onBackPressed and then still reaches the super call, whose result is
        // returned for every item.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only delegates to the default back handling, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
