/*
 * Gson parses status, response and bet_numbers into these fields; an absent bet_numbers key leaves
 * the list null. The getters hand back exactly what was parsed, with no copying or checks.
 */
package com.lorsalin.matka.Model.BetNumbers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of getBetNumbers.php: every number allowed for the bet type asked for.
 */
public class BetNumbersModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("bet_numbers")
    @Expose
    private List<BetNumbersData> betNumbers;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<BetNumbersData> getBetNumbers() {
        return betNumbers;
    }
}
