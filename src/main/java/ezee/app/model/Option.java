/*
 * Pairs two maps keyed by Integer with String values: the correct options and the options the user
 * chose; both are null until set and are handed out as stored, without copying.
 */
package ezee.app.model;

import java.util.Map;

public class Option {
    private Map<Integer, String> correctOption;
    private Map<Integer, String> userOption;

    public Map<Integer, String> getUserOption() {
        return userOption;
    }

    public void setUserOption(Map<Integer, String> mUserOption) {
        this.userOption = mUserOption;
    }

    public Map<Integer, String> getCorrectOption() {
        return correctOption;
    }

    public void setCorrectOption(Map<Integer, String> mCorrectOption) {
        this.correctOption = mCorrectOption;
    }
}
