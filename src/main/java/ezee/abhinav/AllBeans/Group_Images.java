/*
 * Holds one group image record for Gson, with public fields that callers can touch directly as
 * well as through the paired accessors. Both routes change the same state.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Group_Images   {
 /**
  * Defaults to an empty string, not null, so code that never receives GroupImage still sees a
  * non-null value.
  */
 @Expose @SerializedName("GroupImage")
 public String group_image="";

 @Expose @SerializedName("GroupId")
 public String  group_id;

 /**
  * This is read from the key "ID", which is a different key from ServerId below, so id and
  * serverid are separate values.
  */
 @Expose @SerializedName("ID")
 public String id;

    /**
     * Defaults to "0". A JSON null for ServerId replaces that default with null.
     */
    @Expose @SerializedName("ServerId")
 public String serverid="0";


 /**
  * This field is not annotated and is set only by code, so it has no JSON key of its own.
  */
 public String status;


    @Expose @SerializedName("NoData")
    public String NoData;
    @Expose @SerializedName("Error")
    public String Error;
    @Expose @SerializedName("LocalId")
    public String LocalId;
    @Expose @SerializedName("CreatedBy")
    public String CreatedBy;
    /**
     * Defaults to "0" like serverid, and is filled from the UpdatedId key.
     */
    @Expose @SerializedName("UpdatedId")
    public String updated_id="0";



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

    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        LocalId = localId;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getUpdated_id() {
        return updated_id;
    }

    public void setUpdated_id(String updated_id) {
        this.updated_id = updated_id;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGroup_image() {
        return group_image;
    }

    public void setGroup_image(String group_image) {
        this.group_image = group_image;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }
}
