package ezee.abhinav.ParentRoleReportBean;

public class Subject_Notes {

    private String d_Date;
    private String chapter;
    private String topic;
    private String subjectnotes;
    private String subject;
    private String classId;
    private String sectionId;
    private String field_1;
    private String setting_Table_Id;
    private String teacher_mobile;
    private String ih_mobile;
    private String ID;
    private String appMobileNo;

    public String getD_Date() {
        return d_Date;
    }

    public void setD_Date(String d_Date) {
        this.d_Date = d_Date;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getSubjectnotes() {
        return subjectnotes;
    }

    public void setSubjectnotes(String subjectnotes) {
        this.subjectnotes = subjectnotes;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getField_1() {
        return field_1;
    }

    public void setField_1(String field_1) {
        this.field_1 = field_1;
    }

    public String getSetting_Table_Id() {
        return setting_Table_Id;
    }

    public void setSetting_Table_Id(String setting_Table_Id) {
        this.setting_Table_Id = setting_Table_Id;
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

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setAppMobileNo(String appMobileNo) {
        this.appMobileNo = appMobileNo;
    }
}
