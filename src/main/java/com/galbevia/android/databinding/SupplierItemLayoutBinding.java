/*
 * Binds the supplier item layout to typed fields. The inflate methods build the view tree from the
 * layout resource and hand its root to bind. bind looks up the check icon, company name text,
 * inner container and divider by id and stores them with the root. It throws, naming the first id
 * it cannot find, so a returned binding always holds all four views.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbSeparator;
import com.galbevia.android.controllers.VdbTextWidget;

public final class SupplierItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton checkedIcon;

  @NonNull
  public final VdbTextWidget companyName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final VdbSeparator divider;

  private SupplierItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton checkedIcon, @NonNull VdbTextWidget companyName,
      @NonNull RelativeLayout container, @NonNull VdbSeparator divider) {
    this.rootView = rootView;
    this.checkedIcon = checkedIcon;
    this.companyName = companyName;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupplierItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupplierItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can take layout parameters from it. Attaching
    // stays false here and is done by the next step, so attachToParent true with a null parent
    // fails on addView.
    View root = inflater.inflate(R.layout.supplier_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupplierItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the throw. So when
    // several views are missing, only the first is named: checked_icon before company_name, and so
    // on.
    missingId: {
      id = R.id.checked_icon;
      ImageButton checkedIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.company_name;
      VdbTextWidget companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      VdbSeparator divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new SupplierItemLayoutBinding((RelativeLayout) rootView, checkedIcon, companyName,
          container, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
