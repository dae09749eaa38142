package ezee.abhinav.AllBeans;

public class options_beans {

    private String o;
    private int selected;
    private String questionId;
    private String correctOrnot;
    private String type;
    private String option;

    public String getO() {
        return o;
    }

    public void setO(String o) {
        this.o = o;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getCorrectOrnot() {
        return correctOrnot;
    }

    public void setCorrectOrnot(String correctOrnot) {
        this.correctOrnot = correctOrnot;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
