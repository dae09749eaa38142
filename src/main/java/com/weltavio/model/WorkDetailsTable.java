package com.weltavio.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorkDetailsTable {

    @SerializedName("Fromdate")
    @Expose
    private String fromdate;
    @SerializedName("ServerId")
    @Expose
    private String serverid;
    @SerializedName("Todate")
    @Expose
    private String todate;
    @SerializedName("Experienceyear")
    @Expose
    private String experienceyear;
    @SerializedName("Experiencemonth")
    @Expose
    private String experiencemonth;
    @SerializedName("Jobtitle")
    @Expose
    private String jobtitle;
    @SerializedName("Companyname")
    @Expose
    private String companyname;
    @SerializedName("Salary")
    @Expose
    private String salary;
    @SerializedName("Functionalarea")
    @Expose
    private String functionalarea;
    @SerializedName("Usermobile")
    @Expose
    private String usermobile;
    @SerializedName("Deviceid")
    @Expose
    private String deviceid;
    @SerializedName("Simno")
    @Expose
    private String simno;
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Userid")
    @Expose
    private String userid;
    @SerializedName("Entrydate")
    @Expose
    private String entrydate;
    @SerializedName("Id")
    @Expose
    private int id;
    @SerializedName("Updatestatus")
    @Expose
    private String updatestatus;

    public String getFromdate() {
        return fromdate;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getExperienceyear() {
        return experienceyear;
    }

    public void setExperienceyear(String experienceyear) {
        this.experienceyear = experienceyear;
    }

    public String getExperiencemonth() {
        return experiencemonth;
    }

    public void setExperiencemonth(String experiencemonth) {
        this.experiencemonth = experiencemonth;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getFunctionalarea() {
        return functionalarea;
    }

    public void setFunctionalarea(String functionalarea) {
        this.functionalarea = functionalarea;
    }

    public String getUsermobile() {
        return usermobile;
    }

    public void setUsermobile(String usermobile) {
        this.usermobile = usermobile;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getSimno() {
        return simno;
    }

    public void setSimno(String simno) {
        this.simno = simno;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getEntrydate() {
        return entrydate;
    }

    public void setEntrydate(String entrydate) {
        this.entrydate = entrydate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUpdatestatus() {
        return updatestatus;
    }

    public void setUpdatestatus(String updatestatus) {
        this.updatestatus = updatestatus;
    }
}
