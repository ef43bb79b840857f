/*
 * Describes one market as Gson reads it from JSON: its name and ids, its open and close times, the
 * bid windows, status flags, remaining-time figures and the result. Each clock time and its AM/PM
 * marker come as separate String keys, so a usable time needs both halves joined. Every field has
 * a plain getter and setter with no checks, and a key missing from the response leaves its field
 * null.
 */
package com.lorsalin.matka.Model.MarketModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MarketDatum {
    /**
     * id and market_id are separate keys, and both are kept. Code that looks up a market must use
     * whichever one the other payloads (such as cart or history market_id) refer to.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("market_id")
    @Expose
    private String marketId;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    /**
     * open_time pairs with open_am_pm, and close_time pairs with close_am_pm. Converting to a
     * 24-hour value needs both halves: for example, 08:30 with PM gives 20:30, and 12:15 with AM
     * gives 00:15.
     */
    @SerializedName("open_time")
    @Expose
    private String openTime;
    /**
     * is_market_starline is declared here, but its accessors come last in the class. Gson binds by
     * field, so position does not affect mapping.
     */
    @SerializedName("is_market_starline")
    @Expose
    private String isMarketStarline;
    @SerializedName("open_am_pm")
    @Expose
    private String openAmPm;
    @SerializedName("close_time")
    @Expose
    private String closeTime;
    @SerializedName("close_am_pm")
    @Expose
    private String closeAmPm;
    /**
     * The bid window (bid_open_time and bid_close_time) is separate from open_time and close_time.
     * Nothing here checks that these times are in order.
     */
    @SerializedName("bid_open_time")
    @Expose
    private String bidOpenTime;
    @SerializedName("bid_open_am_pm")
    @Expose
    private String bidOpenAmPm;
    /**
     * open_session_shutdown_time has its own AM/PM key, just like the other times. Comparing it
     * with the bid window requires converting each value with its matching marker.
     */
    @SerializedName("open_session_shutdown_time")
    @Expose
    private String openSessionShutdownTime;
    @SerializedName("open_session_shutdown_time_am_pm")
    @Expose
    private String openSessionShutdownTimeAmPm;
    @SerializedName("bid_close_time")
    @Expose
    private String bidCloseTime;
    @SerializedName("bid_close_time_am_pm")
    @Expose
    private String bidCloseTimeAmPm;
    /**
     * is_deleted and status are string flags that are only stored. Filtering or hiding markets
     * based on them is left to the caller.
     */
    @SerializedName("is_deleted")
    @Expose
    private String isDeleted;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("updated_date")
    @Expose
    private String updatedDate;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * open_session_status and today_market_close are also flags kept as text. Any decision based
     * on them is a string comparison made by the caller.
     */
    @SerializedName("open_session_status")
    @Expose
    private String openSessionStatus;
    @SerializedName("today_market_close")
    @Expose
    private String todayMarketClose;
    /**
     * The remaining-time values are raw server text, with no unit conversion here. A countdown
     * must parse them according to the server's format.
     */
    @SerializedName("market_close_remaining_time")
    @Expose
    private String marketCloseRemainingTime;
    @SerializedName("market_open_remaining_time")
    @Expose
    private String marketOpenRemainingTime;
    /**
     * market_result is an opaque string and may be null before the server sends it.
     */
    @SerializedName("market_result")
    @Expose
    private String marketResult;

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

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOpenAmPm() {
        return openAmPm;
    }

    public void setOpenAmPm(String openAmPm) {
        this.openAmPm = openAmPm;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getCloseAmPm() {
        return closeAmPm;
    }

    public void setCloseAmPm(String closeAmPm) {
        this.closeAmPm = closeAmPm;
    }

    public String getBidOpenTime() {
        return bidOpenTime;
    }

    public void setBidOpenTime(String bidOpenTime) {
        this.bidOpenTime = bidOpenTime;
    }

    public String getBidOpenAmPm() {
        return bidOpenAmPm;
    }

    public void setBidOpenAmPm(String bidOpenAmPm) {
        this.bidOpenAmPm = bidOpenAmPm;
    }

    public String getOpenSessionShutdownTime() {
        return openSessionShutdownTime;
    }

    public void setOpenSessionShutdownTime(String openSessionShutdownTime) {
        this.openSessionShutdownTime = openSessionShutdownTime;
    }

    public String getOpenSessionShutdownTimeAmPm() {
        return openSessionShutdownTimeAmPm;
    }

    public void setOpenSessionShutdownTimeAmPm(String openSessionShutdownTimeAmPm) {
        this.openSessionShutdownTimeAmPm = openSessionShutdownTimeAmPm;
    }

    public String getBidCloseTime() {
        return bidCloseTime;
    }

    public void setBidCloseTime(String bidCloseTime) {
        this.bidCloseTime = bidCloseTime;
    }

    public String getBidCloseTimeAmPm() {
        return bidCloseTimeAmPm;
    }

    public void setBidCloseTimeAmPm(String bidCloseTimeAmPm) {
        this.bidCloseTimeAmPm = bidCloseTimeAmPm;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOpenSessionStatus() {
        return openSessionStatus;
    }

    public void setOpenSessionStatus(String openSessionStatus) {
        this.openSessionStatus = openSessionStatus;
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

    public String getMarketResult() {
        return marketResult;
    }

    public void setMarketResult(String marketResult) {
        this.marketResult = marketResult;
    }

    /**
     * Returns the starline flag as text. A caller that needs a boolean must compare the string
     * itself.
     */
    public String getIsMarketStarline() {
        return isMarketStarline;
    }

    public void setIsMarketStarline(String isMarketStarline) {
        this.isMarketStarline = isMarketStarline;
    }
}
