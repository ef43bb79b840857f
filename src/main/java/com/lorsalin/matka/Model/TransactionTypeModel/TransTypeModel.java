/*
 * Gson fills status, response and the data list of transaction types from the JSON. A key that is
 * absent leaves its field null; the getters only return what was parsed.
 */
package com.lorsalin.matka.Model.TransactionTypeModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of get_trans_type.php: the wallet transaction types.
 */
public class TransTypeModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("data")
    @Expose
    private List<TansTypeData> data;

    public String getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public List<TansTypeData> getData() {
        return data;
    }
}
