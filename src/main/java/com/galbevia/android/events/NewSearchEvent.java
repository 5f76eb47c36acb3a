/*
 * Holds a product type and a boxed Boolean. isInSecondFlow returns that Boolean as given, so it
 * may be null.
 */
package com.galbevia.android.events;

public class NewSearchEvent {
    String productType;
    Boolean enterSecondFlow;

    public NewSearchEvent(String productType, Boolean enterSecondFlow){
        this.productType = productType;
        this.enterSecondFlow = enterSecondFlow;
    }

    public String getProductType(){return productType;}

    public Boolean isInSecondFlow(){return enterSecondFlow;}
}
