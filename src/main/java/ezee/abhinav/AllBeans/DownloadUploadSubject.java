/*
 * Wraps the class-wise subject list that Gson reads from the "DownloadClassWiseSubjectResult" key;
 * each element is a DownloadClassWiseSubjectResult, and the list stays null when the key is
 * missing.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadUploadSubject {

    @SerializedName("DownloadClassWiseSubjectResult")
    @Expose
    private List<DownloadClassWiseSubjectResult> downloadClassWiseSubjectResult = null;

    public List<DownloadClassWiseSubjectResult> getDownloadClassWiseSubjectResult() {
        return downloadClassWiseSubjectResult;
    }

    public void setDownloadClassWiseSubjectResult(List<DownloadClassWiseSubjectResult> downloadClassWiseSubjectResult) {
        this.downloadClassWiseSubjectResult = downloadClassWiseSubjectResult;
    }

}
