/*
 * Wraps the subject-wise count list that Gson reads from the
 * "DownloadUdiseCodeSubjectCountNewResult" key; the field is public, so it can be read directly or
 * through the getter, and it is null when the key is missing.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadSubjectCountResult {

    @SerializedName("DownloadUdiseCodeSubjectCountNewResult")
    @Expose
    public List<SubjectWiseCount> downloadUdiseCodeSubjectCountResult;

    public List<SubjectWiseCount> getDownloadUdiseCodeSubjectCountResult() {
        return downloadUdiseCodeSubjectCountResult;
    }

    public void setDownloadUdiseCodeSubjectCountResult(List<SubjectWiseCount> downloadUdiseCodeSubjectCountResult) {
        this.downloadUdiseCodeSubjectCountResult = downloadUdiseCodeSubjectCountResult;
    }

}
