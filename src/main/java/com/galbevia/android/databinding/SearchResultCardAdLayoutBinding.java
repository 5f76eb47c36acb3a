/*
 * Holds typed references to an inflated ad card: a LinearLayout root and its ad image. Both
 * inflate overloads end in bind, and a caller can also pass an already inflated view to bind
 * directly. bind resolves the child once, so later code reads fields instead of searching the view
 * tree.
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

public final class SearchResultCardAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout parentLayout;

  private SearchResultCardAdLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView adImage,
      @NonNull LinearLayout parentLayout) {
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
  public static SearchResultCardAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultCardAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit it.
    // Attaching is done separately below, so passing true for attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.search_result_card_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultCardAdLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // parentLayout is the root itself, so it and getRoot() return the same object. If the root
      // is not a LinearLayout, the cast throws ClassCastException instead of taking the
      // missing-view path.
      LinearLayout parentLayout = (LinearLayout) rootView;

      return new SearchResultCardAdLayoutBinding((LinearLayout) rootView, adImage, parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
