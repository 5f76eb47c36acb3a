package com.galbevia.android.fragments.bmh;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.InfoWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbInputField;

public class MemoFragment_ViewBinding implements Unbinder {
  private MemoFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment has no field of its own for this
   * view.
   */
  private View placeRequestButtonView;

  public MemoFragment_ViewBinding(final MemoFragment target, View source) {
    this.target = target;

    target.stockNumber = Utils.findRequiredViewAsType(source, R.id.stock_number, "field 'stockNumber'", InfoWidget.class);
    target.memoImage = Utils.findRequiredViewAsType(source, R.id.memo_diamond, "field 'memoImage'", ImageView.class);
    target.diamondInfoBackground = Utils.findRequiredView(source, R.id.diamond_data, "field 'diamondInfoBackground'");
    target.inputFieldComments = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'inputFieldComments'", VdbInputField.class);
    target.customInfoLayout = Utils.findRequiredViewAsType(source, R.id.custom_request_view, "field 'customInfoLayout'", VdbCustomInfoLayout.class);
    // Found without a cast because the view serves only as a click source, so any view type with
    // this id works.
    View view = Utils.findRequiredView(source, R.id.place_request, "method 'onPlaceRequestClicked'");
    placeRequestButtonView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
    // trigger onPlaceRequestClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceRequestClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stockNumber = null;
    target.memoImage = null;
    target.diamondInfoBackground = null;
    target.inputFieldComments = null;
    target.customInfoLayout = null;

    // Removing the listener drops its captured reference to the fragment. This runs after the
    // target check, so it executes only on the first unbind.
    placeRequestButtonView.setOnClickListener(null);
    placeRequestButtonView = null;
  }
}
