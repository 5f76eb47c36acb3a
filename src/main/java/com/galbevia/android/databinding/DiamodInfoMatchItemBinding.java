/*
 * Adds the match item layout's views directly to a caller's ViewGroup and binds its single
 * VdbTextWidget, using that ViewGroup as the root.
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

public final class DiamodInfoMatchItemBinding implements ViewBinding {
  /**
   * After inflate this is the parent argument itself, so getRoot hands back the caller's container
   * rather than a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final VdbTextWidget infoKey;

  private DiamodInfoMatchItemBinding(@NonNull View rootView, @NonNull VdbTextWidget infoKey) {
    this.rootView = rootView;
    this.infoKey = infoKey;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamodInfoMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because the annotation alone does not stop a null at run time; it throws
    // before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches immediately, which is why no addView
    // step follows and bind is handed parent.
    inflater.inflate(R.layout.diamod_info_match_item, parent);
    return bind(parent);
  }

  @NonNull
  public static DiamodInfoMatchItemBinding bind(@NonNull View rootView) {
    int id = R.id.info_key;
    VdbTextWidget infoKey = ViewBindings.findChildViewById(rootView, id);

    // A missing info_key throws with its resource name; otherwise the binding keeps the view
    // passed in as its root.
    if (infoKey == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    } else {
      return new DiamodInfoMatchItemBinding(rootView, infoKey);
    }
  }
}
