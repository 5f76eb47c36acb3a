/*
 * Carries an int price mode that is passed in at construction and returned by getPriceMode.
 */
package com.galbevia.android.events;

public class PriceModeChangeEvent {

    private int mPriceMode;

    public PriceModeChangeEvent(int pPriceMode) {
        this.mPriceMode = pPriceMode;
    }

    public int getPriceMode() {
        return mPriceMode;
    }

}
