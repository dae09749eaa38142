/*
 * Wraps the array found under the key DownloadtheoryQuestionResult. The getter and setter expose
 * it under a different name, and the list stays null when the key is absent.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TheoryQuestionAnswers {

    @SerializedName("DownloadtheoryQuestionResult")
    @Expose
    private List<TheoryQuestionResult> downloadNewsDetailsResult = null;

    public List<TheoryQuestionResult> getTheoryQuestionResults() {
        return downloadNewsDetailsResult;
    }


    public void setTheoryQuestionResults(List<TheoryQuestionResult> downloadNewsDetailsResult) {
        this.downloadNewsDetailsResult = downloadNewsDetailsResult;
    }


}
