/*
 * Carries the home block of the starline market reply: user name and wallet, server time, welcome
 * text, support contact and a maintenance flag. Gson fills it from the "home_data" key of
 * getStarlineMarketModel, and every value is a String, the wallet amount and the flag included.
 */
package com.lorsalin.matka.GameArea.StarlineGame.StarLinemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StarlineHomeData {

    @SerializedName("user_name")
    @Expose
    private String userName;
    /**
     * The wallet balance arrives as text and has to be parsed before any arithmetic.
     */
    @SerializedName("user_wallet")
    @Expose
    private String userWallet;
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
    /**
     * Gson matches JSON keys exactly, so this key must keep the spelling "is_on_maintanece".
     * Correcting it here would leave the field null.
     */
    @SerializedName("is_on_maintanece")
    @Expose
    private String isOnMaintanece;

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
}
