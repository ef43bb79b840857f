/*
 * Gson fills status, response and the list of payout accounts from the JSON keys named in the
 * annotations. There are no setters, so the parsed values are only read afterwards.
 */
package com.lorsalin.matka.KycManager.KycModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of kyc_manager.php: the player's payout accounts.
 */
public class KycManagerModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("kyc_data")
    @Expose
    private List<KycData> kycData;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<KycData> getKycData() {
        return kycData;
    }
}
