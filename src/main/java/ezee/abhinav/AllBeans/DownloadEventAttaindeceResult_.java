package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadEventAttaindeceResult_ {

    @SerializedName("UserName")
    @Expose
    private String userName;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;

    public String getUserName() {
        return userName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }
}
