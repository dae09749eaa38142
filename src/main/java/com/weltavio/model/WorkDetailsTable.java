package com.weltavio.model;

public class WorkDetailsTable {

    private String fromdate;
    private String serverid;
    private String todate;
    private String experienceyear;
    private String experiencemonth;
    private String jobtitle;
    private String companyname;
    private String salary;
    private String functionalarea;
    private String usermobile;
    private String deviceid;
    private String simno;
    private String status;
    private String userid;
    private String entrydate;
    private int id;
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
