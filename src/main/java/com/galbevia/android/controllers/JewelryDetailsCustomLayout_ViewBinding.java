/*
 * Wires the child views of JewelryDetailsCustomLayout into its fields. These are three
 * VdbCustomInfoLayout panels, the description, the left and right text widgets, two separators,
 * the description label and the root RelativeLayout. Because the target is itself a view, the
 * one-argument constructor searches inside the layout itself rather than a window. unbind nulls
 * all ten fields and rejects a second call.
 */
package com.galbevia.android.controllers;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galbevia.android.R;

public class JewelryDetailsCustomLayout_ViewBinding implements Unbinder {
  private JewelryDetailsCustomLayout target;

  public JewelryDetailsCustomLayout_ViewBinding(JewelryDetailsCustomLayout target) {
    // The layout both receives the fields and is the tree that gets searched, so its children must
    // already be inflated when this runs.
    this(target, target);
  }

  public JewelryDetailsCustomLayout_ViewBinding(JewelryDetailsCustomLayout target, View source) {
    this.target = target;

    // Each field must match its declared type: rootView a RelativeLayout, the three custom layouts
    // VdbCustomInfoLayout, and the text fields VdbTextWidget.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'rootView'", RelativeLayout.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftCustomLayout, "field 'leftLayout'", VdbCustomInfoLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightCustomLayout, "field 'rightLayout'", VdbCustomInfoLayout.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.headerCustomLayout, "field 'headerLayout'", VdbCustomInfoLayout.class);
    target.mJewelryDescription = Utils.findRequiredViewAsType(source, R.id.jewelry_description, "field 'mJewelryDescription'", VdbTextWidget.class);
    target.mLeftTextWidget = Utils.findRequiredViewAsType(source, R.id.leftTextWidget, "field 'mLeftTextWidget'", VdbTextWidget.class);
    target.mRightTextWidget = Utils.findRequiredViewAsType(source, R.id.rightTextWidget, "field 'mRightTextWidget'", VdbTextWidget.class);
    // The two separators are bound as plain Views, so only their presence is checked, not their
    // type.
    target.mTitleSeparator = Utils.findRequiredView(source, R.id.title_separator, "field 'mTitleSeparator'");
    target.mDataSeparator = Utils.findRequiredView(source, R.id.data_separator, "field 'mDataSeparator'");
    target.mDescriptionLabel = Utils.findRequiredViewAsType(source, R.id.description_label, "field 'mDescriptionLabel'", VdbTextWidget.class);
  }

  @Override
  public void unbind() {
    JewelryDetailsCustomLayout target = this.target;
    // Throws if the bindings were already cleared, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.headerLayout = null;
    target.mJewelryDescription = null;
    target.mLeftTextWidget = null;
    target.mRightTextWidget = null;
    target.mTitleSeparator = null;
    target.mDataSeparator = null;
    target.mDescriptionLabel = null;
  }
}
