/*
 * Holds one entry of the bid history as Gson deserializes it from JSON. Each entry carries raw ids
 * such as market_id and open_close_session next to separate display-name keys such as
 * game_type_name and open_close_session_name. Every field is a String with a plain getter and
 * setter, so amounts and flags stay text until a caller parses them.
 */
package com.lorsalin.matka.Model.BidHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BetHistoryData {

@SerializedName("id")
@Expose
private String id;
    /**
     * Each name field is its own JSON key, and Gson fills it independently of the id or code
     * fields. One can therefore be null while its partner is set.
     */
    @SerializedName("game_type_name")
    @Expose
    private String gameTypeName;
    @SerializedName("status_manager_name")
    @Expose
    private String statusManagerName;
    @SerializedName("open_close_session_name")
    @Expose
    private String openCloseSessionName;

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
 * bid_amt is text. Adding amounts up needs a parse such as Double.parseDouble, which throws
 * NumberFormatException on an empty or non-numeric value, or NullPointerException when the key was
 * absent.
 */
@SerializedName("bid_amt")
@Expose
private String bidAmt;
@SerializedName("market_id")
@Expose
private String marketId;
@SerializedName("open_close_session")
@Expose
private String openCloseSession;
/**
 * win_status is a plain string. Any check against it is a text comparison made by the caller.
 */
@SerializedName("win_status")
@Expose
private String winStatus;
/**
 * date_created and bid_time arrive as separate strings, and no parsing or time zone is applied
 * here. Sorting entries by them depends on the server's text format.
 */
@SerializedName("date_created")
@Expose
private String dateCreated;
@SerializedName("bid_time")
@Expose
private String bidTime;
@SerializedName("bet_type")
@Expose
private String betType;
/**
 * is_deleted is only stored. Deleted entries reach callers unless the callers test this value
 * themselves.
 */
@SerializedName("is_deleted")
@Expose
private String isDeleted;
@SerializedName("status")
@Expose
private String status;
@SerializedName("market_name")
@Expose
private String marketName;

public String getId() {
return id;
}

public void setId(String id) {
this.id = id;
}

public String getUserId() {
return userId;
}

public void setUserId(String userId) {
this.userId = userId;
}

public String getDeviceId() {
return deviceId;
}
public void setDeviceId(String deviceId) {
this.deviceId = deviceId;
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

public String getMarketId() {
return marketId;
}

public void setMarketId(String marketId) {
this.marketId = marketId;
}

public String getOpenCloseSession() {
return openCloseSession;
}

public void setOpenCloseSession(String openCloseSession) {
this.openCloseSession = openCloseSession;
}

public String getWinStatus() {
return winStatus;
}

public void setWinStatus(String winStatus) {
this.winStatus = winStatus;
}

public String getDateCreated() {
return dateCreated;
}

public void setDateCreated(String dateCreated) {
this.dateCreated = dateCreated;
}

public String getBidTime() {
return bidTime;
}

public void setBidTime(String bidTime) {
this.bidTime = bidTime;
}

public String getBetType() {
return betType;
}

public void setBetType(String betType) {
this.betType = betType;
}

public String getIsDeleted() {
return isDeleted;
}

public void setIsDeleted(String isDeleted) {
this.isDeleted = isDeleted;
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

    /**
     * These accessors sit after the others, but Gson binds by field and key, so accessor order has
     * no effect on mapping.
     */
    public String getGameTypeName() {
        return gameTypeName;
    }

    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public String getStatusManagerName() {
        return statusManagerName;
    }

    public void setStatusManagerName(String statusManagerName) {
        this.statusManagerName = statusManagerName;
    }

    public String getOpenCloseSessionName() {
        return openCloseSessionName;
    }

    public void setOpenCloseSessionName(String openCloseSessionName) {
        this.openCloseSessionName = openCloseSessionName;
    }
}
