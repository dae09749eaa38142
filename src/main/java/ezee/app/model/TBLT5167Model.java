/*
 * Maps one question record to and from JSON with Gson: each annotated field names the JSON key it
 * reads and writes, and accessors with mostly upper-case names expose the fields. Accessor names
 * often differ from both the field and the key; for example, getSNO reads srno from key "srno" and
 * getQUESWITHIMAGE reads imgQue from "ImgQue", so follow the mapping rather than the names.
 */
package ezee.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TBLT5167Model {
    @Expose
    @SerializedName("srno")
    private String srno;

    private String status;

    /**
     * The JSON key is "Id" with a capital I; Gson matches keys case-sensitively, so a payload key
     * "id" would not fill this field.
     */
    @Expose
    @SerializedName("Id")
    private String id;

    /**
     * q1Type, questionType, qType and typeofQues come from four distinct keys and are stored
     * independently of one another.
     */
    @Expose
    @SerializedName("Q1Type")
    private String q1Type;

    @Expose
    @SerializedName("questionType")
    private String questionType;

    @Expose
    @SerializedName("Correct_answer")
    private String correctAnswer;

    @Expose
    @SerializedName("Hint")
    private String hint;

    @Expose
    @SerializedName("hType")
    private String hType;

    @Expose
    @SerializedName("Question_id")
    private String questionId;

    @Expose
    @SerializedName("Question")
    private String question;

    @Expose
    @SerializedName("QType")
    private String qType;

    @Expose
    @SerializedName("ImgQue")
    private String imgQue;

    /**
     * error, like noData below, is read from its key ("Error") as any other field is; nothing in
     * this class inspects it.
     */
    @Expose
    @SerializedName("Error")
    private String error;

    @Expose
    @SerializedName("ServerId")
    private String ServerId;

    /**
     * These accessors sit above the fields they use, marksQue, typeOfExam and typeofQues, which
     * are declared further down.
     */
    public String getMarksQue() {
        return marksQue;
    }

    public void setMarksQue(String marksQue) {
        this.marksQue = marksQue;
    }

    public String getTypeOfExam() {
        return typeOfExam;
    }

    public void setTypeOfExam(String typeOfExam) {
        this.typeOfExam = typeOfExam;
    }

    public String getTypeofQues() {
        return typeofQues;
    }

    public void setTypeofQues(String typeofQues) {
        this.typeofQues = typeofQues;
    }

    @Expose
    @SerializedName("MarksQue")
    private String marksQue;

    @Expose
    @SerializedName("TypeOfExam")
    private String typeOfExam;

    @Expose
    @SerializedName("TypeofQues")
    private String typeofQues;

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Expose
    @SerializedName("CreatedBy")
    private String createdBy;

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        this.ServerId = serverId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getSNO() {
        return srno;
    }

    public void setSNO(String sno) {
        this.srno = sno;
    }

    public String getQUESTIONID() {
        return questionId;
    }

    public void setQUESTIONID(String qUESTIONID) {
        this.questionId = qUESTIONID;
    }

    public String getQUESTION() {
        return question;
    }

    public void setQUESTION(String qUESTION) {
        this.question = qUESTION;
    }

    /**
     * getQTYPE reads qType from key "QType", which is separate from q1Type behind getQ1TYPE.
     */
    public String getQTYPE() {
        return qType;
    }

    public void setQTYPE(String qTYPE) {
        this.qType = qTYPE;
    }

    public String getQUESWITHIMAGE() {
        return imgQue;
    }

    public void setQUESWITHIMAGE(String qUESWITHIMAGE) {
        this.imgQue = qUESWITHIMAGE;
    }

    public String getQ1TYPE() {
        return q1Type;
    }

    public void setQ1TYPE(String q1TYPE) {
        this.q1Type = q1TYPE;
    }

    public String getQHINT() {
        return hint;
    }

    public void setQHINT(String qHINT) {
        this.hint = qHINT;
    }

    public String getHTYPE() {
        return hType;
    }

    public void setHTYPE(String hTYPE) {
        this.hType = hTYPE;
    }

    public String getCORRECTANSWER() {
        return correctAnswer;
    }

    public void setCORRECTANSWER(String cORRECTANSWER) {
        this.correctAnswer = cORRECTANSWER;
    }

    /**
     * The two annotations appear in the reverse order from the earlier fields, which makes no
     * difference to Gson.
     */
    @SerializedName("QuestionLevel")
    @Expose
    private String questionLevel;

    public String getQUESTIONLEVEL() {
        return questionLevel;
    }

    public void setQUESTIONLEVEL(String qUESTIONLEVEL) {
        this.questionLevel = qUESTIONLEVEL;
    }

    /**
     * This returns questionType, from key "questionType", not typeofQues from key "TypeofQues",
     * which getTypeofQues returns.
     */
    public String getTYPEOFQUESTION() {
        return questionType;
    }

    public void setTYPEOFQUESTION(String tYPEOFQUESTION) {
        this.questionType = tYPEOFQUESTION;
    }

    // No language is kept for this model.
    public String getSELLANGUAGE() {
        // Always returns the same empty String and never null, so callers need no null check.
        return "";
    }

    @SerializedName("TypeofDB")
    @Expose
    private String typeofDB;

    public String getTYPEOFDB() {
        return typeofDB;
    }

    public void setTYPEOFDB(String tYPEOFDB) {
        this.typeofDB = tYPEOFDB;
    }

    @SerializedName("TestId")
    @Expose
    private String testId;

    public String getTESTID() {
        return testId;
    }

    public void setTESTID(String tESTID) {
        this.testId = tESTID;
    }

    @SerializedName("NoData")
    @Expose
    private String noData;

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    @SerializedName("LocalId")
    @Expose
    private String localId;

    public String getLocalId() {
        return localId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    /**
     * mediumID comes from key "MediumID"; like every field here it is held as a String.
     */
    @SerializedName("MediumID")
    @Expose
    private String mediumID;

    public String getMediumID() {
        return mediumID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }
}
