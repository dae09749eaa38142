/*
 * Carries one test attempt as plain strings: who took it and where, which exam, class, paper and
 * subject, start and end times, the three answer counts with their detail strings, and server-side
 * ids and status. Every field is public and also has a getter and setter that only read or assign
 * it, so direct field access and accessor calls see the same value. Implementing Serializable lets
 * an instance be written whole through Java object serialization.
 */
package ezee.abhinav.AllBeans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * read back.
 */
public class Result implements Serializable {
	
    /**
     * All values, counts and times included, are strings, so code that compares or adds them must
     * parse them first and decide what a null or empty value means.
     */
    public String SCOOLCODE;
 public String TEST_DATE;
 public String USER_NO;
 public String IMEI;
 public String EXAMID;
 public String EXAMGROUP;
 public String CLASSID;
 public String PAPERID;
 public String STARTTIME;
 public String ENDTIME;
 public String SUBJECT;
 public String TEST_ID;
 public String STUDENTSERVERID;
 public String SUBJECT_ID;
 public String ID;
    /**
     * The three counts and the three _DETAILS strings below come in pairs, one count and one
     * detail text each for not-answered, incorrect and correct; nothing here keeps a count in step
     * with its detail string.
     */
    public String NOT_ANSWERED_QUESTIONS;
    public String INCORRECT_ANSWERS;
    public String CORRECT_ANSWERS;
    public String CORRECT_ANSWER_DETAILS;
    public String INCORRECT_ANSWERS_DETAILS;
    public String NOT_ANSWERED_QUESTIONS_DETAILS;

    public String SERVER_ID;
 public String SUBJECT_NAME;
    public String FILE_CODE;
    public String SERVER_STATUS;
    public String RESULT;
    public String TIME;
    public String FIRSTNAME;
    public String LASTNAME;
    public String USERMOBILE;
    public String D_SERVER_ID;
    /**
     * These three fields use lowercase names unlike the rest, and their accessors follow the
     * getState style, so any mapping by field or accessor name must use these exact spellings.
     */
    public String state;
    public String district;
    public String taluka;

    public String getD_SERVER_ID() {
        return D_SERVER_ID;
    }

    /**
     * Java names are case-sensitive, so the parameter d_SERVER_ID is a different name from the
     * field D_SERVER_ID and the plain assignment writes the field without needing this; the other
     * uppercase setters rely on the same difference.
     */
    public void setD_SERVER_ID(String d_SERVER_ID) {
        D_SERVER_ID = d_SERVER_ID;
    }

    public String getSERVER_ID() {
        return SERVER_ID;
    }

    /**
     * Setters accept null and overwrite the stored value with it; there is no check on format or
     * range.
     */
    public void setSERVER_ID(String sERVER_ID) {
        SERVER_ID = sERVER_ID;
    }

    public String getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(String sUBJECT_ID) {
        SUBJECT_ID = sUBJECT_ID;
    }

    public String getSUBJECT_NAME() {
        return SUBJECT_NAME;
    }

