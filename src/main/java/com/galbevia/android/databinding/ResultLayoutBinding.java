/*
 * Binds the result_layout tree to a set of typed view fields, among them a RecyclerView, several
 * button widgets, a progress bar and a no-result widget. Callers either inflate through one of the
 * two inflate overloads, which end in bind, or call bind on a root they already hold. bind looks
 * each id up below the root in field order, casts the root itself for parentRelative, and builds
 * the object only when nothing is missing. A missing view stops the build with a
 * NullPointerException carrying that view's resource name. The root must be a RelativeLayout.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.NoResultItemWidget;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbCustomLinearLayout;
import com.galbevia.android.controllers.VdbProgressBar;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Every public field is final and non-null once the object exists, because the only way in is
 * bind, and bind refuses to build with any view missing.
 */
public final class ResultLayoutBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; it is the same object as parentRelative, since both come
   * from casting the root handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbTextWidget bulkActionBadge;

  @NonNull
  public final VdbButtonWidget bulkActionButton;

  @NonNull
  public final VdbButtonWidget filterButton;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final VdbTextWidget filterDoneButton;

  @NonNull
  public final FrameLayout filters;

  @NonNull
  public final ImageView gridButton;

  @NonNull
  public final VdbCustomInfoLayout infoSection;

  @NonNull
  public final VdbTextWidget itemSortMessageTextView;

  @NonNull
  public final VdbCustomLinearLayout linearInfoSection;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final RelativeLayout menuContainer;

  @NonNull
  public final VdbButtonWidget newSearchActionButton;

  @NonNull
  public final NoResultItemWidget noResult;

  /**
   * Filled from the root itself rather than by an id lookup, so it never points at a child view.
   */
  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final VdbButtonWidget saveSearchButton;

  @NonNull
  public final VdbProgressBar searchResultProgress;

  @NonNull
  public final VdbButtonWidget selectionCheckbox;

  @NonNull
  public final RelativeLayout toggleButtons;

  /**
   * Private and assignment-only: bind is the single caller, and it passes only views it has
   * already checked for null.
   */
  private ResultLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbTextWidget bulkActionBadge, @NonNull VdbButtonWidget bulkActionButton,
      @NonNull VdbButtonWidget filterButton, @NonNull LinearLayout filterContainer,
      @NonNull VdbTextWidget filterDoneButton, @NonNull FrameLayout filters,
      @NonNull ImageView gridButton, @NonNull VdbCustomInfoLayout infoSection,
      @NonNull VdbTextWidget itemSortMessageTextView,
      @NonNull VdbCustomLinearLayout linearInfoSection, @NonNull ImageView listButton,
      @NonNull RelativeLayout menuContainer, @NonNull VdbButtonWidget newSearchActionButton,
      @NonNull NoResultItemWidget noResult, @NonNull RelativeLayout parentRelative,
      @NonNull RecyclerView resultRecyclerView, @NonNull VdbButtonWidget saveSearchButton,
      @NonNull VdbProgressBar searchResultProgress, @NonNull VdbButtonWidget selectionCheckbox,
      @NonNull RelativeLayout toggleButtons) {
    this.rootView = rootView;
    this.bulkActionBadge = bulkActionBadge;
    this.bulkActionButton = bulkActionButton;
    this.filterButton = filterButton;
    this.filterContainer = filterContainer;
    this.filterDoneButton = filterDoneButton;
    this.filters = filters;
    this.gridButton = gridButton;
    this.infoSection = infoSection;
    this.itemSortMessageTextView = itemSortMessageTextView;
    this.linearInfoSection = linearInfoSection;
    this.listButton = listButton;
    this.menuContainer = menuContainer;
    this.newSearchActionButton = newSearchActionButton;
    this.noResult = noResult;
    this.parentRelative = parentRelative;
    this.resultRecyclerView = resultRecyclerView;
    this.saveSearchButton = saveSearchButton;
    this.searchResultProgress = searchResultProgress;
    this.selectionCheckbox = selectionCheckbox;
    this.toggleButtons = toggleButtons;
  }

  /**
   * Returns the root as a RelativeLayout, the type bind cast it to, so callers need no cast of
   * their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root then has no layout
   * parameters from a container.
   */
  @NonNull
  public static ResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, so the parent only shapes layout parameters; addView attaches
   * afterwards when attachToParent is true. A true flag with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.result_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from this layout. Lookups run in field order and the first failure
   * decides the message; if bulk_action_badge is missing, nothing after it is searched and the
   * exception names bulk_action_badge.
   */
  @NonNull
  public static ResultLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and leaving
    // the failing id in id for the code after the block.
    missingId: {
      id = R.id.bulk_action_badge;
      VdbTextWidget bulkActionBadge = ViewBindings.findChildViewById(rootView, id);
      if (bulkActionBadge == null) {
        break missingId;
      }

      id = R.id.bulk_action_button;
      VdbButtonWidget bulkActionButton = ViewBindings.findChildViewById(rootView, id);
      if (bulkActionButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      VdbButtonWidget filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filter_done_button;
      VdbTextWidget filterDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (filterDoneButton == null) {
        break missingId;
      }

      id = R.id.filters;
      FrameLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.grid_button;
      ImageView gridButton = ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.info_section;
      VdbCustomInfoLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.item_sort_message_text_view;
      VdbTextWidget itemSortMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSortMessageTextView == null) {
        break missingId;
      }

      id = R.id.linear_info_section;
      VdbCustomLinearLayout linearInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (linearInfoSection == null) {
        break missingId;
      }

      id = R.id.list_button;
      ImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.menu_container;
      RelativeLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.new_search_action_button;
      VdbButtonWidget newSearchActionButton = ViewBindings.findChildViewById(rootView, id);
      if (newSearchActionButton == null) {
        break missingId;
      }

      id = R.id.no_result;
      NoResultItemWidget noResult = ViewBindings.findChildViewById(rootView, id);
      if (noResult == null) {
        break missingId;
      }

      // The cast sits between the no_result and result_recycler_view lookups, following field
      // order. A root that is not a RelativeLayout therefore throws ClassCastException here once
      // the earlier views are found, before result_recycler_view is checked.
      RelativeLayout parentRelative = (RelativeLayout) rootView;

      id = R.id.result_recycler_view;
      RecyclerView resultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (resultRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_search_button;
      VdbButtonWidget saveSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (saveSearchButton == null) {
        break missingId;
      }

      id = R.id.search_result_progress;
      VdbProgressBar searchResultProgress = ViewBindings.findChildViewById(rootView, id);
      if (searchResultProgress == null) {
        break missingId;
      }

      id = R.id.selection_checkbox;
      VdbButtonWidget selectionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckbox == null) {
        break missingId;
      }

      id = R.id.toggle_buttons;
      RelativeLayout toggleButtons = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtons == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield one object, so the rootView field and
      // parentRelative end up identical.
      return new ResultLayoutBinding((RelativeLayout) rootView, bulkActionBadge, bulkActionButton,
          filterButton, filterContainer, filterDoneButton, filters, gridButton, infoSection,
          itemSortMessageTextView, linearInfoSection, listButton, menuContainer,
          newSearchActionButton, noResult, parentRelative, resultRecyclerView, saveSearchButton,
          searchResultProgress, selectionCheckbox, toggleButtons);
    }
    // Converts the id held at the failed step into its resource name in package:type/entry form
    // and throws it inside a NullPointerException, since no binding can be returned without that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
