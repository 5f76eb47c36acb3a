/*
 * Gives typed access to the spinner layout, with its two icons, the Spinner and the RelativeLayout
 * root. inflate builds the tree and calls bind, which resolves the children by ID and throws
 * naming the first one missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class LayoutVdbSpinnerViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it and the public rootView field from the same cast, so both
   * refer to one object.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView ivSpinnerIcon;

  /**
   * Public alias of the root layout rather than a child view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Spinner spinner;

  private LayoutVdbSpinnerViewBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView arrowIcon, @NonNull ImageView ivSpinnerIcon,
      @NonNull RelativeLayout rootView, @NonNull Spinner spinner) {
    this.rootLayout = rootLayout;
    this.arrowIcon = arrowIcon;
    this.ivSpinnerIcon = ivSpinnerIcon;
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutVdbSpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVdbSpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vdb_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVdbSpinnerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.iv_spinner_icon;
      ImageView ivSpinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSpinnerIcon == null) {
        break missingId;
      }

      // The root fills the rootView role itself, so it is cast directly instead of searched for;
      // findChildViewById looks only at descendants and would miss it. The cast runs before the
      // spinner lookup, so a root that is not a RelativeLayout fails with ClassCastException even
      // when the spinner is absent.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // rootView and rootView2 are the same object, passed once as the root and once as the public
      // rootView field.
      return new LayoutVdbSpinnerViewBinding((RelativeLayout) rootView, arrowIcon, ivSpinnerIcon,
          rootView2, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
