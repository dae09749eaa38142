/*
 * Carries one complaint record as a flat set of String properties, each read and written through a
 * plain getter and setter pair with no checks or conversions. Every value is kept as text,
 * including coordinates, amounts, dates and status flags, so callers parse and format these
 * themselves. The class is Serializable, so Java serialization writes every field along with the
 * object.
 */
package ezee.abhinav.AllBeans;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so a new instance starts with every field null
 * and callers fill it one field at a time through the setters.
 */
public class ComplaintBeens implements Serializable{

	private String ID;
	private String DISTRICTID;
	private String LOCALBODY;
	private String LOCALBODYID;
	private String COMPLAINTTYPE;
	private String MOBILENO;
	/**
	 * This one declaration creates all the remaining String fields. They share the private
	 * modifier and, like the fields above, start null and are never given a default, so a getter
	 * called before its setter returns null.
	 */
	private String NAME,EMAILID,OTP,OTPSTATUS,ACNO,PARTNO,SRNO,VOTERNAME,VOTERMOBNO,OBJECTIONTYPE,REMARK,DATE,STATUS,RECORDTYPE,LATTITUDE,LONGITUDE,
	SERVERID,IMEI,noData,error,photoId,expectedWardNo,address,documentProofForAddress,payUId,payUTxnId,bankTxnId,txnId,amount,field2,field3,field4,
	paymentStatus,photo1,photo2;

	
	
