/*
 * Gson sets the id and the display name from trans_id and trans_name. The id stays text, so
 * compare it as a string such as "4", not as a number.
 */
package com.lorsalin.matka.Model.TransactionTypeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One transaction type: 1 win, 2 coins added, 3 redeemed, 4 bid, 5 all.
 */
public class TansTypeData {

    @SerializedName("trans_id")
    @Expose
    private String transId;
    @SerializedName("trans_name")
    @Expose
    private String transName;

    public String getTransId() {
        return transId;
    }

    public String getTransName() {
        return transName;
    }
}
