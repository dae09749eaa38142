/*
 * Holds the parsed reply of a result-report download, with two lists bound to different JSON keys;
 * Gson fills whichever key the reply carries, and the other list stays null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadResultReportNewResultItem {

    @SerializedName("DownloadResultReportNewResult")
    @Expose
    private List<ResultReportNewResultItem> resultReportNewResultItems;

    @SerializedName("DownloadScoreResultDataResult")
    @Expose
    private List<ResultReportNewResultItem> resultReportNewResult;

    /**
     * Writes the list bound to the "DownloadResultReportNewResult" key, not the one bound to
     * "DownloadScoreResultDataResult".
     */
    public void setResultReportNewResultItems(List<ResultReportNewResultItem> resultReportNewResultItems) {
        this.resultReportNewResultItems = resultReportNewResultItems;
    }

    public List<ResultReportNewResultItem> getResultReportNewResult() {
        return resultReportNewResult;
    }

    public void setResultReportNewResult(List<ResultReportNewResultItem> resultReportNewResult) {
        this.resultReportNewResult = resultReportNewResult;
    }

    /**
     * Returns the "DownloadResultReportNewResult" list, which is null until Gson or the setter
     * fills it.
     */
    public List<ResultReportNewResultItem> getResultReportNewResultItems() {

        return resultReportNewResultItems;
    }
}
