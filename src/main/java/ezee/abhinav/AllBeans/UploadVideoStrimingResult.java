/*
 * Holds a video record in a second JSON shape. It overlaps UploadVideoStriming2Result but has
 * fewer keys, spells the duration key differently and has several fields without Gson annotations.
 * Each getter and setter only returns or assigns its String field, and a key absent from the JSON
 * leaves its field null. Whether the unannotated fields are filled depends on how the Gson
 * instance is configured, as noted at those fields.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadVideoStrimingResult {

    @SerializedName("Authorname")
    @Expose
    private String authorname;
    @SerializedName("ChanelName")
    @Expose
    private String chanelName;
    /**
     * class is a reserved word, so the Class key is held in _class.
     */
    @SerializedName("Class")
    @Expose
    private String _class;
    @SerializedName("Craeteddate")
    @Expose
    private String craeteddate;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("District")
    @Expose
    private String district;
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
    @SerializedName("SubGroup")
    @Expose
    private String subGroup;
    @SerializedName("Taluka")
    @Expose
    private String taluka;
    @SerializedName("UdiseCode")
    @Expose
    private String udiseCode;
    @SerializedName("VideoDescription")
    @Expose
    private String videoDescription;
    /**
     * The duration key here is VIDEO_DURATION, not the VideoDuration key that
     * UploadVideoStriming2Result maps. A response that uses the other spelling leaves this field
     * null.
     */
    @SerializedName("VIDEO_DURATION")
    @Expose
    private String videoDuration;
    @SerializedName("VideoTitle")
    @Expose
    private String videoTitle;
    @SerializedName("VideoURL")
    @Expose
    private String videoURL;
    private String SubjectID;
    private String test_available;
    /**
     * Gson compares keys case-sensitively. These fields would therefore not pick up the ChannelId
     * and ChapterId keys that UploadVideoStriming2Result declares, only keys spelled exactly
     * channelId and chapterId.
     */
    private String channelId;
    private String chapterId;
    private String category;

    /**
     * Videolink maps to videolink here, the same key that UploadVideoStriming2Result stores in
     * shared_url.
     */
    @SerializedName("Videolink")
    @Expose
    private String videolink;
    /**
     * Videotype has no annotation either, and with a default Gson its capitalised name is also its
     * key. setVideotype assigns without this because its parameter differs only in case.
     */
    private String Videotype;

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

    /**
     * SubjectID and test_available have accessors, but like the other unannotated fields they
     * receive parsed values only under the conditions noted at their declarations.
     */
    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getTest_available() {
        return test_available;
    }

    public void setTest_available(String test_available) {
        this.test_available = test_available;
    }

    public String getAuthorname() {
        return authorname;
    }

    public void setAuthorname(String authorname) {
        this.authorname = authorname;
    }

    public String getChanelName() {
        return chanelName;
    }

    public void setChanelName(String chanelName) {
        this.chanelName = chanelName;
    }

    /**
     * The method is named getClass_ because a no-argument getClass would clash with the final
     * Object.getClass.
     */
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

    public String getSubGroup() {
        return subGroup;
    }

    public void setSubGroup(String subGroup) {
        this.subGroup = subGroup;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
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

    public String getVideolink() {
        return videolink;
    }

    public void setVideolink(String videolink) {
        this.videolink = videolink;
    }

    public String getVideotype() {
        return Videotype;
    }

    public void setVideotype(String videotype) {
        Videotype = videotype;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
