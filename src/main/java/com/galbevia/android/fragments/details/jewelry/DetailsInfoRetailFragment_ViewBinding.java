/*
 * Binds a DetailsInfoRetailFragment to its layout, and every lookup here is required, so
 * construction throws IllegalStateException if any listed id is missing. Two views get click
 * handlers. The memo button is also stored in a fragment field and calls onMemoButtonClicked, and
 * the search result image calls onImageClicked. unbind nulls the fields, removes both listeners
 * and may run only once.
 */
package com.galbevia.android.fragments.details.jewelry;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.JewelryDetailsCustomLayout;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCollapseMenu;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public class DetailsInfoRetailFragment_ViewBinding implements Unbinder {
  private DetailsInfoRetailFragment target;

  /**
   * Holds the same View as target.mMemoButton, so unbind can still clear its listener after that
   * field has been nulled.
   */
  private View memoActionButtonView;

  private View searchResultImageView;

  public DetailsInfoRetailFragment_ViewBinding(final DetailsInfoRetailFragment target,
      View source) {
    this.target = target;

    target.mDetailContainer = Utils.findRequiredViewAsType(source, R.id.jewelry_detail_container, "field 'mDetailContainer'", JewelryDetailsCustomLayout.class);
    target.mProgress = Utils.findRequiredView(source, R.id.progress, "field 'mProgress'");
    // One lookup serves both the field and the click handler, so the error message names both.
    // castView then checks that the view is a VdbButtonWidget before it is stored.
    View view = Utils.findRequiredView(source, R.id.memo_action_button, "field 'mMemoButton' and method 'onMemoButtonClicked'");
    target.mMemoButton = Utils.castView(view, R.id.memo_action_button, "field 'mMemoButton'", VdbButtonWidget.class);
    memoActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMemoButtonClicked();
      }
    });
    target.mCommonDetailContainer = Utils.findRequiredViewAsType(source, R.id.common_detail_container, "field 'mCommonDetailContainer'", VdbCustomInfoLayout.class);
    target.heartAndArrowContainer = Utils.findRequiredView(source, R.id.heart_and_arrow_container, "field 'heartAndArrowContainer'");
    target.parentDetailContainer = Utils.findRequiredView(source, R.id.parentDetailContainer, "field 'parentDetailContainer'");
    target.detailHeader = Utils.findRequiredViewAsType(source, R.id.detailsMenu, "field 'detailHeader'", VdbCollapseMenu.class);
    target.commentContainer = Utils.findRequiredView(source, R.id.comment_container, "field 'commentContainer'");
    target.commentMenu = Utils.findRequiredViewAsType(source, R.id.commentMenu, "field 'commentMenu'", VdbCollapseMenu.class);
    target.commentWidget = Utils.findRequiredViewAsType(source, R.id.diamond_comment_value, "field 'commentWidget'", VdbTextWidget.class);
    target.treatmentNotes = Utils.findRequiredViewAsType(source, R.id.treatment_notes, "field 'treatmentNotes'", InfoWidget.class);
    target.bmhHeaderView = Utils.findRequiredView(source, R.id.jewelery_header_layout, "field 'bmhHeaderView'");
    target.commentMainContainer = Utils.findRequiredView(source, R.id.comment_main_container, "field 'commentMainContainer'");
    // Reuses the local variable from the memo button, whose earlier value is already saved in
    // memoActionButtonView.
    view = Utils.findRequiredView(source, R.id.search_result_image, "method 'onImageClicked'");
    searchResultImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind throw, rather than clear fields and listeners
    // that are already gone.
    DetailsInfoRetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailContainer = null;
    target.mProgress = null;
    target.mMemoButton = null;
    target.mCommonDetailContainer = null;
    target.heartAndArrowContainer = null;
    target.parentDetailContainer = null;
    target.detailHeader = null;
    target.commentContainer = null;
    target.commentMenu = null;
    target.commentWidget = null;
    target.treatmentNotes = null;
    target.bmhHeaderView = null;
    target.commentMainContainer = null;

    // Both listener views are non-null after a successful constructor, because their lookups were
    // required.
    memoActionButtonView.setOnClickListener(null);
    memoActionButtonView = null;
    searchResultImageView.setOnClickListener(null);
    searchResultImageView = null;
  }
}
