/*
 * Carries a product type in a public field that getProductType also returns, so callers can
 * overwrite it.
 */
package com.galbevia.android.events;

public class SearchGroupUpdateEvent {
    public String productType;

    public SearchGroupUpdateEvent(String productType){
        this.productType = productType;
    }

    public String getProductType(){return productType;}
}
