/*
 * Describes one starline market as Gson reads it from each element of the "market_data" array. It
 * holds ids, open and close times, bid-close and reopen times, status flags, remaining times, the
 * result and a display name. The activity takes the market name from the first element for its
 * title and hands the whole list to the adapter. Every field is a String, so times and flags come
 * through unparsed, and any key missing from the JSON leaves its field null.
 */
package com.lorsalin.matka.GameArea.StarlineGame.StarLinemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StarlineMarketData {

    /**
     * id and marketId come from separate keys, and nothing in this class relates them, so neither
     * can be assumed to equal the other.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("market_id")
    @Expose
    private String marketId;
    /**
     * Open and close times are kept in whatever form the server sends them, and this class does no
     * parsing or time-zone handling.
     */
    @SerializedName("open_time")
    @Expose
    private String openTime;
    @SerializedName("close_time")
    @Expose
    private String closeTime;
    @SerializedName("open_session_shutdown")
    @Expose
    private String openSessionShutdown;
    @SerializedName("market_bid_close_time")
    @Expose
    private String marketBidCloseTime;
    @SerializedName("market_reopen_time")
    @Expose
    private String marketReopenTime;
    /**
     * status, isDeleted, todayMarketClose and openSessionStatus are flags held as text. Tests on
     * them need string comparison, as the activity uses for its reply status, and not numeric or
     * boolean checks.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("is_deleted")
    @Expose
    private String isDeleted;
    @SerializedName("result_time")
    @Expose
    private String resultTime;
    @SerializedName("today_market_close")
    @Expose
    private String todayMarketClose;
    /**
     * Both remaining-time values are snapshots taken when the reply was built, and nothing here
     * counts them down.
     */
    @SerializedName("market_close_remaining_time")
    @Expose
    private String marketCloseRemainingTime;
    @SerializedName("market_open_remaining_time")
    @Expose
    private String marketOpenRemainingTime;
    @SerializedName("open_session_status")
    @Expose
    private String openSessionStatus;
    /**
     * The result is held exactly as sent, and this class applies no format to it.
     */
    @SerializedName("market_result")
    @Expose
    private String marketResult;
    /**
     * The activity reads this field directly for its title, so changing the key breaks that
     * heading.
     */
    @SerializedName("market_name")
    @Expose
    private String marketName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getOpenSessionShutdown() {
        return openSessionShutdown;
    }

    public void setOpenSessionShutdown(String openSessionShutdown) {
        this.openSessionShutdown = openSessionShutdown;
    }

    public String getMarketBidCloseTime() {
        return marketBidCloseTime;
    }

    public void setMarketBidCloseTime(String marketBidCloseTime) {
        this.marketBidCloseTime = marketBidCloseTime;
    }

    public String getMarketReopenTime() {
        return marketReopenTime;
    }

    public void setMarketReopenTime(String marketReopenTime) {
        this.marketReopenTime = marketReopenTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getResultTime() {
        return resultTime;
    }

    public void setResultTime(String resultTime) {
        this.resultTime = resultTime;
    }

    public String getTodayMarketClose() {
        return todayMarketClose;
    }

    public void setTodayMarketClose(String todayMarketClose) {
        this.todayMarketClose = todayMarketClose;
    }

    public String getMarketCloseRemainingTime() {
        return marketCloseRemainingTime;
    }

    public void setMarketCloseRemainingTime(String marketCloseRemainingTime) {
        this.marketCloseRemainingTime = marketCloseRemainingTime;
    }

    public String getMarketOpenRemainingTime() {
        return marketOpenRemainingTime;
    }

    public void setMarketOpenRemainingTime(String marketOpenRemainingTime) {
        this.marketOpenRemainingTime = marketOpenRemainingTime;
    }

    public String getOpenSessionStatus() {
        return openSessionStatus;
    }

    public void setOpenSessionStatus(String openSessionStatus) {
        this.openSessionStatus = openSessionStatus;
    }

    public String getMarketResult() {
        return marketResult;
    }

    public void setMarketResult(String marketResult) {
        this.marketResult = marketResult;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

}
