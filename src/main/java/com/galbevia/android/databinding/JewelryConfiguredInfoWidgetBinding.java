/*
 * Binds a layout whose content is inflated straight into a caller-supplied parent, so that parent
 * becomes the binding's root. The only required child is the info_key text widget.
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

@SuppressWarnings("ALL")
public final class JewelryConfiguredInfoWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private JewelryConfiguredInfoWidgetBinding(@NonNull View rootView,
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
  public static JewelryConfiguredInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Makes a null parent fail with the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. bind then runs on parent, so
    // getRoot returns the caller's view.
    inflater.inflate(R.layout.jewelry_configured_info_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static JewelryConfiguredInfoWidgetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container type works.
      return new JewelryConfiguredInfoWidgetBinding(rootView, infoKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
