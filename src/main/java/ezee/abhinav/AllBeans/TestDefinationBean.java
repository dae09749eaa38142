/*
 * Holds one test-definition record as Gson fills it from a JSON object. Each annotated field is
 * bound to the exact key in its @SerializedName, and plain getters and setters serve the rest of
 * the app. Keys match case-sensitively, so near-identical names such as Class_id and Class_Id,
 * DLevel1 and Dlevel1, or Test_ID and Test_Id land in separate fields. Only the spelling the
 * payload uses gets filled. Almost every value is kept as a string, and an absent key leaves its
 * field null, or 0 for the int fields.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance pass through Java serialization, which works because
 * each field is a String or an int. Gson itself does not need this interface.
 */
public class TestDefinationBean implements Serializable {

    /**
     * Bound to the key Class_id with a lower-case i. The key Class_Id further down fills classId
     * instead, so getClass_id and getClassId read two different fields.
     */
    @SerializedName("Class_id")
    @Expose
    private String Class_id;
    /**
     * Gson also accepts a JSON number for a String field and keeps its digits as text, so CourseID
     * 5 is stored as "5".
     */
    @SerializedName("CourseID")
    @Expose
    private String CourseID;
    @SerializedName("PublishStatus")
    @Expose
    private String PublishStatus;
    /**
     * TestCount is text such as "25". Integer.parseInt throws on null or on a non-numeric value,
     * so check it before converting.
     */
    @SerializedName("TestCount")
    @Expose
    private String TestCount;
    @SerializedName("Exam_Duration")
    @Expose
    private String Exam_Duration;
    /**
     * The Java name Exam_nameS differs from its key Exam_name, and only the key decides the
     * mapping. Exam_Name and ExamName, which differ just by case or underscore, fill exam_name and
     * ExamName.
     */
    @SerializedName("Exam_name")
    @Expose
    private String Exam_nameS;
    /**
     * TypeOFExam with capital OF is a different key from TypeofExam further down. Each has its own
     * getter, getTypeOFExam and getTypeofExam.
     */
    @SerializedName("TypeOFExam")
    @Expose
    private String TypeOFExam;
    /**
     * Test_ID here and Test_Id further down are separate keys, read by getTest_ID and getTestId
     * respectively.
     */
    @SerializedName("Test_ID")
    @Expose
    private String Test_ID;
    /**
     * DLevel1 to DLevel3 and the Dlevel1 to Dlevel3 fields below differ only in the case of the L,
     * so getDLevel1 and getDlevel1 return different fields.
     */
    @SerializedName("DLevel1")
    @Expose
    private String DLevel1;
    @SerializedName("DLevel2")
    @Expose
    private String DLevel2;
    @SerializedName("DLevel3")
    @Expose
    private String DLevel3;


    /**
     * Returns the value Gson read from the key Id. The field is package-private, so classes in
     * this package can also write it directly without going through setID.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    @SerializedName("Id")
    @Expose
    String ID;

    private int EditPDF;

    public int getEditPDF() {
        return EditPDF;
    }

    public void setEditPDF(int editPDF) {
        EditPDF = editPDF;
    }

    /**
     * Read from the key AttachPDF as an int. A missing key leaves 0, and a value that is not a
     * whole number makes Gson fail the parse.
     */
    @SerializedName("AttachPDF")
    @Expose
    private int attachpdf;

    public int getAttachpdf() {
        return attachpdf;
    }

    public void setAttachpdf(int attachpdf) {
        this.attachpdf = attachpdf;
    }

    public String getCourseID() {
        return CourseID;
    }

    public void setCourseID(String courseID) {
        CourseID = courseID;
    }

    public String getPublishStatus() {
        return PublishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        PublishStatus = publishStatus;
    }

    public String getTestCount() {
        return TestCount;
    }

    public void setTestCount(String testCount) {
        TestCount = testCount;
    }

    public String getExam_nameS() {
        return Exam_nameS;
    }

    public void setExam_nameS(String exam_nameS) {
        Exam_nameS = exam_nameS;
    }

    public String getExam_Duration() {
        return Exam_Duration;
    }

    public void setExam_Duration(String exam_Duration) {
        Exam_Duration = exam_Duration;
    }

    public String getTypeOFExam() {
        return TypeOFExam;
    }

    public void setTypeOFExam(String typeOFExam) {
        TypeOFExam = typeOFExam;
    }

    /**
     * uplodded carries no annotation, so it is filled like EditPDF: only from a key of the same
     * spelling under default naming, otherwise through setUplodded.
     */
    private String uplodded;

    public String getUplodded() {
        return uplodded;
    }

