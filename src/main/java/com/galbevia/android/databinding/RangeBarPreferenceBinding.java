/*
 * Binds range_bar_preference to typed fields. inflate inflates the layout with a LinearLayout
 * root, and bind looks up the RangeBar and the title TextView. bind returns a holder, or throws a
 * NullPointerException naming the first id not found.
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

import com.appyvet.rangebar.RangeBar;
import com.galbevia.android.R;

public final class RangeBarPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RangeBar rangeBar;

  @NonNull
  public final TextView title;

  private RangeBarPreferenceBinding(@NonNull LinearLayout rootView, @NonNull RangeBar rangeBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.rangeBar = rangeBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeBarPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeBarPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only shapes layout parameters.
    // attachToParent then adds the root, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.range_bar_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeBarPreferenceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.range_bar;
      RangeBar rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      // This id comes from the platform's android.R, not the app's R. The layout must declare the
      // title with that framework id for this lookup to succeed.
      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RangeBarPreferenceBinding((LinearLayout) rootView, rangeBar, title);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
