/*
 * Gson fills number from the number key. Keeping it as text keeps a leading zero, as in "05".
 */
package com.lorsalin.matka.Model.BetNumbers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One allowed bet number, as text ("5", "05", "123").
 */
public class BetNumbersData {

    @SerializedName("number")
    @Expose
    private String number;

    public String getNumber() {
        return number;
    }
}
