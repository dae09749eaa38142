package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadtheoryQuestionResult_ {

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
    @SerializedName("Question")
    @Expose
    private String question;
    @SerializedName("OptionA")
    @Expose
    private String optionA;
    @SerializedName("OptionB")
    @Expose
    private String optionB;
    @SerializedName("OptionC")
    @Expose
    private String optionC;
    @SerializedName("OptionD")
    @Expose
    private String optionD;
    @SerializedName("MarksQue")
    @Expose
    private String marksQue;
    @SerializedName("QType")
    @Expose
    private String QType;
    @SerializedName("ImgQue")
    @Expose
    private String imgQue;
    @SerializedName("AType")
    @Expose
    private String AType;
    @SerializedName("MarkstxtA")
    @Expose
    private String markstxtA;
    @SerializedName("BType")
    @Expose
    private String BType;
    @SerializedName("MarkstxtB")
    @Expose
    private String markstxtB;
    @SerializedName("CType")
    @Expose
    private String CType;
    @SerializedName("MarkstxtC")
    @Expose
    private String markstxtC;
    @SerializedName("DType")
    @Expose
    private String DType;
    @SerializedName("MarkstxtD")
    @Expose
    private String markstxtD;
    @SerializedName("MarksImgA")
    @Expose
    private String marksImgA;
    @SerializedName("MarksImgB")
    @Expose
    private String marksImgB;
    @SerializedName("MarksImgC")
    @Expose
    private String marksImgC;
    @SerializedName("MarksImgD")
    @Expose
    private String marksImgD;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("NoData")
    @Expose
    private String noData;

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

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getOptionA() {
        return optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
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

    public String getAType() {
        return AType;
    }

    public void setAType(String AType) {
        this.AType = AType;
    }

    public String getMarkstxtA() {
        return markstxtA;
    }

    public void setMarkstxtA(String markstxtA) {
        this.markstxtA = markstxtA;
    }

    public String getBType() {
        return BType;
    }

    public void setBType(String BType) {
        this.BType = BType;
    }

    public String getMarkstxtB() {
        return markstxtB;
    }

    public void setMarkstxtB(String markstxtB) {
        this.markstxtB = markstxtB;
    }

    public String getCType() {
        return CType;
    }

    public void setCType(String CType) {
        this.CType = CType;
    }

    public String getMarkstxtC() {
        return markstxtC;
    }

    public void setMarkstxtC(String markstxtC) {
        this.markstxtC = markstxtC;
    }

    public String getDType() {
        return DType;
    }

    public void setDType(String DType) {
        this.DType = DType;
    }

    public String getMarkstxtD() {
        return markstxtD;
    }

    public void setMarkstxtD(String markstxtD) {
        this.markstxtD = markstxtD;
    }

    public String getMarksImgA() {
        return marksImgA;
    }

    public void setMarksImgA(String marksImgA) {
        this.marksImgA = marksImgA;
    }

    public String getMarksImgB() {
        return marksImgB;
    }

    public void setMarksImgB(String marksImgB) {
        this.marksImgB = marksImgB;
    }

    public String getMarksImgC() {
        return marksImgC;
    }

    public void setMarksImgC(String marksImgC) {
        this.marksImgC = marksImgC;
    }

    public String getMarksImgD() {
        return marksImgD;
    }

    public void setMarksImgD(String marksImgD) {
        this.marksImgD = marksImgD;
    }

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

    @SerializedName("TestId")
    @Expose
    private String testId;

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }
}
