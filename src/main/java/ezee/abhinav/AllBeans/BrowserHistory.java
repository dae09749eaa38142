/*
 * Holds one URL record with its DateTime, ChildNumber, ParentNumber and Mobile values, mapped to
 * JSON keys through @SerializedName, along with ids and NoData and Error keys. is_updated and type
 * have no annotations, so they take no part in JSON when Gson requires @Expose. Every value is a
 * String, DateTime included, so the time stays in whatever text form the JSON carries.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrowserHistory {

    @Expose
    @SerializedName("NoData")
     String NoData;
    @Expose
    @SerializedName("LocalId")
     String localid;
    @Expose
    @SerializedName("Error")
      String Error;
    /**
     * id maps to the key Id and server_id to ServerId. Both are Strings here, so numeric ids come
     * in as text.
     */
    @Expose
    @SerializedName("Id")
          String id;
    @Expose
    @SerializedName("ServerId")
    String server_id;
    String is_updated;
    @Expose
    @SerializedName("CreatedBy")
      String CreatedBy;
    @Expose
    @SerializedName("ChildNumber")
     String child_number;
    @Expose
    @SerializedName("ParentNumber")
       String parent_number;
    @Expose
    @SerializedName("URL")
            String url;
    /**
     * date_time keeps the DateTime text unparsed, so comparing entries by time needs this string
     * parsed first.
     */
    @Expose
    @SerializedName("DateTime")
        String date_time;
    /**
     * Mobile is a separate key from ChildNumber and ParentNumber, and the class does not relate
     * the three.
     */
    @Expose
    @SerializedName("Mobile")
    String Mobile;
    /**
     * type sits outside the JSON mapping like is_updated, and its accessors come first in the
     * class.
     */
    String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getLocalid() {
        return localid;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }

    public String getChild_number() {
        return child_number;
    }

    public void setChild_number(String child_number) {
        this.child_number = child_number;
    }

    public String getParent_number() {
        return parent_number;
    }

    public void setParent_number(String parent_number) {
        this.parent_number = parent_number;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

}
