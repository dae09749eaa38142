/*
 * Holds one result row with status, error, imei_update and mobile_number, each kept as a string
 * under its exact JSON key.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The getters and setters sit before their fields, which does not matter to Gson. A key missing
 * from the row leaves its field null, and a numeric value is kept as its text.
 */
public class UpdateImeiUpdateResult_ {
    public void setStatus(String status) {
        this.Status = status;
    }
    public String getStatus() {
        return Status;
    }

    @SerializedName("Status")
    @Expose
    private String Status;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @SerializedName("Error")
    @Expose
    private String error;

    public String getImeiUpdate() {
        return imeiUpdate;
    }

    public void setImeiUpdate(String imeiUpdate) {
        this.imeiUpdate = imeiUpdate;
    }

    @SerializedName("imei_update")
    @Expose
    private String imeiUpdate;

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

}
