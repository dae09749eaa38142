package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsageStatistic {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("CreatedBy")
    @Expose
    private String createdBy;
    @SerializedName("Id")
    @Expose
    private String id;

    public String getError() {
        return error;
    }

    public String getNoData() {
        return noData;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setId(String id) {
        this.id = id;
    }
}
