/*
 * Models one row of a result report as parsed by Gson: each private String field is bound by
 * @SerializedName to one JSON key, and getters and setters only read or assign it. The row carries
 * exam and test ids, class and location, examinee and contact details, timing, and for each of
 * correct, incorrect and not-answered a count and a detail string.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, Gson uses the implicit no-argument one; any key missing from the
 * JSON leaves its field null, and keys with no matching field are ignored.
 */
public class ResultReportNewResultItem {

    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("CorrectAnswered_InDetail")
    @Expose
    private String correctAnsweredInDetail;
    /**
     * Counts arrive as strings, so a value such as "7" must be parsed before arithmetic, and a
     * null or non-numeric value has to be handled by the caller.
     */
    @SerializedName("CorrectAnswered_count")
    @Expose
    private String correctAnsweredCount;
    @SerializedName("District")
    @Expose
    private String district;

    /**
     * Unlike most keys here, ipAddress, firstName and lastName start lowercase; Gson matches key
     * names case-sensitively, so the exact casing must be kept.
     */
    @SerializedName("ipAddress")
    @Expose
    private String ipAddress;

    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * ElapsedTime is kept apart from StartTime and EndTime; nothing here computes it from the two,
     * so the three can disagree if the source sends inconsistent values.
     */
    @SerializedName("ElapsedTime")
    @Expose
    private String elapsedTime;
    @SerializedName("EndTime")
    @Expose
    private String endTime;
    /**
     * Error, NoData and NoRecordFound are plain string fields with no special handling here;
     * whatever the reply puts under those keys is stored as text, alongside or instead of result
     * values, for callers to test explicitly.
     */
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("ExamGroupId")
    @Expose
    private String examGroupId;
    @SerializedName("ExamId")
    @Expose
    private String examId;
    @SerializedName("Exam_name")
    @Expose
    private String examName;
    @SerializedName("IMEI")
    @Expose
    private String iMEI;
    @SerializedName("InCorrectAnswered_InDetail")
    @Expose
    private String inCorrectAnsweredInDetail;
    /**
     * The key spelling InCorrectanswered_count, with a lowercase a, differs from
     * InCorrectAnswered_InDetail above; both must match the JSON exactly or the field stays null.
     */
    @SerializedName("InCorrectanswered_count")
    @Expose
    private String inCorrectansweredCount;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("NoRecordFound")
    @Expose
    private String noRecordFound;
    @SerializedName("NotAnsweredQuestions_InDetail")
    @Expose
    private String notAnsweredQuestionsInDetail;
    @SerializedName("NotAnsweredQuestions_count")
    @Expose
    private String notAnsweredQuestionsCount;
    /**
     * The field names qPExamineeId and uDISECode produce the getters getQPExamineeId and
     * getUDISECode; renaming a field alone does not change its JSON key, which comes from the
     * annotation.
     */
    @SerializedName("QPExaminee_Id")
    @Expose
    private String qPExamineeId;
    @SerializedName("ServerId")
    @Expose
    private String serverId;
    @SerializedName("StartTime")
    @Expose
    private String startTime;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("TeacherMobNo")
    @Expose
    private String teacherMobNo;
    @SerializedName("TestDate")
    @Expose
    private String testDate;
    @SerializedName("TestId")
    @Expose
    private String testId;
    /**
     * TxtMobNumber, TeacherMobNo and UserMobileNo are three independent mobile-number keys, each
     * stored as received.
     */
    @SerializedName("TxtMobNumber")
    @Expose
    private String txtMobNumber;
    @SerializedName("UDISE_Code")
    @Expose
    private String uDISECode;
    @SerializedName("UserMobileNo")
    @Expose
    private String userMobileNo;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCorrectAnsweredInDetail() {
        return correctAnsweredInDetail;
    }

    public void setCorrectAnsweredInDetail(String correctAnsweredInDetail) {
        this.correctAnsweredInDetail = correctAnsweredInDetail;
    }

    public String getCorrectAnsweredCount() {
        return correctAnsweredCount;
    }

    public void setCorrectAnsweredCount(String correctAnsweredCount) {
        this.correctAnsweredCount = correctAnsweredCount;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getElapsedTime() {
        return elapsedTime;
    }

    public void setElapsedTime(String elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getExamGroupId() {
        return examGroupId;
    }

    public void setExamGroupId(String examGroupId) {
        this.examGroupId = examGroupId;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getIMEI() {
        return iMEI;
    }

    public void setIMEI(String iMEI) {
        this.iMEI = iMEI;
    }

    public String getInCorrectAnsweredInDetail() {
        return inCorrectAnsweredInDetail;
    }

    public void setInCorrectAnsweredInDetail(String inCorrectAnsweredInDetail) {
        this.inCorrectAnsweredInDetail = inCorrectAnsweredInDetail;
    }

    public String getInCorrectansweredCount() {
        return inCorrectansweredCount;
    }

    public void setInCorrectansweredCount(String inCorrectansweredCount) {
        this.inCorrectansweredCount = inCorrectansweredCount;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getNoRecordFound() {
        return noRecordFound;
    }

    public void setNoRecordFound(String noRecordFound) {
        this.noRecordFound = noRecordFound;
    }

    public String getNotAnsweredQuestionsInDetail() {
        return notAnsweredQuestionsInDetail;
    }

    public void setNotAnsweredQuestionsInDetail(String notAnsweredQuestionsInDetail) {
        this.notAnsweredQuestionsInDetail = notAnsweredQuestionsInDetail;
    }

    public String getNotAnsweredQuestionsCount() {
        return notAnsweredQuestionsCount;
    }

    public void setNotAnsweredQuestionsCount(String notAnsweredQuestionsCount) {
        this.notAnsweredQuestionsCount = notAnsweredQuestionsCount;
    }

    public String getQPExamineeId() {
        return qPExamineeId;
    }

    public void setQPExamineeId(String qPExamineeId) {
        this.qPExamineeId = qPExamineeId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTeacherMobNo() {
        return teacherMobNo;
    }

    public void setTeacherMobNo(String teacherMobNo) {
        this.teacherMobNo = teacherMobNo;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTxtMobNumber() {
        return txtMobNumber;
    }

    public void setTxtMobNumber(String txtMobNumber) {
        this.txtMobNumber = txtMobNumber;
    }

    public String getUDISECode() {
        return uDISECode;
    }

    public void setUDISECode(String uDISECode) {
        this.uDISECode = uDISECode;
    }

    public String getUserMobileNo() {
        return userMobileNo;
    }

    public void setUserMobileNo(String userMobileNo) {
        this.userMobileNo = userMobileNo;
    }

    /**
     * The accessors for firstName, ipAddress and lastName sit at the end, apart from the field
     * order; member order has no effect on Gson mapping.
     */
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

}
