/*
 * Holds one question's display state: its text values (correct option, hint text, type, number and
 * s) plus the Android views built for the passage, question, image question, hint and option
 * lists. It is Serializable, but only the String fields travel; every view and view list is
 * transient, so a deserialised Item has them null and they must be set again.
 */
package ezee.app.model;

import android.view.View;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable {
    /**
     * A fixed serialVersionUID lets earlier written streams read back while the class stays
     * compatible; changing it makes old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -7060210544600464481L;
    private String correctOption, s, hinttxt;
    private transient View passage, question, QuestionWithImage, hint;
    private transient List<View> optionList;
    /**
     * optionListKey holds TextViews while optionList holds general Views; the two lists are
     * separate and nothing here keeps their sizes or order matched.
     */
    private transient List<TextView> optionListKey;
    private String typeOfQuestion;
    private String questionNo;

    public String getHinttxt() {
        return hinttxt;
    }

    public void setHinttxt(String hinttxt) {
        this.hinttxt = hinttxt;
    }

    public View getPassage() {
        return passage;
    }

    public void setPassage(View passage) {
        this.passage = passage;
    }

    public View getQuestion() {
        return question;
    }

    public void setQuestion(View question) {
        this.question = question;
    }

    public List<View> getOptionList() {
        return optionList;
    }

    public void setOptionList(List<View> optionList) {
        this.optionList = optionList;
    }

    public String getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(String correctOption) {
        this.correctOption = correctOption;
    }

    public List<TextView> getOptionListKey() {
        return optionListKey;
    }

    public void setOptionListKey(List<TextView> optionListKey) {
        this.optionListKey = optionListKey;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    public String getTypeOfQuestion() {
        return typeOfQuestion;
    }

    public void setTypeOfQuestion(String typeOfQuestion) {
        this.typeOfQuestion = typeOfQuestion;
    }

    public View getHint() {
        return hint;
    }

    public void setHint(View hint) {
        this.hint = hint;
    }

    public String getQuestionNo() {
        return questionNo;
    }

    public void setQuestionNo(String questionNo) {
        this.questionNo = questionNo;
    }

    public View getQuestionWithImage() {
        return QuestionWithImage;
    }

    public void setQuestionWithImage(View questionWithImage) {
        QuestionWithImage = questionWithImage;
    }
}
