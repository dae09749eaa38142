package ezee.abhinav.AllBeans;

public class ReceiptDetails {

    private String receiptId;
    private String couponCode;
    private String amountDeposited;
    private String bankName;
    private String depositeType;
    private String transactionId;
    private String accountNo;
    private String receiptImg;
    private String commissionDeducted;
    private String chequeNo;
    private String amountAccept;
    private String createdby;
    private String id;

    public String getReceiptId() {
        return receiptId;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getAmountDeposited() {
        return amountDeposited;
    }

    public void setAmountDeposited(String amountDeposited) {
        this.amountDeposited = amountDeposited;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getDepositeType() {
        return depositeType;
    }

    public void setDepositeType(String depositeType) {
        this.depositeType = depositeType;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getReceiptImg() {
        return receiptImg;
    }

    public void setReceiptImg(String receiptImg) {
        this.receiptImg = receiptImg;
    }

    public String getCommissionDeducted() {
        return commissionDeducted;
    }

    public void setCommissionDeducted(String commissionDeducted) {
        this.commissionDeducted = commissionDeducted;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getAmountAccept() {
        return amountAccept;
    }

    public void setAmountAccept(String amountAccept) {
        this.amountAccept = amountAccept;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
