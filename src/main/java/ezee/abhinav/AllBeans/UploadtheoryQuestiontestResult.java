/*
 * Wraps the list Gson reads from the UploadtheoryQuestiontestResult key, with elements of type
 * TBLT5167Model from ezee.app.model. The list stays null if the key is absent, and the accessors
 * store and return the same reference.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ezee.app.model.TBLT5167Model;

import java.util.List;

public class UploadtheoryQuestiontestResult {

    @SerializedName("UploadtheoryQuestiontestResult")
    @Expose
    private List<TBLT5167Model> uploadtheoryQuestiontestResult = null;

    public List<TBLT5167Model> getUploadtheoryQuestiontestResult() {
        return uploadtheoryQuestiontestResult;
    }

    public void setUploadtheoryQuestiontestResult(List<TBLT5167Model> uploadtheoryQuestiontestResult) {
        this.uploadtheoryQuestiontestResult = uploadtheoryQuestiontestResult;
    }

}
