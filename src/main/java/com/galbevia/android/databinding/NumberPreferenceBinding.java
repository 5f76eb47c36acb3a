/*
 * Binds a number-entry preference layout: a ScrollView root holding a LinearLayout container and
 * an EditText. Both inflate overloads end in bind, which finds the two children by id, edit first,
 * and builds the binding only when both exist; neither bound child is the root itself.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

/**
 * A view binding class for a {@link ViewBinding} layout resource. Used by <a
 * href="https://developer.android.com/topic/libraries/view-binding">view binding</a> to access the views defined in the layout.
 */
@SuppressWarnings("all")
public final class NumberPreferenceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout edittextContainer;

  private NumberPreferenceBinding(@NonNull ScrollView rootView, @NonNull EditText edit,
      @NonNull LinearLayout edittextContainer) {
    this.rootView = rootView;
    this.edit = edit;
    this.edittextContainer = edittextContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; the addView below attaches
    // the root and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.number_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPreferenceBinding bind(@NonNull View rootView) {
    // id holds the first required child view that could not be found.
    int id;
    missingId: {
      // edit is checked before its container, so when both are absent the message names edit.
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edittext_container;
      LinearLayout edittextContainer = ViewBindings.findChildViewById(rootView, id);
      if (edittextContainer == null) {
        break missingId;
      }

      // The ScrollView cast happens only after both lookups succeed, so a wrong root type with a
      // missing child reports the missing id rather than a ClassCastException.
      return new NumberPreferenceBinding((ScrollView) rootView, edit, edittextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
