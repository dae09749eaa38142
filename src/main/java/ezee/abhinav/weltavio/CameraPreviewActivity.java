package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Camera preview shown beside the screen recording when the camera setting is on
 * (InvisibleActivity starts it in a new task). Tapping the preview closes it.
 */
public class CameraPreviewActivity extends AppCompatActivity {

    SurfaceView surface_camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        surface_camera = (SurfaceView) findViewById(R.id.surface_camera);
        surface_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
