/*
 * Binds the fragment_j_b_t_info_pdp layout with the same seven ids and view classes that
 * FragmentJBTInfoBinding uses, so both layouts must declare all of them. The inflate overloads
 * inflate this layout and hand the tree to bind, which can also wrap an existing tree. bind
 * resolves the views under the root in a fixed order and either builds the binding or throws
 * naming the first id not found.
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
import com.galbevia.android.controllers.VdbSeparator;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentJBTInfoPdpBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after casting it to ConstraintLayout, and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbTextWidget jbtCreditInfo;

  @NonNull
  public final VdbTextWidget jbtCreditInfoCompanyText;

  @NonNull
  public final ImageView jbtLogo;

  @NonNull
  public final VdbTextWidget jbtSupplierInfo;

  @NonNull
  public final ImageView jbtTooltipLogo;

  /**
   * A descendant found by id, separate from the root even though it has the same class.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final VdbSeparator separator;

  /**
   * Reached only from bind, once every lookup has returned a view.
   */
  private FragmentJBTInfoPdpBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbTextWidget jbtCreditInfo, @NonNull VdbTextWidget jbtCreditInfoCompanyText,
      @NonNull ImageView jbtLogo, @NonNull VdbTextWidget jbtSupplierInfo,
      @NonNull ImageView jbtTooltipLogo, @NonNull ConstraintLayout parentContainer,
      @NonNull VdbSeparator separator) {
    this.rootView = rootView;
    this.jbtCreditInfo = jbtCreditInfo;
    this.jbtCreditInfoCompanyText = jbtCreditInfoCompanyText;
    this.jbtLogo = jbtLogo;
    this.jbtSupplierInfo = jbtSupplierInfo;
    this.jbtTooltipLogo = jbtTooltipLogo;
    this.parentContainer = parentContainer;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJBTInfoPdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the tree comes back detached and without
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJBTInfoPdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only fragment_j_b_t_info_pdp differs from the other JBT binding. attachToRoot stays false so
    // the inflater only uses parent for layout params; attaching is done by addView below, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_j_b_t_info_pdp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJBTInfoPdpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each id is written before its lookup, so on an early exit id holds the first missing view's
    // id in this order.
    missingId: {
      id = R.id.jbt_credit_info;
      // The search covers rootView's descendants. A view with this id but a different class throws
      // ClassCastException at the assignment instead of being treated as absent.
      VdbTextWidget jbtCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (jbtCreditInfo == null) {
        break missingId;
      }

      id = R.id.jbt_credit_info_company_text;
      VdbTextWidget jbtCreditInfoCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (jbtCreditInfoCompanyText == null) {
        break missingId;
      }

      id = R.id.jbt_logo;
      ImageView jbtLogo = ViewBindings.findChildViewById(rootView, id);
      if (jbtLogo == null) {
        break missingId;
      }

      id = R.id.jbt_supplier_info;
      VdbTextWidget jbtSupplierInfo = ViewBindings.findChildViewById(rootView, id);
      if (jbtSupplierInfo == null) {
        break missingId;
      }

      id = R.id.jbt_tooltip_logo;
      ImageView jbtTooltipLogo = ViewBindings.findChildViewById(rootView, id);
      if (jbtTooltipLogo == null) {
        break missingId;
      }

      id = R.id.parent_container;
      ConstraintLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      VdbSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Runs only when all seven views exist. The root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new FragmentJBTInfoPdpBinding((ConstraintLayout) rootView, jbtCreditInfo,
          jbtCreditInfoCompanyText, jbtLogo, jbtSupplierInfo, jbtTooltipLogo, parentContainer,
          separator);
    }
    // Maps the numeric id to its resource name, for example one ending in id/jbt_logo when that
    // was the first lookup to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that a returned binding never holds a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
