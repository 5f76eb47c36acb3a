/*
 * Fills the call history row holder's fields from its inflated view and clears them on unbind.
 * Every lookup here is required, so a layout missing any of the six ids fails at construction
 * instead of leaving a field null. The separator is fetched as a plain View, with no type check.
 * unbind may run only once.
 */
package com.galbevia.android.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public class VideoCallHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings have already been cleared.
   */
  private VideoCallHistoryAdapter.ViewHolder target;

  public VideoCallHistoryAdapter$ViewHolder_ViewBinding(VideoCallHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mSupplierName = Utils.findRequiredViewAsType(source, R.id.supplier_name, "field 'mSupplierName'", VdbTextWidget.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", VdbTextWidget.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", VdbTextWidget.class);
    target.callStatus = Utils.findRequiredViewAsType(source, R.id.call_status, "field 'callStatus'", ImageView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.videoImageView = Utils.findRequiredViewAsType(source, R.id.video_image_view, "field 'videoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallHistoryAdapter.ViewHolder target = this.target;
    // Rejects a second unbind call instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupplierName = null;
    target.mCompanyName = null;
    target.mTime = null;
    target.callStatus = null;
    target.separator = null;
    target.videoImageView = null;
  }
}
