/*
 * Binds the custom URL picker layout: a ConstraintLayout root with cancel and done buttons and an
 * edit text widget. The inflate overloads inflate the layout detached and pass the root to bind,
 * which looks up the three children in order and either returns a filled binding or throws a
 * NullPointerException naming the first missing id. Wiring button clicks to the edit text's
 * content is left to whoever holds the binding.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbEditTextWidget;

public final class FragmentCustomUrlPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VdbButtonWidget cancelAction;

  @NonNull
  public final VdbButtonWidget doneAction;

  @NonNull
  public final VdbEditTextWidget editText;

  /**
   * Private; instances exist only through bind, with all three widgets non-null.
   */
  private FragmentCustomUrlPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull VdbButtonWidget cancelAction, @NonNull VdbButtonWidget doneAction,
      @NonNull VdbEditTextWidget editText) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.doneAction = doneAction;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomUrlPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomUrlPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching is done by hand below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_url_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomUrlPickerBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // Checks run cancel_action, done_action, edit_text; a layout missing both buttons reports
    // cancel_action.
    missingId: {
      VdbButtonWidget cancelAction = ViewBindings.findChildViewById(rootView, R.id.cancel_action);
      if (cancelAction == null) {
        id = R.id.cancel_action;
        break missingId;
      }

      VdbButtonWidget doneAction = ViewBindings.findChildViewById(rootView, R.id.done_action);
      if (doneAction == null) {
        id = R.id.done_action;
        break missingId;
      }

      VdbEditTextWidget editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
      if (editText == null) {
        id = R.id.edit_text;
        break missingId;
      }

      // Casting the root to ConstraintLayout means binding a root of another type throws
      // ClassCastException after the lookups succeed.
      return new FragmentCustomUrlPickerBinding((ConstraintLayout) rootView, cancelAction,
          doneAction, editText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
