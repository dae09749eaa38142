package ezee.abhinav.AllBeans;

public class HelpDescription {

    private String description;
    private String images;
    private String helpkeyID;
    private String key;

    public HelpDescription(String helpkeyID, String description, String images, String key) {
        this.helpkeyID = helpkeyID;
        this.description = description;
        this.images = images;
        this.key = key;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getHelpkeyID() {
        return helpkeyID;
    }

    public String getKey() {
        return key;
    }
}
