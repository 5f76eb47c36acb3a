/*
 * Binds the fragment_owner_info layout, whose root is itself a VdbCustomInfoLayout, so bind
 * performs no child lookups. rootView and ownerCustomInfo end up referring to the same view
 * object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCustomInfoLayout;

public final class FragmentOwnerInfoBinding implements ViewBinding {
  @NonNull
  private final VdbCustomInfoLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout ownerCustomInfo;

  private FragmentOwnerInfoBinding(@NonNull VdbCustomInfoLayout rootView,
      @NonNull VdbCustomInfoLayout ownerCustomInfo) {
    this.rootView = rootView;
    this.ownerCustomInfo = ownerCustomInfo;
  }

  @Override
  @NonNull
  public VdbCustomInfoLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOwnerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOwnerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_owner_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOwnerInfoBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at runtime, so a null argument is caught
    // here and reported as a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the owner info view. The cast throws a ClassCastException if the root is
    // any other view type.
    VdbCustomInfoLayout ownerCustomInfo = (VdbCustomInfoLayout) rootView;

    return new FragmentOwnerInfoBinding((VdbCustomInfoLayout) rootView, ownerCustomInfo);
  }
}
