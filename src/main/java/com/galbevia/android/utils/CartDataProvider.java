package com.galbevia.android.utils;

/**
 * The number of items in the signed-in user's cart, shown by the toolbar badges of every screen.
 */
public class CartDataProvider {
    public static int cartCount;
}
