/*
 * Carries the details of one test as mutable String properties covering test and file identity,
 * user and login data, batch, status, date, question group, paper type and standard. Nothing is
 * computed or validated: each setter stores its argument as given and each getter returns it, so
 * callers decide formats and which properties to fill.
 */
package ezee.app.model;

public class CustomTestDetails {

    /**
     * All fields are private and start as null; there is no constructor beyond the implicit one,
     * so an instance holds only the values its setters were given.
     */
    private String testid, testtablename, filename, filecode, filestatus, usertype, batch, students;

    /**
     * Some of these overlap in meaning with others in the class, such as status and filestatus, or
     * role and usertype, yet each is stored separately; setting one never changes the other.
     */
    private String role, usermobile, ihmobile,
            status, date, questiongroup;

    private String typeoftest, loginnumber, sequenceid, questionpapertype, standard;

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public String getTesttablename() {
        return testtablename;
    }

    public void setTesttablename(String testtablename) {
        this.testtablename = testtablename;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getFilecode() {
        return filecode;
    }

    public void setFilecode(String filecode) {
        this.filecode = filecode;
    }

    public String getFilestatus() {
        return filestatus;
    }

    public void setFilestatus(String filestatus) {
        this.filestatus = filestatus;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getTypeoftest() {
        return typeoftest;
    }

    public void setTypeoftest(String typeoftest) {
        this.typeoftest = typeoftest;
    }

    public String getSequenceid() {
        return sequenceid;
    }

    public void setSequenceid(String sequenceid) {
        this.sequenceid = sequenceid;
    }

    public String getQuestionpapertype() {
        return questionpapertype;
    }

    public void setQuestionpapertype(String questionpapertype) {
        this.questionpapertype = questionpapertype;
    }

    public String getLoginnumber() {
        return loginnumber;
    }

    public void setLoginnumber(String loginnumber) {
        this.loginnumber = loginnumber;
    }

    /**
     * The date is kept as a plain String, so no parsing or format check happens here and any
     * ordering done on it by callers is textual.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }


    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * students is a single String rather than a list; how several students would be packed into it
     * is left to callers.
     */
    public String getStudents() {
        return students;
    }

    public void setStudents(String students) {
        this.students = students;
    }


    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }


    public String getIhmobile() {
        return ihmobile;
    }

    public void setIhmobile(String ihmobile) {
        this.ihmobile = ihmobile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQuestiongroup() {
        return questiongroup;
    }

    public void setQuestiongroup(String questiongroup) {
        this.questiongroup = questiongroup;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }


}
