/*
 * Wraps the single list of ChildControlBean records that Gson reads from the
 * "UploadStudentAppWiseTimeControlDetailsResult" key, and the list is null if that key is missing.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadChildUsageStat {

    @SerializedName("UploadStudentAppWiseTimeControlDetailsResult")
    @Expose
    private List<ChildControlBean> childTrackings = null;

    public List<ChildControlBean> getChildTrackings() {
        return childTrackings;
    }

    public void setChildTrackings(List<ChildControlBean> childTrackings) {
        this.childTrackings = childTrackings;
    }

}
