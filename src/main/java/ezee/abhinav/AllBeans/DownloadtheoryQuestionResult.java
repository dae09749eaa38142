/*
 * Wraps the theory question list that Gson reads from the "DownloadtheoryQuestiontestResult" key;
 * each element maps one question record, and the list is null when the key is missing and no
 * setter has been called.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadtheoryQuestionResult {

    @SerializedName("DownloadtheoryQuestiontestResult")
    @Expose
    private List<DownloadtheoryQuestiontestResult> downloadtheoryQuestiontestResult = null;

    public List<DownloadtheoryQuestiontestResult> getDownloadtheoryQuestiontestResult() {
        return downloadtheoryQuestiontestResult;
    }

    public void setDownloadtheoryQuestiontestResult(List<DownloadtheoryQuestiontestResult> downloadtheoryQuestiontestResult) {
        this.downloadtheoryQuestiontestResult = downloadtheoryQuestiontestResult;
    }

}
