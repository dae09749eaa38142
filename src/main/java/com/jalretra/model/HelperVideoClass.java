/*
 * Holds one video entry: a display name, the text shown as its play-online label and a YouTube id,
 * each a plain String read and set through getters and setters.
 */
package com.jalretra.model;

public class HelperVideoClass {

	String videoName;
	String playOnline;
	String youTubeId;

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getPlayOnline() {
		return playOnline;
	}

	public void setPlayOnline(String playOnline) {
		this.playOnline = playOnline;
	}

	public String getYouTubeId() {
		return youTubeId;
	}

	public void setYouTubeId(String youTubeId) {
		this.youTubeId = youTubeId;
	}

}
