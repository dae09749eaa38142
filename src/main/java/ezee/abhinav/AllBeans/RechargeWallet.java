/*
 * Carries one wallet recharge or purchase transaction as JSON mapped by Gson. It holds order and
 * transaction identifiers, amounts, payment status and mode, coupon and referral codes, device and
 * user details, and server, local and error fields. Every field except status is marked @Expose
 * with an explicit key such as Transaction_ID or Billing_Amt, so the Java name and the JSON key
 * often differ. All values, amounts included, are strings passed through getters and setters
 * without parsing, so any sum or comparison happens in callers. Fields are package-private and no
 * constructor is declared, so a new instance starts with every field null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RechargeWallet {

    String status;

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    @SerializedName("Payment_Mode")
    @Expose
    String paymentMode;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


    @SerializedName("Signature")
    @Expose
    String signature;

    public String getTxMsg() {
        return txMsg;
    }

    public void setTxMsg(String txMsg) {
        this.txMsg = txMsg;
    }

    @SerializedName("Message")

    @Expose
    String txMsg;

    public String getTxTime() {
        return txTime;
    }

    public void setTxTime(String txTime) {
        this.txTime = txTime;
    }

    @SerializedName("Time")
    @Expose
    String txTime;

    public String getRef_code() {
        return ref_code;
    }

    public void setRef_code(String ref_code) {
        this.ref_code = ref_code;
    }

    @Expose
    @SerializedName("ReferralCode")

    String ref_code;

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    @Expose
    @SerializedName("Period")
    String period;

    /**
     * CouponCode fills c_code. The field is declared after period although its accessors come
     * earlier, which has no effect on mapping.
     */
    @Expose
    @SerializedName("CouponCode")

    String c_code;

    public String getCoupenCodeImg() {
        return CoupenCodeImg;
    }

    public void setCoupenCodeImg(String coupenCodeImg) {
        CoupenCodeImg = coupenCodeImg;
    }

    /**
     * The key is matched exactly as spelled here, CoupenCodeImage; a response using any other
     * spelling leaves this field null.
     */
    @Expose
    @SerializedName("CoupenCodeImage")

    String CoupenCodeImg;

    public String getParents() {
        return parents;
    }

    public void setParents(String parents) {
        this.parents = parents;
    }

    @SerializedName("Parents")
    @Expose
    String parents;



    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    @SerializedName("Device")
    @Expose
    String device;

    public String getOther_mobile_number() {
        return other_mobile_number;
    }

    public void setOther_mobile_number(String other_mobile_number) {
        this.other_mobile_number = other_mobile_number;
    }

    @SerializedName("OtherMobileNumber")
    @Expose
    String other_mobile_number;

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    @Expose
    @SerializedName("PurchaseType")
    String purchaseType;

    /**
     * GSTAmount is text like the other amounts. A value such as "18.00" stays a string and is
     * never combined with billing_amount or recharge_amount here.
     */
    public String getGSTAmount() {
        return GSTAmount;
    }

    public void setGSTAmount(String GSTAmount) {
        this.GSTAmount = GSTAmount;
    }

    @Expose
    @SerializedName("GSTAmount")
    String GSTAmount;

    public String getPaidmentstatus() {
        return Paidmentstatus;
    }

    public void setPaidmentstatus(String paidmentstatus) {
        Paidmentstatus = paidmentstatus;
    }

    /**
     * PaymentStatus fills Paidmentstatus, a different field from status, so the two can hold
     * different values at once.
     */
    @Expose
    @SerializedName("PaymentStatus")
    String Paidmentstatus;

    public String getTransactionid() {
        return transactionid;
    }

    public String getBilling_amount() {
        return billing_amount;
    }

    public void setBilling_amount(String billing_amount) {
        this.billing_amount = billing_amount;
    }

    public void setTransactionid(String transactionid) {
        this.transactionid = transactionid;
    }

    /**
     * Transaction_ID and Billing_Amt use underscores while most keys here are CamelCase. Each key
     * must match the response exactly, or the field stays null.
     */
    @Expose
    @SerializedName("Transaction_ID")
    String transactionid;
    @Expose
    @SerializedName("Billing_Amt")
    String  billing_amount;
    @Expose
    @SerializedName("LocalId")
    String LocalId;

    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        LocalId = localId;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    /**
     * Error and NoData are independent slots; nothing here sets one when the other is set.
     */
    @SerializedName("Error")
    @Expose
    String Error;
    @Expose
    @SerializedName("NoData")
    String NoData;
    @Expose
    @SerializedName("CreatedBy")
    String CreatedBy;

    public String getUsermobilenuber() {
        return usermobilenuber;
    }

    public void setUsermobilenuber(String usermobilenuber) {
        this.usermobilenuber = usermobilenuber;
    }

    public String getDevid() {
        return devid;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getUsed_amount() {
        return used_amount;
    }

    public void setUsed_amount(String used_amount) {
        this.used_amount = used_amount;
    }

    /**
     * UserMobile and OtherMobileNumber map to separate fields, so two mobile numbers can be held
     * at once without one overwriting the other.
     */
    @Expose
    @SerializedName("UserMobile")
    String usermobilenuber;
    @Expose
    @SerializedName("DeviceID")
    String devid;
    /**
     * Id, ServerId and LocalId fill three separate identifier fields; none is derived from
     * another.
     */
    @Expose
    @SerializedName("Id")
    String id;
    @Expose
    @SerializedName("ServerId")
    String server_id;
    @Expose
    @SerializedName("OrderID")
    String orderid;
    @Expose
    @SerializedName("TransactionDate")
    String transaction_date;
    /**
     * RechargeAmount, TotalAmount and UsedAmount are stored independently. No remainder such as
     * TotalAmount minus UsedAmount is computed here, so with "500" and "200" both strings stay as
     * given and the caller must parse and subtract.
     */
    @Expose
    @SerializedName("RechargeAmount")
    String recharge_amount;
    @Expose
    @SerializedName("TotalAmount")
    String total_amount;
    @Expose
    @SerializedName("UsedAmount")
    String used_amount;
}
