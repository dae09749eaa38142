/*
 * Holds the ChildTracking lists that Gson decodes from child-tracking upload and download
 * responses, one for each JSON key in the annotations.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadTracking {
    /**
     * Filled from "UploadTrackingChildResult". The getter getChildTrackings returns it, and it is
     * null when that key is absent.
     */
    @SerializedName("UploadTrackingChildResult")
    @Expose
    private List<ChildTracking> childTrackings = null;
    @SerializedName("DownloadTrackingChildResult")
    @Expose
    private List<ChildTracking> downloadChildTrackings = null;

    public List<ChildTracking> getChildTrackings() {
        return childTrackings;
    }

    public void setChildTrackings(List<ChildTracking> childTrackings) {
        this.childTrackings = childTrackings;
    }

    public List<ChildTracking> getDownloadChildTrackings() {
        return downloadChildTrackings;
    }

    public void setDownloadChildTrackings(List<ChildTracking> downloadChildTrackings) {
        this.downloadChildTrackings = downloadChildTrackings;
    }


}
