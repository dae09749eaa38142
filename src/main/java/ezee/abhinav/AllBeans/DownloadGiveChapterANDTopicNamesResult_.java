package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadGiveChapterANDTopicNamesResult_ {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("SnoID")
    @Expose
    private String snoId;
    @SerializedName("GroupofExamId")
    @Expose
    private String groupofExamId;
    @SerializedName("ClassID")
    @Expose
    private String classId;
    @SerializedName("SubjectID")
    @Expose
    private String subjectId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("ChapterID")
    @Expose
    private String chapterId;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    @SerializedName("Medium")
    @Expose
    private String medium;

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

    public String getSnoId() {
        return snoId;
    }

    public void setSnoId(String snoId) {
        this.snoId = snoId;
    }

    public String getGroupofExamId() {
        return groupofExamId;
    }

    public void setGroupofExamId(String groupofExamId) {
        this.groupofExamId = groupofExamId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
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

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }
}
