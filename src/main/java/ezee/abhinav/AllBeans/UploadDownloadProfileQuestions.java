/*
 * Holds the Profile_Question lists that Gson decodes from profile-question download and upload
 * responses. Each field follows the JSON key in its annotation, not its own name.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadProfileQuestions {

    @SerializedName("DownloadProfile_QuestionResult")
    @Expose
    List<Profile_Question> downloadProfile_questions;

    /**
     * Package-private and uninitialised, so it is null when the response lacks
     * "UploadProfile_QuestionResult", as the download list is when its own key is missing.
     */
    @SerializedName("UploadProfile_QuestionResult")
    @Expose
    List<Profile_Question> uploadProfile_Questions;

    public List<Profile_Question> getUploadProfile_Questions() {
        return uploadProfile_Questions;
    }

    public void setUploadProfile_Questions(List<Profile_Question> uploadProfile_Questions) {
        this.uploadProfile_Questions = uploadProfile_Questions;
    }

    public List<Profile_Question> getDownloadProfile_questions() {
        return downloadProfile_questions;
    }

    public void setDownloadProfile_questions(List<Profile_Question> downloadProfile_questions) {
        this.downloadProfile_questions = downloadProfile_questions;
    }
}
