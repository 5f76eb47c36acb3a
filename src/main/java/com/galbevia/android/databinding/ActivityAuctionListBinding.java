/*
 * Binds the activity_auction_list layout, whose RelativeLayout root holds main_fragment_container
 * and an included toolbar wrapped in a nested ToolbarAuctionBinding. Both inflate overloads create
 * the tree and hand it to bind. bind checks the two children in order, wraps the toolbar and
 * returns the holder, or throws a NullPointerException naming the first missing id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class ActivityAuctionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFragmentContainer;

  /**
   * A nested binding rather than a view, created in bind from the child with id toolbar.
   */
  @NonNull
  public final ToolbarAuctionBinding toolbar;

  private ActivityAuctionListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mainFragmentContainer, @NonNull ToolbarAuctionBinding toolbar) {
    this.rootView = rootView;
    this.mainFragmentContainer = mainFragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. The root joins it through the separate addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_auction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuctionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked before the toolbar, so if both are missing the message names
      // main_fragment_container.
      id = R.id.main_fragment_container;
      FrameLayout mainFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built only once the toolbar view exists. Anything thrown by the nested bind propagates out
      // of this method.
      ToolbarAuctionBinding binding_toolbar = ToolbarAuctionBinding.bind(toolbar);

      // The root must be a RelativeLayout. Any other type throws ClassCastException here, after
      // both children were already found.
      return new ActivityAuctionListBinding((RelativeLayout) rootView, mainFragmentContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
