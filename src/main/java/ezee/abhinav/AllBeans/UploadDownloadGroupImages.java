/*
 * Holds the Group_Images lists that Gson decodes from group-image upload and download responses,
 * each filled from the JSON key in its annotation.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UploadDownloadGroupImages {
    /**
     * Starts as an empty list, and Gson builds the object through its no-argument constructor, so
     * a response without this key leaves an empty list rather than null.
     */
    @SerializedName("UploadGroupImageResult")
    @Expose
    private List<Group_Images> upload_group_images = new ArrayList<Group_Images>();

    @SerializedName("DownloadGroupImageResult")
    @Expose
    private List<Group_Images> download_group_images = null;

    public List<Group_Images> getUploadGroupImagesResult() {
        return upload_group_images;
    }

    public void setUploadGroupImagesResult(List<Group_Images> upload_group_images) {
        this.upload_group_images = upload_group_images;
    }

    public List<Group_Images> getDownloadGroupImagesResult() {
        return download_group_images;
    }

    public void setDownloadGroupImagesResult(List<Group_Images> download_group_images) {
        this.download_group_images = download_group_images;
    }
}
