/*
 * Holds the two possible chat list replies, keyed UploadGroupChatResult and
 * DownloadGroupChatResult, each as a list of FireBaseMessage. Each list is null unless its own key
 * appears, so either one can be null regardless of the other.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GrpChatMsgg {



    @SerializedName("UploadGroupChatResult")
    @Expose
    private List<FireBaseMessage> uploadGroupChatResult = null;

    public List<FireBaseMessage> getUploadGroupChatResult() {
        return uploadGroupChatResult;
    }

    public void setUploadGroupChatResult(List<FireBaseMessage> uploadGroupChatResult) {
        this.uploadGroupChatResult = uploadGroupChatResult;
    }




    @SerializedName("DownloadGroupChatResult")
    @Expose
    private List<FireBaseMessage> downloadGroupChatResult = null;

    public List<FireBaseMessage> getDownloadGroupChatResult() {
        return downloadGroupChatResult;
    }

    public void setDownloadGroupChatResult(List<FireBaseMessage> downloadGroupChatResult) {
        this.downloadGroupChatResult = downloadGroupChatResult;
    }




}
