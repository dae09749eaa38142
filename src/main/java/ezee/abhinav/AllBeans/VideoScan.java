/*
 * Holds a class, exam group, chapter, subject and medium, each by name or id, with who inserted
 * the record and when, plus a server serial id and two local fields, id and code. Gson fills the
 * annotated fields from the JSON keys named in @SerializedName. Every field is a public String
 * with a matching getter and setter, and absent keys leave fields null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoScan {

    public String id, code;

    @SerializedName("ClassID")
    @Expose
    public String ClassID;
    @SerializedName("ClassName")
    @Expose
    public String ClassName;
    @SerializedName("GroupofExamId")
    @Expose
    public String GroupofExamId;
    /**
     * Several Java names differ from their keys: chapter reads ChapterName, subject reads
     * SubjectName, and chapter_id and subject_id read ChapterID and SubjectID.
     */
    @SerializedName("ChapterName")
    @Expose
    public String chapter;
    @SerializedName("ChapterID")
    @Expose
    public String chapter_id;
    @SerializedName("SubjectName")
    @Expose
    public String subject;
    @SerializedName("SubjectID")
    @Expose
    public String subject_id;
    @SerializedName("Medium")
    @Expose
    public String medium;

    /**
     * serverid is filled from the key SnoID, not from a key named serverid.
     */
    @SerializedName("SnoID")
    @Expose
    public String serverid;

    /**
     * CreatedBy and CreatedDate are bound to InsertedBy and InsertDate, and the date stays as raw
     * text.
     */
    @SerializedName("InsertedBy")
    @Expose
    public String CreatedBy;
    @SerializedName("InsertDate")
    @Expose
    public String CreatedDate;
    @SerializedName("NoData")
    @Expose
    public String NoData;
    @SerializedName("Error")
    @Expose
    public String Error;

    public String getClassID() {
        return ClassID;
    }

    public void setClassID(String classID) {
        this.ClassID = classID;
    }


    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        this.ClassName = className;
    }


    public String getGroupofExamId() {
        return GroupofExamId;
    }

    public void setGroupofExamId(String groupofExamId) {
        this.GroupofExamId = groupofExamId;
    }


    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }


    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

}
