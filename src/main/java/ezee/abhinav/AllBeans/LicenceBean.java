/*
 * Holds one licence or coupon record: codes, exam name, amounts, dates, creator, device id, user
 * type, exam group, status and use details. Fields are package-private and mix types, so unset
 * ints and the long read 0 while unset Strings read null.
 */
package ezee.abhinav.AllBeans;

public class LicenceBean {
    String scratchCode;
    String coupanCode;
    String examName;
    String MktPerson;
    /**
     * Amount is stored as text, like DiscountAmount, so any calculation must parse it first and
     * deal with null or non-numeric values.
     */
    String Amount;
    String CreatedBy;
    String Imei;
    String CreateDate;
    String ExpireDate;
    int userType;
    /**
     * This is the only long field. A value passed to setExampGroup is stored without any range
     * check.
     */
    long exampGroup;
    /**
     * status is an int, while isUsed and RegularPartial are Strings, so each flag is compared with
     * its own type.
     */
    int status;
    String DiscountAmount;
    String RegularPartial;
    String UsedDate;

    public String getUsedDate() {
        return UsedDate;
    }

    public void setUsedDate(String usedDate) {
        UsedDate = usedDate;
    }

    public String getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        DiscountAmount = discountAmount;
    }

    public String getRegularPartial() {
        return RegularPartial;
    }

    public void setRegularPartial(String regularPartial) {
        RegularPartial = regularPartial;
    }

    public String getClassID() {
        return classID;
    }

    public void setClassID(String classID) {
        this.classID = classID;
    }

    /**
     * Java does not care where a field is declared, so the classID accessors above work even
     * though the field is declared after them.
     */
    String classID;


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getExampGroup() {
        return exampGroup;
    }

    public void setExampGroup(long exampGroup) {
        this.exampGroup = exampGroup;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public String getMktPerson() {
        return MktPerson;
    }

    public void setMktPerson(String mktPerson) {
        MktPerson = mktPerson;
    }

    public String getScratchCode() {
        return scratchCode;
    }

    public void setScratchCode(String scratchCode) {
        this.scratchCode = scratchCode;
    }

    public String getCoupanCode() {
        return coupanCode;
    }

    public void setCoupanCode(String coupanCode) {
        this.coupanCode = coupanCode;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    /**
     * isUsed starts as null, so it reads as unset until setIsUsed runs.
     */
    String isUsed;

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }
}
