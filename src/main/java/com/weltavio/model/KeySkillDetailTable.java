/*
 * Holds one key-skill record: an int id plus seven strings whose names mirror the eight entries in
 * BaseColumn.KeySkillsDetails. Getters and setters store and return values without checks.
 */
package com.weltavio.model;

public class KeySkillDetailTable {
    /**
     * Unlike the String ID in AssignTest, this id is an int, so an unset record reads 0 rather
     * than null.
     */
    private int id;
    private String keySkills;
    /**
     * status and updatestatus are separate fields with separate accessors, so setting one leaves
     * the other untouched.
     */
    private String status;
    private String updatestatus;
    private String serverId;
    private String deviceid;
    private String simno;
    private String usermobile;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getKeySkills()
    {
        return keySkills;
    }

    public void setKeySkills(String keySkills)
    {
        this.keySkills = keySkills;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getServerId()
    {
        return serverId;
    }

    public void setServerId(String serverId)
    {
        this.serverId = serverId;
    }

    public String getDeviceid()
    {
        return deviceid;
    }

    public void setDeviceid(String deviceid)
    {
        this.deviceid = deviceid;
    }

    public String getSimno()
    {
        return simno;
    }

    public void setSimno(String simno)
    {
        this.simno = simno;
    }

    public String getUsermobile()
    {
        return usermobile;
    }

    public void setUsermobile(String usermobile)
    {
        this.usermobile = usermobile;
    }

    public String getUpdatestatus()
    {
        return updatestatus;
    }

    public void setUpdatestatus(String updatestatus)
    {
        this.updatestatus = updatestatus;
    }
}
