/*
 * Wraps the reply whose JSON key GetNotesDetailsToParentResult holds a list of NotesDetailBean
 * records. The list is null until Gson finds that key or the setter fills it.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ezee.abhinav.notes.beans.NotesDetailBean;

import java.util.List;

public class GetNotesDetailsToParentResult {

    @SerializedName("GetNotesDetailsToParentResult")
    @Expose
    private List<NotesDetailBean> notesDetailBeans = null;

    public List<NotesDetailBean> getNotesDetailBeans() {
        return notesDetailBeans;
    }

    public void setNotesDetailBeans(List<NotesDetailBean> notesDetailBeans) {
        this.notesDetailBeans = notesDetailBeans;
    }

}
