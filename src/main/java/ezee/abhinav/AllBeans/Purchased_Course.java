package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Purchased_Course {

    @SerializedName("CreatedBy")
    @Expose
    private String created_by;
    @SerializedName("Username")
    @Expose
    private String username;
    @SerializedName("ServerId")
    @Expose
    private String server_id;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("CreatedDate")
    @Expose
    private String created_date;
    @SerializedName("CourseId")
    @Expose
    private String course_id;
    @SerializedName("PaidAmount")
    @Expose
    private String paid_amount;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("LocalId")
    @Expose
    private String localId;
    @SerializedName("EmailId")
    @Expose
    private String emailId;
    @SerializedName("RechargeWalletId")
    @Expose
    private String rechargeWalletId;

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getRechargeWalletId() {
        return rechargeWalletId;
    }

    public void setRechargeWalletId(String rechargeWalletId) {
        this.rechargeWalletId = rechargeWalletId;
    }
}
