/*
 * Binds three children of R.layout.fragment_search_argyle, a LinearLayout, a VdbProgressBar and a
 * ScrollView, under a RelativeLayout root. inflate builds the tree and always delegates to bind.
 * bind checks the ids in declaration order and throws a NullPointerException naming the first one
 * absent; otherwise it returns a binding whose fields are all non-null.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;

public final class FragmentSearchArgyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  private FragmentSearchArgyleBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout parentContainer, @NonNull VdbProgressBar progressBar,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.parentContainer = parentContainer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchArgyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchArgyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is this layout's root; attaching,
    // when asked for, is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_argyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchArgyleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id and is reported below.
    int id;
    // The block has two exits: the return inside it, or a break that falls through to the
    // exception below with id naming the lookup that failed.
    missingId: {
      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException if rootView has another type; the
      // three children are passed in lookup order.
      return new FragmentSearchArgyleBinding((RelativeLayout) rootView, parentContainer,
          progressBar, scrollView);
    }
    // Turns the failing id into its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
