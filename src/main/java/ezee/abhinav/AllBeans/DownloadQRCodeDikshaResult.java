/*
 * Wraps the JSON reply whose top-level key DownloadChapterTopicResult holds a list of VideoScan
 * items; Gson fills the list, and a reply without that key leaves it null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadQRCodeDikshaResult {

    @SerializedName("DownloadChapterTopicResult")
    @Expose
    private List<VideoScan> downloadQRCodeDikshaResult = null;

    public List<VideoScan> getDownloadQRCodeDikshaResult() {
        return downloadQRCodeDikshaResult;
    }

    public void setDownloadQRCodeDikshaResult(List<VideoScan> downloadQRCodeDikshaResult) {
        this.downloadQRCodeDikshaResult = downloadQRCodeDikshaResult;
    }
}
