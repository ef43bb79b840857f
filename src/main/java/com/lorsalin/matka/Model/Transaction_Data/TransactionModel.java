/*
 * Gson parses status, response and the data array, one TansDatum per entry, into these fields. The
 * getters return the parsed values unchanged, and a missing key leaves its field null.
 */
package com.lorsalin.matka.Model.Transaction_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of wallet_trans_manager.php: the player's wallet transactions.
 */
public class TransactionModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("data")
    @Expose
    private List<TansDatum> data;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<TansDatum> getData() {
        return data;
    }
}
