/*
 * Binds the retail request info layout to six typed, final fields, one of which is the
 * RelativeLayout root itself. inflate builds the tree from the layout resource and passes it to
 * bind, and bind can also take a tree inflated elsewhere. bind checks five children by id in order
 * and throws on the first one missing.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbCustomInfoLayout;
import com.galbevia.android.controllers.VdbTextWidget;

public final class BmhInfoRetailRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbCustomInfoLayout customHeaderLayout;

  @NonNull
  public final VdbTextWidget infoText;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout jeweleryHeaderLayout;

  @NonNull
  public final VdbTextWidget loginTextTv;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView searchResultImage;

  private BmhInfoRetailRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbCustomInfoLayout customHeaderLayout, @NonNull VdbTextWidget infoText,
      @NonNull RelativeLayout jeweleryHeaderLayout, @NonNull VdbTextWidget loginTextTv,
      @NonNull FrameLayout progressBar, @NonNull ImageView searchResultImage) {
    this.rootView = rootView;
    this.customHeaderLayout = customHeaderLayout;
    this.infoText = infoText;
    this.jeweleryHeaderLayout = jeweleryHeaderLayout;
    this.loginTextTv = loginTextTv;
    this.progressBar = progressBar;
    this.searchResultImage = searchResultImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmhInfoRetailRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmhInfoRetailRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens once, below, and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.bmh_info_retail_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmhInfoRetailRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.customHeaderLayout;
      VdbCustomInfoLayout customHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (customHeaderLayout == null) {
        break missingId;
      }

      id = R.id.infoText;
      VdbTextWidget infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The header layout is the root view itself.
      RelativeLayout jeweleryHeaderLayout = (RelativeLayout) rootView;

      id = R.id.login_text_tv;
      VdbTextWidget loginTextTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTextTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_result_image;
      ImageView searchResultImage = ViewBindings.findChildViewById(rootView, id);
      if (searchResultImage == null) {
        break missingId;
      }

      // The already-cast header layout serves as rootView too, so getRoot and jeweleryHeaderLayout
      // return the same object.
      return new BmhInfoRetailRequestBinding(jeweleryHeaderLayout, customHeaderLayout, infoText,
          jeweleryHeaderLayout, loginTextTv, progressBar, searchResultImage);
    }
    // If progress_bar is absent, for example, id holds R.id.progress_bar and the message carries
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
