/*
 * Binds item_input_layout to typed fields. Three children are found by ID under the FrameLayout
 * root, and the root itself also serves as inputFieldLayout. Both inflate overloads end in bind,
 * which either returns a binding holding every view or throws, naming the first child it could not
 * find.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbEditTextWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class ItemInputLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout edittextLayout;

  @NonNull
  public final VdbEditTextWidget inputFieldEditText;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here rather than
   * looking a view up.
   */
  @NonNull
  public final FrameLayout inputFieldLayout;

  @NonNull
  public final VdbTextWidget inputPrefixTv;

  private ItemInputLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout edittextLayout, @NonNull VdbEditTextWidget inputFieldEditText,
      @NonNull FrameLayout inputFieldLayout, @NonNull VdbTextWidget inputPrefixTv) {
    this.rootView = rootView;
    this.edittextLayout = edittextLayout;
    this.inputFieldEditText = inputFieldEditText;
    this.inputFieldLayout = inputFieldLayout;
    this.inputPrefixTv = inputPrefixTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. Attaching is done by addView below, so bind
    // always gets the new root rather than parent.
    View root = inflater.inflate(R.layout.item_input_layout, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInputLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    // On a null lookup this block is left with id holding the ID that failed, and the exception
    // then names it. The lookups run edittextLayout, input_field_edit_text, input_prefix_tv, which
    // is the order in which missing views are reported.
    missingId: {
      id = R.id.edittextLayout;
      LinearLayout edittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (edittextLayout == null) {
        break missingId;
      }

      id = R.id.input_field_edit_text;
      VdbEditTextWidget inputFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldEditText == null) {
        break missingId;
      }

      // The root itself is used as inputFieldLayout, so this step does no lookup, leaves id
      // unchanged and can never trigger the exception. The cast fails if the root is not a
      // FrameLayout.
      FrameLayout inputFieldLayout = (FrameLayout) rootView;

      id = R.id.input_prefix_tv;
      VdbTextWidget inputPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (inputPrefixTv == null) {
        break missingId;
      }

      return new ItemInputLayoutBinding((FrameLayout) rootView, edittextLayout, inputFieldEditText,
          inputFieldLayout, inputPrefixTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends in the resource name, for example id/input_prefix_tv when that view is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
