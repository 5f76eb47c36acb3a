/*
 * Binds the cart-failure widget layout: a FrameLayout root with one required ImageView child.
 * Either inflate overload inflates the layout, may add it to a parent and then calls bind. bind
 * throws a NullPointerException naming button_image if that child is absent, and otherwise builds
 * the binding, whose buttonView field is the root itself.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class VdbCartFailureWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final FrameLayout buttonView;

  private VdbCartFailureWidgetBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonImage, @NonNull FrameLayout buttonView) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbCartFailureWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbCartFailureWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the root stays detached. addView runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.vdb_cart_failure_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbCartFailureWidgetBinding bind(@NonNull View rootView) {
      // With a single required child, the method throws at once instead of using a labelled block.
      // The id's resource name goes into the message.
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, R.id.button_image);
      if (buttonImage == null) {
          throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.button_image)));
      }

      // buttonView holds the same object as rootView, so getRoot() and buttonView return one
      // FrameLayout. A root of another type fails here with a ClassCastException.
      FrameLayout buttonView = (FrameLayout) rootView;

      return new VdbCartFailureWidgetBinding((FrameLayout) rootView, buttonImage, buttonView);
  }
}
