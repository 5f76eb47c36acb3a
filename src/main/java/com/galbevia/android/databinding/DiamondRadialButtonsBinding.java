/*
 * Binds the diamond_radial_buttons layout: a RelativeLayout root holding seven buttons, each found
 * by id under the root. Either inflate overload produces a detached view tree and passes it to
 * bind. bind looks up the children in a fixed order and builds the binding only if every one is
 * present. The root is stored twice, as rootView for getRoot and as the radialButtons field, so
 * both refer to the same RelativeLayout object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;

public final class DiamondRadialButtonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbButtonWidget certButton;

  @NonNull
  public final VdbButtonWidget imageButton;

  @NonNull
  public final VdbButtonWidget infoButton;

  @NonNull
  public final VdbButtonWidget matchButton;

  @NonNull
  public final RelativeLayout radialButtons;

  @NonNull
  public final VdbButtonWidget radialShareButton;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final VdbButtonWidget videoButton;

  private DiamondRadialButtonsBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbButtonWidget certButton, @NonNull VdbButtonWidget imageButton,
      @NonNull VdbButtonWidget infoButton, @NonNull VdbButtonWidget matchButton,
      @NonNull RelativeLayout radialButtons, @NonNull VdbButtonWidget radialShareButton,
      @NonNull VdbButtonWidget shareButton, @NonNull VdbButtonWidget videoButton) {
    this.rootView = rootView;
    this.certButton = certButton;
    this.imageButton = imageButton;
    this.infoButton = infoButton;
    this.matchButton = matchButton;
    this.radialButtons = radialButtons;
    this.radialShareButton = radialShareButton;
    this.shareButton = shareButton;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiamondRadialButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is built without a parent to derive its
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiamondRadialButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the root's layout params. Attaching is done
    // by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.diamond_radial_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiamondRadialButtonsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      @NonNull VdbButtonWidget certButton=(VdbButtonWidget)ViewBindings.findChildViewById(rootView, R.id.cert_button);
    if(certButton==null) {
        id=R.id.cert_button;
        break missingId;
      }

      @NonNull VdbButtonWidget imageButton=(VdbButtonWidget)ViewBindings.findChildViewById(rootView, R.id.image_button);
    if(imageButton==null) {
        id=R.id.image_button;
        break missingId;
      }

      @NonNull VdbButtonWidget infoButton=(VdbButtonWidget)ViewBindings.findChildViewById(rootView, R.id.info_button);
    if(infoButton==null) {
        id=R.id.info_button;
        break missingId;
      }

      @NonNull VdbButtonWidget matchButton=(VdbButtonWidget)ViewBindings.findChildViewById(rootView, R.id.match_button);
    if(matchButton==null) {
        id=R.id.match_button;
        break missingId;
      }

      // There is no lookup here: this field is the root view itself, cast directly, so it can
      // never be the reported missing id. A root that is not a RelativeLayout throws
      // ClassCastException.
      @NonNull RelativeLayout radialButtons=(RelativeLayout)rootView;

      @NonNull VdbButtonWidget radialShareButton=(VdbButtonWidget)ViewBindings.findChildViewById(rootView, R.id.radial_share_button);
    if(radialShareButton==null) {
        id=R.id.radial_share_button;
        break missingId;
      }

      @NonNull VdbButtonWidget shareButton=(VdbButtonWidget)ViewBindings.findChildViewById(rootView, R.id.share_button);
    if(shareButton==null) {
        id=R.id.share_button;
        break missingId;
      }

      @NonNull VdbButtonWidget videoButton=(VdbButtonWidget)ViewBindings.findChildViewById(rootView, R.id.video_button);
    if(videoButton==null) {
        id=R.id.video_button;
        break missingId;
      }

      return new DiamondRadialButtonsBinding((RelativeLayout) rootView, certButton, imageButton,
          infoButton, matchButton, radialButtons, radialShareButton, shareButton, videoButton);
    }
    // This line is reached only through a break. For example, if cert_button is found but
    // image_button is not, id holds R.id.image_button and the message ends with that id's full
    // resource name in package:type/entry form. Later lookups are skipped, so at most one missing
    // view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
