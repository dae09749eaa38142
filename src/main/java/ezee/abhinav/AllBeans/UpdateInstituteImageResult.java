/*
 * Wraps the array under the key UpdateInstituteImageResult as a list of
 * UpdateInstituteImageResult_. An absent key or a JSON null leaves the list null rather than
 * empty.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateInstituteImageResult {


    @SerializedName("UpdateInstituteImageResult")
    @Expose
    private List<UpdateInstituteImageResult_> updateInstituteImageResult = null;

    public List<UpdateInstituteImageResult_> getUpdateInstituteImageResult() {
        return updateInstituteImageResult;
    }

    public void setUpdateInstituteImageResult(List<UpdateInstituteImageResult_> updateInstituteImageResult) {
        this.updateInstituteImageResult = updateInstituteImageResult;
    }

}
