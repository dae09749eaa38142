/*
 * Wraps the list found under the JSON key "DownloadSubSubjectDAtaResult" in a Gson response. The
 * field starts as null and stays null when that key is missing, so callers must check for null
 * before iterating.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubSubjectDownloadBean {

    @SerializedName("DownloadSubSubjectDAtaResult")
    @Expose
    private List<DownloadSubSubjectDAtaResult> downloadSubSubjectDAtaResult = null;

    public List<DownloadSubSubjectDAtaResult> getDownloadSubSubjectDAtaResult() {
        return downloadSubSubjectDAtaResult;
    }

    public void setDownloadSubSubjectDAtaResult(List<DownloadSubSubjectDAtaResult> downloadSubSubjectDAtaResult) {
        this.downloadSubSubjectDAtaResult = downloadSubSubjectDAtaResult;
    }

}
