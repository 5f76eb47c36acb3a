/*
 * Inflates the fragment_filter_list layout and returns typed references to its LinearLayout root
 * and ten child views: two RecyclerViews, two NativeSwitch widgets, two ConstraintLayouts and four
 * VdbTextWidgets. Both inflate overloads end in bind. bind resolves every child by ID and calls
 * the private constructor only when all were found; a missing one aborts with an exception naming
 * its ID. The references are final and set once per binding.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.NativeSwitch;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentFilterListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout since bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout availableItemSwitchContainer;

  @NonNull
  public final VdbTextWidget availableItemSwitchLabel;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final VdbTextWidget filterTitle;

  @NonNull
  public final ConstraintLayout imageSwitchContainer;

  @NonNull
  public final VdbTextWidget imageSwitchLabel;

  @NonNull
  public final RecyclerView selectedFilterRecycler;

  @NonNull
  public final VdbTextWidget selectedTitle;

  /**
   * Declared as NativeSwitch, so the layout element with this ID must be that class or a subclass;
   * any other class makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NativeSwitch showAvailableItemOnlySwitch;

  @NonNull
  public final NativeSwitch showImageOnlySwitch;

  /**
   * Private; bind is the only caller and invokes it after every lookup passed, so no field is ever
   * null.
   */
  private FragmentFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout availableItemSwitchContainer,
      @NonNull VdbTextWidget availableItemSwitchLabel, @NonNull RecyclerView filterRecycler,
      @NonNull VdbTextWidget filterTitle, @NonNull ConstraintLayout imageSwitchContainer,
      @NonNull VdbTextWidget imageSwitchLabel, @NonNull RecyclerView selectedFilterRecycler,
      @NonNull VdbTextWidget selectedTitle, @NonNull NativeSwitch showAvailableItemOnlySwitch,
      @NonNull NativeSwitch showImageOnlySwitch) {
    this.rootView = rootView;
    this.availableItemSwitchContainer = availableItemSwitchContainer;
    this.availableItemSwitchLabel = availableItemSwitchLabel;
    this.filterRecycler = filterRecycler;
    this.filterTitle = filterTitle;
    this.imageSwitchContainer = imageSwitchContainer;
    this.imageSwitchLabel = imageSwitchLabel;
    this.selectedFilterRecycler = selectedFilterRecycler;
    this.selectedTitle = selectedTitle;
    this.showAvailableItemOnlySwitch = showAvailableItemOnlySwitch;
    this.showImageOnlySwitch = showImageOnlySwitch;
  }

  /**
   * Part of the ViewBinding contract; the narrowed return type spares callers a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams, so the container
    // it is later added to applies its default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the LinearLayout root that
    // bind expects instead of the parent.
    View root = inflater.inflate(R.layout.fragment_filter_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent with true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that is the root of this layout, including one inflated elsewhere; children
   * are searched for by ID below rootView.
   */
  @NonNull
  public static FragmentFilterListBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this block with id naming the failing view, while success
    // returns from inside, so the lines after the block run only on failure.
    missingId: {
      id = R.id.available_item_switch_container;
      ConstraintLayout availableItemSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (availableItemSwitchContainer == null) {
        break missingId;
      }

      id = R.id.available_item_switch_label;
      VdbTextWidget availableItemSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (availableItemSwitchLabel == null) {
        break missingId;
      }

      id = R.id.filter_recycler;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.filter_title;
      VdbTextWidget filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.image_switch_container;
      ConstraintLayout imageSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchContainer == null) {
        break missingId;
      }

      id = R.id.image_switch_label;
      VdbTextWidget imageSwitchLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageSwitchLabel == null) {
        break missingId;
      }

      // Example: if the first six views are found but selected_filter_recycler is absent, id holds
      // R.id.selected_filter_recycler at the break and the two switch lookups below never run.
      id = R.id.selected_filter_recycler;
      RecyclerView selectedFilterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectedFilterRecycler == null) {
        break missingId;
      }

      id = R.id.selected_title;
      VdbTextWidget selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      id = R.id.show_available_item_only_switch;
      NativeSwitch showAvailableItemOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (showAvailableItemOnlySwitch == null) {
        break missingId;
      }

      id = R.id.show_image_only_switch;
      NativeSwitch showImageOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (showImageOnlySwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new FragmentFilterListBinding((LinearLayout) rootView, availableItemSwitchContainer,
          availableItemSwitchLabel, filterRecycler, filterTitle, imageSwitchContainer,
          imageSwitchLabel, selectedFilterRecycler, selectedTitle, showAvailableItemOnlySwitch,
          showImageOnlySwitch);
    }
    // Converts the numeric ID into its package:id/name form so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout without a required ID fails immediately rather than when a
    // field is later used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
