package ezee.abhinav.AllBeans;

public class ProfileBean {

    private String school_name;
    private String fname;
    private String lname;
    private String profile_pic;
    private String prefix;
    private String mname;
    private String primary_mobile;
    private String alternate_mobile;
    private String gender;
    private String dob;
    private String email_id;
    private String personal_addr;
    private String state_id;
    private String dist_id;
    private String tal_id;
    private String school_mobile;
    private String school_landline;
    private String school_addr;
    private String school_udise;
    private String school_state;
    private String school_dist;
    private String school_tal;
    private String hm_name;
    private String supervisor1;
    private String supervisor2;
    private String occupation;
    private String qualification;
    private String marrital_status;
    private String date_of_marriage;
    private String spouse_name;
    private String server_id;
    private String created_by;
    private String imei;
    private String is_updated;

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getLname() {
        return lname;
    }

    public void setLname(String lname) {
        this.lname = lname;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public String getPrimary_mobile() {
        return primary_mobile;
    }

    public void setPrimary_mobile(String primary_mobile) {
        this.primary_mobile = primary_mobile;
    }

    public String getAlternate_mobile() {
        return alternate_mobile;
    }

    public void setAlternate_mobile(String alternate_mobile) {
        this.alternate_mobile = alternate_mobile;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public String getPersonal_addr() {
        return personal_addr;
    }

    public void setPersonal_addr(String personal_addr) {
        this.personal_addr = personal_addr;
    }

    public String getState_id() {
        return state_id;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public String getDist_id() {
        return dist_id;
    }

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    public String getTal_id() {
        return tal_id;
    }

    public void setTal_id(String tal_id) {
        this.tal_id = tal_id;
    }

    public String getSchool_mobile() {
        return school_mobile;
    }

    public void setSchool_mobile(String school_mobile) {
        this.school_mobile = school_mobile;
    }

    public String getSchool_landline() {
        return school_landline;
    }

    public void setSchool_landline(String school_landline) {
        this.school_landline = school_landline;
    }

    public String getSchool_addr() {
        return school_addr;
    }

    public void setSchool_addr(String school_addr) {
        this.school_addr = school_addr;
    }

    public String getSchool_udise() {
        return school_udise;
    }

    public void setSchool_udise(String school_udise) {
        this.school_udise = school_udise;
    }

    public String getSchool_state() {
        return school_state;
    }

    public void setSchool_state(String school_state) {
        this.school_state = school_state;
    }

    public String getSchool_dist() {
        return school_dist;
    }

    public void setSchool_dist(String school_dist) {
        this.school_dist = school_dist;
    }

    public String getSchool_tal() {
        return school_tal;
    }

    public void setSchool_tal(String school_tal) {
        this.school_tal = school_tal;
    }

    public String getHm_name() {
        return hm_name;
    }

    public void setHm_name(String hm_name) {
        this.hm_name = hm_name;
    }

    public String getSupervisor1() {
        return supervisor1;
    }

    public void setSupervisor1(String supervisor1) {
        this.supervisor1 = supervisor1;
    }

    public String getSupervisor2() {
        return supervisor2;
    }

    public void setSupervisor2(String supervisor2) {
        this.supervisor2 = supervisor2;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getMarrital_status() {
        return marrital_status;
    }

    public void setMarrital_status(String marrital_status) {
        this.marrital_status = marrital_status;
    }

    public String getDate_of_marriage() {
        return date_of_marriage;
    }

    public void setDate_of_marriage(String date_of_marriage) {
        this.date_of_marriage = date_of_marriage;
    }

    public String getSpouse_name() {
        return spouse_name;
    }

    public void setSpouse_name(String spouse_name) {
        this.spouse_name = spouse_name;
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

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }
}
