/*
 * Wraps the TheoryQuesTestDetailsModule list that Gson reads from the
 * "UploadTheoryQuesTestDetailsResult" key.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ezee.app.model.TheoryQuesTestDetailsModule;

import java.util.ArrayList;
import java.util.List;

public class UploadTheoryQuestion {

    /**
     * Package-private, so classes in the same package can read it directly. It is initialised
     * empty, so a response without the key gives an empty list, not null.
     */
    @SerializedName("UploadTheoryQuesTestDetailsResult")
    @Expose
    List<TheoryQuesTestDetailsModule> theoryQuesTestDetailsModules = new ArrayList<>();

    public List<TheoryQuesTestDetailsModule> getTheoryQuesTestDetailsModules() {
        return theoryQuesTestDetailsModules;
    }

    public void setTheoryQuesTestDetailsModules(List<TheoryQuesTestDetailsModule> theoryQuesTestDetailsModules) {
        this.theoryQuesTestDetailsModules = theoryQuesTestDetailsModules;
    }
}
