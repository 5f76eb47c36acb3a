/*
 * Binds the fragment_j_b_t_info layout, exposing two images, three text widgets, a separator and
 * an inner ConstraintLayout. Either inflate overload inflates the layout and passes the tree to
 * bind; bind can also wrap an existing tree. bind fetches the seven views under the root in a
 * fixed order and builds the binding only if all are found, otherwise throwing with the first
 * missing id's name.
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

public final class FragmentJBTInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout and exposed via getRoot.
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
   * Found by id under the root, so it is a descendant distinct from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout parentContainer;

  @NonNull
  public final VdbSeparator separator;

  /**
   * Private so a binding is built only by bind with every view already resolved.
   */
  private FragmentJBTInfoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentJBTInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes produce no layout params and the tree is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJBTInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params; if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_j_b_t_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJBTInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set before each lookup, so leaving the block early leaves it on the first id, in this
    // order, whose view was not found.
    missingId: {
      id = R.id.jbt_credit_info;
      // Searches beneath rootView. A view of another class under this id fails the cast with
      // ClassCastException rather than being reported as missing.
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

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentJBTInfoBinding((ConstraintLayout) rootView, jbtCreditInfo,
          jbtCreditInfoCompanyText, jbtLogo, jbtSupplierInfo, jbtTooltipLogo, parentContainer,
          separator);
    }
    // Produces the full resource name, for example one ending in id/separator when only the last
    // lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps every binding's fields non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
