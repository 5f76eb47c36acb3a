/*
 * Binds exhibitor_contact_profile_info, whose views are inflated directly into the caller's
 * parent, and exposes the info_key text view found there, with the parent itself as the root. It
 * follows the same steps as EmailInfoItemBinding and differs only in the layout it inflates.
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

public final class ExhibitorContactProfileInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private ExhibitorContactProfileInfoBinding(@NonNull View rootView,
      @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorContactProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the argument's name when parent is null, before any inflation takes
    // place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation adds the layout's views to parent, so parent becomes the root passed to bind, and
    // info_key is searched for anywhere under it, including among views parent held before this
    // call.
    inflater.inflate(R.layout.exhibitor_contact_profile_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ExhibitorContactProfileInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      // No cast is applied, because the root is the caller's container of any type.
      return new ExhibitorContactProfileInfoBinding(rootView, infoKey);
    }
    // id can only be R.id.info_key here, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
