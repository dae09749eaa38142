/*
 * Holds nine String values declared together on one line, with get and set pairs that store or
 * return each value unchanged. No constructor is declared, so the implicit no-argument one leaves
 * every field null.
 */
package ezee.abhinav.AllBeans;

public class McqBean {
    /**
     * With no access modifier, classes in this package can read or write these fields directly.
     * The accessors keep the field spellings, so getQusetion and setQusetion are the names callers
     * must use.
     */
    String id, chap_id,class_id,subject_id,Qusetion,QuestionWithImage,QType,Sno,testid;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChap_id() {
        return chap_id;
    }

    public void setChap_id(String chap_id) {
        this.chap_id = chap_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getQusetion() {
        return Qusetion;
    }

    public void setQusetion(String qusetion) {
        Qusetion = qusetion;
    }

    public String getQuestionWithImage() {
        return QuestionWithImage;
    }

    public void setQuestionWithImage(String questionWithImage) {
        QuestionWithImage = questionWithImage;
    }

    public String getQType() {
        return QType;
    }

    public void setQType(String QType) {
        this.QType = QType;
    }

    public String getSno() {
        return Sno;
    }

    public void setSno(String sno) {
        Sno = sno;
    }

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

}
