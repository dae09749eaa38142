/*
 * Holds the BatchBean lists that Gson decodes from a batch-rate response. Each field is mapped to
 * the JSON key in its annotation, not to its own name.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadBatchRateResult {

    /**
     * Only the "UploadBatchRateNewResult" key fills this list, so a response that uses a different
     * key leaves it null.
     */
    @SerializedName("UploadBatchRateNewResult")
    @Expose
    private List<BatchBean> uploadBatchRateResult = null;
    @SerializedName("DownloadBatchRateResult")
    @Expose
    private List<BatchBean> downloadBatchRateResult = null;

    public List<BatchBean> getUploadBatchRateResult() {
        return uploadBatchRateResult;
    }

    public void setUploadBatchRateResult(List<BatchBean> uploadBatchRateResult) {
        this.uploadBatchRateResult = uploadBatchRateResult;
    }

    public List<BatchBean> getDownloadBatchRateResult() {
        return downloadBatchRateResult;
    }

    public void setDownloadBatchRateResult(List<BatchBean> downloadBatchRateResult) {
        this.downloadBatchRateResult = downloadBatchRateResult;
    }

}
