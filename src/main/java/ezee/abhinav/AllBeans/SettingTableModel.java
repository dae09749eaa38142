package ezee.abhinav.AllBeans;

public class SettingTableModel {

    private String id;
    private String classname;
    private String session;
    private String section;
    private String classid;
    private String stream;
    private String semister;
    private String classteacher;
    private String mobileno;
    private String status;
    private String emailid;
    private String senttoserver;
    private String field1;
    private String field2;
    private String field3;
    private String field4;
    private String field5;
    private String field6;
    private String field7;
    private String field8;
    private String field9;
    private String field10;
    private String ihmobile;
    private String teachermobile;

    public void setId(String id) {
        this.id = id;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public void setSemister(String semister) {
        this.semister = semister;
    }

    public void setClassteacher(String classteacher) {
        this.classteacher = classteacher;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public void setSenttoserver(String senttoserver) {
        this.senttoserver = senttoserver;
    }

    public void setField1(String field1) {
        this.field1 = field1;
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

    public void setField9(String field9) {
        this.field9 = field9;
    }

    public String getField10() {
        return field10;
    }

    public void setField10(String field10) {
        this.field10 = field10;
    }

    public void setIhmobile(String ihmobile) {
        this.ihmobile = ihmobile;
    }

    public void setTeachermobile(String teachermobile) {
        this.teachermobile = teachermobile;
    }
}
