/*
 * Plays a YouTube video chosen by the intent extra "video" through the YouTube player library,
 * using the API key string resource. The registered mobile number and names are read once from
 * DBAdapter in onCreate. When the player is ready, onInitializationSuccess loads the video. On
 * back, if the intent carried a server id and the player is ready, one watch record is converted
 * to JSON with Gson and sent through UploadLiveStreammingCallBack. A click opens
 * ActivityAskQuetion for the same video.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.UploadLiveStreammingCallBack;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/********************************************************************************************************
 Plays a YouTube video and, on leaving, uploads how far the user watched it.
 ********************************************************************************************************/
public class PlayLiveStreamingVideo extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener,View.OnClickListener {

    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer youTubePlayer;
    FloatingActionButton btnsendQuestions;
    String VideoName;
    private DBAdapter dbAdapter;
    String mobno, firstname, lastname, creattedby;
    /**
     * The server id comes from the intent extra "serverID"; when it is null, leaving the screen
     * uploads nothing.
     */
    private String ServerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        dbAdapter = new DBAdapter(this);
        // The adapter is opened only for these three reads and closed right after them.
        dbAdapter.open();
        mobno = dbAdapter.getRegistredMobile();
        firstname = dbAdapter.getFirstNameReg();
        lastname = dbAdapter.getLastNameReg();
        dbAdapter.close();
        Intent i = getIntent();
        ServerId = i.getStringExtra("serverID");
        creattedby = i.getStringExtra("creattedby");

        youTubePlayerView = findViewById(R.id.youtubeplayer);
        youTubePlayerView.initialize(getString(R.string.api_key), this);
        Intent intent = getIntent();
        VideoName = intent.getStringExtra("video");

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        Toast.makeText(this, "Initialization Fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // The player reference is kept for onBackPressed; until this callback runs it is null, and
        // no upload happens.
        this.youTubePlayer = youTubePlayer;
        Toast.makeText(this, "Initialization  Success", Toast.LENGTH_LONG).show();
        this.youTubePlayer.loadVideo(VideoName);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (ServerId != null && youTubePlayer != null) {
            HashMap<String, String> childwatchlist = new HashMap<String, String>();
            // The current position is converted to whole seconds by integer division, so 95400 ms
            // is sent as "95".
            childwatchlist.put("Endtime", (youTubePlayer.getCurrentTimeMillis() / 1000) + "");
            childwatchlist.put("Id", "0");
            childwatchlist.put("VideoID", ServerId);
            childwatchlist.put("Usermobile", mobno);
            childwatchlist.put("createdBy", mobno);
            childwatchlist.put("UserName", firstname + " " + lastname);
            // Uses a 12-hour clock with an AM/PM marker in the device's default locale; the same
            // text is sent as both date and startTime.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a");
            Calendar cal = Calendar.getInstance();
            String date = dateFormat.format(cal.getTime());
            childwatchlist.put("date", date);
            childwatchlist.put("startTime", date);
            ArrayList<HashMap<String, String>> childwatchlistArray = new ArrayList<HashMap<String, String>>();
            childwatchlistArray.add(childwatchlist);
            Gson gson = new Gson();
            // Converts the list into a JSON array holding one object whose values are all strings;
            // the key order follows HashMap iteration, not insertion order.
            final String values = gson.toJson(childwatchlistArray);
            new UploadLiveStreammingCallBack(this, this, null, values).execute();
        }

    }

    @Override
    public void onClick(View v) {
        // Passes the video's server id as "v_id" along with its creator so the question screen can
        // link the question to this video.
        Intent intent = new Intent(this, ActivityAskQuetion.class);
        intent.putExtra("v_id", ServerId);
        intent.putExtra("creattedby", creattedby);
        startActivity(intent);
    }
}
