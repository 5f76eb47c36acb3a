// Stand-in for the ShowcaseView coach-mark library as the app uses it (a modified build that no registry serves).
package com.github.amlcurran.showcaseview;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Draws the target's highlight with the given drawable, tinted by setShowcaseColour. */
public class VdbShowcaseDrawer implements ShowcaseDrawer {
    private final Drawable highlight;

    public VdbShowcaseDrawer(Resources resources, Resources.Theme theme, int drawableId) {
        highlight = resources.getDrawable(drawableId, theme).mutate();
    }

    @Override
    public void setShowcaseColour(int color) {
        highlight.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public Drawable getHighlight() {
        return highlight;
    }
}
