/*
 * Only displays the activity_handle_dip_link layout; it reads no intent data and has no other
 * behaviour.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityHandleDipLink extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_dip_link);
    }

}
