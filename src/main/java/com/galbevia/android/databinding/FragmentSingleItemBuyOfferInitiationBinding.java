/*
 * Holds typed references to the views of the single-item buy offer initiation layout. inflate
 * loads the layout and hands its root to bind, which looks up both required child views by ID and
 * either builds the binding or throws, naming the first ID it could not find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;

public final class FragmentSingleItemBuyOfferInitiationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout customItemDetailsView;

  @NonNull
  public final VdbCustomLinearLayout headerInfoContainer;

  private FragmentSingleItemBuyOfferInitiationBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbCustomInfoLayout customItemDetailsView,
      @NonNull VdbCustomLinearLayout headerInfoContainer) {
    this.rootView = rootView;
    this.customItemDetailsView = customItemDetailsView;
    this.headerInfoContainer = headerInfoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSingleItemBuyOfferInitiationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSingleItemBuyOfferInitiationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here; attaching is done by hand
    // below, so bind sees the layout's own root either way.
    View root = inflater.inflate(R.layout.fragment_single_item_buy_offer_initiation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSingleItemBuyOfferInitiationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id on the first view
    // that was not found.
    missingId: {
      id = R.id.custom_item_details_view;
      VdbCustomInfoLayout customItemDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (customItemDetailsView == null) {
        break missingId;
      }

      id = R.id.headerInfoContainer;
      VdbCustomLinearLayout headerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoContainer == null) {
        break missingId;
      }

      return new FragmentSingleItemBuyOfferInitiationBinding((ConstraintLayout) rootView,
          customItemDetailsView, headerInfoContainer);
    }
    // Builds the message from the full resource name of the missing ID rather than its bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
