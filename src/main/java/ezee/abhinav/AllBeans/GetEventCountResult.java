/*
 * Wraps the server reply whose single JSON key, GetEventCountResult, holds a list of count
 * records. The list stays null when that key is absent, so callers check for null before
 * iterating.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetEventCountResult {

    @SerializedName("GetEventCountResult")
    @Expose
    private List<GetEventCountResult_> getEventCountResult = null;

    public List<GetEventCountResult_> getGetEventCountResult() {
        return getEventCountResult;
    }

    public void setGetEventCountResult(List<GetEventCountResult_> getEventCountResult) {
        this.getEventCountResult = getEventCountResult;
    }

}
