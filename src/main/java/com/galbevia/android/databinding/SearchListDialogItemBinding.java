/*
 * Binds search_list_dialog_item, a LinearLayout root holding a single TextView. inflate always
 * goes through bind, which either returns the holder or throws with the resource name of the
 * TextView when it cannot be found.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class SearchListDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextView;

  private SearchListDialogItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static SearchListDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static SearchListDialogItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
    // attach stays false so root is the LinearLayout bind casts. Adding it to the parent by hand
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.search_list_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static SearchListDialogItemBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, id is assigned only in the failure branch. The compiler accepts
    // this because the throwing code is reachable only through that break.
    int id;
    missingId: {
      // The search covers views below the root's children, never the root itself.
      TextView itemTextView = ViewBindings.findChildViewById(rootView, R.id.item_text_view);
      if (itemTextView == null) {
        id = R.id.item_text_view;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchListDialogItemBinding((LinearLayout) rootView, itemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
