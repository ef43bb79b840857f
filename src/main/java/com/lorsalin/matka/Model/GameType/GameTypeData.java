package com.lorsalin.matka.Model.GameType;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One bet type. The rate is the coins paid per coin bet, kept as text.
 */
public class GameTypeData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("bet_type_name")
    @Expose
    private String betTypeName;
    @SerializedName("bet_icon")
    @Expose
    private String betIcon;
    @SerializedName("bet_rates")
    @Expose
    private String betRates;

    public String getId() {
        return id;
    }

    public String getBetTypeName() {
        return betTypeName;
    }

    public String getBetIcon() {
        return betIcon;
    }

    public String getBetRates() {
        return betRates;
    }
}
