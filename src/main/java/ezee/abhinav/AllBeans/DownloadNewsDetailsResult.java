/*
 * Holds one news item from a JSON reply, with text, location ids, a priority, a view count and a
 * video link, all kept as Strings. Gson fills the private fields by matching each @SerializedName
 * key exactly, and a missing key leaves its field null. The accessors add no logic, and some field
 * names differ from their keys, so the annotation is what ties JSON to field.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadNewsDetailsResult {

@SerializedName("CreatedDate")
@Expose
private String createdDate;
@SerializedName("Createdby")
@Expose
private String createdby;
@SerializedName("Details")
@Expose
private String details;
@SerializedName("DistrictId")
@Expose
private String districtId;
@SerializedName("Error")
@Expose
private String error;
@SerializedName("Heading")
@Expose
private String heading;
@SerializedName("Images")
@Expose
private String images;
@SerializedName("NoData")
@Expose
private String noData;
@SerializedName("ServerId")
@Expose
private String serverId;
@SerializedName("StateId")
@Expose
private String stateId;
@SerializedName("Type")
@Expose
private String type;
/**
 * The uDISEcode field can be reached through two accessor spellings below, and both work on this
 * one field.
 */
@SerializedName("UDISEcode")
@Expose
private String uDISEcode;

/**
 * The field name starts with a capital letter; Gson still uses the annotation key, and the setter
 * assigns it without "this." because the parameter name differs in case.
 */
@SerializedName("Priority")
@Expose
private String Priority;

/**
 * The JSON key is Viewcount while the field is Views, so the value arrives as text, for example
 * "120", and must be parsed to count.
 */
@SerializedName("Viewcount")
@Expose
private String Views;

/**
 * Gson matches the key text exactly as written, so only a JSON member spelled VodeoURL fills
 * VideoUrl; any other spelling leaves it null.
 */
@SerializedName("VodeoURL")
@Expose
private String VideoUrl;

    public String getPriority() {
        return Priority;
    }

    /**
     * getuDISEcode and getUDISEcode return the same field, so either one sees what either setter
     * stored.
     */
    public String getuDISEcode() {
        return uDISEcode;
    }

    public void setuDISEcode(String uDISEcode) {
        this.uDISEcode = uDISEcode;
    }

    /**
     * Because the parameter is lowercase and the field is uppercase, the plain assignment writes
     * the field without shadowing.
     */
    public void setPriority(String priority) {
        Priority = priority;
    }

    public String getCreatedDate() {
return createdDate;
}

public void setCreatedDate(String createdDate) {
this.createdDate = createdDate;
}

public String getCreatedby() {
return createdby;
}

public void setCreatedby(String createdby) {
this.createdby = createdby;
}

public String getDetails() {
return details;
}

public void setDetails(String details) {
this.details = details;
}

public String getDistrictId() {
return districtId;
}

public void setDistrictId(String districtId) {
this.districtId = districtId;
}

public String getError() {
return error;
}

public void setError(String error) {
this.error = error;
}

public String getHeading() {
return heading;
}

public void setHeading(String heading) {
this.heading = heading;
}

public String getImages() {
return images;
}

public void setImages(String images) {
this.images = images;
}

public String getNoData() {
return noData;
}

public void setNoData(String noData) {
this.noData = noData;
}

public String getServerId() {
return serverId;
}

public void setServerId(String serverId) {
this.serverId = serverId;
}

public String getStateId() {
return stateId;
}

public void setStateId(String stateId) {
this.stateId = stateId;
}

public String getType() {
return type;
}

public void setType(String type) {
this.type = type;
}

/**
 * This second getter and setter pair reads and writes the same uDISEcode field as the pair above.
 */
public String getUDISEcode() {
return uDISEcode;
}

public void setUDISEcode(String uDISEcode) {
this.uDISEcode = uDISEcode;
}

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getViews() {
        return Views;
    }

    public void setViews(String views) {
        Views = views;
    }
}
