package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateRegUdiseCodeResult_ {

    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("UdiseCode")
    @Expose
    private String udiseCode;
    @SerializedName("Error")
    @Expose
    private String error;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public String getError() {
        return error;
    }
}
