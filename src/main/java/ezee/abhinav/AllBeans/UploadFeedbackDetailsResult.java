/*
 * Wraps the list of UploadFeedbackDetailsResult_ entries that Gson reads from the
 * "UploadFeedbackDetailsResult" key. The element class differs from this wrapper only by its
 * trailing underscore, and the list is null when the key is absent.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadFeedbackDetailsResult {

    @SerializedName("UploadFeedbackDetailsResult")
    @Expose
    private List<UploadFeedbackDetailsResult_> uploadFeedbackDetailsResult = null;

    public List<UploadFeedbackDetailsResult_> getUploadFeedbackDetailsResult() {
        return uploadFeedbackDetailsResult;
    }

    public void setUploadFeedbackDetailsResult(List<UploadFeedbackDetailsResult_> uploadFeedbackDetailsResult) {
        this.uploadFeedbackDetailsResult = uploadFeedbackDetailsResult;
    }

}
