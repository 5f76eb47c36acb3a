package com.galbevia.android.controllers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the app's tabbed screens (color search tabs, auction results).
 */
public class VdbCustomViewPager extends ViewPager {

    public VdbCustomViewPager(Context context) {
        super(context);
    }

    public VdbCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
