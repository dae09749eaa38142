/*
 * Holds one question as ten package-private strings: text, type, image, correct option, selected
 * answer, hint, hint type, time, questionid and sQn. Each sits behind a plain getter and setter.
 * Nothing compares Selected with correctOption or checks any value, so scoring and validation
 * happen in callers.
 */
package ezee.abhinav.AllBeans;

public class QuetionBean {

    String Hint;
    String htype;



    /**
     * Accessor names keep the field's lower-case first letter, giving getsQn and getqType. This
     * matters to anything that looks accessors up by name.
     */
    public String getsQn() {
        return sQn;
    }

    public void setsQn(String sQn) {
        this.sQn = sQn;
    }

    String sQn;


    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * time is plain text; no unit or format is enforced here.
     */
    String time;


    public String getSelected() {
        return Selected;
    }

    /**
     * Selected is assigned without this because the parameter differs from the field only in case.
     */
    public void setSelected(String selected) {
        Selected = selected;
    }

    String Selected;

    public String getHint() {
        return Hint;
    }

    public void setHint(String hint) {
        Hint = hint;
    }

    public String getHtype() {
        return htype;
    }

    public void setHtype(String htype) {
        this.htype = htype;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }

    String questionid;

    public String getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    String correctOption;


    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    String question;

    public String getqType() {
        return qType;
    }

    public void setqType(String qType) {
        this.qType = qType;
    }

    String qType;

    public String getQueImage() {
        return queImage;
    }

    public void setQueImage(String queImage) {
        this.queImage = queImage;
    }

    String queImage;



}
