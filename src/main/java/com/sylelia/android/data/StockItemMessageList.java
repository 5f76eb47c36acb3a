/*
 * Response model holding a titled list of messages that reuse StockItemMessage.Message.
 */
package com.sylelia.android.data;

import java.util.List;

public class StockItemMessageList {
    public Data data;

    public class Data {
        public List<StockItemMessage.Message> stock_item_request_messages;
        public String title;
    }
}
