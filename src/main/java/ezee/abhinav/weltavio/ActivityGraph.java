/*
 * Shows the activity_graph layout and sets up no views, data or listeners of its own.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityGraph extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);
    }
}
