/*
 * Holds one institute's attendance figures as Gson parses them from JSON: its UDISE code, its name
 * and three counts. NoData and Error keys are mapped on the same type. The counts are Strings, so
 * any arithmetic on them needs parsing first.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  AttendanceReport {

    @Expose
    @SerializedName("NoData")
     String NoData;
    @Expose
    @SerializedName("Error")
    String Error;
    @Expose
    @SerializedName("UDISECode")
    String udise;
    @Expose
    @SerializedName("InstituteName")
    String institutename;
    /**
     * The key StudentCount fills InvitedCount, which getInvitedCount returns, so the field name
     * differs from its key.
     */
    @Expose
    @SerializedName("StudentCount")
    String InvitedCount;
    /**
     * The key is spelled AttaindeceCount and must match the JSON exactly for presentCount to be
     * filled.
     */
    @Expose
    @SerializedName("AttaindeceCount")
     String presentCount;
    @Expose
    @SerializedName("AppRegCount")
    String AppRegCount;

    public String getAppRegCount() {
        return AppRegCount;
    }

    public void setAppRegCount(String appRegCount) {
        AppRegCount = appRegCount;
    }

    public String getUdise() {
        return udise;
    }

    public void setUdise(String udise) {
        this.udise = udise;
    }

    public String getInstitutename() {
        return institutename;
    }

    public void setInstitutename(String institutename) {
        this.institutename = institutename;
    }

    public String getInvitedCount() {
        return InvitedCount;
    }

    public void setInvitedCount(String invitedCount) {
        InvitedCount = invitedCount;
    }

    public String getPresentCount() {
        return presentCount;
    }

    public void setPresentCount(String presentCount) {
        this.presentCount = presentCount;
    }

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }
}
