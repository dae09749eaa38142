/*
 * Draws two bar charts that compare a student's attempts at one test. The data is a list of Result
 * records passed in the launching intent under "scoreResults". One chart shows the percentage of
 * correct answers per attempt and the other the seconds each attempt took. onCreate reads the
 * list, titles the screen with the first record's subject, then builds both charts with bars
 * labelled 1 to n in list order. A DBAdapter is opened in onCreate and closed in onDestroy.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Result;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ActivityImprovedPerformance extends AppCompatActivity implements OnChartValueSelectedListener {

    ArrayList<Result> scoreResults = new ArrayList<>();
    String testId;
    TextView textViewNoOfAttaimpt;
    BarChart chartTimeCompairing, chartComparison;
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improved_performance);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        chartTimeCompairing = findViewById(R.id.chartTimeCompairing);
        chartComparison = findViewById(R.id.chartComparison);
        textViewNoOfAttaimpt = findViewById(R.id.textViewNoOfAttaimpt);
        testId = getIntent().getStringExtra("testId");
        scoreResults = (ArrayList<Result>) getIntent().getSerializableExtra("scoreResults");
        // The list from the intent must hold at least one result, since element 0 supplies the
        // title.
        setTitle(scoreResults.get(0).getSUBJECT());
        textViewNoOfAttaimpt.setText("Test Attaimpt : " + scoreResults.size());
        setGraphScore();
        setTimeGraph();
    }

    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }

    private void setTimeGraph() {

        String startTime, endTime;
        // Only clock times with AM/PM are parsed, with no date part, so a start of 10:00:00 AM and
        // an end of 10:05:30 AM give 330 seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm:ss a");

        String[] labels = new String[scoreResults.size()];
        long[] values = new long[scoreResults.size()];
        ArrayList<BarEntry> dataSets = null;
        dataSets = new ArrayList<BarEntry>();
        BarDataSet barDataSet;
        Result r;
        for (int i = 0; i < scoreResults.size(); i++) {
            labels[i] = "" + (i + 1);
            r = scoreResults.get(i);
            startTime = r.getSTARTTIME();
            endTime = r.getENDTIME();

            Date date1 = null;
            try {
                date1 = simpleDateFormat.parse(startTime);
                Date date2 = simpleDateFormat.parse(endTime);
                // The millisecond difference is divided by 1000 and truncated to whole seconds.
                values[i] = (date2.getTime() - date1.getTime()) / 1000;
                dataSets.add(new BarEntry(values[i], i));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        barDataSet = new BarDataSet(dataSets, " Performance");
        // The labels become the x axis, and each entry's second constructor argument is its index
        // into them.
        BarData data = new BarData(labels, barDataSet);
        chartTimeCompairing.setData(data); // set the data and list of lables into chart

        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS); // set the color
        chartTimeCompairing.setOnChartValueSelectedListener(ActivityImprovedPerformance.this);

    }

    private void setGraphScore() {

        String[] labels = new String[scoreResults.size()];
        Float[] values = new Float[scoreResults.size()];
        ArrayList<BarEntry> dataSets = null;
        dataSets = new ArrayList<BarEntry>();
        BarDataSet barDataSet;
        Result r;
        float score = 0;
        for (int i = 0; i < scoreResults.size(); i++) {
            labels[i] = "" + (i + 1);
            r = scoreResults.get(i);
            // This is the share of all questions answered correctly. For example, 6 correct, 3
            // incorrect and 1 not answered give 600 / 10 = 60. If all three counts are zero the
            // result is 0/0, which is NaN in float arithmetic. A non-numeric count throws
            // NumberFormatException.
            score = ((Float.parseFloat(r.getCORRECT_ANSWERS()) * 100) / (Float.parseFloat(r.getCORRECT_ANSWERS())
                    + Float.parseFloat(r.getINCORRECT_ANSWERS())
                    + Integer.parseInt(r.getNOT_ANSWERED_QUESTIONS())));
            values[i] = Float.valueOf(score);
            dataSets.add(new BarEntry(values[i], i));

        }
        barDataSet = new BarDataSet(dataSets, " Performance in %");
        BarData data = new BarData(labels, barDataSet);
        chartComparison.setData(data); // set the data and list of lables into chart

        barDataSet.setColors(ColorTemplate.COLORFUL_COLORS); // set the color
        chartComparison.setOnChartValueSelectedListener(ActivityImprovedPerformance.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate acts as back.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Selecting a bar in either chart has no effect.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
