/*
 * Gson maps status, response and bet_type onto these fields, and each list entry becomes a
 * GameTypeData. The getters return the parsed values with no checks of their own.
 */
package com.lorsalin.matka.Model.GameType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of getBetTypes.php: the bet types with their rates.
 */
public class GameTypeModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("bet_type")
    @Expose
    private List<GameTypeData> betType;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<GameTypeData> getBetType() {
        return betType;
    }
}
