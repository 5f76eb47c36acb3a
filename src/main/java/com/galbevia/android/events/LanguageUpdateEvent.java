/*
 * Wraps a single boolean set at construction and returned unchanged by isLanguageUpdated.
 */
package com.galbevia.android.events;

public class LanguageUpdateEvent {
    boolean isLanguageUpdated;

    public LanguageUpdateEvent(boolean isLanguageUpdated){
        this.isLanguageUpdated = isLanguageUpdated;
    }

    public boolean isLanguageUpdated(){return isLanguageUpdated;}
}
