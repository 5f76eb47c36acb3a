/*
 * Binds the jewelry detail layout, whose RelativeLayout root holds twelve required children: four
 * VdbCustomInfoLayout, four VdbTextWidget, two VdbButtonWidget and two LinearLayout views. These
 * children, plus the root again as parentLayout, are exposed as final fields. Both inflate
 * overloads inflate the layout, optionally attach it to a parent and pass the root to bind. bind
 * looks up the twelve children one after another in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names that id. Only when every lookup succeeds
 * does it call the private constructor.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class VdbCustomDetailJewelryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout dataSeparator;

  @NonNull
  public final VdbTextWidget descriptionLabel;

  @NonNull
  public final VdbCustomInfoLayout headerCustomLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final VdbTextWidget jewelryDescription;

  @NonNull
  public final VdbCustomInfoLayout leftCustomLayout;

  @NonNull
  public final VdbTextWidget leftTextWidget;

  @NonNull
  public final VdbButtonWidget ownerInfoBtn;

  /**
   * parentLayout is not a separate child. bind fills it with the root cast to RelativeLayout, so
   * it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbCustomInfoLayout rightCustomLayout;

  @NonNull
  public final VdbTextWidget rightTextWidget;

  @NonNull
  public final VdbButtonWidget titleSeparator;

  /**
   * Several parameters share a type, so argument order is the only thing that pairs each view with
   * its field. Swapping two same-typed arguments still compiles but binds the wrong views.
   */
  private VdbCustomDetailJewelryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbCustomInfoLayout dataSeparator, @NonNull VdbTextWidget descriptionLabel,
      @NonNull VdbCustomInfoLayout headerCustomLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout infoLayout, @NonNull VdbTextWidget jewelryDescription,
      @NonNull VdbCustomInfoLayout leftCustomLayout, @NonNull VdbTextWidget leftTextWidget,
      @NonNull VdbButtonWidget ownerInfoBtn, @NonNull RelativeLayout parentLayout,
      @NonNull VdbCustomInfoLayout rightCustomLayout, @NonNull VdbTextWidget rightTextWidget,
      @NonNull VdbButtonWidget titleSeparator) {
    this.rootView = rootView;
    this.dataSeparator = dataSeparator;
    this.descriptionLabel = descriptionLabel;
    this.headerCustomLayout = headerCustomLayout;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.jewelryDescription = jewelryDescription;
    this.leftCustomLayout = leftCustomLayout;
    this.leftTextWidget = leftTextWidget;
    this.ownerInfoBtn = ownerInfoBtn;
    this.parentLayout = parentLayout;
    this.rightCustomLayout = rightCustomLayout;
    this.rightTextWidget = rightTextWidget;
    this.titleSeparator = titleSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdbCustomDetailJewelryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdbCustomDetailJewelryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached with parent's layout params. It is added only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.vdb_custom_detail_jewelry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdbCustomDetailJewelryLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow field order. The ids mix snake_case, as in data_separator, with camelCase, as
    // in headerCustomLayout, so each constant must match the layout's id spelling exactly, or that
    // lookup returns null and bind throws.
    missingId: {
      id = R.id.data_separator;
      VdbCustomInfoLayout dataSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dataSeparator == null) {
        break missingId;
      }

      id = R.id.description_label;
      VdbTextWidget descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.headerCustomLayout;
      VdbCustomInfoLayout headerCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerCustomLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.jewelry_description;
      VdbTextWidget jewelryDescription = ViewBindings.findChildViewById(rootView, id);
      if (jewelryDescription == null) {
        break missingId;
      }

      id = R.id.leftCustomLayout;
      VdbCustomInfoLayout leftCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftCustomLayout == null) {
        break missingId;
      }

      id = R.id.leftTextWidget;
      VdbTextWidget leftTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (leftTextWidget == null) {
        break missingId;
      }

      id = R.id.owner_info_btn;
      VdbButtonWidget ownerInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (ownerInfoBtn == null) {
        break missingId;
      }

      // parentLayout comes from casting the root, not from a lookup, and it leaves id unchanged,
      // so a later miss still reports the right id. A root that is not a RelativeLayout throws a
      // ClassCastException here, before the last three lookups run.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.rightCustomLayout;
      VdbCustomInfoLayout rightCustomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightCustomLayout == null) {
        break missingId;
      }

      id = R.id.rightTextWidget;
      VdbTextWidget rightTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (rightTextWidget == null) {
        break missingId;
      }

      id = R.id.title_separator;
      VdbButtonWidget titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      // The arguments follow constructor order. For example, leftTextWidget and rightTextWidget
      // are both VdbTextWidget, so exchanging them would compile and silently swap the two views.
      return new VdbCustomDetailJewelryLayoutBinding((RelativeLayout) rootView, dataSeparator,
          descriptionLabel, headerCustomLayout, headerLayout, infoLayout, jewelryDescription,
          leftCustomLayout, leftTextWidget, ownerInfoBtn, parentLayout, rightCustomLayout,
          rightTextWidget, titleSeparator);
    }
    // getResourceName turns the numeric id into its full resource name. A missing title_separator,
    // for example, yields a message ending in id/title_separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
