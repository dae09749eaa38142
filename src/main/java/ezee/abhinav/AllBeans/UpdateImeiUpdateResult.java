/*
 * Wraps two lists of UpdateImeiUpdateResult_ that Gson fills from two different keys,
 * UpdateImeiUpdateResult and UploadStudentDataFromTestResult, so one class can read either reply.
 * Whichever key is missing leaves its list null, so a caller checks the list for the key it
 * expects.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateImeiUpdateResult {
    @SerializedName("UpdateImeiUpdateResult")
    @Expose
    private List<UpdateImeiUpdateResult_> updateImeiUpdateResult = null;


    @SerializedName("UploadStudentDataFromTestResult")
    @Expose
    private List<UpdateImeiUpdateResult_> updateverified = null;

    public List<UpdateImeiUpdateResult_> getUpdateverified() {
        return updateverified;
    }

    public void setUpdateverified(List<UpdateImeiUpdateResult_> updateverified) {
        this.updateverified = updateverified;
    }



    public List<UpdateImeiUpdateResult_> getUpdateImeiUpdateResult() {
        return updateImeiUpdateResult;
    }

    public void setUpdateImeiUpdateResult(List<UpdateImeiUpdateResult_> updateImeiUpdateResult) {
        this.updateImeiUpdateResult = updateImeiUpdateResult;
    }
}
