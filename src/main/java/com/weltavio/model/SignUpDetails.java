package com.weltavio.model;

public class SignUpDetails {

    private String ezeeDrugAppId;
    private String firstName;
    private String lastName;
    private String mobile;
    private String address;
    private String email;
    private String pincode;
    private String state;
    private String district;
    private String taluka;
    private String landlineno;
    private String village;

    public void setEzeeDrugAppId(String ezeeDrugAppId) {
        this.ezeeDrugAppId = ezeeDrugAppId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getLandlineno() {
        return landlineno;
    }

    public void setLandlineno(String landlineno) {
        this.landlineno = landlineno;
    }

    public void setVillage(String village) {
        this.village = village;
    }
}
