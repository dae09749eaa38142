package ezee.abhinav.AllBeans;

public class SharedContacts {

    private String f_name;
    private String number;
    private int uploadded_status;
    private int reffered_status;
    private int share_with;

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getUploadded_status() {
        return uploadded_status;
    }

    public void setUploadded_status(int uploadded_status) {
        this.uploadded_status = uploadded_status;
    }

    public int getReffered_status() {
        return reffered_status;
    }

    public void setReffered_status(int reffered_status) {
        this.reffered_status = reffered_status;
    }

    public int getShare_with() {
        return share_with;
    }

    public void setShare_with(int share_with) {
        this.share_with = share_with;
    }
}
