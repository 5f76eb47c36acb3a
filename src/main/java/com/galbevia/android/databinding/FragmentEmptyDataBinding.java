/*
 * Binds the empty-data layout, a RelativeLayout root holding one required ImageView under
 * image_mediaPlaceholder. inflate builds the tree and calls bind, which returns a binding only
 * when that image is found and otherwise throws a NullPointerException naming the id.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class FragmentEmptyDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMediaPlaceholder;

  /**
   * Private; only bind calls it, and only after confirming the image view is present.
   */
  private FragmentEmptyDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageMediaPlaceholder) {
    this.rootView = rootView;
    this.imageMediaPlaceholder = imageMediaPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that match parent; the
    // addView below attaches it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmptyDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_mediaPlaceholder;
      ImageView imageMediaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (imageMediaPlaceholder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentEmptyDataBinding((RelativeLayout) rootView, imageMediaPlaceholder);
    }
    // With a single lookup, id here is always image_mediaPlaceholder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
