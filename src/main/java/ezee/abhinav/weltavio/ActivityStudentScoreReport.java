/*
 * Shows a student's stored test results as two charts read from the local database: a bar chart of
 * correct-answer values for every stored test id, with one data set per attempt, and a line chart
 * of time per question for each attempt of the first test id only. onCreate opens the DBAdapter
 * that both chart builders query, and onDestroy closes it, so the charts can only be built between
 * those two calls. Both builders fetch the test id list from the database again on each call
 * rather than keeping it.
 */
package ezee.abhinav.weltavio;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ActivityStudentScoreReport extends AppCompatActivity {

    /**
     * Opened in onCreate before any chart is built and closed in onDestroy; every query in this
     * class goes through it.
     */
    DBAdapter dbAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_score_report);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        testVsScoreGraph();
        showTimeGraph();
    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    public void testVsScoreGraph() {
        // Nothing is drawn when no test id is stored, so the chart is left without data. Each test
        // id becomes one x-axis label, and getDataSet places bars at the matching x indices.
        if (getXAxisValues().size() > 0) {
            BarChart chart = findViewById(R.id.chart);
            BarData data = new BarData(getXAxisValues(), getDataSet());
            chart.setData(data);
            chart.setDescription("My Chart");
            chart.animateXY(2000, 2000);
            chart.invalidate();
        }
    }

    private ArrayList<String> getXAxisValues() {
        return dbAdapter.getTestIdsFromStudentScore();
    }

    /**
     * Regroups the per-test answer lists by attempt: list index j collects the j-th value of every
     * test, placed at that test's x index i. For test T1 with [5, 7] and T2 with [6], attempt 1
     * gets 5 at x 0 and 6 at x 1, and attempt 2 gets only 7 at x 0, so a test with fewer attempts
     * has no bar in the later sets.
     */
    private ArrayList<IBarDataSet> getDataSet() {
        ArrayList<String> xAxisValue = getXAxisValues();
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        ArrayList<List<BarEntry>> list = new ArrayList<>();
        if (xAxisValue.size() > 0) {
            for (int i = 0; i < xAxisValue.size(); i++) {
                String testId = xAxisValue.get(i);
                ArrayList<Float> correctAnswers = dbAdapter.getCorrectAnswerFromStudentTestId(testId);
                for (int j = 0; j < correctAnswers.size(); j++) {
                    // The first two branches both start a new list for attempt j, which is needed
                    // whenever this test has more attempts than any earlier test. Because j rises
                    // from 0 one step at a time, list.size() is never below j here, so the append
                    // lands at index j.
                    if (list.size() == 0) {
                        List<BarEntry> entries = new ArrayList<>();
                        entries.add(new BarEntry(correctAnswers.get(j), i));
                        list.add(entries);
                    } else if (list.size() <= j) {
                        List<BarEntry> entries = new ArrayList<>();
                        entries.add(new BarEntry(correctAnswers.get(j), i));
                        list.add(entries);
                    } else {
                        List<BarEntry> entries = list.get(j);
                        entries.add(new BarEntry(correctAnswers.get(j), i));
                    }
                }
            }
            for (int k = 0; k < list.size(); k++) {
                List<BarEntry> entries = list.get(k);
                BarDataSet barDataSet1 = new BarDataSet(entries, (k + 1) + "th Attempt ");
                // Red grows by 100 and blue by 50 per attempt, each capped at 255: attempt 1 is
                // (100,155,50), attempt 2 is (200,155,100), attempt 3 is (255,155,150), and from
                // the sixth attempt on every set is (255,155,255).
                barDataSet1.setColor(Color.rgb(Math.min(255, (k + 1) * 100), 155, Math.min(255, (k + 1) * 50)));
                dataSets.add(barDataSet1);
            }
        }
        return dataSets;
    }

    /**
     * Only the first test id is charted; each stored time string for it becomes one line, with one
     * point per question numbered 1 up to the test's question count.
     */
    public void showTimeGraph(){
        LineChart lineChart = findViewById(R.id.timechart);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        if (getXAxisValues().size() > 0) {
            ArrayList<String> xAxisValue = getXAxisValues();
            String testId = xAxisValue.get(0);
            int totalQuetionsforTest = dbAdapter.getTotalQuetionsforTest(testId);
            ArrayList<String> times = dbAdapter.getTimeFromStudentTestId(testId);
            ArrayList<HashMap<String, String>> arrMapList = new ArrayList<>();
            for (int i = 0; i < times.size(); i++) {
                ArrayList<String> mapList = new ArrayList<>();
                String str = times.get(i);
                // entries are "question*time" pairs separated by '#'
                String[] strArr = str.split(Pattern.quote("#"));
                HashMap<String, String> test_time = new HashMap<>();
                // Pieces that do not split into exactly one question and one time are skipped; a
                // repeated question number keeps its last time.
                for (int j = 0; j < strArr.length; j++) {
                    String[] strArr1 = strArr[j].split(Pattern.quote("*"));
                    if (strArr1.length == 2) {
                        test_time.put(strArr1[0], strArr1[1]);
                    }
                }
                arrMapList.add(test_time);
            }
            ArrayList<ArrayList<String>> arrayLists = new ArrayList<>();
            for (int i = 0; i < arrMapList.size(); i++) {
                ArrayList<String> mapValues = new ArrayList<>();
                HashMap<String, String> map = arrMapList.get(i);
                // Questions missing from an attempt are filled with "0", so every line has exactly
                // totalQuetionsforTest points; for "1*12#3*8" and 3 questions the values are 12,
                // 0, 8. Question numbers above the count are dropped.
                for (int j = 0; j < totalQuetionsforTest; j++) {
                    String key = "" + (j + 1);
                    if (map.containsKey(key)) {
                        mapValues.add(map.get(key));
                    } else {
                        mapValues.add("0");
                    }
                }
                arrayLists.add(mapValues);
            }

            for (int i = 0; i < arrayLists.size(); i++) {
                ArrayList<String> timeList = arrayLists.get(i);
                ArrayList<Entry> entries = new ArrayList<>();
                for (int j = 0; j < timeList.size(); j++) {
                    String str = timeList.get(j);
                    // Float.valueOf throws NumberFormatException if a stored time is not numeric;
                    // negative times are drawn as 0.
                    float stime = Float.valueOf(str);
                    if (stime < 0) {
                        stime = 0;
                    }
                    entries.add(new Entry(stime, j));
                }
                LineDataSet dataSet1 = new LineDataSet(entries, "Attempt " + (i + 1));
                dataSet1.setColor(Color.rgb(Math.min(255, (i + 1) * 100), 155, Math.min(255, (i + 1) * 50)));
                dataSets.add(dataSet1);
            }
            // X-axis labels are the question numbers as strings, one for each point index j.
            String[] xAxis = new String[totalQuetionsforTest];
            for (int z = 0; z < totalQuetionsforTest; z++) {
                xAxis[z] = "" + (z + 1);
            }
            lineChart.setDescription("TEST " + testId);
            lineChart.animateY(5000);
            LineData data = new LineData(xAxis, dataSets);
            lineChart.setData(data);
        }
    }

    /**
     * The action bar's up arrow behaves like the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
