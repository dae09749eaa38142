package ezee.abhinav.AllBeans;

public class Test_Question {

    private String test_id;
    private String quetions;
    private String id;

    public String getTest_id() {
        return test_id;
    }

    public void setTest_id(String test_id) {
        this.test_id = test_id;
    }

    public String getQuetions() {
        return quetions;
    }

    public void setQuetions(String quetions) {
        this.quetions = quetions;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
