package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadPurchasedCourseResult {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("CourseId")
    @Expose
    private String courseId;
    @SerializedName("PaidAmount")
    @Expose
    private String paidAmount;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("ChapterId")
    @Expose
    private String chapterId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    @SerializedName("Rate")
    @Expose
    private String rate;
    @SerializedName("Offer")
    @Expose
    private String offer;
    @SerializedName("Image")
    @Expose
    private String image;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("Medium")
    @Expose
    private String medium;
    @SerializedName("ExamGroupId")
    @Expose
    private String examGroup_Id;

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }

    public String getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getClassId() {
        return classId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public String getRate() {
        return rate;
    }

    public String getOffer() {
        return offer;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getMedium() {
        return medium;
    }

    public String getExamGroup_Id() {
        return examGroup_Id;
    }
}