    public void setSUBJECT_NAME(String sUBJECT_NAME) {
        SUBJECT_NAME = sUBJECT_NAME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getTEST_ID() {
        return TEST_ID;
    }

    public void setTEST_ID(String tEST_ID) {
        TEST_ID = tEST_ID;
    }

    public String getTEST_DATE() {
        return TEST_DATE;
    }

    public void setTEST_DATE(String tEST_DATE) {
        TEST_DATE = tEST_DATE;
    }

    public String getUSER_NO() {
        return USER_NO;
    }

    public void setUSER_NO(String uSER_NO) {
        USER_NO = uSER_NO;
    }

    public String getCORRECT_ANSWERS() {
        return CORRECT_ANSWERS;
    }

    public void setCORRECT_ANSWERS(String cORRECT_ANSWERS) {
        CORRECT_ANSWERS = cORRECT_ANSWERS;
    }

    public String getINCORRECT_ANSWERS() {
        return INCORRECT_ANSWERS;
    }

    public void setINCORRECT_ANSWERS(String iNCORRECT_ANSWERS) {
        INCORRECT_ANSWERS = iNCORRECT_ANSWERS;
    }

    public String getNOT_ANSWERED_QUESTIONS() {
        return NOT_ANSWERED_QUESTIONS;
    }

    public void setNOT_ANSWERED_QUESTIONS(String nOT_ANSWERED_QUESTIONS) {
        NOT_ANSWERED_QUESTIONS = nOT_ANSWERED_QUESTIONS;
    }

    public String getCORRECT_ANSWER_DETAILS() {
        return CORRECT_ANSWER_DETAILS;
    }

    public void setCORRECT_ANSWER_DETAILS(String cORRECT_ANSWER_DETAILS) {
        CORRECT_ANSWER_DETAILS = cORRECT_ANSWER_DETAILS;
    }

    public String getINCORRECT_ANSWERS_DETAILS() {
        return INCORRECT_ANSWERS_DETAILS;
    }

    public void setINCORRECT_ANSWERS_DETAILS(String iNCORRECT_ANSWERS_DETAILS) {
        INCORRECT_ANSWERS_DETAILS = iNCORRECT_ANSWERS_DETAILS;
    }

    public String getNOT_ANSWERED_QUESTIONS_DETAILS() {
        return NOT_ANSWERED_QUESTIONS_DETAILS;
    }

    public void setNOT_ANSWERED_QUESTIONS_DETAILS(String nOT_ANSWERED_QUESTIONS_DETAILS) {
        NOT_ANSWERED_QUESTIONS_DETAILS = nOT_ANSWERED_QUESTIONS_DETAILS;
    }

    public String getSERVER_STATUS() {
        return SERVER_STATUS;
    }

    public void setSERVER_STATUS(String sERVER_STATUS) {
        SERVER_STATUS = sERVER_STATUS;
    }

    public String getFILE_CODE() {
        return FILE_CODE;
    }

    public void setFILE_CODE(String fILE_CODE) {
        FILE_CODE = fILE_CODE;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String rESULT) {
        RESULT = rESULT;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String tIME) {
        TIME = tIME;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String fIRSTNAME) {
        FIRSTNAME = fIRSTNAME;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String lASTNAME) {
        LASTNAME = lASTNAME;
    }

    public String getUSERMOBILE() {
        return USERMOBILE;
    }

    public void setUSERMOBILE(String uSERMOBILE) {
        USERMOBILE = uSERMOBILE;
    }

    public String getEXAMID() {
        return EXAMID;
    }

    public void setEXAMID(String eXAMID) {
        EXAMID = eXAMID;
    }

    public String getEXAMGROUP() {
        return EXAMGROUP;
    }

    public void setEXAMGROUP(String eXAMGROUP) {
        EXAMGROUP = eXAMGROUP;
    }

    public String getCLASSID() {
        return CLASSID;
    }

    public void setCLASSID(String cLASSID) {
        CLASSID = cLASSID;
    }

    public String getPAPERID() {
        return PAPERID;
    }

    public void setPAPERID(String pAPERID) {
        PAPERID = pAPERID;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String iMEI) {
        IMEI = iMEI;
    }

    public String getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(String sTARTTIME) {
        STARTTIME = sTARTTIME;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(String eNDTIME) {
        ENDTIME = eNDTIME;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String sUBJECT) {
        SUBJECT = sUBJECT;
    }

    /**
     * Getter and setter names copy the field spelling exactly, so renaming SCOOLCODE means
     * renaming both accessors and every caller.
     */
    public String getSCOOLCODE() {
        return SCOOLCODE;
    }

    public void setSCOOLCODE(String sCOOLCODE) {
        SCOOLCODE = sCOOLCODE;
    }

    public String getSTUDENTSERVERID() {
        return STUDENTSERVERID;
    }

    public void setSTUDENTSERVERID(String sTUDENTSERVERID) {
        STUDENTSERVERID = sTUDENTSERVERID;
    }

    /**
     * From here the setters use this.field because the parameter has the same name as the field;
     * without this the assignment would set only the parameter.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }
}
