/*
 * Holds one per-school row parsed by Gson with the school's UDISECode and InstituteName, two
 * report values and the NoData and Error keys, all as strings.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolTeacherPerformanceReport {

    /**
     * Package-access fields can also be read directly from classes in this package.
     */
    @SerializedName("UDISECode")
    @Expose
    String udise;
    @SerializedName("InstituteName")
    @Expose
    String InstituteName;
    /**
     * The JSON key AverageCount fills the field performace and the key Count fills rating, so
     * getPerformace returns the value sent as AverageCount and getRating the value sent as Count.
     */
    @SerializedName("AverageCount")
    @Expose
    String performace;
    @SerializedName("Count")
    @Expose
    String rating;
    @SerializedName("NoData")
    @Expose
    String NoData;
    @SerializedName("Error")
    @Expose
    String Error;




    public String getPerformace() {
        return performace;
    }

    public void setPerformace(String performace) {
        this.performace = performace;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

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
