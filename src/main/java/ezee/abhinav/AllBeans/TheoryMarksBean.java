/*
 * Plain holder for one marks entry: identifiers for file, student, teacher, question and two
 * levels of sub-question, plus the marks and a page number, all as strings.
 */
package ezee.abhinav.AllBeans;

public class TheoryMarksBean {


    /**
     * Every field is public and also has a getter and setter, so callers may write fields
     * directly. The setters run no checks. With no Gson annotations, any JSON mapping relies on
     * these exact field names.
     */
    public String id;
    public String serverid;
    public String filecode;
    public String student_number;
    public String teacher_number;
    public String question_id;
    public String sub_questionid;
    public String sub_sub_questionid;
    /**
     * marks is text, so summing entries needs parsing. A null or non-numeric value makes
     * Integer.parseInt or Float.parseFloat throw.
     */
    public String marks;
    public String pagenumber;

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

    public String getFilecode() {
        return filecode;
    }

    public void setFilecode(String filecode) {
        this.filecode = filecode;
    }

    public String getStudent_number() {
        return student_number;
    }

    public void setStudent_number(String student_number) {
        this.student_number = student_number;
    }

    public String getTeacher_number() {
        return teacher_number;
    }

    public void setTeacher_number(String teacher_number) {
        this.teacher_number = teacher_number;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getSub_questionid() {
        return sub_questionid;
    }

    public void setSub_questionid(String sub_questionid) {
        this.sub_questionid = sub_questionid;
    }

    public String getSub_sub_questionid() {
        return sub_sub_questionid;
    }

    public void setSub_sub_questionid(String sub_sub_questionid) {
        this.sub_sub_questionid = sub_sub_questionid;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getPagenumber() {
        return pagenumber;
    }

    public void setPagenumber(String pagenumber) {
        this.pagenumber = pagenumber;
    }
}
