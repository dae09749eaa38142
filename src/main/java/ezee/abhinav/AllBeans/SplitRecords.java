package ezee.abhinav.AllBeans;

public class SplitRecords {

    private int record_serverid;
    private String paperid;
    private String quetion_no;
    private String mobileno;
    private String name;
    private String correct_answer;
    private String incorrect_answer;
    private String time;
    private String notanswered;

    public int getRecord_serverid() {
        return record_serverid;
    }

    public void setRecord_serverid(int record_serverid) {
        this.record_serverid = record_serverid;
    }

    public String getPaperid() {
        return paperid;
    }

    public void setPaperid(String paperid) {
        this.paperid = paperid;
    }

    public String getQuetion_no() {
        return quetion_no;
    }

    public void setQuetion_no(String quetion_no) {
        this.quetion_no = quetion_no;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCorrect_answer() {
        return correct_answer;
    }

    public void setCorrect_answer(String correct_answer) {
        this.correct_answer = correct_answer;
    }

    public String getIncorrect_answer() {
        return incorrect_answer;
    }

    public void setIncorrect_answer(String incorrect_answer) {
        this.incorrect_answer = incorrect_answer;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNotanswered() {
        return notanswered;
    }

    public void setNotanswered(String notanswered) {
        this.notanswered = notanswered;
    }
}
