/*
 * Wraps one boolean from the constructor, returned unchanged by isVariationsAdded.
 */
package com.galbevia.android.events;

public class VariationsAddedEvent {
    boolean variationsAdded;

    public VariationsAddedEvent(boolean variationsAdded){
        this.variationsAdded = variationsAdded;
    }

    public boolean isVariationsAdded(){return variationsAdded;}

}
