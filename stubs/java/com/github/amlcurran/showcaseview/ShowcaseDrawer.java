// Stand-in for the ShowcaseView coach-mark library as the app uses it (a modified build that no registry serves).
package com.github.amlcurran.showcaseview;

import android.graphics.drawable.Drawable;

/** The highlight an overlay draws around its target. */
public interface ShowcaseDrawer {
    void setShowcaseColour(int color);

    Drawable getHighlight();
}
