package ezee.abhinav.AllBeans;

public class ClassMasterModel {

    private String class_id;
    private String class_name;
    private String id;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setId(String id) {
        this.id = id;
    }
}
