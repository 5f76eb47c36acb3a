/*
 * Carries one boolean from the constructor, returned unchanged by isPublicUser.
 */
package com.galbevia.android.events;

public class UserChangeEvent {
    private boolean publicUser;

    public UserChangeEvent(boolean publicUser) {
        this.publicUser = publicUser;
    }

    public boolean isPublicUser() {
        return publicUser;
    }
}
