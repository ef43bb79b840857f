/*
 * Gson fills the three fields from the matching JSON keys. All of them stay text, so the wallet
 * balance needs parsing before arithmetic. MainActivity copies fullName and profilePicture into
 * the session.
 */
package com.lorsalin.matka.Model.UserProfileModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The player's profile: wallet balance (text), full name and picture URL.
 */
public class UserData {

    @SerializedName("user_wallet")
    @Expose
    private String userWallet;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("profile_picture")
    @Expose
    private String profilePicture;

    public String getUserWallet() {
        return userWallet;
    }

    public String getFullName() {
        return fullName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
