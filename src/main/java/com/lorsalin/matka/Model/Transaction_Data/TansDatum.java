/*
 * Gson sets all six fields as text from the keys in the annotations, so the amount must be parsed
 * before any arithmetic. bidNumber and marketName stay null whenever the answer lacks their keys,
 * so check for null before showing them. There are no setters; the getters return the parsed
 * values.
 */
package com.lorsalin.matka.Model.Transaction_Data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction. Bids (type 4) also name the number and the market.
 */
public class TansDatum {

    @SerializedName("tr_type")
    @Expose
    private String trType;
    @SerializedName("transaction_name")
    @Expose
    private String transactionName;
    @SerializedName("amt")
    @Expose
    private String amt;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("bid_number")
    @Expose
    private String bidNumber;
    @SerializedName("market_name")
    @Expose
    private String marketName;

    public String getTrType() {
        return trType;
    }

    public String getTransactionName() {
        return transactionName;
    }

    public String getAmt() {
        return amt;
    }

    public String getDate() {
        return date;
    }

    public String getBidNumber() {
        return bidNumber;
    }

    public String getMarketName() {
        return marketName;
    }
}
