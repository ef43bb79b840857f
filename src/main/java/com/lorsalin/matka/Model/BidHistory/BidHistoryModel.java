/*
 * Gson sets the three fields from the status, response and bet_history_data keys. A key missing
 * from the JSON leaves its field null, and the getters return the parsed values as is.
 */
package com.lorsalin.matka.Model.BidHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of bidHistoryData.php: the player's placed bids.
 */
public class BidHistoryModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("bet_history_data")
    @Expose
    private List<BetHistoryData> betHistoryData;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<BetHistoryData> getBetHistoryData() {
        return betHistoryData;
    }
}
