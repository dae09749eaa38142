package ezee.abhinav.AllBeans;

import java.io.Serializable;

public class Contact implements Serializable {

    private String number;
    private String name;
    private int status;
    private int reffered_status;
    public int share_with;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getReffered_status() {
        return reffered_status;
    }

    public void setReffered_status(int reffered_status) {
        this.reffered_status = reffered_status;
    }

    public void setShare_with(int share_with) {
        this.share_with = share_with;
    }
}
