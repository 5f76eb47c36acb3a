/*
 * Groups an item, a stock item id, issue type ids and an issue description into one object. The
 * constructor stores each argument in its public field and keeps the caller's list rather than
 * copying it.
 */
package com.sylelia.android.data;

import java.util.List;

@SuppressWarnings("unused")
public class ItemRequest {

    public Item item_detail;
    public int stock_item_id;
    public List<Integer> issue_type_ids;
    public String issue_description;

    public ItemRequest(Item itemDetail, int itemID, List<Integer> issueTypeIds, String issueDescription) {
        item_detail = itemDetail;
        stock_item_id = itemID;
        issue_type_ids = issueTypeIds;
        issue_description = issueDescription;
    }
}
