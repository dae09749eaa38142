/*
 * Holds one purchase record exchanged as JSON through Gson, with each annotated field tied to a
 * capitalised key by @SerializedName. The fields are public and also have getters and setters, so
 * callers may use either route. Ten of the eleven fields carry @Expose. status carries no
 * annotation: it is skipped when Gson is configured to require @Expose, and otherwise uses its own
 * field name as the key.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchsedBatch {

    public String getRechargeWalletId() {
        return rechargeWalletId;
    }

    public void setRechargeWalletId(String rechargeWalletId) {
        this.rechargeWalletId = rechargeWalletId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    @SerializedName("MobileNo")
    @Expose
    public String MobileNo;

    @SerializedName("LocalId")
    @Expose
    public String LocalId;

    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        LocalId = localId;
    }

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    /**
     * The blank line between the annotations and the field does not detach them, so both still
     * apply to NoData.
     */
    @SerializedName("NoData")
    @Expose

    public String NoData;

    @SerializedName("Error")
    @Expose

    public String Error;

    @SerializedName("CreatedDate")
    @Expose

    public String CreatedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @SerializedName("Id")
    @Expose
    public String id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public  String status;


    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    /**
     * ServerId and Id fill separate fields, and LocalId is a third identifier; none is derived
     * from another.
     */
    @SerializedName("ServerId")
    @Expose
    public String server_id;

    public String getBatch_id() {
        return batch_id;
    }

    public void setBatch_id(String batch_id) {
        this.batch_id = batch_id;
    }

    @SerializedName("BatchId")
    @Expose
    public String batch_id;

    public String getPurchased_id() {
        return purchased_id;
    }

    public void setPurchased_id(String purchased_id) {
        this.purchased_id = purchased_id;
    }

    @SerializedName("PurchaseId")
    @Expose
    public  String purchased_id;

    /**
     * The JSON key Status fills rechargeWalletId rather than status, so a value sent under Status
     * is read back through getRechargeWalletId.
     */
    @SerializedName("Status")
    @Expose
    public  String rechargeWalletId;
}
