/*
 * Binds the origin search layout: a RelativeLayout root holding one VdbButtonWidget, exposed as a
 * final field. Both inflate overloads inflate unattached, attach only when asked, and call bind,
 * which returns the binding when the button is found and otherwise throws NullPointerException
 * naming its ID.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class FragmentSearchOriginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget originTitleButton;

  private FragmentSearchOriginBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget originTitleButton) {
    this.rootView = rootView;
    this.originTitleButton = originTitleButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchOriginBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached, so the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the call return the layout root, not the parent, which is the view bind
    // casts.
    View root = inflater.inflate(R.layout.fragment_search_origin, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, else addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOriginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.origin_title_button;
      VdbButtonWidget originTitleButton = ViewBindings.findChildViewById(rootView, id);
      if (originTitleButton == null) {
        break missingId;
      }

      // Found the only required child; the cast needs a RelativeLayout root.
      return new FragmentSearchOriginBinding((RelativeLayout) rootView, originTitleButton);
    }
    // Produces e.g. "Missing required view with ID: com.galbevia.android:id/origin_title_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
