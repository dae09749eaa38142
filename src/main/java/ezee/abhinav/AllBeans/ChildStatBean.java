package ezee.abhinav.AllBeans;

public class ChildStatBean {

    private String child_name;
    private String child_number;

    public String getChild_name() {
        return child_name;
    }

    public String getChild_number() {
        return child_number;
    }
}
