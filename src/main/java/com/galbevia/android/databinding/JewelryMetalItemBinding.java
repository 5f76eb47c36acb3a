/*
 * Gives typed access to the views of the jewelry_metal_item layout. inflate builds the layout and
 * passes its root to bind. bind fetches five required children by id and returns a binding that
 * holds them along with the RelativeLayout root. If a child is missing, binding stops at the first
 * absent id in lookup order and throws a NullPointerException that names it.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

/**
 * Every field is final and set only by the private constructor, which only bind calls.
 */
public final class JewelryMetalItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button metalBtn;

  @NonNull
  public final ImageView metalBtnBg;

  @NonNull
  public final FrameLayout metalBtnFrame;

  @NonNull
  public final VdbTextWidget metalLabel;

  @NonNull
  public final VdbButtonWidget metalOther;

  private JewelryMetalItemBinding(@NonNull RelativeLayout rootView, @NonNull Button metalBtn,
      @NonNull ImageView metalBtnBg, @NonNull FrameLayout metalBtnFrame,
      @NonNull VdbTextWidget metalLabel, @NonNull VdbButtonWidget metalOther) {
    this.rootView = rootView;
    this.metalBtn = metalBtn;
    this.metalBtnBg = metalBtnBg;
    this.metalBtnFrame = metalBtnFrame;
    this.metalLabel = metalLabel;
    this.metalOther = metalOther;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryMetalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryMetalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching happens below through addView, so
    // the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.jewelry_metal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryMetalItemBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Breaking out skips the return and leaves id at the failed lookup. For example, a missing
    // metal_label leaves id at R.id.metal_label, even though metal_btn, metal_btn_bg and
    // metal_btn_frame were already found.
    missingId: {
      id = R.id.metal_btn;
      // The generic lookup casts to Button at this assignment, so a metal_btn view of an unrelated
      // class fails with ClassCastException instead of breaking out.
      Button metalBtn = ViewBindings.findChildViewById(rootView, id);
      if (metalBtn == null) {
        break missingId;
      }

      id = R.id.metal_btn_bg;
      ImageView metalBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (metalBtnBg == null) {
        break missingId;
      }

      id = R.id.metal_btn_frame;
      FrameLayout metalBtnFrame = ViewBindings.findChildViewById(rootView, id);
      if (metalBtnFrame == null) {
        break missingId;
      }

      id = R.id.metal_label;
      VdbTextWidget metalLabel = ViewBindings.findChildViewById(rootView, id);
      if (metalLabel == null) {
        break missingId;
      }

      id = R.id.metal_other;
      VdbButtonWidget metalOther = ViewBindings.findChildViewById(rootView, id);
      if (metalOther == null) {
        break missingId;
      }

      // Requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException here.
      return new JewelryMetalItemBinding((RelativeLayout) rootView, metalBtn, metalBtnBg,
          metalBtnFrame, metalLabel, metalOther);
    }
    // Converts the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
