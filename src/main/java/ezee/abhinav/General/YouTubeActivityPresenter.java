package ezee.abhinav.General;

import android.app.Activity;
import android.util.Log;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.Subscription;
import com.google.api.services.youtube.model.SubscriptionSnippet;

import java.util.Collections;

import ezee.abhinav.Interface.YouTubeActivityView;

/**
 * Subscribes the signed-in account to a YouTube channel and tells the view the outcome, on the
 * main thread.
 */
public class YouTubeActivityPresenter {

    private static final String TAG = YouTubeActivityPresenter.class.getSimpleName();

    private YouTubeActivityView view;
    private Activity activity;

    public YouTubeActivityPresenter(YouTubeActivityView view, Activity activity) {
        this.view = view;
        this.activity = activity;
    }

    public void subscribeToYouTubeChannel(final GoogleAccountCredential credential, final String channelId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    YouTube youTube = new YouTube.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                            .setApplicationName(activity.getPackageName())
                            .build();
                    ResourceId resourceId = new ResourceId();
                    resourceId.setKind("youtube#channel");
                    resourceId.setChannelId(channelId);
                    SubscriptionSnippet snippet = new SubscriptionSnippet();
                    snippet.setResourceId(resourceId);
                    Subscription subscription = new Subscription();
                    subscription.setSnippet(snippet);
                    final Subscription response = youTube.subscriptions().insert(Collections.singletonList("snippet"), subscription).execute();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.onSubscribetionSuccess(response.getSnippet() != null ? response.getSnippet().getTitle() : "");
                        }
                    });
                } catch (Exception e) {
                    Log.e(TAG, "subscription failed", e);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.onSubscribetionFail();
                        }
                    });
                }
            }
        }).start();
    }
}
