/*
 * Report-download callbacks; only the success case carries the downloaded list of student
 * registration details.
 */
package ezee.abhinav.Interface;

import ezee.abhinav.AllBeans.StudentRegistrationDetails;

import java.util.List;

public interface OnDownloadReport {
    void OnDownloadSuccess(List<StudentRegistrationDetails>studentRegistrationsList);
    void OnDownloadNodata();
    void OnDownloadFailed();
    void OnDownloadServerError();
}
