/*
 * Binds the fragment_love_tab layout, a RelativeLayout root, to typed fields for its ten required
 * child views, among them a RecyclerView, a progress bar, a button bar and a collections dialog
 * with three button widgets. Callers get an instance only through inflate or bind. inflate builds
 * the tree and passes the root to bind, which resolves every id and either builds the binding or
 * throws. Once built, every field is non-null and refers to a view inside getRoot's tree.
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

public final class FragmentLoveTabBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to RelativeLayout to fill this.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ten public fields below are set only by the constructor, each from a lookup in bind that
   * passed its null check, so none is null.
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
  public final VdbButtonWidget lovedCollectionAddButton;

  @NonNull
  public final VdbButtonWidget lovedCollectionClearButton;

  @NonNull
  public final RecyclerView lovedRecyclerView;

  @NonNull
  public final VdbProgressBar lovedResultProgress;

  @NonNull
  public final View separator;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private FragmentLoveTabBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomBarSeparator,
      @NonNull VdbCustomRelativeLayout collectionButtonBar,
      @NonNull RelativeLayout collectionsDialog, @NonNull LinearLayout collectionsDialogContainer,
      @NonNull VdbButtonWidget dismissCollectionDialog,
      @NonNull VdbButtonWidget lovedCollectionAddButton,
      @NonNull VdbButtonWidget lovedCollectionClearButton, @NonNull RecyclerView lovedRecyclerView,
      @NonNull VdbProgressBar lovedResultProgress, @NonNull View separator) {
    this.rootView = rootView;
    this.bottomBarSeparator = bottomBarSeparator;
    this.collectionButtonBar = collectionButtonBar;
    this.collectionsDialog = collectionsDialog;
    this.collectionsDialogContainer = collectionsDialogContainer;
    this.dismissCollectionDialog = dismissCollectionDialog;
    this.lovedCollectionAddButton = lovedCollectionAddButton;
    this.lovedCollectionClearButton = lovedCollectionClearButton;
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
  public static FragmentLoveTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root even when parent is given,
    // which is what bind expects. Attaching by hand afterwards keeps that return value. A null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_love_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoveTabBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out past the return, so control reaches the throw
    // only with id set to the view that was not found. Views are checked in the listed order, so
    // if both loved_recycler_view and separator were absent, the message would name
    // loved_recycler_view.
    missingId: {
      id = R.id.bottom_bar_separator;
      // findChildViewById searches below rootView rather than matching rootView itself, and
      // returns null instead of throwing when the id is absent.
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

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast assumes the root is a
      // RelativeLayout, as getRoot's return type promises.
      return new FragmentLoveTabBinding((RelativeLayout) rootView, bottomBarSeparator,
          collectionButtonBar, collectionsDialog, collectionsDialogContainer,
          dismissCollectionDialog, lovedCollectionAddButton, lovedCollectionClearButton,
          lovedRecyclerView, lovedResultProgress, separator);
    }
    // getResourceName gives the package:type/entry form, so a missing collection_button_bar
    // reports "com.galbevia.android:id/collection_button_bar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result, so callers never receive a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
