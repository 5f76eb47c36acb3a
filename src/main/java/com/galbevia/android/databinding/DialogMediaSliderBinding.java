/*
 * Gives typed access to the views of a media slider dialog layout rooted in a RelativeLayout: a
 * FrameLayout, an ImageView, a VdbTextWidget and a nested RelativeLayout, plus the root. inflate
 * builds the tree from R.layout.dialog_media_slider and passes it to bind, which finds the four
 * children by id and throws naming the first one missing.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class DialogMediaSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final VdbTextWidget mediaPageNumberWidget;

  /**
   * Holds the root itself, so this field and getRoot return one object.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout rlIvClose;

  private DialogMediaSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivClose,
      @NonNull VdbTextWidget mediaPageNumberWidget, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout rlIvClose) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivClose = ivClose;
    this.mediaPageNumberWidget = mediaPageNumberWidget;
    this.parentLayout = parentLayout;
    this.rlIvClose = rlIvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMediaSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the content with no parent, leaving it detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached first and add afterwards, so parent only informs the layout params while
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_media_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMediaSliderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Any null lookup breaks to the throw with id on the failing view; e.g. if iv_close is
    // missing, fragment_container has already passed and media_page_number_widget is never
    // checked.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.media_page_number_widget;
      VdbTextWidget mediaPageNumberWidget = ViewBindings.findChildViewById(rootView, id);
      if (mediaPageNumberWidget == null) {
        break missingId;
      }

      // The root cast to RelativeLayout serves as parentLayout with no search, so a root of
      // another type fails here with ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.rl_iv_close;
      RelativeLayout rlIvClose = ViewBindings.findChildViewById(rootView, id);
      if (rlIvClose == null) {
        break missingId;
      }

      return new DialogMediaSliderBinding((RelativeLayout) rootView, fragmentContainer, ivClose,
          mediaPageNumberWidget, parentLayout, rlIvClose);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
