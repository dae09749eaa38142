/*
 * Holds a parsed staff-member download reply, with addStaffMembers and addStaffMembers2 each bound
 * to its own reply key. A list keeps its null default when its key is absent, so a null list means
 * that reply variant was not received.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadStaffMembers {

    @SerializedName("DownloadStaffMemberResult")
    @Expose
    private List<AddStaffMember> addStaffMembers = null;

    @SerializedName("DownloadStaffMemberUdiseCodeResult")
    @Expose
    private List<AddStaffMember> addStaffMembers2 = null;

    public List<AddStaffMember> getAddStaffMembers() {
        return addStaffMembers;
    }

    public void setAddStaffMembers(List<AddStaffMember> addStaffMembers) {
        this.addStaffMembers = addStaffMembers;
    }

    public List<AddStaffMember> getAddStaffMembers2() {
        return addStaffMembers2;
    }

    public void setAddStaffMembers2(List<AddStaffMember> addStaffMembers2) {
        this.addStaffMembers2 = addStaffMembers2;
    }

}
