package ezee.abhinav.AllBeans;

public class TheoryPaperAnswer {

    private String student_number;
    private String teacherNumber;
    private String student_name;
    private String file_code;
    private String file_path;
    private String date;
    private String typeoffile;
    private String local_path;
    private String server_id;
    private String teacherchecked_date;
    private String marks;
    private String questionwisemarks;
    private String is_updated;
    private String fileuploaded;
    private String id;

    public String getStudent_number() {
        return student_number;
    }

    public void setStudent_number(String student_number) {
        this.student_number = student_number;
    }

    public String getTeacherNumber() {
        return teacherNumber;
    }

    public void setTeacherNumber(String teacherNumber) {
        this.teacherNumber = teacherNumber;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getFile_code() {
        return file_code;
    }

    public void setFile_code(String file_code) {
        this.file_code = file_code;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTypeoffile() {
        return typeoffile;
    }

    public void setTypeoffile(String typeoffile) {
        this.typeoffile = typeoffile;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getTeacherchecked_date() {
        return teacherchecked_date;
    }

    public void setTeacherchecked_date(String teacherchecked_date) {
        this.teacherchecked_date = teacherchecked_date;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getQuestionwisemarks() {
        return questionwisemarks;
    }

    public void setQuestionwisemarks(String questionwisemarks) {
        this.questionwisemarks = questionwisemarks;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }

    public String getFileuploaded() {
        return fileuploaded;
    }

    public void setFileuploaded(String fileuploaded) {
        this.fileuploaded = fileuploaded;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
