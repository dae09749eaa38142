/*
 * Carries one row of a per-video report: the video's id and title, its view count, a test report
 * count and a mobile number, each bound to a JSON key by Gson. Fields are public and also have
 * getters and setters, so both paths reach the same value. All values are Strings, and absent keys
 * leave fields null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoReport
{
    @SerializedName("VideoId")
    @Expose
    public String v_id;
    @SerializedName("VideoTitle")
    @Expose
    public String v_title;
    @SerializedName("VideoViewCount")
    @Expose
    public String v_view_count;
    /**
     * The Java name says test result count, but the value is read from the JSON key
     * TestReportCount.
     */
    @SerializedName("TestReportCount")
    @Expose
    public String v_test_result_count;
    @SerializedName("NoData")
    @Expose
    public String NoData;
    @SerializedName("Error")
    @Expose
    public String Error;
    /**
     * NoData, Error and MobileNo are read from keys of the same names; nothing here interprets
     * them.
     */
    @SerializedName("MobileNo")
    @Expose
    public String MobileNo;

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        this.NoData = noData;
    }


    public String getError() {
        return Error;
    }

    public void setError(String error) {
        this.Error = error;
    }


    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }


    public String getV_id() {
        return v_id;
    }

    public void setV_id(String v_id) {
        this.v_id = v_id;
    }


    public String getV_title() {
        return v_title;
    }

    public void setV_title(String v_title) {
        this.v_title = v_title;
    }


    public String getV_view_count() {
        return v_view_count;
    }

    public void setV_view_count(String v_view_count) {
        this.v_view_count = v_view_count;
    }


    public String getV_test_result_count() {
        return v_test_result_count;
    }

    public void setV_test_result_count(String v_test_result_count) {
        this.v_test_result_count = v_test_result_count;
    }
}
