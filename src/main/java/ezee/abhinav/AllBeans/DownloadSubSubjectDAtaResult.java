/*
 * Carries one sub-subject record from a download reply, keeping every value as a String just as
 * Gson reads it, ids and dates included, so callers parse numbers or dates themselves. Each
 * annotated field is bound to a reply key whose spelling differs from the field name in case or
 * underscores. The getters and setters only read and write those fields.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadSubSubjectDAtaResult {

    /**
     * Gson compares key strings case-sensitively, so renaming a field is harmless but changing a
     * key string stops that field from being filled.
     */
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("ModifyBy")
    @Expose
    private String modifyBy;
    @SerializedName("ModifyDate")
    @Expose
    private String modifyDate;
    /**
     * Error and NoData are read as plain strings; this class does not interpret or act on them.
     */
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Remark")
    @Expose
    private String remark;

    @SerializedName("Sub_SubjectId")
    @Expose
    private String subSubjectId;

    @SerializedName("Sub_SubjectName")
    @Expose
    private String sub_subject_name;

    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    private String server_id;

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getSub_subject_name() {
        return sub_subject_name;
    }

    public void setSub_subject_name(String sub_subject_name) {
        this.sub_subject_name = sub_subject_name;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubSubjectId() {
        return subSubjectId;
    }

    public void setSubSubjectId(String subSubjectId) {
        this.subSubjectId = subSubjectId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

}
