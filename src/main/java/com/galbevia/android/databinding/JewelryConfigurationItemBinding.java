/*
 * Binds the jewelry_configuration_item layout: a RelativeLayout root holding a drop_down button
 * widget and a label text widget. inflate builds the tree and passes its root to bind. bind finds
 * both children, throws naming the first missing id, and otherwise returns an instance with every
 * field set.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewelryConfigurationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget dropDown;

  @NonNull
  public final VdbTextWidget label;

  /**
   * Refers to the same object as the private rootView field, because bind fills it by casting the
   * root.
   */
  @NonNull
  public final RelativeLayout rootview;

  private JewelryConfigurationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget dropDown, @NonNull VdbTextWidget label,
      @NonNull RelativeLayout rootview) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.label = label;
    this.rootview = rootview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryConfigurationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflating with attachToRoot false returns
   * the item's own root, which is then added by hand and bound.
   */
  @NonNull
  public static JewelryConfigurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.jewelry_configuration_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryConfigurationItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.drop_down;
      VdbButtonWidget dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.label;
      VdbTextWidget label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches rootView itself. A root that is not
      // a RelativeLayout fails here with a ClassCastException, after both children were found.
      RelativeLayout rootview = (RelativeLayout) rootView;

      return new JewelryConfigurationItemBinding((RelativeLayout) rootView, dropDown, label,
          rootview);
    }
    // id is drop_down if the first lookup failed, or label if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
