/*
 * Holds the DiscountDeductionResult_ lists that Gson decodes from discount-deduction responses,
 * with one list for each JSON key. Both fields start null and stay null when their key is absent.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadDiscountDeductionResult {

    @SerializedName("UploadDiscountDeductionResult")
    @Expose
    private List<DiscountDeductionResult_> uploadDiscountDeductionResult = null;
    /**
     * The key is spelled "DowmloadDiscountDeductionResult", and Gson matches it exactly, so
     * changing the spelling here stops this list from being filled unless the server's key changes
     * too.
     */
    @SerializedName("DowmloadDiscountDeductionResult")
    @Expose
    private List<DiscountDeductionResult_> dowmloadDiscountDeductionResult = null;

    public List<DiscountDeductionResult_> getUploadDiscountDeductionResult() {
        return uploadDiscountDeductionResult;
    }

    public void setUploadDiscountDeductionResult(List<DiscountDeductionResult_> uploadDiscountDeductionResult) {
        this.uploadDiscountDeductionResult = uploadDiscountDeductionResult;
    }

    public List<DiscountDeductionResult_> getDowmloadDiscountDeductionResult() {
        return dowmloadDiscountDeductionResult;
    }

    public void setDowmloadDiscountDeductionResult(List<DiscountDeductionResult_> dowmloadDiscountDeductionResult) {
        this.dowmloadDiscountDeductionResult = dowmloadDiscountDeductionResult;
    }

}
