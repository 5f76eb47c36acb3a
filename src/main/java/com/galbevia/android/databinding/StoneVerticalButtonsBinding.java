/*
 * Binds the stone_vertical_buttons layout, a LinearLayout root with a RecyclerView beneath it.
 * bind looks up only the RecyclerView by ID. The root is exposed twice, privately through getRoot
 * and publicly as the rootView field, and both refer to the same object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class StoneVerticalButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  private StoneVerticalButtonsBinding(@NonNull LinearLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StoneVerticalButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoneVerticalButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root. attachToParent true requires a non-null
    // parent for addView below.
    View root = inflater.inflate(R.layout.stone_vertical_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoneVerticalButtonsBinding bind(@NonNull View rootView) {
    // Breaks out when the child view is missing so its ID can be reported.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, else it throws a ClassCastException. The
      // same cast is repeated in the constructor call, so both root fields end up identical.
      LinearLayout rootView1 = (LinearLayout) rootView;

      return new StoneVerticalButtonsBinding((LinearLayout) rootView, recyclerView, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
