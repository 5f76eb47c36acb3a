/*
 * Inflates the exhibitor products bottom sheet layout, or wraps a view already inflated from it,
 * and gives typed access to its LinearLayout root, the exhibitor name text widget and the header
 * and container layouts. Both inflate overloads end in bind. bind looks up the three children in a
 * fixed order and builds the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a caller gets either every field filled or
 * no binding at all.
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

public final class ExhibitorProductsBottomSheetDialogBinding implements ViewBinding {
  /**
   * The same view object that bind received, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget exhibitorName;

  @NonNull
  public final LinearLayout exhibitorProductsContainer;

  @NonNull
  public final LinearLayout exhibitorProductsHeader;

  /**
   * Private, so instances come only from bind, after every child view has been found.
   */
  private ExhibitorProductsBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget exhibitorName, @NonNull LinearLayout exhibitorProductsContainer,
      @NonNull LinearLayout exhibitorProductsHeader) {
    this.rootView = rootView;
    this.exhibitorName = exhibitorName;
    this.exhibitorProductsContainer = exhibitorProductsContainer;
    this.exhibitorProductsHeader = exhibitorProductsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorProductsBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExhibitorProductsBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params and
    // the add happens below; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.exhibitor_products_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorProductsBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.exhibitor_name;
      VdbTextWidget exhibitorName = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorName == null) {
        break missingId;
      }

      id = R.id.exhibitor_products_container;
      LinearLayout exhibitorProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorProductsContainer == null) {
        break missingId;
      }

      id = R.id.exhibitor_products_header;
      LinearLayout exhibitorProductsHeader = ViewBindings.findChildViewById(rootView, id);
      if (exhibitorProductsHeader == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ExhibitorProductsBottomSheetDialogBinding((LinearLayout) rootView, exhibitorName,
          exhibitorProductsContainer, exhibitorProductsHeader);
    }
    // Example: if exhibitor_name and exhibitor_products_container are found but
    // exhibitor_products_header is not, id still holds R.id.exhibitor_products_header, and its
    // full package:type/entry resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
