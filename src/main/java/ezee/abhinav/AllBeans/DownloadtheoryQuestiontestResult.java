/*
 * Maps one theory question record from a download reply, keeping every value as a String just as
 * Gson reads it, marks and ids included. Each field is bound by @SerializedName to a reply key
 * whose exact spelling and case must be kept. The getters and setters only read and write those
 * fields. No checking happens here, so Error and NoData values arrive alongside the question data
 * for the caller to inspect.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadtheoryQuestiontestResult {

    /**
     * Gson matches keys case-sensitively, so "Correct_answer", "Question_id" and "TestId" must
     * match the reply letter for letter.
     */
    @SerializedName("Correct_answer")
    @Expose
    private String correctAnswer;
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("Hint")
    @Expose
    private String hint;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("ImgQue")
    @Expose
    private String imgQue;
    /**
     * Marks arrive as a String; using them as a number needs parsing, and a null or non-numeric
     * value makes Integer.parseInt throw NumberFormatException.
     */
    @SerializedName("MarksQue")
    @Expose
    private String marksQue;
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("NoData")
    @Expose
    private String noData;
    /**
     * q1Type, qType, typeofQues, hType and questionType come from five distinct keys and are kept
     * apart; none of them is derived from another here.
     */
    @SerializedName("Q1Type")
    @Expose
    private String q1Type;
    @SerializedName("QType")
    @Expose
    private String qType;
    @SerializedName("Question")
    @Expose
    private String question;
    @SerializedName("Question_id")
    @Expose
    private String questionId;
    @SerializedName("TestId")
    @Expose
    private String testId;
    @SerializedName("TypeOfExam")
    @Expose
    private String typeOfExam;
    @SerializedName("TypeofDB")
    @Expose
    private String typeofDB;
    @SerializedName("TypeofQues")
    @Expose
    private String typeofQues;
    /**
     * The "hType", "questionType" and "srno" keys begin in lower case while the other keys begin
     * in upper case, so changing their case to match the rest would stop Gson from filling them.
     */
    @SerializedName("hType")
    @Expose
    private String hType;
    @SerializedName("QuestionLevel")
    @Expose
    private String questionLevel;
    @SerializedName("questionType")
    @Expose
    private String questionType;
    /**
     * srno arrives as a String, so sorting questions by it is textual unless it is parsed first:
     * "10" sorts before "9".
     */
    @SerializedName("srno")
    @Expose
    private String srno;

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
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

    public String getImgQue() {
        return imgQue;
    }

    public void setImgQue(String imgQue) {
        this.imgQue = imgQue;
    }

    public String getMarksQue() {
        return marksQue;
    }

    public void setMarksQue(String marksQue) {
        this.marksQue = marksQue;
    }

    public String getMediumID() {
        return mediumID;
    }

    public void setMediumID(String mediumID) {
        this.mediumID = mediumID;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getQ1Type() {
        return q1Type;
    }

    public void setQ1Type(String q1Type) {
        this.q1Type = q1Type;
    }

    /**
     * The accessors for qType are named getQType and setQType, and those for hType getHType and
     * setHType, so JavaBeans introspection reports these properties as QType and HType.
     */
    public String getQType() {
        return qType;
    }

    public void setQType(String qType) {
        this.qType = qType;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getQuestionLevel() {
        return questionLevel;
    }

    public void setQuestionLevel(String questionLevel) {
        this.questionLevel = questionLevel;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getTypeOfExam() {
        return typeOfExam;
    }

    public void setTypeOfExam(String typeOfExam) {
        this.typeOfExam = typeOfExam;
    }

    public String getTypeofDB() {
        return typeofDB;
    }

    public void setTypeofDB(String typeofDB) {
        this.typeofDB = typeofDB;
    }

    public String getTypeofQues() {
        return typeofQues;
    }

    public void setTypeofQues(String typeofQues) {
        this.typeofQues = typeofQues;
    }

    public String getHType() {
        return hType;
    }

    public void setHType(String hType) {
        this.hType = hType;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public String getSrno() {
        return srno;
    }

    public void setSrno(String srno) {
        this.srno = srno;
    }

}
