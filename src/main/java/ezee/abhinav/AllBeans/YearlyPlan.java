/*
 * Holds one entry of a yearly plan: class, subject, medium, year, chapter and topic, a date, and
 * two ids, ID and SERVERID. Every field is a public String with a getter and setter. There are no
 * Gson annotations, so any Gson mapping would use these upper-case names as keys.
 */
package ezee.abhinav.AllBeans;

public class YearlyPlan {
    public String SERVERID;
    public String ID;
    public String DATE;
    public String CLASS;
    public String SUBJECT;
    public String MEDIUM;
    public String YEAR;
    public String CHAPTER;
    public String TOPIC;


    /**
     * The explicit no-argument constructor sets nothing; every field starts null until assigned.
     */
    public YearlyPlan(){

    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSERVERID() {
        return SERVERID;
    }

    public void setSERVERID(String SERVERID) {
        this.SERVERID = SERVERID;
    }

    public String getDATE() {
        return DATE;
    }

    public void setDATE(String DATE) {
        this.DATE = DATE;
    }

    public String getCLASS() {
        return CLASS;
    }

    public void setCLASS(String CLASS) {
        this.CLASS = CLASS;
    }

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public String getMEDIUM() {
        return MEDIUM;
    }

    public void setMEDIUM(String MEDIUM) {
        this.MEDIUM = MEDIUM;
    }

    public String getYEAR() {
        return YEAR;
    }

    public void setYEAR(String YEAR) {
        this.YEAR = YEAR;
    }

    public String getCHAPTER() {
        return CHAPTER;
    }

    public void setCHAPTER(String CHAPTER) {
        this.CHAPTER = CHAPTER;
    }

    public String getTOPIC() {
        return TOPIC;
    }

    public void setTOPIC(String TOPIC) {
        this.TOPIC = TOPIC;
    }
}
