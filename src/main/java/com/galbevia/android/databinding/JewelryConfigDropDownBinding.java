/*
 * Binds the jewelry_config_drop_down layout, a LinearLayout root with a single required child.
 * inflate optionally adds the root to a parent and then calls bind. bind either returns a binding
 * holding the drop_down widget or throws a NullPointerException naming the missing id.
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
import com.galbevia.android.controllers.VdbButtonWidget;

public final class JewelryConfigDropDownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget dropDown;

  private JewelryConfigDropDownBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget dropDown) {
    this.rootView = rootView;
    this.dropDown = dropDown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryConfigDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryConfigDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout parameters come from the parent when one is given, but the root is added only by
    // the explicit addView step below.
    View root = inflater.inflate(R.layout.jewelry_config_drop_down, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryConfigDropDownBinding bind(@NonNull View rootView) {
    // Leaving the labeled block means the view with the current id was not found.
    int id;
    // The only lookup is drop_down, so a break here always reports that id.
    missingId: {
      id = R.id.drop_down;
      VdbButtonWidget dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root class fails with
      // ClassCastException once drop_down has been found.
      return new JewelryConfigDropDownBinding((LinearLayout) rootView, dropDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
