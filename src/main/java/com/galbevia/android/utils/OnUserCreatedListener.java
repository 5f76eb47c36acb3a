/*
 * Single-method callback that passes a name string to its implementer.
 */
package com.galbevia.android.utils;

public interface OnUserCreatedListener {
    public void onUserCreated(String name);
}
