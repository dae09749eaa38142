/*
 * Holds one staff member record that Gson reads from and writes to JSON, plus a few fields used
 * only on the object. Each annotated field maps to the key in its @SerializedName, for example
 * "Id" to ID and "ServerId" to SERVERID. Fields without @Expose, such as MODIFIEDBY and is_update,
 * stay out of JSON when Gson is built to require @Expose. Each field with accessors has a plain
 * getter and setter that does no checks.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddStaffMember {


    String staffStatusValue;
    public String getStaffStatusValue() {
        return staffStatusValue;
    }

    public void setStaffStatusValue(String staffStatusValue) {
        this.staffStatusValue = staffStatusValue;
    }

    /**
     * NoData, LocalId and Error map to JSON keys spelled exactly like the fields. They stay null
     * when a reply lacks those keys.
     */
    @Expose
  @SerializedName("NoData")
      String NoData;
   @Expose
       @SerializedName("LocalId")
       String LocalId;
      @Expose
      @SerializedName("Error")
       String Error;
      /**
       * The int fields ID, SERVERID, STATUSUSER, ROLEID, STATUSSTAFF and UpdatedId hold 0 when
       * their keys are missing from the JSON. A stored 0 therefore can't be told apart from an
       * absent value.
       */
      @Expose
     @SerializedName("Id")
     int ID;
    @Expose
    @SerializedName("ServerId")
     int SERVERID;
    @Expose
    @SerializedName("StatusUser")
      int STATUSUSER;
     @Expose
     @SerializedName("CreatedBy")
     String CREATEDBY;
    String MODIFIEDBY;
     String CREATEDDATE;
    String MODIFIEDDATE;
    @Expose
    @SerializedName("RoleId")
      int ROLEID;
    @Expose
    @SerializedName("RoleName")
       String ROLENAME;
    @Expose
     @SerializedName("MobileNo")
       String MOBILENO;
    @Expose
    @SerializedName("FirstName")
      String FIRSTNAME;
    @Expose
    @SerializedName("LastName")
    String LASTNAME;
    @Expose
    @SerializedName("Address")
       String ADDRESS;
    @Expose
    @SerializedName("JoiningDate")
       String JOININGDATE;
    @Expose
     @SerializedName("StatusStaff")
       int STATUSSTAFF;
    /**
     * The key keeps the spelling ReleavingDate. Renaming the field is safe for the mapping, but
     * changing the annotation breaks it.
     */
    @Expose
    @SerializedName("ReleavingDate")
     String RELEAVINGDATE;
    /**
     * The field keeps the key's mixed case as its name. Its setter can assign without this because
     * the parameter is spelled instituteHeadMob.
     */
    @Expose
    @SerializedName("InstituteHeadMob")
    String InstituteHeadMob;
    String INSTITUTEHEAD;
    /**
     * This field maps to the key UDISECode. The lower-case udisecode declared further down is a
     * separate field.
     */
    @Expose
    @SerializedName("UDISECode")
    String UDISECode;
    @Expose
    @SerializedName("IMEI")
    String IMEI;
    @Expose
    @SerializedName("Shift")
    String Shift;
    /**
     * This private flag has no annotation and defaults to false. Its getter is isIs_checked, using
     * the is prefix for booleans.
     */
    private boolean is_checked;
    String udisecode;
    @Expose
    @SerializedName("UpdatedId")
    int UpdatedId;
    /**
     * IsECReg and IsETReg are Strings rather than booleans, so whatever the JSON carries is kept
     * as text.
     */
    @Expose
    @SerializedName("IsECReg")
    String IsECReg;
    @Expose
    @SerializedName("IsETReg")
    String IsETReg;

    /**
     * is_update is an unannotated String, read and set only through getIs_update and setIs_update.
     */
    String is_update;

    public String getNoData() {
        return NoData;
    }

    public void setNoData(String noData) {
        NoData = noData;
    }

    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        LocalId = localId;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getSERVERID() {
        return SERVERID;
    }

    public void setSERVERID(int SERVERID) {
        this.SERVERID = SERVERID;
    }

    public int getSTATUSUSER() {
        return STATUSUSER;
    }

    public void setSTATUSUSER(int STATUSUSER) {
        this.STATUSUSER = STATUSUSER;
    }

    public String getCREATEDBY() {
        return CREATEDBY;
    }

    public void setCREATEDBY(String CREATEDBY) {
        this.CREATEDBY = CREATEDBY;
    }

    public String getMODIFIEDBY() {
        return MODIFIEDBY;
    }

    public void setMODIFIEDBY(String MODIFIEDBY) {
        this.MODIFIEDBY = MODIFIEDBY;
    }

    public String getCREATEDDATE() {
        return CREATEDDATE;
    }

    public void setCREATEDDATE(String CREATEDDATE) {
        this.CREATEDDATE = CREATEDDATE;
    }

    public String getMODIFIEDDATE() {
        return MODIFIEDDATE;
    }

    public void setMODIFIEDDATE(String MODIFIEDDATE) {
        this.MODIFIEDDATE = MODIFIEDDATE;
    }

    public int getROLEID() {
        return ROLEID;
    }

    public void setROLEID(int ROLEID) {
        this.ROLEID = ROLEID;
    }

    public String getROLENAME() {
        return ROLENAME;
    }

    public void setROLENAME(String ROLENAME) {
        this.ROLENAME = ROLENAME;
    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getJOININGDATE() {
        return JOININGDATE;
    }

    public void setJOININGDATE(String JOININGDATE) {
        this.JOININGDATE = JOININGDATE;
    }

    public int getSTATUSSTAFF() {
        return STATUSSTAFF;
    }

    public void setSTATUSSTAFF(int STATUSSTAFF) {
        this.STATUSSTAFF = STATUSSTAFF;
    }

    public String getRELEAVINGDATE() {
        return RELEAVINGDATE;
    }

    public void setRELEAVINGDATE(String RELEAVINGDATE) {
        this.RELEAVINGDATE = RELEAVINGDATE;
    }

    public String getInstituteHeadMob() {
        return InstituteHeadMob;
    }

    public void setInstituteHeadMob(String instituteHeadMob) {
        InstituteHeadMob = instituteHeadMob;
    }

    public String getUDISECode() {
        return UDISECode;
    }

    public void setUDISECode(String UDISECode) {
        this.UDISECode = UDISECode;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public String getShift() {
        return Shift;
    }

    public void setShift(String shift) {
        Shift = shift;
    }

    public int getUpdatedId() {
        return UpdatedId;
    }

    public void setUpdatedId(int updatedId) {
        UpdatedId = updatedId;
    }

    public String getIsECReg() {
        return IsECReg;
    }

    public void setIsECReg(String isECReg) {
        IsECReg = isECReg;
    }

    public String getIsETReg() {
        return IsETReg;
    }

    public void setIsETReg(String isETReg) {
        IsETReg = isETReg;
    }

    public String getIs_update() {
        return is_update;
    }

    public void setIs_update(String is_update) {
        this.is_update = is_update;
    }

    public boolean isIs_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }

}
