/*
 * Wraps the AddStaffMember list that Gson decodes from the "UploadStaffMemberNewResult" key of a
 * staff-upload response, and the list is null if that key is absent.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadStaffMember {
    @SerializedName("UploadStaffMemberNewResult")
    @Expose
    private List<AddStaffMember> addStaffMembers = null;

    public List<AddStaffMember> getAddStaffMembers() {
        return addStaffMembers;
    }

    public void setAddStaffMembers(List<AddStaffMember> addStaffMembers) {
        this.addStaffMembers = addStaffMembers;
    }

}
