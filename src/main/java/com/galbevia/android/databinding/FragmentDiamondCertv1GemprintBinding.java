/*
 * Binds the certv1 gemprint layout: a ConstraintLayout root with a certificate WebView, an error
 * text, a progress bar, a share button and an included media layout. bind performs five required
 * lookups in order, wraps the media layout with MediaLayoutBinding.bind, and on the first missing
 * id throws a NullPointerException carrying that id's resource name. parentRelative and getRoot
 * both return the root object, so they are the same view under two names.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbTextWidget;

public final class FragmentDiamondCertv1GemprintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView diamondCert;

  @NonNull
  public final VdbTextWidget errorText;

  /**
   * Nested binding over the included media layout; its children are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final MediaLayoutBinding mediaShareLayoutCertificate;

  /**
   * Refers to the root itself, the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentRelative;

  @NonNull
  public final ProgressBar requestProgress;

  @NonNull
  public final VdbButtonWidget shareButtonCert;

  /**
   * Private; callers obtain instances through inflate or bind only.
   */
  private FragmentDiamondCertv1GemprintBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView diamondCert, @NonNull VdbTextWidget errorText,
      @NonNull MediaLayoutBinding mediaShareLayoutCertificate,
      @NonNull ConstraintLayout parentRelative, @NonNull ProgressBar requestProgress,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiamondCertv1GemprintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are generated for the root and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondCertv1GemprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent shapes layout params, and the addView below handles
    // attaching and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diamond_certv1_gemprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondCertv1GemprintBinding bind(@NonNull View rootView) {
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
      // Built before request_progress and share_button_cert are checked; if either is then
      // missing, this binding is discarded along with the exception.
      MediaLayoutBinding binding_mediaShareLayoutCertificate = MediaLayoutBinding.bind(mediaShareLayoutCertificate);

      // Taken by cast, as the child lookups never return the root itself; a root of another type
      // throws ClassCastException here.
      ConstraintLayout parentRelative = (ConstraintLayout) rootView;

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

      return new FragmentDiamondCertv1GemprintBinding((ConstraintLayout) rootView, diamondCert,
          errorText, binding_mediaShareLayoutCertificate, parentRelative, requestProgress,
          shareButtonCert);
    }
    // Example: a missing share_button_cert gives a message ending in id/share_button_cert.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
