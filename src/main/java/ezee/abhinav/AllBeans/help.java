package ezee.abhinav.AllBeans;

public class help {

    private String title;
    private String description;
    private boolean exapanded;

    public help(String title, String description, boolean exapanded) {
        this.title = title;
        this.description = description;
        this.exapanded = exapanded;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isExapanded() {
        return exapanded;
    }

    public void setExapanded(boolean exapanded) {
        this.exapanded = exapanded;
    }
}
