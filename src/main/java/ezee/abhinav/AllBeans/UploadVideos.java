/*
 * Wraps the list under the UploadVideoStriming8Result key as UploadVideoStriming2Result records.
 * The number in the key differs from the class and accessor names, so only the annotation string
 * ties them together. The list stays null when the key is missing.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadVideos {

    @SerializedName("UploadVideoStriming8Result")
    @Expose
    private List<UploadVideoStriming2Result> uploadVideoStriming2Result = null;

    public List<UploadVideoStriming2Result> getUploadVideoStriming2Result() {
        return uploadVideoStriming2Result;
    }

    public void setUploadVideoStriming2Result(List<UploadVideoStriming2Result> uploadVideoStriming2Result) {
        this.uploadVideoStriming2Result = uploadVideoStriming2Result;
    }
}
