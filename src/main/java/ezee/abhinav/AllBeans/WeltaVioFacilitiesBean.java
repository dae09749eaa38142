package ezee.abhinav.AllBeans;

public class WeltaVioFacilitiesBean {

    private String feacture;
    private int for_user;

    public String getFeacture() {
        return feacture;
    }

    public void setFeacture(String feacture) {
        this.feacture = feacture;
    }

    public int getFor_user() {
        return for_user;
    }

    public void setFor_user(int for_user) {
        this.for_user = for_user;
    }
}
