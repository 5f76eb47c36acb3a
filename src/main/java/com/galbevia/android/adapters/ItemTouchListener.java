package com.galbevia.android.adapters;

/**
 * Told when a row is dragged from one position to another.
 */
public interface ItemTouchListener {
    void onItemMove(int fromPosition, int toPosition);
}
