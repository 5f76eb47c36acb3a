/*
 * Connects CompareDiamondsActivity's fields to views in its layout and later clears them.
 * Construction looks each one up by id through ButterKnife's Utils, failing with an
 * IllegalStateException if an id is missing or of the wrong class, and unbind() nulls them once.
 */
package com.galbevia.android;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.controllers.FixedViewPager;
import com.galbevia.android.controllers.VdbButtonWidget;

public class CompareDiamondsActivity_ViewBinding implements Unbinder {
    private CompareDiamondsActivity target;

    public CompareDiamondsActivity_ViewBinding(CompareDiamondsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CompareDiamondsActivity_ViewBinding(CompareDiamondsActivity target, View source) {
        this.target = target;

        target.mImageButton = Utils.findRequiredViewAsType(source, R.id.photo_button, "field 'mImageButton'", VdbButtonWidget.class);
        target.mVideoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'mVideoButton'", VdbButtonWidget.class);
        target.mShareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'mShareButton'", VdbButtonWidget.class);
        // Bound as FixedViewPager, so the layout entry at R.id.compare_fragment_pager must be that
        // class or a subclass.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.compare_fragment_pager, "field 'mViewPager'", FixedViewPager.class);
        // findRequiredView does no cast, so mButtonsContainer accepts whatever view class the
        // layout uses under R.id.buttons_container.
        target.mButtonsContainer = Utils.findRequiredView(source, R.id.buttons_container, "field 'mButtonsContainer'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.compare_result_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CompareDiamondsActivity target = this.target;
        // this.target is null only after a previous unbind(), so a repeated call throws rather
        // than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageButton = null;
        target.mVideoButton = null;
        target.mShareButton = null;
        target.mViewPager = null;
        target.mButtonsContainer = null;
        target.mProgressBar = null;
    }
}
