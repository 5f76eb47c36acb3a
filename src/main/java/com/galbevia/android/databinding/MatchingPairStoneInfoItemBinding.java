/*
 * Holds the single required child of the matching_pair_stone_info_item layout, bound onto an
 * existing parent instead of onto a new root. inflate adds the layout's views into the parent and
 * then binds to that parent. bind throws when the child id is absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class MatchingPairStoneInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private MatchingPairStoneInfoItemBinding(@NonNull View rootView,
      @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchingPairStoneInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // There is no variant without a parent: the layout is always inflated into one, so null is
    // rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.matching_pair_stone_info_item, parent);
    // bind receives the parent itself, so getRoot returns the caller's parent, and infoKey is
    // searched for among the parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static MatchingPairStoneInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the view that is missing.
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      return new MatchingPairStoneInfoItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
