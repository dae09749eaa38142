/*
 * Holds one help entry: a title, key, description id, video link, parent id, active flag and a
 * second key. The only constructor sets all seven, and each setter replaces one value later.
 */
package ezee.abhinav.AllBeans;

public class HelpBean {

    private String helpTitle;
    private String helpKey;
    private String desc_server_id;
    private String video_url;
    private String parent_id;
    private String is_active;
    private String key;

    /**
     * All seven parameters are Strings in this fixed order, so swapping two arguments still
     * compiles and quietly stores values in the wrong fields. is_active is text, not a boolean, so
     * callers compare it as a string.
     */
    public HelpBean(String helpTitle,String helpKey,String desc_server_id,String video_url,String parent_id,String is_active,String key){

        this.helpTitle=helpTitle;
        this.helpKey=helpKey;
        this.desc_server_id=desc_server_id;
        this.video_url=video_url;
        this.parent_id=parent_id;
        this.is_active=is_active;
        this.key=key;

    }


    /**
     * key and helpKey are separate fields. Setting one leaves the other unchanged.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getHelpTitle() {
        return helpTitle;
    }

    public void setHelpTitle(String helpTitle) {
        this.helpTitle = helpTitle;
    }

    public String getHelpKey() {
        return helpKey;
    }

    public void setHelpKey(String helpKey) {
        this.helpKey = helpKey;
    }

    public String getDesc_server_id() {
        return desc_server_id;
    }

    public void setDesc_server_id(String desc_server_id) {
        this.desc_server_id = desc_server_id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getIs_active() {
        return is_active;
    }

    public void setIs_active(String is_active) {
        this.is_active = is_active;
    }
}
