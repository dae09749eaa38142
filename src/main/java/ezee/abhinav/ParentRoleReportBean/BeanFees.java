package ezee.abhinav.ParentRoleReportBean;

public class BeanFees {

    private String field_4;
    private String feesdate;
    private String recept_no;
    private String classid;
    private String batchId;
    private String amount;
    private String remark;
    private String setting_Table_Id;
    private String stud_name;
    private String totalfees;
    private String next_reminder_date;
    private String institude_no;
    private String techerMobileno;
    private String field_1;
    private String field_2;
    private int stud_id;
    private String setting_class_id;
    private int id;
    private String sent_to_server;
    private String field_5;

    public String getField_4() {
        return field_4;
    }

    public void setField_4(String field_4) {
        this.field_4 = field_4;
    }

    public String getFeesdate() {
        return feesdate;
    }

    public void setFeesdate(String feesdate) {
        this.feesdate = feesdate;
    }

    public String getRecept_no() {
        return recept_no;
    }

    public void setRecept_no(String recept_no) {
        this.recept_no = recept_no;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSetting_Table_Id() {
        return setting_Table_Id;
    }

    public String getStud_name() {
        return stud_name;
    }

    public void setStud_name(String stud_name) {
        this.stud_name = stud_name;
    }

    public String getTotalfees() {
        return totalfees;
    }

    public void setTotalfees(String totalfees) {
        this.totalfees = totalfees;
    }

    public String getNext_reminder_date() {
        return next_reminder_date;
    }

    public void setNext_reminder_date(String next_reminder_date) {
        this.next_reminder_date = next_reminder_date;
    }

    public String getInstitude_no() {
        return institude_no;
    }

    public void setInstitude_no(String institude_no) {
        this.institude_no = institude_no;
    }

    public String getTecherMobileno() {
        return techerMobileno;
    }

    public void setTecherMobileno(String techerMobileno) {
        this.techerMobileno = techerMobileno;
    }

    public String getField_1() {
        return field_1;
    }

    public String getField_2() {
        return field_2;
    }

    public void setField_2(String field_2) {
        this.field_2 = field_2;
    }

    public int getStud_id() {
        return stud_id;
    }

    public void setStud_id(int stud_id) {
        this.stud_id = stud_id;
    }

    public String getSetting_class_id() {
        return setting_class_id;
    }

    public void setSetting_class_id(String setting_class_id) {
        this.setting_class_id = setting_class_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSent_to_server(String sent_to_server) {
        this.sent_to_server = sent_to_server;
    }

    public void setField_5(String field_5) {
        this.field_5 = field_5;
    }
}
