/*
 * Wraps the array under the key UpdateTestDefinitionResult, and a missing key leaves it null. The
 * field shares the class's name, which Java allows because fields and types live in separate
 * namespaces.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateTestDefinitionResult
{

    @SerializedName("UpdateTestDefinitionResult")
    @Expose

        private List<UpdateTestDefinitionResult_> UpdateTestDefinitionResult = null;

    public List<UpdateTestDefinitionResult_> getUpdateTestDefinitionResult() {
        return UpdateTestDefinitionResult;
    }

    public void setUpdateTestDefinitionResult(List<UpdateTestDefinitionResult_> updateTestDefinitionResult) {
        this.UpdateTestDefinitionResult = updateTestDefinitionResult;
    }
}
