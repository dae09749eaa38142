package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Not the ActivitySearchInstitute opened elsewhere; this only inflates its layout.
 */
public class ActivitySearchInstitude extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_institude);
    }
}
