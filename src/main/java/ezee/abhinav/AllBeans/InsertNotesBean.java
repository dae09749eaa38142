/*
 * Holds the values of one note: heading, text, language, class, subject, chapter and topic ids,
 * plus status, author and identifiers. It has no annotations or constructor logic, so every field
 * is null until its setter runs.
 */
package ezee.abhinav.AllBeans;

public class InsertNotesBean {

    /**
     * There are eleven private Strings here. Ids are kept as text, and the field is spelled
     * Lanuage; its accessors use that same spelling.
     */
    private String id,date,Heading,Notes,Lanuage,Class_id,Subject_id,Chapter_id,Topic_id,status,insertedby;

    /**
     * uniqeid, noteid and id are three separate fields, and nothing in this class keeps them in
     * step.
     */
    private String uniqeid;
    private String noteid;

    public String getHeading() {
        return Heading;
    }

    /**
     * Heading and heading differ only in case, so the assignment reaches the field without this. A
     * parameter named Heading would assign to itself instead.
     */
    public void setHeading(String heading) {
        Heading = heading;
    }

    public String getNotes() {
        return Notes;
    }

    public void setNotes(String notes) {
        Notes = notes;
    }

    public String getLanuage() {
        return Lanuage;
    }

    public void setLanuage(String lanuage) {
        Lanuage = lanuage;
    }

    public String getClass_id() {
        return Class_id;
    }

    public void setClass_id(String class_id) {
        Class_id = class_id;
    }

    public String getSubject_id() {
        return Subject_id;
    }

    public void setSubject_id(String subject_id) {
        Subject_id = subject_id;
    }

    public String getChapter_id() {
        return Chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        Chapter_id = chapter_id;
    }

    public String getTopic_id() {
        return Topic_id;
    }

    public void setTopic_id(String topic_id) {
        Topic_id = topic_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInsertedby() {
        return insertedby;
    }

    public void setInsertedby(String insertedby) {
        this.insertedby = insertedby;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUniqeid() {
        return uniqeid;
    }

    public void setUniqeid(String uniqeid) {
        this.uniqeid = uniqeid;
    }

    public String getNoteid() {
        return noteid;
    }

    public void setNoteid(String noteid) {
        this.noteid = noteid;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
