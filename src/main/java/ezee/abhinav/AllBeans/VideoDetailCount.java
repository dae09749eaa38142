/*
 * Holds the view, like and subscribe counts for one video and the current user's like and
 * subscribe status, read from or written to JSON by Gson. Each field binds to the JSON key named
 * in its @SerializedName, and @Expose marks it for a Gson built to honour that annotation. Every
 * value is kept as a String, and an absent key leaves its field null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoDetailCount {

    /**
     * The count stays text, so a value that is not a number is stored as given and fails only
     * where a caller parses it.
     */
    @SerializedName("VideoViewCount")
    @Expose
    private String videoViewCount;
    @SerializedName("VideoLikeCount")
    @Expose
    private String videoLikeCount;
    @SerializedName("VideoSubscribeCount")
    @Expose
    private String videoSubscribeCount;
    @SerializedName("VideoLikeStatus")
    @Expose
    private String videoLikeStatus;
    @SerializedName("VideoSubscribeStatus")
    @Expose
    private String videoSubscribeStatus;
    /**
     * NoData and Error are plain String fields read from keys of those names; nothing in this
     * class checks them, so callers decide what their presence means.
     */
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }


    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }


    public String getVideoLikeCount() {
        return videoLikeCount;
    }

    public void setVideoLikeCount(String videoLikeCount) {
        this.videoLikeCount = videoLikeCount;
    }


    public String getVideoLikeStatus() {
        return videoLikeStatus;
    }

    public void setVideoLikeStatus(String videoLikeStatus) {
        this.videoLikeStatus = videoLikeStatus;
    }


    public String getVideoSubscribeCount() {
        return videoSubscribeCount;
    }

    public void setVideoSubscribeCount(String videoSubscribeCount) {
        this.videoSubscribeCount = videoSubscribeCount;
    }


    public String getVideoSubscribeStatus() {
        return videoSubscribeStatus;
    }

    public void setVideoSubscribeStatus(String videoSubscribeStatus) {
        this.videoSubscribeStatus = videoSubscribeStatus;
    }


    public String getVideoViewCount() {
        return videoViewCount;
    }

    public void setVideoViewCount(String videoViewCount) {
        this.videoViewCount = videoViewCount;
    }
}
