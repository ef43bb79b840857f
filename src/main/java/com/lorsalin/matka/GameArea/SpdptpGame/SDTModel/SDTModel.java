/*
 * Gson maps the status, response and sdt_game_data keys onto these fields. A key missing from the
 * JSON leaves its field null, and the getters return the parsed values unchanged.
 */
package com.lorsalin.matka.GameArea.SpdptpGame.SDTModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of SpDpTpGame.php: the open anks that have a panel group.
 */
public class SDTModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("sdt_game_data")
    @Expose
    private List<SDTGameData> sDTGameData;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<SDTGameData> getSDTGameData() {
        return sDTGameData;
    }
}
