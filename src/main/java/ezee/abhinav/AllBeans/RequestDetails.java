/*
 * Holds one request record as eleven private strings. It is built either empty or through the
 * ten-argument constructor, then read and changed through getters and setters. The full
 * constructor fills every field except Id, so Id stays null until setId is called. No value is
 * checked, so nulls and empty strings pass through as given.
 */
package ezee.abhinav.AllBeans;

public class RequestDetails {

    /**
     * Leaves every field null, for callers that fill the record through setters.
     */
    public RequestDetails() {
    }

    /**
     * Arguments are positional and all of type String, so swapping two, such as centerCode and
     * batchId, still compiles and stores each in the other's field. Keep the order ssc_id,
     * job_role, qpId, centerCode, batchId, assesor_mobileNo, testId, createdBy, createdDate,
     * req_server_id.
     */
    public RequestDetails(String ssc_id, String job_role, String qpId, String centerCode, String batchId, String assesor_mobileNo, String testId, String createdBy, String createdDate, String req_server_id) {
        this.ssc_id = ssc_id;
        this.job_role = job_role;
        this.qpId = qpId;

        this.centerCode = centerCode;
        this.batchId = batchId;
        // The parameter assesor_mobileNo differs from the field Assesor_MobileNo in case, so no
        // this is needed.
        Assesor_MobileNo = assesor_mobileNo;
        this.testId = testId;

        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.req_server_id = req_server_id;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    /**
     * Id and req_server_id are separate identifiers, and neither is derived from the other.
     */
    private String Id;
    private String ssc_id;

    public String getSsc_id() {
        return ssc_id;
    }

    public void setSsc_id(String ssc_id) {
        this.ssc_id = ssc_id;
    }

    public String getJob_role() {
        return job_role;
    }

    public void setJob_role(String job_role) {
        this.job_role = job_role;
    }

    public String getQpId() {
        return qpId;
    }

    public void setQpId(String qpId) {
        this.qpId = qpId;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getAssesor_MobileNo() {
        return Assesor_MobileNo;
    }

    public void setAssesor_MobileNo(String assesor_MobileNo) {
        Assesor_MobileNo = assesor_MobileNo;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getReq_server_id() {
        return req_server_id;
    }

    public void setReq_server_id(String req_server_id) {
        this.req_server_id = req_server_id;
    }

    private String job_role;
    private String qpId;
    private String centerCode;
    private String batchId;
    private String Assesor_MobileNo;
    private String testId;
    private String createdBy;
    private String createdDate;
    private String req_server_id;
}
