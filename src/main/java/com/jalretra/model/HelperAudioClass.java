package com.jalretra.model;

/**
 * Holder for one audio entry. ShowAudioList reads only the song name and play-or-download text.
 */
public class HelperAudioClass {

	String songName;
	String playOrDownloadSong;

	public String getSongName() {
		return songName;
	}

	public String getPlayOrDownloadSong() {
		return playOrDownloadSong;
	}

}
