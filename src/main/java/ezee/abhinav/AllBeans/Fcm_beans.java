package ezee.abhinav.AllBeans;

public class Fcm_beans {

    private String message;
    private String imgurl;
    private String title;
    private String date;
    private String blogLink;
    private String externalurl;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getBlogLink() {
        return blogLink;
    }

    public void setBlogLink(String blogLink) {
        this.blogLink = blogLink;
    }

    public String getExternalurl() {
        return externalurl;
    }

    public void setExternalurl(String externalurl) {
        this.externalurl = externalurl;
    }
}
