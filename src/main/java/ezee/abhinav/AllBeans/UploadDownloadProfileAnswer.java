/*
 * Holds the Profile_Answer lists that Gson decodes from profile-answer download and upload
 * responses, one for each JSON key.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadProfileAnswer {
    /**
     * Both fields are package-private with no initializer, so each stays null until Gson finds its
     * key or a setter or a class in the same package assigns it.
     */
    @SerializedName("DownloadProfile_AnswerResult")
    @Expose
    List<Profile_Answer> downloadProfile_answer;

    @SerializedName("UploadProfile_AnswerResult")
    @Expose
    List<Profile_Answer> uploadProfile_answer;

    public List<Profile_Answer> getDownloadProfile_answer() {
        return downloadProfile_answer;
    }

    public void setDownloadProfile_answer(List<Profile_Answer> downloadProfile_answer) {
        this.downloadProfile_answer = downloadProfile_answer;
    }

    public List<Profile_Answer> getUploadProfile_answer() {
        return uploadProfile_answer;
    }

    public void setUploadProfile_answer(List<Profile_Answer> uploadProfile_answer) {
        this.uploadProfile_answer = uploadProfile_answer;
    }
}
