/*
 * Adds no behavior to ViewPager; the two-argument constructor is the one used when the view is
 * inflated from XML.
 */
package com.galbevia.android.controllers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the two-page compare and collection screens.
 */
public class FixedViewPager extends ViewPager {

    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
