/*
 * Binds the diamond details screen's layout, inflated from R.layout.activity_diamond_details, to
 * typed fields in the same way as the signup binding. inflate builds the tree and calls bind, and
 * bind looks up six ids in order and throws naming the first one that is absent. The toolbar is
 * handled differently from the other fields: its view is found by id and then passed to
 * ToolbarMainBinding.bind, so the field holds a nested binding rather than a view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;

public final class ActivityDiamondDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView diamondCert;

  @NonNull
  public final VdbButtonWidget favoriteButton;

  @NonNull
  public final RelativeLayout radialButtonsFlipper;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  @NonNull
  public final FrameLayout selectedFragment;

  /**
   * Holds a binding built from the view found under R.id.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityDiamondDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView diamondCert, @NonNull VdbButtonWidget favoriteButton,
      @NonNull RelativeLayout radialButtonsFlipper, @NonNull VdbProgressBar searchResultProgress,
      @NonNull FrameLayout selectedFragment, @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.diamondCert = diamondCert;
    this.favoriteButton = favoriteButton;
    this.radialButtonsFlipper = radialButtonsFlipper;
    this.searchResultProgress = searchResultProgress;
    this.selectedFragment = selectedFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiamondDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiamondDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new tree's root rather than parent.
    // Attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.activity_diamond_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiamondDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.diamond_cert;
      WebView diamondCert = ViewBindings.findChildViewById(rootView, id);
      if (diamondCert == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      VdbButtonWidget favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.radial_buttons_flipper;
      RelativeLayout radialButtonsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (radialButtonsFlipper == null) {
        break missingId;
      }

      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      id = R.id.selected_fragment;
      FrameLayout selectedFragment = ViewBindings.findChildViewById(rootView, id);
      if (selectedFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View, because its exact type only matters to ToolbarMainBinding.bind,
      // which receives it next.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is built only after the null check. A missing toolbar is therefore
      // reported with this layout's id before the nested bind runs.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityDiamondDetailsBinding((LinearLayout) rootView, diamondCert, favoriteButton,
          radialButtonsFlipper, searchResultProgress, selectedFragment, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
