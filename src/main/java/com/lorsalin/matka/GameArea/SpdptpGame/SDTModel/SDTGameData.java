package com.lorsalin.matka.GameArea.SpdptpGame.SDTModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One open ank (a digit) of the SP/DP/TP or odd/even game.
 */
public class SDTGameData {

    @SerializedName("open_ank")
    @Expose
    private String openAnk;

    public String getOpenAnk() {
        return openAnk;
    }
}
