/*
 * Gson fills status, response and the bet_cart_data list from the JSON keys in the annotations.
 * The getters return those parsed values unchanged; the class has no setters.
 */
package com.lorsalin.matka.Model.GetCartData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of getBetCartData.php: the player's cart rows.
 */
public class getCartModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("bet_cart_data")
    @Expose
    private List<BetCartData> betCartData;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<BetCartData> getBetCartData() {
        return betCartData;
    }
}
