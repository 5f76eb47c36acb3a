/*
 * Binds the tristate_view_watch_layout resource by resolving three IconTableRowItemWidget children
 * of the root view and holding them in final fields beside the root LinearLayout. The inflate
 * overloads create the view tree and pass its root to bind, which performs all lookups and builds
 * the instance only when each lookup succeeds. A missing child ends binding with a
 * NullPointerException that carries the resource name of the id being searched at that moment.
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
import com.galbevia.android.controllers.IconTableRowItemWidget;

public final class TristateViewWatchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTableRowItemWidget buttonMen;

  @NonNull
  public final IconTableRowItemWidget buttonMidSize;

  @NonNull
  public final IconTableRowItemWidget buttonWomen;

  /**
   * Holds the root view itself, cast in bind, so container and getRoot() refer to one object.
   */
  @NonNull
  public final LinearLayout container;

  private TristateViewWatchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull IconTableRowItemWidget buttonMen, @NonNull IconTableRowItemWidget buttonMidSize,
      @NonNull IconTableRowItemWidget buttonWomen, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.buttonMen = buttonMen;
    this.buttonMidSize = buttonMidSize;
    this.buttonWomen = buttonWomen;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TristateViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and its root keeps no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TristateViewWatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params at inflation; attaching happens separately
    // below and calls addView on parent, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.tristate_view_watch_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TristateViewWatchLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three ids are tried in a fixed order (men, mid size, women); only the first one that is
    // absent is reported, since the break skips the remaining lookups.
    missingId: {
      id = R.id.button_men;
      IconTableRowItemWidget buttonMen = ViewBindings.findChildViewById(rootView, id);
      if (buttonMen == null) {
        break missingId;
      }

      id = R.id.button_mid_size;
      IconTableRowItemWidget buttonMidSize = ViewBindings.findChildViewById(rootView, id);
      if (buttonMidSize == null) {
        break missingId;
      }

      id = R.id.button_women;
      IconTableRowItemWidget buttonWomen = ViewBindings.findChildViewById(rootView, id);
      if (buttonWomen == null) {
        break missingId;
      }

      // The container is taken from the root by cast after all lookups pass, so a root of another
      // type fails with ClassCastException rather than the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      return new TristateViewWatchLayoutBinding((LinearLayout) rootView, buttonMen, buttonMidSize,
          buttonWomen, container);
    }
    // Reached only by a break; id still holds the failed lookup, and getResourceName turns it into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
