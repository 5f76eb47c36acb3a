/*
 * Binds a button widget whose root FrameLayout is itself the button view and contains an
 * ImageView. inflate builds it from R.layout.auction_image_btn_widget. bind finds the image by id
 * and reuses the root for the button field. Only the image can be missing, and that case throws a
 * NullPointerException naming button_image.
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

public final class AuctionImageBtnWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  /**
   * Refers to the same FrameLayout object as the private root field.
   */
  @NonNull
  public final FrameLayout buttonView;

  private AuctionImageBtnWidgetBinding(@NonNull FrameLayout rootView,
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
  public static AuctionImageBtnWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuctionImageBtnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns this layout's root. A true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.auction_image_btn_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuctionImageBtnWidgetBinding bind(@NonNull View rootView) {
    int id;
    // If the image lookup returns null, control breaks out of this block to the throw.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // The root itself serves as the button, so no lookup is needed and this field cannot be
      // missing. A root that is not a FrameLayout fails here with a ClassCastException.
      FrameLayout buttonView = (FrameLayout) rootView;

      return new AuctionImageBtnWidgetBinding((FrameLayout) rootView, buttonImage, buttonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
