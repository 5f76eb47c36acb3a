/*
 * Inflates a small item layout into a given parent and binds its two VdbTextWidget views, info_key
 * and info_value, with the parent serving as root. bind looks up info_key first, then info_value,
 * and throws naming whichever it finds missing first.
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

public final class DiamodInfoSparseItemSmallBinding implements ViewBinding {
  /**
   * A plain View: whatever was passed to bind, which after inflate is the parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  @NonNull
  public final VdbTextWidget infoValue;

  private DiamodInfoSparseItemSmallBinding(@NonNull View rootView,
      @NonNull VdbTextWidget infoKey, @NonNull VdbTextWidget infoValue) {
    this.rootView = rootView;
    this.infoKey = infoKey;
    this.infoValue = infoValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamodInfoSparseItemSmallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly since @NonNull is only a compile-time hint.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent right away, so no addView follows and bind searches
    // the whole parent.
    inflater.inflate(R.layout.diamod_info_sparse_item_small, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamodInfoSparseItemSmallBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // If info_key is absent the block exits with id still on info_key and info_value is never
    // looked up; if only info_value is absent, id has moved on to info_value.
    missingId: {
      id = R.id.info_key;
      VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);
      if (infoKey == null) {
        break missingId;
      }

      id = R.id.info_value;
      VdbTextWidget infoValue = ViewBindings.findChildViewById(rootView, id);
      if (infoValue == null) {
        break missingId;
      }

      return new DiamodInfoSparseItemSmallBinding(rootView, infoKey, infoValue);
    }
    // Maps the int id back to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
