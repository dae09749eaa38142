package ezee.abhinav.AllBeans;

public class StudRegistrationModel {

    private String field6;
    private String first_name;
    private String last_name;
    private String parent_mobile_no;
    private String id;
    private String admission_date;
    private String setting_class_id;
    private String roll_no;
    private String father_name;
    private String stud_mobile_no;
    private String date_of_birth;
    private String gender;
    private String address;
    private String ward_no;
    private String area;
    private String city;
    private String pincode;
    private String sent_to_server;
    private String field2;
    private String field3;
    private String field4;
    private String field7;
    private String field8;
    private String IH_MOBILE;
    private String TEACHER_MOBILE;
    private String TOTAL_ALLOTTED_FEES;

    public String getField6() {
        return field6;
    }

    public void setField6(String field6) {
        this.field6 = field6;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getParent_mobile_no() {
        return parent_mobile_no;
    }

    public void setParent_mobile_no(String parent_mobile_no) {
        this.parent_mobile_no = parent_mobile_no;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAdmission_date(String admission_date) {
        this.admission_date = admission_date;
    }

    public void setSetting_class_id(String setting_class_id) {
        this.setting_class_id = setting_class_id;
    }

    public void setRoll_no(String roll_no) {
        this.roll_no = roll_no;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public void setStud_mobile_no(String stud_mobile_no) {
        this.stud_mobile_no = stud_mobile_no;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setWard_no(String ward_no) {
        this.ward_no = ward_no;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setSent_to_server(String sent_to_server) {
        this.sent_to_server = sent_to_server;
    }

    public void setField2(String field2) {
        this.field2 = field2;
    }

    public void setField3(String field3) {
        this.field3 = field3;
    }

    public void setField4(String field4) {
        this.field4 = field4;
    }

    public void setField7(String field7) {
        this.field7 = field7;
    }

    public void setField8(String field8) {
        this.field8 = field8;
    }

    public void setIH_MOBILE(String IH_MOBILE) {
        this.IH_MOBILE = IH_MOBILE;
    }

    public void setTEACHER_MOBILE(String TEACHER_MOBILE) {
        this.TEACHER_MOBILE = TEACHER_MOBILE;
    }

    public void setTOTAL_ALLOTTED_FEES(String TOTAL_ALLOTTED_FEES) {
        this.TOTAL_ALLOTTED_FEES = TOTAL_ALLOTTED_FEES;
    }
}
