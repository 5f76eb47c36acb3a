/*
 * Pairs a list of stock item request ids with one status string.
 */
package com.sylelia.android.data;

import java.util.ArrayList;

public class StockItemRequestStatus {
    public ArrayList<Integer> stock_item_request_ids;
    public String status;
}
