/*
 * Carries one KYC payment-account record as Gson maps it between JSON and Java, with each field
 * bound to a snake_case key by @SerializedName. The getters and setters only read and write their
 * field, with no checks or conversion. A key missing from the JSON leaves its field null, so any
 * getter can return null.
 */
package com.lorsalin.matka.KycManager.KycModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KycData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("payment_mode_id")
    @Expose
    private String paymentModeId;
    @SerializedName("bank_holder_name")
    @Expose
    private String bankHolderName;
    @SerializedName("ac_number")
    @Expose
    private String acNumber;
    @SerializedName("bnk_ifsc")
    @Expose
    private String bnkIfsc;
    @SerializedName("upi_pytm_g_p_details")
    @Expose
    private String upiPytmGPDetails;
    /**
     * is_approved is held as a String, not a boolean, so compare it as text. Gson fills a String
     * field from a JSON string, and also from a bare number or boolean, which it turns into text.
     */
    @SerializedName("is_approved")
    @Expose
    private String isApproved;
    @SerializedName("other")
    @Expose
    private String other;
    /**
     * Typed Object so that any JSON shape fits. Gson gives a String for a JSON string, a Double
     * for a number, a map for an object, a list for an array and null for null. Check the runtime
     * type before casting.
     */
    @SerializedName("pan_card")
    @Expose
    private Object panCard;
    @SerializedName("aadhar_no")
    @Expose
    private Object aadharNo;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    /**
     * Typed Object like pan_card, while created_date is a String. Comparing the two dates needs
     * updated_date converted to text first.
     */
    @SerializedName("updated_date")
    @Expose
    private Object updatedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaymentModeId() {
        return paymentModeId;
    }

    public void setPaymentModeId(String paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public String getBankHolderName() {
        return bankHolderName;
    }

    public void setBankHolderName(String bankHolderName) {
        this.bankHolderName = bankHolderName;
    }

    public String getAcNumber() {
        return acNumber;
    }

    public void setAcNumber(String acNumber) {
        this.acNumber = acNumber;
    }

    public String getBnkIfsc() {
        return bnkIfsc;
    }

    public void setBnkIfsc(String bnkIfsc) {
        this.bnkIfsc = bnkIfsc;
    }

    public String getUpiPytmGPDetails() {
        return upiPytmGPDetails;
    }

    public void setUpiPytmGPDetails(String upiPytmGPDetails) {
        this.upiPytmGPDetails = upiPytmGPDetails;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public void setIsApproved(String isApproved) {
        this.isApproved = isApproved;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    /**
     * Returns the raw deserialized value; it may be a String, Double, map, list or null, as
     * explained at the field.
     */
    public Object getPanCard() {
        return panCard;
    }

    public void setPanCard(Object panCard) {
        this.panCard = panCard;
    }

    public Object getAadharNo() {
        return aadharNo;
    }

    /**
     * Accepts any object. Whatever is stored here is written back out in that shape if Gson
     * serializes this instance.
     */
    public void setAadharNo(Object aadharNo) {
        this.aadharNo = aadharNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Object getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }
}
