/*
 * Wraps the single VideoReport list that Gson reads from the "DownloadVideoCountNewResult" key,
 * and the list stays null when the response lacks that key.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadVideoReport {

    @SerializedName("DownloadVideoCountNewResult")
    @Expose
    private List<VideoReport> videoReports = null;

    public List<VideoReport> getVideoReports() {
        return videoReports;
    }

    public void setVideoReports(List<VideoReport> videoReports) {
        this.videoReports = videoReports;
    }

}
