/*
 * Holds one pending bid in the cart as Gson reads it from JSON: the bid number, amount, market,
 * session and the server's date and time. All fields are Strings with plain accessors and no
 * validation, so callers parse amounts and times themselves and must handle null for any key the
 * response omits.
 */
package com.lorsalin.matka.Model.GetCartData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BetCartData {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("user_id")
    @Expose
    private String userId;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("bid_number")
    @Expose
    private String bidNumber;
    /**
     * bid_amt is kept as text. A cart total needs each value parsed first, and an empty or
     * non-numeric string makes a numeric parse throw.
     */
    @SerializedName("bid_amt")
    @Expose
    private String bidAmt;
    @SerializedName("market_id")
    @Expose
    private String marketId;
    @SerializedName("bet_type")
    @Expose
    private String betType;
    /**
     * date, server_time and server_time_am_pm are three separate keys. A full timestamp needs all
     * three joined, and the time must be read together with its AM/PM part.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("server_time")
    @Expose
    private String serverTime;
    @SerializedName("server_time_am_pm")
    @Expose
    private String serverTimeAmPm;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("market_name")
    @Expose
    private String marketName;
    @SerializedName("game_type_name")
    @Expose
    private String gameTypeName;
    /**
     * The session key here is bid_open_close_session, while BetHistoryData maps
     * open_close_session. Copying between the two classes has to go field by field through the
     * getters and setters.
     */
    @SerializedName("bid_open_close_session")
    @Expose
    private String bidOpenCloseSession;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Accessors for id, device_id and user_id are not in field order. This is harmless because
     * Gson maps by field name and key.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBidNumber() {
        return bidNumber;
    }

    public void setBidNumber(String bidNumber) {
        this.bidNumber = bidNumber;
    }

    public String getBidAmt() {
        return bidAmt;
    }

    public void setBidAmt(String bidAmt) {
        this.bidAmt = bidAmt;
    }

    public String getBidOpenCloseSession() {
        return bidOpenCloseSession;
    }

    public void setBidOpenCloseSession(String bidOpenCloseSession) {
        this.bidOpenCloseSession = bidOpenCloseSession;
    }

    public String getMarketId() {
        return marketId;
    }

    public void setMarketId(String marketId) {
        this.marketId = marketId;
    }

    public String getBetType() {
        return betType;
    }

    public void setBetType(String betType) {
        this.betType = betType;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getServerTimeAmPm() {
        return serverTimeAmPm;
    }

    public void setServerTimeAmPm(String serverTimeAmPm) {
        this.serverTimeAmPm = serverTimeAmPm;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }
}
