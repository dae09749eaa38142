/*
 * Holds one registration record exchanged as JSON through Gson: each annotated field is filled
 * from, or written to, the JSON key named in its @SerializedName, and the getters and setters only
 * read and assign those fields. Every value is kept as a String, with no parsing or validation, so
 * numeric or flag-like values must be converted by callers. @Expose only has an effect when the
 * Gson instance is built with excludeFieldsWithoutExposeAnnotation; under such an instance only
 * the annotated fields take part.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentRegistrationDetails {
    private String update_imei;
    /**
     * Filled from the JSON key "IsApproved", although the field and its accessors are called
     * is_verified, so search for the key name when tracing where approval comes from.
     */
    @SerializedName("IsApproved")
    @Expose
    private String is_verified;

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    @SerializedName("Stream")
    @Expose
    private String stream;

    public String getMedium() {
        return Medium;
    }

    public void setMedium(String medium) {
        Medium = medium;
    }

    /**
     * The field name starts with a capital letter, so setMedium assigns it without "this." and the
     * parameter medium does not shadow it; renaming the parameter to Medium would make the
     * assignment a no-op.
     */
    @SerializedName("Medium")
    @Expose
    private String Medium;
    @SerializedName("RoleID")
    @Expose
    private String roleID;
    @SerializedName("ExamId")
    @Expose
    private String examId;
    @SerializedName("NoData")
    @Expose
    private String noData;
    @SerializedName("EzeeDrugAppId")
    @Expose
    private String ezeeDrugAppId;
    @SerializedName("ExamGroup")
    @Expose
    private String examGroup;
    @SerializedName("State")
    @Expose
    private String state;
    @SerializedName("Taluka")
    @Expose
    private String taluka;
    @SerializedName("UdiseCode")
    @Expose
    private String udiseCode;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("eMailId")
    @Expose
    private String eMailId;
    @SerializedName("firmName")
    @Expose
    private String firmName;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("Section")
    @Expose
    private String section;

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @SerializedName("District")
    @Expose
    private String district;
    /**
     * Error and NoData arrive as plain Strings in the same object as the record data, so a
     * response carries its status alongside the fields rather than in a separate type.
     */
    @SerializedName("Error")
    @Expose
    private String error;

    /**
     * geteMailId/seteMailId and getEMailId/setEMailId both work on the same eMailId field, so a
     * value set through either pair is returned by both. Gson reads and writes fields directly, so
     * the duplicate accessors do not change the JSON.
     */
    public String geteMailId() {
        return eMailId;
    }

    public void seteMailId(String eMailId) {
        this.eMailId = eMailId;
    }

    public String getUpdate_imei() {
        return update_imei;
    }

    public void setUpdate_imei(String update_imei) {
        this.update_imei = update_imei;
    }

    public String getIs_verified() {
        return is_verified;
    }

    public void setIs_verified(String is_verified) {
        this.is_verified = is_verified;
    }



    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getExamGroup() {
        return examGroup;
    }

    public void setExamGroup(String examGroup) {
        this.examGroup = examGroup;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    public String getEzeeDrugAppId() {
        return ezeeDrugAppId;
    }

    public void setEzeeDrugAppId(String ezeeDrugAppId) {
        this.ezeeDrugAppId = ezeeDrugAppId;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }


    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Second accessor pair for eMailId; it behaves exactly like geteMailId above.
     */
    public String getEMailId() {
        return eMailId;
    }

    public void setEMailId(String eMailId) {
        this.eMailId = eMailId;
    }

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

}
