package ezee.abhinav.General;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.CdnSettings;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastSnippet;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamSnippet;

import java.util.Arrays;

/**
 * Creates a YouTube live broadcast on the signed-in account, with its stream, and binds them; the
 * broadcast starts now and is unlisted. Runs on the caller's (background) thread.
 */
public class CreateBroadcast {

    private static final String TAG = CreateBroadcast.class.getSimpleName();

    private Activity activity;

    public CreateBroadcast(Activity activity) {
        this.activity = activity;
    }

    public void start(GoogleAccountCredential credential) {
        try {
            YouTube youTube = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                    .setApplicationName(activity.getPackageName())
                    .build();
            String title = "Live class " + DateUtils.getSysTime();

            LiveBroadcastSnippet broadcastSnippet = new LiveBroadcastSnippet();
            broadcastSnippet.setTitle(title);
            broadcastSnippet.setScheduledStartTime(new DateTime(System.currentTimeMillis()));
            LiveBroadcastStatus status = new LiveBroadcastStatus();
            status.setPrivacyStatus("unlisted");
            LiveBroadcast broadcast = new LiveBroadcast();
            broadcast.setKind("youtube#liveBroadcast");
            broadcast.setSnippet(broadcastSnippet);
            broadcast.setStatus(status);
            LiveBroadcast returnedBroadcast = youTube.liveBroadcasts().insert(Arrays.asList("snippet", "status"), broadcast).execute();

            LiveStreamSnippet streamSnippet = new LiveStreamSnippet();
            streamSnippet.setTitle(title);
            CdnSettings cdnSettings = new CdnSettings();
            cdnSettings.setIngestionType("rtmp");
            cdnSettings.setResolution("720p");
            cdnSettings.setFrameRate("30fps");
            LiveStream stream = new LiveStream();
            stream.setKind("youtube#liveStream");
            stream.setSnippet(streamSnippet);
            stream.setCdn(cdnSettings);
            LiveStream returnedStream = youTube.liveStreams().insert(Arrays.asList("snippet", "cdn"), stream).execute();

            youTube.liveBroadcasts().bind(returnedBroadcast.getId(), Arrays.asList("id", "contentDetails"))
                    .setStreamId(returnedStream.getId())
                    .execute();
            showMessage("Broadcast created");
        } catch (Exception e) {
            Log.e(TAG, "broadcast not created", e);
            showMessage("Broadcast could not be created");
        }
    }

    private void showMessage(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
