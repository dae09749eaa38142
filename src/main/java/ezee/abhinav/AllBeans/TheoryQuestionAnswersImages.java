/*
 * Same shape and element type as TheoryQuestionAnswers, but Gson fills the list from the key
 * DownloadtheoryQuestionimageResult. A missing key leaves it null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TheoryQuestionAnswersImages {

    @SerializedName("DownloadtheoryQuestionimageResult")
    @Expose
    private List<TheoryQuestionResult> downloadNewsDetailsResult = null;

    public List<TheoryQuestionResult> getTheoryQuestionResults() {
        return downloadNewsDetailsResult;
    }

    public void setTheoryQuestionResults(List<TheoryQuestionResult> downloadNewsDetailsResult) {
        this.downloadNewsDetailsResult = downloadNewsDetailsResult;
    }

}
