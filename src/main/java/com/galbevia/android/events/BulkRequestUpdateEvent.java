/*
 * Holds four values for a single item, all set once by the constructor: whether the event ran,
 * whether the item was added to the bulk list, its id and its product type.
 */
package com.galbevia.android.events;

public class BulkRequestUpdateEvent {
    boolean eventExecuted;
    boolean isAddedToList;
    int itemId;
    String productType;

    public BulkRequestUpdateEvent(boolean eventExecuted, boolean isAddedToList, int itemId, String productType){
        this.eventExecuted = eventExecuted;
        this.isAddedToList = isAddedToList;
        this.itemId = itemId;
        this.productType = productType;
    }

    public boolean isEventExecuted(){return eventExecuted;}

    public boolean isAddedToBulkList(){return isAddedToList;}

    public int getItemId(){return itemId;}

    public String getProductType(){return  productType;}
}
