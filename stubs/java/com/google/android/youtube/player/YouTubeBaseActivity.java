// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), written for this
// project from its callers. No video is fetched or decoded: the player keeps the video id and play state.
package com.google.android.youtube.player;

import android.app.Activity;

/** The activity a YouTubePlayerView lives in. */
public class YouTubeBaseActivity extends Activity {
}
