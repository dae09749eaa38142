// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), written for this
// project from its callers. No video is fetched or decoded: the player keeps the video id and play state.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A fragment holding a player view: initialize hands a player to the listener. */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    /** The player's area is a plain dark placeholder: no video is drawn. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View player = new YouTubePlayerView(inflater.getContext());
        player.setBackgroundColor(Color.DKGRAY);
        return player;
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        StandInPlayer.initialize(this, listener);
    }
}
