/*
 * Response model that nests one request message under data. Message carries the text, author name,
 * the request and user ids, timestamps and an automatic flag.
 */
package com.sylelia.android.data;

public class StockItemMessage {

    public Data data;

    public class Data {
        public Message stock_item_request_message;
    }

    public class Message {
        public String created_at;
        public String updated_at;
        public String message;
        public String name;
        public int id;
        public int stock_item_request_id;
        public int user_id;
        public boolean automatic;
    }

}
