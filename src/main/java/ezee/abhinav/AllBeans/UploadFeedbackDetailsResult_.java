package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadFeedbackDetailsResult_ {

    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("Taluka")
    @Expose
    private String taluka;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("FeedbackContent")
    @Expose
    private String feedbackContent;
    @SerializedName("TypeOfFeedback")
    @Expose
    private String typeOfFeedback;
    @SerializedName("FeedbackDate")
    @Expose
    private String feedbackDate;
    @SerializedName("Imei")
    @Expose
    private String imei;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("UserMobNo")
    @Expose
    private String userMobNo;
    @SerializedName("ID")
    @Expose
    private String ID;
    @SerializedName("Error")
    @Expose
    private String error;

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setFeedbackContent(String feedbackContent) {
        this.feedbackContent = feedbackContent;
    }

    public void setTypeOfFeedback(String typeOfFeedback) {
        this.typeOfFeedback = typeOfFeedback;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setUserMobNo(String userMobNo) {
        this.userMobNo = userMobNo;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getError() {
        return error;
    }
}
