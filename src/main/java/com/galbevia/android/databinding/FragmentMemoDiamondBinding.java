/*
 * Binds the fragment_memo_diamond layout under a RelativeLayout root. The layout holds a custom
 * info layout, a header container, a comment input field, a ScrollView, a request button and a
 * RelativeLayout field named shareableLayout. inflate builds the view tree and hands it to bind.
 * bind resolves the six children in a fixed order and either returns a holder with every field set
 * or throws for the first id it cannot find. Nothing here changes after construction, so the
 * holder's references stay valid for as long as its views do.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbInputField;

public final class FragmentMemoDiamondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout customRequestView;

  @NonNull
  public final VdbCustomLinearLayout headerInfoContainer;

  @NonNull
  public final VdbInputField inputFieldComments;

  @NonNull
  public final ScrollView parentScrollview;

  @NonNull
  public final VdbButtonWidget placeRequest;

  @NonNull
  public final RelativeLayout shareableLayout;

  /**
   * Only bind calls this, and only after all six lookups have succeeded, so no field is ever left
   * null.
   */
  private FragmentMemoDiamondBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbCustomInfoLayout customRequestView,
      @NonNull VdbCustomLinearLayout headerInfoContainer,
      @NonNull VdbInputField inputFieldComments, @NonNull ScrollView parentScrollview,
      @NonNull VdbButtonWidget placeRequest, @NonNull RelativeLayout shareableLayout) {
    this.rootView = rootView;
    this.customRequestView = customRequestView;
    this.headerInfoContainer = headerInfoContainer;
    this.inputFieldComments = inputFieldComments;
    this.parentScrollview = parentScrollview;
    this.placeRequest = placeRequest;
    this.shareableLayout = shareableLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemoDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemoDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only reads layout params from parent; attaching, if
    // requested, happens by hand below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_memo_diamond, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemoDiamondBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The lookup order decides which id is reported when several are missing; only the first one
    // found null is named. Example: with custom_request_view present and both headerInfoContainer
    // and place_request absent, id is R.id.headerInfoContainer at the break, so that is the name
    // in the message.
    missingId: {
      id = R.id.custom_request_view;
      VdbCustomInfoLayout customRequestView = ViewBindings.findChildViewById(rootView, id);
      if (customRequestView == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake_case ids around it, so a failure here reads
      // com.galbevia.android:id/headerInfoContainer.
      id = R.id.headerInfoContainer;
      VdbCustomLinearLayout headerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerInfoContainer == null) {
        break missingId;
      }

      id = R.id.input_field_comments;
      VdbInputField inputFieldComments = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldComments == null) {
        break missingId;
      }

      id = R.id.parent_scrollview;
      ScrollView parentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollview == null) {
        break missingId;
      }

      id = R.id.place_request;
      VdbButtonWidget placeRequest = ViewBindings.findChildViewById(rootView, id);
      if (placeRequest == null) {
        break missingId;
      }

      id = R.id.shareable_layout;
      RelativeLayout shareableLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareableLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches getRoot's return type; a root of another type throws
      // ClassCastException instead of building the holder.
      return new FragmentMemoDiamondBinding((RelativeLayout) rootView, customRequestView,
          headerInfoContainer, inputFieldComments, parentScrollview, placeRequest, shareableLayout);
    }
    // getResourceName yields the full name, such as com.galbevia.android:id/shareable_layout, so the
    // message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
