/*
 * Holds one count record from a reply: a count, a staff count, a UDISE code and an institute name,
 * plus Error and NoData strings, all as Strings bound to reply keys by @SerializedName. The fields
 * are package-private, and Gson reads them by the @SerializedName keys, not by the mixed-case
 * field names.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventCount {
    @SerializedName("Error")
    @Expose
    String Error;
    @SerializedName("Count")
    @Expose
    String count;
    @SerializedName("StaffCount")
    @Expose
    String StaffCount;
    @SerializedName("NoData")
    @Expose
    String NoData;

    public String getStaffCount() {
        return StaffCount;
    }

    public void setStaffCount(String staffCount) {
        StaffCount = staffCount;
    }

    public String getNoData() {
        return NoData;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    /**
     * These fields are declared after the methods; declaration order does not affect Gson, which
     * binds each field through its annotation.
     */
    @SerializedName("UDISECode")
    @Expose
    String udise;
    @SerializedName("InstituteName")
    @Expose
    String institutename;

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

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

}
