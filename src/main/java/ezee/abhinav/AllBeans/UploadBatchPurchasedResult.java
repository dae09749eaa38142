/*
 * Holds the PurchsedBatch lists that Gson decodes from a batch-purchase response, with one list
 * for each JSON key named in the annotations.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadBatchPurchasedResult {

    /**
     * Filled from the "UploadBatchPurchaseResult" key, whatever the field's name says, and left
     * null when the response lacks that key.
     */
    @SerializedName("UploadBatchPurchaseResult")
    @Expose
    private List<PurchsedBatch> uploadBatchRateResult = null;
    @SerializedName("DownloadBatchPurchaseResult")
    @Expose
    private List<PurchsedBatch> downloadBatchRateResult = null;

    public List<PurchsedBatch> getUploadBatchRateResult() {
        return uploadBatchRateResult;
    }

    public void setUploadBatchRateResult(List<PurchsedBatch> uploadBatchRateResult) {
        this.uploadBatchRateResult = uploadBatchRateResult;
    }

    public List<PurchsedBatch> getDownloadBatchRateResult() {
        return downloadBatchRateResult;
    }

    public void setDownloadBatchRateResult(List<PurchsedBatch> downloadBatchRateResult) {
        this.downloadBatchRateResult = downloadBatchRateResult;
    }

}
