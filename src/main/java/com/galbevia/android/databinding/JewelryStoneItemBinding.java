/*
 * Gives typed access to the three views of the jewelry_stone_item layout under a LinearLayout
 * root. inflate creates the layout and passes its root to bind. bind looks up
 * goto_product_detail_btn, line_separator and stone_name_text_widget in that order, and returns a
 * binding holding all three. If any is missing, bind throws a NullPointerException naming the
 * first absent one.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class JewelryStoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbButtonWidget gotoProductDetailBtn;

  /**
   * Typed only as View, so any class of view with the line_separator id satisfies bind; only its
   * presence is checked.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final VdbTextWidget stoneNameTextWidget;

  private JewelryStoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull VdbButtonWidget gotoProductDetailBtn, @NonNull View lineSeparator,
      @NonNull VdbTextWidget stoneNameTextWidget) {
    this.rootView = rootView;
    this.gotoProductDetailBtn = gotoProductDetailBtn;
    this.lineSeparator = lineSeparator;
    this.stoneNameTextWidget = stoneNameTextWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JewelryStoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and drops its XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JewelryStoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.jewelry_stone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JewelryStoneItemBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // The lookup order decides which id is reported. For example, if both line_separator and
    // stone_name_text_widget are missing, only line_separator appears in the message.
    missingId: {
      id = R.id.goto_product_detail_btn;
      // The result is cast to VdbButtonWidget at this assignment, so a view of an unrelated class
      // with this id throws ClassCastException rather than breaking out.
      VdbButtonWidget gotoProductDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotoProductDetailBtn == null) {
        break missingId;
      }

      id = R.id.line_separator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.stone_name_text_widget;
      VdbTextWidget stoneNameTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (stoneNameTextWidget == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout for the cast
      // to pass.
      return new JewelryStoneItemBinding((LinearLayout) rootView, gotoProductDetailBtn,
          lineSeparator, stoneNameTextWidget);
    }
    // Looks up the resource name of the id that failed, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
