/*
 * Binds DiamondDetailsActivity's ten view fields from a source view and sets all ten back to null
 * on unbind: eight VdbButtonWidget buttons, the radial buttons container and a progress bar.
 */
package com.galbevia.android;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public class DiamondDetailsActivity_ViewBinding implements Unbinder {
  private DiamondDetailsActivity target;

  public DiamondDetailsActivity_ViewBinding(DiamondDetailsActivity target) {
    // The decor view covers the whole window, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public DiamondDetailsActivity_ViewBinding(DiamondDetailsActivity target, View source) {
    this.target = target;

    // Each AsType lookup fails if its id is absent or the view is of another class; the quoted
    // text names the field in that error.
    target.mInfoButton = Utils.findRequiredViewAsType(source, R.id.info_button, "field 'mInfoButton'", VdbButtonWidget.class);
    target.mImageButton = Utils.findRequiredViewAsType(source, R.id.image_button, "field 'mImageButton'", VdbButtonWidget.class);
    target.mMatchButton = Utils.findRequiredViewAsType(source, R.id.match_button, "field 'mMatchButton'", VdbButtonWidget.class);
    target.mVideoButton = Utils.findRequiredViewAsType(source, R.id.video_button, "field 'mVideoButton'", VdbButtonWidget.class);
    target.mCertButton = Utils.findRequiredViewAsType(source, R.id.cert_button, "field 'mCertButton'", VdbButtonWidget.class);
    target.mShareButton = Utils.findRequiredViewAsType(source, R.id.share_button, "field 'mShareButton'", VdbButtonWidget.class);
    target.mFavoriteButton = Utils.findRequiredViewAsType(source, R.id.favorite_button, "field 'mFavoriteButton'", VdbButtonWidget.class);
    // The radial container is kept as a plain View, so only its presence is checked.
    target.mRadialButtons = Utils.findRequiredView(source, R.id.radial_buttons, "field 'mRadialButtons'");
    // The progress bar comes from R.id.search_result_progress, an id whose name differs from the
    // field's.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.search_result_progress, "field 'progressBar'", ProgressBar.class);
    target.mRadialShareButton = Utils.findRequiredViewAsType(source, R.id.radial_share_button, "field 'mRadialShareButton'", VdbButtonWidget.class);
  }

  @Override
  public void unbind() {
    DiamondDetailsActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfoButton = null;
    target.mImageButton = null;
    target.mMatchButton = null;
    target.mVideoButton = null;
    target.mCertButton = null;
    target.mShareButton = null;
    target.mFavoriteButton = null;
    target.mRadialButtons = null;
    target.progressBar = null;
    target.mRadialShareButton = null;
  }
}
