/*
 * Plays audio files from fixed paths in the external storage directory. Next and Back release the
 * shared mediaPlayer and replace it with a new player for one of two .ogg files, and the image
 * button alternately starts and pauses that player. The play button runs a separate localPlayer on
 * another file, so both players can sound at once. onDestroy releases both players.
 */
package ezee.abhinav.weltavio;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class PlayAudioActivity extends AppCompatActivity implements View.OnClickListener {

   ImageView songBack, songNext, playPauseImageView;
    Button playButton;
    MediaPlayer mediaPlayer;
    MediaPlayer localPlayer;
    /**
     * Flips on each tap of the play/pause image: when false a tap starts mediaPlayer, and when
     * true a tap pauses it.
     */
    boolean pause = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00897b")));



        try {
            playPauseImageView = findViewById(R.id.songPauseAndResume);
            playPauseImageView.setImageResource(R.drawable.play);
            playButton=findViewById(R.id.songPlay);
            playPauseImageView.setOnClickListener(this);
            songBack = findViewById(R.id.songBack);
            songNext = findViewById(R.id.songNext);
            playButton.setOnClickListener(this);
            songBack.setOnClickListener(this);
            songNext.setOnClickListener(this);
            // Created with no data source set. Next or Back replace it with a player already
            // prepared for a file.
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
            case R.id.songPauseAndResume:
                if (!pause)
                {
                    playPauseImageView.setImageResource(R.drawable.play);
                    pause = true;
                    if (mediaPlayer != null) mediaPlayer.start();

                } else if (pause)
                {
                    playPauseImageView.setImageResource(R.drawable.pause);
                    pause = false;

                    if (mediaPlayer != null) mediaPlayer.pause();

                }
                break;

                case R.id.songPlay:
                playLocal();
                break;

            case R.id.songNext:
                // The old player is released before it is replaced so its native resources are
                // freed. MediaPlayer.create returns null when the file cannot be opened, which is
                // why start is guarded.
                if (mediaPlayer != null) mediaPlayer.release();
                mediaPlayer=MediaPlayer.create(this, Uri.parse(Environment.getExternalStorageDirectory().getPath()+"/eZeeData/f.ogg"));
                if (mediaPlayer != null) mediaPlayer.start();
                break;

            case R.id.songBack :
                if (mediaPlayer != null) mediaPlayer.release();

                mediaPlayer=MediaPlayer.create(this, Uri.parse(Environment.getExternalStorageDirectory().getPath()+"/eZeeData/f1.ogg"));
                if (mediaPlayer != null) mediaPlayer.start();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back also resets mediaPlayer; localPlayer keeps playing until onDestroy releases it.
        if (mediaPlayer != null) mediaPlayer.reset();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) mediaPlayer.release();
        if (localPlayer != null) localPlayer.release();
    }

    /**
     * Releases any earlier local player first, so repeated presses restart the file instead of
     * stacking players.
     */
    private void playLocal()
    {
        String path=Environment.getExternalStorageDirectory()+"/eZeeData/don2-01(www.songs.pk).mp4";
        if (localPlayer != null) localPlayer.release();
        MediaPlayer mediaPlayer=MediaPlayer.create(PlayAudioActivity.this, Uri.parse(Environment.getExternalStorageDirectory().getPath()+"/eZeeData/don2-01(www.songs.pk).mp4"));
        localPlayer=mediaPlayer;
       if (mediaPlayer != null) mediaPlayer.start();
    }
}
