/*
 * Carries one text item as twelve string properties behind plain getters and setters: heading,
 * content, URL, author and creation date, plus contact, location and identifier details. There is
 * no constructor and no validation. A new instance starts with every property null and holds
 * exactly what the setters pass in.
 */
package ezee.abhinav.AllBeans;

public class NewComing {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return Content;
    }

    /**
     * The parameter content differs from the field Content only in case, so the plain assignment
     * reaches the field without this.
     */
    public void setContent(String content) {
        Content = content;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getEmail_Id() {
        return Email_Id;
    }

    public void setEmail_Id(String email_Id) {
        Email_Id = email_Id;
    }

    public String getHeading() {
        return Heading;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getTaluka() {
        return Taluka;
    }

    public void setTaluka(String taluka) {
        Taluka = taluka;
    }

    public String getURL() {
        return URL;
    }

    /**
     * Here the parameter has exactly the field's name URL, so this is required; without it the
     * parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getServer_id() {
        return Server_id;
    }

    public void setServer_id(String server_id) {
        Server_id = server_id;
    }

    /**
     * Capitalised field names are used as they stand, and the accessors map them to get/set names.
     * For example, Email_Id is reached through getEmail_Id and setEmail_Id.
     */
    private String Content;
    private String CreatedBy;
    private String CreatedDate;
    private String District;
    private String Email_Id;
    private String Heading;
    private String MobileNo;
    private String State;
    private String Taluka;
    private String URL;
    private String Server_id;
}
