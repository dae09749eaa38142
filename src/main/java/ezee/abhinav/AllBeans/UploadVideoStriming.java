/*
 * Wraps the UploadVideoStrimingResult list that Gson reads from the JSON key of the same name, and
 * the field stays null when a response does not include that key.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadVideoStriming {

    @SerializedName("UploadVideoStrimingResult")
    @Expose
    private List<UploadVideoStrimingResult> uploadVideoStrimingResult = null;

    public List<UploadVideoStrimingResult> getUploadVideoStrimingResult() {
        return uploadVideoStrimingResult;
    }

    public void setUploadVideoStrimingResult(List<UploadVideoStrimingResult> uploadVideoStrimingResult) {
        this.uploadVideoStrimingResult = uploadVideoStrimingResult;
    }

}
