/*
 * Plays one YouTube video whose id comes from the launching intent under "video", with the
 * activity itself acting as the player's initialization listener. When the user leaves with Back
 * and the intent also carried "serverID", it reports a single view to the server through
 * updateViewService.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import ezee.abhinav.Webservices.updateViewService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlayVideoActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    private YouTubePlayerView youTubePlayerView;
    private YouTubePlayer youTubePlayer;
    String VideoName;
    private String ServerId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // Null when the launcher sent no "serverID"; onBackPressed then sends nothing.
        ServerId=getIntent().getStringExtra("serverID");
        youTubePlayerView=findViewById(R.id.youtubeplayer);
        youTubePlayerView.initialize(getString(R.string.api_key),this);
        VideoName=getIntent().getStringExtra("video");
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this, "Initialization Fail", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        this.youTubePlayer=youTubePlayer;
        Toast.makeText(this, "Initialization  Success", Toast.LENGTH_LONG).show();
        // Plays the id read from the intent in onCreate; loadVideo both cues and starts it.
        this.youTubePlayer.loadVideo(VideoName);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, so the activity is already finishing while the view
        // report is built and started.
        super.onBackPressed();
        if(ServerId!=null){
            // The payload is a one-element JSON array such as
            // [{"MobileNo":...,"ServerID":"12","Viewnews":1,"Id":1}], with the mobile number read
            // from the static ActivityNewsAndTestimonial.mobno.
            JSONArray array=new JSONArray();
            JSONObject object=new JSONObject();
            try {
                object.put("MobileNo", ActivityNewsAndTestimonial.mobno);
                object.put("ServerID",ServerId);
                object.put("Viewnews",1);
                object.put("Id",1);
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If any put above throws, array.put is skipped and "[]" is what gets sent.
            new updateViewService(this,this,array.toString(),ServerId).execute();
        }
    }
}
