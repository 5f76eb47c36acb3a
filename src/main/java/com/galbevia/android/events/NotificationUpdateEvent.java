/*
 * Carries one boolean from the constructor, returned unchanged by countGetupdated.
 */
package com.galbevia.android.events;

public class NotificationUpdateEvent {
    boolean isCountUpdate;

    public NotificationUpdateEvent(boolean isCountUpdate){
        this.isCountUpdate = isCountUpdate;
    }

    public boolean countGetupdated(){return isCountUpdate;}
}
