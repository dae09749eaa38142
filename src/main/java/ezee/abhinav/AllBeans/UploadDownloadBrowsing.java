/*
 * Carries the BrowserHistory lists that Gson decodes from browser-history responses. Each key
 * fills its own field, so a response carrying only one of the two keys leaves the other list null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadBrowsing {

    @SerializedName("UploadBrowserHistoryResult")
    @Expose
    private List<BrowserHistory> browsingHistory = null;
    @SerializedName("DownloadBrowserHistoryResult")
    @Expose
    private List<BrowserHistory> dbrowsingHistory = null;

    public List<BrowserHistory> getBrowsingHistory() {
        return browsingHistory;
    }

    public void setBrowsingHistory(List<BrowserHistory> browsingHistory) {
        this.browsingHistory = browsingHistory;
    }

    /**
     * Returns the list read from "DownloadBrowserHistoryResult", or null if the response did not
     * contain that key.
     */
    public List<BrowserHistory> getDbrowsingHistory() {
        return dbrowsingHistory;
    }

    public void setDbrowsingHistory(List<BrowserHistory> dbrowsingHistory) {
        this.dbrowsingHistory = dbrowsingHistory;
    }

}
