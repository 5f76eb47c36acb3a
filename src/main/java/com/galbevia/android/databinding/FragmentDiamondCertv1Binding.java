/*
 * Binds the certv1 layout, whose ConstraintLayout root holds a WebView for the certificate, an
 * error text, a progress bar, a share button and an included media layout. Both inflate overloads
 * inflate detached and hand the root to bind, which finds each child in order, wraps the included
 * layout in MediaLayoutBinding, and throws a NullPointerException naming the first id it cannot
 * find. The root reaches callers through getRoot and also through parentRelative, which point at
 * the same view.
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

public final class FragmentDiamondCertv1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView diamondCert;

  @NonNull
  public final VdbTextWidget errorText;

  /**
   * Holds the binding built over the included media layout, so its views are reached through that
   * object.
   */
  @NonNull
  public final MediaLayoutBinding mediaShareLayoutCertificate;

  /**
   * Always the root view itself, typed ConstraintLayout like getRoot.
   */
  @NonNull
  public final ConstraintLayout parentRelative;

  @NonNull
  public final ProgressBar requestProgress;

  @NonNull
  public final VdbButtonWidget shareButtonCert;

  /**
   * Private constructor; bind is the only source of instances.
   */
  private FragmentDiamondCertv1Binding(@NonNull ConstraintLayout rootView,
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
  public static FragmentDiamondCertv1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiamondCertv1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false; parent only supplies layout params, and attaching is done
    // below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_diamond_certv1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiamondCertv1Binding bind(@NonNull View rootView) {
    // A missing view records its id and breaks out to the error below.
    int id;
    // Order of checks: diamond_cert, error_text, media_share_layout_certificate, request_progress,
    // share_button_cert; the first absent one is the one reported.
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

      // A cast rather than a lookup, because the lookups only walk the root's descendants; a root
      // that is not a ConstraintLayout throws ClassCastException here.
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

      return new FragmentDiamondCertv1Binding((ConstraintLayout) rootView, diamondCert, errorText,
          binding_mediaShareLayoutCertificate, parentRelative, requestProgress, shareButtonCert);
    }
    // Turns the recorded id into a package:type/entry name, e.g. ending in id/diamond_cert, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
