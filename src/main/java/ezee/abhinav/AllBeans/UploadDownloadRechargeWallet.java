/*
 * Holds the RechargeWallet lists that Gson decodes from wallet-recharge upload and download
 * responses, each filled from the JSON key in its annotation.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UploadDownloadRechargeWallet {

    /**
     * Initialised empty, so a response without "UploadRechargeWalletNew4Result" leaves an empty
     * list, while the download list below stays null when its key is missing.
     */
    @SerializedName("UploadRechargeWalletNew4Result")
    @Expose
    private List<RechargeWallet> upload_recharge_wallet = new ArrayList<>();
    @SerializedName("DownloadRechargeWalletResult")
    @Expose
    private List<RechargeWallet> download_recharge_wallet = null;

    public List<RechargeWallet> getUpload_recharge_wallet() {
        return upload_recharge_wallet;
    }

    public void setUpload_recharge_wallet(List<RechargeWallet> upload_recharge_wallet) {
        this.upload_recharge_wallet = upload_recharge_wallet;
    }

    public List<RechargeWallet> getDownload_recharge_wallet() {
        return download_recharge_wallet;
    }

    public void setDownload_recharge_wallet(List<RechargeWallet> download_recharge_wallet) {
        this.download_recharge_wallet = download_recharge_wallet;
    }

}
