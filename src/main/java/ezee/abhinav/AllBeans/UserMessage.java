package ezee.abhinav.AllBeans;

public class UserMessage {

    private String mobileno;
    private String name;

    public String getMobileno() {
        return mobileno;
    }

    public String getName() {
        return name;
    }
}
