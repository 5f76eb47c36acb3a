/*
 * Wraps one inflated unified_fragment_love_tab tree with a RelativeLayout root and exposes
 * thirteen of its views as final fields. Either inflate overload builds the tree and hands it to
 * bind. bind resolves every child by id in a fixed order and throws at the first one absent, so a
 * binding exists only when all thirteen are present. Once built, the binding adds no behaviour
 * beyond holding these references.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomRelativeLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/** The view binding for unified_fragment_love_tab.xml. */
public final class UnifiedFragmentLoveTabBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout for it only after all
   * thirteen lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both this field and separator are plain View fields, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View bottomBarSeparator;

  @NonNull
  public final VdbCustomRelativeLayout collectionButtonBar;

  @NonNull
  public final RelativeLayout collectionsDialog;

  @NonNull
  public final LinearLayout collectionsDialogContainer;

  @NonNull
  public final VdbButtonWidget dismissCollectionDialog;

  @NonNull
  public final VdbTextWidget emptyFavoriteDescription;

  @NonNull
  public final VdbTextWidget emptyFavoriteTitle;

  @NonNull
  public final VdbButtonWidget lovedCollectionAddButton;

  @NonNull
  public final VdbButtonWidget lovedCollectionClearButton;

  @NonNull
  public final VdbButtonWidget lovedCollectionShareButton;

  @NonNull
  public final RecyclerView lovedRecyclerView;

  @NonNull
  public final VdbProgressBar lovedResultProgress;

  @NonNull
  public final View separator;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private UnifiedFragmentLoveTabBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomBarSeparator, @NonNull VdbCustomRelativeLayout collectionButtonBar,
      @NonNull RelativeLayout collectionsDialog, @NonNull LinearLayout collectionsDialogContainer,
      @NonNull VdbButtonWidget dismissCollectionDialog,
      @NonNull VdbTextWidget emptyFavoriteDescription, @NonNull VdbTextWidget emptyFavoriteTitle,
      @NonNull VdbButtonWidget lovedCollectionAddButton,
      @NonNull VdbButtonWidget lovedCollectionClearButton,
      @NonNull VdbButtonWidget lovedCollectionShareButton, @NonNull RecyclerView lovedRecyclerView,
      @NonNull VdbProgressBar lovedResultProgress, @NonNull View separator) {
    this.rootView = rootView;
    this.bottomBarSeparator = bottomBarSeparator;
    this.collectionButtonBar = collectionButtonBar;
    this.collectionsDialog = collectionsDialog;
    this.collectionsDialogContainer = collectionsDialogContainer;
    this.dismissCollectionDialog = dismissCollectionDialog;
    this.emptyFavoriteDescription = emptyFavoriteDescription;
    this.emptyFavoriteTitle = emptyFavoriteTitle;
    this.lovedCollectionAddButton = lovedCollectionAddButton;
    this.lovedCollectionClearButton = lovedCollectionClearButton;
    this.lovedCollectionShareButton = lovedCollectionShareButton;
    this.lovedRecyclerView = lovedRecyclerView;
    this.lovedResultProgress = lovedResultProgress;
    this.separator = separator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedFragmentLoveTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so parent only supplies layout params, then adds the root itself
   * when attachToParent is true; that case needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static UnifiedFragmentLoveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_fragment_love_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the add, so if a child is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Lookups follow the order below, and id always holds the one being tried. With both
   * empty_favorite_title and loved_recycler_view missing, the block exits at empty_favorite_title.
   * loved_recycler_view and the ids after it are never searched, and only empty_favorite_title is
   * reported.
   */
  @NonNull
  public static UnifiedFragmentLoveTabBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.bottom_bar_separator;
      View bottomBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarSeparator == null) {
        break missingId;
      }

      id = R.id.collection_button_bar;
      VdbCustomRelativeLayout collectionButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (collectionButtonBar == null) {
        break missingId;
      }

      id = R.id.collections_dialog;
      RelativeLayout collectionsDialog = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDialog == null) {
        break missingId;
      }

      id = R.id.collections_dialog_container;
      LinearLayout collectionsDialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectionsDialogContainer == null) {
        break missingId;
      }

      id = R.id.dismiss_collection_dialog;
      VdbButtonWidget dismissCollectionDialog = ViewBindings.findChildViewById(rootView, id);
      if (dismissCollectionDialog == null) {
        break missingId;
      }

      id = R.id.empty_favorite_description;
      VdbTextWidget emptyFavoriteDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavoriteDescription == null) {
        break missingId;
      }

      id = R.id.empty_favorite_title;
      VdbTextWidget emptyFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.loved_collection_add_button;
      VdbButtonWidget lovedCollectionAddButton = ViewBindings.findChildViewById(rootView, id);
      if (lovedCollectionAddButton == null) {
        break missingId;
      }

      id = R.id.loved_collection_clear_button;
      VdbButtonWidget lovedCollectionClearButton = ViewBindings.findChildViewById(rootView, id);
      if (lovedCollectionClearButton == null) {
        break missingId;
      }

      id = R.id.loved_collection_share_button;
      VdbButtonWidget lovedCollectionShareButton = ViewBindings.findChildViewById(rootView, id);
      if (lovedCollectionShareButton == null) {
        break missingId;
      }

      id = R.id.loved_recycler_view;
      RecyclerView lovedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lovedRecyclerView == null) {
        break missingId;
      }

      id = R.id.loved_result_progress;
      VdbProgressBar lovedResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (lovedResultProgress == null) {
        break missingId;
      }

      // Uses the same id as the separator in the collection video layout; each lookup only
      // searches below the root it is given, so the two do not clash.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Casting after every lookup means a root that is not a RelativeLayout but has all thirteen
      // children throws ClassCastException rather than the missing-view error.
      return new UnifiedFragmentLoveTabBinding((RelativeLayout) rootView, bottomBarSeparator,
          collectionButtonBar, collectionsDialog, collectionsDialogContainer,
          dismissCollectionDialog, emptyFavoriteDescription, emptyFavoriteTitle,
          lovedCollectionAddButton, lovedCollectionClearButton, lovedCollectionShareButton,
          lovedRecyclerView, lovedResultProgress, separator);
    }
    // getResourceName turns the id left by the break into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is not built at all, so callers never receive one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
