/*
 * Groups one exam's settings, such as name, duration, marking values, hint and test type, as
 * Strings that are set and read through accessors with no parsing or checks.
 */
package ezee.app.model;

public class ExamInfo {
    /**
     * These fields are package-private and null until set; every value, including the marks and
     * the duration, is a String, so any numeric conversion, and its failure on empty or malformed
     * text, happens in callers.
     */
    String examName, negativeMarks, hint,
            examDuration, marksToCorrect, markToPass,
            marksForNegative, typeofTest;

    public String getExamName() {
        return examName;
    }

    public void setExamName(String mExamName) {
        this.examName = mExamName;
    }

    public String getNegativeMarks() {
        return negativeMarks;
    }

    public void setNegativeMarks(String mNegativeMarks) {
        this.negativeMarks = mNegativeMarks;
    }

    public String getExamDuration() {
        return examDuration;
    }

    public void setExamDuration(String mExamDuration) {
        this.examDuration = mExamDuration;
    }

    public String getMarksToCorrect() {
        return marksToCorrect;
    }

    public void setMarksToCorrect(String mMarksToCorrect) {
        this.marksToCorrect = mMarksToCorrect;
    }

    /**
     * markToPass is stored apart from marksToCorrect; each is returned exactly as it was set.
     */
    public String getMarkToPass() {
        return markToPass;
    }

    public void setMarkToPass(String mMarkToPass) {
        this.markToPass = mMarkToPass;
    }

    public String getMarksForNegative() {
        return marksForNegative;
    }

    public void setMarksForNegative(String mMarksForNegative) {
        this.marksForNegative = mMarksForNegative;
    }

    public String getTypeofTest() {
        return typeofTest;
    }

    public void setTypeofTest(String mTypeofTest) {
        this.typeofTest = mTypeofTest;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String mHint) {
        this.hint = mHint;
    }
}
