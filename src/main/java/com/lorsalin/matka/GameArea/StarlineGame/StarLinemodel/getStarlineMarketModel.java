/*
 * Wraps the starline market reply: a status string that the activity compares with "1", a response
 * message, a home-data block and the market list. Gson fills each field from its named key, and a
 * missing key leaves that field null.
 */
package com.lorsalin.matka.GameArea.StarlineGame.StarLinemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getStarlineMarketModel {


    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("home_data")
    @Expose
    private StarlineHomeData homeData;
    @SerializedName("market_data")
    @Expose
    private List<StarlineMarketData> marketData = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public StarlineHomeData getHomeData() {
        return homeData;
    }

    public void setHomeData(StarlineHomeData homeData) {
        this.homeData = homeData;
    }

    public List<StarlineMarketData> getMarketData() {
        return marketData;
    }

    public void setMarketData(List<StarlineMarketData> marketData) {
        this.marketData = marketData;
    }
}
