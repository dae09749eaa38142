package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The students' score report. Its graph button stays hidden until ScoreDetailAdapter marks a row.
 */
public class ReportActivity extends AppCompatActivity {

    public static View viewGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        viewGraph = findViewById(R.id.viewGraph);
        viewGraph.setVisibility(View.GONE);
    }
}
