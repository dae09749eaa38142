/*
 * Holds one instruction entry whose fields are all Strings, read and replaced through accessors. A
 * new instance is not empty: every field begins with a fixed text, so a getter called before its
 * setter returns that text rather than null.
 */
package ezee.app.model;

public class InstructionModel {
    // Each field starts out holding its own column name.
    private String ID = "id";
    private String SERVERID = "serverid";
    private String INSTRUCTION = "instruction";
    private String TESTID = "testid";
    private String LOGINID = "loginid";
    private String DEFAULT1 = "default1";
    private String DEFAULTFLAG = "defaultflag";
    private String TESTNAME = "testname";
    private String INSTRUCTIONLANGUAGE = "instructionlanguage";
    private String INSTRUCTONIDSET = "instructionidset";
    /**
     * status is the only field named in lower case; its accessors are still getStatus and
     * setStatus.
     */
    private String status = "status";

    /**
     * Field initialisers run before this empty body, so a new object already carries the fixed
     * starting texts when construction ends.
     */
    public InstructionModel() {

    }

    public String getStatus() {
        return status;
    }

    /**
     * Passing null here replaces the initial text, after which getStatus returns null.
     */
    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * The upper-case fields keep their exact names in the accessors, so they are reached through
     * getID, getSERVERID, getINSTRUCTONIDSET and so on.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSERVERID() {
        return SERVERID;
    }

    public void setSERVERID(String SERVERID) {
        this.SERVERID = SERVERID;
    }

    public String getINSTRUCTION() {
        return INSTRUCTION;
    }

    public void setINSTRUCTION(String INSTRUCTION) {
        this.INSTRUCTION = INSTRUCTION;
    }

    public String getTESTID() {
        return TESTID;
    }

    public void setTESTID(String TESTID) {
        this.TESTID = TESTID;
    }

    public String getLOGINID() {
        return LOGINID;
    }

    public void setLOGINID(String LOGINID) {
        this.LOGINID = LOGINID;
    }

    public String getDEFAULT1() {
        return DEFAULT1;
    }

    public void setDEFAULT1(String DEFAULT1) {
        this.DEFAULT1 = DEFAULT1;
    }

    public String getDEFAULTFLAG() {
        return DEFAULTFLAG;
    }

    public void setDEFAULTFLAG(String DEFAULTFLAG) {
        this.DEFAULTFLAG = DEFAULTFLAG;
    }

    public String getTESTNAME() {
        return TESTNAME;
    }

    public void setTESTNAME(String TESTNAME) {
        this.TESTNAME = TESTNAME;
    }

    public String getINSTRUCTIONLANGUAGE() {
        return INSTRUCTIONLANGUAGE;
    }

    public void setINSTRUCTIONLANGUAGE(String INSTRUCTIONLANGUAGE) {
        this.INSTRUCTIONLANGUAGE = INSTRUCTIONLANGUAGE;
    }

    public String getINSTRUCTONIDSET() {
        return INSTRUCTONIDSET;
    }

    public void setINSTRUCTONIDSET(String INSTRUCTONIDSET) {
        this.INSTRUCTONIDSET = INSTRUCTONIDSET;
    }
}
