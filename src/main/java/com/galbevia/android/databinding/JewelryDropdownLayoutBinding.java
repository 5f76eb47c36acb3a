/*
 * Binds the jewelry_dropdown_layout layout, whose RelativeLayout root holds a button_image
 * ImageView and a button_text text widget. bind looks up both, throws naming the first missing id,
 * and otherwise returns an instance in which buttonView and the private rootView are the same
 * root.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewelryDropdownLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final VdbTextWidget buttonText;

  /**
   * Filled in bind by casting the root, so it refers to the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout buttonView;

  private JewelryDropdownLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonImage, @NonNull VdbTextWidget buttonText,
      @NonNull RelativeLayout buttonView) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false returns
   * the dropdown's own root, so that root is what gets bound.
   */
  @NonNull
  public static JewelryDropdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jewelry_dropdown_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryDropdownLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches the root. A root that is not a
      // RelativeLayout fails here with a ClassCastException, after both children were found.
      RelativeLayout buttonView = (RelativeLayout) rootView;

      return new JewelryDropdownLayoutBinding((RelativeLayout) rootView, buttonImage, buttonText,
          buttonView);
    }
    // id is button_image if that lookup failed, or button_text if only the second one did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
