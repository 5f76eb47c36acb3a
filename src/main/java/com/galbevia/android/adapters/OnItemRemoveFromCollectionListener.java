/*
 * Callback that reports a removal by collection position and item position.
 */
package com.galbevia.android.adapters;

public interface OnItemRemoveFromCollectionListener {
    void onItemRemoved(int collectionPosition, int itemPosition);
}
