/*
 * Holds one calendar event record as flat String fields that Gson reads from and writes to JSON.
 * Each field is bound to the key named in its SerializedName annotation, so field names and JSON
 * keys often differ in case and spelling. Dates, times, flags, links and identifiers are all kept
 * as text, so no parsing or validation happens here and callers must interpret the formats. The
 * class implements Serializable, so a whole instance can also travel through Java object
 * serialization. Every accessor is a plain read or write with no side effects and no shared state.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-arg one applies, and every field without an
 * initializer starts as null.
 */
public class Calendar_Events implements Serializable {

    /**
     * One of several identifiers on the record, alongside ServerId, EventId and LocalId. Each has
     * its own JSON key, and nothing in this class links them or checks them against one another.
     */
    @Expose
    @SerializedName("Id")
    String id;

    @Expose
    @SerializedName("ServerId")
    String server_id;


    /**
     * Kept as text rather than a boolean. Gson's String handling turns a JSON true or a number
     * into its text form, so callers compare strings.
     */
    @Expose
    @SerializedName("Is_Rec")
    String is_rec;

    /**
     * Filled from the JSON key Approved. Searching payloads for is_approve will not find it.
     */
    @Expose
    @SerializedName("Approved")
    String is_approve;

    /**
     * Some accessors sit apart from their fields. Source order has no effect on binding, since
     * each field names its own key.
     */
    public String getExamgroupid() {
        return examgroupid;
    }

    public void setExamgroupid(String examgroupid) {
        this.examgroupid = examgroupid;
    }

    @Expose
    @SerializedName("ExamGroup_Id")
    String examgroupid;

    /**
     * Stored as sent. This class gives no meaning to any particular value.
     */
    @Expose
    @SerializedName("UpdateStatus")
    String update_status;

    @Expose
    @SerializedName("EventId")
    String event_id;

    public String getEventDate() {
        return EventDate;
    }

    /**
     * The field EventDate differs only in case from the parameter eventDate, so this unqualified
     * assignment writes the field.
     */
    public void setEventDate(String eventDate) {
        EventDate = eventDate;
    }

    @Expose
    @SerializedName("EventDate")
    String EventDate;

    @Expose
    @SerializedName("UserId")
    String userid;

    @Expose
    @SerializedName("UdiseCode")
    String udise_code;

    @Expose
    @SerializedName("CourseId")
    String course_id;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    /**
     * Unlike most of its neighbours, this key is lower snake case. Gson matches keys exactly and
     * case-sensitively, so a payload sending Event_Rec_Days would leave this field null.
     */
    @Expose
    @SerializedName("event_rec_days")
    String event_rec_days;


    /**
     * Start and end dates and times are four independent strings. Nothing here checks that the end
     * comes after the start or that the values parse.
     */
    @Expose
    @SerializedName("StartDate")
    String start_date;

    @Expose
    @SerializedName("EndDate")
    String end_date;


    @Expose
    @SerializedName("StartTime")
    String start_time;

    @Expose
    @SerializedName("EndTime")
    String end_time;

    /**
     * CreatedBy and LocalId are capitalised field names, which is why their setters assign without
     * this.
     */
    @Expose
    @SerializedName("CreatedBy")
    String CreatedBy;

    @Expose
    @SerializedName("LocalId")
    String LocalId;

    @Expose
    @SerializedName("HM_Number")
    String hm_number;



    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    @Expose
    @SerializedName("Event_Type")
    String event_type;

    @Expose
    @SerializedName("ClassId")
    String class_id;

    /**
     * Both link fields hold whatever text arrives, with no URL validation.
     */
    @Expose
    @SerializedName("Event_URL")
    String event_url;

    @Expose
    @SerializedName("Hangout_Meet_URL")
    String hangout_meet_url;



