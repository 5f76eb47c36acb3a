/*
 * Binds the collection_bottom_sheet_dialog layout: a LinearLayout root, four LinearLayout rows for
 * delete, rename, share and view, and four ImageViews, all exposed as public final fields. inflate
 * builds the tree from the resource and passes it to bind. bind resolves the eight child ids in a
 * fixed order and either returns a binding that holds all of them or throws NullPointerException
 * naming the first id it could not find. The root is stored twice, as rootView and as
 * fragmentHistoryMenuBottom.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class CollectionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionDelete;

  @NonNull
  public final LinearLayout collectionRename;

  @NonNull
  public final LinearLayout collectionShare;

  @NonNull
  public final LinearLayout collectionView;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageEye;

  @NonNull
  public final ImageView imageRename;

  @NonNull
  public final ImageView imageShare;

  private CollectionBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionDelete, @NonNull LinearLayout collectionRename,
      @NonNull LinearLayout collectionShare, @NonNull LinearLayout collectionView,
      @NonNull LinearLayout fragmentHistoryMenuBottom, @NonNull ImageView imageDelete,
      @NonNull ImageView imageEye, @NonNull ImageView imageRename, @NonNull ImageView imageShare) {
    this.rootView = rootView;
    this.collectionDelete = collectionDelete;
    this.collectionRename = collectionRename;
    this.collectionShare = collectionShare;
    this.collectionView = collectionView;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.imageDelete = imageDelete;
    this.imageEye = imageEye;
    this.imageRename = imageRename;
    this.imageShare = imageShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the returned view is detached and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is decided by attachToParent below,
    // and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.collection_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionBottomSheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after the block.
    // Only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.collection_delete;
      // findChildViewById is generic, so if a view of another class carries this id, the
      // assignment throws ClassCastException rather than returning null.
      LinearLayout collectionDelete = ViewBindings.findChildViewById(rootView, id);
      if (collectionDelete == null) {
        break missingId;
      }

      id = R.id.collection_rename;
      LinearLayout collectionRename = ViewBindings.findChildViewById(rootView, id);
      if (collectionRename == null) {
        break missingId;
      }

      id = R.id.collection_share;
      LinearLayout collectionShare = ViewBindings.findChildViewById(rootView, id);
      if (collectionShare == null) {
        break missingId;
      }

      id = R.id.collection_view;
      LinearLayout collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      // findChildViewById looks below rootView rather than at it, so the field for the root itself
      // is filled by a cast. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_eye;
      ImageView imageEye = ViewBindings.findChildViewById(rootView, id);
      if (imageEye == null) {
        break missingId;
      }

      id = R.id.image_rename;
      ImageView imageRename = ViewBindings.findChildViewById(rootView, id);
      if (imageRename == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      return new CollectionBottomSheetDialogBinding((LinearLayout) rootView, collectionDelete,
          collectionRename, collectionShare, collectionView, fragmentHistoryMenuBottom, imageDelete,
          imageEye, imageRename, imageShare);
    }
    // If collection_share is absent, the two earlier lookups succeed and id is left at
    // R.id.collection_share. The exception then reads "Missing required view with ID: " followed
    // by a name ending in id/collection_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
