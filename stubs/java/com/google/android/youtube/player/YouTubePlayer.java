// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), written for this
// project from its callers. No video is fetched or decoded: the player keeps the video id and play state.
package com.google.android.youtube.player;

/** A player handed to the listener once a player view or fragment is initialised. */
public interface YouTubePlayer {

    void loadVideo(String videoId);

    void play();

    int getCurrentTimeMillis();

    /** A view or fragment that can be initialised into a player. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
