/*
 * Binds the choose_stone_bottom_sheet_dialog layout, a LinearLayout whose only required child is a
 * title TextView. inflate builds the tree and hands its root to bind. bind looks the title up by
 * id and throws if it is absent, so a returned holder always has the title set.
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

public final class ChooseStoneBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ChooseStoneBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseStoneBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseStoneBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below when attachToParent is true, so that path needs a non-null
    // parent; parent is passed here only for layout params.
    View root = inflater.inflate(R.layout.choose_stone_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseStoneBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing.
    int id;
    // Only the title is required, so a failure always names the title id, and the root is cast to
    // LinearLayout only once the title is found.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ChooseStoneBottomSheetDialogBinding((LinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
