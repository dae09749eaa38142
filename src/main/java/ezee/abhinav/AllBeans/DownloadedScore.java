/*
 * Stores one test score record as plain String fields covering subject, test, student, answer
 * counts and their detail strings, exam and class ids, timing, school code and server ids. It
 * implements Serializable so instances can pass through Java serialization. It carries no Gson
 * annotations, so a default Gson mapping uses the field names themselves as keys. The fields are
 * public and the getters and setters only read and write them, so direct access and accessor
 * access see the same state.
 */
package ezee.abhinav.AllBeans;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and data serialized before such a change then fails to
 * deserialize with InvalidClassException.
 */
public class DownloadedScore implements Serializable {

    public String SUBJECT_ID;
    public String SUBJECT_NAME;
    public String ID;
    public String TEST_ID;
    public String TEST_DATE;
    public String USER_NO;
    /**
     * The answer counts are Strings, so a caller totalling them must parse each one; a null or
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    public String CORRECT_ANSWERS;
    public String INCORRECT_ANSWERS;
    public String NOT_ANSWERED_QUESTIONS;
    /**
     * Each detail field is one String kept beside its count; this class neither splits it nor
     * checks it against the count.
     */
    public String CORRECT_ANSWER_DETAILS;
    public String INCORRECT_ANSWERS_DETAILS;
    public String NOT_ANSWERED_QUESTIONS_DETAILS;
    public String SERVER_STATUS;
    public String FILE_CODE;
    public String RESULT;
    public String TIME;
    public String FIRSTNAME;
    public String LASTNAME;
    public String USERMOBILE;
    public String EXAMID;
    public String EXAMGROUP;
    public String CLASSID;
    public String PAPERID;
    /**
     * Holds whatever identifier string is set; nothing here checks its format.
     */
    public String IMEI;

    /**
     * STARTTIME, ENDTIME, TIME and TEST_DATE are Strings that are never parsed here, so their
     * format is whatever the writer used; comparing them as Strings orders them correctly only
     * when that format sorts lexically.
     */
    public String STARTTIME;

    public String ENDTIME;
    public String SUBJECT;
    public String SCOOLCODE;
    /**
     * STUDENTSERVERID, SERVER_ID and ID are separate fields, and nothing in this class links them.
     */
    public String STUDENTSERVERID;
    public String SERVER_ID;

    /**
     * Each getter returns its public field as is, so an unset field yields null.
     */
    public String getSUBJECT_ID() {
        return SUBJECT_ID;
    }

    public void setSUBJECT_ID(String value) {
        this.SUBJECT_ID = value;
    }

    public String getSUBJECT_NAME() {
        return SUBJECT_NAME;
    }

    public void setSUBJECT_NAME(String value) {
        this.SUBJECT_NAME = value;
    }

    public String getID() {
        return ID;
    }

    public void setID(String value) {
        this.ID = value;
    }

    public String getTEST_ID() {
        return TEST_ID;
    }

    public void setTEST_ID(String value) {
        this.TEST_ID = value;
    }

    public String getTEST_DATE() {
        return TEST_DATE;
    }

    public void setTEST_DATE(String value) {
        this.TEST_DATE = value;
    }

    public String getUSER_NO() {
        return USER_NO;
    }

    public void setUSER_NO(String value) {
        this.USER_NO = value;
    }

    public String getCORRECT_ANSWERS() {
        return CORRECT_ANSWERS;
    }

    public void setCORRECT_ANSWERS(String value) {
        this.CORRECT_ANSWERS = value;
    }

    public String getINCORRECT_ANSWERS() {
        return INCORRECT_ANSWERS;
    }

    public void setINCORRECT_ANSWERS(String value) {
        this.INCORRECT_ANSWERS = value;
    }

    public String getNOT_ANSWERED_QUESTIONS() {
        return NOT_ANSWERED_QUESTIONS;
    }

    public void setNOT_ANSWERED_QUESTIONS(String value) {
        this.NOT_ANSWERED_QUESTIONS = value;
    }

    public String getCORRECT_ANSWER_DETAILS() {
        return CORRECT_ANSWER_DETAILS;
    }

    public void setCORRECT_ANSWER_DETAILS(String value) {
        this.CORRECT_ANSWER_DETAILS = value;
    }

    public String getINCORRECT_ANSWERS_DETAILS() {
        return INCORRECT_ANSWERS_DETAILS;
    }

    public void setINCORRECT_ANSWERS_DETAILS(String value) {
        this.INCORRECT_ANSWERS_DETAILS = value;
    }

    public String getNOT_ANSWERED_QUESTIONS_DETAILS() {
        return NOT_ANSWERED_QUESTIONS_DETAILS;
    }

    public void setNOT_ANSWERED_QUESTIONS_DETAILS(String value) {
        this.NOT_ANSWERED_QUESTIONS_DETAILS = value;
    }

    public String getSERVER_STATUS() {
        return SERVER_STATUS;
    }

    public void setSERVER_STATUS(String value) {
        this.SERVER_STATUS = value;
    }

    public String getFILE_CODE() {
        return FILE_CODE;
    }

    public void setFILE_CODE(String value) {
        this.FILE_CODE = value;
    }

    public String getRESULT() {
        return RESULT;
    }

    public void setRESULT(String value) {
        this.RESULT = value;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String value) {
        this.TIME = value;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String value) {
        this.FIRSTNAME = value;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String value) {
        this.LASTNAME = value;
    }

    public String getUSERMOBILE() {
        return USERMOBILE;
    }

    public void setUSERMOBILE(String value) {
        this.USERMOBILE = value;
    }

    public String getEXAMID() {
        return EXAMID;
    }

    public void setEXAMID(String value) {
        this.EXAMID = value;
    }

    public String getEXAMGROUP() {
        return EXAMGROUP;
    }

    public void setEXAMGROUP(String value) {
        this.EXAMGROUP = value;
    }

    public String getCLASSID() {
        return CLASSID;
    }

    public void setCLASSID(String value) {
        this.CLASSID = value;
    }

    public String getPAPERID() {
        return PAPERID;
    }

    public void setPAPERID(String value) {
        this.PAPERID = value;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String value) {
        this.IMEI = value;
    }

    public String getSTARTTIME() {
        return STARTTIME;
    }

    public void setSTARTTIME(String value) {
        this.STARTTIME = value;
    }

    public String getENDTIME() {
        return ENDTIME;
    }

    public void setENDTIME(String value) {
        this.ENDTIME = value;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String value) {
        this.SUBJECT = value;
    }

    public String getSCOOLCODE() {
        return SCOOLCODE;
    }

    public void setSCOOLCODE(String value) {
        this.SCOOLCODE = value;
    }

    public String getSTUDENTSERVERID() {
        return STUDENTSERVERID;
    }

    public void setSTUDENTSERVERID(String value) {
        this.STUDENTSERVERID = value;
    }

    public String getSERVER_ID() {
        return SERVER_ID;
    }

    public void setSERVER_ID(String value) {
        this.SERVER_ID = value;
    }
}
