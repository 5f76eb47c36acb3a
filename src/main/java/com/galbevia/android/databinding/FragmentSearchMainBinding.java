/*
 * Binds the main search screen layout: a RelativeLayout root holding a CircleDial, a FrameLayout,
 * three VdbButtonWidget buttons and a nested RelativeLayout container. Both inflate overloads
 * create the tree, attach it only on request, and pass it to bind, which checks six IDs one after
 * another; the first one absent stops the chain and names itself in the exception, so later views
 * are never looked up.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.CircleDial;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class FragmentSearchMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleDial circleDial;

  @NonNull
  public final FrameLayout fragmentPager;

  @NonNull
  public final VdbButtonWidget mainSearchButton;

  @NonNull
  public final VdbButtonWidget moreButton;

  @NonNull
  public final RelativeLayout searchButtonsContainer;

  @NonNull
  public final VdbButtonWidget tierButton;

  private FragmentSearchMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleDial circleDial, @NonNull FrameLayout fragmentPager,
      @NonNull VdbButtonWidget mainSearchButton, @NonNull VdbButtonWidget moreButton,
      @NonNull RelativeLayout searchButtonsContainer, @NonNull VdbButtonWidget tierButton) {
    this.rootView = rootView;
    this.circleDial = circleDial;
    this.fragmentPager = fragmentPager;
    this.mainSearchButton = mainSearchButton;
    this.moreButton = moreButton;
    this.searchButtonsContainer = searchButtonsContainer;
    this.tierButton = tierButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent, and bind receives
    // the view it must cast.
    View root = inflater.inflate(R.layout.fragment_search_main, parent, false);
    if (attachToParent) {
      // parent must be non-null here; addView places the root after any existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circle_dial;
      CircleDial circleDial = ViewBindings.findChildViewById(rootView, id);
      if (circleDial == null) {
        break missingId;
      }

      id = R.id.fragment_pager;
      FrameLayout fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      id = R.id.main_search_button;
      VdbButtonWidget mainSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      VdbButtonWidget moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.search_buttons_container;
      // Found by ID lookup, not by position, so the three buttons may sit inside this container or
      // anywhere else under the root; nesting is not checked.
      RelativeLayout searchButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchButtonsContainer == null) {
        break missingId;
      }

      id = R.id.tier_button;
      // Last of six lookups; reaching the return means all six are non-null, which is what lets
      // every field be @NonNull.
      VdbButtonWidget tierButton = ViewBindings.findChildViewById(rootView, id);
      if (tierButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout, else ClassCastException.
      return new FragmentSearchMainBinding((RelativeLayout) rootView, circleDial, fragmentPager,
          mainSearchButton, moreButton, searchButtonsContainer, tierButton);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.galbevia.android:id/more_button".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers handling a
    // missing view must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
