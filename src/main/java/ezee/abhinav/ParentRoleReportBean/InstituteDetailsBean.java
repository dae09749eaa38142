package ezee.abhinav.ParentRoleReportBean;

/**
 * Plain data holder for one institute record. Every field is a String with no validation or
 * default, so any field never set reads back as null.
 */
public class InstituteDetailsBean {
    private String id;
    private String instName;
    private String udise_code;
    private String school_addrss;
    private String school_state;
    private String school_taluka;
    private String school_district;
    private String hm_name;
    private String supervide_1;
    private String superwise_2;
    private String teacher1;
    private String teacher2;
    private String teacher3;
    private String teacher4;
    private String teacher5;
    private String teacher6;
    private String teacher7;
    private String teacher8;
    private String teacher9;
    private String teacher10;
    private String CreatedByMob;
    private String type;
    private String header_img;
    private String footer_img;
    private String imageString;

    private String ShortSchoolName;

    /**
     * Writes teacher into slot num, where 1 to 10 are valid. Any other num is ignored without
     * error, so nothing is stored.
     */
    public void setTeacher(String teacher,int num){
        switch (num){
            case 1:teacher1=teacher;break;
            case 2:teacher2=teacher;break;
            case 3:teacher3=teacher;break;
            case 4:teacher4=teacher;break;
            case 5:teacher5=teacher;break;
            case 6:teacher6=teacher;break;
            case 7:teacher7=teacher;break;
            case 8:teacher8=teacher;break;
            case 9:teacher9=teacher;break;
            case 10:teacher10=teacher;break;
        }
    }

    public String getShortSchoolName() {
        return ShortSchoolName;
    }

    /**
     * The parameter differs from the field only in case, so this plain assignment reaches the
     * field. A parameter spelled exactly like the field would assign to itself.
     */
    public void setShortSchoolName(String shortSchoolName) {
        ShortSchoolName = shortSchoolName;
    }

    /**
     * Reads slot num, where 1 to 10 are valid. An out-of-range num returns the empty string, but a
     * valid slot that was never set returns null, so callers checking for "no teacher" must handle
     * both.
     */
    public String getTeacher(int num){
        String teacher="";
        switch (num){
            case 1: teacher= teacher1;    break;
            case 2: teacher= teacher2;    break;
            case 3: teacher= teacher3;    break;
            case 4: teacher= teacher4;    break;
            case 5: teacher= teacher5;    break;
            case 6: teacher= teacher6;    break;
            case 7: teacher= teacher7;    break;
            case 8: teacher= teacher8;    break;
            case 9: teacher= teacher9;    break;
            case 10: teacher= teacher10;    break;
        }
        return teacher;
    }


    /**
     * The numbered accessors share the same ten fields as setTeacher/getTeacher, so
     * setTeacher("A", 3) is visible through getTeacher3().
     */
    public String getTeacher1() {
        return teacher1;
    }

    public void setTeacher1(String teacher1) {
        this.teacher1 = teacher1;
    }

    public String getTeacher2() {
        return teacher2;
    }

    public void setTeacher2(String teacher2) {
        this.teacher2 = teacher2;
    }

    public String getTeacher3() {
        return teacher3;
    }

    public void setTeacher3(String teacher3) {
        this.teacher3 = teacher3;
    }

    public String getTeacher4() {
        return teacher4;
    }

    public void setTeacher4(String teacher4) {
        this.teacher4 = teacher4;
    }

    public String getTeacher5() {
        return teacher5;
    }

    public void setTeacher5(String teacher5) {
        this.teacher5 = teacher5;
    }

    public String getTeacher6() {
        return teacher6;
    }

    public void setTeacher6(String teacher6) {
        this.teacher6 = teacher6;
    }

    public String getTeacher7() {
        return teacher7;
    }

    public void setTeacher7(String teacher7) {
        this.teacher7 = teacher7;
    }

    public String getTeacher8() {
        return teacher8;
    }

    public void setTeacher8(String teacher8) {
        this.teacher8 = teacher8;
    }

    public String getTeacher9() {
        return teacher9;
    }

    public void setTeacher9(String teacher9) {
        this.teacher9 = teacher9;
    }

    public String getTeacher10() {
        return teacher10;
    }

    public void setTeacher10(String teacher10) {
        this.teacher10 = teacher10;
    }

    public String getSchool_addrss() {
        return school_addrss;
    }

    public void setSchool_addrss(String school_addrss) {
        this.school_addrss = school_addrss;
    }

    public String getSchool_state() {
        return school_state;
    }

    public void setSchool_state(String school_state) {
        this.school_state = school_state;
    }

    public String getSchool_taluka() {
        return school_taluka;
    }

    public void setSchool_taluka(String school_taluka) {
        this.school_taluka = school_taluka;
    }

    public String getSchool_district() {
        return school_district;
    }

    public void setSchool_district(String school_district) {
        this.school_district = school_district;
    }

    public String getHm_name() {
        return hm_name;
    }

    public void setHm_name(String hm_name) {
        this.hm_name = hm_name;
    }

    public String getSupervide_1() {
        return supervide_1;
    }

    public void setSupervide_1(String supervide_1) {
        this.supervide_1 = supervide_1;
    }

    public String getSuperwise_2() {
        return superwise_2;
    }

    public void setSuperwise_2(String superwise_2) {
        this.superwise_2 = superwise_2;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getHeader_img() {
        return header_img;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    public String getFooter_img() {
        return footer_img;
    }

    public void setFooter_img(String footer_img) {
        this.footer_img = footer_img;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageString() {
        return imageString;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public String getInstName() {
        return instName;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public void setUdise_code(String udise_code) {
        this.udise_code = udise_code;
    }

    public String getUdise_code() {
        return udise_code;
    }

    public String getCreatedByMob() {
        return CreatedByMob;
    }

    /**
     * As with ShortSchoolName, the field is reached without "this." only because the parameter
     * name differs in case.
     */
    public void setCreatedByMob(String createdByMob) {
        CreatedByMob = createdByMob;
    }


    private String serverId,status;


    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
