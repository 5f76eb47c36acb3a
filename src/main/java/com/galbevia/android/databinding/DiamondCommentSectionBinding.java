/*
 * Binds a LinearLayout-rooted comment section layout to its one VdbTextWidget. inflate builds
 * R.layout.diamond_comment_section and bind looks up diamond_comment_value under the root,
 * throwing with its resource name if it is absent.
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

public final class DiamondCommentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget diamondCommentValue;

  /**
   * Private; only bind constructs an instance, after the lookup has succeeded.
   */
  private DiamondCommentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget diamondCommentValue) {
    this.rootView = rootView;
    this.diamondCommentValue = diamondCommentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached result with no parent-derived layout params; the caller attaches it.
   */
  @NonNull
  public static DiamondCommentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; addView attaches, then bind gets the inflated root.
    View root = inflater.inflate(R.layout.diamond_comment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondCommentSectionBinding bind(@NonNull View rootView) {
    int id = R.id.diamond_comment_value;
    VdbTextWidget diamondCommentValue = ViewBindings.findChildViewById(rootView, id);

    if (diamondCommentValue == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    } else {
      // The root must be a LinearLayout or this cast throws ClassCastException; the null check
      // above runs first, so a missing child is reported before a wrong root type.
      return new DiamondCommentSectionBinding((LinearLayout) rootView, diamondCommentValue);
    }
  }
}
