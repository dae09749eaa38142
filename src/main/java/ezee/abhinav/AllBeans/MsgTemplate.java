/*
 * Builds a record through its single constructor, which takes six of the ten String fields; id,
 * created_date, server_id and is_updated stay null until their setters are called. Declaring that
 * constructor removes Java's implicit no-argument one, so every instance needs all six arguments,
 * though any of them may be null since none is checked. After construction, each field is read or
 * replaced through a plain get and set pair.
 */
package ezee.abhinav.AllBeans;

public class MsgTemplate {

    private String id;
    private String group_code;
    private String message_text;
    private String template_for;
    private String attachment;
    private String version_code;
    private String created_by;
    private String created_date;
    /**
     * id and server_id are separate fields, so a caller that needs both must set both.
     */
    private String server_id;
    /**
     * is_updated is text rather than a boolean, so code testing it compares strings, and an
     * instance fresh from the constructor holds null here.
     */
    private String is_updated;

    /**
     * Arguments are stored by position, and all six are Strings, so passing version_code and
     * created_by in swapped order compiles and stores them swapped.
     */
    public MsgTemplate(String group_code, String message_text,
                       String template_for, String attachment, String version_code, String created_by) {
        this.group_code = group_code;
        this.message_text = message_text;
        this.template_for = template_for;
        this.attachment = attachment;
        this.version_code = version_code;
        this.created_by = created_by;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getMessage_text() {
        return message_text;
    }

    public void setMessage_text(String message_text) {
        this.message_text = message_text;
    }

    public String getTemplate_for() {
        return template_for;
    }

    public void setTemplate_for(String template_for) {
        this.template_for = template_for;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated( String is_updated) {
        this.is_updated = is_updated;
    }
}
