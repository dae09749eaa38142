package com.weltavio.model;

public class AdvertiseTable {

    private String advertiseid;
    private String advertiseheading;
    private String advertisecontent;
    private String date;
    private String stateid;
    private String distid;
    private String talukaid;
    private String status;
    private String column9;
    private String column10;
    private String column11;
    private int id;

    public String getAdvertiseid() {
        return advertiseid;
    }

    public void setAdvertiseid(String advertiseid) {
        this.advertiseid = advertiseid;
    }

    public String getAdvertiseheading() {
        return advertiseheading;
    }

    public void setAdvertiseheading(String advertiseheading) {
        this.advertiseheading = advertiseheading;
    }

    public String getAdvertisecontent() {
        return advertisecontent;
    }

    public void setAdvertisecontent(String advertisecontent) {
        this.advertisecontent = advertisecontent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStateid() {
        return stateid;
    }

    public void setStateid(String stateid) {
        this.stateid = stateid;
    }

    public String getDistid() {
        return distid;
    }

    public void setDistid(String distid) {
        this.distid = distid;
    }

    public String getTalukaid() {
        return talukaid;
    }

    public void setTalukaid(String talukaid) {
        this.talukaid = talukaid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getColumn9() {
        return column9;
    }

    public void setColumn9(String column9) {
        this.column9 = column9;
    }

    public String getColumn10() {
        return column10;
    }

    public void setColumn10(String column10) {
        this.column10 = column10;
    }

    public String getColumn11() {
        return column11;
    }

    public void setColumn11(String column11) {
        this.column11 = column11;
    }

    public void setId(int id) {
        this.id = id;
    }
}
