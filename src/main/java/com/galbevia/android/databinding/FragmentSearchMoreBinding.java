/*
 * Binds the more-options search layout: a ScrollView root with a single LinearLayout,
 * parentContainer, that callers reach directly instead of through findViewById. Both inflate
 * overloads build the tree unattached, optionally add it to a parent, and hand it to bind, which
 * returns the binding or throws NullPointerException when the container is missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class FragmentSearchMoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout parentContainer;

  private FragmentSearchMoreBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout parentContainer) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the ScrollView root itself; a true attachToParent is
    // handled below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.parent_container;
      // Only one required child, so the labeled block has a single way out besides the return.
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView, else ClassCastException.
      return new FragmentSearchMoreBinding((ScrollView) rootView, parentContainer);
    }
    // Names the missing view, e.g. "com.galbevia.android:id/parent_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
