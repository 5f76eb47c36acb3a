/*
 * Wraps an inflated video card layout and looks up five child views by id once, keeping them as
 * public fields so callers can reach them without searching again. Both inflate overloads end in
 * bind. bind checks the ids in a fixed order and stops at the first view that is absent, then
 * throws a NullPointerException that names it. getRoot returns the root view, which bind casts to
 * RelativeLayout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view binding class for R.layout.video_card_layout.
 */
public final class VideoCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView availabilityDot;

  @NonNull
  public final VdbButtonWidget deleteFromCollectionButton;

  @NonNull
  public final RelativeLayout extraInfoContainer;

  @NonNull
  public final VdbTextWidget searchResultDescription;

  @NonNull
  public final RelativeLayout searchResultVideo;

  private VideoCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView availabilityDot, @NonNull VdbButtonWidget deleteFromCollectionButton,
      @NonNull RelativeLayout extraInfoContainer,
      @NonNull VdbTextWidget searchResultDescription, @NonNull RelativeLayout searchResultVideo) {
    this.rootView = rootView;
    this.availabilityDot = availabilityDot;
    this.deleteFromCollectionButton = deleteFromCollectionButton;
    this.extraInfoContainer = extraInfoContainer;
    this.searchResultDescription = searchResultDescription;
    this.searchResultVideo = searchResultVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the card is created detached and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params, and
    // the card is added by hand afterwards. When attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.video_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found. The label lets every failed check jump straight to the error path.
    missingId: {
      id = R.id.availability_dot;
      ImageView availabilityDot = ViewBindings.findChildViewById(rootView, id);
      if (availabilityDot == null) {
        break missingId;
      }

      id = R.id.delete_from_collection_button;
      VdbButtonWidget deleteFromCollectionButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromCollectionButton == null) {
        break missingId;
      }

      id = R.id.extra_info_container;
      RelativeLayout extraInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoContainer == null) {
        break missingId;
      }

      id = R.id.search_result_description;
      VdbTextWidget searchResultDescription = ViewBindings.findChildViewById(rootView, id);
      if (searchResultDescription == null) {
        break missingId;
      }

      id = R.id.search_result_video;
      RelativeLayout searchResultVideo = ViewBindings.findChildViewById(rootView, id);
      if (searchResultVideo == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires the bound root to be a
      // RelativeLayout, or it throws a ClassCastException.
      return new VideoCardLayoutBinding((RelativeLayout) rootView, availabilityDot,
          deleteFromCollectionButton, extraInfoContainer, searchResultDescription,
          searchResultVideo);
    }
    // getResourceName turns the int id into its full resource name. If the description view is
    // missing, for example, the message ends with id/search_result_description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
