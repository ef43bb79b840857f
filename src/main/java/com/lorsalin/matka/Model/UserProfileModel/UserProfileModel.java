/*
 * Gson parses status, response and the nested user_data object. MainActivity reads status, and
 * when it equals "1" ignoring case it copies the name and picture from getUserData into the
 * session.
 */
package com.lorsalin.matka.Model.UserProfileModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of profile_details.php.
 */
public class UserProfileModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("user_data")
    @Expose
    private UserData userData;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public UserData getUserData() {
        return userData;
    }
}
