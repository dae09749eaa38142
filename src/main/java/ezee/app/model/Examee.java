/*
 * Represents one examinee record: question paper, centre and batch codes, user identity and
 * password, exam date, Aadhar number, assessor mobile, server and group ids, exam status and
 * photos. Three constructors fill different subsets of these String fields, and accessors read or
 * replace any of them afterwards. No constructor takes no arguments, so each instance starts from
 * one of the three, and the fields it skips stay null until a setter runs.
 */
package ezee.app.model;

public class Examee {
    /**
     * Package-private, so classes in the same package can reach these fields directly;
     * AssessorMobileNo starts with a capital letter, and its accessors getAssessorMobileNo and
     * setAssessorMobileNo follow that spelling.
     */
    String qp_code, center_code, batch_code, user_id,
            f_name, l_name, password, exam_date, AssessorMobileNo;

    /**
     * No constructor sets aadharphoto; it is filled only through setAadharphoto.
     */
    String aadharphoto;

    /**
     * id is never set by a constructor either and is assigned only through setId.
     */
    String id, aadharNo, exam_status, startphoto, endPhoto, serverid, examgroupid,
            examTypeId;

    /**
     * Fullest constructor: it sets fourteen fields, including serverid, examgroupid, examTypeId
     * and exam_status, and leaves id, startphoto, endPhoto and aadharphoto null. Every parameter
     * is a String, so swapping two arguments, such as aadharNo and AssessorMobileNo, still
     * compiles and stores each value in the other field.
     */
    public Examee(String qp_code, String center_code, String batch_code,
                  String user_id, String f_name, String l_name,
                  String password, String exam_date, String aadharNo,
                  String AssessorMobileNo, String serverid,
                  String examgroupid, String examTypeId, String exam_status) {

        this.qp_code = qp_code;
        this.center_code = center_code;
        this.batch_code = batch_code;
        this.user_id = user_id;
        this.f_name = f_name;
        this.l_name = l_name;
        this.password = password;
        this.exam_date = exam_date;
        this.aadharNo = aadharNo;
        this.AssessorMobileNo = AssessorMobileNo;
        this.serverid = serverid;
        this.examgroupid = examgroupid;
        this.examTypeId = examTypeId;
        this.exam_status = exam_status;
    }

    public String getExamgroupid() {
        return examgroupid;
    }

    public void setExamgroupid(String examgroupid) {
        this.examgroupid = examgroupid;
    }

    public String getExamTypeId() {
        return examTypeId;
    }

    public void setExamTypeId(String examTypeId) {
        this.examTypeId = examTypeId;
    }

    /**
     * Photo variant: it sets the twelve identity, date, assessor and photo fields, but leaves
     * exam_status, serverid, examgroupid, examTypeId, id and aadharphoto null.
     */
    public Examee(String qp_code, String center_code, String batch_code, String user_id, String f_name, String l_name, String password, String exam_date, String aadharNo, String assessorMobileNo, String startphoto, String endPhoto) {
        this.qp_code = qp_code;
        this.center_code = center_code;
        this.batch_code = batch_code;
        this.user_id = user_id;
        this.f_name = f_name;
        this.l_name = l_name;
        this.password = password;
        this.exam_date = exam_date;
        this.aadharNo = aadharNo;
        // The parameter is spelled assessorMobileNo and the field AssessorMobileNo, so the names
        // differ by case and no this prefix is needed to tell them apart.
        AssessorMobileNo = assessorMobileNo;
        this.startphoto = startphoto;
        this.endPhoto = endPhoto;
    }

    /**
     * Status variant: it sets ten fields ending with exam_status and leaves AssessorMobileNo,
     * serverid, examgroupid, examTypeId, both photos, aadharphoto and id null.
     */
    public Examee(String qp_code, String center_code, String batch_code,
                  String user_id, String f_name, String l_name,
                  String password, String exam_date, String aadharNo,
                  String exam_status) {
        this.qp_code = qp_code;
        this.center_code = center_code;
        this.batch_code = batch_code;
        this.user_id = user_id;
        this.f_name = f_name;
        this.l_name = l_name;
        this.password = password;
        this.exam_date = exam_date;
        this.aadharNo = aadharNo;
        this.exam_status = exam_status;

    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setQp_code(String qp_code) {
        this.qp_code = qp_code;
    }

    public String getQp_code() {
        return qp_code;
    }

    public void setCenter_code(String center_code) {
        this.center_code = center_code;
    }

    public String getCenter_code() {
        return center_code;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public String getBatch_code() {
        return batch_code;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_id() {
        return user_id;
    }


    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getF_name() {
        return f_name;
    }


    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public String getL_name() {
        return l_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setExam_date(String exam_date) {
        this.exam_date = exam_date;
    }

    public String getExam_date() {
        return exam_date;
    }

    public void setAadharNo(String aadharNo) {
        this.aadharNo = aadharNo;
    }

    public String getAadharNo() {
        return aadharNo;
    }

    public String getAssessorMobileNo() {
        return AssessorMobileNo;
    }

    public void setAssessorMobileNo(String assessorMobileNo) {
        AssessorMobileNo = assessorMobileNo;
    }

    public String getEndPhoto() {
        return endPhoto;
    }

    public void setEndPhoto(String endPhoto) {
        this.endPhoto = endPhoto;
    }

    public String getStartphoto() {
        return startphoto;
    }

    public void setStartphoto(String startphoto) {
        this.startphoto = startphoto;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    /**
     * exam_status can be replaced after construction; a record built by the photo constructor has
     * it null until this runs.
     */
    public void setExam_status(String exam_status) {
        this.exam_status = exam_status;
    }

    public String getExam_status() {
        return exam_status;
    }

    public String getAadharphoto() {
        return aadharphoto;
    }

    public void setAadharphoto(String aadharphoto) {
        this.aadharphoto = aadharphoto;
    }
}
