/*
 * Holds one row of that reply: Error as a string, while Id, ImageString and UdiseCode are Objects.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateInstituteImageResult_ {

    @SerializedName("Error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Typed as Object, so the runtime class depends on the JSON. Under Gson's default an Id of 7
     * arrives as the Double 7.0 and a string stays a String, so callers cast or call toString.
     */
    @SerializedName("Id")
    @Expose
    private Object id;

    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    @SerializedName("ImageString")
    @Expose
    private Object imageString;

    public Object getImageString() {
        return imageString;
    }

    public void setImageString(Object imageString) {
        this.imageString = imageString;
    }

    public Object getUdiseCode() {
        return udiseCode;
    }

    public void setUdiseCode(Object udiseCode) {
        this.udiseCode = udiseCode;
    }

    @SerializedName("UdiseCode")
    @Expose
    private Object udiseCode;

}
