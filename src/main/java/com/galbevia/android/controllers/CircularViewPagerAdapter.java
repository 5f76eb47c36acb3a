/*
 * Supplies ImageFragment pages for a looping image pager: with more than one image, an extra page
 * is added at each end holding a copy of the last and the first image. The adapter passes itself
 * to each fragment as the share listener and forwards share requests to the listener given at
 * construction.
 */
package com.galbevia.android.controllers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.sylelia.android.data.ImageUrl;
import com.galbevia.android.fragments.details.ImageFragment;
import com.galbevia.android.listeners.MediaShareListener;
import com.galbevia.android.listeners.ViewPopulatedListener;

import java.io.File;
import java.util.List;

public class CircularViewPagerAdapter extends FragmentStatePagerAdapter implements MediaShareListener {
    private List<ImageUrl> mItems;
    private ViewPopulatedListener viewPopulatedListener;
    private MediaShareListener mediaShareListener;

    public CircularViewPagerAdapter(FragmentManager fm, List<ImageUrl> items, ViewPopulatedListener listener, MediaShareListener shareListener) {
        super(fm);
        mItems = items;
        viewPopulatedListener = listener;
        mediaShareListener = shareListener;
    }

    @Override
    public Fragment getItem(int position) {
        // Pager position p maps to item p - 1, and the ends wrap. With three items there are five
        // pages: position 0 shows item 2, positions 1 to 3 show items 0 to 2, and position 4 shows
        // item 0. With one item, position 0 uses index itemsCount - 1, which is 0.
        final int pagerPosition = position;
        final int itemsCount = mItems.size();
        if (pagerPosition == 0) {
            return ImageFragment.newInstance(mItems.get(itemsCount - 1), false, viewPopulatedListener, null, this, false, false);
        } else if (pagerPosition == itemsCount + 1) {
            return ImageFragment.newInstance(mItems.get(0), false, viewPopulatedListener, null, this, false, false);
        } else {
            return ImageFragment.newInstance(mItems.get(pagerPosition - 1), false, viewPopulatedListener, null, this, false, false);
        }

    }

    @Override
    public int getCount() {
        // A single item gets no extra pages, and zero items give zero pages.
        int count = mItems.size();
        if (count > 1) {
            return count + 2;
        } else {
            return count;
        }
    }

    @Override
    public void shareIndividualMedia(String mediaUrl, String title, String artist, File mediaFile) {
        // Nothing happens when no listener was supplied.
        if (null != this.mediaShareListener) {
            this.mediaShareListener.shareIndividualMedia(mediaUrl, title, artist, mediaFile);
        }
    }
}
