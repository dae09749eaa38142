package ezee.abhinav.weltavio;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import ezee.abhinav.General.SharePreferenceEzee;

import java.io.IOException;

/**
 * Camera preview shown beside the screen recording when the camera setting is on
 * (InvisibleActivity starts it in a new task). Tapping the preview closes it.
 */
public class CameraPreviewActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    SurfaceView surface_camera;
    Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_preview);
        surface_camera = findViewById(R.id.surface_camera);
        surface_camera.getHolder().addCallback(this);
        surface_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            showPreview(holder);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showPreview(surface_camera.getHolder());
        }
    }

    /** The camera setting's choices after "Screen only" are the cameras in the order of their ids. */
    private void showPreview(SurfaceHolder holder) {
        if (camera != null) {
            return;
        }
        int camera_id = new SharePreferenceEzee(this).getCameraShow() - 1;
        if (camera_id >= Camera.getNumberOfCameras()) {
            Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        try {
            camera = Camera.open(camera_id);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, "Camera not available", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
