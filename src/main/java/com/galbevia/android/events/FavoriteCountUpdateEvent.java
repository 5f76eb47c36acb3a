/*
 * Carries one boolean from the constructor, returned unchanged by countGetupdated.
 */
package com.galbevia.android.events;

public class FavoriteCountUpdateEvent {
    boolean isCountUpdate;

    public FavoriteCountUpdateEvent(boolean isCountUpdate){
        this.isCountUpdate = isCountUpdate;
    }

    public boolean countGetupdated(){return isCountUpdate;}
}
