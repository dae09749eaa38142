// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), written for this
// project from its callers. No video is fetched or decoded: the player keeps the video id and play state.
package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/** The player: the loaded video id, whether it plays, and how long it has played. */
public class StandInPlayer implements YouTubePlayer {

    private String videoId;
    private boolean playing;
    private long playedMillis;
    private long playingSince;

    /** Hands a new player to the listener on the main thread, as initialisation does. */
    static void initialize(final Provider provider, final OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(provider, new StandInPlayer(), false);
            }
        });
    }

    /** Loads a video and starts playing it from its beginning. */
    @Override
    public void loadVideo(String videoId) {
        this.videoId = videoId;
        playedMillis = 0;
        playing = false;
        play();
    }

    @Override
    public void play() {
        if (videoId != null && !playing) {
            playing = true;
            playingSince = SystemClock.uptimeMillis();
        }
    }

    @Override
    public int getCurrentTimeMillis() {
        long played = playedMillis + (playing ? SystemClock.uptimeMillis() - playingSince : 0);
        return (int) played;
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isPlaying() {
        return playing;
    }
}
