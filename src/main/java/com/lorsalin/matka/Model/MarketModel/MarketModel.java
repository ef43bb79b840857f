/*
 * Gson parses status and response as text, home_data as a single HomeData object and market_data
 * as a list of MarketDatum. A key missing from the JSON leaves its field null, and the getters
 * return the parsed values directly.
 */
package com.lorsalin.matka.Model.MarketModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of home_manager.php: the home values and the market rows.
 */
public class MarketModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("home_data")
    @Expose
    private HomeData homeData;
    @SerializedName("market_data")
    @Expose
    private List<MarketDatum> marketData;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public HomeData getHomeData() {
        return homeData;
    }

    public List<MarketDatum> getMarketData() {
        return marketData;
    }
}
