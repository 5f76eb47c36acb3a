/*
 * Binds one native share dialog option row, whose single child is a TextView found by id. inflate
 * funnels into bind, which throws a NullPointerException carrying the resource name of
 * item_text_view when that child is missing. Otherwise bind wraps the LinearLayout root and the
 * text view.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class NativeShareDialogOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTextView;

  private NativeShareDialogOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTextView) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeShareDialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeShareDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_share_dialog_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeShareDialogOptionBinding bind(@NonNull View rootView) {
    TextView itemTextView = ViewBindings.findChildViewById(rootView, R.id.item_text_view);
    if (itemTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.item_text_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // With a single child there is no labelled block; the cast to LinearLayout comes after the
    // lookup and throws ClassCastException for any other root type.
    return new NativeShareDialogOptionBinding((LinearLayout) rootView, itemTextView);
  }
}
