/*
 * Holds one row of a per-school head count parsed by Gson, mapping the UDISECode, InstituteName,
 * Male, Female and Count keys, plus the NoData and Error keys, to strings.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolStrenghReport {

    /**
     * Fields have package access, so other classes in this package can read them without the
     * getters; the getters and setters only read or assign.
     */
    @SerializedName("UDISECode")
    @Expose
    String udise;
    @SerializedName("InstituteName")
    @Expose
    String InstituteName;
    @SerializedName("Male")
    @Expose
    String maleCount;
    @SerializedName("Female")
    @Expose
    String femaleCOunt;
    /**
     * Count is stored as sent and is not derived from Male plus Female here, so with Male "12" and
     * Female "15" the total is still whatever the reply gave.
     */
    @SerializedName("Count")
    @Expose
    String totalCOunt;
    @SerializedName("NoData")
    @Expose
    String NoData;
    @SerializedName("Error")
    @Expose
    String Error;

    public String getUdise() {
        return udise;
    }

    public String getInstituteName() {
        return InstituteName;
    }

    public void setInstituteName(String instituteName) {
        InstituteName = instituteName;
    }

    public void setUdise(String udise) {
        this.udise = udise;
    }

    public String getMaleCount() {
        return maleCount;
    }

    public void setMaleCount(String maleCount) {
        this.maleCount = maleCount;
    }

    public String getFemaleCOunt() {
        return femaleCOunt;
    }

    public void setFemaleCOunt(String femaleCOunt) {
        this.femaleCOunt = femaleCOunt;
    }

    public String getTotalCOunt() {
        return totalCOunt;
    }

    public void setTotalCOunt(String totalCOunt) {
        this.totalCOunt = totalCOunt;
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
