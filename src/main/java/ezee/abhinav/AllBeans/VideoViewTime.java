/*
 * Records one viewing session of a video: which video, the viewer's mobile number and name, a
 * UdiseCode, start and end times, a category, the creation date and creator, and the server's id,
 * mapped to JSON by Gson. Every value is a String, so times are stored as given and no duration is
 * computed here. Each field is public and also has a getter and setter.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoViewTime
{
    public String id;
    @SerializedName("UdiseCode")
    @Expose
    public String UdiseCode;
    @SerializedName("VideoID")
    @Expose
    public String videoid;
    @SerializedName("Usermobile")
    @Expose
    public String usermobile;
    /**
     * Key casing differs from field to field (startTime, Endtime, createdBy, Createddate), so each
     * annotation must match the JSON exactly or the field stays null.
     */
    @SerializedName("startTime")
    @Expose
    public String starttime;
    @SerializedName("Endtime")
    @Expose
    public String endtime;
    @SerializedName("Createddate")
    @Expose
    public String date;
    @SerializedName("createdBy")
    @Expose
    public String createdby;
    /**
     * TYPE holds the value of the JSON key category.
     */
    @SerializedName("category")
    @Expose
    public String TYPE;
    @SerializedName("UserName")
    @Expose
    public String username;
    @SerializedName("Id")
    @Expose
    public String serverid;
    @SerializedName("Error")
    @Expose
    public String Error;
    @SerializedName("NoData")
    @Expose
    public String NoData;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }


    public String getUdiseCode() {
        return UdiseCode;
    }

    public void setUdiseCode(String udiseCode) {
        UdiseCode = udiseCode;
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

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }
}
