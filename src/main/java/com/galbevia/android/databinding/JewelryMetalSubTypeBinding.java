/*
 * Gives typed access to the two views of the jewelry_metal_sub_type layout, a Button and an
 * ImageView, under a RelativeLayout root. inflate creates the layout and hands its root to bind.
 * bind looks up sub_type_btn and then sub_type_btn_bg, and builds the binding only if both exist.
 * Otherwise it throws a NullPointerException with the missing id's name.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class JewelryMetalSubTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button subTypeBtn;

  @NonNull
  public final ImageView subTypeBtnBg;

  private JewelryMetalSubTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button subTypeBtn,
      @NonNull ImageView subTypeBtnBg) {
    this.rootView = rootView;
    this.subTypeBtn = subTypeBtn;
    this.subTypeBtnBg = subTypeBtnBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryMetalSubTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryMetalSubTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters. Attaching is done by addView below, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.jewelry_metal_sub_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryMetalSubTypeBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // If sub_type_btn is missing, id still holds that id when the block is left. So the second
    // lookup is never attempted, and only the first missing name is reported.
    missingId: {
      id = R.id.sub_type_btn;
      Button subTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (subTypeBtn == null) {
        break missingId;
      }

      id = R.id.sub_type_btn_bg;
      ImageView subTypeBtnBg = ViewBindings.findChildViewById(rootView, id);
      if (subTypeBtnBg == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new JewelryMetalSubTypeBinding((RelativeLayout) rootView, subTypeBtn, subTypeBtnBg);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
