package ezee.abhinav.ParentRoleReportBean;

public class DailyInstruction {

    private String typeOfInstruction;
    private String d_Date;
    private String instruction_Details;
    private String teacher_mobile;
    private String classId;
    private String sectionId;
    private String field_1;
    private String ih_mobile;
    private int setting_Table_Id;
    private String appMobileNo;

    public String getTypeOfInstruction() {
        return typeOfInstruction;
    }

    public void setTypeOfInstruction(String typeOfInstruction) {
        this.typeOfInstruction = typeOfInstruction;
    }

    public String getD_Date() {
        return d_Date;
    }

    public void setD_Date(String d_Date) {
        this.d_Date = d_Date;
    }

    public String getInstruction_Details() {
        return instruction_Details;
    }

    public void setInstruction_Details(String instruction_Details) {
        this.instruction_Details = instruction_Details;
    }

    public String getTeacher_mobile() {
        return teacher_mobile;
    }

    public void setTeacher_mobile(String teacher_mobile) {
        this.teacher_mobile = teacher_mobile;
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

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getField_1() {
        return field_1;
    }

    public void setField_1(String field_1) {
        this.field_1 = field_1;
    }

    public String getIh_mobile() {
        return ih_mobile;
    }

    public void setIh_mobile(String ih_mobile) {
        this.ih_mobile = ih_mobile;
    }

    public void setSetting_Table_Id(int setting_Table_Id) {
        this.setting_Table_Id = setting_Table_Id;
    }

    public void setAppMobileNo(String appMobileNo) {
        this.appMobileNo = appMobileNo;
    }
}
