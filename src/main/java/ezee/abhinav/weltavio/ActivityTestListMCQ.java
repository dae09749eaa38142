/*
 * Shows the MCQ test list screen by inflating its layout, with no further setup done in onCreate.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityTestListMCQ extends AppCompatActivity {
RecyclerView testList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_list_mcq);

    }
}
