package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadFeedbackTeacher {

    @SerializedName("UploadTeacherFeedbackResult")
    @Expose
    private List<TeacherFeedback> teacherFeedbacks;

    public List<TeacherFeedback> getTeacherFeedbacks() {
        return teacherFeedbacks;
    }
}
