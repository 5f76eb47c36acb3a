/*
 * Binds the fragment_time_picker layout, exposing its VdbButtonWidget and RecyclerView as final
 * fields under a RelativeLayout root. An instance is created through inflate or bind. bind locates
 * both children by id and fails fast with a NullPointerException naming the first missing one;
 * only after both are found does it call the private constructor.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class FragmentTimePickerBinding implements ViewBinding {
  /**
   * Returned only through getRoot. bind casts the inflated root to RelativeLayout before storing
   * it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget cancelAction;

  @NonNull
  public final RecyclerView recyclerTimePicker;

  private FragmentTimePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget cancelAction, @NonNull RecyclerView recyclerTimePicker) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.recyclerTimePicker = recyclerTimePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent; a non-null
    // parent still provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_time_picker, parent, false);
    // When this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // cancel_action is looked up first. If it is absent, recycler_time_picker is never searched
      // and the error names cancel_action.
      id = R.id.cancel_action;
      VdbButtonWidget cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.recycler_time_picker;
      RecyclerView recyclerTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTimePicker == null) {
        break missingId;
      }

      // Needs rootView itself to be a RelativeLayout; any other class fails this cast.
      return new FragmentTimePickerBinding((RelativeLayout) rootView, cancelAction,
          recyclerTimePicker);
    }
    // Turns the id left by the failed step into a name such as one ending in
    // id/recycler_time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
