/*
 * Supplies typefaces. Asset fonts are loaded once per path and cached in a static map, and system
 * sans-serif faces are created by style number. A lazily created shared instance also holds a font
 * family number that callers set and read.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.Typeface;

import com.sylelia.android.data.LocaleUtils;

import java.util.HashMap;
import java.util.Map;

public class FontManager {

    static FontManager fontManager;

    /**
     * Static, so the cache is shared and lasts for the process.
     */
    private static final Map<String, Typeface> mTypefacesMap = new HashMap<>();
    private int fontFamily = 0;

    public static FontManager getInstance() {
        if (fontManager == null)
            fontManager = new FontManager();

        return fontManager;
    }

    public void setFontFamily(int font) {
        fontFamily = font;
    }

    public int getFontFamily() {
        return fontFamily;
    }

    public Typeface getFont(Context c, String path) {
        Typeface tf;
        // The first request for a path loads it from assets; later requests return the same
        // Typeface object.
        if (mTypefacesMap.containsKey(path)) {
            tf = mTypefacesMap.get(path);
        } else {
            tf = Typeface.createFromAsset(c.getAssets(), path);
            mTypefacesMap.put(path, tf);
        }
        return tf;
    }

    /**
     * <p>
     * This is to be used in place of @link Typeface.create(String familyName, int style) in our code
     * </p>
     * @param style 0 for regular, 1 for bold, 2 for medium
     * @return
     *      sans-serif Typeface for the given style
     */
    public Typeface getFont(int style){
        Typeface typeface;
        switch(style){
            case 0: typeface = Typeface.create("sans-serif", Typeface.NORMAL);
            break;
            case 1: typeface = Typeface.create("sans-serif", Typeface.BOLD);
            break;
            case 2:
                // Style 2 asks for the "sans-serif-medium" family, built by formatting with the
                // current locale.
                typeface = Typeface.create(String.format(LocaleUtils.getInstance().getCurrentLocale(), "%s-medium", "sans-serif"), Typeface.NORMAL);
                break;
            // Any other style number falls back to regular sans-serif.
            default: typeface = Typeface.create("sans-serif", Typeface.NORMAL);
                break;
        }

        return typeface;
    }

}
