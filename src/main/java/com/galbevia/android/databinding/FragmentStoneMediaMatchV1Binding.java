/*
 * Holds typed references to a layout whose RelativeLayout root holds two media slider containers,
 * two toolbar containers, a close icon, a nested RelativeLayout and a separator. bind checks each
 * child ID in turn and throws, naming the first missing one. The root itself is exposed twice: as
 * getRoot() and as the rootRelative field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.SeparatorView;

public final class FragmentStoneMediaMatchV1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FrameLayout mediaSliderContainer;

  @NonNull
  public final FrameLayout mediaSliderMatchContainer;

  @NonNull
  public final RelativeLayout parentRelative;

  /**
   * Refers to the same object that getRoot() returns; it is not looked up by ID.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final SeparatorView separatorDetails;

  @NonNull
  public final FrameLayout toolbarLayout;

  @NonNull
  public final FrameLayout toolbarMatchLayout;

  private FragmentStoneMediaMatchV1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIcon, @NonNull FrameLayout mediaSliderContainer,
      @NonNull FrameLayout mediaSliderMatchContainer, @NonNull RelativeLayout parentRelative,
      @NonNull RelativeLayout rootRelative, @NonNull SeparatorView separatorDetails,
      @NonNull FrameLayout toolbarLayout, @NonNull FrameLayout toolbarMatchLayout) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.mediaSliderContainer = mediaSliderContainer;
    this.mediaSliderMatchContainer = mediaSliderMatchContainer;
    this.parentRelative = parentRelative;
    this.rootRelative = rootRelative;
    this.separatorDetails = separatorDetails;
    this.toolbarLayout = toolbarLayout;
    this.toolbarMatchLayout = toolbarMatchLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoneMediaMatchV1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoneMediaMatchV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned View is the layout root that bind expects; the parent
    // only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_stone_media_match_v1, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoneMediaMatchV1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id set to the ID just searched for, and that ID goes
    // into the exception message.
    missingId: {
      id = R.id.close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.media_slider_container;
      FrameLayout mediaSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderContainer == null) {
        break missingId;
      }

      id = R.id.media_slider_match_container;
      FrameLayout mediaSliderMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaSliderMatchContainer == null) {
        break missingId;
      }

      id = R.id.parent_relative;
      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, id);
      if (parentRelative == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup, because findChildViewById searches only the
      // root's children and would not match the root's own ID; no null check is needed, as
      // rootView is non-null.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      id = R.id.separator_details;
      SeparatorView separatorDetails = ViewBindings.findChildViewById(rootView, id);
      if (separatorDetails == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      FrameLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_match_layout;
      FrameLayout toolbarMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMatchLayout == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout a second time for the rootView field, so getRoot() and
      // rootRelative reference the same view.
      return new FragmentStoneMediaMatchV1Binding((RelativeLayout) rootView, closeIcon,
          mediaSliderContainer, mediaSliderMatchContainer, parentRelative, rootRelative,
          separatorDetails, toolbarLayout, toolbarMatchLayout);
    }
    // Reached only through a break; id is never the root's own ID here, since the root is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
