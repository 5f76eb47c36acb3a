/*
 * Binds the activity_shopping_cart_list layout, whose root is a ConstraintLayout, to a fragment
 * container, a progress bar and the shared toolbar. inflate creates the tree and calls bind, which
 * looks up the three children in order. bind throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbProgressBar;

public final class ActivityShoppingCartListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final VdbProgressBar progress;

  @NonNull
  public final ToolbarMainBinding toolbar;

  /**
   * Private, so instances come only from bind once the three lookups succeeded.
   */
  private ActivityShoppingCartListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull VdbProgressBar progress,
      @NonNull ToolbarMainBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShoppingCartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the inflate result; attaching is done below,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shopping_cart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShoppingCartListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it on the missing view. If
    // fragment_container exists but progress does not, the break happens with id equal to
    // R.id.progress.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      VdbProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The raw toolbar view is wrapped by ToolbarMainBinding.bind only after its presence has
      // been checked.
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

      return new ActivityShoppingCartListBinding((ConstraintLayout) rootView, fragmentContainer,
          progress, binding_toolbar);
    }
    // The first missing id becomes a package:type/entry name in the exception message, such as one
    // ending in id/progress for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
