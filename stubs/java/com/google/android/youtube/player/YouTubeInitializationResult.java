// Stand-in for the YouTube Android Player API (com.google.android.youtube.player), written for this
// project from its callers. No video is fetched or decoded: the player keeps the video id and play state.
package com.google.android.youtube.player;

/** Why initialisation failed; this stand-in always succeeds, so it reports none. */
public enum YouTubeInitializationResult {
}
