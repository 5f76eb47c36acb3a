/*
 * Binds the views of the interval_depth_layout resource to typed fields, so callers can reach its
 * two depth-range inputs without doing their own lookups. Callers either inflate the layout
 * through one of the inflate overloads, which always finish in bind, or pass an already inflated
 * root straight to bind. bind looks up eight child views by ID in a fixed order. It then either
 * builds an instance holding all of them or throws on the first one it cannot find. All fields are
 * final, so an instance keeps the same views for its whole life.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Each public field is a descendant of rootView that bind found by ID, and the fields are final.
 * If the layout is inflated again, a new binding must be made through inflate or bind.
 */
public final class IntervalDepthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbInputField fromInputField;

  @NonNull
  public final VdbEditTextWidget intervalFrom;

  @NonNull
  public final RelativeLayout intervalFromContainer;

  @NonNull
  public final VdbTextWidget intervalFromTv;

  @NonNull
  public final VdbEditTextWidget intervalTo;

  @NonNull
  public final RelativeLayout intervalToContainer;

  @NonNull
  public final VdbTextWidget intervalToTv;

  @NonNull
  public final VdbInputField toInputField;

  private IntervalDepthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbInputField fromInputField, @NonNull VdbEditTextWidget intervalFrom,
      @NonNull RelativeLayout intervalFromContainer, @NonNull VdbTextWidget intervalFromTv,
      @NonNull VdbEditTextWidget intervalTo, @NonNull RelativeLayout intervalToContainer,
      @NonNull VdbTextWidget intervalToTv, @NonNull VdbInputField toInputField) {
    this.rootView = rootView;
    this.fromInputField = fromInputField;
    this.intervalFrom = intervalFrom;
    this.intervalFromContainer = intervalFromContainer;
    this.intervalFromTv = intervalFromTv;
    this.intervalTo = intervalTo;
    this.intervalToContainer = intervalToContainer;
    this.intervalToTv = intervalToTv;
    this.toInputField = toInputField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntervalDepthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntervalDepthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to addView below, so the new root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.interval_depth_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntervalDepthLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    // Each step stores its ID in id before searching, then breaks out of this labeled block on
    // null. Control then skips the return and reaches the exception with id naming the view that
    // was missing. The lookup order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.from_input_field;
      // findChildViewById searches rootView's descendants and returns null when no view has the
      // ID. The result takes the variable's type, so a view of another class under this ID fails
      // with a ClassCastException.
      VdbInputField fromInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromInputField == null) {
        break missingId;
      }

      id = R.id.interval_from;
      VdbEditTextWidget intervalFrom = ViewBindings.findChildViewById(rootView, id);
      if (intervalFrom == null) {
        break missingId;
      }

      id = R.id.interval_from_container;
      RelativeLayout intervalFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalFromContainer == null) {
        break missingId;
      }

      id = R.id.interval_from_tv;
      VdbTextWidget intervalFromTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalFromTv == null) {
        break missingId;
      }

      id = R.id.interval_to;
      VdbEditTextWidget intervalTo = ViewBindings.findChildViewById(rootView, id);
      if (intervalTo == null) {
        break missingId;
      }

      id = R.id.interval_to_container;
      RelativeLayout intervalToContainer = ViewBindings.findChildViewById(rootView, id);
      if (intervalToContainer == null) {
        break missingId;
      }

      id = R.id.interval_to_tv;
      VdbTextWidget intervalToTv = ViewBindings.findChildViewById(rootView, id);
      if (intervalToTv == null) {
        break missingId;
      }

      id = R.id.to_input_field;
      VdbInputField toInputField = ViewBindings.findChildViewById(rootView, id);
      if (toInputField == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new IntervalDepthLayoutBinding((LinearLayout) rootView, fromInputField,
          intervalFrom, intervalFromContainer, intervalFromTv, intervalTo, intervalToContainer,
          intervalToTv, toInputField);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // interval_to gives a message ending in id/interval_to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
