/*
 * Wraps the jew_list_search_result layout: a LinearLayout root, nine child views found by id, and
 * parentLayout, which is the root itself. Callers either use an inflate overload, which builds the
 * view tree and passes its root to bind, or call bind on a view already inflated from this layout.
 * bind looks the children up in a fixed order. It then either builds the single instance through
 * the private constructor or throws, naming the first id it could not find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.HeartStyleImageView;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewListSearchResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same view it was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget cartOptions;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final VdbTextWidget description;

  @NonNull
  public final HeartStyleImageView favoriteButton;

  @NonNull
  public final VdbProgressBar imageProgress;

  /**
   * The same object as rootView: bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final VdbTextWidget priceDescription;

  @NonNull
  public final ImageView searchResultImage;

  @NonNull
  public final InfoWidget stockWidget;

  @NonNull
  public final VdbTextWidget subTitle;

  private JewListSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget cartOptions, @NonNull ConstraintLayout constraintLayout,
      @NonNull VdbTextWidget description, @NonNull HeartStyleImageView favoriteButton,
      @NonNull VdbProgressBar imageProgress, @NonNull LinearLayout parentLayout,
      @NonNull VdbTextWidget priceDescription, @NonNull ImageView searchResultImage,
      @NonNull InfoWidget stockWidget, @NonNull VdbTextWidget subTitle) {
    this.rootView = rootView;
    this.cartOptions = cartOptions;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.favoriteButton = favoriteButton;
    this.imageProgress = imageProgress;
    this.parentLayout = parentLayout;
    this.priceDescription = priceDescription;
    this.searchResultImage = searchResultImage;
    this.stockWidget = stockWidget;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_ attributes, and the view ends up
   * attached nowhere.
   */
  @NonNull
  public static JewListSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewListSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params and
    // attaching happens once, via addView below. If attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.jew_list_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewListSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a null result breaks out with id naming that view.
    // For example, if cart_options and constraint_layout are found but description is not, id
    // holds R.id.description at the throw.
    missingId: {
      id = R.id.cart_options;
      VdbButtonWidget cartOptions = ViewBindings.findChildViewById(rootView, id);
      if (cartOptions == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.description;
      VdbTextWidget description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.favorite_button;
      HeartStyleImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.image_progress;
      VdbProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      // There is no lookup and no change to id, so this step never breaks out. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.price_description;
      VdbTextWidget priceDescription = ViewBindings.findChildViewById(rootView, id);
      if (priceDescription == null) {
        break missingId;
      }

      id = R.id.search_result_image;
      ImageView searchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImage == null) {
        break missingId;
      }

      id = R.id.stock_widget;
      InfoWidget stockWidget = ViewBindings.findChildViewById(rootView, id);
      if (stockWidget == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VdbTextWidget subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new JewListSearchResultBinding((LinearLayout) rootView, cartOptions,
          constraintLayout, description, favoriteButton, imageProgress, parentLayout,
          priceDescription, searchResultImage, stockWidget, subTitle);
    }
    // The resource name, of the form package:id/entry, makes the message name the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
