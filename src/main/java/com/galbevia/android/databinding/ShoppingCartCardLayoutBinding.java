/*
 * Binds the shopping_cart_card_layout view tree to typed fields for a cart card: a delete button,
 * an image, an info layout, a progress bar, an image container and a title. inflate builds the
 * tree from the layout and passes its root to bind. bind searches beneath the root for six ids in
 * a fixed order and builds the binding only when all of them are found. shoppingCartItemView has
 * no id lookup; it is the root cast to ConstraintLayout, the same object getRoot returns. A
 * missing view ends bind with a NullPointerException that names the resource.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ShoppingCartCardLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final VdbCustomInfoLayout infoLayout;

  @NonNull
  public final VdbProgressBar progressBar;

  @NonNull
  public final FrameLayout searchResultImageContainer;

  /**
   * Same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout shoppingCartItemView;

  @NonNull
  public final VdbTextWidget title;

  private ShoppingCartCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget deleteButton, @NonNull ImageView imageView,
      @NonNull VdbCustomInfoLayout infoLayout, @NonNull VdbProgressBar progressBar,
      @NonNull FrameLayout searchResultImageContainer,
      @NonNull ConstraintLayout shoppingCartItemView, @NonNull VdbTextWidget title) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.infoLayout = infoLayout;
    this.progressBar = progressBar;
    this.searchResultImageContainer = searchResultImageContainer;
    this.shoppingCartItemView = shoppingCartItemView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.shopping_cart_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartCardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run delete_button, imageView, infoLayout, progress_bar,
    // search_result_image_container, then title. If two views are absent, say infoLayout and
    // title, the error names infoLayout because it is checked first.
    missingId: {
      id = R.id.delete_button;
      VdbButtonWidget deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      VdbCustomInfoLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      VdbProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_result_image_container;
      FrameLayout searchResultImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImageContainer == null) {
        break missingId;
      }

      // This cast sits between the container and title lookups, so a root of another type throws
      // ClassCastException before a missing title can be reported.
      ConstraintLayout shoppingCartItemView = (ConstraintLayout) rootView;

      id = R.id.title;
      VdbTextWidget title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ShoppingCartCardLayoutBinding((ConstraintLayout) rootView, deleteButton, imageView,
          infoLayout, progressBar, searchResultImageContainer, shoppingCartItemView, title);
    }
    // id still holds the last value assigned before the break, which is the id that failed to
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
