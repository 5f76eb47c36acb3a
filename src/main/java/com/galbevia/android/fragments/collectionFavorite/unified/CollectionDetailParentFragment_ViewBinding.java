/*
 * Connects a CollectionDetailParentFragment to the views of its inflated layout. The constructor
 * looks up each view by id, checks its type and stores it in the matching field, and unbind clears
 * those fields again.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.FixedViewPager;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;

public class CollectionDetailParentFragment_ViewBinding implements Unbinder {
  private CollectionDetailParentFragment target;

  public CollectionDetailParentFragment_ViewBinding(CollectionDetailParentFragment target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up as soon as the views are bound.
    target.mImageButton = Utils.findRequiredViewAsType(source, R.id.photo_button, "field 'mImageButton'", VdbButtonWidget.class);
    target.mVideoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'mVideoButton'", VdbButtonWidget.class);
    target.mShareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'mShareButton'", VdbButtonWidget.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.compare_fragment_pager, "field 'mViewPager'", FixedViewPager.class);
    // The button bar is bound as a plain View, since the fragment only reads and sets its
    // background.
    target.mButtonsContainer = Utils.findRequiredView(source, R.id.buttons_container, "field 'mButtonsContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.result_progress, "field 'progressBar'", VdbProgressBar.class);
  }

  @Override
  public void unbind() {
    CollectionDetailParentFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again; nulling the
    // fields afterwards lets the fragment drop its references to the old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageButton = null;
    target.mVideoButton = null;
    target.mShareButton = null;
    target.mViewPager = null;
    target.mButtonsContainer = null;
    target.progressBar = null;
  }
}
