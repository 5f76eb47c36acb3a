/*
 * Carries the result of a bulk-list change for several cart item ids: whether the event ran,
 * whether the items were added, the ids and the product type. getItemList returns the very list
 * given to the constructor, not a copy.
 */
package com.galbevia.android.events;

import java.util.ArrayList;

public class BulkListUpdateEvent {
    boolean eventExecuted;
    boolean isAddedToList;
    ArrayList<Integer> cartItemIds;
    String productType;

    public BulkListUpdateEvent(boolean eventExecuted, boolean isAddedToList, ArrayList<Integer> cartItemIds, String productType){
        this.eventExecuted = eventExecuted;
        this.isAddedToList = isAddedToList;
        this.cartItemIds = cartItemIds;
        this.productType = productType;
    }

    public boolean isEventExecuted(){return eventExecuted;}

    public boolean isAddedToBulkList(){return isAddedToList;}

    public ArrayList<Integer> getItemList(){return cartItemIds;}

    public String getProductType(){return  productType;}
}
