/*
 * Binds the views of info_horizontal_sharelink into an existing parent. inflate adds the layout's
 * views straight into parent and then binds with parent as the root, so getRoot returns the
 * caller's container, not a new view. bind looks up the row, the icon and the two text widgets by
 * ID and throws naming the first one missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbTextWidget;

public final class InfoHorizontalSharelinkBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final VdbTextWidget shareLink;

  @NonNull
  public final VdbTextWidget shareLinkLabel;

  private InfoHorizontalSharelinkBinding(@NonNull View rootView,
      @NonNull LinearLayout linearShare, @NonNull ImageView shareIcon,
      @NonNull VdbTextWidget shareLink, @NonNull VdbTextWidget shareLinkLabel) {
    this.rootView = rootView;
    this.linearShare = linearShare;
    this.shareIcon = shareIcon;
    this.shareLink = shareLink;
    this.shareLinkLabel = shareLinkLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoHorizontalSharelinkBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The views must be attached into a real container, so a null parent is rejected up front with
    // the argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent because parent is non-null, which is why bind
    // is then given parent.
    inflater.inflate(R.layout.info_horizontal_sharelink, parent);
    return bind(parent);
  }

  @NonNull
  public static InfoHorizontalSharelinkBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Lookups run in the order linear_share, share_icon, share_link, share_link_label; the first
    // null breaks to the throw with id still holding that view's ID.
    missingId: {
      id = R.id.linear_share;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_link;
      VdbTextWidget shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.share_link_label;
      VdbTextWidget shareLinkLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkLabel == null) {
        break missingId;
      }

      return new InfoHorizontalSharelinkBinding(rootView, linearShare, shareIcon, shareLink,
          shareLinkLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
