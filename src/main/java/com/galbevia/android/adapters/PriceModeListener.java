package com.galbevia.android.adapters;

/**
 * Told when the user switches the price mode, so prices are shown in the new mode.
 */
public interface PriceModeListener {
    void onPriceModeChanged(int priceMode);
}
