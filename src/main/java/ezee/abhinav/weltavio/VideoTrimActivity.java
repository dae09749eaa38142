/*
 * Sets up a K4LVideoTrimmer view in onCreate with the source URI, this activity as its listener, a
 * maximum length and an output folder, then waits for the trimmer to call back through getResult
 * or cancelAction.
 */
package ezee.abhinav.weltavio;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

/**
 * Trims the video given in the "video_path" extra and saves it under WeltaVio/Recordings on
 * external storage. The screen closes on either result or cancel.
 */
public class VideoTrimActivity extends AppCompatActivity implements OnTrimVideoListener {


    K4LVideoTrimmer videoTrimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        String path = getIntent().getStringExtra("video_path");

        videoTrimmer = findViewById(R.id.timeLine);
        if (videoTrimmer != null) {
            videoTrimmer.setVideoURI(Uri.parse(path));
            videoTrimmer.setOnTrimVideoListener(this);
        }

        videoTrimmer.setMaxDuration(100000);

        // The output folder is built from the external storage root plus WeltaVio/Recordings.
        String destination = Environment.getExternalStorageDirectory()
                + File.separator + "WeltaVio/Recordings";


        videoTrimmer.setDestinationPath(destination);


    }

    @Override
    public void getResult(Uri uri) {
        // runOnUiThread lets the toast be shown from whatever thread delivers the result; finish
        // is called right after posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(VideoTrimActivity.this, "Video Trimmed Success", Toast.LENGTH_SHORT).show();

            }
        });
        finish();
    }

    @Override
    public void cancelAction() {

       // The trimmer view is released before the screen closes.
       videoTrimmer.destroy();
       finish();


    }
}