	public String getID() {
		return ID;
	}
	/**
	 * Setters store the given reference as is, so null, empty or malformed text is accepted, and a
	 * second call simply replaces the earlier value.
	 */
	public void setID(String iD) {
		ID = iD;
	}
	public String getDISTRICTID() {
		return DISTRICTID;
	}
	/**
	 * Upper-case fields are assigned without this because the parameter's different case keeps it
	 * from shadowing the field. If a parameter were renamed to match the field exactly, the line
	 * would assign the parameter to itself and leave the field unchanged.
	 */
	public void setDISTRICTID(String dISTRICTID) {
		DISTRICTID = dISTRICTID;
	}
	public String getLOCALBODY() {
		return LOCALBODY;
	}
	public void setLOCALBODY(String lOCALBODY) {
		LOCALBODY = lOCALBODY;
	}
	public String getLOCALBODYID() {
		return LOCALBODYID;
	}
	public void setLOCALBODYID(String lOCALBODYID) {
		LOCALBODYID = lOCALBODYID;
	}
	public String getCOMPLAINTTYPE() {
		return COMPLAINTTYPE;
	}
	public void setCOMPLAINTTYPE(String cOMPLAINTTYPE) {
		COMPLAINTTYPE = cOMPLAINTTYPE;
	}
	public String getMOBILENO() {
		return MOBILENO;
	}
	public void setMOBILENO(String mOBILENO) {
		MOBILENO = mOBILENO;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getEMAILID() {
		return EMAILID;
	}
	public void setEMAILID(String eMAILID) {
		EMAILID = eMAILID;
	}
	public String getOTP() {
		return OTP;
	}
	public void setOTP(String oTP) {
		OTP = oTP;
	}
	public String getOTPSTATUS() {
		return OTPSTATUS;
	}
	public void setOTPSTATUS(String oTPSTATUS) {
		OTPSTATUS = oTPSTATUS;
	}
	public String getACNO() {
		return ACNO;
	}
	public void setACNO(String aCNO) {
		ACNO = aCNO;
	}
	public String getPARTNO() {
		return PARTNO;
	}
	public void setPARTNO(String pARTNO) {
		PARTNO = pARTNO;
	}
	public String getSRNO() {
		return SRNO;
	}
	public void setSRNO(String sRNO) {
		SRNO = sRNO;
	}
	public String getVOTERNAME() {
		return VOTERNAME;
	}
	public void setVOTERNAME(String vOTERNAME) {
		VOTERNAME = vOTERNAME;
	}
	public String getVOTERMOBNO() {
		return VOTERMOBNO;
	}
	public void setVOTERMOBNO(String vOTERMOBNO) {
		VOTERMOBNO = vOTERMOBNO;
	}
	public String getOBJECTIONTYPE() {
		return OBJECTIONTYPE;
	}
	public void setOBJECTIONTYPE(String oBJECTIONTYPE) {
		OBJECTIONTYPE = oBJECTIONTYPE;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
	}
	public String getDATE() {
		return DATE;
	}
	public void setDATE(String dATE) {
		DATE = dATE;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public String getRECORDTYPE() {
		return RECORDTYPE;
	}
	public void setRECORDTYPE(String rECORDTYPE) {
		RECORDTYPE = rECORDTYPE;
	}
	/**
	 * Coordinates are held as text, so a consumer that needs numbers must parse LATTITUDE and
	 * LONGITUDE itself and handle null or non-numeric values.
	 */
	public String getLATTITUDE() {
		return LATTITUDE;
	}
	public void setLATTITUDE(String lATTITUDE) {
		LATTITUDE = lATTITUDE;
	}
	public String getLONGITUDE() {
		return LONGITUDE;
	}
	public void setLONGITUDE(String lONGITUDE) {
		LONGITUDE = lONGITUDE;
	}
	public String getSERVERID() {
		return SERVERID;
	}
	public void setSERVERID(String sERVERID) {
		SERVERID = sERVERID;
	}
	public String getIMEI() {
		return IMEI;
	}
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}
	/**
	 * From here the fields use camel-case names, and each setter assigns through this because its
	 * parameter has the same name as the field it shadows.
	 */
	public String getNoData() {
		return noData;
	}
	public void setNoData(String noData) {
		this.noData = noData;
	}
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	public String getPhotoId() {
		return photoId;
	}
	public void setPhotoId(String photoId) {
		this.photoId = photoId;
	}
	public String getExpectedWardNo() {
		return expectedWardNo;
	}
	public void setExpectedWardNo(String expectedWardNo) {
		this.expectedWardNo = expectedWardNo;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getDocumentProofForAddress() {
		return documentProofForAddress;
	}
	public void setDocumentProofForAddress(String documentProofForAddress) {
		this.documentProofForAddress = documentProofForAddress;
	}
	public String getPayUId() {
		return payUId;
	}
	public void setPayUId(String payUId) {
		this.payUId = payUId;
	}
	public String getPayUTxnId() {
		return payUTxnId;
	}
	public void setPayUTxnId(String payUTxnId) {
		this.payUTxnId = payUTxnId;
	}
	public String getBankTxnId() {
		return bankTxnId;
	}
	public void setBankTxnId(String bankTxnId) {
		this.bankTxnId = bankTxnId;
	}
	public String getTxnId() {
		return txnId;
	}
	public void setTxnId(String txnId) {
		this.txnId = txnId;
	}
	/**
	 * The amount is a String, so no rounding or currency handling happens here, and whatever text
	 * is set is returned unchanged.
	 */
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getField2() {
		return field2;
	}
	public void setField2(String field2) {
		this.field2 = field2;
	}
	public String getField3() {
		return field3;
	}
	public void setField3(String field3) {
		this.field3 = field3;
	}
	public String getField4() {
		return field4;
	}
	public void setField4(String field4) {
		this.field4 = field4;
	}
	public String getPaymentStatus() {
		return paymentStatus;
	}
	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	/**
	 * photo1 and photo2 are plain Strings as well, and whatever encoding or reference a caller
	 * stores is handed back untouched.
	 */
	public String getPhoto1() {
		return photo1;
	}
	public void setPhoto1(String photo1) {
		this.photo1 = photo1;
	}
	public String getPhoto2() {
		return photo2;
	}
	public void setPhoto2(String photo2) {
		this.photo2 = photo2;
	}
}
