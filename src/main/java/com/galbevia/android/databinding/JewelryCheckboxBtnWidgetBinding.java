/*
 * Binds the jewelry_checkbox_btn_widget layout, whose FrameLayout root holds an image child.
 * inflate optionally attaches the root to a parent and then calls bind, which finds button_image
 * or throws a NullPointerException naming that id.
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

public final class JewelryCheckboxBtnWidgetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final FrameLayout buttonView;

  private JewelryCheckboxBtnWidgetBinding(@NonNull FrameLayout rootView,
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
  public static JewelryCheckboxBtnWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryCheckboxBtnWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jewelry_checkbox_btn_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryCheckboxBtnWidgetBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // Only button_image is looked up, so it is the only id that can reach the code after this
    // block; a break leaves id set to it.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // No lookup is made for buttonView: the root itself is used, so buttonView and getRoot
      // return the same FrameLayout.
      FrameLayout buttonView = (FrameLayout) rootView;

      // The cast fails with ClassCastException if the layout's root is not a FrameLayout; it runs
      // only after button_image was found.
      return new JewelryCheckboxBtnWidgetBinding((FrameLayout) rootView, buttonImage, buttonView);
    }
    // getResourceName turns the stored id into its name, and the exception reports it as the
    // missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
