package com.sylelia.android.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The price modes a screen can be in, as the int values the app passes around.
 */
@IntDef({PriceMode.GREEN, PriceMode.WHITE, PriceMode.ORANGE})
@Retention(RetentionPolicy.SOURCE)
public @interface PriceMode {
    int GREEN = 0;
    int WHITE = 1;
    int ORANGE = 2;
}
