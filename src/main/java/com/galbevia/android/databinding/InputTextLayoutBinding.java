/*
 * Binds input_text_layout the same way and with the same two IDs as InputTextCpsLayoutBinding:
 * inflate builds the tree, and bind finds both interval text widgets or throws naming the first
 * missing one.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class InputTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget intervalFromTv;

  @NonNull
  public final VdbTextWidget intervalToTv;

  private InputTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget intervalFromTv, @NonNull VdbTextWidget intervalToTv) {
    this.rootView = rootView;
    this.intervalFromTv = intervalFromTv;
    this.intervalToTv = intervalToTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the caller's flag alone decides the addView below; attachToParent
    // true with a null parent would fail there.
    View root = inflater.inflate(R.layout.input_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputTextLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Each null lookup exits this block with id set to that view's ID, so the message reports the
    // first one missing.
    missingId: {
      id = R.id.interval_from_tv;
      VdbTextWidget intervalFromTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalFromTv == null) {
        break missingId;
      }

      id = R.id.interval_to_tv;
      VdbTextWidget intervalToTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalToTv == null) {
        break missingId;
      }

      // Root must be a LinearLayout, or this cast throws ClassCastException.
      return new InputTextLayoutBinding((LinearLayout) rootView, intervalFromTv, intervalToTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
