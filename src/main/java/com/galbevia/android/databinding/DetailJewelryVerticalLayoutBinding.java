/*
 * Binds a detail layout whose root is a RelativeLayout to typed, final references for its ten
 * views, so callers reach each widget through a field instead of looking it up by id. Both inflate
 * overloads create the tree from R.layout.detail_jewelry_vertical_layout and pass the root to
 * bind. bind finds each child by id, stops at the first one absent and throws with that id's
 * resource name. Every field is set once in the private constructor, so the references never
 * change after bind returns.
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
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class DetailJewelryVerticalLayoutBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, the one method the ViewBinding
   * interface asks for.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomDataLayout;

  @NonNull
  public final VdbTextWidget descriptionLabel;

  @NonNull
  public final VdbCustomInfoLayout headerCustomLayout;

  @NonNull
  public final VdbTextWidget jewelryDescription;

  @NonNull
  public final VdbCustomInfoLayout leftCustomLayout;

  @NonNull
  public final VdbTextWidget leftTextWidget;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final VdbCustomInfoLayout rightCustomLayout;

  @NonNull
  public final VdbTextWidget rightTextWidget;

  @NonNull
  public final LinearLayout topDataLayout;

  /**
   * Private, so bind is the only way to build a binding, and every instance has passed the lookups
   * for all required views.
   */
  private DetailJewelryVerticalLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomDataLayout, @NonNull VdbTextWidget descriptionLabel,
      @NonNull VdbCustomInfoLayout headerCustomLayout, @NonNull VdbTextWidget jewelryDescription,
      @NonNull VdbCustomInfoLayout leftCustomLayout, @NonNull VdbTextWidget leftTextWidget,
      @NonNull RelativeLayout parentLayout, @NonNull VdbCustomInfoLayout rightCustomLayout,
      @NonNull VdbTextWidget rightTextWidget, @NonNull LinearLayout topDataLayout) {
    this.rootView = rootView;
    this.bottomDataLayout = bottomDataLayout;
    this.descriptionLabel = descriptionLabel;
    this.headerCustomLayout = headerCustomLayout;
    this.jewelryDescription = jewelryDescription;
    this.leftCustomLayout = leftCustomLayout;
    this.leftTextWidget = leftTextWidget;
    this.parentLayout = parentLayout;
    this.rightCustomLayout = rightCustomLayout;
    this.rightTextWidget = rightTextWidget;
    this.topDataLayout = topDataLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static DetailJewelryVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailJewelryVerticalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so parent only supplies layout params for the
    // root; the addView below does the attaching, and bind then receives the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.detail_jewelry_vertical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the nine looked-up ids, not only one from inflate; the
   * root must be a RelativeLayout or the casts throw ClassCastException.
   */
  @NonNull
  public static DetailJewelryVerticalLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed; checks run in field order, so only the first missing view is
    // reported, e.g. if both rightCustomLayout and top_data_layout are absent the message names
    // rightCustomLayout.
    missingId: {
      id = R.id.bottom_data_layout;
      LinearLayout bottomDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomDataLayout == null) {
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

      // No search here: the root is cast rather than found, so id is not updated and this step
      // cannot reach the missing-view throw.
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

      id = R.id.top_data_layout;
      LinearLayout topDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (topDataLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new DetailJewelryVerticalLayoutBinding((RelativeLayout) rootView, bottomDataLayout,
          descriptionLabel, headerCustomLayout, jewelryDescription, leftCustomLayout,
          leftTextWidget, parentLayout, rightCustomLayout, rightTextWidget, topDataLayout);
    }
    // getResourceName turns the int id back into its full package:type/entry name, so the message
    // shows which view the layout lacks; it throws NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
