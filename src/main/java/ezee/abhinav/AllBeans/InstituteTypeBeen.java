package ezee.abhinav.AllBeans;

public class InstituteTypeBeen {

    private String institutetype;
    private String subtype;
    private String institute_name;
    private String personal_decsription;
    private String address;
    private String latitude;
    private String longitude;
    private String IH_MOBILE;
    private String talukaId;
    private String user_name;
    private String state_id;
    private String dist_id;
    private int area_id;
    private String area_name;
    private String user_mob;
    private String serverId;

    public void setInstitutetype(String institutetype) {
        this.institutetype = institutetype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setInstitute_name(String institute_name) {
        this.institute_name = institute_name;
    }

    public void setPersonal_decsription(String personal_decsription) {
        this.personal_decsription = personal_decsription;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setIH_MOBILE(String IH_MOBILE) {
        this.IH_MOBILE = IH_MOBILE;
    }

    public void setTalukaId(String talukaId) {
        this.talukaId = talukaId;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public void setUser_mob(String user_mob) {
        this.user_mob = user_mob;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
