/*
 * Holds the home-screen payload Gson reads from JSON: the user's name, the server time, the
 * welcome text, the support contact, the wallet figure, the maintenance flag and the time the app
 * goes live. Each is a String with plain accessors, and any parsing of times, flags or balances
 * happens in the caller.
 */
package com.lorsalin.matka.Model.MarketModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeData {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("server_time")
    @Expose
    private String serverTime;
    @SerializedName("welcome_title")
    @Expose
    private String welcomeTitle;
    @SerializedName("welcome_details")
    @Expose
    private String welcomeDetails;
    @SerializedName("admin_support_contact")
    @Expose
    private String adminSupportContact;
    @SerializedName("is_on_maintanece")
    @Expose
    private String isOnMaintanece;
    /**
     * user_wallet is text, so a balance comparison needs a parse first. An absent key gives null,
     * not zero.
     */
    @SerializedName("user_wallet")
    @Expose
    private String userWallet;
    /**
     * when_app_become_live_time is stored as raw text, with no time zone or format applied here.
     */
    @SerializedName("when_app_become_live_time")
    @Expose
    private String whenAppBecomeLiveTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getWelcomeTitle() {
        return welcomeTitle;
    }

    public void setWelcomeTitle(String welcomeTitle) {
        this.welcomeTitle = welcomeTitle;
    }

    public String getWelcomeDetails() {
        return welcomeDetails;
    }

    public void setWelcomeDetails(String welcomeDetails) {
        this.welcomeDetails = welcomeDetails;
    }

    public String getAdminSupportContact() {
        return adminSupportContact;
    }

    public void setAdminSupportContact(String adminSupportContact) {
        this.adminSupportContact = adminSupportContact;
    }

    public String getIsOnMaintanece() {
        return isOnMaintanece;
    }

    public void setIsOnMaintanece(String isOnMaintanece) {
        this.isOnMaintanece = isOnMaintanece;
    }

    public String getUserWallet() {
        return userWallet;
    }

    public void setUserWallet(String userWallet) {
        this.userWallet = userWallet;
    }

    public String getWhenAppBecomeLiveTime() {
        return whenAppBecomeLiveTime;
    }

    public void setWhenAppBecomeLiveTime(String whenAppBecomeLiveTime) {
        this.whenAppBecomeLiveTime = whenAppBecomeLiveTime;
    }
}
