/*
 * Gson model for a coupon-code reply. Each field is bound to a JSON key through @SerializedName,
 * and @Expose lets it take part when Gson is limited to exposed fields. The getters and setters
 * only read and write these fields, with no checks.
 */
package ezee.abhinav.Services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCouponCodeResult {

    @SerializedName("PurchaseType")
    @Expose
    private String PurchaseType;

    @SerializedName("SubType")
    @Expose
    private String subtype;

    /**
     * The JSON key Amount is stored in the field named discount, and kept as a string.
     */
    @SerializedName("Amount")
    @Expose
    private String discount;

    @SerializedName("CouponCode")
    @Expose
    private String couponCode;

    /**
     * Error and NoData are typed Object, so a string, number, object or null under those keys can
     * be held without a parse failure.
     */
    @SerializedName("Error")
    @Expose
    private Object error;

    @SerializedName("NoData")
    @Expose
    private Object noData;

    @SerializedName("Status")
    @Expose
    private String status;

    /**
     * The JSON key Image lands in coupenCodeImg.
     */
    @SerializedName("Image")
    @Expose
    private String coupenCodeImg;

    public String getCoupenCodeImg() {
        return coupenCodeImg;
    }

    public void setCoupenCodeImg(String coupenCodeImg) {
        this.coupenCodeImg = coupenCodeImg;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public String getPurchaseType() {
        return PurchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        PurchaseType = purchaseType;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public Object getNoData() {
        return noData;
    }

    public void setNoData(Object noData) {
        this.noData = noData;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
