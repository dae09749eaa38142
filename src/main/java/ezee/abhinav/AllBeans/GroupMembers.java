package ezee.abhinav.AllBeans;

public class GroupMembers {

    private String modified_by;
    private String modified_date;
    private String active_status_changes_datetime;
    private String created_by;
    private String member_name;
    private String membermob_no;
    private String active_status;
    private String server_Status;
    private String groupid;
    private String serverid;
    private String role;
    private String added_datetime;
    private String id;
    private String registrationstatus;
    private String rolechanged_datetime;

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getActive_status_changes_datetime() {
        return active_status_changes_datetime;
    }

    public void setActive_status_changes_datetime(String active_status_changes_datetime) {
        this.active_status_changes_datetime = active_status_changes_datetime;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMembermob_no() {
        return membermob_no;
    }

    public void setMembermob_no(String membermob_no) {
        this.membermob_no = membermob_no;
    }

    public String getActive_status() {
        return active_status;
    }

    public void setActive_status(String active_status) {
        this.active_status = active_status;
    }

    public String getServer_Status() {
        return server_Status;
    }

    public void setServer_Status(String server_Status) {
        this.server_Status = server_Status;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getAdded_datetime() {
        return added_datetime;
    }

    public void setAdded_datetime(String added_datetime) {
        this.added_datetime = added_datetime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegistrationstatus() {
        return registrationstatus;
    }

    public void setRegistrationstatus(String registrationstatus) {
        this.registrationstatus = registrationstatus;
    }

    public String getRolechanged_datetime() {
        return rolechanged_datetime;
    }

    public void setRolechanged_datetime(String rolechanged_datetime) {
        this.rolechanged_datetime = rolechanged_datetime;
    }
}
