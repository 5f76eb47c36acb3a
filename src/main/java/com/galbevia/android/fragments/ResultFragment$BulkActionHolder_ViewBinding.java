/*
 * Binds the view fields of ResultFragment.BulkActionHolder to views found by id inside a source
 * view, and clears them again on unbind. The constructor fills nine fields, and a missing view or
 * a view of the wrong type fails the lookup. unbind nulls the same fields and works only once per
 * binding.
 */
package com.galbevia.android.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class ResultFragment$BulkActionHolder_ViewBinding implements Unbinder {
  private ResultFragment.BulkActionHolder target;

  @UiThread
  public ResultFragment$BulkActionHolder_ViewBinding(ResultFragment.BulkActionHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is absent or the view found is
    // not a TextView.
    target.itemSelected = Utils.findRequiredViewAsType(source, R.id.txt_items_selected, "field 'itemSelected'", TextView.class);
    target.addToBulkRequest = Utils.findRequiredViewAsType(source, R.id.txt_add_to_bulk_request, "field 'addToBulkRequest'", TextView.class);
    target.addToFavorites = Utils.findRequiredViewAsType(source, R.id.txt_add_to_favorites, "field 'addToFavorites'", TextView.class);
    target.emailExcelPdf = Utils.findRequiredViewAsType(source, R.id.txt_email_excel_pdf, "field 'emailExcelPdf'", TextView.class);
    target.txtShare = Utils.findRequiredViewAsType(source, R.id.txt_share, "field 'txtShare'", TextView.class);
    // These four are bound as plain View, so only their presence is checked.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ResultFragment.BulkActionHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelected = null;
    target.addToBulkRequest = null;
    target.addToFavorites = null;
    target.emailExcelPdf = null;
    target.txtShare = null;
    target.view = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
  }
}