    public void setUplodded(String uplodded) {
        this.uplodded = uplodded;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    @SerializedName("Batch")
    @Expose
    private String Batch;


    @SerializedName("BreakAllow")
    @Expose
    private String BreakAllow;

    public String getTest_ID() {
        return Test_ID;
    }

    public void setTest_ID(String test_ID) {
        Test_ID = test_ID;
    }

    public String getBreakAllow() {
        return BreakAllow;
    }

    public String getDLevel1() {
        return DLevel1;
    }

    public void setDLevel1(String DLevel1) {
        this.DLevel1 = DLevel1;
    }

    public String getDLevel2() {
        return DLevel2;
    }

    public void setDLevel2(String DLevel2) {
        this.DLevel2 = DLevel2;
    }

    public String getDLevel3() {
        return DLevel3;
    }

    public void setDLevel3(String DLevel3) {
        this.DLevel3 = DLevel3;
    }

    public void setBreakAllow(String breakAllow) {
        BreakAllow = breakAllow;
    }

    public String getChapWiseQues() {
        return ChapWiseQues;
    }

    public void setChapWiseQues(String chapWiseQues) {
        ChapWiseQues = chapWiseQues;
    }

    @SerializedName("ChapWiseQues")
    @Expose
    private String ChapWiseQues;

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    @SerializedName("ChapterID")
    @Expose
    private String chapterID;

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    @SerializedName("ChapterName")
    @Expose
    private String ChapterName;

    @SerializedName("ClassName")
    @Expose
    private String className;



    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    @SerializedName("Class_Id")
    @Expose
    private String classId;

    public String getDlevel1() {
        return dlevel1;
    }

    public void setDlevel1(String dlevel1) {
        this.dlevel1 = dlevel1;
    }

    public String getDlevel2() {
        return dlevel2;
    }

    public void setDlevel2(String dlevel2) {
        this.dlevel2 = dlevel2;
    }

    public String getDlevel3() {
        return dlevel3;
    }

    public void setDlevel3(String dlevel3) {
        this.dlevel3 = dlevel3;
    }

    @SerializedName("Dlevel1")
    @Expose
    private String dlevel1;

    @SerializedName("Dlevel2")
    @Expose
    private String dlevel2;

    @SerializedName("Dlevel3")
    @Expose
    private String dlevel3;


    /**
     * Error and NoData sit beside the test fields in the same object. Gson fills each one that
     * appears in the payload and leaves the rest null, so a caller checks these alongside the data
     * fields.
     */
    @SerializedName("Error")
    @Expose
    private String error;



    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    @SerializedName("ExamName")
    @Expose
    private String ExamName;

    public String getExamDate() {
        return ExamDate;
    }

    public void setExamDate(String examDate) {
        ExamDate = examDate;
    }

    /**
     * The date is kept as the raw JSON string, and nothing in this class parses or checks its
     * format.
     */
    @SerializedName("Exam_date")
    @Expose
     private String ExamDate;

    public String getExamDuration() {
        return ExamDuration;
    }

    public void setExamDuration(String examDuration) {
        ExamDuration = examDuration;
    }

    /**
     * Exam_duration with a lower-case d is a different key from Exam_Duration above.
     * getExamDuration and getExam_Duration return the two separately.
     */
    @SerializedName("Exam_duration")
    @Expose
    private String ExamDuration;

    public String getGroupOfQuestion() {
        return GroupOfQuestion;
    }

    public void setGroupOfQuestion(String groupOfQuestion) {
        GroupOfQuestion = groupOfQuestion;
    }

    @SerializedName("GroupOfQuestion")
    @Expose
    private String GroupOfQuestion;

    public String getGroupofExamId() {
        return GroupofExamId;
    }

    public void setGroupofExamId(String groupofExamId) {
        GroupofExamId = groupofExamId;
    }

    @SerializedName("GroupofExamId")
    @Expose
    private String GroupofExamId;

    public String getIndexNo() {
        return IndexNo;
    }

    public void setIndexNo(String indexNo) {
        IndexNo = indexNo;
    }

    @SerializedName("IndexNo")
    @Expose
    private String IndexNo;

    /**
     * Login_Id fills LoginId, while the key LoginId without an underscore fills HmNumber near the
     * end of the class. So getLoginId and getHmNumber can hold different values.
     */
    public String getLoginId() {
        return LoginId;
    }

    public void setLoginId(String loginId) {
        LoginId = loginId;
    }

    @SerializedName("Login_Id")
    @Expose
    private String LoginId;

    public String getMarkCorrA() {
        return MarkCorrA;
    }

    public void setMarkCorrA(String markCorrA) {
        MarkCorrA = markCorrA;
    }

    /**
     * MarkCorrA, MarkPass, MarkforNegative and NegativeMark are strings, so any arithmetic needs
     * parsing by the caller. A null from a missing key has to be handled before parsing.
     */
    @SerializedName("MarkCorrA")
    @Expose
    private String MarkCorrA;

    public String getMarkPass() {
        return MarkPass;
    }

    public void setMarkPass(String markPass) {
        MarkPass = markPass;
    }

    @SerializedName("MarkPass")
    @Expose
    private String MarkPass;

    public String getMarkforNegative() {
        return MarkforNegative;
    }

    public void setMarkforNegative(String markforNegative) {
        MarkforNegative = markforNegative;
    }

    @SerializedName("MarkforNegative")
    @Expose
    private String MarkforNegative;

    public String getMediumID() {
        return MediumID;
    }

    public void setMediumID(String mediumID) {
        MediumID = mediumID;
    }

    @SerializedName("MediumID")
    @Expose
    private String MediumID;

    public String getNegativeMark() {
        return NegativeMark;
    }

    public void setNegativeMark(String negativeMark) {
        NegativeMark = negativeMark;
    }

    @SerializedName("NegativeMark")
    @Expose
    private String NegativeMark;

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    @SerializedName("NoData")
    @Expose
    private String NoData;

    public String getOwnNumber() {
        return OwnNumber;
    }

    public void setOwnNumber(String ownNumber) {
        OwnNumber = ownNumber;
    }

    @SerializedName("OwnNumber")
    @Expose
    private String OwnNumber;

    public String getParentID() {
        return ParentID;
    }

    public void setParentID(String parentID) {
        ParentID = parentID;
    }

    @SerializedName("ParentID")
    @Expose
    private String ParentID;

    public String getRetake() {
        return Retake;
    }

    public void setRetake(String retake) {
        Retake = retake;
    }

    @SerializedName("Retake")
    @Expose
    private String Retake;

    public String getReverseNavig() {
        return ReverseNavig;
    }

    public void setReverseNavig(String reverseNavig) {
        ReverseNavig = reverseNavig;
    }

    @SerializedName("ReverseNavig")
    @Expose
    private String ReverseNavig;

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    @SerializedName("ServerId")
    @Expose
    private String ServerId;

    public String getStudents() {
        return Students;
    }

    public void setStudents(String students) {
        Students = students;
    }

    @SerializedName("Students")
    @Expose
    private String Students;

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    @SerializedName("SubjectName")
    @Expose
    private String SubjectName;

    /**
     * The getter says SubjectId while the field is Subjectid and the key is Subject_id. Only the
     * key affects the JSON mapping.
     */
    public String getSubjectId() {
        return Subjectid;
    }

    public void setSubjectId(String subjectid) {
        Subjectid = subjectid;
    }

    @SerializedName("Subject_id")
    @Expose
    private String Subjectid;

    public String getTestCreateDate() {
        return TestCreateDate;
    }

    public void setTestCreateDate(String testCreateDate) {
        TestCreateDate = testCreateDate;
    }

    @SerializedName("TestCreateDate")
    @Expose
    private String TestCreateDate;

    public String getTestId() {
        return TestId;
    }

    public void setTestId(String testId) {
        TestId = testId;
    }

    @SerializedName("Test_Id")
    @Expose
    private String TestId;

    public String getTotNoQues() {
        return TotNoQues;
    }

    public void setTotNoQues(String totNoQues) {
        TotNoQues = totNoQues;
    }

    @SerializedName("TotNoQues")
    @Expose
    private String TotNoQues;

    public String getTypeofExam() {
        return TypeofExam;
    }

    public void setTypeofExam(String typeofExam) {
        TypeofExam = typeofExam;
    }

    @SerializedName("TypeofExam")
    @Expose
    private String TypeofExam;

    public String getTypeofMaterial() {
        return TypeofMaterial;
    }

    public void setTypeofMaterial(String typeofMaterial) {
        TypeofMaterial = typeofMaterial;
    }

    @SerializedName("TypeofMaterial")
    @Expose
    private String TypeofMaterial;

    public String getTypeofTest() {
        return TypeofTest;
    }

    public void setTypeofTest(String typeofTest) {
        TypeofTest = typeofTest;
    }

    @SerializedName("TypeofTest")
    @Expose
    private String TypeofTest;

    public String getUserType() {
        return UserType;
    }

    public void setUserType(String userType) {
        UserType = userType;
    }

    @SerializedName("UserType")
    @Expose
    private String UserType;

    public String getVedioId() {
        return VedioId;
    }

    public void setVedioId(String vedioId) {
        VedioId = vedioId;
    }

    @SerializedName("Vedio_Id")
    @Expose
    private String VedioId;


    /**
     * examid is all lower case and is a separate key from the other exam and test identifiers in
     * this class.
     */
    @SerializedName("examid")
    @Expose
    private String examid;

    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    @SerializedName("Exam_Name")
    @Expose
    private String exam_name;

    public String getHmNumber() {
        return HmNumber;
    }

    public void setHmNumber(String hmNumber) {
        HmNumber = hmNumber;
    }

    /**
     * Bound to the key LoginId, not Login_Id. The getter name HmNumber does not match the key, so
     * trace this value by the key.
     */
    @SerializedName("LoginId")
    @Expose
    private String HmNumber;

    /**
     * Returns the field bound to Class_id; for the Class_Id key use getClassId.
     */
    public String getClass_id() {
        return Class_id;
    }

    public void setClass_id(String class_id) {
        Class_id = class_id;
    }
}
