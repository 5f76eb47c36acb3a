/*
 * Binds horizontal_interval_decimal_layout, a RelativeLayout tree whose children come in left and
 * right pairs. Each side has an input field, an arrow, an error layout, a message container and
 * message text, and there is also a LinearLayout and one more text widget. inflate builds the tree
 * and passes it to bind, which resolves twelve children in declaration order and returns a binding
 * only when all twelve exist. No public field aliases the root, so the root is reachable only
 * through getRoot.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbInputField;
import com.galbevia.android.controllers.VdbTextWidget;

public final class HorizontalIntervalDecimalLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout editextLayout;

  @NonNull
  public final VdbInputField fromInputField;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final RelativeLayout leftErrorLayout;

  @NonNull
  public final RelativeLayout leftMessageParentLayout;

  @NonNull
  public final VdbTextWidget leftMessageText;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RelativeLayout rightErrorLayout;

  @NonNull
  public final RelativeLayout rightMessageParentLayout;

  @NonNull
  public final VdbTextWidget rightMessageText;

  @NonNull
  public final VdbInputField toInputField;

  @NonNull
  public final VdbTextWidget toTextWidget;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked every
   * argument against null.
   */
  private HorizontalIntervalDecimalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout editextLayout, @NonNull VdbInputField fromInputField,
      @NonNull ImageView leftArrow, @NonNull RelativeLayout leftErrorLayout,
      @NonNull RelativeLayout leftMessageParentLayout, @NonNull VdbTextWidget leftMessageText,
      @NonNull ImageView rightArrow, @NonNull RelativeLayout rightErrorLayout,
      @NonNull RelativeLayout rightMessageParentLayout, @NonNull VdbTextWidget rightMessageText,
      @NonNull VdbInputField toInputField, @NonNull VdbTextWidget toTextWidget) {
    this.rootView = rootView;
    this.editextLayout = editextLayout;
    this.fromInputField = fromInputField;
    this.leftArrow = leftArrow;
    this.leftErrorLayout = leftErrorLayout;
    this.leftMessageParentLayout = leftMessageParentLayout;
    this.leftMessageText = leftMessageText;
    this.rightArrow = rightArrow;
    this.rightErrorLayout = rightErrorLayout;
    this.rightMessageParentLayout = rightMessageParentLayout;
    this.rightMessageText = rightMessageText;
    this.toInputField = toInputField;
    this.toTextWidget = toTextWidget;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalIntervalDecimalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalIntervalDecimalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but false attaches nothing. If attachToParent is true, the explicit
    // addView below needs a non-null parent, and the one-argument overload always passes null and
    // false.
    View root = inflater.inflate(R.layout.horizontal_interval_decimal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalIntervalDecimalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null. A layout missing both left_arrow
    // and to_input_field reports only left_arrow; once that is resolved, to_input_field surfaces
    // next.
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds the id of the view
      // that was not found.
      id = R.id.editext_layout;
      LinearLayout editextLayout = ViewBindings.findChildViewById(rootView, id);
      if (editextLayout == null) {
        break missingId;
      }

      id = R.id.from_input_field;
      // fromInputField and toInputField share one type, so only their ids tell them apart during
      // bind.
      VdbInputField fromInputField = ViewBindings.findChildViewById(rootView, id);
      if (fromInputField == null) {
        break missingId;
      }

      id = R.id.left_arrow;
      ImageView leftArrow = ViewBindings.findChildViewById(rootView, id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.left_error_layout;
      RelativeLayout leftErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftErrorLayout == null) {
        break missingId;
      }

      id = R.id.left_message_parent_layout;
      RelativeLayout leftMessageParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageParentLayout == null) {
        break missingId;
      }

      id = R.id.left_message_text;
      VdbTextWidget leftMessageText = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageText == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.right_error_layout;
      RelativeLayout rightErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightErrorLayout == null) {
        break missingId;
      }

      id = R.id.right_message_parent_layout;
      RelativeLayout rightMessageParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageParentLayout == null) {
        break missingId;
      }

      id = R.id.right_message_text;
      VdbTextWidget rightMessageText = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageText == null) {
        break missingId;
      }

      id = R.id.to_input_field;
      VdbInputField toInputField = ViewBindings.findChildViewById(rootView, id);
      if (toInputField == null) {
        break missingId;
      }

      id = R.id.to_text_widget;
      VdbTextWidget toTextWidget = ViewBindings.findChildViewById(rootView, id);
      if (toTextWidget == null) {
        break missingId;
      }

      // The cast is the root's only type check. It can throw ClassCastException if the tree is not
      // rooted in a RelativeLayout, even with all twelve children present.
      return new HorizontalIntervalDecimalLayoutBinding((RelativeLayout) rootView, editextLayout,
          fromInputField, leftArrow, leftErrorLayout, leftMessageParentLayout, leftMessageText,
          rightArrow, rightErrorLayout, rightMessageParentLayout, rightMessageText, toInputField,
          toTextWidget);
    }
    // getResourceName yields the package:type/entry form, so a missing right_message_text produces
    // a message ending in id/right_message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
