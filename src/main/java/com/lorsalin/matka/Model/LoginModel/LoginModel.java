package com.lorsalin.matka.Model.LoginModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of login, register, OTP, username, password and MPIN calls. A successful
 * login, register, OTP check or MPIN check carries the player's user id.
 */
public class LoginModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("user_id")
    @Expose
    private String userId;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public String getUserId() {
        return userId;
    }
}
