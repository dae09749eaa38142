package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherProfile {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("QuestionId")
    @Expose
    private String questionId;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("Answer")
    @Expose
    private String answer;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getAnswer() {
        return answer;
    }

    public String getImage() {
        return image;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
