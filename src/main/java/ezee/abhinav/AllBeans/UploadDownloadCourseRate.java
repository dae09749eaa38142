/*
 * Groups the CourseRate lists that Gson decodes from course-rate responses, one for each JSON key:
 * an upload result, a plain download result and a class-wise download result. The fields are
 * package-private with null defaults, so other classes in this package can read them directly, and
 * any key missing from the JSON leaves its list null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadCourseRate {

    @SerializedName("UploadCourseRateDetailsNew1Result")
    @Expose
    List<CourseRate> uploadCourseRateDetailsResult = null;
    @SerializedName("DownloadCourseRateResult")
    @Expose
    List<CourseRate> downloadCourseRateResult = null;
    @SerializedName("DownloadCourseRateClassWiseResult")
    @Expose
    List<CourseRate> getCourseRateClassWiseResult = null;

    public List<CourseRate> getUploadCourseRateDetailsResult() {
        return uploadCourseRateDetailsResult;
    }

    public void setUploadCourseRateDetailsResult(List<CourseRate> uploadCourseRateDetailsResult) {
        this.uploadCourseRateDetailsResult = uploadCourseRateDetailsResult;
    }

    public List<CourseRate> getDownloadCourseRateResult() {
        return downloadCourseRateResult;
    }

    public void setDownloadCourseRateResult(List<CourseRate> downloadCourseRateResult) {
        this.downloadCourseRateResult = downloadCourseRateResult;
    }

    /**
     * Returns the list read from the "DownloadCourseRateClassWiseResult" key.
     */
    public List<CourseRate> getGetCourseRateClassWiseResult() {
        return getCourseRateClassWiseResult;
    }

    public void setGetCourseRateClassWiseResult(List<CourseRate> getCourseRateClassWiseResult) {
        this.getCourseRateClassWiseResult = getCourseRateClassWiseResult;
    }

}
