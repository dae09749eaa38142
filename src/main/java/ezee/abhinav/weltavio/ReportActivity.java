package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The students' score report. Its graph button stays hidden until ScoreDetailAdapter marks a row,
 * and opens the graph of the marked records.
 */
public class ReportActivity extends AppCompatActivity implements View.OnClickListener {

    public static View viewGraph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        viewGraph = findViewById(R.id.viewGraph);
        viewGraph.setVisibility(View.GONE);
        viewGraph.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewGraph) {
            startActivity(new Intent(this, ActivitySetGraphResult.class));
        }
    }
}
