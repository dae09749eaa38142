/*
 * Holds one tracking record linking a child's and a parent's mobile numbers to an area described
 * by latitude, longitude, a radius and a name, plus audit and status fields. Every field is a
 * Gson-annotated String bound to the JSON key named on it. Coordinates and radius stay as text, so
 * no numeric parsing or range checking happens here. NoData and Error share the type, so a reply
 * carrying only one of those keys still parses, with the other fields left null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared and no field has an initializer, so every value is null until it is
 * set or parsed.
 */
public class ChildTracking {


    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    @Expose
    @SerializedName("NoData")
    String NoData;

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    /**
     * Audit values are kept as received, and dates are not parsed.
     */
    @Expose
    @SerializedName("CreatedBy")
    String created_by;

    @Expose
    @SerializedName("CreatedDate")
    String created_date;

    public String getLocalid() {
        return localid;
    }

    public void setLocalid(String localid) {
        this.localid = localid;
    }

    @Expose
    @SerializedName("LocalId")
    String localid;

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    @Expose
    @SerializedName("Error")
    String Error;

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    @Expose
    @SerializedName("ChildName")
    String child_name;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Id, ServerId and LocalId are independent keys, and this class does not relate them.
     */
    @Expose
    @SerializedName("Id")
    String id;

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    @Expose
    @SerializedName("ServerId")
    String serverid;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    /**
     * Bound to the key IMEI, in upper case. Gson matching is case-sensitive, so a key of Imei
     * would not fill this field.
     */
    @Expose
    @SerializedName("IMEI")
    String imei;

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    /**
     * Filled from the JSON key Status, not from a key matching the field or accessor name.
     */
    @Expose
    @SerializedName("Status")
    String is_update;

    public String getChild_mobile() {
        return child_mobile;
    }

    public void setChild_mobile(String child_mobile) {
        this.child_mobile = child_mobile;
    }

    @Expose
    @SerializedName("ChildMobile")
    String child_mobile;

    public String getParent_mobile() {
        return parent_mobile;
    }

    public void setParent_mobile(String parent_mobile) {
        this.parent_mobile = parent_mobile;
    }

    @Expose
    @SerializedName("ParentMobile")
    String parent_mobile;


    public String getLatitute() {
        return latitute;
    }

    public void setLatitute(String latitute) {
        this.latitute = latitute;
    }

    /**
     * The key Latitude fills the field latitute, and the accessors use the same spelling as the
     * field. The value stays a string, so callers must parse it before doing any distance maths.
     */
    @Expose
    @SerializedName("Latitude")
    String latitute;

    public String getLongitute() {
        return longitute;
    }

    public void setLongitute(String longitute) {
        this.longitute = longitute;
    }

    /**
     * Same pattern as latitude: the key Longitude fills longitute, held as text.
     */
    @Expose
    @SerializedName("Longitude")
    String longitute;

    public String getRadious() {
        return radious;
    }

    public void setRadious(String radious) {
        this.radious = radious;
    }

    /**
     * Bound to the key Radious exactly as spelled. No unit is recorded or checked, so the unit is
     * whatever the producer used.
     */
    @Expose
    @SerializedName("Radious")
    String radious;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    /**
     * Label for the area, stored as given.
     */
    @Expose
    @SerializedName("AreaName")
    String area_name;


}
