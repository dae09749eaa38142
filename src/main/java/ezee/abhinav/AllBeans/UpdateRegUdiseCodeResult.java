/*
 * Wraps the array under the key UpdateReg_UdiseCodeResult, with the underscore, as a list of
 * UpdateRegUdiseCodeResult_. If the key is absent the list stays null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateRegUdiseCodeResult {



    @SerializedName("UpdateReg_UdiseCodeResult")
    @Expose
    private List<UpdateRegUdiseCodeResult_> updateRegUdiseCodeResult = null;

    public List<UpdateRegUdiseCodeResult_> getUpdateRegUdiseCodeResult() {
        return updateRegUdiseCodeResult;
    }

    public void setUpdateRegUdiseCodeResult(List<UpdateRegUdiseCodeResult_> updateRegUdiseCodeResult) {
        this.updateRegUdiseCodeResult = updateRegUdiseCodeResult;
    }
}
