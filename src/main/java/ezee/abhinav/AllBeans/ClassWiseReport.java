/*
 * Holds twelve count fields, one per class from first to twelfth, plus institutename and
 * udisecode, as plain String fields behind getters and setters. No Gson annotations or
 * Serializable interface appear here. Any JSON or reflective mapping therefore works from the
 * field and accessor names exactly as written.
 */
package ezee.abhinav.AllBeans;

public class ClassWiseReport {

    /**
     * Counts are strings, so summing them needs parsing first. Joining "12" and "8" with + gives
     * "128", not 20.
     */
    String firstclassCount;
    String secondclassCount;
    String thirdclassCount;
    String fourthclassCount;
    String fiveclassCount;
    String sixclassCount;
    String sevenclassCount;
    String eightclassCount;
    String nineclassCount;
    String tenclassCount;
    String elevenclassCount;
    /**
     * Its accessors are getTwelweclassCount and setTwelweclassCount, so any name-based lookup must
     * use this exact spelling.
     */
    String twelweclassCount;
    String institutename;
    String udisecode;

    /**
     * Identifier for the institution whose counts this object holds. It is not checked or
     * formatted here.
     */
    public String getUdisecode() {
        return udisecode;
    }

    public void setUdisecode(String udisecode) {
        this.udisecode = udisecode;
    }



    public String getInstitutename() {
        return institutename;
    }

    public void setInstitutename(String institutename) {
        this.institutename = institutename;
    }



    /**
     * Each count getter returns null if its setter was never called, since none of the fields has
     * an initializer.
     */
    public String getFirstclassCount() {
        return firstclassCount;
    }

    public void setFirstclassCount(String firstclassCount) {
        this.firstclassCount = firstclassCount;
    }

    public String getSecondclassCount() {
        return secondclassCount;
    }

    public void setSecondclassCount(String secondclassCount) {
        this.secondclassCount = secondclassCount;
    }

    public String getThirdclassCount() {
        return thirdclassCount;
    }

    public void setThirdclassCount(String thirdclassCount) {
        this.thirdclassCount = thirdclassCount;
    }

    public String getFourthclassCount() {
        return fourthclassCount;
    }

    public void setFourthclassCount(String fourthclassCount) {
        this.fourthclassCount = fourthclassCount;
    }

    /**
     * Accessors for classes five through twelve use the forms five, six, seven and so on, not
     * fifth or sixth. Callers built by analogy with getFirstclassCount will not match.
     */
    public String getFiveclassCount() {
        return fiveclassCount;
    }

    public void setFiveclassCount(String fiveclassCount) {
        this.fiveclassCount = fiveclassCount;
    }

    public String getSixclassCount() {
        return sixclassCount;
    }

    public void setSixclassCount(String sixclassCount) {
        this.sixclassCount = sixclassCount;
    }

    public String getSevenclassCount() {
        return sevenclassCount;
    }

    public void setSevenclassCount(String sevenclassCount) {
        this.sevenclassCount = sevenclassCount;
    }

    public String getEightclassCount() {
        return eightclassCount;
    }

    public void setEightclassCount(String eightclassCount) {
        this.eightclassCount = eightclassCount;
    }

    public String getNineclassCount() {
        return nineclassCount;
    }

    public void setNineclassCount(String nineclassCount) {
        this.nineclassCount = nineclassCount;
    }

    public String getTenclassCount() {
        return tenclassCount;
    }

    public void setTenclassCount(String tenclassCount) {
        this.tenclassCount = tenclassCount;
    }

    public String getElevenclassCount() {
        return elevenclassCount;
    }

    public void setElevenclassCount(String elevenclassCount) {
        this.elevenclassCount = elevenclassCount;
    }

    public String getTwelweclassCount() {
        return twelweclassCount;
    }

    /**
     * Like every count setter, this one stores the text without checking that it is numeric or
     * non-negative.
     */
    public void setTwelweclassCount(String twelweclassCount) {
        this.twelweclassCount = twelweclassCount;
    }





}
