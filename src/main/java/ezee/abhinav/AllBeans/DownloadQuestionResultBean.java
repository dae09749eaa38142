/*
 * Wraps a JSON reply whose DownloadQuestionResult key holds a list of QuestionTable records that
 * Gson builds from each array element.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ezee.app.model.QuestionTable;

import java.util.List;

public class DownloadQuestionResultBean {
    @SerializedName("DownloadQuestionResult")
    @Expose
    private List<QuestionTable> downloadQuestionsResult = null;

    /**
     * The accessor names differ from the field name, which is harmless because Gson reads and
     * writes the field itself, not through these methods.
     */
    public List<QuestionTable> getDownloadQuestions() {
        return downloadQuestionsResult;
    }


    public void setDownloadQuestions(List<QuestionTable> downloadQuestionsResult) {
        this.downloadQuestionsResult = downloadQuestionsResult;
    }



}
