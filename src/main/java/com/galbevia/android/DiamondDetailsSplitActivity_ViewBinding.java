/*
 * Binds DiamondDetailsSplitActivity's paging arrows, pager, media and favorite buttons, nav bar
 * and availability dots to its fields by resource id, and clears them in unbind(). Lookups go
 * through ButterKnife's Utils, which throw an IllegalStateException naming the field when an id is
 * missing or has the wrong class. unbind() may run only once.
 */
package com.galbevia.android;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DiamondDetailsSplitActivity_ViewBinding implements Unbinder {
    private DiamondDetailsSplitActivity target;

    public DiamondDetailsSplitActivity_ViewBinding(DiamondDetailsSplitActivity target) {
        // Searches the whole window from the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DiamondDetailsSplitActivity_ViewBinding(DiamondDetailsSplitActivity target, View source) {
        this.target = target;

        target.mNextPageButton = Utils.findRequiredViewAsType(source, R.id.next_page, "field 'mNextPageButton'", ImageView.class);
        target.mPrevPageButton = Utils.findRequiredViewAsType(source, R.id.prev_page, "field 'mPrevPageButton'", ImageView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.compare_pager, "field 'mViewPager'", ViewPager.class);
        // These four buttons and mNavBar use findRequiredView, which skips the class check, so any
        // view type under these ids is accepted.
        target.mVideoButton = Utils.findRequiredView(source, R.id.video_button, "field 'mVideoButton'");
        target.mImageButton = Utils.findRequiredView(source, R.id.photo_button, "field 'mImageButton'");
        target.mCertButton = Utils.findRequiredView(source, R.id.cert_button, "field 'mCertButton'");
        target.mInfoButton = Utils.findRequiredView(source, R.id.info_button, "field 'mInfoButton'");
        target.mFavoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'mFavoriteButton'", ImageView.class);
        // Both favorite_button and favorite_split_button must be present in the layout, since a
        // failure on either lookup aborts construction.
        target.mFavoriteSplitButton = Utils.findRequiredViewAsType(source, R.id.favorite_split_button, "field 'mFavoriteSplitButton'", ImageView.class);
        target.mNavBar = Utils.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
        target.mAvailabilityDotTop = Utils.findRequiredViewAsType(source, R.id.availability_dot_top, "field 'mAvailabilityDotTop'", ImageView.class);
        target.mAvailabilityDotBottom = Utils.findRequiredViewAsType(source, R.id.availability_dot_bottom, "field 'mAvailabilityDotBottom'", ImageView.class);
    }

    @Override
    public void unbind() {
        DiamondDetailsSplitActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target before nulling the fields means a repeat call throws at the line
        // above instead of nulling again.
        this.target = null;

        target.mNextPageButton = null;
        target.mPrevPageButton = null;
        target.mViewPager = null;
        target.mVideoButton = null;
        target.mImageButton = null;
        target.mCertButton = null;
        target.mInfoButton = null;
        target.mFavoriteButton = null;
        target.mFavoriteSplitButton = null;
        target.mNavBar = null;
        target.mAvailabilityDotTop = null;
        target.mAvailabilityDotBottom = null;
    }
}
