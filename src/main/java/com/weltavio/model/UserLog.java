package com.weltavio.model;

public class UserLog {

    private String log;
    private String logValue;
    private String date;
    private String notified;

    public void setLog(String log) {
        this.log = log;
    }

    public void setLogValue(String logValue) {
        this.logValue = logValue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNotified(String notified) {
        this.notified = notified;
    }
}
