/*
 * Two bodies that mark a request as read, one for the buyer and one for the seller.
 */
package com.sylelia.android.data;

public class StockItemRequestRead {

    public static class BuyerRequest {
        public boolean read_by_buyer;
    }

    public static class SellerRequest {
        public boolean read ;
    }

}
