package com.lorsalin.matka.Model.PayMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One pay mode: its id (the KYC payment mode id) and its name.
 */
public class PayModeData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pay_mode")
    @Expose
    private String payMode;

    public String getId() {
        return id;
    }

    public String getPayMode() {
        return payMode;
    }
}
