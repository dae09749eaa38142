package ezee.abhinav.AllBeans;

public class UsageStatBean {

    private String id;
    private String app_name;
    private String app_pkg_name;
    private String date;
    private String imei;
    private String foreground_time_millisec;
    private String server_id;
    private String created_by;
    private String created_date;
    private String modify_by;
    private String modify_date;
    private String parentMobile_no;
    private String app_version;
    private String is_updated;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_pkg_name() {
        return app_pkg_name;
    }

    public void setApp_pkg_name(String app_pkg_name) {
        this.app_pkg_name = app_pkg_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getForeground_time_millisec() {
        return foreground_time_millisec;
    }

    public void setForeground_time_millisec(String foreground_time_millisec) {
        this.foreground_time_millisec = foreground_time_millisec;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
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

    public String getParentMobile_no() {
        return parentMobile_no;
    }

    public void setParentMobile_no(String parentMobile_no) {
        this.parentMobile_no = parentMobile_no;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }
}
