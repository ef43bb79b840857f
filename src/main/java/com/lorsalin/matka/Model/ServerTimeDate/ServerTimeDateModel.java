package com.lorsalin.matka.Model.ServerTimeDate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of getmarketclosetime.php: the server date, the time left before the
 * market closes and whether its open session still takes bets ("1").
 */
public class ServerTimeDateModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("current_date")
    @Expose
    private String currentDate;
    @SerializedName("market_close_remaining_time")
    @Expose
    private String marketCloseRemainingTime;
    @SerializedName("open_session_status")
    @Expose
    private String openSessionStatus;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getMarketCloseRemainingTime() {
        return marketCloseRemainingTime;
    }

    public String getOpenSessionStatus() {
        return openSessionStatus;
    }
}
