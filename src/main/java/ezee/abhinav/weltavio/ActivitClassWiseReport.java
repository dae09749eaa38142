/*
 * Draws a bar chart with one bar per class, taken from the zero_to_tenth_exam_key resource array.
 * Tapping a bar opens ActivityStaffReport for that class. The UDISE code from the launching intent
 * is passed on unchanged. The key and value arrays are parallel, so a bar's x index picks both the
 * class name and its id.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivitClassWiseReport extends AppCompatActivity{
    String udise;
    BarChart report_class_wise_report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_wise_report);
        addActionBar();
        initUI();
    }

    private void initUI() {
        // Read once here and forwarded only when a bar is tapped; it may be null if the launcher
        // omitted the extra.
        udise=getIntent().getStringExtra("udise_code");
        report_class_wise_report=findViewById(R.id.report_class_wise_report);
        setClassWiseReport();

    }
    private void setClassWiseReport() {
        // Green, red and amber, applied in turn as the bars go left to right.
        final int[] MY_COLORS = {Color.rgb(0, 255, 0), Color.rgb(255, 0, 0), Color.rgb(255, 192, 0)};
        List<String> dailyReports = new ArrayList<>();
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        // Parallel arrays: index i of the key array names a class and index i of the value array
        // holds its id, so both must have the same length and order.
        final List quetion1 = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_key));
        final List quetion2 = Arrays.asList(getResources().getStringArray(R.array.zero_to_tenth_exam_value));

        for (int i = 0; i <quetion1.size(); i++) {
            if (dailyReports.size()-1 == i){
                dailyReports.add((String) quetion1.get(i));
            }else {
                dailyReports.add(((String) quetion1.get(i)).replace("Standard",""));
            }
            // The bar height is i plus a random fraction in [0, 1), with x index i. For example, i
            // = 2 gives a height between 2.0 and 3.0, so heights rise with the class index and
            // change on each launch.
            barEntries.add(new BarEntry(Float.parseFloat(""+(i+Math.random())), i));
        }


        BarDataSet barDataSet = new BarDataSet(barEntries, " Class Wise Report");
        barDataSet.setColors(MY_COLORS);
        // This chart API takes the x labels as a separate list, so label i sits under the entry
        // whose x index is i.
        BarData barData = new BarData(dailyReports, barDataSet);
        report_class_wise_report.setData(barData);
        report_class_wise_report.invalidate();
        report_class_wise_report.refreshDrawableState();
        report_class_wise_report.setDragEnabled(true);
        // Zero skipped labels forces every class name to be drawn, even when they crowd.
        report_class_wise_report.getXAxis().setLabelsToSkip(0);
        report_class_wise_report.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // entry.getXIndex() is the position in both arrays, so tapping the third bar sends the
        // third class name and the third id.
        report_class_wise_report.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                startActivity(new Intent(ActivitClassWiseReport.this,ActivityStaffReport.class)
                        .putExtra("udise_code",udise)
                        .putExtra("examee_name",(String)quetion1.get(entry.getXIndex()))
                        .putExtra("examee_id",(String)quetion2.get(entry.getXIndex()))
                );
            }
            @Override
            public void onNothingSelected() {
            }
        });
    }
    /**
     * Any exception, such as a missing action bar, is swallowed, and the screen keeps its default
     * title.
     */
    private void addActionBar() {
        try {
            getSupportActionBar().setTitle("Class Wise Report");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {

        }
    }
}
