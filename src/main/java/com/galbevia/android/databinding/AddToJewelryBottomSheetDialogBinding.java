/*
 * Binds the add_to_jewelry_bottom_sheet_dialog resource: a LinearLayout root holding a title, a
 * description, three option TextViews and a LinearLayout with its own id, option_3_layout. inflate
 * creates the hierarchy, optionally attaches it to a parent and passes it to bind. bind resolves
 * all six views by id and stores them in public final fields. A layout lacking any of them cannot
 * produce a binding at all.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class AddToJewelryBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final LinearLayout option3Layout;

  @NonNull
  public final TextView title;

  private AddToJewelryBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView option1, @NonNull TextView option2,
      @NonNull TextView option3, @NonNull LinearLayout option3Layout, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option3Layout = option3Layout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToJewelryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params generated from a container and
    // is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToJewelryBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_jewelry_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToJewelryBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, and only a full run reaches the return. For
    // example, with description and option_1 present but option_2 missing, id is R.id.option_2 at
    // the break and that name goes into the exception.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.option_1;
      TextView option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      TextView option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      id = R.id.option_3;
      TextView option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }

      id = R.id.option_3_layout;
      LinearLayout option3Layout = ViewBindings.findChildViewById(rootView, id);
      if (option3Layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException even
      // when every child was found.
      return new AddToJewelryBottomSheetDialogBinding((LinearLayout) rootView, description, option1,
          option2, option3, option3Layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
