/*
 * Binds the collection detail parent layout, rooted in a RelativeLayout, and exposes a button
 * container, a ViewPager2, photo, share and video button widgets and a progress bar. Callers get a
 * binding from an inflate overload or by calling bind on an existing root. bind resolves the six
 * children by id and fails with a NullPointerException naming the first one absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.galbevia.android.R;
import com.galbevia.android.controllers.VdbButtonWidget;
import com.galbevia.android.controllers.VdbProgressBar;

public final class FragmentCollectionDetailParentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * A ViewPager2 from androidx.viewpager2, unlike the older androidx ViewPager held by the
   * collections binding.
   */
  @NonNull
  public final ViewPager2 compareFragmentPager;

  @NonNull
  public final VdbButtonWidget photoButton;

  @NonNull
  public final VdbProgressBar resultProgress;

  @NonNull
  public final VdbButtonWidget shareButton;

  @NonNull
  public final VdbButtonWidget videoButton;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private FragmentCollectionDetailParentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonsContainer, @NonNull ViewPager2 compareFragmentPager,
      @NonNull VdbButtonWidget photoButton, @NonNull VdbProgressBar resultProgress,
      @NonNull VdbButtonWidget shareButton, @NonNull VdbButtonWidget videoButton) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.compareFragmentPager = compareFragmentPager;
    this.photoButton = photoButton;
    this.resultProgress = resultProgress;
    this.shareButton = shareButton;
    this.videoButton = videoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionDetailParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionDetailParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the returned view is the layout root that
    // bind expects; attaching with true would return parent instead. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_collection_detail_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionDetailParentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null check breaks to the error path, so lookups stop at the first failure; for example,
    // if share_button is missing, video_button is never looked up and the message names
    // share_button.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.compare_fragment_pager;
      ViewPager2 compareFragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (compareFragmentPager == null) {
        break missingId;
      }

      id = R.id.photo_button;
      VdbButtonWidget photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.result_progress;
      VdbProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.share_button;
      VdbButtonWidget shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.video_button;
      VdbButtonWidget videoButton = ViewBindings.findChildViewById(rootView, id);
      if (videoButton == null) {
        break missingId;
      }

      // The cast to RelativeLayout matches the declared root type; a root of another type fails
      // here with ClassCastException after all six lookups have succeeded.
      return new FragmentCollectionDetailParentBinding((RelativeLayout) rootView, buttonsContainer,
          compareFragmentPager, photoButton, resultProgress, shareButton, videoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
