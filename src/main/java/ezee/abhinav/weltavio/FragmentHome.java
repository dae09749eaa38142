package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home (an Activity despite its name): the up and back target of the screens, tab 0 of the bottom
 * bar. It hosts the home's cards, NewsMainFragment, once that part is in the build.
 */
public class FragmentHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_home);
        setTitle("Home");
    }

    /** The intent of a notification that opens the home with its message. */
    public static Intent makeNotificationIntent(Context context, String message) {
        return new Intent(context, FragmentHome.class).putExtra("message", message);
    }
}
