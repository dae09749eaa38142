package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseRate {

    @SerializedName("ServerId")
    @Expose
    private String server_id;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("ClassId")
    @Expose
    private String class_id;
    @SerializedName("Examgroup")
    @Expose
    private String examgroup;
    @SerializedName("CreatedBy")
    @Expose
    private String created_by;
    @SerializedName("CreatedDate")
    @Expose
    private String created_date;
    @SerializedName("SubjectId")
    @Expose
    private String subject_id;
    @SerializedName("ChapterId")
    @Expose
    private String chapter_id;
    @SerializedName("SubjectName")
    @Expose
    private String subject_name;
    @SerializedName("ChapterName")
    @Expose
    private String chapter_name;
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
    @SerializedName("ModifyBy")
    @Expose
    private String modify_by;
    @SerializedName("ModifyDate")
    @Expose
    private String modify_date;

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getExamgroup() {
        return examgroup;
    }

    public void setExamgroup(String examgroup) {
        this.examgroup = examgroup;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getChapter_name() {
        return chapter_name;
    }

    public void setChapter_name(String chapter_name) {
        this.chapter_name = chapter_name;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getModify_by() {
        return modify_by;
    }

    public void setModify_by(String modify_by) {
        this.modify_by = modify_by;
    }

    public String getModify_date() {
        return modify_date;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }
}
