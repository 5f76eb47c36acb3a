package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of POST bulk_actions: one action on many items, or on every item a search finds when
 * itemIds is empty and searchParams is set. The email actions also carry the mail fields.
 */
public class BulkAction {
    @SerializedName("action_type")
    public String actionType;

    @SerializedName("price_mode")
    public int priceMode;

    @SerializedName("stock_type")
    public String stockType;

    @SerializedName("item_ids")
    public List<Integer> itemIds;

    @SerializedName("search_params")
    public String searchParams;

    public String comment;

    public String subject;

    @SerializedName("send_to")
    public String sendTo;

    public List<String> cc;

    public BulkAction() {
    }

    public BulkAction(String actionType, int priceMode, String stockType, List<Integer> itemIds) {
        this.actionType = actionType;
        this.priceMode = priceMode;
        this.stockType = stockType;
        this.itemIds = itemIds;
    }
}
