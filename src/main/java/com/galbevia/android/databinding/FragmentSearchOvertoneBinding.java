/*
 * Binds the overtone search layout: a FrameLayout root holding one RecyclerView exposed as a final
 * field. Both inflate overloads inflate unattached, add the root to the parent only on request,
 * then call bind, which returns the binding or throws NullPointerException naming the missing ID.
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

public final class FragmentSearchOvertoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView overtoneRecyclerView;

  private FragmentSearchOvertoneBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView overtoneRecyclerView) {
    this.rootView = rootView;
    this.overtoneRecyclerView = overtoneRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchOvertoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchOvertoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root itself, so bind receives the FrameLayout it casts.
    View root = inflater.inflate(R.layout.fragment_search_overtone, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchOvertoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.overtone_recycler_view;
      RecyclerView overtoneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (overtoneRecyclerView == null) {
        break missingId;
      }

      // The only lookup succeeded; the root must be a FrameLayout or the cast throws
      // ClassCastException.
      return new FragmentSearchOvertoneBinding((FrameLayout) rootView, overtoneRecyclerView);
    }
    // id still holds the RecyclerView's ID, the one left unresolved when the block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
