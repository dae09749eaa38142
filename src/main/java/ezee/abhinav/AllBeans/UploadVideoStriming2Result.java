/*
 * Holds one video record as Gson reads it from JSON or writes it back, with one String field for
 * each key named in its @SerializedName annotation and a plain getter and setter for each field.
 * No method does more than return or assign its own field, so there is no shared state, validation
 * or required call order. A key missing from the JSON leaves its field null. Every value,
 * including identifiers, flags and dates, stays as text, so callers must parse numbers or dates
 * themselves. UploadVideos reads a list of these records under its UploadVideoStriming8Result key.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadVideoStriming2Result {
    /**
     * The JSON key is CourseID while the field and accessors say course_id. The annotation string,
     * not the field name, decides the mapping. The field can be renamed freely, but the string
     * must match the server key exactly, including case.
     */
    @SerializedName("CourseID")
    @Expose
    private String course_id;

    /**
     * TeacherFlag arrives as a String like every other field here, so a flag check has to compare
     * text rather than test a boolean.
     */
    @SerializedName("TeacherFlag")
    @Expose
    private String teach_student;

    /**
     * Videolink is stored in shared_url. UploadVideoStrimingResult reads the same key into a field
     * named videolink, so code copying between the two classes must pair fields by key, not by
     * name.
     */
    @SerializedName("Videolink")
    @Expose
    private String shared_url;

    /**
     * Referral_Id is stored in ref_video_id, another field whose name differs from its key.
     */
    @SerializedName("Referral_Id")
    @Expose
    private String ref_video_id;

    /**
     * The field name starts with an uppercase letter. setTestId can assign TestId without this
     * because its parameter testId differs only in case.
     */
    @SerializedName("TestId")
    @Expose
    private String TestId;

    /**
     * Active, like the other status values below, is kept as raw text with no default. A record
     * whose JSON omits the key reads back null.
     */
    @SerializedName("Active")
    @Expose
    private String active;
    @SerializedName("AppKeyword")
    @Expose
    private String appKeyword;
    @SerializedName("ApprovedBy")
    @Expose
    private String approvedBy;
    @SerializedName("ApprovedDate")
    @Expose
    private String approvedDate;
    @SerializedName("Authorname")
    @Expose
    private String authorname;
    @SerializedName("BoardOrUniversityName")
    @Expose
    private String boardOrUniversityName;
    @SerializedName("ChanelName")
    @Expose
    private String chanelName;
    @SerializedName("ChannelId")
    @Expose
    private String channelId;
    @SerializedName("ChapterId")
    @Expose
    private String chapterId;
    /**
     * class is a reserved word in Java, so the Class key is held in _class. The accessors are
     * getClass_ and setClass_ because a no-argument getClass would clash with the final
     * Object.getClass method.
     */
    @SerializedName("Class")
    @Expose
    private String _class;
    /**
     * The key is spelled Craeteddate. Gson matches keys exactly, so correcting the spelling here
     * would leave the field null unless the JSON changes too.
     */
    @SerializedName("Craeteddate")
    @Expose
    private String craeteddate;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("District")
    @Expose
    private String district;
    /**
     * Error and NoData are ordinary text fields. Nothing in this class reads them, so any meaning
     * they carry is decided by the code that checks them after parsing.
     */
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("Exam_GroupID")
    @Expose
    private String examGroupID;
    @SerializedName("Exam_ID")
    @Expose
    private String examID;
    @SerializedName("Groupcode")
    @Expose
    private String groupcode;
    /**
     * ID, LocalId and ServerId are three separate text fields. Nothing here links them, so which
     * one identifies a record is up to the caller.
     */
    @SerializedName("ID")
    @Expose
    private String iD;
    @SerializedName("Language")
    @Expose
    private String language;
    @SerializedName("LocalId")
    @Expose
    private String localId;
    @SerializedName("ModifyBy")
    @Expose
    private String modifyBy;
    @SerializedName("Modifydate")
    @Expose
    private String modifydate;
    @SerializedName("NoData")
    @Expose
    private String noData;
    /**
     * Release date and time arrive as two separate strings, and no format is enforced here.
     * Combining or comparing them means parsing both in the caller.
     */
    @SerializedName("ReleaseDate")
    @Expose
    private String releaseDate;
    @SerializedName("ReleaseTime")
    @Expose
    private String releaseTime;
    @SerializedName("RoleID")
    @Expose
    private String roleID;
    @SerializedName("ServerId")
    @Expose
    private String serverId;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("SubGroup")
    @Expose
    private String subGroup;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Taluka")
    @Expose
    private String taluka;
    /**
     * TestAvailable is mapped here by annotation. UploadVideoStrimingResult keeps a similar value
     * in an unannotated test_available field, so the two classes do not read the same key.
     */
    @SerializedName("TestAvailable")
    @Expose
    private String testAvailable;
    @SerializedName("UdiseCode")
    @Expose
    private String udiseCode;
    @SerializedName("VideoDescription")
    @Expose
    private String videoDescription;
    /**
     * This class maps VideoDuration. UploadVideoStrimingResult maps VIDEO_DURATION to a field with
     * the same name, so each class fills only from its own response shape.
     */
    @SerializedName("VideoDuration")
    @Expose
    private String videoDuration;
    @SerializedName("VideoTitle")
    @Expose
    private String videoTitle;
    /**
     * VideoURL and Videolink are different keys held in different fields, so one record can carry
     * both values.
     */
    @SerializedName("VideoURL")
    @Expose
    private String videoURL;
    @SerializedName("Videotype")
    @Expose
    private String videotype;
    /**
     * The key and the field are both InstituteId with an uppercase first letter. setInstituteId
     * assigns without this, for the same reason as setTestId.
     */
    @SerializedName("InstituteId")
    @Expose
    private String InstituteId;
    /**
     * authorizedstatus and category are the only lowercase keys in this class. Gson matches keys
     * case-sensitively, so AuthorizedStatus in the JSON would not fill this field.
     */
    @SerializedName("authorizedstatus")
    @Expose
    private String authorizedstatus;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * TypeOfExam maps to typeoFExam and GroupofExam maps to typeoFExamGroup. The two fields share
     * a Java prefix that their JSON keys do not share.
     */
    @SerializedName("TypeOfExam")
    @Expose
    private String typeoFExam;
    @SerializedName("GroupofExam")
    @Expose
    private String typeoFExamGroup;
    @SerializedName("Batch")
    @Expose
    private String batch;
    /**
     * The accessors are plain reads and writes with no copying, trimming or null handling, so a
     * null or empty value passes through unchanged.
     */
    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getTeach_student() {
        return teach_student;
    }

    public void setTeach_student(String teach_student) {
        this.teach_student = teach_student;
    }

    public String getShared_url() {
        return shared_url;
    }

    public void setShared_url(String shared_url) {
        this.shared_url = shared_url;
    }

    public String getRef_video_id() {
        return ref_video_id;
    }

    public void setRef_video_id(String ref_video_id) {
        this.ref_video_id = ref_video_id;
    }

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    public String getTypeoFExam() {
        return typeoFExam;
    }

    public void setTypeoFExam(String typeoFExam) {
        this.typeoFExam = typeoFExam;
    }

    public String getTypeoFExamGroup() {
        return typeoFExamGroup;
    }

    public void setTypeoFExamGroup(String typeoFExamGroup) {
        this.typeoFExamGroup = typeoFExamGroup;
    }

    public String getInstituteId() {
        return InstituteId;
    }

    public void setInstituteId(String instituteId) {
        InstituteId = instituteId;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getAppKeyword() {
        return appKeyword;
    }

    public void setAppKeyword(String appKeyword) {
        this.appKeyword = appKeyword;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getBoardOrUniversityName() {
        return boardOrUniversityName;
    }

    public void setBoardOrUniversityName(String boardOrUniversityName) {
        this.boardOrUniversityName = boardOrUniversityName;
    }

    public String getChanelName() {
        return chanelName;
    }

    public void setChanelName(String chanelName) {
        this.chanelName = chanelName;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getCraeteddate() {
        return craeteddate;
    }

    public void setCraeteddate(String craeteddate) {
        this.craeteddate = craeteddate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getExamGroupID() {
        return examGroupID;
    }

    public void setExamGroupID(String examGroupID) {
        this.examGroupID = examGroupID;
    }

    public String getExamID() {
        return examID;
    }

    public void setExamID(String examID) {
        this.examID = examID;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(String groupcode) {
        this.groupcode = groupcode;
    }

    public String getID() {
        return iD;
    }

    public void setID(String iD) {
        this.iD = iD;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getModifydate() {
        return modifydate;
    }

    public void setModifydate(String modifydate) {
        this.modifydate = modifydate;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSubGroup() {
        return subGroup;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getTestAvailable() {
        return testAvailable;
    }

    public void setTestAvailable(String testAvailable) {
        this.testAvailable = testAvailable;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public void setVideoDescription(String videoDescription) {
        this.videoDescription = videoDescription;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getVideotype() {
        return videotype;
    }

    public void setVideotype(String videotype) {
        this.videotype = videotype;
    }

    public String getAuthorizedstatus() {
        return authorizedstatus;
    }

    public void setAuthorizedstatus(String authorizedstatus) {
        this.authorizedstatus = authorizedstatus;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

}
