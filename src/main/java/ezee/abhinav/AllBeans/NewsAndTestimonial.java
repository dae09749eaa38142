/*
 * Wraps the list under the JSON key DownloadNewsDetailsResult, so Gson can read a whole response
 * into one object.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsAndTestimonial {

    /**
     * Starts null and stays null when the key is absent, so check before iterating.
     */
    @SerializedName("DownloadNewsDetailsResult")
    @Expose
    private List<DownloadNewsDetailsResult> downloadNewsDetailsResult = null;

    public List<DownloadNewsDetailsResult> getDownloadNewsDetailsResult() {
        return downloadNewsDetailsResult;
    }

    public void setDownloadNewsDetailsResult(List<DownloadNewsDetailsResult> downloadNewsDetailsResult) {
        this.downloadNewsDetailsResult = downloadNewsDetailsResult;
    }

}
