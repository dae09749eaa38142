/*
 * Wraps an Option so that its two maps can pass through an Android Parcel: writeToParcel writes
 * the correct-option map and then the user-option map, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order into a new Option.
 */
package ezee.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

/**
 * Model Class to facilitate Parcelable.
 */
public class OptionParsaleble implements Parcelable {

    private Option option;

    public OptionParsaleble(Option option) {
        super();
        this.option = option;
    }

    @SuppressWarnings("unchecked")
    public OptionParsaleble(Parcel in) {
        option = new Option();
        // The read order must mirror writeToParcel; reading the user map first would swap the
        // correct and the chosen answers.
        option.setCorrectOption(in.readHashMap(HashMap.class.getClassLoader()));
        option.setUserOption(in.readHashMap(HashMap.class.getClassLoader()));
    }

    public static final Creator<OptionParsaleble> CREATOR = new Creator<OptionParsaleble>() {

        @Override
        public OptionParsaleble createFromParcel(Parcel source) {
            return new OptionParsaleble(source);
        }

        @Override
        public OptionParsaleble[] newArray(int size) {
            return new OptionParsaleble[size];
        }
    };

    /**
     * @return the option
     */
    public Option getOption() {
        return option;
    }

    /**
     * @param mOption the option to set
     */
    public void setOption(Option mOption) {
        this.option = mOption;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // option must be non-null here, or the call to getCorrectOption throws
        // NullPointerException.
        dest.writeMap(option.getCorrectOption());
        dest.writeMap(option.getUserOption());
    }
}
