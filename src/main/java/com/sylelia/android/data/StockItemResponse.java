/*
 * Response model read through getters. Data wraps one stock item request and an error code, and a
 * top-level message sits beside it.
 */
package com.sylelia.android.data;

import com.google.gson.annotations.SerializedName;

public class StockItemResponse {

    /**
     * Gson fills this field from the key "data", or from "response" when that key appears instead.
     */
    @SerializedName(alternate = "response", value = "data")
    private Data data;
    private String message;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class Data {

        private StockRequest.StockItem stock_item_request;
        private int error_code;

        public StockRequest.StockItem getStockItemRequest() {
            return stock_item_request;
        }

        public int getErrorCode() {
            return error_code;
        }
    }


}
