/*
 * Wraps the inflated intensity search layout, a FrameLayout root holding one RecyclerView, so
 * callers reach both through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds the child and either builds the binding or throws
 * NullPointerException naming the missing ID.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class FragmentSearchIntenstityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView intensityRecyclerView;

  private FragmentSearchIntenstityBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView intensityRecyclerView) {
    this.rootView = rootView;
    this.intensityRecyclerView = intensityRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchIntenstityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent supplies layout params for the root and the
    // caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchIntenstityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attachToParent is true, so the returned view is the
    // layout root and not the parent; that root is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_search_intenstity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs; addView puts the root after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchIntenstityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.intensity_recycler_view;
      RecyclerView intensityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (intensityRecyclerView == null) {
        break missingId;
      }

      // Reached only when the lookup found a view; the cast needs the layout root to be a
      // FrameLayout, else ClassCastException.
      return new FragmentSearchIntenstityBinding((FrameLayout) rootView, intensityRecyclerView);
    }
    // id still holds the ID that was not found, e.g. "Missing required view with ID:
    // com.galbevia.android:id/intensity_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
