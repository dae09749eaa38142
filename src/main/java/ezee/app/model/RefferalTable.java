/*
 * Describes one referral link between a parent and a child, by mobile numbers and names, with the
 * child's location, role and type, plus project, role, date, status, server id and discount.
 * Instances sort by server id through compareTo, which compares the ids as text.
 */
package ezee.app.model;

public class RefferalTable implements Comparable<RefferalTable> {
    private String id;
    /**
     * Field names mix capitalised and lower-case forms, and the rest of the fields are declared
     * further down among the accessors; all are null until set, except discount, which starts at
     * zero.
     */
    private String Parent_MobileNo;
    private String Child_MobileNo;
    private String ParentName;

    private String childstate;
    private String childtaluka;

    private String childrole;
    public String getChildrole() {
        return childrole;
    }

    public void setChildrole(String childrole) {
        this.childrole = childrole;
    }

    public String getChildtype() {
        return childtype;
    }

    public void setChildtype(String childtype) {
        this.childtype = childtype;
    }

    public String getChilddistrict() {
        return childdistrict;
    }

    public void setChilddistrict(String childdistrict) {
        this.childdistrict = childdistrict;
    }

    private String childtype;
    private String childdistrict;


    public String getChildudsci() {
        return childudsci;
    }

    public void setChildudsci(String childudsci) {
        this.childudsci = childudsci;
    }

    public String getChildstate() {
        return childstate;
    }

    public void setChildstate(String childstate) {
        this.childstate = childstate;
    }

    public String getChildtaluka() {
        return childtaluka;
    }

    public void setChildtaluka(String childtaluka) {
        this.childtaluka = childtaluka;
    }
    private String childudsci;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_MobileNo() {
        return this.Parent_MobileNo;
    }

    public void setParent_MobileNo(String Parent_MobileNo) {
        this.Parent_MobileNo = Parent_MobileNo;
    }

    public String getChild_MobileNo() {
        return this.Child_MobileNo;
    }

    public void setChild_MobileNo(String Child_MobileNo) {
        this.Child_MobileNo = Child_MobileNo;
    }

    public String getParentName() {
        return this.ParentName;
    }

    public void setParentName(String ParentName) {
        this.ParentName = ParentName;
    }

    public String getChildName() {
        return this.ChildName;
    }

    public void setChildName(String ChildName) {
        this.ChildName = ChildName;
    }

    public String getProjectName() {
        return this.ProjectName;
    }

    public void setProjectName(String ProjectName) {
        this.ProjectName = ProjectName;
    }

    /**
     * Role is a separate field from childrole; setting one leaves the other unchanged.
     */
    public String getRole() {
        return this.Role;
    }

    public void setRole(String Role) {
        this.Role = Role;
    }

    /**
     * CurrentDate is kept as a String, so no date format is checked here.
     */
    public String getCurrentDate() {
        return this.CurrentDate;
    }

    public void setCurrentDate(String CurrentDate) {
        this.CurrentDate = CurrentDate;
    }

    public String getServerid() {
        return this.serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    private String ChildName;
    private String ProjectName;
    private String Role;
    private String CurrentDate;
    private String serverid;

    /**
     * Orders by String comparison of serverid, not by numeric value: "10" sorts before "9" because
     * '1' is less than '9'. Both objects need a non-null serverid, otherwise this throws
     * NullPointerException; equal ids return 0, so a stable sort keeps such entries in their
     * existing order.
     */
    @Override
    public int compareTo(RefferalTable another) {
        return getServerid().compareTo(another.getServerid());
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    private String Status;
    /**
     * discount is the only int field, so it starts at 0 rather than null.
     */
    private int discount;

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

}
