/*
 * Wraps a JSON reply whose DownloadTrusteesRegCountResult key holds a list of EventCount records,
 * stored in a field named doString.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DownloadRegistrationcount {
    /**
     * The field has package access rather than private, but Gson maps it by its annotation key in
     * the same way.
     */
    @SerializedName("DownloadTrusteesRegCountResult")
    @Expose
    ArrayList<EventCount> doString;

    public ArrayList<EventCount> getDoString() {
        return doString;
    }

    public void setDoString(ArrayList<EventCount> doString) {
        this.doString = doString;
    }
}
