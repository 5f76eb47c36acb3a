/*
 * Binds the media_layout tree, whose root LinearLayout holds a frame for media, a share image, a
 * share text widget and an inner share container. `inflate` produces the tree and delegates to
 * `bind`, which resolves four children by id in a fixed order. It also takes one field straight
 * from the root, so that field and `getRoot()` refer to the same view. A missing child makes
 * `bind` throw, naming the first id not found.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class MediaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutMedia;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout linearLayoutShareBottom;

  @NonNull
  public final LinearLayout linearlayoutSharemedia;

  @NonNull
  public final VdbTextWidget textShare;

  private MediaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayoutMedia, @NonNull ImageView imageShare,
      @NonNull LinearLayout linearLayoutShareBottom, @NonNull LinearLayout linearlayoutSharemedia,
      @NonNull VdbTextWidget textShare) {
    this.rootView = rootView;
    this.frameLayoutMedia = frameLayoutMedia;
    this.imageShare = imageShare;
    this.linearLayoutShareBottom = linearLayoutShareBottom;
    this.linearlayoutSharemedia = linearlayoutSharemedia;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the media_layout root itself; attaching
    // separately through `addView` keeps that root as the value passed to `bind`. A true
    // `attachToParent` needs a non-null `parent`.
    View root = inflater.inflate(R.layout.media_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups fixes which view is reported when several are absent. Only the first
    // null result is named, because the block is exited at once.
    missingId: {
      id = R.id.frame_layout_media;
      FrameLayout frameLayoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutMedia == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      // Not looked up: this field is the root view cast to LinearLayout, so it never triggers the
      // missing-id path. A non-LinearLayout root throws ClassCastException here instead.
      LinearLayout linearLayoutShareBottom = (LinearLayout) rootView;

      id = R.id.linearlayout_sharemedia;
      LinearLayout linearlayoutSharemedia = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutSharemedia == null) {
        break missingId;
      }

      id = R.id.text_share;
      VdbTextWidget textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // `linearLayoutShareBottom` and the first argument are the same object, so the binding holds
      // the root twice.
      return new MediaLayoutBinding((LinearLayout) rootView, frameLayoutMedia, imageShare,
          linearLayoutShareBottom, linearlayoutSharemedia, textShare);
    }
    // `id` here still equals the lookup that returned null; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
