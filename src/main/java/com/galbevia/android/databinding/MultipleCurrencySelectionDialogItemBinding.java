/*
 * Binds the views of one currency selection dialog row to typed, non-null fields. Both inflate
 * overloads end in bind, which finds each child by id and builds the instance only when all three
 * are present; otherwise it throws, naming the first missing id. getRoot returns the private
 * ConstraintLayout root.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class MultipleCurrencySelectionDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final VdbTextWidget itemTextView;

  @NonNull
  public final View separator;

  private MultipleCurrencySelectionDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImageView, @NonNull VdbTextWidget itemTextView,
      @NonNull View separator) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemTextView = itemTextView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleCurrencySelectionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleCurrencySelectionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root receives layout params from parent.
    // Attaching is a separate step below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.multiple_currency_selection_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleCurrencySelectionDialogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_text_view;
      VdbTextWidget itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException instead of the missing-view message.
      return new MultipleCurrencySelectionDialogItemBinding((ConstraintLayout) rootView,
          itemImageView, itemTextView, separator);
    }
    // If item_text_view is absent, id still holds R.id.item_text_view at the break, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
