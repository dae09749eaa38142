/*
 * Holds a test-definition download reply. Gson fills downloadTestDefinitionDataResult from the
 * test-definition key and downloadTestDefinitionDataResult2 from the theory-paper attachment key,
 * and both use TestDefinationBean as the element type. A list whose key is absent keeps its null
 * default.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadTestDefinitionDataResult {
    @SerializedName("DownloadTestDefinitionDataResult")
    @Expose
    private List<TestDefinationBean> downloadTestDefinitionDataResult = null;

    /**
     * The numeric suffix only keeps this field apart from the first; its key names theory-paper
     * attachments.
     */
    @SerializedName("DownloadTheoryPaperAttachementResult")
    @Expose
    private List<TestDefinationBean> downloadTestDefinitionDataResult2 = null;

    public List<TestDefinationBean> getDownloadTestDefinitionDataResult() {
        return downloadTestDefinitionDataResult;
    }

    public void setDownloadTestDefinitionDataResult(List<TestDefinationBean> downloadTestDefinitionDataResult) {
        this.downloadTestDefinitionDataResult = downloadTestDefinitionDataResult;
    }

    public List<TestDefinationBean> getDownloadTestDefinitionDataResult2() {
        return downloadTestDefinitionDataResult2;
    }

    public void setDownloadTestDefinitionDataResult2(List<TestDefinationBean> downloadTestDefinitionDataResult2) {
        this.downloadTestDefinitionDataResult2 = downloadTestDefinitionDataResult2;
    }

}
