/*
 * Shows one test's attempt history as a bar chart with a matching table. onCreate reads the test
 * id, file code and exam name from the launching Intent and loads two string lists from DBAdapter:
 * attempt labels go into count and marks into correctanswers. Each mark becomes a bar, then
 * AddData rebuilds the table, and finally the chart gets count as its x labels. Bar i, label i and
 * table row i therefore all describe the same attempt.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

public class ResultAnalysis extends AppCompatActivity {
    DBAdapter dbAdapter;
    TableLayout tableLayout;

    BarChart barchart;
    BarData bardata;
    BarDataSet bardataset;

    ArrayList<BarEntry> barentry ;
    ArrayList<String> barentrylabels ;
    String user_no,examname;
    String mobileno;
    /**
     * Fifteen teal shades shared by the bars and the table swatches. Both the data set and the
     * modulo in AddData cycle through them, so the 16th attempt reuses the first shade.
     */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(0, 77, 64),
            Color.rgb(0, 105, 92),
            Color.rgb(0, 121, 107),
            Color.rgb(0, 137, 123),
            Color.rgb(0, 150, 136),
            Color.rgb(22, 160, 134),
            Color.rgb(38, 166, 154),
            Color.rgb(77, 182, 172),
            Color.rgb(128, 203, 196),
            Color.rgb(178, 233, 219),
            Color.rgb(224, 242, 241),
            Color.rgb(0, 105, 92),
            Color.rgb(0, 137, 123),
            Color.rgb(22, 160, 134),
            Color.rgb(77, 182, 172)
    };
    /**
     * Starts as an empty list so that AddData and the chart still get a valid, empty label list
     * when the database query in onCreate throws.
     */
    ArrayList<String> count=new ArrayList<>();
    ArrayList<String> correctcount;
    ArrayList<String> correctanswers;
    String test_id,file_code;
    TextView testname;
    /**
     * Running x index for the bar entries. It is a field, not a local, and only the loop in
     * onCreate advances it, so bars get indices 0, 1, 2 in the order the marks were returned.
     */
    int i=0;
    String totalcount;
    ArrayList<Entry> yvalues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_analysis);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        test_id=getIntent().getStringExtra("test_id");
        file_code=getIntent().getStringExtra("file_code");
        user_no=getIntent().getStringExtra("user_no");
        examname=getIntent().getStringExtra("examname");
        dbAdapter=new DBAdapter(this);
        barchart = findViewById(R.id.barchart);
        tableLayout=findViewById(R.id.tableLayout);
        testname=findViewById(R.id.testname);
        barentry = new ArrayList<>();
        yvalues=new ArrayList<>();
        barentrylabels = new ArrayList<String>();
        correctcount=new ArrayList<>();
        correctanswers=new ArrayList<>();
        testname.setText(examname);
        // If the first query throws, the second is skipped and both lists keep their empty initial
        // values. Only the table heading and an empty chart are then shown.
        try
        {
            count=dbAdapter.getTotalSolvedPapers(test_id,file_code);
            correctanswers=dbAdapter.getcountofcorrectanswers(test_id,file_code);
        }catch (Exception e){
            e.printStackTrace();
        }

        for (String j : correctanswers)
        {
            totalcount=j;
            // Each mark string is parsed as the bar height and paired with its position. For
            // example, marks "12" and "18" give bars (12,0) and (18,1), which the chart labels
            // with count.get(0) and count.get(1).
            barentry.add(new BarEntry(Float.parseFloat(totalcount),i));
            i++;

        }
        // AddData only reads count and correctanswers, so building the table before the chart does
        // not affect the bars.
        AddData();

        bardataset = new BarDataSet(barentry, "Attempt");
        // In this chart API the first argument is the list of x labels, so count needs an entry
        // for each bar for every bar to be labelled.
        bardata=new BarData(count,bardataset);
        barchart.setData(bardata); // set the data and list of labels into chart
        bardataset.setColors(COLORFUL_COLORS);

        barchart.animateXY(150,150);
        barchart.getAxisLeft().setDrawGridLines(false);
        barchart.getAxisRight().setDrawGridLines(false);
        barchart.getXAxis().setDrawGridLines(false);
        barchart.setDrawGridBackground(false);
        barchart.getAxisRight().setDrawLabels(false);
        barchart.setDescription("");
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Going up explicitly starts FragmentHome with a new Intent, and the superclass still
        // performs its own up handling afterwards.
        startActivity(new Intent(ResultAnalysis.this,FragmentHome.class));
        return super.onSupportNavigateUp();
    }

    public void AddvaluetoBarentry() {

    }

    public void AddvaluetoBarEntrylabels() {

    }

    /**
     * Rebuilds the table from scratch. Heading clears every row and adds the header, then one row
     * is added per entry in count, reading correctanswers at the same index. correctanswers
     * therefore needs at least count.size() entries.
     */
    public void AddData(){
        tableLayout.setLeft(20);
        Heading();
        // one dp in pixels
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for(int i=0; i<count.size();i++){
            TableRow tableRow = new TableRow(getApplicationContext());

            tableRow.setBackgroundColor(Color.parseColor("#FFFFFF"));
            TextView t1v1 = new TextView(this);
            TextView t1v2 = new TextView(this);
            TextView t1v3 = new TextView(this);
            t1v2.setTextSize(15);
            t1v3.setTextSize(15);
            // setWidth takes pixels, so the first cell is a fixed 16 px colour swatch with no
            // text, unlike the padding below, which scales with density.
            t1v1.setWidth(16);

            // The leading spaces and trailing newline position the text inside its cell and make
            // each row one blank line taller, so they act as part of the layout.
            t1v2.setText("         "+count.get(i)+"\n");
            t1v3.setText("     "+correctanswers.get(i)+"\n");
            // 15 * width gives 15 dp of left padding. The int cast truncates, so at density 1.5
            // width is 1 and the padding is 15 px rather than 22.
            t1v3.setPadding(15*width, 0, 0, 0);

            // colours repeat like the chart bars
            t1v1.setBackgroundColor(COLORFUL_COLORS[i % COLORFUL_COLORS.length]);
            t1v2.setTextColor(ColorStateList.valueOf(Color.BLACK));
            t1v3.setTextColor(ColorStateList.valueOf(Color.BLACK));
            t1v2.setGravity(Gravity.CENTER);
            t1v3.setGravity(Gravity.CENTER);
            t1v1.setGravity(Gravity.CENTER);
            tableRow.setGravity(Gravity.CENTER);
            tableLayout.setGravity(Gravity.CENTER);

            tableRow.addView(t1v1);
            tableRow.addView(t1v2);
            tableRow.addView(t1v3);
            tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        }
    }
    private void Heading(){

        // Clearing first lets AddData run again without stacking a second header and set of rows
        // under the old ones.
        tableLayout.removeAllViews();
        // one dp in pixels
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        TableRow tableRow = new TableRow(getApplicationContext());

        TextView t1 = new TextView(this);
        TextView t2 = new TextView(this);
        TextView t3 = new TextView(this);
        t1.setTextSize(17);
        t2.setTextSize(17);
        t3.setTextSize(17);
        t1.setText("        \n");
        t2.setText("      Attempt\n");
        t3.setText("  Marks Obtained  \n");
        Log.i("th1", t3.getText().toString());


        // Uses the same 15 dp left padding as the marks cell in each data row, so the header sits
        // over its column.
        t3.setPadding(15*width, 0, 0, 0);

        t2.setTextColor(ColorStateList.valueOf(Color.BLACK));
        t3.setTextColor(ColorStateList.valueOf(Color.BLACK));

        t1.setBackgroundColor(Color.parseColor("#EEEEEE"));
        t2.setBackgroundColor(Color.parseColor("#EEEEEE"));
        t3.setBackgroundColor(Color.parseColor("#EEEEEE"));

        t2.setGravity(Gravity.CENTER);
        t3.setGravity(Gravity.CENTER);
        t1.setGravity(Gravity.CENTER);
        tableRow.setGravity(Gravity.CENTER);
        tableLayout.setGravity(Gravity.CENTER);

        tableRow.addView(t1);
        tableRow.addView(t2);
        tableRow.addView(t3);
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
    }
}
