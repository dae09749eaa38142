/*
 * Holds the AssignStudentEvent lists that Gson decodes from student-event responses, with one list
 * each for the upload, download and delete results, chosen by JSON key. All three start null, so a
 * list stays null unless its key appeared in the response.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDownloadStudentEvents {

    /**
     * Filled from the upload key "UploadStudentEventNew1Result" and reached through
     * getAssignStudentEvents.
     */
    @SerializedName("UploadStudentEventNew1Result")
    @Expose
    private List<AssignStudentEvent> assignStudentEvents = null;
    @SerializedName("DownloadStudentEventResult")
    @Expose
    private List<AssignStudentEvent> downloadStudEvents = null;
    /**
     * The delete result uses the same element type as the upload and download lists.
     */
    @SerializedName("DeleteStudentEventResult")
    @Expose
    private List<AssignStudentEvent> deleteStudEvents = null;

    public List<AssignStudentEvent> getAssignStudentEvents() {
        return assignStudentEvents;
    }

    public void setAssignStudentEvents(List<AssignStudentEvent> assignStudentEvents) {
        this.assignStudentEvents = assignStudentEvents;
    }

    public List<AssignStudentEvent> getDownloadStudEvents() {
        return downloadStudEvents;
    }

    public void setDownloadStudEvents(List<AssignStudentEvent> downloadStudEvents) {
        this.downloadStudEvents = downloadStudEvents;
    }

    public List<AssignStudentEvent> getDeleteStudEvents() {
        return deleteStudEvents;
    }

    public void setDeleteStudEvents(List<AssignStudentEvent> deleteStudEvents) {
        this.deleteStudEvents = deleteStudEvents;
    }

}
