package com.galbevia.android.fragments.bmh;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbInputField;

public class MemoFragment_ViewBinding implements Unbinder {
  private MemoFragment target;

  public MemoFragment_ViewBinding(final MemoFragment target, View source) {
    this.target = target;

    target.inputFieldComments = Utils.findRequiredViewAsType(source, R.id.input_field_comments, "field 'inputFieldComments'", VdbInputField.class);
    target.customInfoLayout = Utils.findRequiredViewAsType(source, R.id.custom_request_view, "field 'customInfoLayout'", VdbCustomInfoLayout.class);
  }

  @Override
  public void unbind() {
    MemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputFieldComments = null;
    target.customInfoLayout = null;
  }
}
