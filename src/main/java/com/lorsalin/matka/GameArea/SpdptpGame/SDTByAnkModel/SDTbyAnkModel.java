/*
 * Holds one server reply as Gson reads it: each field is bound to the JSON key named in its
 * @SerializedName, and @Expose marks it for Gson when Gson is set to honour that annotation. Every
 * value arrives as a String, counts and prices included, so callers parse numbers themselves.
 */
package com.lorsalin.matka.GameArea.SpdptpGame.SDTByAnkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SDTbyAnkModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("numbers_group_data")
    @Expose
    private String numbersGroupData;
    /**
     * The panel count and per-panel price are kept as text, so any sum such as count times price
     * needs a numeric parse and a plan for a null or non-numeric value.
     */
    @SerializedName("panel_total_count")
    @Expose
    private String panelTotalCount;
    @SerializedName("price_per_panel")
    @Expose
    private String pricePerPanel;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getNumbersGroupData() {
        return numbersGroupData;
    }

    public void setNumbersGroupData(String numbersGroupData) {
        this.numbersGroupData = numbersGroupData;
    }

    public String getPanelTotalCount() {
        return panelTotalCount;
    }

    public void setPanelTotalCount(String panelTotalCount) {
        this.panelTotalCount = panelTotalCount;
    }

    public String getPricePerPanel() {
        return pricePerPanel;
    }

    public void setPricePerPanel(String pricePerPanel) {
        this.pricePerPanel = pricePerPanel;
    }

}
