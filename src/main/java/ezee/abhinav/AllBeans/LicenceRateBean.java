/*
 * Holds one record of thirteen String values, each stored and returned unchanged by a get and set
 * pair, with no validation or conversion. No constructor is declared, so the implicit no-argument
 * one leaves every field null until its setter runs. The fields are package-private, so code in
 * the same package can also reach them directly without the accessors.
 */
package ezee.abhinav.AllBeans;

public class LicenceRateBean {

    /**
     * These fields carry no access modifier, so any class in ezee.abhinav.AllBeans can read or
     * overwrite them without going through the setters.
     */
    String ExamName;
    String ExamGroup;
    String Id;
    String Scheme;
    String Category;
    String GroupName;
    /**
     * The five period-named fields, OneMonth through TwelveMonth, are Strings, so a caller doing
     * arithmetic must parse them first; a null or non-numeric value makes Integer.parseInt throw
     * NumberFormatException.
     */
    String OneMonth;
    String TwoMonth;
    String ThreeMonth;
    String SixMonth;
    String TwelveMonth;
    /**
     * SchemeValidity is also kept as text, and nothing here relates it to the period fields or
     * checks its format.
     */
    String SchemeValidity;
    String ServerId;

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String examName) {
        ExamName = examName;
    }

    public String getExamGroup() {
        return ExamGroup;
    }

    public void setExamGroup(String examGroup) {
        ExamGroup = examGroup;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getScheme() {
        return Scheme;
    }

    public void setScheme(String scheme) {
        Scheme = scheme;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        this.Category = category;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getOneMonth() {
        return OneMonth;
    }

    public void setOneMonth(String oneMonth) {
        OneMonth = oneMonth;
    }

    public String getTwoMonth() {
        return TwoMonth;
    }

    public void setTwoMonth(String twoMonth) {
        TwoMonth = twoMonth;
    }

    public String getThreeMonth() {
        return ThreeMonth;
    }

    public void setThreeMonth(String threeMonth) {
        ThreeMonth = threeMonth;
    }

    public String getSixMonth() {
        return SixMonth;
    }

    public void setSixMonth(String sixMonth) {
        SixMonth = sixMonth;
    }

    public String getTwelveMonth() {
        return TwelveMonth;
    }

    public void setTwelveMonth(String twelveMonth) {
        TwelveMonth = twelveMonth;
    }

    public String getSchemeValidity() {
        return SchemeValidity;
    }

    public void setSchemeValidity(String schemeValidity) {
        SchemeValidity = schemeValidity;
    }

    public String getServerId() {
        return ServerId;
    }

    public void setServerId(String serverId) {
        ServerId = serverId;
    }
}
