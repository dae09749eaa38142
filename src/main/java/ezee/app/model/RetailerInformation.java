package ezee.app.model;

public class RetailerInformation {

    private String firmName;

    public String getFirmName() {
        return firmName;
    }

    public void setFirmName(String firmName) {
        this.firmName = firmName;
    }
}
