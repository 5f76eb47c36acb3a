/*
 * Binds the single_pair_toggle_layout tree: a RelativeLayout root with two buttons, double_gems
 * and single_gems. inflate creates the tree from the layout and hands the root to bind, which
 * looks up both buttons beneath the root and throws if either is missing. The singlePairToggle
 * field is the root itself, so it and getRoot refer to one object.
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
import com.galbevia.android.controllers.VdbButtonWidget;

public final class SinglePairToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget doubleGems;

  @NonNull
  public final VdbButtonWidget singleGems;

  @NonNull
  public final RelativeLayout singlePairToggle;

  private SinglePairToggleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget doubleGems, @NonNull VdbButtonWidget singleGems,
      @NonNull RelativeLayout singlePairToggle) {
    this.rootView = rootView;
    this.doubleGems = doubleGems;
    this.singleGems = singleGems;
    this.singlePairToggle = singlePairToggle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePairToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePairToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, addView then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.single_pair_toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePairToggleLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // double_gems is checked before single_gems, so when both are absent the error names
      // double_gems.
      id = R.id.double_gems;
      VdbButtonWidget doubleGems = ViewBindings.findChildViewById(rootView, id);
      if (doubleGems == null) {
        break missingId;
      }

      id = R.id.single_gems;
      VdbButtonWidget singleGems = ViewBindings.findChildViewById(rootView, id);
      if (singleGems == null) {
        break missingId;
      }

      // This cast follows both lookups; a root of another ViewGroup type passes the searches and
      // then throws ClassCastException here.
      RelativeLayout singlePairToggle = (RelativeLayout) rootView;

      return new SinglePairToggleLayoutBinding((RelativeLayout) rootView, doubleGems, singleGems,
          singlePairToggle);
    }
    // With single_gems absent, id is R.id.single_gems and the message ends in its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
