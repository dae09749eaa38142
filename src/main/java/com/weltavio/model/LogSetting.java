/*
 * Carries three strings, a log item, a date and a duration, through plain accessors. The date and
 * duration are not parsed or validated here.
 */
package com.weltavio.model;

public class LogSetting
{
    String logItem,date,DurationIn;

    public String getLogItem() {
        return logItem;
    }

    public void setLogItem(String logItem) {
        this.logItem = logItem;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDurationIn() {
        return DurationIn;
    }

    public void setDurationIn(String durationIn) {
        DurationIn = durationIn;
    }
}
