/*
 * Holds one record of the GetEventCountResult list: two counts and an error text, each bound to
 * its JSON key. The counts are Strings, so callers must parse them before doing arithmetic.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetEventCountResult_ {

    @SerializedName("EventCount")
    @Expose
    private String eventCount;
    /**
     * The key must match the server's spelling, EventAttaindeceCount, exactly, or the field stays
     * null.
     */
    @SerializedName("EventAttaindeceCount")
    @Expose
    private String eventAttaindeceCount;
    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getEventAttaindeceCount() {
        return eventAttaindeceCount;
    }

    public void setEventAttaindeceCount(String eventAttaindeceCount) {
        this.eventAttaindeceCount = eventAttaindeceCount;
    }

    public String getEventCount() {
        return eventCount;
    }

    public void setEventCount(String eventCount) {
        this.eventCount = eventCount;
    }
}
