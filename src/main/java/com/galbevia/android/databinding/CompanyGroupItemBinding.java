/*
 * Binds the company_group_item resource: a RelativeLayout root with a CheckableImageView and a
 * VdbTextWidget, exposed as icon and label. inflate creates the views and delegates to bind. bind
 * requires both children and throws NullPointerException naming whichever id it found missing
 * first.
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
import com.galbevia.android.controllers.CheckableImageView;
import com.galbevia.android.controllers.VdbTextWidget;

public final class CompanyGroupItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckableImageView icon;

  @NonNull
  public final VdbTextWidget label;

  private CompanyGroupItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckableImageView icon, @NonNull VdbTextWidget label) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item comes back detached, ready for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.company_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.icon;
      // icon is checked before label, so when both are absent the message names icon.
      CheckableImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      VdbTextWidget label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed, so a root of another class throws
      // ClassCastException only once the children are known to exist.
      return new CompanyGroupItemBinding((RelativeLayout) rootView, icon, label);
    }
    // getResourceName converts the failing id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
