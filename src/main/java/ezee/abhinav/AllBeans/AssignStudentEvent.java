/*
 * Holds one student's assignment to an event as Gson maps it to and from JSON, plus an unannotated
 * update_status field. Every field is a String, ids and ServerId included, so numeric JSON values
 * arrive as text. Error, LocalId and CreatedBy are declared below the first accessors, but
 * declaration order does not affect how Gson maps keys.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignStudentEvent {

    /**
     * The key keeps the upper-case ID in EventID. Gson matches keys case-sensitively, so a reply
     * keyed "EventId" would leave eventid null.
     */
    @Expose
    @SerializedName("EventID")
   String eventid;
    @Expose
    @SerializedName("Id")
    String id;
    @Expose
    @SerializedName("FirstName")
     String firstname;
    @Expose
    @SerializedName("LastName")
      String lastname;
     /**
      * The field hm maps to HM_Number and teacher maps to Teacher_Number, so these short field
      * names do not follow their JSON keys.
      */
     @Expose
    @SerializedName("HM_Number")
    String hm;
    String update_status;
    @Expose
    @SerializedName("Teacher_Number")
         String teacher;
      /**
       * The key is Batch while the field is batchid. The accessors follow the field name,
       * getBatchid and setBatchid.
       */
      @Expose
      @SerializedName("Batch")
    String batchid;
       @Expose
       @SerializedName("ClassID")
      String classid;
    @Expose
    @SerializedName("MobileNo")
         String mobilenumber;
    @Expose
    @SerializedName("ServerId")
    String serverid;
    @Expose
    @SerializedName("Status")
String  Status;
    @Expose
    @SerializedName("NoData")
    String NoData;
    @Expose
    @SerializedName("Email_ID")
    String emailId;
    /**
     * The key Is_Gaust must stay spelled exactly as the JSON has it, or isGaust stays null.
     */
    @Expose
    @SerializedName("Is_Gaust")
    String isGaust;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getHm() {
        return hm;
    }

    public void setHm(String hm) {
        this.hm = hm;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }



    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }


    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getIsGaust() {
        return isGaust;
    }

    public void setIsGaust(String isGaust) {
        this.isGaust = isGaust;
    }

    /**
     * Error, LocalId and CreatedBy belong to the same JSON mapping as the fields above, each with
     * its own getter and setter.
     */
    @Expose
    @SerializedName("Error")
    String Error;
    @Expose
    @SerializedName("LocalId")
    String LocalId;
    @Expose
    @SerializedName("CreatedBy")
    String CreatedBy;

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

    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        LocalId = localId;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getMobilenumber() {
        return mobilenumber;
    }

    public void setMobilenumber(String mobilenumber) {
        this.mobilenumber = mobilenumber;
    }
}
