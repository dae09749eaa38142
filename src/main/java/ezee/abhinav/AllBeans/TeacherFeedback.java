/*
 * Holds one teacher feedback record decoded by Gson. Every field except error is declared as
 * Object, so Gson stores each value as whatever its JSON type gives: a JSON string becomes a
 * String, a number a Double, true or false a Boolean, an object a LinkedTreeMap and an array an
 * ArrayList. Callers must therefore check types or convert before use, and the getters and setters
 * pass these Objects through untouched.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeacherFeedback {

    /**
     * Because the type is Object, a JSON value of 5 arrives as the Double 5.0: toString() gives
     * "5.0", not "5", and casting the result of getClassId() to Integer throws ClassCastException.
     */
    @SerializedName("ClassId")
    @Expose
    private Object classId;
    @SerializedName("CreatedBy")
    @Expose
    private Object createdBy;
    @SerializedName("CreatedDate")
    @Expose
    private Object createdDate;
    @SerializedName("Date")
    @Expose
    private Object date;
    /**
     * The only String field; a JSON object or array under "Error" fails the whole parse instead of
     * being stored.
     */
    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("EventId")
    @Expose
    private Object eventId;
    @SerializedName("EventName")
    @Expose
    private Object eventName;
    @SerializedName("Feedback")
    @Expose
    private Object feedback;
    @SerializedName("Id")
    @Expose
    private Object id;
    @SerializedName("LocalId")
    @Expose
    private Object localId;
    /**
     * Object here, while the other beans in this package declare NoData as a String, so code
     * shared across them cannot assume the same type.
     */
    @SerializedName("NoData")
    @Expose
    private Object noData;
    @SerializedName("Rating")
    @Expose
    private Object rating;
    /**
     * Mapped from "ServerId", which is a different key from "serverid" on the field further down.
     * Gson matches keys case-sensitively, so the two fields fill independently, and their getters
     * getServerId and getServerid differ only in letter case.
     */
    @SerializedName("ServerId")
    @Expose
    private Object serverId;
    @SerializedName("SubjectId")
    @Expose
    private Object subjectId;
    @SerializedName("TeacherName")
    @Expose
    private Object teacherName;
    @SerializedName("TeacherNumber")
    @Expose
    private Object teacherNumber;
    /**
     * The key "UDISECode" maps to uDISECode; its accessors are getUDISECode and setUDISECode.
     */
    @SerializedName("UDISECode")
    @Expose
    private Object uDISECode;
    public Object getServerid() {
        return serverid;
    }

    public void setServerid(Object serverid) {
        this.serverid = serverid;
    }

    /**
     * Filled only from the all-lowercase key "serverid"; a response that sends only "ServerId"
     * leaves this field null.
     */
    @SerializedName("serverid")
    @Expose
    private Object serverid;

    public Object getClassId() {
        return classId;
    }

    public void setClassId(Object classId) {
        this.classId = classId;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public Object getEventId() {
        return eventId;
    }

    public void setEventId(Object eventId) {
        this.eventId = eventId;
    }

    public Object getEventName() {
        return eventName;
    }

    public void setEventName(Object eventName) {
        this.eventName = eventName;
    }

    public Object getFeedback() {
        return feedback;
    }

    public void setFeedback(Object feedback) {
        this.feedback = feedback;
    }

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getLocalId() {
        return localId;
    }

    public void setLocalId(Object localId) {
        this.localId = localId;
    }

    public Object getNoData() {
        return noData;
    }

    public void setNoData(Object noData) {
        this.noData = noData;
    }

    public Object getRating() {
        return rating;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public Object getServerId() {
        return serverId;
    }

    public void setServerId(Object serverId) {
        this.serverId = serverId;
    }

    public Object getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Object subjectId) {
        this.subjectId = subjectId;
    }

    public Object getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(Object teacherName) {
        this.teacherName = teacherName;
    }

    public Object getTeacherNumber() {
        return teacherNumber;
    }

    public void setTeacherNumber(Object teacherNumber) {
        this.teacherNumber = teacherNumber;
    }

    public Object getUDISECode() {
        return uDISECode;
    }

    public void setUDISECode(Object uDISECode) {
        this.uDISECode = uDISECode;
    }

}
