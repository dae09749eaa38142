/*
 * Wraps a JSON reply carrying a list of RechargeWalletImage items under the key
 * DownloadRechargeWalletImageResult, which Gson maps straight onto the private list.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadRechargeWalletImageResult {
    /**
     * The list stays null, not empty, when the key is missing, so callers should check for null
     * before iterating.
     */
    @SerializedName("DownloadRechargeWalletImageResult")
    @Expose
    private List<RechargeWalletImage> downloadRechargeWalletImageResult = null;

    public List<RechargeWalletImage> getDownloadRechargeWalletImageResult() {
        return downloadRechargeWalletImageResult;
    }

    public void setDownloadRechargeWalletImageResult(List<RechargeWalletImage> downloadRechargeWalletImageResult) {
        this.downloadRechargeWalletImageResult = downloadRechargeWalletImageResult;
    }

}
