/*
 * Wraps the stone_comment_section resource, whose LinearLayout root must contain one looked-up
 * child: a VdbTextWidget with id diamond_comment_value, which callers reach through the public
 * field. Both inflate methods end in bind, which either returns the binding or throws with that
 * id's resource name.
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

public final class StoneCommentSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VdbTextWidget diamondCommentValue;

  private StoneCommentSectionBinding(@NonNull LinearLayout rootView,
      @NonNull VdbTextWidget diamondCommentValue) {
    this.rootView = rootView;
    this.diamondCommentValue = diamondCommentValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoneCommentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoneCommentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the section's root. A true attachToParent then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.stone_comment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoneCommentSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.diamond_comment_value;
      VdbTextWidget diamondCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (diamondCommentValue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of a different class throws ClassCastException here
      // even though the child was found.
      return new StoneCommentSectionBinding((LinearLayout) rootView, diamondCommentValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
