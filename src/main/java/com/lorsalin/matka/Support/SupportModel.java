package com.lorsalin.matka.Support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Plain status and message answer of the support, cart, bid and redeem calls.
 */
public class SupportModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }
}
