/*
 * Keeps one Typeface per asset path for the whole process. A font is loaded from the app's assets
 * the first time its path is requested and reused after that.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

class TypefaceCache
{
  private static final Map mTypefacesMap = new HashMap();

    public static Typeface getFont(Context context, String typefaceName)
  {
    Typeface typeface;
    if (mTypefacesMap.containsKey(typefaceName)) {

        typeface = (Typeface)mTypefacesMap.get(typefaceName);
    }
    else {

      typeface = Typeface.createFromAsset(context.getAssets(), typefaceName);
      mTypefacesMap.put(typefaceName, typeface);
    }

    return typeface;

  }
}
