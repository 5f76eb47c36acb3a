/*
 * Binds hypertextlink_product_layout with the same field names, types and lookup order as the
 * hypertextlink_layout binding; only the inflated layout resource differs. inflate creates the
 * tree and calls bind, which resolves button_text, then button_view, and throws naming the first
 * one absent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class HypertextlinkProductLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final LinearLayout buttonView;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private HypertextlinkProductLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VdbTextWidget buttonText, @NonNull LinearLayout buttonView) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HypertextlinkProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, producing a detached root with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HypertextlinkProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This resource is what separates this class from the hypertextlink_layout binding; both look
    // up the same two ids.
    View root = inflater.inflate(R.layout.hypertextlink_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HypertextlinkProductLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_view;
      LinearLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      return new HypertextlinkProductLayoutBinding((FrameLayout) rootView, buttonText, buttonView);
    }
    // id holds whichever of the two ids failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
