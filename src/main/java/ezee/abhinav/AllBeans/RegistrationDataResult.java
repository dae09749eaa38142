/*
 * Wraps up to four lists of StudentRegistrationDetails, each filled by Gson from its own response
 * key, so one class can hold the result of several different download calls. Only the keys present
 * in a given response are filled; the others stay null. Callers must therefore check the list they
 * expect before iterating.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegistrationDataResult {

    /**
     * DownloadRegistrationDataResult and DownloadRegistrationShareURLResult fill separate lists,
     * even though both hold the same element type.
     */
    @SerializedName("DownloadRegistrationDataResult")
    @Expose
    private List<StudentRegistrationDetails> downloadRegistrationDataResult = null;
    @SerializedName("DownloadRegistrationShareURLResult")
    @Expose
    private List<StudentRegistrationDetails> downloadRegistrationShareURLResult = null;

    /**
     * This field is reached by two accessor pairs: getDownloadRegistration/setDownloadRegistration
     * and getStudentRegistrationDetails/setStudentRegistrationDetails. A value set through either
     * name is therefore visible through both.
     */
    @SerializedName("DownloadRegistrationDetailsResult")
    @Expose
    private List<StudentRegistrationDetails> studentRegistrationDetails = null;

    /**
     * Filled from the key DownloadWeltaVioRegistrationDetailsResult and read through
     * getStudentRegistrationDetails2.
     */
    @SerializedName("DownloadWeltaVioRegistrationDetailsResult")
    @Expose
    private List<StudentRegistrationDetails> studentRegistrationDetails2 = null;


    public List<StudentRegistrationDetails> getDownloadRegistrationDataResult() {
        return downloadRegistrationDataResult;
    }

    public void setDownloadRegistrationDataResult(List<StudentRegistrationDetails> downloadRegistrationDataResult) {
        this.downloadRegistrationDataResult = downloadRegistrationDataResult;
    }

    public List<StudentRegistrationDetails> getStudentRegistrationDetails2() {
        return studentRegistrationDetails2;
    }

    public void setStudentRegistrationDetails2(List<StudentRegistrationDetails> studentRegistrationDetails2) {
        this.studentRegistrationDetails2 = studentRegistrationDetails2;
    }

    public List<StudentRegistrationDetails> getDownloadRegistration() {
        return studentRegistrationDetails;
    }

    public void setDownloadRegistration(List<StudentRegistrationDetails> studentRegistrationDetails) {
        this.studentRegistrationDetails = studentRegistrationDetails;
    }

    public List<StudentRegistrationDetails> getDownloadRegistrationShareURLResult() {
        return downloadRegistrationShareURLResult;
    }

    public void setDownloadRegistrationShareURLResult(List<StudentRegistrationDetails> downloadRegistrationShareURLResult) {
        this.downloadRegistrationShareURLResult = downloadRegistrationShareURLResult;
    }

    public List<StudentRegistrationDetails> getStudentRegistrationDetails() {
        return studentRegistrationDetails;
    }

    public void setStudentRegistrationDetails(List<StudentRegistrationDetails> studentRegistrationDetails) {
        this.studentRegistrationDetails = studentRegistrationDetails;
    }

}
