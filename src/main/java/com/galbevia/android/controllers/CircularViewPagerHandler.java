package com.galbevia.android.controllers;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener for a pager fed by CircularViewPagerAdapter, whose first and last pages are wrap
 * copies of the last and first items. When the pager comes to rest on a wrap page it jumps,
 * without animation, to the real page of the same item. Page numbers are passed on to the
 * listener less one, so page 1 (the first item) is reported as 0, the front wrap page as -1 and
 * the back wrap page as the item count.
 */
public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {
    private final ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public CircularViewPagerHandler(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position - 1, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (listener != null) {
            listener.onPageSelected(position - 1);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && viewPager.getAdapter() != null) {
            int count = viewPager.getAdapter().getCount();
            int current = viewPager.getCurrentItem();
            // Only a pager with wrap pages (more than one item, so count + 2 pages) jumps.
            if (count > 2) {
                if (current == 0) {
                    viewPager.setCurrentItem(count - 2, false);
                } else if (current == count - 1) {
                    viewPager.setCurrentItem(1, false);
                }
            }
        }
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
