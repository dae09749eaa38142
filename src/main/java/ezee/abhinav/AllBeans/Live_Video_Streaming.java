/*
 * Carries one video listing as String fields, each with a get and set pair that stores or returns
 * the value unchanged. It implements Serializable so a whole instance can be written to a stream
 * or passed where Serializable is required. Every field is a String, which is itself serializable,
 * so default serialization writes all of them. Some fields, such as Craeteddate, TestAvailable,
 * chapterId and SubjectID, are declared below the accessors that use them, which Java allows for
 * instance fields referenced in methods.
 */
package ezee.abhinav.AllBeans;

import java.io.Serializable;

public class Live_Video_Streaming implements Serializable {


    /**
     * No constructor or default values are declared, so every field is null until its setter runs.
     */
    private String Heading;
    private String Video_Url;
    private String Video_Time;
    /**
     * A field named Class is legal because only the lowercase class is a keyword. A no-argument
     * getClass cannot be declared because Object.getClass is final, so this field is read through
     * getVClass and written through setClass.
     */
    private String Class;
    private String Standard;
    private String Language;
    private String Author_Name;
    private String Exam_Id;
    private String Exam_Group_Id;
    private String Realease_Time;
    private String Realease_Date;


    /**
     * STATE, DITSRICT and TALUKA are plain text with no cross-check between them; a TALUKA value
     * can be set while STATE stays null.
     */
    private String STATE;
    private String DITSRICT;
    private String TALUKA;
    private String teacher_mobile_number;
    private String category;
    private String Videotype;
    private String authorizedstatus;
    private String udscicode;
    private String roleid;
    private String ChanelName;

    public String getCraeteddate() {
        return Craeteddate;
    }

    public void setCraeteddate(String craeteddate) {
        Craeteddate = craeteddate;
    }

    /**
     * Craeteddate is declared after its accessors and no other member touches it; it holds
     * whatever text the caller sets, in whatever format.
     */
    private String Craeteddate;
    /**
     * ID and ServerId are separate fields, so setting one leaves the other unchanged and code that
     * needs both must set both.
     */
    private String ID;
    private String ServerId;

    public String getRoleid() {
        return roleid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public String getUdscicode() {
        return udscicode;
    }

    public void setUdscicode(String udscicode) {
        this.udscicode = udscicode;
    }

    public String getTestAvailable() {
        return TestAvailable;
    }

    public void setTestAvailable(String testAvailable) {
        TestAvailable = testAvailable;
    }

    /**
     * TestAvailable is a String rather than a boolean, so callers test it by comparing text, and
     * an unset instance returns null.
     */
    private String TestAvailable;
    private String description;
    private String VideoDuration;
    private String Subscribe;

    public String getChanelName() {
        return ChanelName;
    }

    public void setChanelName(String chanelname) {
        ChanelName = chanelname;
    }

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    private String chapterId;
    /**
     * chapterId and SubjectID differ in capitalisation from each other, and their accessors keep
     * those spellings, so getChapterId and getSubjectID are the names callers must use.
     */
    private String SubjectID;

    public String getVideoDuration() {
        return VideoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        VideoDuration = videoDuration;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }

    public String getHeading() {
        return Heading;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getVideo_Url() {
        return Video_Url;
    }

    public void setVideo_Url(String video_Url) {
        Video_Url = video_Url;
    }

    public String getVideo_Time() {
        return Video_Time;
    }

    public void setVideo_Time(String video_Time) {
        Video_Time = video_Time;
    }

    public String getVClass() {
        return Class;
    }

    public void setClass(String aClass) {
        Class = aClass;
    }

    public String getStandard() {
        return Standard;
    }

    public void setStandard(String standard) {
        Standard = standard;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getAuthor_Name() {
        return Author_Name;
    }

    public void setAuthor_Name(String author_Name) {
        Author_Name = author_Name;
    }

    public String getExam_Id() {
        return Exam_Id;
    }

    public void setExam_Id(String exam_Id) {
        Exam_Id = exam_Id;
    }

    public String getExam_Group_Id() {
        return Exam_Group_Id;
    }

    public void setExam_Group_Id(String exam_Group_Id) {
        Exam_Group_Id = exam_Group_Id;
    }

    public String getRealease_Time() {
        return Realease_Time;
    }

    public void setRealease_Time(String realease_Time) {
        Realease_Time = realease_Time;
    }

    public String getRealease_Date() {
        return Realease_Date;
    }

    public void setRealease_Date(String realease_Date) {
        Realease_Date = realease_Date;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getDITSRICT() {
        return DITSRICT;
    }

    public void setDITSRICT(String DITSRICT) {
        this.DITSRICT = DITSRICT;
    }

    public String getTALUKA() {
        return TALUKA;
    }

    public void setTALUKA(String TALUKA) {
        this.TALUKA = TALUKA;
    }

    public String getTeacher_mobile_number() {
        return teacher_mobile_number;
    }

    public void setTeacher_mobile_number(String teacher_mobile_number) {
        this.teacher_mobile_number = teacher_mobile_number;
    }

    public String getSubscribe() {
        return Subscribe;
    }

    public void setSubscribe(String subscribe) {
        Subscribe = subscribe;
    }

    public String getVideotype() {
        return Videotype;
    }

    /**
     * Like every other setter here, setVideotype, setAuthorizedstatus and setCategory store the
     * argument as given, including null, so a later getter returns null rather than any default.
     */
    public void setVideotype( String videotype) {
        Videotype = videotype;
    }

    public String getAuthorizedstatus() {
        return authorizedstatus;
    }

    public void setAuthorizedstatus( String authorizedstatus) {
        this.authorizedstatus = authorizedstatus;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory( String category) {
        this.category = category;
    }
}
