/*
 * Holds the lists that Gson decodes from purchased-course responses. Two keys fill
 * Purchased_Course lists and a third fills a list of DownloadPurchasedCourseResult, so callers
 * must use the getter that matches the response they parsed. The lists for the other keys stay
 * null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadPurchaseCourse {

    /**
     * Mapped to "UploadPurchased_CourseNew1Result", even though the field and its accessors are
     * named after course-rate details.
     */
    @SerializedName("UploadPurchased_CourseNew1Result")
    @Expose
    List<Purchased_Course> uploadCourseRateDetailsResult = null;
    @SerializedName("DownloadPurchased_Course1Result")
    @Expose
    List<Purchased_Course> downloadCourseRateResult = null;
    /**
     * Uses a different element type from the two lists above and is read from
     * "DownloadPurchased_CourseResult", not from the "Course1" key.
     */
    @SerializedName("DownloadPurchased_CourseResult")
    @Expose
    List<DownloadPurchasedCourseResult> downloadPurchasedCourseResults = null;

    public List<DownloadPurchasedCourseResult> getDownloadPurchasedCourseResults() {
        return downloadPurchasedCourseResults;
    }

    public void setDownloadPurchasedCourseResults(List<DownloadPurchasedCourseResult> downloadPurchasedCourseResults) {
        this.downloadPurchasedCourseResults = downloadPurchasedCourseResults;
    }

    public List<Purchased_Course> getUploadCourseRateDetailsResult() {
        return uploadCourseRateDetailsResult;
    }

    public void setUploadCourseRateDetailsResult(List<Purchased_Course> uploadCourseRateDetailsResult) {
        this.uploadCourseRateDetailsResult = uploadCourseRateDetailsResult;
    }

    public List<Purchased_Course> getDownloadCourseRateResult() {
        return downloadCourseRateResult;
    }

    public void setDownloadCourseRateResult(List<Purchased_Course> downloadCourseRateResult) {
        this.downloadCourseRateResult = downloadCourseRateResult;
    }

}
