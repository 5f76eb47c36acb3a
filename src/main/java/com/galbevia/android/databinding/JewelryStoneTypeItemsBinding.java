/*
 * Gives typed access to the views of the jewelry_stone_type_items layout under a FrameLayout root.
 * inflate creates the layout and passes its root to bind. bind looks up button_image, button_text
 * and button_view, and fills buttonParentView with the root itself rather than with a lookup. If
 * any looked-up child is missing, bind throws a NullPointerException naming the first absent id.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewelryStoneTypeItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonImage;

  /**
   * Holds the same object as rootView; bind never searches for it.
   */
  @NonNull
  public final FrameLayout buttonParentView;

  @NonNull
  public final VdbTextWidget buttonText;

  @NonNull
  public final FrameLayout buttonView;

  private JewelryStoneTypeItemsBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonImage,
      @NonNull FrameLayout buttonParentView, @NonNull VdbTextWidget buttonText,
      @NonNull FrameLayout buttonView) {
    this.rootView = rootView;
    this.buttonImage = buttonImage;
    this.buttonParentView = buttonParentView;
    this.buttonText = buttonText;
    this.buttonView = buttonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryStoneTypeItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and keeps no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryStoneTypeItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.jewelry_stone_type_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryStoneTypeItemsBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id at that view's id. For example, a missing button_text reports
    // button_text, even though button_image was found before it.
    missingId: {
      id = R.id.button_image;
      ImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      // The root itself serves as buttonParentView. findChildViewById searches only below the
      // root, so this field is taken by cast and no id is checked. id keeps the button_image value
      // here.
      FrameLayout buttonParentView = (FrameLayout) rootView;

      id = R.id.button_text;
      VdbTextWidget buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.button_view;
      // buttonView is a separate FrameLayout found below the root, unlike buttonParentView above.
      FrameLayout buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here; a non-FrameLayout root would already
      // have thrown at the earlier cast.
      return new JewelryStoneTypeItemsBinding((FrameLayout) rootView, buttonImage,
          buttonParentView, buttonText, buttonView);
    }
    // Builds the exception message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
