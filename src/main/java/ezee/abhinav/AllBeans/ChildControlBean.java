/*
 * Holds one record tying a parent and a child, by name and mobile number, to an app package and
 * name with a time allowance, plus audit and update fields. Only LocalId and ServerId carry Gson
 * annotations binding them to those JSON keys. The remaining fields have none, so how they appear
 * in JSON depends on how the Gson instance is configured. Apart from time_in_min, which is an int,
 * every field is a String.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChildControlBean {

    private String id;
    private String parent_mobNo;
    private String parent_name;
    private String child_mobNo;
    private String child_name;
    private String app_pkg_name;
    private String app_name;

    /**
     * These two fields have no Gson annotations. A default Gson binds them to the keys Error and
     * NoData by field name. A Gson built with excludeFieldsWithoutExposeAnnotation skips them,
     * along with every other unannotated field here.
     */
    String Error;
    String NoData;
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
    /**
     * Capitalised field name, so setLocalId above assigns it without this.
     */
    @Expose
    @SerializedName("LocalId")
    private String LocalId;

    @Expose
    @SerializedName("ServerId")
    private String server_id;
    /**
     * time_in_min is an int that defaults to 0, so an unset value cannot be told apart from zero.
     * time_in_hour is separate text, and nothing keeps the two consistent: setting 90 minutes
     * leaves the hour value unchanged.
     */
    private int time_in_min;
    private String time_in_hour;

    /**
     * Audit fields are plain strings with no date parsing or format check.
     */
    private String created_by;
    private String created_date;
    private String modify_by;
    private String modify_date;
    private String imei;
    /**
     * Update flag kept as text, with no meaning given to it in this class.
     */
    private String is_updated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_mobNo() {
        return parent_mobNo;
    }

    public void setParent_mobNo(String parent_mobNo) {
        this.parent_mobNo = parent_mobNo;
    }

    public String getParent_name() {
        return parent_name;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getChild_mobNo() {
        return child_mobNo;
    }

    public void setChild_mobNo(String child_mobNo) {
        this.child_mobNo = child_mobNo;
    }

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getApp_pkg_name() {
        return app_pkg_name;
    }

    public void setApp_pkg_name(String app_pkg_name) {
        this.app_pkg_name = app_pkg_name;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public int getTime_in_min() {
        return time_in_min;
    }

    /**
     * Accepts any int, including negative values, with no range check.
     */
    public void setTime_in_min(int time_in_min) {
        this.time_in_min = time_in_min;
    }

    public String getTime_in_hour() {
        return time_in_hour;
    }

    public void setTime_in_hour(String time_in_hour) {
        this.time_in_hour = time_in_hour;
    }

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

    public String getModify_by() {
        return modify_by;
    }

    public void setModify_by(String modify_by) {
        this.modify_by = modify_by;
    }

    public String getModify_date() {
        return modify_date;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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
}
