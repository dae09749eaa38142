/*
 * Holds one per-subject count row decoded by Gson from a JSON response. Each annotated field takes
 * the value under its @SerializedName key, and the accessors only read and assign those fields.
 * Counts and IDs are all Strings, so callers must parse them before doing arithmetic; Error and
 * NoData travel in the same row as the data.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectWiseCount {
    @SerializedName("Error")
    @Expose
    private String error;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getPerWeekCount() {
        return perWeekCount;
    }

    public void setPerWeekCount(String perWeekCount) {
        this.perWeekCount = perWeekCount;
    }

    /**
     * Filled from the JSON key "DayCount", even though the field and its accessors are called
     * perWeekCount; any change to the key has to be made here.
     */
    @SerializedName("DayCount")
    @Expose
    private String perWeekCount;
    @SerializedName("NoData")
    @Expose
    private String noData;
    /**
     * Kept as a String, so "12" must be parsed with Integer.parseInt or a similar call before it
     * is added or compared numerically.
     */
    @SerializedName("SubjectCount")
    @Expose
    private String subjectCount;

    @SerializedName("SubjectName")
    @Expose
    private String subjectName;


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

    public String getSubjectCount() {
        return subjectCount;
    }

    public void setSubjectCount(String subjectCount) {
        this.subjectCount = subjectCount;
    }

    public String getSubjectID() {
        return subjectID;
    }

    public void setSubjectID(String subjectID) {
        this.subjectID = subjectID;
    }

    /**
     * Declared after its accessors; Gson matches fields by annotation, not by position, so
     * placement has no effect on decoding.
     */
    @SerializedName("SubjectID")
    @Expose
    private String subjectID;
}
