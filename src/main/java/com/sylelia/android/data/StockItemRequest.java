/*
 * Request body for a stock item request. Field names serve as JSON keys, except
 * additionalAttributes, which Gson's SerializedName maps to additional_attributes. Offer amounts
 * are strings, while offer_size is a double.
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

public class StockItemRequest {
    public String comments;
    public String request_type;
    public String offer_total_sales_price;
    public String offer_price_per_carat;
    public String offer_discount_percent;
    public double offer_size;
    public String hold_hours;
    public int quantity;
    public int stock_item_id;
    public String phone;
    public String name;
    public String payment_type;
    public String pay_within;
    public String email;
    @SerializedName("additional_attributes")
    public RequestAdditionalAttributes additionalAttributes;
    public int price_mode;
    public int location_id;

}
