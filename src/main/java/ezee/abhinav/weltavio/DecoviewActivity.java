/*
 * Shows a score as an animated ring and prints the total, attempted and correct counts beside it.
 * All four values arrive as string extras and are parsed to floats; the score decides Pass or Fail
 * and sets how far the ring fills on a 0 to 100 scale. onCreate must parse first, because
 * createDataSeries1 reads Result. It then adds the grey background series and the coloured data
 * series, then schedules their animations in createEvents. A listener on the data series writes
 * the moving position into the percentage label.
 */
package ezee.abhinav.weltavio;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.DecoDrawEffect;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

public class DecoviewActivity extends AppCompatActivity {

    private DecoView mDecoView;
    /**
     * Both series span 0 to this value, so the score reads directly as a percentage; a score of 72
     * fills 72 percent of the ring.
     */
    private final float mSeriesMax = 100f;
    /**
     * Indexes returned by addSeries; the events in createEvents use them to target each series.
     */
    private int mBackIndex;
    private int mSeries1Index;
    TextView textActivity1,textActivity2, textActivity3;
float scorePercent;
Float Score,total,Solved,Correct;
String Result;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decoview);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mDecoView = findViewById(R.id.dynamicArcView);

        try {
             Score = Float.valueOf(getIntent().getStringExtra("Scores"));
             total = Float.parseFloat(getIntent().getStringExtra("totalQuestions"));
             Solved = Float.parseFloat(getIntent().getStringExtra("totalSoved"));
             Correct = Float.parseFloat(getIntent().getStringExtra("corrects"));
             // Strictly greater than 35 passes: 35 gives Fail, 35.5 gives Pass.
             if (Score >35){
                 Result = "Pass";
             }else {
                 Result = "Fail";
             }

            // The raw score becomes the data series' end position on the 0 to 100 range.
            scorePercent=Score;

        }catch (Exception e){
            e.printStackTrace();
        }


        // createEvents needs both series indexes, so the two series must be added before it.
        createBackSeries();
        createDataSeries1();
        createEvents();

        // Set after createEvents because its resetText blanks these labels; moved earlier, they
        // would end up empty. String.valueOf on a Float prints a decimal, so 10 shows as "10.0".
        textActivity1 = findViewById(R.id.textActivity1);
        textActivity1.setText(String.valueOf(total));
        textActivity2 = findViewById(R.id.textActivity2);
        textActivity2.setText(String.valueOf(Solved));
        textActivity3 = findViewById(R.id.textActivity3);
        textActivity3.setText(String.valueOf(Correct));
    }

    /**
     * Clears the three count labels and the percentage label before the animation. The percentage
     * is refilled by the series listener as the ring moves.
     */
    private void resetText() {
         TextView textActivity1 = ((TextView) findViewById(R.id.textActivity1));
         TextView textActivity2 = ((TextView) findViewById(R.id.textActivity2));
         TextView textActivity3 = ((TextView) findViewById(R.id.textActivity3));

        TextView textPercentagesss = ((TextView) findViewById(R.id.textPercentagesss));

        textActivity1.setText("");
        textActivity2.setText("");
        textActivity3.setText("");
        textPercentagesss.setText("");
    }

    private void createBackSeries() {
        // Grey background series starting visible at position 0.
        SeriesItem seriesItem = new SeriesItem.Builder(Color.parseColor("#FFE2E2E2"))
                .setRange(0, mSeriesMax, 0)
                .setInitialVisibility(true)
                .build();

        mBackIndex = mDecoView.addSeries(seriesItem);
    }

    private void createDataSeries1() {
        // Data series starting hidden; the spiral-out event reveals it.
        SeriesItem seriesItem = new SeriesItem.Builder(Color.parseColor("#00695C"))
                .setRange(0, mSeriesMax, 0)
                .setInitialVisibility(false)
                .build();

        final TextView textPercentagesss = ((TextView) findViewById(R.id.textPercentagesss));

        seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                 // %.0f rounds to a whole number and %% prints a percent sign, so position 72.4
                 // shows as "72% " with a trailing space.
                 textPercentagesss.setText(String.format("%.0f%% ", currentPosition));
            }

            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {
            }
        });

        TextView textresult = ((TextView) findViewById(R.id.textresult));
        textresult.setText(Result);
        if (textresult.getText()=="Pass"){
            textresult.setTextColor(Color.GREEN);
        }else {
            textresult.setTextColor(Color.RED);
        }


        mSeries1Index = mDecoView.addSeries(seriesItem);
    }

    private void createEvents() {
        mDecoView.executeReset();

        // Timeline: the background fills to 100 from 100 ms for 3000 ms, and the data series
        // spirals in from 1250 ms for 2000 ms. That ends at 3250 ms, exactly when the move to
        // scorePercent is scheduled.
        mDecoView.addEvent(new DecoEvent.Builder(mSeriesMax)
                .setIndex(mBackIndex)
                .setDuration(3000)
                .setDelay(100)
                .build());

        mDecoView.addEvent(new DecoEvent.Builder(DecoDrawEffect.EffectType.EFFECT_SPIRAL_OUT)
                .setIndex(mSeries1Index)
                .setDuration(2000)
                .setDelay(1250)
                .build());

        mDecoView.addEvent(new DecoEvent.Builder(scorePercent)
                .setIndex(mSeries1Index)
                .setDelay(3250)
                .build());

        resetText();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case  android.R.id.home:
                onBackPressed();
                // Returning true marks the up arrow as handled without calling super.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
