/*
 * Wraps one boolean from the constructor, returned unchanged by refreshIcons.
 */
package com.galbevia.android.events;

public class RefreshProductIconsEvent {
    private boolean refreshIcons;

    public RefreshProductIconsEvent(boolean refreshIcons) {
        this.refreshIcons = refreshIcons;
    }

    public boolean refreshIcons() {
        return refreshIcons;
    }
}
