package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TheoryQuestionResult implements Serializable {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("Question")
    @Expose
    private String question;
    @SerializedName("srno")
    @Expose
    private String srno;
    @SerializedName("MarksQue")
    @Expose
    private String marksQue;
    @SerializedName("QType")
    @Expose
    private String QType;
    @SerializedName("ImgQue")
    @Expose
    private String imgQue;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("ImgA")
    @Expose
    private String imgA;
    @SerializedName("ImgB")
    @Expose
    private String imgB;
    @SerializedName("ImgC")
    @Expose
    private String imgC;
    @SerializedName("ImgD")
    @Expose
    private String imgD;
    @SerializedName("ImgE")
    @Expose
    private String imgE;
    @SerializedName("ImgH")
    @Expose
    private String imgH;
    @SerializedName("AType")
    @Expose
    private String AType;
    @SerializedName("BType")
    @Expose
    private String BType;
    @SerializedName("CType")
    @Expose
    private String CType;
    @SerializedName("DType")
    @Expose
    private String DType;
    @SerializedName("EType")
    @Expose
    private String EType;
    @SerializedName("hType")
    @Expose
    private String HType;
    @SerializedName("MarksImgD")
    @Expose
    private String marksImgD;
    @SerializedName("MarksImgC")
    @Expose
    private String marksImgC;
    @SerializedName("MarksImgB")
    @Expose
    private String marksImgB;
    @SerializedName("MarksImgA")
    @Expose
    private String marksImgA;
    @SerializedName("OptionD")
    @Expose
    private String optionD;
    @SerializedName("MarkstxtD")
    @Expose
    private String markstxtD;
    @SerializedName("OptionC")
    @Expose
    private String optionC;
    @SerializedName("MarkstxtC")
    @Expose
    private String markstxtC;
    @SerializedName("OptionB")
    @Expose
    private String optionB;
    @SerializedName("MarkstxtB")
    @Expose
    private String markstxtB;
    @SerializedName("OptionA")
    @Expose
    private String optionA;
    @SerializedName("MarkstxtA")
    @Expose
    private String markstxtA;
    @SerializedName("TestId")
    @Expose
    private String testId;
    @SerializedName("Question_id")
    @Expose
    private String questionId;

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

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

    public String getMarksQue() {
        return marksQue;
    }

    public void setMarksQue(String marksQue) {
        this.marksQue = marksQue;
    }

    public String getQType() {
        return QType;
    }

    public void setQType(String QType) {
        this.QType = QType;
    }

    public String getImgQue() {
        return imgQue;
    }

    public void setImgQue(String imgQue) {
        this.imgQue = imgQue;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgA() {
        return imgA;
    }

    public void setImgA(String imgA) {
        this.imgA = imgA;
    }

    public String getImgB() {
        return imgB;
    }

    public void setImgB(String imgB) {
        this.imgB = imgB;
    }

    public String getImgC() {
        return imgC;
    }

    public void setImgC(String imgC) {
        this.imgC = imgC;
    }

    public String getImgD() {
        return imgD;
    }

    public void setImgD(String imgD) {
        this.imgD = imgD;
    }

    public String getImgE() {
        return imgE;
    }

    public void setImgE(String imgE) {
        this.imgE = imgE;
    }

    public String getImgH() {
        return imgH;
    }

    public void setImgH(String imgH) {
        this.imgH = imgH;
    }

    public String getAType() {
        return AType;
    }

    public void setAType(String AType) {
        this.AType = AType;
    }

    public String getBType() {
        return BType;
    }

    public void setBType(String BType) {
        this.BType = BType;
    }

    public String getCType() {
        return CType;
    }

    public void setCType(String CType) {
        this.CType = CType;
    }

    public String getDType() {
        return DType;
    }

    public void setDType(String DType) {
        this.DType = DType;
    }

    public String getEType() {
        return EType;
    }

    public void setEType(String EType) {
        this.EType = EType;
    }

    public String getHType() {
        return HType;
    }

    public void setHType(String HType) {
        this.HType = HType;
    }

    public String getMarksImgD() {
        return marksImgD;
    }

    public void setMarksImgD(String marksImgD) {
        this.marksImgD = marksImgD;
    }

    public String getMarksImgC() {
        return marksImgC;
    }

    public void setMarksImgC(String marksImgC) {
        this.marksImgC = marksImgC;
    }

    public String getMarksImgB() {
        return marksImgB;
    }

    public void setMarksImgB(String marksImgB) {
        this.marksImgB = marksImgB;
    }

    public String getMarksImgA() {
        return marksImgA;
    }

    public void setMarksImgA(String marksImgA) {
        this.marksImgA = marksImgA;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getMarkstxtD() {
        return markstxtD;
    }

    public void setMarkstxtD(String markstxtD) {
        this.markstxtD = markstxtD;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getMarkstxtC() {
        return markstxtC;
    }

    public void setMarkstxtC(String markstxtC) {
        this.markstxtC = markstxtC;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getMarkstxtB() {
        return markstxtB;
    }

    public void setMarkstxtB(String markstxtB) {
        this.markstxtB = markstxtB;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getMarkstxtA() {
        return markstxtA;
    }

    public void setMarkstxtA(String markstxtA) {
        this.markstxtA = markstxtA;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    @SerializedName("Class_id")
    @Expose
    private String classId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    @SerializedName("Subject_id")
    @Expose
    private String subjectId;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    @SerializedName("Chapter_id")
    @Expose
    private String chapterId;

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }
}
