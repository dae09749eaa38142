/*
 * Plays a YouTube video in a YouTubePlayerView. onCreate starts player initialization with the
 * api_key string resource and reads the video from the "Video_url" intent extra.
 * onInitializationSuccess later uses that value. The success callback keeps the player, loads and
 * plays the video. The failure callback only shows a toast with the result.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.ts.testset.database.DBAdapter;

public class HelpVideoPlayActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Value of the "Video_url" extra, passed to loadVideo as the video to load.
     */
    String HelpVideoPlay;
    private String video_server_id;
    private DBAdapter dbHelper;
    private YouTubePlayer mYouTubePlayer;
    private YouTubePlayerView mYoutubePlayerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_video_play);
        dbHelper=new DBAdapter(this);
        // Only logged in this class.
        video_server_id = getIntent().getStringExtra("server_id");

        Log.d("videoserverId",video_server_id+" ");
        mYoutubePlayerView=findViewById(R.id.help_youtubeplayer);
        // This activity is the listener, so one of the two callbacks below reports the outcome.
        mYoutubePlayerView.initialize(getResources().getString(R.string.api_key),this);
        // Set after initialize is called. It must hold its value by the time
        // onInitializationSuccess reads it.
        HelpVideoPlay=getIntent().getStringExtra("Video_url");
    }
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        mYouTubePlayer=youTubePlayer;
        Toast.makeText(this,"Video playing success",Toast.LENGTH_LONG).show();
        Log.d("myoutubeplayer",mYouTubePlayer+" ");
        // b is the flag the library passes as its third argument: whether the player was restored.
        Log.e("HelpVideoPlayActivity", "onInitializationSuccess"+b );
        if (mYouTubePlayer    !=null){
            // loadVideo queues the video, and play starts playback.
            mYouTubePlayer.loadVideo(HelpVideoPlay);
            mYouTubePlayer.play();
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this," Video playing Fail "+youTubeInitializationResult,Toast.LENGTH_LONG).show();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns false in every case, so no item is reported as handled.
        return false;
    }
}
