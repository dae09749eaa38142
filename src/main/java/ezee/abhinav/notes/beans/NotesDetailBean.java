package ezee.abhinav.notes.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotesDetailBean {

    @SerializedName("NoteId")
    @Expose
    private String noteId;
    @SerializedName("AppNoteId")
    @Expose
    private String appNoteId;
    @SerializedName("NoteHeading")
    @Expose
    private String noteHeading;
    @SerializedName("NoteDetails")
    @Expose
    private String noteDetails;
    @SerializedName("NoteType")
    @Expose
    private String noteType;
    @SerializedName("TypeExamId")
    @Expose
    private String typeExamId;
    @SerializedName("TypeExamName")
    @Expose
    private String typeExamName;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("ClassName")
    @Expose
    private String className;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("ChapterId")
    @Expose
    private String chapterId;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    @SerializedName("TopicId")
    @Expose
    private String topicId;
    @SerializedName("TopicName")
    @Expose
    private String topicName;
    @SerializedName("CreateMobile")
    @Expose
    private String createMobile;
    @SerializedName("SettingId")
    @Expose
    private String settingId;
    @SerializedName("PublicationId")
    @Expose
    private String publicationId;
    @SerializedName("PublicationName")
    @Expose
    private String publicationName;
    @SerializedName("UniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("InsertedBy")
    @Expose
    private String insertedBy;
    @SerializedName("InsertDate")
    @Expose
    private String insertDate;
    @SerializedName("ModifyBy")
    @Expose
    private String modifyBy;
    @SerializedName("ModifyDate")
    @Expose
    private String modifyDate;
    @SerializedName("LoginNo")
    @Expose
    private String loginNo;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Id")
    @Expose
    private String id;

    public String getNoteId() {
        return noteId;
    }

    public void setNoteId(String noteId) {
        this.noteId = noteId;
    }

    public String getAppNoteId() {
        return appNoteId;
    }

    public void setAppNoteId(String appNoteId) {
        this.appNoteId = appNoteId;
    }

    public String getNoteHeading() {
        return noteHeading;
    }

    public void setNoteHeading(String noteHeading) {
        this.noteHeading = noteHeading;
    }

    public String getNoteDetails() {
        return noteDetails;
    }

    public void setNoteDetails(String noteDetails) {
        this.noteDetails = noteDetails;
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public String getTypeExamId() {
        return typeExamId;
    }

    public void setTypeExamId(String typeExamId) {
        this.typeExamId = typeExamId;
    }

    public String getTypeExamName() {
        return typeExamName;
    }

    public void setTypeExamName(String typeExamName) {
        this.typeExamName = typeExamName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public String getCreateMobile() {
        return createMobile;
    }

    public void setCreateMobile(String createMobile) {
        this.createMobile = createMobile;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public String getPublicationId() {
        return publicationId;
    }

    public void setPublicationId(String publicationId) {
        this.publicationId = publicationId;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getInsertedBy() {
        return insertedBy;
    }

    public void setInsertedBy(String insertedBy) {
        this.insertedBy = insertedBy;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public String getLoginNo() {
        return loginNo;
    }

    public void setLoginNo(String loginNo) {
        this.loginNo = loginNo;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
