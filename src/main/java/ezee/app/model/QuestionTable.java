package ezee.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionTable {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("QuestionId")
    @Expose
    private String question_id;
    @SerializedName("Subjectname")
    @Expose
    private String subjectname;
    @SerializedName("Question")
    @Expose
    private String question;
    @SerializedName("Chapternumber")
    @Expose
    private String chapternumber;
    @SerializedName("ClassId")
    @Expose
    private String classId;
    @SerializedName("TestId")
    @Expose
    private String testId;
    @SerializedName("SubjectId")
    @Expose
    private String subjectId;
    @SerializedName("ChapterId")
    @Expose
    private String chapterId;
    @SerializedName("QImg")
    @Expose
    private String QImg;
    @SerializedName("Type1")
    @Expose
    private String type1;
    @SerializedName("Aoption")
    @Expose
    private String aoption;
    @SerializedName("Correctoption")
    @Expose
    private String correctoption;
    @SerializedName("Boption")
    @Expose
    private String boption;
    @SerializedName("Type2")
    @Expose
    private String type2;
    @SerializedName("Coption")
    @Expose
    private String coption;
    @SerializedName("Type3")
    @Expose
    private String type3;
    @SerializedName("Doption")
    @Expose
    private String doption;
    @SerializedName("Type4")
    @Expose
    private String type4;
    @SerializedName("Eoption")
    @Expose
    private String eoption;
    @SerializedName("Type5")
    @Expose
    private String type5;
    @SerializedName("Hint")
    @Expose
    private String hint;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("QType")
    @Expose
    private String QType;
    @SerializedName("Creator")
    @Expose
    private String creator;
    @SerializedName("TypeOfExam")
    @Expose
    private String typeOfExam;
    @SerializedName("Standard")
    @Expose
    private String standard;
    @SerializedName("Batch")
    @Expose
    private String batch;
    @SerializedName("Testname")
    @Expose
    private String testname;
    @SerializedName("Testduration")
    @Expose
    private String testduration;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getChapternumber() {
        return chapternumber;
    }

    public void setChapternumber(String chapternumber) {
        this.chapternumber = chapternumber;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getQImg() {
        return QImg;
    }

    public void setQImg(String QImg) {
        this.QImg = QImg;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getAoption() {
        return aoption;
    }

    public void setAoption(String aoption) {
        this.aoption = aoption;
    }

    public String getCorrectoption() {
        return correctoption;
    }

    public void setCorrectoption(String correctoption) {
        this.correctoption = correctoption;
    }

    public String getBoption() {
        return boption;
    }

    public void setBoption(String boption) {
        this.boption = boption;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getCoption() {
        return coption;
    }

    public void setCoption(String coption) {
        this.coption = coption;
    }

    public String getType3() {
        return type3;
    }

    public void setType3(String type3) {
        this.type3 = type3;
    }

    public String getDoption() {
        return doption;
    }

    public void setDoption(String doption) {
        this.doption = doption;
    }

    public String getType4() {
        return type4;
    }

    public void setType4(String type4) {
        this.type4 = type4;
    }

    public String getEoption() {
        return eoption;
    }

    public void setEoption(String eoption) {
        this.eoption = eoption;
    }

    public String getType5() {
        return type5;
    }

    public void setType5(String type5) {
        this.type5 = type5;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQType() {
        return QType;
    }

    public void setQType(String QType) {
        this.QType = QType;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getTypeOfExam() {
        return typeOfExam;
    }

    public void setTypeOfExam(String typeOfExam) {
        this.typeOfExam = typeOfExam;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public String getTestduration() {
        return testduration;
    }

    public void setTestduration(String testduration) {
        this.testduration = testduration;
    }
}
