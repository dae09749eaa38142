/*
 * Holds one JSON record for an MCQ question and its test settings, as Gson reads it from a reply.
 * Each field is a String tied to one exact JSON key through @SerializedName. Gson matches keys
 * case-sensitively and fills the private fields directly by reflection, so the getters and setters
 * here are only for the app's own code. A key missing from the record leaves its field null.
 * Gson's String adapter also takes JSON numbers and booleans as text, so numeric-looking values
 * such as marks or duration come back as strings, and callers must parse them before doing any
 * arithmetic.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadMCQQuesTestDetailsResult {

    /**
     * This key and the other single-letter-prefixed type keys below are stored as raw text;
     * nothing in this class reads or compares them.
     */
    @SerializedName("AType")
    @Expose
    private String aType;
    /**
     * Answer1 to Answer4 hold the four answer texts as sent, and no check ties them to
     * Correct_answer.
     */
    @SerializedName("Answer1")
    @Expose
    private String answer1;
    @SerializedName("Answer2")
    @Expose
    private String answer2;
    @SerializedName("Answer3")
    @Expose
    private String answer3;
    @SerializedName("Answer4")
    @Expose
    private String answer4;
    @SerializedName("BType")
    @Expose
    private String bType;
    @SerializedName("CType")
    @Expose
    private String cType;
    /**
     * Chapter_id, Class_id, Subject_id and Topic_id arrive as strings even when the server sends
     * them as numbers, so comparing them with integer ids needs parsing first.
     */
    @SerializedName("Chapter_id")
    @Expose
    private String chapterId;
    /**
     * The three Class_Adm keys are read independently, and any one can be present without the
     * others.
     */
    @SerializedName("Class_AdmLogin")
    @Expose
    private String classAdmLogin;
    @SerializedName("Class_AdmSuggest")
    @Expose
    private String classAdmSuggest;
    @SerializedName("Class_AdmVerify")
    @Expose
    private String classAdmVerify;
    @SerializedName("Class_id")
    @Expose
    private String classId;
    /**
     * Kept as the exact string the server sent; callers that compare it with a chosen option must
     * match its format, since this class does no normalising.
     */
    @SerializedName("Correct_answer")
    @Expose
    private String correctAnswer;
    /**
     * The date value is stored as unparsed text, so sorting or comparing it as a date means
     * parsing it in the caller.
     */
    @SerializedName("DOUpload")
    @Expose
    private String dOUpload;
    @SerializedName("DType")
    @Expose
    private String dType;
    @SerializedName("EType")
    @Expose
    private String eType;
    /**
     * Error and NoData are plain strings in the same record as the question fields; this class
     * gives them no meaning and never checks them.
     */
    @SerializedName("Error")
    @Expose
    private String error;
    /**
     * Holds the duration as text, for example "30" when the JSON has the number 30, so timers must
     * convert it before use.
     */
    @SerializedName("Exam_Duration")
    @Expose
    private String examDuration;
    @SerializedName("Exam_name")
    @Expose
    private String examName;
    /**
     * Holds whatever the Image key carries, unchanged; this class does not load, decode or check
     * it.
     */
    @SerializedName("Image")
    @Expose
    private String image;
    /**
     * Kept as a string rather than a boolean, so a JSON true becomes the text "true" and must be
     * compared as a string.
     */
    @SerializedName("Ischecked")
    @Expose
    private String ischecked;
    @SerializedName("LoginId")
    @Expose
    private String loginId;
    /**
     * MarkCorrA, MarkPass, MarkforNegative and NegativeMark are all text; any score arithmetic
     * must parse them first, and a missing key gives null rather than zero.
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
    /**
     * MediumID is read as text with no check against any known set of values.
     */
    @SerializedName("MediumID")
    @Expose
    private String mediumID;
    @SerializedName("MobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("NegativeMark")
    @Expose
    private String negativeMark;
    @SerializedName("NoData")
    @Expose
    private String noData;
    /**
     * The five option keys E, P, Q, R and S, plus T below, are separate fields from Answer1 to
     * Answer4 and are filled only when the reply includes them.
     */
    @SerializedName("OptionE")
    @Expose
    private String optionE;
    @SerializedName("OptionP")
    @Expose
    private String optionP;
    @SerializedName("OptionQ")
    @Expose
    private String optionQ;
    @SerializedName("OptionR")
    @Expose
    private String optionR;
    @SerializedName("OptionS")
    @Expose
    private String optionS;
    @SerializedName("OptionT")
    @Expose
    private String optionT;
    @SerializedName("PType")
    @Expose
    private String pType;
    /**
     * Holds the passage body as one string; passageType, declared near the end of the class, is a
     * separate key filled on its own.
     */
    @SerializedName("Passage")
    @Expose
    private String passage;
    @SerializedName("PublicationName")
    @Expose
    private String publicationName;
    /**
     * Q1Type, QType and QType1 are three different JSON keys, and Gson tells them apart only by
     * exact spelling and case.
     */
    @SerializedName("Q1Type")
    @Expose
    private String q1Type;
    @SerializedName("QType")
    @Expose
    private String qType;
    @SerializedName("QType1")
    @Expose
    private String qType1;
    @SerializedName("Qhint")
    @Expose
    private String qhint;
    /**
     * Stored as text and never interpreted here; verification state must be read by the caller.
     */
    @SerializedName("QuesVerify")
    @Expose
    private String quesVerify;
    @SerializedName("QuesWithImage")
    @Expose
    private String quesWithImage;
    @SerializedName("Question")
    @Expose
    private String question;
    /**
     * Question_id is the question's id as text; this class applies no uniqueness or format rule to
     * it.
     */
    @SerializedName("Question_id")
    @Expose
    private String questionId;
    @SerializedName("QuestionLevel")
    @Expose
    private String questionLevel;
    @SerializedName("RType")
    @Expose
    private String rType;
    /**
     * Kept as text, so ordering records by it needs numeric parsing; otherwise "10" sorts before
     * "2".
     */
    @SerializedName("SNO")
    @Expose
    private String sNO;
    @SerializedName("SType")
    @Expose
    private String sType;
    /**
     * Sellanguage is read as the raw string from the reply.
     */
    @SerializedName("Sellanguage")
    @Expose
    private String sellanguage;
    @SerializedName("SettingId")
    @Expose
    private String settingId;
    @SerializedName("Subject_id")
    @Expose
    private String subjectId;
    @SerializedName("Suggestion")
    @Expose
    private String suggestion;
    @SerializedName("TType")
    @Expose
    private String tType;
    @SerializedName("TestCreaterID")
    @Expose
    private String testCreaterID;
    /**
     * TestID and TestCreaterID are separate keys, and the field names keep the spelling used in
     * the JSON keys.
     */
    @SerializedName("TestID")
    @Expose
    private String testID;
    @SerializedName("Topic_id")
    @Expose
    private String topicId;
    @SerializedName("TypeOFExam")
    @Expose
    private String typeOFExam;
    /**
     * The TypeOF and Typeof keys differ only in letter case, and each one maps to its own field.
     */
    @SerializedName("TypeofDB")
    @Expose
    private String typeofDB;
    @SerializedName("TypeofMaterial")
    @Expose
    private String typeofMaterial;
    @SerializedName("TypeofQues")
    @Expose
    private String typeofQues;
    @SerializedName("TypeofTest")
    @Expose
    private String typeofTest;
    /**
     * Kept as the raw text sent by the server; this class never generates or checks it.
     */
    @SerializedName("UniqueId")
    @Expose
    private String uniqueId;
    @SerializedName("UploadFileName")
    @Expose
    private String uploadFileName;
    @SerializedName("UploaderMoNo")
    @Expose
    private String uploaderMoNo;


    @SerializedName("checkerLoginId")
    @Expose
    private String checkerLoginId;


    /**
     * Held as unparsed text, in the same way as the other date-like values in this record.
     */
    @SerializedName("changeDate")
    @Expose
    private String changeDate;

    /**
     * Filled from the examQwener key exactly as spelled.
     */
    @SerializedName("examQwener")
    @Expose
    private String examQwener;

    /**
     * Kept as text, so a JSON number or boolean here becomes its string form.
     */
    @SerializedName("flag")
    @Expose
    private String flag;

    /**
     * The getter and setter pairs that follow just read and write one field each, with no copying
     * or validation, so a value set here is returned by the matching getter as is.
     */
    public String getaType() {
        return aType;
    }

    public void setaType(String aType) {
        this.aType = aType;
    }

    public String getAnswer1() {
        return answer1;
    }

    public void setAnswer1(String answer1) {
        this.answer1 = answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public void setAnswer2(String answer2) {
        this.answer2 = answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public void setAnswer3(String answer3) {
        this.answer3 = answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public void setAnswer4(String answer4) {
        this.answer4 = answer4;
    }

    /**
     * Most accessors capitalise the letter after get/set, as in getBType, except getaType and
     * setaType above, so callers must use each name exactly as written.
     */
    public String getBType() {
        return bType;
    }

    public void setBType(String bType) {
        this.bType = bType;
    }

    public String getCType() {
        return cType;
    }

    public void setCType(String cType) {
        this.cType = cType;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getClassAdmLogin() {
        return classAdmLogin;
    }

    public void setClassAdmLogin(String classAdmLogin) {
        this.classAdmLogin = classAdmLogin;
    }

    public String getClassAdmSuggest() {
        return classAdmSuggest;
    }

    public void setClassAdmSuggest(String classAdmSuggest) {
        this.classAdmSuggest = classAdmSuggest;
    }

    public String getClassAdmVerify() {
        return classAdmVerify;
    }

    public void setClassAdmVerify(String classAdmVerify) {
        this.classAdmVerify = classAdmVerify;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    /**
     * Returns the upload date string exactly as received, or null if the key was absent.
     */
    public String getDOUpload() {
        return dOUpload;
    }

    public void setDOUpload(String dOUpload) {
        this.dOUpload = dOUpload;
    }

    public String getDType() {
        return dType;
    }

    public void setDType(String dType) {
        this.dType = dType;
    }

    public String getEType() {
        return eType;
    }

    public void setEType(String eType) {
        this.eType = eType;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getExamDuration() {
        return examDuration;
    }

    public void setExamDuration(String examDuration) {
        this.examDuration = examDuration;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the text form of the checked flag, not a boolean.
     */
    public String getIschecked() {
        return ischecked;
    }

    public void setIschecked(String ischecked) {
        this.ischecked = ischecked;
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

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getNegativeMark() {
        return negativeMark;
    }

    public void setNegativeMark(String negativeMark) {
        this.negativeMark = negativeMark;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getOptionE() {
        return optionE;
    }

    public void setOptionE(String optionE) {
        this.optionE = optionE;
    }

    public String getOptionP() {
        return optionP;
    }

    public void setOptionP(String optionP) {
        this.optionP = optionP;
    }

    public String getOptionQ() {
        return optionQ;
    }

    public void setOptionQ(String optionQ) {
        this.optionQ = optionQ;
    }

    public String getOptionR() {
        return optionR;
    }

    public void setOptionR(String optionR) {
        this.optionR = optionR;
    }

    public String getOptionS() {
        return optionS;
    }

    public void setOptionS(String optionS) {
        this.optionS = optionS;
    }

    public String getOptionT() {
        return optionT;
    }

    public void setOptionT(String optionT) {
        this.optionT = optionT;
    }

    public String getPType() {
        return pType;
    }

    public void setPType(String pType) {
        this.pType = pType;
    }

    public String getPassage() {
        return passage;
    }

    public void setPassage(String passage) {
        this.passage = passage;
    }

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    /**
     * getQ1Type and getQType1 read two different fields, from the keys Q1Type and QType1.
     */
    public String getQ1Type() {
        return q1Type;
    }

    public void setQ1Type(String q1Type) {
        this.q1Type = q1Type;
    }

    public String getQType() {
        return qType;
    }

    public void setQType(String qType) {
        this.qType = qType;
    }

    public String getQType1() {
        return qType1;
    }

    public void setQType1(String qType1) {
        this.qType1 = qType1;
    }

    public String getQhint() {
        return qhint;
    }

    public void setQhint(String qhint) {
        this.qhint = qhint;
    }

    public String getQuesVerify() {
        return quesVerify;
    }

    public void setQuesVerify(String quesVerify) {
        this.quesVerify = quesVerify;
    }

    public String getQuesWithImage() {
        return quesWithImage;
    }

    public void setQuesWithImage(String quesWithImage) {
        this.quesWithImage = quesWithImage;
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

    /**
     * The accessors for questionId come after those for questionLevel, but each still reaches only
     * its own field.
     */
    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getRType() {
        return rType;
    }

    public void setRType(String rType) {
        this.rType = rType;
    }

    /**
     * Returns SNO as a string, with no numeric conversion.
     */
    public String getSNO() {
        return sNO;
    }

    public void setSNO(String sNO) {
        this.sNO = sNO;
    }

    public String getSType() {
        return sType;
    }

    public void setSType(String sType) {
        this.sType = sType;
    }

    public String getSellanguage() {
        return sellanguage;
    }

    public void setSellanguage(String sellanguage) {
        this.sellanguage = sellanguage;
    }

    public String getSettingId() {
        return settingId;
    }

    public void setSettingId(String settingId) {
        this.settingId = settingId;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getTType() {
        return tType;
    }

    public void setTType(String tType) {
        this.tType = tType;
    }

    public String getTestCreaterID() {
        return testCreaterID;
    }

    public void setTestCreaterID(String testCreaterID) {
        this.testCreaterID = testCreaterID;
    }

    public String getTestID() {
        return testID;
    }

    public void setTestID(String testID) {
        this.testID = testID;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTypeOFExam() {
        return typeOFExam;
    }

    public void setTypeOFExam(String typeOFExam) {
        this.typeOFExam = typeOFExam;
    }

    public String getTypeofDB() {
        return typeofDB;
    }

    public void setTypeofDB(String typeofDB) {
        this.typeofDB = typeofDB;
    }

    public String getTypeofMaterial() {
        return typeofMaterial;
    }

    public void setTypeofMaterial(String typeofMaterial) {
        this.typeofMaterial = typeofMaterial;
    }

    public String getTypeofQues() {
        return typeofQues;
    }

    public void setTypeofQues(String typeofQues) {
        this.typeofQues = typeofQues;
    }

    public String getTypeofTest() {
        return typeofTest;
    }

    public void setTypeofTest(String typeofTest) {
        this.typeofTest = typeofTest;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getUploadFileName() {
        return uploadFileName;
    }

    public void setUploadFileName(String uploadFileName) {
        this.uploadFileName = uploadFileName;
    }

    public String getUploaderMoNo() {
        return uploaderMoNo;
    }

    public void setUploaderMoNo(String uploaderMoNo) {
        this.uploaderMoNo = uploaderMoNo;
    }

    /**
     * The accessors from here on cover the lowercase-keyed fields, some of which are declared
     * after these methods.
     */
    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }

    public String getCheckerLoginId() {
        return checkerLoginId;
    }

    public void setCheckerLoginId(String checkerLoginId) {
        this.checkerLoginId = checkerLoginId;
    }

    /**
     * createdate is declared further down the class; Java lets methods use fields declared
     * anywhere in the class.
     */
    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getExamQwener() {
        return examQwener;
    }

    public void setExamQwener(String examQwener) {
        this.examQwener = examQwener;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Reads hType, which is filled from the lowercase key "hType" declared at the end of the
     * class.
     */
    public String getHType() {
        return hType;
    }

    public void setHType(String hType) {
        this.hType = hType;
    }

    public String getPassageType() {
        return passageType;
    }

    public void setPassageType(String passageType) {
        this.passageType = passageType;
    }

    /**
     * The user-prefixed ids are separate from Chapter_id, Class_id, Subject_id and Topic_id above,
     * and both sets can be present in one record.
     */
    public String getUserChapterId() {
        return userChapterId;
    }

    public void setUserChapterId(String userChapterId) {
        this.userChapterId = userChapterId;
    }

    public String getUserClassId() {
        return userClassId;
    }

    public void setUserClassId(String userClassId) {
        this.userClassId = userClassId;
    }

    public String getUserCompitativeExam() {
        return userCompitativeExam;
    }

    public void setUserCompitativeExam(String userCompitativeExam) {
        this.userCompitativeExam = userCompitativeExam;
    }

    public String getUserSubjectId() {
        return userSubjectId;
    }

    public void setUserSubjectId(String userSubjectId) {
        this.userSubjectId = userSubjectId;
    }

    public String getUserTopicId() {
        return userTopicId;
    }

    public void setUserTopicId(String userTopicId) {
        this.userTopicId = userTopicId;
    }

    /**
     * The fields from here on are declared after the accessors that use them, and Gson still maps
     * them by their annotations.
     */
    @SerializedName("createdate")
    @Expose
    private String createdate;

    /**
     * The keys for these user fields mix camelCase and underscores, so each must be copied exactly
     * when matching the server's JSON.
     */
    @SerializedName("userSubject_id")
    @Expose
    private String userSubjectId;


    @SerializedName("userClass_id")
    @Expose
    private String userClassId;

    /**
     * Kept with the spelling used by the JSON key, which the annotation must match for the field
     * to be filled.
     */
    @SerializedName("userCompitativeExam")
    @Expose
    private String userCompitativeExam;

    @SerializedName("userChapter_id")
    @Expose
    private String userChapterId;

    @SerializedName("userTopic_id")
    @Expose
    private String userTopicId;

    /**
     * Lowercase "hType" key; it has no uppercase-keyed counterpart here, unlike BType or CType.
     */
    @SerializedName("hType")
    @Expose
    private String hType;

    /**
     * passageType is independent of Passage and PType; any of them may be null while the others
     * are set.
     */
    @SerializedName("passageType")
    @Expose
    private String passageType;

}
