/*
 * Wraps the UpdateEmailId list that Gson decodes from the "UpdateReg_EmailIDResult" key of an
 * e-mail update response, and the list is null when that key is missing.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadUpdateEmailID {

    @SerializedName("UpdateReg_EmailIDResult")
    @Expose
    private List<UpdateEmailId> updateEmailIds = null;

    public List<UpdateEmailId> getUpdateEmailIds() {
        return updateEmailIds;
    }

    public void setUpdateEmailIds(List<UpdateEmailId> updateEmailIds) {
        this.updateEmailIds = updateEmailIds;
    }

}
