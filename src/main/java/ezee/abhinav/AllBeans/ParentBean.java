package ezee.abhinav.AllBeans;

public class ParentBean {

    private String parent_mobNo;
    private String server_id;
    private String is_updated;
    private String relation;
    private String parent_name;
    private String child_mobNo;
    private String app_version;
    private String created_by;
    private String created_date;
    private String modify_by;
    private String modify_date;
    private String imei;
    private String child_name;
    private String id;

    public String getParent_mobNo() {
        return parent_mobNo;
    }

    public void setParent_mobNo(String parent_mobNo) {
        this.parent_mobNo = parent_mobNo;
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

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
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

    public String getChild_name() {
        return child_name;
    }

    public void setChild_name(String child_name) {
        this.child_name = child_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
