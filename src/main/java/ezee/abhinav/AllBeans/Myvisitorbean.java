/*
 * Holds one visitor-style record as ten private string properties, each behind a plain getter and
 * setter with no checks. Values pass in and out exactly as given, null included. No constructor is
 * declared, so callers create an empty instance and fill it through setters. The class keeps no
 * shared state and needs no particular call order.
 */
package ezee.abhinav.AllBeans;

public class Myvisitorbean {
    /**
     * Fields are declared in scattered order among the accessors; declaration order has no effect
     * on behaviour here.
     */
    private String username;

    public String getInstitutetype() {
        return institutetype;
    }

    public void setInstitutetype(String institutetype) {
        this.institutetype = institutetype;
    }

    private String institutetype;

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    private String subtype;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private  String keyword;

    public String getIhmobno() {
        return ihmobno;
    }

    public void setIhmobno(String ihmobno) {
        this.ihmobno = ihmobno;
    }

    private String ihmobno;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public String getUsermobileno() {
        return usermobileno;
    }

    public void setUsermobileno(String usermobileno) {
        this.usermobileno = usermobileno;
    }

    private String usermobileno;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    /**
     * The date is kept as free text: no format is parsed or enforced, so callers must agree on one
     * themselves.
     */
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    private String application;
    private String date;
    private String serverid;

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }
}
