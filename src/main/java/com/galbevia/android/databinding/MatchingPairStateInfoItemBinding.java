/*
 * Binds the matching_pair_state_info_item resource by inflating it straight into a caller's
 * container, so the binding's root is that container, not a new view. The single inflate path
 * attaches the layout's views to parent and then binds parent. Bind finds the required info_key
 * text widget or throws a NullPointerException naming it.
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

public final class MatchingPairStateInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private MatchingPairStateInfoItemBinding(@NonNull View rootView,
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
  public static MatchingPairStateInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views go into it and it becomes the root; a null
    // parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so no addView follows; the returned view is not
    // used, and the lookup in bind runs over parent.
    inflater.inflate(R.layout.matching_pair_state_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static MatchingPairStateInfoItemBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, because the root type here is a plain View.
      return new MatchingPairStateInfoItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
