/*
 * Binds the fragment_media layout, a ConstraintLayout root, to five required children: a fragment
 * container, a PDF image widget, a video overlay, a video thumbnail and a video image widget.
 * inflate builds the tree and passes its root to bind. bind looks each id up in turn and returns
 * the binding only if all five exist. Otherwise it throws with the first missing id's resource
 * name.
 */
package com.galbevia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galbevia.android.R;

public final class FragmentMediaBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot and cast from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView pdfWidget;

  @NonNull
  public final FrameLayout videoOverlay;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final ImageView videoWidget;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private FragmentMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView pdfWidget,
      @NonNull FrameLayout videoOverlay, @NonNull ImageView videoThumbnail,
      @NonNull ImageView videoWidget) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.pdfWidget = pdfWidget;
    this.videoOverlay = videoOverlay;
    this.videoThumbnail = videoThumbnail;
    this.videoWidget = videoWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root rather than parent, which the cast in bind
    // depends on. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break sends the failing id to the throw. Checks stop
    // at the first missing view, fragment_container first and video_widget last.
    missingId: {
      id = R.id.fragment_container;
      // findChildViewById searches under rootView and returns null when the id is absent, which
      // the check below turns into a break.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.pdf_widget;
      ImageView pdfWidget = ViewBindings.findChildViewById(rootView, id);
      if (pdfWidget == null) {
        break missingId;
      }

      id = R.id.video_overlay;
      FrameLayout videoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (videoOverlay == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_widget;
      ImageView videoWidget = ViewBindings.findChildViewById(rootView, id);
      if (videoWidget == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a wrong root type surfaces as
      // ClassCastException, not the missing-view message.
      return new FragmentMediaBinding((ConstraintLayout) rootView, fragmentContainer, pdfWidget,
          videoOverlay, videoThumbnail, videoWidget);
    }
    // For a missing pdf_widget the message reads "Missing required view with ID:
    // com.galbevia.android:id/pdf_widget".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
