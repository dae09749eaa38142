package ezee.abhinav.AllBeans;

public class TimeBean {

    private int hour;
    private String minutes;
    private String seconds;

    public TimeBean(int hour, String minutes, String seconds) {
        this.hour = hour;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public int getHour() {
        return hour;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getSeconds() {
        return seconds;
    }
}
