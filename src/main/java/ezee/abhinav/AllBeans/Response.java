/*
 * Holds the result lists that Gson fills when it parses a token-code reply, with each of two JSON
 * keys mapped to its own List of TokenCode. Gson sets only the field whose key appears in the
 * reply, so the other list keeps its null initializer and callers must null-check whichever getter
 * they use.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("GenerateTokenCodeNew2Result")
    @Expose
    private List<TokenCode> generateTokenCodeResult = null;

    @SerializedName("GenerateTokenCodeNewResult")
    @Expose
    private List<TokenCode> generateTokenCodeResultForTEsting = null;

    public List<TokenCode> getGenerateTokenCodeResultForTEsting() {
        return generateTokenCodeResultForTEsting;
    }

    public void setGenerateTokenCodeResultForTEsting(List<TokenCode> generateTokenCodeResultForTEsting) {
        this.generateTokenCodeResultForTEsting = generateTokenCodeResultForTEsting;
    }

    public void setGenerateTokenCodeResult(List<TokenCode> generateTokenCodeResult) {
        this.generateTokenCodeResult = generateTokenCodeResult;
    }

    public List<TokenCode> getGenerateTokenCodeResult() {
        return generateTokenCodeResult;
    }

    @Override
    public String toString() {
        // Only generateTokenCodeResult is printed, so a reply read under the other key shows as
        // null here.
        return
                "Response{" +
                        "generateTokenCodeResult = '" + generateTokenCodeResult + '\'' +
                        "}";
    }

}
