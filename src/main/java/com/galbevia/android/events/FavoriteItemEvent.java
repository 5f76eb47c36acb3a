/*
 * Holds four values for one item, all set by the constructor and returned as given: whether the
 * event ran, whether the item was added to favorites, its id and its product type.
 */
package com.galbevia.android.events;

public class FavoriteItemEvent {
    boolean eventExecuted;
    boolean addToFavorite;
    int itemId;
    String productType;

    public FavoriteItemEvent(boolean eventExecuted, boolean addToFavorite, int itemId, String productType){
        this.eventExecuted = eventExecuted;
        this.addToFavorite = addToFavorite;
        this.itemId = itemId;
        this.productType = productType;
    }

    public boolean isEventExecuted(){return eventExecuted;}

    public boolean isAddedToFavorite(){return addToFavorite;}

    public int getItemId(){return itemId;}

    public String getProductType(){return  productType;}
}
