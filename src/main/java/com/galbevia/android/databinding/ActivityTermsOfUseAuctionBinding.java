/*
 * Binds the auction terms-of-use layout: a text widget, a progress bar and a toolbar view whose
 * subtree gets its own ToolbarMainBinding. inflate builds activity_terms_of_use_auction and passes
 * its root to bind. bind finds the three views by id in order, binds the toolbar's subtree and
 * hands everything to the private constructor. A missing view stops binding with a
 * NullPointerException naming the first absent id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ActivityTermsOfUseAuctionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget termsOfUse;

  @NonNull
  public final VdbProgressBar termsProgress;

  /**
   * Holds a nested binding built from the view with id toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  private ActivityTermsOfUseAuctionBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget termsOfUse, @NonNull VdbProgressBar termsProgress,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.termsOfUse = termsOfUse;
    this.termsProgress = termsProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsOfUseAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsOfUseAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind, while a given parent still provides its layout
    // params.
    View root = inflater.inflate(R.layout.activity_terms_of_use_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsOfUseAuctionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.terms_of_use;
      VdbTextWidget termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      id = R.id.terms_progress;
      VdbProgressBar termsProgress = ViewBindings.findChildViewById(rootView, id);
      if (termsProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only passed on to ToolbarMainBinding.bind. Anything
      // that call throws reaches the caller unchanged, since this block catches nothing.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      // Reached only when all three lookups succeeded. The cast requires a RelativeLayout root.
      return new ActivityTermsOfUseAuctionBinding((RelativeLayout) rootView, termsOfUse,
          termsProgress, binding_toolbar);
    }
    // Names the first id that was missing, e.g. an absent terms_progress when terms_of_use was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
