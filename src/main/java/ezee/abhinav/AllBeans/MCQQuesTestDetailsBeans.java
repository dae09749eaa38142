/*
 * Gson maps a JSON response onto this class; the response may hold either of two keys, each mapped
 * to a list of DownloadMCQQuesTestDetailsResult elements. Plain accessors read or replace each
 * list.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MCQQuesTestDetailsBeans {

    @SerializedName("DownloadMCQQuesTestDetailsResult")
    @Expose
    private List<DownloadMCQQuesTestDetailsResult> downloadMCQQuesTestDetailsResult = null;
    /**
     * This list uses the same element type as the first, so both response keys parse into the same
     * kind of object. A response without this key leaves the field null.
     */
    @SerializedName("DownloadGroupCustomTestQuestionsResult")
    @Expose
    private List<DownloadMCQQuesTestDetailsResult> downloadGroupCustomTestQuestionsResult = null;

    public List<DownloadMCQQuesTestDetailsResult> getDownloadMCQQuesTestDetailsResult() {
        return downloadMCQQuesTestDetailsResult;
    }

    public void setDownloadMCQQuesTestDetailsResult(List<DownloadMCQQuesTestDetailsResult> downloadMCQQuesTestDetailsResult) {
        this.downloadMCQQuesTestDetailsResult = downloadMCQQuesTestDetailsResult;
    }

    public List<DownloadMCQQuesTestDetailsResult> getDownloadGroupCustomTestQuestionsResult() {
        return downloadGroupCustomTestQuestionsResult;
    }

    public void setDownloadGroupCustomTestQuestionsResult(List<DownloadMCQQuesTestDetailsResult> downloadGroupCustomTestQuestionsResult) {
        this.downloadGroupCustomTestQuestionsResult = downloadGroupCustomTestQuestionsResult;
    }

}
