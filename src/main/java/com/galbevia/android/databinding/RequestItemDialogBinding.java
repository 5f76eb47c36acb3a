/*
 * Binds the request_item_dialog layout, whose root is a RelativeLayout, to typed final fields.
 * Both inflate overloads create the layout detached, optionally add it to a parent, and pass the
 * new root to bind. bind looks up each required child in alphabetical order of field name and
 * throws on the first one that is missing. The root serves both as getRoot's result and as the
 * rootRelative field.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.SeparatorView;
import com.galbevia.android.controllers.VdbCustomViewPager;
import com.galbevia.android.controllers.VdbTextWidget;

public final class RequestItemDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbCustomViewPager bmhViewPager;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ProgressBar requestProgressBarRequestItem;

  /**
   * bind assigns the root itself here rather than looking it up by id, so this field and getRoot
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final LinearLayout tabsContainer;

  @NonNull
  public final SeparatorView tabsSeparator;

  @NonNull
  public final VdbTextWidget title;

  private RequestItemDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbCustomViewPager bmhViewPager, @NonNull ImageView closeIcon,
      @NonNull RelativeLayout parentRelative,
      @NonNull ProgressBar requestProgressBarRequestItem, @NonNull RelativeLayout rootRelative,
      @NonNull LinearLayout tabsContainer, @NonNull SeparatorView tabsSeparator,
      @NonNull VdbTextWidget title) {
    this.rootView = rootView;
    this.bmhViewPager = bmhViewPager;
    this.closeIcon = closeIcon;
    this.parentRelative = parentRelative;
    this.requestProgressBarRequestItem = requestProgressBarRequestItem;
    this.rootRelative = rootRelative;
    this.tabsContainer = tabsContainer;
    this.tabsSeparator = tabsSeparator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. A non-null
    // parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.request_item_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestItemDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      VdbCustomViewPager bmhViewPager = ViewBindings.findChildViewById(rootView, R.id.bmh_view_pager);
      if (bmhViewPager == null) {
        id = R.id.bmh_view_pager;
        break missingId;
      }

      ImageView closeIcon = ViewBindings.findChildViewById(rootView, R.id.close_icon);
      if (closeIcon == null) {
        id = R.id.close_icon;
        break missingId;
      }

      RelativeLayout parentRelative = ViewBindings.findChildViewById(rootView, R.id.parent_relative);
      if (parentRelative == null) {
        id = R.id.parent_relative;
        break missingId;
      }

      ProgressBar requestProgressBarRequestItem = ViewBindings.findChildViewById(rootView, R.id.request_progress_bar_request_item);
      if (requestProgressBarRequestItem == null) {
        id = R.id.request_progress_bar_request_item;
        break missingId;
      }

      // A cast takes the place of a lookup here. A root that is not a RelativeLayout fails at this
      // point with ClassCastException, after the four lookups above have passed.
      RelativeLayout rootRelative = (RelativeLayout) rootView;

      LinearLayout tabsContainer = ViewBindings.findChildViewById(rootView, R.id.tabs_container);
      if (tabsContainer == null) {
        id = R.id.tabs_container;
        break missingId;
      }

      SeparatorView tabsSeparator = ViewBindings.findChildViewById(rootView, R.id.tabs_separator);
      if (tabsSeparator == null) {
        id = R.id.tabs_separator;
        break missingId;
      }

      VdbTextWidget title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new RequestItemDialogBinding((RelativeLayout) rootView, bmhViewPager, closeIcon,
          parentRelative, requestProgressBarRequestItem, rootRelative, tabsContainer,
          tabsSeparator, title);
    }
    // This is reached only through a break, with id holding the first missing view's id. For
    // example, if bmh_view_pager was found but close_icon was not, the message ends in
    // id/close_icon and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
