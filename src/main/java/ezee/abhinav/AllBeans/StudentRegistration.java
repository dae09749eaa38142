package ezee.abhinav.AllBeans;

public class StudentRegistration {

    private String admission_date;
    private String setting_class_id;
    private String roll_no;
    private String first_name;
    private String last_name;
    private String father_name;
    private String parent_mobile_number;
    private String student_mobile_no;
    private String date_of_birth;
    private String gender;
    private String address;
    private String word_no;
    private String area;
    private String city;
    private String pincode;
    private String caste;
    private String category;
    private String monority;
    private String mothername;
    private String classid;
    private String batchid;
    private String studName;
    private String originalClassId;
    private String sno;
    private String ih_mobile_number;
    private String teacher_mobile_number;
    private String session;
    private String religion;

    public String getAdmission_date() {
        return admission_date;
    }

    public void setAdmission_date(String admission_date) {
        this.admission_date = admission_date;
    }

    public String getSetting_class_id() {
        return setting_class_id;
    }

    public void setSetting_class_id(String setting_class_id) {
        this.setting_class_id = setting_class_id;
    }

    public String getRoll_no() {
        return roll_no;
    }

    public void setRoll_no(String roll_no) {
        this.roll_no = roll_no;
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

    public String getFather_name() {
        return father_name;
    }

    public void setFather_name(String father_name) {
        this.father_name = father_name;
    }

    public String getParent_mobile_number() {
        return parent_mobile_number;
    }

    public void setParent_mobile_number(String parent_mobile_number) {
        this.parent_mobile_number = parent_mobile_number;
    }

    public String getStudent_mobile_no() {
        return student_mobile_no;
    }

    public void setStudent_mobile_no(String student_mobile_no) {
        this.student_mobile_no = student_mobile_no;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWord_no() {
        return word_no;
    }

    public void setWord_no(String word_no) {
        this.word_no = word_no;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getMonority() {
        return monority;
    }

    public void setMonority(String monority) {
        this.monority = monority;
    }

    public String getMothername() {
        return mothername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getStudName() {
        return studName;
    }

    public void setStudName(String studName) {
        this.studName = studName;
    }

    public String getOriginalClassId() {
        return originalClassId;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getIh_mobile_number() {
        return ih_mobile_number;
    }

    public String getTeacher_mobile_number() {
        return teacher_mobile_number;
    }

    public void setTeacher_mobile_number(String teacher_mobile_number) {
        this.teacher_mobile_number = teacher_mobile_number;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }
}
