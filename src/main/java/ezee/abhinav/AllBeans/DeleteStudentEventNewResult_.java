package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteStudentEventNewResult_ {

    @SerializedName("Error")
    @Expose
    private String error;
    @SerializedName("Status")
    @Expose
    private String status;

    public String getError() {
        return error;
    }

    public String getStatus() {
        return status;
    }
}
