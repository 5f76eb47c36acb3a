/*
 * Connects the fragment_home layout to a binding that exposes its single ImageView, logoSplash,
 * and a RelativeLayout root. inflate builds the view tree and passes it to bind, and bind checks
 * that the child exists before it constructs the instance.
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

import com.galbevia.android.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoSplash;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoSplash) {
    this.rootView = rootView;
    this.logoSplash = logoSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true, the addView call below
    // attaches the view, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If logo_splash is not found, control leaves this block and the NullPointerException below
    // names the ID.
    missingId: {
      id = R.id.logo_splash;
      ImageView logoSplash = rootView.findViewById(id);
      if (logoSplash == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view tree whose top element has another
      // type throws ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, logoSplash);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
