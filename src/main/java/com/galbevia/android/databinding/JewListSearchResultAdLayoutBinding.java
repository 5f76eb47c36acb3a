/*
 * Binds jew_list_search_result_ad_layout: a LinearLayout root that also serves as parentLayout,
 * holding one ImageView found by ID. The inflate overloads inflate the layout and hand the root to
 * bind, which returns a binding or throws naming the missing image.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class JewListSearchResultAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImage;

  /**
   * Same object as rootView; bind takes it from the root instead of searching.
   */
  @NonNull
  public final LinearLayout parentLayout;

  private JewListSearchResultAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adImage, @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewListSearchResultAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewListSearchResultAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView, so bind receives the new
    // root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.jew_list_search_result_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewListSearchResultAdLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    // If ad_image is absent, the block is left with id set to it, and the exception below names
    // it.
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // No lookup or null check here; the cast throws a ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new JewListSearchResultAdLayoutBinding((LinearLayout) rootView, adImage, parentLayout);
    }
    // The message ends in the full resource name, id/ad_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
