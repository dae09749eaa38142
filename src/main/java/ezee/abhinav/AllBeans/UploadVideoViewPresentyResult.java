/*
 * Wraps the list Gson reads from the UploadVideoViewPresentyResult key, with one
 * VideoViewPresentyBean per entry. The list stays null when the key is absent, and the accessors
 * store and return the same list reference.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadVideoViewPresentyResult {

    @SerializedName("UploadVideoViewPresentyResult")
    @Expose
    private List<VideoViewPresentyBean> uploadVideoViewPresentyResult = null;

    public List<VideoViewPresentyBean> getUploadVideoViewPresentyResult() {
        return uploadVideoViewPresentyResult;
    }

    public void setUploadVideoViewPresentyResult(List<VideoViewPresentyBean> uploadVideoViewPresentyResult) {
        this.uploadVideoViewPresentyResult = uploadVideoViewPresentyResult;
    }

}
