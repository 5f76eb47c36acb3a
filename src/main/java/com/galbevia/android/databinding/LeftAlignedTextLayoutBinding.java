/*
 * Binds the left-aligned text layout, exposing its VdbTextWidget child under a LinearLayout root.
 * inflate creates the view tree and calls bind. bind returns a binding only when a child with ID
 * textView exists below the root; otherwise it throws a NullPointerException carrying that ID's
 * resource name.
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
import com.galbevia.android.controllers.VdbTextWidget;

public final class LeftAlignedTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget textView;

  private LeftAlignedTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftAlignedTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftAlignedTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout parameters here; the addView below does the attaching and
    // fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.left_aligned_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftAlignedTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only ID the exception can name is textView.
      id = R.id.textView;
      VdbTextWidget textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LeftAlignedTextLayoutBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
