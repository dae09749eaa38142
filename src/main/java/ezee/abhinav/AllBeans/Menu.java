package ezee.abhinav.AllBeans;

public class Menu {

    private int icon;
    private String name;

    public Menu(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }
}
