package com.jalretra.model;

public class HelperAudioClass {

    private String songName;
    private String playOrDownloadSong;

    public String getSongName() {
        return songName;
    }

    public String getPlayOrDownloadSong() {
        return playOrDownloadSong;
    }
}
