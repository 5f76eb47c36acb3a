/*
 * Binds the banner info layout, a ConstraintLayout root with a background image and a text widget.
 * inflate builds the root and hands it to bind, which finds the two children by id and fails on
 * the first missing one. The public parent field and the private root refer to the same
 * ConstraintLayout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BannerInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerInfoBackground;

  @NonNull
  public final VdbTextWidget bannerInfoText;

  /**
   * Not looked up by id: bind sets it to the root view itself.
   */
  @NonNull
  public final ConstraintLayout parent;

  private BannerInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerInfoBackground, @NonNull VdbTextWidget bannerInfoText,
      @NonNull ConstraintLayout parent) {
    this.rootView = rootView;
    this.bannerInfoBackground = bannerInfoBackground;
    this.bannerInfoText = bannerInfoText;
    this.parent = parent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still provides
    // layout params; addView below attaches only when asked and needs parent to be non-null.
    View root = inflater.inflate(R.layout.banner_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.banner_info_background;
      // If a view with this id exists but is not an ImageView, the typed assignment throws
      // ClassCastException instead of reaching the missing-view path.
      ImageView bannerInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoBackground == null) {
        break missingId;
      }

      id = R.id.banner_info_text;
      VdbTextWidget bannerInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfoText == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      return new BannerInfoLayoutBinding((ConstraintLayout) rootView, bannerInfoBackground,
          bannerInfoText, parent);
    }
    // Reached only after a break; id then holds the last id tried, e.g. R.id.banner_info_text when
    // the background was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
