/*
 * Wraps one inflated unified_fragment_compare_videos tree with a RelativeLayout root and exposes
 * its VdbProgressBar and its LinearLayout video card container as final fields. Inflation feeds
 * the new tree to bind, which resolves both children by id and throws if either is absent;
 * otherwise it builds the binding.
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
import com.galbevia.android.controllers.VdbProgressBar;

/** The view binding for unified_fragment_compare_videos.xml. */
public final class UnifiedFragmentCompareVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final VdbProgressBar resultProgress;

  @NonNull
  public final LinearLayout videoCardContainer;

  private UnifiedFragmentCompareVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull VdbProgressBar resultProgress, @NonNull LinearLayout videoCardContainer) {
    this.rootView = rootView;
    this.resultProgress = resultProgress;
    this.videoCardContainer = videoCardContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnifiedFragmentCompareVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so parent only supplies layout params, then adds the root
   * itself when asked; passing true needs a non-null parent.
   */
  @NonNull
  public static UnifiedFragmentCompareVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.unified_fragment_compare_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * result_progress is checked before video_card_container; if both are absent, only
   * result_progress is named.
   */
  @NonNull
  public static UnifiedFragmentCompareVideosBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.result_progress;
      VdbProgressBar resultProgress = ViewBindings.findChildViewById(rootView, id);
      if (resultProgress == null) {
        break missingId;
      }

      id = R.id.video_card_container;
      LinearLayout videoCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoCardContainer == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups, so a root of another type with both
      // children present throws ClassCastException.
      return new UnifiedFragmentCompareVideosBinding((RelativeLayout) rootView, resultProgress,
          videoCardContainer);
    }
    // Only reached by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
