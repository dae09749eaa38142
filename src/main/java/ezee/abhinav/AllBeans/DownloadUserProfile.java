/*
 * Wraps the profile answer list that Gson reads from the "DownloadProfileAnswerDetailsNewResult"
 * key as TeacherProfile objects; the field is package-private and null until filled.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadUserProfile {
    @SerializedName("DownloadProfileAnswerDetailsNewResult")
    @Expose
            List<TeacherProfile> teacherProfiles = null;

    public List<TeacherProfile> getTeacherProfiles() {
        return teacherProfiles;
    }

    public void setTeacherProfiles(List<TeacherProfile> teacherProfiles) {
        this.teacherProfiles = teacherProfiles;
    }
}
