package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeWalletImage {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Image")
    @Expose
    private String image;

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }

    public String getImage() {
        return image;
    }
}