    public String getEvent_rec_days() {
        return event_rec_days;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Expose
    @SerializedName("Title")
    String title;

    /**
     * NoData and Error live in the same type as the event fields. A JSON object holding only one
     * of these keys still parses, and every other field keeps its default.
     */
    @Expose
    @SerializedName("NoData")
    String NoData;

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    @Expose
    @SerializedName("Error")
    String Error;

    public void setEvent_rec_days(String event_rec_days) {
        this.event_rec_days = event_rec_days;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public String getUdise_code() {
        return udise_code;
    }

    public void setUdise_code(String udise_code) {
        this.udise_code = udise_code;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getHm_number() {
        return hm_number;
    }

    public void setHm_number(String hm_number) {
        this.hm_number = hm_number;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getEvent_url() {
        return event_url;
    }

    public void setEvent_url(String event_url) {
        this.event_url = event_url;
    }

    public String getHangout_meet_url() {
        return hangout_meet_url;
    }

    public void setHangout_meet_url(String hangout_meet_url) {
        this.hangout_meet_url = hangout_meet_url;
    }

    /**
     * Meeting identifier and the meeting options that follow are all strings, so a value such as
     * true arrives as the text "true".
     */
    @Expose
    @SerializedName("ZoomID")
    String zoomid;

    public String getZoomid() {
        return zoomid;
    }

    public void setZoomid(String zoomid) {
        this.zoomid = zoomid;
    }

    public String getHost_video() {
        return host_video;
    }

    public void setHost_video(String host_video) {
        this.host_video = host_video;
    }

    public String getParticipant_video() {
        return participant_video;
    }

    public void setParticipant_video(String participant_video) {
        this.participant_video = participant_video;
    }

    public String getJoin_before_host() {
        return join_before_host;
    }

    public void setJoin_before_host(String join_before_host) {
        this.join_before_host = join_before_host;
    }

    public String getMute_upon_entry() {
        return mute_upon_entry;
    }

    public void setMute_upon_entry(String mute_upon_entry) {
        this.mute_upon_entry = mute_upon_entry;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * Meeting flags are kept as text, and Gson's String adapter stores a JSON boolean or number in
     * its text form.
     */
    @Expose
    @SerializedName("Host_Video")
    String host_video;

    @Expose
    @SerializedName("Participant_Video")
    String participant_video;

    @Expose
    @SerializedName("Join_before_host")
    String join_before_host;

    @Expose
    @SerializedName("Mute_upon_Entry")
    String mute_upon_entry;

    @Expose
    @SerializedName("Password")
    String password;


    /**
     * This field, hm_email_id and meeting_type start as empty strings instead of null. Code that
     * reads them before any set, or after parsing JSON that omits the key, gets "" rather than
     * null.
     */
    @Expose
    @SerializedName("StudentMob_No")
    String student_mob = "";


    public String getStudent_mob() {
        return student_mob;
    }

    public void setStudent_mob(String student_mob) {
        this.student_mob = student_mob;
    }

    public String getMeeting_type() {
        return meeting_type;
    }

    public void setMeeting_type(String meeting_type) {
        this.meeting_type = meeting_type;
    }

    public String getHm_email_id() {
        return hm_email_id;
    }

    public void setHm_email_id(String hm_email_id) {
        this.hm_email_id = hm_email_id;
    }

    @Expose
    @SerializedName("HMEmail_ID")
    String hm_email_id = "";


    @Expose
    @SerializedName("Meeting_Type")
    String meeting_type = "";


    public String getSub() {
        return sub;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    /**
     * Filled from the key HasSub_Subject, despite the short field name.
     */
    @Expose
    @SerializedName("HasSub_Subject")
    String sub;


    /**
     * Bound to SubjectName. The setter parameter subjectName differs in case, so the unqualified
     * assignment writes this field.
     */
    @Expose
    @SerializedName("SubjectName")
    String Subject_Name;

    public String getSubject_Name() {
        return Subject_Name;
    }

    public void setSubject_Name(String subjectName) {
        Subject_Name = subjectName;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTxt_teacher() {
        return txt_teacher;
    }

    public void setTxt_teacher(String txt_teacher) {
        this.txt_teacher = txt_teacher;
    }

    @Expose
    @SerializedName("TeacherName")
    String teacher_name;

    /**
     * Holds the TeacherMob_No value, not a teacher's name or free text.
     */
    @Expose
    @SerializedName("TeacherMob_No")
    String txt_teacher;

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @Expose
    @SerializedName("Section")
    String section;


    public String getIs_rec() {
        return is_rec;
    }

    public void setIs_rec(String is_rec) {
        this.is_rec = is_rec;
    }

    public String getIs_approve() {
        return is_approve;
    }

    public void setIs_approve(String is_approve) {
        this.is_approve = is_approve;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    /**
     * Filled from Subject_ID and held separately from the subject name, with no check that the two
     * agree.
     */
    @Expose
    @SerializedName("Subject_ID")
    String sub_id;


    public String getLocalId() {
        return LocalId;
    }

    /**
     * Assigns the capitalised LocalId field directly, since the parameter localId differs in case.
     */
    public void setLocalId(String localId) {
        LocalId = localId;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }



}
