/*
 * Connects a UnifiedLovedTabFragment to its layout's views by id. The constructor fills the list,
 * button bar, collections dialog, progress view and the add and share buttons, and unbind sets
 * each field back to null.
 */
package com.galbevia.android.fragments.collectionFavorite.unified;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public class UnifiedLovedTabFragment_ViewBinding implements Unbinder {
  private UnifiedLovedTabFragment target;

  public UnifiedLovedTabFragment_ViewBinding(UnifiedLovedTabFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw an exception that names the field,
    // so the mismatch shows up when the views are bound.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.loved_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mButtonsContainer = Utils.findRequiredView(source, R.id.collection_button_bar, "field 'mButtonsContainer'");
    target.mCollectionsDialog = Utils.findRequiredView(source, R.id.collections_dialog, "field 'mCollectionsDialog'");
    target.mProgress = Utils.findRequiredView(source, R.id.loved_result_progress, "field 'mProgress'");
    target.addCollectionView = Utils.findRequiredViewAsType(source, R.id.loved_collection_add_button, "field 'addCollectionView'", VdbButtonWidget.class);
    target.shareCollectionView = Utils.findRequiredViewAsType(source, R.id.loved_collection_share_button, "field 'shareCollectionView'", VdbButtonWidget.class);
  }

  @Override
  public void unbind() {
    UnifiedLovedTabFragment target = this.target;
    // Because the first call clears target, a second unbind throws; the fields are then nulled so
    // the fragment no longer refers to its old views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mButtonsContainer = null;
    target.mCollectionsDialog = null;
    target.mProgress = null;
    target.addCollectionView = null;
    target.shareCollectionView = null;
  }
}
