/*
 * Binds the diamond certificate layout: a RelativeLayout root containing a WebView, an error text,
 * a progress bar, a share button and an included media layout. bind looks up each child in a fixed
 * order, wraps the included layout with MediaLayoutBinding.bind, and stops at the first missing id
 * with a NullPointerException that carries its resource name. The root is stored twice, as
 * rootView behind getRoot and as the public parentRelative field, so both refer to one object.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentDiamondCertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView diamondCert;

  @NonNull
  public final VdbTextWidget errorText;

  /**
   * A nested binding for the included media layout, not the included View itself.
   */
  @NonNull
  public final MediaLayoutBinding mediaShareLayoutCertificate;

  /**
   * Same object as rootView; assigned by cast in bind, not looked up.
   */
  @NonNull
  public final RelativeLayout parentRelative;

  @NonNull
  public final ProgressBar requestProgress;

  @NonNull
  public final VdbButtonWidget shareButtonCert;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentDiamondCertBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView diamondCert, @NonNull VdbTextWidget errorText,
      @NonNull MediaLayoutBinding mediaShareLayoutCertificate,
      @NonNull RelativeLayout parentRelative, @NonNull ProgressBar requestProgress,
      @NonNull VdbButtonWidget shareButtonCert) {
    this.rootView = rootView;
    this.diamondCert = diamondCert;
    this.errorText = errorText;
    this.mediaShareLayoutCertificate = mediaShareLayoutCertificate;
    this.parentRelative = parentRelative;
    this.requestProgress = requestProgress;
    this.shareButtonCert = shareButtonCert;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only shapes layout params, and a true attachToParent then
    // needs a non-null parent below.
    View root = inflater.inflate(R.layout.fragment_diamond_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondCertBinding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    missingId: {
      WebView diamondCert = ViewBindings.findChildViewById(rootView, R.id.diamond_cert);
      if (diamondCert == null) {
        id = R.id.diamond_cert;
        break missingId;
      }

      VdbTextWidget errorText = ViewBindings.findChildViewById(rootView, R.id.error_text);
      if (errorText == null) {
        id = R.id.error_text;
        break missingId;
      }

      View mediaShareLayoutCertificate = ViewBindings.findChildViewById(rootView, R.id.media_share_layout_certificate);
      if (mediaShareLayoutCertificate == null) {
        id = R.id.media_share_layout_certificate;
        break missingId;
      }
      MediaLayoutBinding binding_mediaShareLayoutCertificate = MediaLayoutBinding.bind(mediaShareLayoutCertificate);

      // Taken from the root directly, since the child lookups search only beneath the root and
      // would not return the root itself.
      RelativeLayout parentRelative = (RelativeLayout) rootView;

      // This and the next lookup run after the nested binding is built; if either is missing, that
      // binding is dropped with the thrown exception.
      ProgressBar requestProgress = ViewBindings.findChildViewById(rootView, R.id.request_progress);
      if (requestProgress == null) {
        id = R.id.request_progress;
        break missingId;
      }

      VdbButtonWidget shareButtonCert = ViewBindings.findChildViewById(rootView, R.id.share_button_cert);
      if (shareButtonCert == null) {
        id = R.id.share_button_cert;
        break missingId;
      }

      return new FragmentDiamondCertBinding((RelativeLayout) rootView, diamondCert, errorText,
          binding_mediaShareLayoutCertificate, parentRelative, requestProgress, shareButtonCert);
    }
    // The message ends with the full resource name, e.g. one ending in id/request_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
