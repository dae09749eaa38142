package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Recording setting page: tells how to show touches in the recording and opens the developer
 * settings where the option is.
 */
public class ShowTouchesActivity extends AppCompatActivity {

    Button btn_open_settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_touches);
        btn_open_settings = findViewById(R.id.btn_open_settings);
        btn_open_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            }
        });
    }
}
