package ezee.abhinav.AllBeans;

public class Places {

    private String place_id;
    private String place_name;

    public Places(String place_id, String place_name) {
        this.place_id = place_id;
        this.place_name = place_name;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getPlace_name() {
        return place_name;
    }
}
