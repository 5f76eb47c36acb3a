/*
 * Holds one process-wide favorites count in a mutable static field that starts at zero.
 */
package com.galbevia.android.utils;

public class FavoriteToolbarDataProvider {
    public static int favCount = 0;
}
