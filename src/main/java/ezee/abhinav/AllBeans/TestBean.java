/*
 * Holds the settings of one test or exam exchanged as JSON through Gson. Each field maps to the
 * key in its @SerializedName, and the accessors only read and assign fields without conversion.
 * All values except localId are Strings, so marks, durations, dates and counts must be parsed by
 * callers. Several pairs of keys look alike but are separate fields, and a response may fill one
 * while leaving the other null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TestBean {

    @SerializedName("Batch")
    @Expose
    private String batch;
    @SerializedName("BreakAllow")
    @Expose
    private String breakAllow;
    /**
     * "ChapterID" maps here and "Chapter_id" maps to chapterId on the next field. They are two
     * independent values with getters getChapterID and getChapterId, which differ only in case.
     */
    @SerializedName("ChapterID")
    @Expose
    private String chapterID;
    @SerializedName("Chapter_id")
    @Expose
    private String chapterId;
    @SerializedName("ChapterName")
    @Expose
    private String chapterName;
    /**
     * Filled from "Class_id"; the class name comes separately from "ClassName" below.
     */
    @SerializedName("Class_id")
    @Expose
    private String classId;
    @SerializedName("ClassName")
    @Expose
    private String className;
    /**
     * The three DLevel values are separate Strings; nothing here relates them to each other or to
     * TotNoQues.
     */
    @SerializedName("DLevel1")
    @Expose
    private String dLevel1;
    @SerializedName("DLevel2")
    @Expose
    private String dLevel2;
    @SerializedName("DLevel3")
    @Expose
    private String dLevel3;
    /**
     * Exam_date is kept as the raw String from JSON, so its format is whatever the sender used,
     * and any date handling is up to callers.
     */
    @SerializedName("Exam_date")
    @Expose
    private String examDate;
    @SerializedName("Exam_Duration")
    @Expose
    private String examDuration;
    /**
     * The lowercase key "examid" is separate from "ExamName" and "Exam_name", which fill examName
     * and testName.
     */
    @SerializedName("examid")
    @Expose
    private String examid;
    @SerializedName("ExamName")
    @Expose
    private String examName;
    @SerializedName("GroupOfQuestion")
    @Expose
    private String groupOfQuestion;
    /**
     * "GroupofExamId" differs from "GroupOfQuestion" above both in letter case and in meaning;
     * each has its own field.
     */
    @SerializedName("GroupofExamId")
    @Expose
    private String groupofExamId;
    @SerializedName("IndexNo")
    @Expose
    private String indexNo;
    /**
     * The only non-String field. As an Integer it is null when the key is absent, so unboxing
     * getLocalId() into an int throws NullPointerException. A non-integral value such as 2.5 makes
     * Gson fail the parse.
     */
    @SerializedName("LocalId")
    @Expose
    private Integer localId;
    @SerializedName("LoginId")
    @Expose
    private String loginId;
    /**
     * Marks are Strings, so a value such as "4" has to be converted with Integer.parseInt or
     * Double.parseDouble before scoring.
     */
    @SerializedName("MarkCorrA")
    @Expose
    private String markCorrA;
    @SerializedName("MarkPass")
    @Expose
    private String markPass;
    @SerializedName("MarkforNegative")
    @Expose
    private String markforNegative;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;

    /**
     * "NegativeMark" and "MarkforNegative" are two separate keys stored in two fields; neither is
     * derived from the other here.
     */
    @SerializedName("NegativeMark")
    @Expose
    private String negativeMark;
    @SerializedName("OwnNumber")
    @Expose
    private String ownNumber;
    @SerializedName("ParentID")
    @Expose
    private String parentID;
    @SerializedName("Retake")
    @Expose
    private String retake;
    @SerializedName("ReverseNavig")
    @Expose
    private String reverseNavig;
    @SerializedName("Students")
    @Expose
    private String students;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    @SerializedName("Subject_id")
    @Expose
    private String subjectId;
    @SerializedName("TestCreateDate")
    @Expose
    private String testCreateDate;
    /**
     * testName is filled from "Exam_name", while examName comes from "ExamName", so the keys
     * differ only by an underscore and letter case.
     */
    @SerializedName("Exam_name")
    @Expose
    private String testName;
    /**
     * Kept as a String; callers must parse it before using it as a count, for example as a loop
     * bound.
     */
    @SerializedName("TotNoQues")
    @Expose
    private String totNoQues;
    @SerializedName("TypeOFExam")
    @Expose
    private String typeOFExam;
    @SerializedName("TypeofMaterial")
    @Expose
    private String typeofMaterial;
    @SerializedName("TypeofTest")
    @Expose
    private String typeofTest;
    @SerializedName("UserType")
    @Expose
    private String userType;
    /**
     * Filled from the key spelled "Vedio_Id", so that spelling must be kept for the key to match.
     */
    @SerializedName("Vedio_Id")
    @Expose
    private String vedioId;

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getBreakAllow() {
        return breakAllow;
    }

    public void setBreakAllow(String breakAllow) {
        this.breakAllow = breakAllow;
    }

    public String getChapterID() {
        return chapterID;
    }

    public void setChapterID(String chapterID) {
        this.chapterID = chapterID;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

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

    public String getDLevel1() {
        return dLevel1;
    }

    public void setDLevel1(String dLevel1) {
        this.dLevel1 = dLevel1;
    }

    public String getDLevel2() {
        return dLevel2;
    }

    public void setDLevel2(String dLevel2) {
        this.dLevel2 = dLevel2;
    }

    public String getDLevel3() {
        return dLevel3;
    }

    public void setDLevel3(String dLevel3) {
        this.dLevel3 = dLevel3;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getExamDuration() {
        return examDuration;
    }

    public void setExamDuration(String examDuration) {
        this.examDuration = examDuration;
    }

    public String getExamDate() {
        return examDate;
    }

    public void setExamDate(String examDate) {
        this.examDate = examDate;
    }

    /**
     * Returns the "Exam_name" value, not "ExamName"; use getExamName for the latter.
     */
    public String getTestName() {
        return testName;
    }

    public void setTestName(String testName) {
        this.testName = testName;
    }

    public String getGroupOfQuestion() {
        return groupOfQuestion;
    }

    public void setGroupOfQuestion(String groupOfQuestion) {
        this.groupOfQuestion = groupOfQuestion;
    }

    public String getGroupofExamId() {
        return groupofExamId;
    }

    public void setGroupofExamId(String groupofExamId) {
        this.groupofExamId = groupofExamId;
    }

    public String getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(String indexNo) {
        this.indexNo = indexNo;
    }

    /**
     * May return null when the JSON had no LocalId, so check before unboxing.
     */
    public Integer getLocalId() {
        return localId;
    }

    public void setLocalId(Integer localId) {
        this.localId = localId;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getMarkCorrA() {
        return markCorrA;
    }

    public void setMarkCorrA(String markCorrA) {
        this.markCorrA = markCorrA;
    }

    public String getMarkPass() {
        return markPass;
    }

    public void setMarkPass(String markPass) {
        this.markPass = markPass;
    }

    public String getMarkforNegative() {
        return markforNegative;
    }

    public void setMarkforNegative(String markforNegative) {
        this.markforNegative = markforNegative;
    }

    public String getMediumID() {
        return mediumID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public String getNegativeMark() {
        return negativeMark;
    }

    public void setNegativeMark(String negativeMark) {
        this.negativeMark = negativeMark;
    }

    public String getOwnNumber() {
        return ownNumber;
    }

    public void setOwnNumber(String ownNumber) {
        this.ownNumber = ownNumber;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public String getRetake() {
        return retake;
    }

    public void setRetake(String retake) {
        this.retake = retake;
    }

    public String getReverseNavig() {
        return reverseNavig;
    }

    public void setReverseNavig(String reverseNavig) {
        this.reverseNavig = reverseNavig;
    }

    public String getStudents() {
        return students;
    }

    public void setStudents(String students) {
        this.students = students;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getTestCreateDate() {
        return testCreateDate;
    }

    public void setTestCreateDate(String testCreateDate) {
        this.testCreateDate = testCreateDate;
    }

    public String getTotNoQues() {
        return totNoQues;
    }

    public void setTotNoQues(String totNoQues) {
        this.totNoQues = totNoQues;
    }

    public String getTypeOFExam() {
        return typeOFExam;
    }

    public void setTypeOFExam(String typeOFExam) {
        this.typeOFExam = typeOFExam;
    }

    public String getTypeofMaterial() {
        return typeofMaterial;
    }

    public void setTypeofMaterial(String typeofMaterial) {
        this.typeofMaterial = typeofMaterial;
    }

    public String getTypeofTest() {
        return typeofTest;
    }

    public void setTypeofTest(String typeofTest) {
        this.typeofTest = typeofTest;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getVedioId() {
        return vedioId;
    }

    public void setVedioId(String vedioId) {
        this.vedioId = vedioId;
    }

    /**
     * Returns the "examid" value, which is separate from both exam name fields.
     */
    public String getExamid() {
        return examid;
    }

    public void setExamid(String examid) {
        this.examid = examid;
    }
}
