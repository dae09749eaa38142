/*
 * Wraps the reply of a shared-contact download or upload call for Gson:
 * DownloadSharedContactResult and UploadSharedContactNewResult each map to a list of
 * SharedContactResult.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SharedContactUploadDownload {

    @SerializedName("DownloadSharedContactResult")
    @Expose
    private List<SharedContactResult> downloadSharedContactResult = null;
    /**
     * Only the key present in a given reply is filled; the other list stays at its null
     * initializer, so callers must check for null before iterating.
     */
    @SerializedName("UploadSharedContactNewResult")
    @Expose
    private List<SharedContactResult> uploadSharedContactResult = null;

    public List<SharedContactResult> getDownloadSharedContactResult() {
        return downloadSharedContactResult;
    }

    public void setDownloadSharedContactResult(List<SharedContactResult> downloadSharedContactResult) {
        this.downloadSharedContactResult = downloadSharedContactResult;
    }

    public List<SharedContactResult> getUploadSharedContactResult() {
        return uploadSharedContactResult;
    }

    public void setUploadSharedContactResult(List<SharedContactResult> uploadSharedContactResult) {
        this.uploadSharedContactResult = uploadSharedContactResult;
    }

}
