/*
 * Binds a bottom sheet dialog layout with a ConstraintLayout root, four text views (txtCancel,
 * txtDelete, txtItemsTitle, txtRename) and three plain views. bind resolves all seven by id in a
 * fixed order and throws with the first missing id's resource name. inflate creates the tree and
 * passes it to bind.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class SavedSearchActionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtItemsTitle;

  @NonNull
  public final TextView txtRename;

  /**
   * Typed as plain View, as are view2 and view3, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  private SavedSearchActionBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtCancel, @NonNull TextView txtDelete, @NonNull TextView txtItemsTitle,
      @NonNull TextView txtRename, @NonNull View view, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
    this.txtItemsTitle = txtItemsTitle;
    this.txtRename = txtRename;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach. The root is returned detached and without parent layout
   * params.
   */
  @NonNull
  public static SavedSearchActionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation. The root is attached afterwards by
   * addView when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static SavedSearchActionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.saved_search_action_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in this order: txt_cancel, txt_delete, txt_items_title, txt_rename, view, view2,
   * view3. If txt_delete and view2 are both absent, only txt_delete is reported.
   */
  @NonNull
  public static SavedSearchActionBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_items_title;
      TextView txtItemsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtItemsTitle == null) {
        break missingId;
      }

      id = R.id.txt_rename;
      TextView txtRename = ViewBindings.findChildViewById(rootView, id);
      if (txtRename == null) {
        break missingId;
      }

      // Fetched as View, so any widget type placed under these three ids passes the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type fails this cast after every
      // lookup has succeeded.
      return new SavedSearchActionBottomSheetDialogBinding((ConstraintLayout) rootView, txtCancel,
          txtDelete, txtItemsTitle, txtRename, view, view2, view3);
    }
    // id still holds the failing lookup's id here, and getResourceName turns it into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
