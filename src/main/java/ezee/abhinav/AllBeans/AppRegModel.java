package ezee.abhinav.AllBeans;

public class AppRegModel {

    private String id;
    private String first_name;
    private String last_name;
    private String firm_name;
    private String institute_atc_code;
    private String user_mobile_no;
    private String reference_mobile_no;
    private String state_id;
    private String district_id;
    private String type;
    private String address;
    private String pincode;
    private String emailid;
    private String password;
    private String passcode;
    private String latitude;
    private String longitude;
    private String sms;
    private String sms_status;
    private String sent_to_server;
    private String field3;
    private String field4;
    private String field5;
    private String field6;
    private String field7;
    private String field8;
    private String taluka_id;
    private String userRole;
    private String OTP_STATUS;

    public void setId(String id) {
        this.id = id;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public void setFirm_name(String firm_name) {
        this.firm_name = firm_name;
    }

    public void setInstitute_atc_code(String institute_atc_code) {
        this.institute_atc_code = institute_atc_code;
    }

    public String getUser_mobile_no() {
        return user_mobile_no;
    }

    public void setUser_mobile_no(String user_mobile_no) {
        this.user_mobile_no = user_mobile_no;
    }

    public String getReference_mobile_no() {
        return reference_mobile_no;
    }

    public void setReference_mobile_no(String reference_mobile_no) {
        this.reference_mobile_no = reference_mobile_no;
    }

    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasscode(String passcode) {
        this.passcode = passcode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setSms_status(String sms_status) {
        this.sms_status = sms_status;
    }

    public void setSent_to_server(String sent_to_server) {
        this.sent_to_server = sent_to_server;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public void setField5(String field5) {
        this.field5 = field5;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }

    public void setField8(String field8) {
        this.field8 = field8;
    }

    public void setTaluka_id(String taluka_id) {
        this.taluka_id = taluka_id;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setOTP_STATUS(String OTP_STATUS) {
        this.OTP_STATUS = OTP_STATUS;
    }
}
