/*
 * Groups three list results that Gson reads from a response object, each under its own top-level
 * key, so one class can parse whichever of the three responses arrives. Only the key present in a
 * given JSON fills its list; the other two keep their null initial values, so callers should check
 * for null before iterating. Getters return the stored list reference and setters store the given
 * one.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadVideoSubscribeLikeResultBean {

    /**
     * Upload and download results share the VideoSubscribeLikeBean element type but are kept in
     * separate lists keyed by their response names.
     */
    @SerializedName("UploadVideoSubscribeLikeResult")
    @Expose
    private List<VideoSubscribeLikeBean> uploadVideoSubscribeLikeResult = null;

    @SerializedName("DownloadVideoSubscribeLikeDataResult")
    @Expose
    private List<VideoSubscribeLikeBean> downloadVideoSubscribeLikeBeans = null;

    /**
     * The field named videoSubscribeLikeBeans holds VideoDetailCount entries from
     * DownloadVideoViewNDSubscribeCountResult, not VideoSubscribeLikeBean items. Its getter and
     * setter keep that name, so go by the element type rather than the name.
     */
    @SerializedName("DownloadVideoViewNDSubscribeCountResult")
    @Expose
    private List<VideoDetailCount> videoSubscribeLikeBeans = null;

    public List<VideoSubscribeLikeBean> getDownloadVideoSubscribeLikeBeans() {
        return downloadVideoSubscribeLikeBeans;
    }

    public void setDownloadVideoSubscribeLikeBeans(List<VideoSubscribeLikeBean> downloadVideoSubscribeLikeBeans) {
        this.downloadVideoSubscribeLikeBeans = downloadVideoSubscribeLikeBeans;
    }

    public List<VideoSubscribeLikeBean> getUploadVideoSubscribeLikeResult() {
        return uploadVideoSubscribeLikeResult;
    }

    public void setUploadVideoSubscribeLikeResult(List<VideoSubscribeLikeBean> uploadVideoSubscribeLikeResult) {
        this.uploadVideoSubscribeLikeResult = uploadVideoSubscribeLikeResult;
    }

    public List<VideoDetailCount> getVideoSubscribeLikeBeans() {
        return videoSubscribeLikeBeans;
    }

    public void setVideoSubscribeLikeBeans(List<VideoDetailCount> videoSubscribeLikeBeans) {
        this.videoSubscribeLikeBeans = videoSubscribeLikeBeans;
    }


}
