package ezee.abhinav.AllBeans;

public class DayTime {

    private String formatted_date;
    private String date;
    private long start_milliseconds;
    private long end_milliseconds;
    private String DDMMYY;

    public String getFormatted_date() {
        return formatted_date;
    }

    public void setFormatted_date(String formatted_date) {
        this.formatted_date = formatted_date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public long getStart_milliseconds() {
        return start_milliseconds;
    }

    public void setStart_milliseconds(long start_milliseconds) {
        this.start_milliseconds = start_milliseconds;
    }

    public long getEnd_milliseconds() {
        return end_milliseconds;
    }

    public void setEnd_milliseconds(long end_milliseconds) {
        this.end_milliseconds = end_milliseconds;
    }

    public void setDDMMYY(int dd, int mm, int yy) {
        this.DDMMYY = dd + "-" + mm + "-" + yy;
    }
}
