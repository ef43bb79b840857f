package com.lorsalin.matka.Wallet.KycCheck.KycCheckModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of kyc_checker.php: status "1" when the player has a payout account of
 * the pay mode asked for.
 */
public class KycCheckModel {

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
