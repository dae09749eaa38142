/*
 * Shows the activity_add_trusties layout and holds no fields or other logic.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityAddTrusties extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trusties);
    }
}
