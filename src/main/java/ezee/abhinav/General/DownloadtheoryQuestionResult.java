/*
 * Gson model for a JSON reply whose list sits under the key "DownloadtheoryQuestion1Result", read
 * and written through its getter and setter.
 */
package ezee.abhinav.General;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ezee.abhinav.AllBeans.DownloadtheoryQuestionResult_;

import java.util.List;

public class DownloadtheoryQuestionResult {

    /**
     * The serialized key contains a "1" that the field name lacks. If the key is absent, the list
     * stays null, so callers should check it before iterating.
     */
    @SerializedName("DownloadtheoryQuestion1Result")
    @Expose
    private List<DownloadtheoryQuestionResult_> downloadtheoryQuestionResult = null;

    /**
     * @return The downloadtheoryQuestionResult
     */
    public List<DownloadtheoryQuestionResult_> getDownloadtheoryQuestionResult() {
        return downloadtheoryQuestionResult;
    }

    /**
     * @param downloadtheoryQuestionResult The DownloadtheoryQuestionResult
     */
    public void setDownloadtheoryQuestionResult(List<DownloadtheoryQuestionResult_> downloadtheoryQuestionResult) {
        this.downloadtheoryQuestionResult = downloadtheoryQuestionResult;
    }

}
