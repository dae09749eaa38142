/*
 * Holds one payment record as package-private string fields: one per column in the commented list,
 * plus Status, error and noData, which sit outside that list. Each field has a getter and setter
 * that pass values through unchanged, with no parsing or checks, so amounts and identifiers stay
 * as text. The fields carry no annotations, so any reflection-based mapper sees the names exactly
 * as written, mostly in upper case. There is no constructor and no shared state; an empty instance
 * starts with every field null.
 */
package ezee.abhinav.AllBeans;

public class PaymentDetails {
//    ID,TXNID,PAYUID,PAYUTXNID,BANKTXNID,AMT,PAYUTXNID2,PAYMENT_STATUS,PAYMENT_FOR,PAYMENT_KEYWORD,KEYWORD_NAME,SERVERID,
//    MOBILENO,IMEI,FIELD1,FIELD2,FIELD3,FIELD4,FIELD5,FIELD6,FIELD7,FIELD8,FIELD9,FIELD10,FIELD11

    String ID;

    /**
     * Accessor names keep each field's case. For example, getPAYMENT_STATUS reads PAYMENT_STATUS,
     * so a caller holding a column name can find its accessor by prefixing get or set.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getTXNID() {
        return TXNID;
    }

    public void setTXNID(String TXNID) {
        this.TXNID = TXNID;
    }

    public String getPAYUID() {
        return PAYUID;
    }

    public void setPAYUID(String PAYUID) {
        this.PAYUID = PAYUID;
    }

    public String getPAYUTXNID() {
        return PAYUTXNID;
    }

    public void setPAYUTXNID(String PAYUTXNID) {
        this.PAYUTXNID = PAYUTXNID;
    }

    public String getBANKTXNID() {
        return BANKTXNID;
    }

    public void setBANKTXNID(String BANKTXNID) {
        this.BANKTXNID = BANKTXNID;
    }

    /**
     * AMT comes back as stored text. A caller doing arithmetic must parse it and handle null or
     * non-numeric values itself; a value such as "250.50" is never converted here.
     */
    public String getAMT() {
        return AMT;
    }

    public void setAMT(String AMT) {
        this.AMT = AMT;
    }

    public String getPAYUTXNID2() {
        return PAYUTXNID2;
    }

    public void setPAYUTXNID2(String PAYUTXNID2) {
        this.PAYUTXNID2 = PAYUTXNID2;
    }

    public String getPAYMENT_STATUS() {
        return PAYMENT_STATUS;
    }

    public void setPAYMENT_STATUS(String PAYMENT_STATUS) {
        this.PAYMENT_STATUS = PAYMENT_STATUS;
    }

    public String getPAYMENT_FOR() {
        return PAYMENT_FOR;
    }

    public void setPAYMENT_FOR(String PAYMENT_FOR) {
        this.PAYMENT_FOR = PAYMENT_FOR;
    }

    public String getPAYMENT_KEYWORD() {
        return PAYMENT_KEYWORD;
    }

    public void setPAYMENT_KEYWORD(String PAYMENT_KEYWORD) {
        this.PAYMENT_KEYWORD = PAYMENT_KEYWORD;
    }

    public String getKEYWORD_NAME() {
        return KEYWORD_NAME;
    }

    public void setKEYWORD_NAME(String KEYWORD_NAME) {
        this.KEYWORD_NAME = KEYWORD_NAME;
    }

    public String getSERVERID() {
        return SERVERID;
    }

    public void setSERVERID(String SERVERID) {
        this.SERVERID = SERVERID;
    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    public String getIMEI() {
        return IMEI;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    /**
     * FIELD1 to FIELD11 are generic slots whose meaning this class does not fix; they differ only
     * in name.
     */
    public String getFIELD1() {
        return FIELD1;
    }

    public void setFIELD1(String FIELD1) {
        this.FIELD1 = FIELD1;
    }

    public String getFIELD2() {
        return FIELD2;
    }

    public void setFIELD2(String FIELD2) {
        this.FIELD2 = FIELD2;
    }

    public String getFIELD3() {
        return FIELD3;
    }

    public void setFIELD3(String FIELD3) {
        this.FIELD3 = FIELD3;
    }

    public String getFIELD4() {
        return FIELD4;
    }

    public void setFIELD4(String FIELD4) {
        this.FIELD4 = FIELD4;
    }

    public String getFIELD5() {
        return FIELD5;
    }

    public void setFIELD5(String FIELD5) {
        this.FIELD5 = FIELD5;
    }

    public String getFIELD6() {
        return FIELD6;
    }

    public void setFIELD6(String FIELD6) {
        this.FIELD6 = FIELD6;
    }

    public String getFIELD7() {
        return FIELD7;
    }

    public void setFIELD7(String FIELD7) {
        this.FIELD7 = FIELD7;
    }

    public String getFIELD8() {
        return FIELD8;
    }

    public void setFIELD8(String FIELD8) {
        this.FIELD8 = FIELD8;
    }

    public String getFIELD9() {
        return FIELD9;
    }

    public void setFIELD9(String FIELD9) {
        this.FIELD9 = FIELD9;
    }

    public String getFIELD10() {
        return FIELD10;
    }

    public void setFIELD10(String FIELD10) {
        this.FIELD10 = FIELD10;
    }

    public String getFIELD11() {
        return FIELD11;
    }

    public void setFIELD11(String FIELD11) {
        this.FIELD11 = FIELD11;
    }

    /**
     * Status is assigned without this because the parameter status differs from the field only in
     * case.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    /**
     * error and noData are independent text slots; setting one never touches the other, so callers
     * decide how to read them together.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getNoData() {
        return noData;
    }

    public void setNoData(String noData) {
        this.noData = noData;
    }

    /**
     * These fields are package-private, as ID is, so classes in the same package may read or write
     * them directly and bypass the accessors.
     */
    String TXNID;
    String PAYUID;
    String PAYUTXNID;
    String BANKTXNID;
    String AMT;
    String PAYUTXNID2;
    String PAYMENT_STATUS;
    String PAYMENT_FOR;
    String PAYMENT_KEYWORD;
    String KEYWORD_NAME;
    String SERVERID;
    String MOBILENO;
    String IMEI;
    String FIELD1;
    String FIELD2;
    String FIELD3;
    String FIELD4;
    String FIELD5;
    String FIELD6;
    String FIELD7;
    String FIELD8;
    String FIELD9;
    String FIELD10;
    String FIELD11;
    /**
     * Status is a separate field from PAYMENT_STATUS, so the two can hold different values at the
     * same time.
     */
    String Status;
    String error;
    String noData;

}
