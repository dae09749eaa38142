/*
 * Plays the video at the path given in the "video_path" extra, starting as soon as the screen is
 * created and showing standard media controls.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class VideoPlayerActivity extends AppCompatActivity {

    VideoView video_view;
    String path ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        path = getIntent().getStringExtra("video_path");

        video_view = findViewById(R.id.video_view);
        video_view.setVideoPath(path);


        // The controller and the view are linked both ways: the view shows the controller, and the
        // controller sends its play and seek commands to the view.
        MediaController mediaController = new MediaController(this);
        video_view.setMediaController(mediaController);
        mediaController.setMediaPlayer(video_view);
        video_view.setVisibility(View.VISIBLE);
        video_view.start();
    }
}
