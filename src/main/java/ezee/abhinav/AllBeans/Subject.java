/*
 * Plain in-memory record of one subject, with no Gson annotations, package-private fields and only
 * a fifteen-argument constructor, so every instance is built by passing all values at once. The
 * getters and setters read and overwrite single fields without checks. Identifiers such as id,
 * subjectId, server_id, classid and sequence_id are separate ints, and nothing here keeps them
 * consistent with each other.
 */
package ezee.abhinav.AllBeans;

public class Subject {
    /**
     * id and subjectId are two separate values; the constructor takes id first and subjectId
     * second, so swapping those arguments compiles without complaint.
     */
    int id,subjectId;

    String subjectName;
    String board;
    int classid;
    int server_id;
    String reginalLanguage;
    int sequence_id;
    /**
     * Stored as an int rather than a boolean, and nothing here restricts it to particular values;
     * displaysubject below is handled the same way.
     */
    int hasSubSubject;
    String typeOfSubject;
    int displaysubject;
    /**
     * An int here, while StudentRegistrationDetails keeps stream as a String, so moving a value
     * between the two needs an explicit conversion.
     */
    int stream;
    String medium;
    String exam_group;
    public String getOr_medium() {
        return or_medium;
    }

    public void setOr_medium(String or_medium) {
        this.or_medium = or_medium;
    }

    /**
     * or_medium is declared after its accessors and is a separate field from medium; the
     * constructor sets both from different arguments.
     */
    String or_medium;
    public String getExam_group() {
        return exam_group;
    }

    public void setExam_group(String exam_group) {
        this.exam_group = exam_group;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public int getStream() {
        return stream;
    }

    public void setStream(int stream) {
        this.stream = stream;
    }

    public int getDisplaysubject() {
        return displaysubject;
    }

    public void setDisplaysubject(int displaysubject) {
        this.displaysubject = displaysubject;
    }

    public int getHasSubSubject() {
        return hasSubSubject;
    }

    public void setHasSubSubject(int hasSubSubject) {
        this.hasSubSubject = hasSubSubject;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getBoard() {
        return board;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getServer_id() {
        return server_id;
    }

    public void setServer_id(int server_id) {
        this.server_id = server_id;
    }

    public String getReginalLanguage() {
        return reginalLanguage;
    }

    public void setReginalLanguage(String reginalLanguage) {
        this.reginalLanguage = reginalLanguage;
    }

    public int getSequence_id() {
        return sequence_id;
    }

    public void setSequence_id(int sequence_id) {
        this.sequence_id = sequence_id;
    }

    public String getTypeOfSubject() {
        return typeOfSubject;
    }

    public void setTypeOfSubject(String typeOfSubject) {
        this.typeOfSubject = typeOfSubject;
    }

    /**
     * The parameter order is not the field order: typeOfSubject comes before hasSubSubject, and
     * hasSubSubject, displaysubject and stream are three adjacent ints. For example, new
     * Subject(1, 7, "Maths", b, 5, 12, l, 3, "Main", 0, 1, 2, m, g, om) gives hasSubSubject 0,
     * displaysubject 1 and stream 2, and any swap among those three compiles silently.
     */
    public Subject(int id, int subjectId, String subjectName, String board, int classid, int server_id, String reginalLanguage, int sequence_id, String typeOfSubject, int hasSubSubject, int displaysubject, int stream, String medium, String exam_group,String or_medium) {
        this.id = id;
        this.subjectId = subjectId;
        this.subjectName = subjectName;
        this.board = board;
        this.classid = classid;
        this.server_id = server_id;
        this.reginalLanguage = reginalLanguage;
        this.sequence_id = sequence_id;
        this.hasSubSubject=hasSubSubject;
        this.typeOfSubject=typeOfSubject;
        this.displaysubject=displaysubject;
        this.stream=stream;
        this. medium=medium;
        this. exam_group=exam_group;
        this. or_medium=or_medium;
    }

}
