/*
 * Holds one item-value record as nine string properties, each with a matching getter and setter
 * that do no checks or conversion. The class has no logic of its own: the code that creates it
 * decides which fields to fill, and any property never set reads back as null.
 */
package ezee.abhinav.notes.beans;

public class ItemMasterValueBean {


    /**
     * itemValueIdNew and itemIdNew are stored apart from itemValueId and itemId, so setting one
     * pair never changes the other.
     */
    private String mobileNo,sno,itemValueId, itemId, name, details,uploadMoNo,itemValueIdNew, itemIdNew;

    /**
     * The empty constructor leaves every field null until a setter runs.
     */
    public ItemMasterValueBean()
    {

    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getItemValueId() {
        return itemValueId;
    }

    public void setItemValueId(String itemValueId) {
        this.itemValueId = itemValueId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getUploadMoNo() {
        return uploadMoNo;
    }

    public void setUploadMoNo(String uploadMoNo) {
        this.uploadMoNo = uploadMoNo;
    }

    public String getItemValueIdNew() {
        return itemValueIdNew;
    }

    public void setItemValueIdNew(String itemValueIdNew) {
        this.itemValueIdNew = itemValueIdNew;
    }

    public String getItemIdNew() {
        return itemIdNew;
    }

    public void setItemIdNew(String itemIdNew) {
        this.itemIdNew = itemIdNew;
    }
}
