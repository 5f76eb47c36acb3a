/*
 * Binds email_info_item, whose contents are inflated straight into a container the caller supplies
 * rather than into a root of their own, and exposes the info_key text view found there. The
 * binding's root is that container, so getRoot returns the caller's parent.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class EmailInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private EmailInfoItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the parameter's name, because a parent is required: the layout's views are
    // added into it, and it becomes the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the new views to parent, and bind then
    // searches all of parent, so info_key is matched among everything parent holds, not only the
    // views just added.
    inflater.inflate(R.layout.email_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailInfoItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      // rootView stays a plain View with no cast, since the root here is whatever container the
      // caller passed.
      return new EmailInfoItemBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
