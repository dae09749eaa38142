/*
 * Holds one row of that reply. LocalId and ServerId are strings, while Error, PublishStatus and
 * TestId are Objects that take whatever JSON type arrives.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateTestDefinitionResult_ {

    public Object getError() {
        return Error;
    }

    public void setError(Object error) {
        this.Error = error;
    }

    @SerializedName("Error")
    @Expose
    private Object Error;



    public String getLocalId() {
        return LocalId;
    }

    public void setLocalId(String localId) {
        this.LocalId = localId;
    }

    @SerializedName("LocalId")
    @Expose
    private String LocalId;

    public Object getPublishStatus() {
        return PublishStatus;
    }

    public void setPublishStatus(Object publishStatus) {
        this.PublishStatus = publishStatus;
    }

    @SerializedName("PublishStatus")
    @Expose
    private Object PublishStatus;


    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        this.ServerId = serverId;
    }

    @SerializedName("ServerId")
    @Expose
    private String ServerId;



    public Object getTestId() {
        return TestId;
    }

    public void setTestId(Object testId) {
        this.TestId = testId;
    }

    /**
     * Under Gson's default Object handling a numeric TestId such as 12 arrives as the Double 12.0,
     * so String.valueOf gives "12.0", not "12". Compare it as a number or convert it first.
     */
    @SerializedName("TestId")
    @Expose
    private Object TestId;

}
