/*
 * Gives typed access to the views of the buy_button_layout resource. inflate builds the view tree
 * and hands its root to bind. bind looks up three children by id and wraps them, with the root, in
 * one holder whose fields cannot be reassigned. If any child is missing, bind throws rather than
 * returning a partial holder.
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
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BuyButtonLayoutBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout's top element must be a
   * FrameLayout or a ClassCastException follows.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final LinearLayout buttonView;

  @NonNull
  public final VdbButtonWidget radioBuyOption;

  private BuyButtonLayoutBinding(@NonNull FrameLayout rootView, @NonNull VdbTextWidget buttonText,
      @NonNull LinearLayout buttonView, @NonNull VdbButtonWidget radioBuyOption) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
    this.radioBuyOption = radioBuyOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the line below; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.buy_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyButtonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // id always holds the last id looked up, so after a break it names the missing child. For
    // example, if button_view is absent, the message carries that id's full resource name in
    // package:id/button_view form.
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

      id = R.id.radio_buy_option;
      VdbButtonWidget radioBuyOption = ViewBindings.findChildViewById(rootView, id);
      if (radioBuyOption == null) {
        break missingId;
      }

      return new BuyButtonLayoutBinding((FrameLayout) rootView, buttonText, buttonView,
          radioBuyOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
