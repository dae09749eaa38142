package ezee.abhinav.ParentRoleReportBean;

public class StudentAttaindance {

    private String attendence;
    private String attendence_date;
    private int setting_class_id;
    private String stud_name;
    private String field_1;
    private String field_2;
    private String field_3;
    private String teacher_mobile;
    private String ih_mobile;
    private int _id;
    private int sent_to_server;

    public String getAttendence() {
        return attendence;
    }

    public void setAttendence(String attendence) {
        this.attendence = attendence;
    }

    public String getAttendence_date() {
        return attendence_date;
    }

    public void setAttendence_date(String attendence_date) {
        this.attendence_date = attendence_date;
    }

    public int getSetting_class_id() {
        return setting_class_id;
    }

    public void setSetting_class_id(int setting_class_id) {
        this.setting_class_id = setting_class_id;
    }

    public String getStud_name() {
        return stud_name;
    }

    public void setStud_name(String stud_name) {
        this.stud_name = stud_name;
    }

    public String getField_1() {
        return field_1;
    }

    public void setField_1(String field_1) {
        this.field_1 = field_1;
    }

    public String getField_2() {
        return field_2;
    }

    public void setField_2(String field_2) {
        this.field_2 = field_2;
    }

    public String getField_3() {
        return field_3;
    }

    public void setField_3(String field_3) {
        this.field_3 = field_3;
    }

    public String getTeacher_mobile() {
        return teacher_mobile;
    }

    public void setTeacher_mobile(String teacher_mobile) {
        this.teacher_mobile = teacher_mobile;
    }

    public String getIh_mobile() {
        return ih_mobile;
    }

    public void setIh_mobile(String ih_mobile) {
        this.ih_mobile = ih_mobile;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public void setSent_to_server(int sent_to_server) {
        this.sent_to_server = sent_to_server;
    }
}
