/*
 * Gson maps the status and response keys and the data array onto these fields, one PayModeData per
 * entry. The getters return what was parsed, and a missing key gives null.
 */
package com.lorsalin.matka.Model.PayMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of get_pay_mode_type.php: the ways a redeem can be paid out.
 */
public class PayModemodel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("data")
    @Expose
    private List<PayModeData> data;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<PayModeData> getData() {
        return data;
    }
}
