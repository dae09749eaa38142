package ezee.abhinav.AllBeans;

public class licenceTableViewBeen {

    private String category;
    private String amount;
    private int mounths;
    private int selected;

    public String getCategory() {
        return category;
    }

    public String getAmount() {
        return amount;
    }

    public int getMounths() {
        return mounths;
    }

    public int getSelected() {
        return selected;
    }
}
