/*
 * Holds VideoViewTime lists for three viewer responses, each field bound to one top-level key, so
 * a single class parses any of them. Only the key present fills its list, and the others stay
 * null. The field names do not line up with the keys in order, as the field notes show.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadVideoviewersNewResult {

    /**
     * Despite its name, uploadVideoviewersNewResult is filled from DownloadVideoViewerResult, the
     * key without New.
     */
    @SerializedName("DownloadVideoViewerResult")
    @Expose
    private List<VideoViewTime> uploadVideoviewersNewResult = null;

    /**
     * DownloadVideoViewerNew1Result is stored in videoViewTimes.
     */
    @SerializedName("DownloadVideoViewerNew1Result")
    @Expose
    private List<VideoViewTime> videoViewTimes = null;

    /**
     * DownloadVideoViewerNewResult is stored in uploadVideoviewersNewResultNew. Keep these three
     * key-to-field pairs straight when reading a given response.
     */
    @SerializedName("DownloadVideoViewerNewResult")
    @Expose
    private List<VideoViewTime> uploadVideoviewersNewResultNew = null;

    public List<VideoViewTime> getVideoViewTimes() {
        return videoViewTimes;
    }

    public void setVideoViewTimes(List<VideoViewTime> videoViewTimes) {
        this.videoViewTimes = videoViewTimes;
    }

    public List<VideoViewTime> getUploadVideoviewersNewResult() {
        return uploadVideoviewersNewResult;
    }

    public void setUploadVideoviewersNewResult(List<VideoViewTime> uploadVideoviewersNewResult) {
        this.uploadVideoviewersNewResult = uploadVideoviewersNewResult;
    }

    public List<VideoViewTime> getUploadVideoviewersNewResultNew() {
        return uploadVideoviewersNewResultNew;
    }

    public void setUploadVideoviewersNewResultNew(List<VideoViewTime> uploadVideoviewersNewResultNew) {
        this.uploadVideoviewersNewResultNew = uploadVideoviewersNewResultNew;
    }

}
