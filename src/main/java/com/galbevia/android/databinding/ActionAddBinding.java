/*
 * Wraps the view tree of the action_add layout and exposes its single save_search_button as a
 * typed field. Callers either inflate the layout through one of the two inflate overloads or hand
 * an existing view tree to bind. Both paths end in bind, which looks the button up and throws if
 * it is absent.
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
import com.galbevia.android.controllers.VdbButtonWidget;

public final class ActionAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget saveSearchButton;

  private ActionAddBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget saveSearchButton) {
    this.rootView = rootView;
    this.saveSearchButton = saveSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout parameters from it, and attachment
    // happens separately below. So attachToParent true needs a non-null parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.action_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.save_search_button;
      VdbButtonWidget saveSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSearchButton == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even though
      // the button was found.
      return new ActionAddBinding((LinearLayout) rootView, saveSearchButton);
    }
    // Reached only through the break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
