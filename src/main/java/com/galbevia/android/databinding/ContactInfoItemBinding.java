package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * A view Binding object can inflate references to the widgets and views that are
 * contained in the {@code res/layout/contact_info_item.xml} root resource layout file.
 * <p>
 * To get an instance of ContactInfoItem for use in binding,
 * use the inflate(...) method.
 */
public final class ContactInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private ContactInfoItemBinding(@NonNull View rootView,
      @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates contact_info_item straight into parent, so parent becomes the binding root and must
   * be non-null. There is no detached form of this binding.
   */
  @NonNull
  public static ContactInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so its return value is not kept.
    // bind then finds info_key inside parent.
    inflater.inflate(R.layout.contact_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ContactInfoItemBinding bind(@NonNull View rootView) {
    String missingId;
    VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, R.id.info_key);
    // If parent has no info_key view, this throws with that id's resource name rather than
    // returning a binding with a null field.
    if (infoKey == null) {
      missingId = rootView.getResources().getResourceName(R.id.info_key);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ContactInfoItemBinding((View) rootView, infoKey);
  }
}
