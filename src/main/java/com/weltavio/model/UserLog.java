package com.weltavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLog {

    @SerializedName("Log")
    @Expose
    private String log;
    @SerializedName("LogValue")
    @Expose
    private String logValue;
    @SerializedName("Date")
    @Expose
    private String date;
    @SerializedName("Notified")
    @Expose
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
